// Stand-in name for libgdx's scene2d ClickListener: served clicked calls b, whose default is the served one.
package unnamed;

public class rk extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    @Override public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) { b((qd) event, x, y); }
    public void b(qd event, float x, float y) { super.clicked(event, x, y); }
}
