// Stand-in name for the tween engine's TweenEquations; A is its 27th equation in declaration order, easeOutBounce.
package unnamed;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.TweenEquations;

public interface gk extends TweenEquations {
	TweenEquation A = easeOutBounce;
}
