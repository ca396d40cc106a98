// Stand-in name for libgdx's Scaling: the served mode, with apply giving back a Vec2.
package unnamed;

import com.badlogic.gdx.utils.Scaling;

public class ScaleMode extends Scaling {
    public static final ScaleMode stretch = new ScaleMode(Scaling.stretch);

    private final Scaling mode;
    private final Vec2 result = new Vec2();

    private ScaleMode(Scaling mode) { this.mode = mode; }

    @Override public Vec2 apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) { result.set(mode.apply(sourceWidth, sourceHeight, targetWidth, targetHeight)); return result; }
}
