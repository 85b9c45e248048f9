package tween;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Lets the tween engine read and write a Particle. Tween type 3 moves x and y together.
 */
public class TweenParticle implements TweenAccessor<Particle> {

	public static final int XY = 3;

	@Override
	public int getValues(Particle target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(Particle target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case XY:
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			break;
		}
	}
}
