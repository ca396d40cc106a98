// Stand-in name for libgdx's scene2d Actions (letter statics as used by the game), each handing back
// the served action as an Action.
package unnamed;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class qh {
    public static Action a(Action... actions) { return new Action(Actions.sequence(actions)); }
    public static Action b(Action action) { return new Action(Actions.forever(action)); }
    public static Action a(int count, Action action) { return new Action(Actions.repeat(count, action)); }
    public static Action a(float x, float y, float duration) { return new Action(Actions.moveTo(x, y, duration)); }
    public static Action b(float x, float y, float duration) { return new Action(Actions.scaleTo(x, y, duration)); }
    public static Action a(float rotationAmount, float duration) { return new Action(Actions.rotateBy(rotationAmount, duration)); }
    public static Action a(Runnable runnable) { return new Action(Actions.run(runnable)); }
    public static Action a(float alpha) { return new Action(Actions.alpha(alpha)); }
    public static Action a(float duration, com.badlogic.gdx.math.Interpolation interpolation) { return new Action(Actions.fadeOut(duration, interpolation)); }
    public static Action b(float duration, com.badlogic.gdx.math.Interpolation interpolation) { return new Action(Actions.fadeIn(duration, interpolation)); }
    public static Action a(EventListener listener, boolean capture) { return new Action(Actions.removeListener(listener, capture)); }
    public static Action a() { return new Action(Actions.removeActor()); }
}
