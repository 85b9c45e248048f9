/*
 * Builds collision outlines for one pickup item. The constructor turns six fixed vertex arrays
 * into libGDX Polygons. Then, depending on the kind code passed in, it moves only the matching
 * polygon to the item's position and multiplies that kind's vertex array by a horizontal scale.
 * Callers read the public polygon and vertex fields afterwards, and the other five polygons stay
 * at the origin with unscaled vertices.
 */
package list;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

public class Powers {
    /**
     * Kind codes accepted as the constructor's st argument; any other value leaves every polygon
     * unpositioned and every vertex array unscaled.
     */
    public static final int MAGNET=1,TARNADO=2,FAST_BOY=3,DOUBLE_COIN=4,COLORCOIN=5,JUMBO_COIN=6;
    TextureAtlas.AtlasRegion coin;
    public int state;
    public Vector2 coinpos;
    public Polygon magPoly,fastPoly,twoXPoly,jumboPoly,tornadoPoly,colorCoinPoly;
    /**
     * Each array holds x,y pairs mostly within 0..1, so multiplying by a scale gives sizes in
     * world units; because these are instance field initializers, each Powers object gets its own
     * arrays and scaling one object never changes another's.
     */
    public float[] magVertice ={0.16287878F,0.8806819F,0.0757575F,0.44886366F,0.20454544F,0.12310603F,0.469697F,0.051136315F, 0.7651515F ,0.12689391F,0.8560606F,0.49431822F,0.7689395F,0.8693182F,0.6212121F ,0.8768939F,0.59469694F,0.3806818F,0.2916667F,0.3996212F,0.33333328F ,0.86174244F};
    public float[] fastVertice ={0.45000002F,0.17875005F,0.665F,0.5137501F,0.83250004F ,0.82624996F,0.99499995F,0.72375F ,0.7045455F,0.36742428F ,0.82575744F,0.21590912F};
    public float[] twoXVertice ={0.18181816F,0.8465909F,0.030303031F,0.55492425F,0.08333331F ,0.23674244F,0.43181813F,0.03219694F ,0.83333343F,0.13825756F,0.9659091F,0.49431822F,0.77272725F,0.88446975F,0.5075758F,0.9753789F};
    public float[] tornadoVertice ={0.12878788F ,1.058712F ,0.026515126F,0.57007575F ,0.18560606F,0.2064394F,0.4848485F,0.0056818426F, 0.905303F ,0.33522725F ,0.9962121F,0.6988637F,0.8636364F,1.0738637F,0.44696972F,1.058712F};
    public float[] jumboVertice ={0.48106062F, 0.051136315F, 0.113636285F, 0.16477272F, 0.08712119F, 0.5397727F, 0.37878788F, 0.842803F, 0.25757572F, 1.066288F, 0.6818181F, 1.096591F, 0.560606F, 0.86174244F, 0.8863636F, 0.6155303F, 0.86742425F, 0.16098484F};
    public float[] colorCoinVertice ={0.5265152F ,0.998106F ,0.27651513F , 0.842803F , 0.24621212F ,0.6155303F , 0.037878722F ,0.3996212F ,0.10227269F, 0.11174238F, 0.3106061F, 0.024621218F ,0.5F, 0.11174238F, 0.7310607F, 0.024621218F, 0.95454556F ,0.19507575F ,0.9242424F, 0.46022725F, 0.78030306F, 0.8087121F};
    float magposX,posX;
    /**
     * coinpos is kept by reference, not copied, so later changes to the caller's vector show
     * through this.coinpos; scalex is the only scale the constructor applies.
     */
    public Powers(Vector2 coinpos,int st, float scalex, float scaley) {
       state=st;
       this.coinpos=coinpos;
       magPoly=new Polygon(magVertice);
       fastPoly=new Polygon(fastVertice);
       twoXPoly=new Polygon(twoXVertice);
       jumboPoly=new Polygon(jumboVertice);
       tornadoPoly=new Polygon(tornadoVertice);
       colorCoinPoly=new Polygon(colorCoinVertice);
       magposX=coinpos.x;
       // For a listed kind only its branch runs, so exactly one polygon gets a position and one
       // vertex array gets scaled.
       switch(state){
           case TARNADO:
               tornadoPoly.setPosition(coinpos.x,coinpos.y);
               // Every coordinate, x and y alike, is multiplied by scalex; with scalex 100 the
               // tornado vertex x 0.4848485 becomes about 48.48.
               for(int i=0;i<tornadoVertice.length;i++)tornadoVertice[i]*=scalex;
               break;
           case(MAGNET):
               magPoly.setPosition(coinpos.x,coinpos.y);
               for(int i=0;i<magVertice.length;i++)magVertice[i]*=scalex;break;
           case FAST_BOY:
               fastPoly.setPosition(coinpos.x,coinpos.y);
               for(int i=0;i<fastVertice.length;i++)
                   fastVertice[i]*=scalex;
               break;
           case DOUBLE_COIN:
               twoXPoly.setPosition(coinpos.x,coinpos.y);
               for(int i=0;i<twoXVertice.length;i++)
                   twoXVertice[i]*=scalex;
               break;
           case(COLORCOIN):
               colorCoinPoly.setPosition(coinpos.x,coinpos.y);
               for(int i=0;i<colorCoinVertice.length;i++)
                   colorCoinVertice[i]*=scalex;
               break;
           case JUMBO_COIN:
               jumboPoly.setPosition(coinpos.x,coinpos.y);
               for(int i=0;i<jumboVertice.length;i++)
                   jumboVertice[i]*=scalex;
               break;
       }

    }
}
