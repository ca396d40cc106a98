// Stand-in name for libgdx's scene2d ClickListener under its own word: clicked is reached both as
// b(InputEvent, x, y) and under its real name.
package unnamed;

public class ClickListener extends rk {
    @Override public void b(qd event, float x, float y) { b((InputEvent) event, x, y); }
    public void b(InputEvent event, float x, float y) { clicked(event, x, y); }
    public void clicked(InputEvent event, float x, float y) { super.b(event, x, y); }
}
