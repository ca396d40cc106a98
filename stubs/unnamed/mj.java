// Stand-in name for libgdx's Animation.
package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;

public class mj<T> extends Animation<T> {
    @SafeVarargs
    public mj(float frameDuration, T... keyFrames) { super(frameDuration, keyFrames); }

    public T a(float stateTime, boolean looping) { return getKeyFrame(stateTime, looping); }
}
