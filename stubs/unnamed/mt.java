// Stand-in name for libgdx's Sprite as the game draws and tweens it (members in FontResource).
package unnamed;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class mt extends FontResource {
    public mt() { super(); }
    public mt(com.badlogic.gdx.graphics.Texture texture) { super(texture); }
    public mt(com.badlogic.gdx.graphics.g2d.TextureRegion region) { super(region); }
    public mt(Sprite sprite) { super(sprite); }
}
