package unnamed;

/**
 * Table with an optional title, press-drag moving and edge resizing, and an optional backdrop that
 * spans the stage.
 */
public class Window extends Table {

    /**
     * Scratch vectors shared by all windows, used only inside draw.
     */
    private static final Vector2 originOffset = new Vector2();
    private static final Vector2 sizeOffset = new Vector2();
    private static Color tint = new Color(Color.a);

    private WindowStyle style;

    private String title;
    private BitmapFontCache titleLabel;


    boolean movable;
    boolean resizable;
    boolean dragging;
    boolean draggableTitle = true;
    int edgeSize = 8;
    // title alignment bits: 1 center, 2 top, 4 bottom, 8 left, 16 right
    private int alignment = 1;
    boolean keepInside = true;
    Table titleBar;

    private Color clearColor= Color.a("00000023");


    public Window(String title, WindowStyle style) {
        // Null is rejected but an empty title is allowed. BaseScreen passes "".
        if (title == null) throw new IllegalArgumentException("title cannot be null.");
        this.title = title;

        a(Touchable.enabled);
        e(true);
        // title is assigned before this call, so setStyle builds the font cache and applies the
        // text in one go.
        setStyle(style);
        d(150);
        e(150f);
        setTitle(title);
        titleBar = new Table();
        b(titleBar);


        // Returns false so this capture listener never claims the press.
        c(new InputListener(){
            public boolean a (InputEvent event, float x, float y, int pointer, int button) {
                z();
                return false;
            }
        });

        a(new InputListener() {
            // edge bits: 8 left, 16 right, 4 bottom, 2 top, 32 move
            int edge;
            float startX, startY, lastX, lastY;
            public boolean a (InputEvent event, float x, float y, int pointer, int button) {
                if (button == 0) {
                    int border = edgeSize;
                    float width = l(), height = m();
                    edge = 0;
                    if (resizable) {
                        // The first pass uses the 8px border. If any edge hits, the border widens
                        // to 33 and is tested again, so near-corner presses pick up both edges.
                        // For example, with width 400, x 395 hits the right edge and then y 30
                        // also counts as bottom.
                        if (x < border) edge |= 8;
                        if (x > width - border) edge |= 0x10;
                        if (y < border) edge |= 4;
                        if (y > height - border) edge |= 2;
                        if (edge != 0) border += 25;
                        if (x < border) edge |= 8;
                        if (x > width - border) edge |= 0x10;
                        if (y < border) edge |= 4;
                        if (y > height - border) edge |= 2;
                    }
                    // Title drag is used only when no resize edge hit and the press lies in the
                    // top band W() high.
                    if (draggableTitle && edge == 0 && y <= height && y >= height - W() && x >= 0 && x <= width) {
                        edge = 32;
                    }
                    dragging = edge != 0;
                    startX = x;
                    startY = y;
                    lastX = x;
                    lastY = y;
                }
                // A movable window claims every press, even one that starts no drag.
                return edge != 0 || movable;
            }

            public void b (InputEvent event, float x, float y, int pointer, int button) {
                dragging = false;
            }

            public void a (InputEvent event, float x, float y, int pointer) {
                if (!dragging) return;
                float width = l(), height = m();
                float windowX = j(), windowY = k();
                float minWidth = O(), minHeight = P();
                Stage stage = e();
                // Clamping applies only when keepInside is set and the parent is the stage root.
                boolean clampPosition = keepInside && f() == stage.k(); // Only clamp to the stage if in the stage's root.

                // Move, left and bottom use the delta from the press point, because the window
                // shifts with the pointer. Right and top use the delta since the last event,
                // because the origin stays put.
                if ((edge & 32) != 0) {
                    float amountX = x - startX, amountY = y - startY;
                    windowX += amountX;
                    windowY += amountY;
                }
                if ((edge & 8) != 0) {
                    float amountX = x - startX;
                    // Stops at the minimum width. For example, width 200, minimum 150 and a drag
                    // of 80 become 50, leaving width 150.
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
                    // Keeps the right edge from passing the stage width.
                    if (clampPosition && windowX + width + amountX > stage.i()) amountX = stage.i() - windowX - width;
                    width += amountX;
                }
                if ((edge & 2) != 0) {
                    float amountY = y - lastY;
                    if (height + amountY < minHeight) amountY = minHeight - height;
                    if (clampPosition && windowY + height + amountY > stage.j())
                        amountY = stage.j() - windowY - height;
                    height += amountY;
                }
                lastX = x;
                lastY = y;
                // Position and size are rounded to whole pixels.
                Window.this.a(Math.round(windowX), Math.round(windowY), Math.round(width), Math.round(height));


            }

            // The remaining events are consumed only when the window is movable.
            public boolean a (InputEvent event, float x, float y) {
                return movable;
            }

            public boolean b (InputEvent event, float x, float y, int pointer) {
                return movable;
            }

            public boolean a (InputEvent event, int keycode) {
                return movable;
            }

            public boolean b (InputEvent event, int keycode) {
                return movable;
            }

            public boolean a (InputEvent event, char character) {
                return movable;
            }

        });

    }

    public void setStyle (WindowStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        if (style.background != null) a(style.background);
        if (style.font != null) {
            titleLabel = new BitmapFontCache(style.font);
            titleLabel.c(style.fontColor);
        }
        if (title != null)
            setTitle(title);
        I();
    }

