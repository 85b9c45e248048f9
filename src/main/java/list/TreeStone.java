/*
 * Records a tree or stone kind code and two independent copies of the given position, so changing
 * either copy or the caller's vector leaves the others untouched.
 */
package list;

import com.badlogic.gdx.math.Vector2;

public class TreeStone {
    public static final int tree1=1,tree2=2,stone1=3;
    public static final int stone2=4,stone3=5;
    public int state=0;
    public Vector2 treepos,stonepos;
    public TreeStone(Vector2 position, int st, float scale) {
        state=st;
        treepos = new Vector2(position);
        stonepos = new Vector2(position);
        switch(state){
            case(tree1):
                break;
            case tree2:
                break;
        }
    }

}
