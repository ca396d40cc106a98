// Stand-in name for libgdx's BitmapFontCache.
package unnamed;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public class BitmapFontCache extends com.badlogic.gdx.graphics.g2d.BitmapFontCache {
    static {
        // The cache takes its layouts from this pool, so they come out as the GlyphLayout callers cast to.
        Pools.set(com.badlogic.gdx.graphics.g2d.GlyphLayout.class, new Pool<com.badlogic.gdx.graphics.g2d.GlyphLayout>() {
            @Override protected com.badlogic.gdx.graphics.g2d.GlyphLayout newObject() { return new GlyphLayout(); }
        });
    }

    public BitmapFontCache(com.badlogic.gdx.graphics.g2d.BitmapFont font) { super(font); }

    public void c(com.badlogic.gdx.graphics.Color color) { setColor(color); }
    public void a(com.badlogic.gdx.graphics.Color tint) { tint(tint); }
    public com.badlogic.gdx.graphics.g2d.GlyphLayout a(CharSequence text, float x, float y) { return setText(text, x, y); }
    public void a(float x, float y) { setPosition(x, y); }
    /** The layouts, as an ru; an empty text (which libgdx no longer keeps a layout for) gives one empty layout. */
    public ru<com.badlogic.gdx.graphics.g2d.GlyphLayout> d() {
        ru<com.badlogic.gdx.graphics.g2d.GlyphLayout> all = new ru<>();
        all.addAll(getLayouts());
        if (all.isEmpty()) all.add(new GlyphLayout());
        return all;
    }
}
