// Stand-in name for libgdx's scene2d Skin (letter members as used by the game). Drawables and sprites
// are made once per name and kept in the skin, so the same name hands back the same object.
package unnamed;

public class rb extends com.badlogic.gdx.scenes.scene2d.ui.Skin {
    public rb() { super(); }
    public rb(com.badlogic.gdx.graphics.g2d.TextureAtlas atlas) { super(atlas); }

    public Drawable e(String name) { Drawable drawable = optional(name, Drawable.class); if (drawable == null) add(name, drawable = new rm.Region(getRegion(name)), Drawable.class); return drawable; }
    public mt d(String name) { mt sprite = optional(name, mt.class); if (sprite == null) add(name, sprite = new mt(getRegion(name)), mt.class); return sprite; }
}
