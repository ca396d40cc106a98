// Stand-in name for libgdx's scene2d FocusListener: served keyboard/scroll focus callbacks call a and b,
// whose defaults are the served ones. FocusEvent is the event gdx's pool hands out (set by the Stage adapter).
package unnamed;

public class FocusListener extends com.badlogic.gdx.scenes.scene2d.utils.FocusListener {
    @Override public void keyboardFocusChanged(com.badlogic.gdx.scenes.scene2d.utils.FocusListener.FocusEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor, boolean focused) { a((FocusEvent) event, (Actor) actor, focused); }
    public void a(FocusEvent event, Actor actor, boolean focused) { super.keyboardFocusChanged(event, (com.badlogic.gdx.scenes.scene2d.Actor) actor, focused); }
    @Override public void scrollFocusChanged(com.badlogic.gdx.scenes.scene2d.utils.FocusListener.FocusEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor, boolean focused) { b((FocusEvent) event, (Actor) actor, focused); }
    public void b(FocusEvent event, Actor actor, boolean focused) { super.scrollFocusChanged(event, (com.badlogic.gdx.scenes.scene2d.Actor) actor, focused); }

    // Stand-in name for libgdx's FocusListener.FocusEvent (letter members as used by the game).
    public static class FocusEvent extends com.badlogic.gdx.scenes.scene2d.utils.FocusListener.FocusEvent {
        public void b() { cancel(); }
        public Actor n() { return (Actor) getRelatedActor(); }
    }
}
