// Stand-in name for the tween engine's TweenManager (updated each frame by CheckersScreen); a() is killAll.
package unnamed;

import aurelienribon.tweenengine.TweenManager;

public class FrameTimer extends TweenManager {
	public void a() { killAll(); }
}
