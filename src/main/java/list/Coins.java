/*
 * Holds a coin's position, colour and a collision polygon built from a unit outline.
 */
package list;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

public class Coins {

	public final int GOLD = 1, RED = 2, BLUE = 3;
	public Vector2 coinpos;

	float[] vertice = { 0.3522728f, 0.9848485f, 0.07196963f, 0.7196971f, 0.07954544f, 0.2954545f, 0.30681816f,
			0.053030252f, 0.63257563f, 0.030303001f, 0.89772713f, 0.18939385f, 0.99621207f, 0.61363643f, 0.71590924f,
			1f, };

	public int colour = GOLD;
	public Polygon coinPoly;
	protected float posX;

	public Coins(Vector2 coinpos, float scaleX, float scaleY) {
		coinPoly = new Polygon(vertice);
		this.coinpos = coinpos;

		// Multiplies every coordinate, x and y alike, by scaleX, e.g. 0.5 becomes 32 with scaleX
		// 64.
		for (int i = 0; i < vertice.length; i++)
			vertice[i] *= scaleX;

		coinPoly.setPosition(coinpos.x, coinpos.y);
	}
}
