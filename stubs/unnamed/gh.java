// Stand-in name for the tween engine's TweenAccessor: getValues calls a, setValues calls b.
package unnamed;

import aurelienribon.tweenengine.TweenAccessor;

public interface gh<T> extends TweenAccessor<T> {
	int a(T target, int tweenType, float[] returnValues);
	void b(T target, int tweenType, float[] newValues);

	@Override default int getValues(T target, int tweenType, float[] returnValues) { return a(target, tweenType, returnValues); }
	@Override default void setValues(T target, int tweenType, float[] newValues) { b(target, tweenType, newValues); }
}
