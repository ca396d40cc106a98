// Stand-in name for libgdx's scene2d Group (letter members as used by the game); also the Stage's root.
package unnamed;

public class rg extends com.badlogic.gdx.scenes.scene2d.Group implements Actor {
    @Override public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) { a((mk) batch, parentAlpha); }
    public void a(mk batch, float parentAlpha) { super.draw(batch, parentAlpha); }
    public void b(Actor actor) { addActor((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
    public ru<com.badlogic.gdx.scenes.scene2d.Actor> F() { ru<com.badlogic.gdx.scenes.scene2d.Actor> children = new ru<>(); children.addAll(getChildren()); return children; }
}
