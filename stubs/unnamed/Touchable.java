// Stand-in name for libgdx's scene2d Touchable (an enum, so it can't be extended): the served value Window reads.
package unnamed;

public final class Touchable {
    public static final com.badlogic.gdx.scenes.scene2d.Touchable enabled = com.badlogic.gdx.scenes.scene2d.Touchable.enabled;

    private Touchable() {}
}
