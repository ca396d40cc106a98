// Stand-in name for libgdx's scene2d Action: the served action the Actions letters make, wrapped so it
// answers to this name (gdx's Actions hand out pooled actions of their own classes).
package unnamed;

public class Action extends com.badlogic.gdx.scenes.scene2d.actions.DelegateAction {
    Action(com.badlogic.gdx.scenes.scene2d.Action action) { setAction(action); }

    @Override protected boolean delegate(float delta) { return action.act(delta); }
}
