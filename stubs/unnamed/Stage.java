// Stand-in name for libgdx's scene2d Stage (letter members as used by the game). Its root is an rg, and
// gdx's pooled events come back as the adapters the game's listeners take.
package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener.FocusEvent;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public class Stage extends com.badlogic.gdx.scenes.scene2d.Stage {
    static {
        Pools.set(com.badlogic.gdx.scenes.scene2d.InputEvent.class, new Pool<com.badlogic.gdx.scenes.scene2d.InputEvent>() { @Override protected com.badlogic.gdx.scenes.scene2d.InputEvent newObject() { return new InputEvent(); } });
        Pools.set(ChangeEvent.class, new Pool<ChangeEvent>() { @Override protected ChangeEvent newObject() { return new ChangeListener.ChangeEvent(); } });
        Pools.set(FocusEvent.class, new Pool<FocusEvent>() { @Override protected FocusEvent newObject() { return new FocusListener.FocusEvent(); } });
    }

    public Stage(com.badlogic.gdx.utils.viewport.Viewport viewport, com.badlogic.gdx.graphics.g2d.Batch batch) { super(viewport, batch); setRoot(new rg()); }

    public void b(Actor actor) { addActor((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
    public void d(Actor actor) { setKeyboardFocus((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
    public void e(Actor actor) { setScrollFocus((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
    public void e() { clear(); }
    public Actor g() { return (Actor) getKeyboardFocus(); }
    public Actor h() { return (Actor) getScrollFocus(); }
    public float i() { return getWidth(); }
    public float j() { return getHeight(); }
    public rg k() { return (rg) getRoot(); }
}
