// Stand-in name for libgdx's Interpolation (letter statics as used by the game).
package unnamed;

public abstract class Interpolation extends com.badlogic.gdx.math.Interpolation {
    public static final com.badlogic.gdx.math.Interpolation e = fade;
}
