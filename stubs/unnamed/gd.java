// Stand-in name for the tween engine's BaseTween (its subclasses are final and pooled, so a wrapper).
package unnamed;

import aurelienribon.tweenengine.BaseTween;

public class gd<T> {
	protected final BaseTween<?> tween;

	public gd(BaseTween<?> tween) { this.tween = tween; }
}
