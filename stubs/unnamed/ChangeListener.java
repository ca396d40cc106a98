// Stand-in name for libgdx's scene2d ChangeListener: served changed calls a(event, actor). ChangeEvent
// is the event gdx's pool hands out (the Stage adapter sets that pool).
package unnamed;

public class ChangeListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {
    @Override public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) { a((ChangeEvent) event, (Actor) actor); }
    public void a(ChangeEvent event, Actor actor) {}

    // Stand-in name for libgdx's ChangeListener.ChangeEvent.
    public static class ChangeEvent extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent {
    }
}
