package unnamed;

/**
 * Tween accessor for the position, scale, rotation and color of an mt.
 */
public class ActorAccessor implements gh<mt> {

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
	public int a(mt target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_X:
			returnValues[0] = target.e();
			return 1;
		case POS_Y:
			returnValues[0] = target.f();
			return 1;
		case POS_XY:
			returnValues[0] = target.e();
			returnValues[1] = target.f();
			return 2;
		case POS_CENTER_XY:
			returnValues[0] = target.e() + target.g() / 2.0f;
			returnValues[1] = target.f() + target.h() / 2.0f;
			return 2;

		case SCALE_X:
			returnValues[0] = target.k();
			return 1;
		case SCALE_Y:
			returnValues[0] = target.l();
			return 1;
		case SCALE_XY:
			returnValues[0] = target.k();
			returnValues[1] = target.l();
			return 2;

		case ROTATION:
			returnValues[0] = target.b();
			return 1;
		case ALPHA:
			returnValues[0] = ((com.badlogic.gdx.graphics.Color) target.m()).a;
			return 1;
		case RGB:
			returnValues[0] = target.m().r;
			returnValues[1] = target.m().g;
			returnValues[2] = ((com.badlogic.gdx.graphics.Color) target.m()).b;
			return 3;

		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void b(mt target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POS_XY:
			target.b(newValues[0], newValues[1]);
			break;
		case POS_CENTER_XY:
			target.b(newValues[0] - target.g() / 2, newValues[1] - target.h() / 2);
			break;
		case POS_Y:
			target.b(newValues[0]);
			break;
		case POS_X:
			target.a(newValues[0]);
			break;
		case SCALE_X:
			target.e(newValues[0], target.l());
			break;
		case SCALE_Y:
			target.e(target.k(), newValues[0]);
			break;
		case SCALE_XY:
			target.e(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.f(newValues[0]);
			break;
		case ALPHA:
			ls c = target.m();
			c.a(c.r, c.g, ((com.badlogic.gdx.graphics.Color) c).b,newValues[0]);
			target.a(c);
			break;
		case RGB:
			ls c1 = target.m();
			c1.a(newValues[0], newValues[1], newValues[2],((com.badlogic.gdx.graphics.Color) c1).a);
			target.a(c1);
			break;
		default:
			assert false;
			break;
		}
	}
}
