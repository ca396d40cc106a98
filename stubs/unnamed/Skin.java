// Stand-in name for libgdx's scene2d Skin under its own word (BaseScreen): rb's letters, plus a(name, texture) = add.
package unnamed;

public class Skin extends rb {
    public void a(String name, com.badlogic.gdx.graphics.Texture texture) { add(name, texture, com.badlogic.gdx.graphics.Texture.class); }
}
