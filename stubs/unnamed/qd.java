// Stand-in name for libgdx's scene2d InputEvent (letter members as used by the game). The Stage adapter
// makes gdx's event pool hand out InputEvent (a qd), so listeners receive adapter instances.
package unnamed;

public class qd extends com.badlogic.gdx.scenes.scene2d.InputEvent {
    public void a() { stop(); }
    public void b() { cancel(); }
    public pz d() { return (pz) getTarget(); }
}
