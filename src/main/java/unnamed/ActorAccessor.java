/*
 * Lets a tween engine animate a Sprite by mapping integer tween type codes to sprite properties.
 * getValues copies the current value of the chosen property into returnValues and returns how many
 * slots it filled (1, 2 or 3); setValues reads the same number of slots back and applies them, so
 * both switches must stay in step for every code. An unknown code fails an assertion when
 * assertions are on; otherwise getValues returns -1 and setValues does nothing.
 */
package unnamed;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;



/**
 * Tween accessor for the position, scale, rotation and color of a Sprite.
 */
public class ActorAccessor implements TweenAccessor<Sprite> {

	/**
	 * Each code must be distinct, since both switches dispatch on it; the numbers carry no order.
	 */
	public static final int POS_XY = 1;
	public static final int POS_CENTER_XY = 2;
	public static final int POS_X = 8;
	public static final int POS_Y = 7;
	public static final int SCALE_XY = 3;
	public static final int SCALE_X = 10;
	public static final int SCALE_Y = 9;
	public static final int ROTATION = 4;
	public static final int ALPHA = 5;
	public static final int RGB = 6;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_X:
			returnValues[0] = target.getX();
			return 1;
		case POS_Y:
			returnValues[0] = target.getY();
			return 1;
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case POS_CENTER_XY:
			// Reports the centre, not the corner: a sprite at x 10 with width 40 gives 30.
			returnValues[0] = target.getX() + target.getWidth() / 2.0f;
			returnValues[1] = target.getY() + target.getHeight() / 2.0f;
			return 2;

		case SCALE_X:
			returnValues[0] = target.getScaleX();
			return 1;
		case SCALE_Y:
			returnValues[0] = target.getScaleY();
			return 1;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;

		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		case ALPHA:
			returnValues[0] = target.getColor().a;
			return 1;
		case RGB:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;

		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case POS_CENTER_XY:
			// Inverse of the centre read: a target centre of 30 on a width-40 sprite puts the
			// corner at 10.
			target.setPosition(newValues[0] - target.getWidth() / 2, newValues[1] - target.getHeight() / 2);
			break;
		case POS_Y:
			target.setY(newValues[0]);
			break;
		case POS_X:
			target.setX(newValues[0]);
			break;
		case SCALE_X:
			// A single-axis scale keeps the other axis's current value.
			target.setScale(newValues[0], target.getScaleY());
			break;
		case SCALE_Y:
			target.setScale(target.getScaleX(), newValues[0]);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case ALPHA:
			Color c = target.getColor();
			c.set(c.r, c.g, c.b,newValues[0]);
			target.setColor(c);
			break;
		case RGB:
			Color c1 = target.getColor();
			c1.set(newValues[0], newValues[1], newValues[2],c1.a);
			target.setColor(c1);
			break;
		default:
			assert false;
			break;
		}
	}
}
