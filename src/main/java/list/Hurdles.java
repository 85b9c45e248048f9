/*
 * Describes one obstacle with a collision polygon: the constructor builds polygons from all three
 * outlines but positions and scales only the one its state selects, the cart outline serving both
 * cart kinds. A state outside 1 to 4 leaves every polygon unplaced and unscaled.
 */
package list;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

public class Hurdles {

	public Polygon shorthurdpoly;
	public Polygon longhurdpoly;
	public Polygon cartpoly;
	public Vector2 hurdlepos;
	public int state = 0;
	public static final int shortHurdle = 1, longHurdle = 2, cartHurdle = 3, cartFillHurdle = 4;

	/**
	 * Outline arrays are per-instance fields, so scaling them affects only this hurdle.
	 */
	float[] verticeshort = { 0.3625f, 1.1025f, 0.7575001f, 0.99250007f,

			0.8541667f, 0.7784092f,

			0.8225001f, 0.027499974f,

			0.44249997f, 0.017499983f,

			0.027500004f, 0.27749997f,

			0.25749993f, 0.4275f,

			0.18249995f, 0.4825f,

			0.19249994f, 0.9825f, };

	float[] verticelong = { 0.2537879f, 2.1856062f,

			0.7159091f, 2.1704547f,

			0.86742413f, 1.9280304f,

			0.8522728f, 1.1174242f,

			0.15530305f, 1.3371214f,

			0.1022727f, 1.9204546f,

	};

	float[] verticecart = { 0.009999991f, 0.47375f,

			0.4825f, 0.49374998f,

			0.5375f, 0.058750037f,

			0.28000003f, 0.07375006f,

			0.235f, 0.38375f,

	};

	public Hurdles(Vector2 hurdle, int state, float scale) {
		this.state = state;
		shorthurdpoly = new Polygon(verticeshort);
		cartpoly = new Polygon(verticecart);
		longhurdpoly = new Polygon(verticelong);
		// Copies the given vector, so later changes to the caller's hurdle do not move hurdlepos.
		this.hurdlepos = new Vector2(hurdle);
		switch (this.state) {
		case shortHurdle:
			shorthurdpoly.setPosition(hurdle.x, hurdle.y);
			for (int i = 0; i < verticeshort.length; i++)
				verticeshort[i] *= scale;
			break;
		case longHurdle:
			longhurdpoly.setPosition(hurdle.x, hurdle.y);
			for (int i = 0; i < verticelong.length; i++)
				verticelong[i] *= scale;
			break;
		case cartHurdle:
			cartpoly.setPosition(hurdle.x, hurdle.y);
			// Cart outlines get 1.7 times the scale, e.g. scale 100 turns 0.4825 into about 82.0.
			for (int i = 0; i < verticecart.length; i++)
				verticecart[i] *= scale * 1.7;
			break;
		case cartFillHurdle:
			cartpoly.setPosition(hurdle.x, hurdle.y);
			for (int i = 0; i < verticecart.length; i++)
				verticecart[i] *= scale * 1.7;
			break;
		}
	}
}
