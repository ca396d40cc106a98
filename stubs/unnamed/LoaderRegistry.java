// Stand-in name for the tween engine's Tween, for its static registerAccessor (as setLoader).
package unnamed;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;

public final class LoaderRegistry {
	private LoaderRegistry() {
	}

	public static void setLoader(Class<?> someClass, TweenAccessor<?> accessor) { Tween.registerAccessor(someClass, accessor); }
}
