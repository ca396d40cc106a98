// Stand-in name for libgdx's Texture under its own word: the same object kind as md.
package unnamed;

import com.badlogic.gdx.files.FileHandle;

public class Texture extends md {
    public Texture(FileHandle file) { super(file); }
    public Texture(com.badlogic.gdx.graphics.Pixmap pixmap) { super(pixmap); }
}
