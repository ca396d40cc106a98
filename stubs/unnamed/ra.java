// Stand-in name for libgdx's scene2d ScrollPane (letter members as used by the game).
package unnamed;

public class ra extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane implements Actor {
    public ra(com.badlogic.gdx.scenes.scene2d.Actor widget) { super(widget); }

    public void d(boolean flickScroll) { setFlickScroll(flickScroll); }
    public void b(boolean disableX, boolean disableY) { setScrollingDisabled(disableX, disableY); }
}
