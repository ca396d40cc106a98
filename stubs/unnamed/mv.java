// Stand-in name for libgdx's TextureAtlas.
package unnamed;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectSet;
import java.util.Iterator;

public class mv extends TextureAtlas {
    public Textures b() { return new Textures(getTextures()); }

    /** The atlas's page textures (served ObjectSet), with b() for its iterator. */
    public static class Textures extends ObjectSet<Texture> {
        public Textures(ObjectSet<Texture> textures) { super(textures); }

        public Iterator<Texture> b() { return iterator(); }
    }
}