    /**
     * Pushes the window back inside the stage. For example, x -10 becomes 0.
     */
    void clampToStage () {
        if (keepInside) {
            Stage stage = e();
            if (f() == stage.k()) {
                float stageWidth = stage.i(), stageHeight = stage.j();
                if (j() < 0) b(0);
                if (o() > stageWidth) b(stageWidth - l());
                if (k() < 0) c(0f);
                if (n() > stageHeight) c(stageHeight - m());
            }
        }
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        Stage stage = e();
        // Runs every frame: if nothing has keyboard focus, this window takes it.
        if (stage.g() == null) stage.d(this);
        clampToStage();
        if (style.backdrop != null) {
            a(originOffset.a(0,0));
            a(sizeOffset.a(stage.i(),stage.j()));
            drawBackground(batch,parentAlpha,j() + originOffset.x,k() + originOffset.y,j() + sizeOffset.x,k() + sizeOffset.y);
        } else if(Gdx.b.a()){
            // Only sets the clear colour. Nothing here clears the screen.
            Gdx.i.glClearColor(clearColor.r,clearColor.g,((com.badlogic.gdx.graphics.Color) clearColor).b,((com.badlogic.gdx.graphics.Color) clearColor).a);
        }else {
            Gdx.g.glClearColor(clearColor.r,clearColor.g,((com.badlogic.gdx.graphics.Color) clearColor).b,((com.badlogic.gdx.graphics.Color) clearColor).a);
        }
        try {
            super.draw(batch, parentAlpha);
        }catch(Exception ex){
        }
    }

    protected void drawBackground (Batch batch, float parentAlpha, float x, float y,float width,float height) {
        com.badlogic.gdx.graphics.Color color = x();
        // The backdrop fades with the parent alpha.
        batch.a(color.r, color.g, color.b, color.a * parentAlpha);
        style.backdrop.a(batch, x, y, width, height);
    }

    @Override
    protected void a (Batch batch, float parentAlpha, float x, float y) {
        float width = l(), height = m(), padTop = W();

        super.a(batch, parentAlpha, x, y);
        titleBar.x().a = x().a;
        titleBar.aa();
        // Pins titleBar to the top right. y is the lower of height minus padTop and height minus
        // the bar height. For example, min(1280-6, 1280-40) gives 1240.
        titleBar.a(width-titleBar.l(),Math.min(height - padTop,height - titleBar.m()));
        titleBar.draw(batch,parentAlpha);
        if (titleLabel != null) {
            y += height;
            float titleX = x, titleY = y;
            // The bits follow the alignment field. With no side bit the title is centred. For
            // example, width 720 and text 200 give titleX = x + 260.
            if ((alignment & 8) != 0){
                titleX += X();
                    }
            else if ((alignment & 0x10) != 0)
                titleX += width - ((GlyphLayout)titleLabel.d().c()).width - Z();
            else
                titleX += (width - ((GlyphLayout)titleLabel.d().c()).width) / 2;
            // The top bit keeps the title at the top edge. Otherwise it drops by the gap between
            // padTop and the text height, in full for the bottom bit and by half otherwise.
            if ((alignment & 2) == 0) {
                if ((alignment & 4) != 0)
                    titleY -= padTop - ((GlyphLayout)titleLabel.d().c()).height;
                else
                    titleY -= (padTop - ((GlyphLayout)titleLabel.d().c()).height) / 2;
            }
            titleLabel.a(tint.a(x()).b(style.fontColor));

            // The casts snap the title to whole pixels.
            titleLabel.a((int)titleX,(int) titleY);
            titleLabel.draw(batch, parentAlpha);
        }
    }

    @Override
    public Actor a (float x, float y, boolean touchable) {
        Actor hit = super.a(x, y, touchable);
        // Empty space in a movable, touchable window returns this window, so a drag can start
        // anywhere on it.
        if (hit == null && movable && (!touchable || g() == Touchable.enabled)) return this;
        float height = m();
        if (hit != null && hit != this) {
            if (y <= height && y >= height - W() && x >= 0 && x <= l()) {
                Actor actor = hit;
                // Climbs to the direct child of this window that holds the hit.
                while (actor.f() != this)
                    actor = actor.f();
                if (e(actor) != null) return this; // Hit the title bar, don't use the hit child if it is in the Window.
            }
        }
        return hit;
    }




    public void setTitle (String title) {
        this.title = title;
        // Before a style with a font is set, only the text is kept. setStyle applies it later.
        if(titleLabel!=null)
            titleLabel.a(title,0,0);
    }

    public boolean isMovable () {
        return movable;
    }

    public void setMovable (boolean movable) {
        this.movable = movable;
    }


    public float getTitleWidth () {
        return titleLabel == null ? 0 : ((GlyphLayout)titleLabel.d().c()).width;
    }

    @Override
    public float M () {
        // Wide enough for the title plus the X() and Z() paddings.
        return Math.max(super.M(), getTitleWidth() + X() + Z());
    }


    static public class WindowStyle {
        public Drawable background;
        public Color fontColor=new Color(1,1,1,1);

        public WindowStyle () {
        }

        public WindowStyle (BitmapFont font, Color color, Drawable background) {
            this.background = background;
            this.font = font;
            // The given colour is applied to this style's own fontColor instance.
            this.fontColor.a(color);
        }

        public BitmapFont font;
        public Drawable backdrop;
    }
}
