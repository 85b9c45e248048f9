/*
 * Keeps the player's animation frame and collision outline in step with its state: each frame
 * updateHero advances stateTime while istap is set, then by state picks the key frame into boy and
 * places boypoly at boypos. boypos is the caller's own Vector2, so moving it outside moves the
 * hero.
 */
package list;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

public class Hero {

	/**
	 * States 1 to 9; slide has no case in updateHero, so in that state boy and boypoly keep what
	 * the previous state left.
	 */
	public final static int normal = 1, jump = 2, slide = 3, magnetAnim = 4, fastAnim = 5, tornadoAnim = 6,
			magjumpAnim = 7, fastjumpAnim = 8, fastMagAnim = 9;

	public Polygon boypoly;
	public Vector2 boypos;
	public int state = normal;
	public TextureRegion boy;
	public boolean istap;
	public float stateTime = 0;

	protected boolean stop;

	/**
	 * Collision outline as x,y pairs roughly within 0 to 1; updateHero reloads it into boypoly in
	 * every state but tornado.
	 */
	public float vertice[] = {

			0.4175f, 0.79125005f,

			0.425f, 0.66125f,

			0.5275f, 0.56874996f,

			0.29749998f, 0.5112501f,

			0.32750002f, 0.35875002f,

			0.435f, 0.27375004f,

			0.31750003f, 0.22125001f,

			0.275f, 0.08375002f,

			0.56750005f, 0.22125001f,

			0.4875f, 0.33875003f,

			0.6100001f, 0.38875002f,

			0.59250003f, 0.57375f,

			0.6725f, 0.64875f,

			0.575f, 0.85125f };

	public Hero(Vector2 boypos) {
		this.boypos = boypos;
		boypoly = new Polygon(vertice);
		istap = false;
	}

	public void updateHero(Animation<TextureRegion> normalAnim, Animation<TextureRegion> jumpAnim,
			Animation<TextureRegion> magAnim, Animation<TextureRegion> fastAnimation,
			Animation<TextureRegion> tornadoAnimation, Animation<TextureRegion> fastjumpAnimation,
			Animation<TextureRegion> magjumpAnimation, Animation<TextureRegion> fastMagAnimation) {
		// Time accumulates only while istap is true, so before the first tap every animation shows
		// its frame for time 0.
		if (istap)
			stateTime += Gdx.graphics.getDeltaTime();

		switch (state) {
		case normal:
			// Only normal nudges the outline 5 units right and jump lifts it 10 units; the other
			// states place it at boypos exactly.
			boypoly.setPosition(boypos.x + 5, boypos.y);
			boypoly.setVertices(vertice);
			boypoly.setRotation(0);
			boy = normalAnim.getKeyFrame(stateTime);
			break;
		case jump:
			boypoly.setPosition(boypos.x, boypos.y + 10);
			boypoly.setVertices(vertice);
			boypoly.setRotation(0);
			boy = jumpAnim.getKeyFrame(stateTime);
			break;
		case magnetAnim:
			boypoly.setPosition(boypos.x, boypos.y);
			boypoly.setVertices(vertice);
			boypoly.setRotation(0);
			boy = magAnim.getKeyFrame(stateTime);
			break;
		case fastAnim:
			boypoly.setPosition(boypos.x, boypos.y);
			boypoly.setVertices(vertice);
			boypoly.setRotation(0);
			boy = fastAnimation.getKeyFrame(stateTime);
			break;
		// Tornado leaves the vertices and rotation as the previous state set them.
		case tornadoAnim:
			boypoly.setPosition(boypos.x, boypos.y);
			boy = tornadoAnimation.getKeyFrame(stateTime);
			break;
		case magjumpAnim:
			boypoly.setPosition(boypos.x, boypos.y);
			boypoly.setVertices(vertice);
			boypoly.setRotation(0);
			boy = magjumpAnimation.getKeyFrame(stateTime);
			break;
		case fastjumpAnim:
			boypoly.setPosition(boypos.x, boypos.y);
			boypoly.setVertices(vertice);
			boypoly.setRotation(0);
			boy = fastjumpAnimation.getKeyFrame(stateTime);
			break;
		case fastMagAnim:
			boypoly.setPosition(boypos.x, boypos.y);
			boypoly.setVertices(vertice);
			boypoly.setRotation(0);
			boy = fastMagAnimation.getKeyFrame(stateTime);
			break;
		}
	}
}
