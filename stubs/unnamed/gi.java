// Stand-in name for the tween engine's TweenCallback: onEvent calls a(type, source).
package unnamed;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

public interface gi extends TweenCallback {
	void a(int type, gd<?> source);

	@Override
	default void onEvent(int type, BaseTween<?> source) { a(type, new gd<>(source)); }
}
