// Stand-in name for libgdx's Texture; md.a stands for Texture.TextureFilter.
package unnamed;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

public class md extends Texture {
    /** The filter values the game names, as the served TextureFilter constants. */
    public interface a {
        TextureFilter Linear = TextureFilter.Linear;
    }

    public md(FileHandle file) { super(file); }
    public md(Pixmap pixmap) { super(pixmap); }
    /** For loaders, so textures the asset manager makes are md too. */
    public md(TextureData data) { super(data); }

    public void a(TextureFilter minFilter, TextureFilter magFilter) { setFilter(minFilter, magFilter); }
}
