// Stand-in name for the tween engine's Tween (final, pooled), wrapping one.
package unnamed;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquation;

public class gg extends gd<gg> {
	final Tween tween;

	gg(Tween tween) { super(tween); this.tween = tween; }

	public static gg a(Object target, int tweenType, float duration) { return new gg(Tween.to(target, tweenType, duration)); }
	public gg d(float targetValue) { tween.target(targetValue); return this; }
	public gg a(float targetValue1, float targetValue2) { tween.target(targetValue1, targetValue2); return this; }
	public gg a(TweenEquation easeEquation) { tween.ease(easeEquation); return this; }
}
