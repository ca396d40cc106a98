// Stand-in name for libgdx's Sprite, the class the tween accessor is registered for; holds the letter
// members that mt (the name the game draws with) answers to.
package unnamed;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class FontResource extends Sprite {
    public FontResource() { super(); }
    public FontResource(com.badlogic.gdx.graphics.Texture texture) { super(texture); }
    public FontResource(com.badlogic.gdx.graphics.g2d.TextureRegion region) { super(region); }
    public FontResource(Sprite sprite) { super(sprite); }

    public void a(Sprite sprite) { set(sprite); }
    public void a(float width, float height) { setSize(width, height); }
    public void b(float x, float y) { setPosition(x, y); }
    public void a(float x) { setX(x); }
    public void b(float y) { setY(y); }
    public void e(float scaleX, float scaleY) { setScale(scaleX, scaleY); }
    public void e(float alpha) { setAlpha(alpha); }
    public void f(float degrees) { setRotation(degrees); }
    public void a(boolean flipX, boolean flipY) { flip(flipX, flipY); }
    public void a() { setOriginCenter(); }
    public void a(com.badlogic.gdx.graphics.Color color) { setColor(color); }
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch) { draw(batch); }
    /** Overridable draw: the served draw calls this, whose default is the served draw. */
    public void a(mk batch, float alphaModulation) { super.draw(batch, alphaModulation); }
    @Override public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float alphaModulation) { a((mk) batch, alphaModulation); }
    public Rect d() { return new Rect(getBoundingRectangle()); }
    public float e() { return getX(); }
    public float f() { return getY(); }
    public float g() { return getWidth(); }
    public float h() { return getHeight(); }
    public float k() { return getScaleX(); }
    public float l() { return getScaleY(); }
    public float b() { return getRotation(); }
    /** A copy of the colour: callers set it back with a(colour). */
    public ls m() { return new Color(getColor()); }
}
