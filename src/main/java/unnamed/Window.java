/*
 * A scene2d Table drawn as a window. Its style supplies the background, an optional title font and
 * color, and an optional backdrop stretched over the whole stage. Each touch brings it to the
 * front. With resizable set, presses near a border resize it, and presses in the top padding band
 * drag it, both through touchDragged, which clamps to the stage when keepInside is set and the
 * parent is the stage root. Each draw clamps the position, draws the backdrop, background,
 * titleBar and title text, then the children. When movable, hit claims points that no child takes.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;



public class Window extends Table {

    /**
     * Scratch vectors shared by every Window and overwritten in each draw to hold the stage
     * corners in local coordinates.
     */
    private static final Vector2 originOffset = new Vector2();
    private static final Vector2 sizeOffset = new Vector2();
    /**
     * Scratch color reused on each draw for the title tint.
     */
    private static Color tint = new Color(Color.CLEAR);

    private WindowStyle style;

    private String title;
    private BitmapFontCache titleLabel;
    /** The title's layout, kept from setText: the cache keeps none for an empty title. */
    private GlyphLayout titleLayout = new GlyphLayout();


    /**
     * When true, hit returns this window for points no child takes, and the listener reports
     * touch, key, scroll and mouse-move events as handled.
     */
    boolean movable;
    /**
     * Enables edge detection in touchDown. Without it, only title-band drags start.
     */
    boolean resizable;
    boolean dragging;
    boolean draggableTitle = true;
    /**
     * Width in pixels of the border that starts a resize.
     */
    int edgeSize = 8;
    // title alignment bits: 1 center, 2 top, 4 bottom, 8 left, 16 right
    private int alignment = 1;
    /**
     * Turns on clamping to the stage in clampToStage and touchDragged. Both also require the
     * parent to be the stage root.
     */
    boolean keepInside = true;
    /**
     * Added with addActor rather than as a cell, so the table layout ignores it. drawBackground
     * packs it, places it at the top-right and draws it.
     */
    Table titleBar;

    /**
     * Passed to glClearColor when the style has no backdrop.
     */
    private Color clearColor= Color.valueOf("00000023");


    public Window(String title, WindowStyle style) {
        // A null title is rejected. An empty string is allowed and lays out to zero width.
        if (title == null) throw new IllegalArgumentException("title cannot be null.");
        this.title = title;

        setTouchable(Touchable.enabled);
        // Clipping keeps children from drawing outside the window's bounds.
        setClip(true);
        setStyle(style);
        setWidth(150);
        setHeight(150f);
        setTitle(title);
        // titleBar becomes a plain child, not a cell, so hit's title-band redirect (which needs a
        // cell) does not apply to it.
        titleBar = new Table();
        addActor(titleBar);


        // Runs in the capture phase, before any child sees the press. Returning false leaves the
        // touch unclaimed.
        addCaptureListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                toFront();
                return false;
            }
        });

        addListener(new InputListener() {
            // edge bits: 8 left, 16 right, 4 bottom, 2 top, 32 move
            int edge;
            float startX, startY, lastX, lastY;
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // Edge detection runs only for button 0. For other buttons, edge keeps its value
                // from the last press.
                if (button == 0) {
                    int border = edgeSize;
                    float width = getWidth(), height = getHeight();
                    edge = 0;
                    if (resizable) {
                        if (x < border) edge |= 8;
                        if (x > width - border) edge |= 0x10;
                        if (y < border) edge |= 4;
                        if (y > height - border) edge |= 2;
                        // Once any edge is hit, the border widens by 25 to 33 and is tested again
                        // so corners catch both sides. For example, a press at (5, 20) on a
                        // 300×200 window first sets left (8), then y = 20 < 33 adds bottom (4),
                        // giving 12.
                        if (edge != 0) border += 25;
                        if (x < border) edge |= 8;
                        if (x > width - border) edge |= 0x10;
                        if (y < border) edge |= 4;
                        if (y > height - border) edge |= 2;
                    }
                    // Title drag is used only when no resize edge hit and the press lies in the
                    // top band getPadTop() high.
                    if (draggableTitle && edge == 0 && y <= height && y >= height - getPadTop() && x >= 0 && x <= width) {
                        edge = 32;
                    }
                    dragging = edge != 0;
                    startX = x;
                    startY = y;
                    lastX = x;
                    lastY = y;
                }
                // Claiming the touch is what delivers the later touchDragged and touchUp calls to
                // this listener.
                return edge != 0 || movable;
            }

            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                dragging = false;
            }

            // Moves, left edges and bottom edges shift the window origin along with the pointer,
            // so the local pointer stays near startX/startY and the offset from the start is the
            // step to apply. Right and top edges leave the origin fixed, so they use the step
            // since lastX/lastY.
            public void touchDragged (InputEvent event, float x, float y, int pointer) {
                if (!dragging) return;
                float width = getWidth(), height = getHeight();
                float windowX = getX(), windowY = getY();
                float minWidth = getMinWidth(), minHeight = getMinHeight();
                Stage stage = getStage();
                boolean clampPosition = keepInside && getParent() == stage.getRoot(); // Only clamp to the stage if in the stage's root.

                if ((edge & 32) != 0) {
                    float amountX = x - startX, amountY = y - startY;
                    windowX += amountX;
                    windowY += amountY;
                }
                if ((edge & 8) != 0) {
                    float amountX = x - startX;
                    // Width never drops below the minimum. For example, width 200, minWidth 150
                    // and amountX 80 give amountX = 50 and a final width of 150.
                    if (width - amountX < minWidth) amountX = -(minWidth - width);
                    if (clampPosition && windowX + amountX < 0) amountX = -windowX;
                    width -= amountX;
                    windowX += amountX;
                }
                if ((edge & 4) != 0) {
                    float amountY = y - startY;
                    if (height - amountY < minHeight) amountY = -(minHeight - height);
                    if (clampPosition && windowY + amountY < 0) amountY = -windowY;
                    height -= amountY;
                    windowY += amountY;
                }
                if ((edge & 0x10) != 0) {
                    float amountX = x - lastX;
                    if (width + amountX < minWidth) amountX = minWidth - width;
                    // Stops the right edge at the stage width.
                    if (clampPosition && windowX + width + amountX > stage.getWidth()) amountX = stage.getWidth() - windowX - width;
                    width += amountX;
                }
                if ((edge & 2) != 0) {
                    float amountY = y - lastY;
                    if (height + amountY < minHeight) amountY = minHeight - height;
                    if (clampPosition && windowY + height + amountY > stage.getHeight())
                        amountY = stage.getHeight() - windowY - height;
                    height += amountY;
                }
                lastX = x;
                lastY = y;
                // Position and size are rounded to whole pixels in one call.
                Window.this.setBounds(Math.round(windowX), Math.round(windowY), Math.round(width), Math.round(height));


            }

            // With movable set, these report mouse, scroll and key events on the window as
            // handled.
            public boolean mouseMoved (InputEvent event, float x, float y) {
                return movable;
            }

            public boolean scrolled (InputEvent event, float x, float y, float amountX, float amountY) {
                return movable;
            }

            public boolean keyDown (InputEvent event, int keycode) {
                return movable;
            }

            public boolean keyUp (InputEvent event, int keycode) {
                return movable;
            }

            public boolean keyTyped (InputEvent event, char character) {
                return movable;
            }

        });

    }

    public void setStyle (WindowStyle style) {
        // A null style is rejected. A null background or font keeps the previous background or
        // title cache.
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        if (style.background != null) setBackground(style.background);
        if (style.font != null) {
            titleLabel = new BitmapFontCache(style.font);
            titleLabel.setColor(style.fontColor);
        }
        // The title is set again so that its layout is measured with the new font.
        if (title != null)
            setTitle(title);
        invalidateHierarchy();
    }

    /**
     * Left and bottom are fixed first, then right and top, so a window larger than the stage ends
     * up aligned to the right or top. For example, an 800-wide window on a 720 stage at x = −10
     * moves to 0 and then to −80.
     */
    void clampToStage () {
        if (keepInside) {
            Stage stage = getStage();
            if (getParent() == stage.getRoot()) {
                float stageWidth = stage.getWidth(), stageHeight = stage.getHeight();
                if (getX() < 0) setX(0);
                if (getRight() > stageWidth) setX(stageWidth - getWidth());
                if (getY() < 0) setY(0f);
                if (getTop() > stageHeight) setY(stageHeight - getHeight());
            }
        }
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        Stage stage = getStage();
        // If nothing has keyboard focus, the window takes it again on every frame.
        if (stage.getKeyboardFocus() == null) stage.setKeyboardFocus(this);
        clampToStage();
        if (style.backdrop != null) {
            // With the stage root as parent, the corners work out to x = y = 0, and width and
            // height equal the stage size, so the backdrop covers the whole stage.
            stageToLocalCoordinates(originOffset.set(0,0));
            stageToLocalCoordinates(sizeOffset.set(stage.getWidth(),stage.getHeight()));
            drawBackground(batch,parentAlpha,getX() + originOffset.x,getY() + originOffset.y,getX() + sizeOffset.x,getY() + sizeOffset.y);
        } else if(Gdx.graphics.isGL30Available()){
            Gdx.gl30.glClearColor(clearColor.r,clearColor.g,clearColor.b,clearColor.a);
        }else {
            Gdx.gl.glClearColor(clearColor.r,clearColor.g,clearColor.b,clearColor.a);
        }
        try {
            super.draw(batch, parentAlpha);
        }catch(Exception ex){
        }
    }

    /**
     * Draws the backdrop tinted by the actor color, with alpha multiplied by parentAlpha.
     */
    protected void drawBackground (Batch batch, float parentAlpha, float x, float y,float width,float height) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        style.backdrop.draw(batch, x, y, width, height);
    }

    @Override
    protected void drawBackground (Batch batch, float parentAlpha, float x, float y) {
        float width = getWidth(), height = getHeight(), padTop = getPadTop();

        super.drawBackground(batch, parentAlpha, x, y);
        titleBar.getColor().a = getColor().a;
        titleBar.pack();
        // The bar is right-aligned, and its top never rises above the window's top. For example,
        // height 480, padTop 30 and a 40-tall bar give y = min(450, 440) = 440.
        titleBar.setPosition(width-titleBar.getWidth(),Math.min(height - padTop,height - titleBar.getHeight()));
        titleBar.draw(batch,parentAlpha);
        if (titleLabel != null) {
            // Starts from the top edge. Left (8) or right (16) alignment uses the side paddings,
            // otherwise the title is centered horizontally. Top (2) keeps it at the top, bottom
            // (4) lowers it by padTop − text height, and otherwise it is centered in the pad:
            // padTop 30 and a 12-high layout lower it by 9.
            y += height;
            float titleX = x, titleY = y;
            if ((alignment & 8) != 0){
                titleX += getPadLeft();
                    }
            else if ((alignment & 0x10) != 0)
                titleX += width - titleLayout.width - getPadRight();
            else
                titleX += (width - titleLayout.width) / 2;
            if ((alignment & 2) == 0) {
                if ((alignment & 4) != 0)
                    titleY -= padTop - titleLayout.height;
                else
                    titleY -= (padTop - titleLayout.height) / 2;
            }
            // The tint is recomputed on each draw as the actor color times the style's font color.
            titleLabel.tint(tint.set(getColor()).mul(style.fontColor));

            // Casting to int snaps the title to whole pixels.
            titleLabel.setPosition((int)titleX,(int) titleY);
            titleLabel.draw(batch, parentAlpha);
        }
    }

    @Override
    public Actor hit (float x, float y, boolean touchable) {
        Actor hit = super.hit(x, y, touchable);
        // Because this check does not look at bounds, a movable window also claims points outside
        // itself, so it takes touches aimed at actors beneath it.
        if (hit == null && movable && (!touchable || getTouchable() == Touchable.enabled)) return this;
        float height = getHeight();
        if (hit != null && hit != this) {
            // Within the top padding band, a hit child is climbed to its direct child of the
            // window. If that child is a layout cell, the window takes the hit so the press can
            // start a drag.
            if (y <= height && y >= height - getPadTop() && x >= 0 && x <= getWidth()) {
                Actor actor = hit;
                while (actor.getParent() != this)
                    actor = actor.getParent();
                if (getCell(actor) != null) return this; // Hit the title bar, don't use the hit child if it is in the Window.
            }
        }
        return hit;
    }




    public void setTitle (String title) {
        this.title = title;
        // Without a font cache, the layout keeps its previous value and getTitleWidth reports 0.
        if(titleLabel!=null)
            titleLayout = titleLabel.setText(title,0,0);
    }

    public boolean isMovable () {
        return movable;
    }

    public void setMovable (boolean movable) {
        this.movable = movable;
    }


    public float getTitleWidth () {
        return titleLabel == null ? 0 : titleLayout.width;
    }

    @Override
    public float getPrefWidth () {
        // Wide enough for the title plus the getPadLeft() and getPadRight() paddings.
        return Math.max(super.getPrefWidth(), getTitleWidth() + getPadLeft() + getPadRight());
    }


    /**
     * background is the table background, font and fontColor style the title, and backdrop, when
     * set, is drawn across the whole stage behind the window.
     */
    static public class WindowStyle {
        public Drawable background;
        public Color fontColor=new Color(1,1,1,1);

        public WindowStyle () {
        }

        public WindowStyle (BitmapFont font, Color color, Drawable background) {
            this.background = background;
            this.font = font;
            // set copies the color's components, so later changes to the caller's Color do not
            // affect the style.
            this.fontColor.set(color);
        }

        public BitmapFont font;
        public Drawable backdrop;
    }
}
