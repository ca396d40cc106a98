package unnamed;

/**
 * Base for the full-screen overlays. It sits on a 720×1280 layout over a shared dimmed background,
 * and it remembers and restores stage focus.
 */
public class BaseScreen extends Window {

    static int screenWidth=720,screenHeight=1280;

    private static Skin sharedSkin = new Skin();
    // The title font of screens made without one, shared by all of them.
    private static BitmapFont defaultFont = new BitmapFont();

    static {
        // Builds the shared "bg" drawable: an alpha-only 720×1280 pixmap filled with a copy of
        // Color.b at alpha 0.6.
        Pixmap fbo = new Pixmap(screenWidth,screenHeight,
                Pixmap.Format.Alpha);
        Color bgColor = new Color(Color.b);
        fbo.a(Pixmap.Blending.SourceOver);
        ((com.badlogic.gdx.graphics.Color) bgColor).a = 0.6f;
        fbo.a(bgColor);
        fbo.a();
        Texture bgTexture = new Texture(fbo);
        fbo.d();
        bgTexture.a(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        sharedSkin.a("bg", bgTexture);
    }

    Table header;
    private Skin skin;
    Table content;
    /**
     * Only actors registered here trigger onAction from a change event.
     */
    ObjectMap<Actor,Object> actionMap = new ObjectMap<>();
    private boolean useTransitions;
    boolean transitioning;
    Actor previousActor, nextActor;
    FocusListener focusListener;
    protected InputListener defaultInputListener = new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            event.b();
            return false;
        }
    };


    public BaseScreen() {
        super("",new WindowStyle(defaultFont, Color.b, sharedSkin.e("bg")));
        d(800f);
        e(480f);
        initUi();
    }

    public BaseScreen (BitmapFont font, Color color) {
       super("",new WindowStyle(font, color, sharedSkin.e("bg")));
        d(800f);
        e(480f);
        initUi();
    }


    /**
     * Build the ui for a new screen
     */
    private void initUi(){
        c(screenWidth,screenHeight);
        setMovable(true);
        U().c(6f);
        d(header=new Table(skin)).b().a();
        S();
        d(content=new Table(skin));
        header.U().c(6f);
        content.U().c(6f);
        // The registration check uses the actor that fired. The lookup key is its ancestor
        // directly under content.
        content.a(new ChangeListener(){
            @Override
            public void a (ChangeListener.ChangeEvent event, Actor button) {
                if (actionMap.d(button)) {
                    while (button.f() != content)
                        button = button.f();
                    onAction(actionMap.a((Actor)button));
                    // onAction can set transitioning to keep the screen open. The flag is cleared
                    // after every handled action.
                    if (!transitioning)
                        dismiss();
                    transitioning = false;
                }
            }
        });

        focusListener = new FocusListener() {
            @Override
            public void a (FocusListener.FocusEvent event, Actor actor, boolean focused) {
                if (!focused) handleFocus(event);
            }
            @Override
            public void b (FocusListener.FocusEvent event, Actor actor, boolean focused) {
                if (!focused) handleFocus(event);
            }
            // While this screen is movable and on a stage, losing focus to an actor outside it is
            // cancelled, unless that actor is previousActor or nextActor.
            private void handleFocus (FocusListener.FocusEvent event) {
                Stage stage = e();
                if (isMovable() && stage != null && stage.k().F().size > 0 && stage.k().F().b() == BaseScreen.this) {
                    Actor oldFocusedActor = event.n();
                    if (oldFocusedActor != null
                            && !oldFocusedActor.a((Actor)BaseScreen.this)
                            && !oldFocusedActor.equals(previousActor)
                            && !oldFocusedActor.equals(nextActor)) {
                        event.b();
                    }
                }
            }
        };
        a(new InputListener(){
            @Override
            public boolean b(InputEvent event, int keycode) {
                boolean handled;
                // 131 = escape, 4 = back
                if ((keycode == 131 || keycode == 4)) {
                    onBackPressed();
                    handled = true;
                } else {
                    handled = super.b(event, keycode);
                }
                return handled;
            }
        });
    }

    /**
     * Hook for registered actions. After it returns, the screen dismisses unless transitioning was
     * set.
     */
    protected void onAction(Object object){

    }

    /**
     * Does nothing by default. Subclasses decide what back or escape does.
     */
    protected void onBackPressed(){}

    /** Adds the focus listener when removed from the stage and removes it when put on one. */
    @Override
    protected void a (Stage stage) {
        if (stage==null)
            a(focusListener);
         else
            b(focusListener);

        super.a(stage);
    }

    /** Shows this screen on the given stage. The currently focused actors are remembered so focus can be restored
     * when the screen is hidden.
     * @param action If not null, it is run on the screen after it was added to the stage. */

    public BaseScreen showOn (Stage stage,Action action) {
        b();
        // With keepInside false, clampToStage and the drag clamping in Window leave the screen's
        // position alone.
        keepInside = false;
        d(defaultInputListener);
        previousActor = null;
        Actor currentKeyboardFocus = stage.g();
        if (currentKeyboardFocus != null && !currentKeyboardFocus.a((Actor)this)) previousActor = currentKeyboardFocus;
        nextActor = null;
        Actor currentScrollFocus = stage.h();
        if (currentScrollFocus != null && !currentScrollFocus.a((Actor)this)) nextActor = currentScrollFocus;
        aa();
        stage.b((Actor)this);
        stage.d((Actor)this);
        stage.e((Actor)this);
        if (action != null) a(action);
        return this;
    }

    public BaseScreen showCentered(Stage stage) {
        Action action = null;
        if (useTransitions)
            action = Actions.a(Actions.a(0f), Actions.b(.4f, Interpolation.e));

        showOn(stage, action);
        // Rounds to whole pixels. A 720-wide screen on a 720-wide stage gets x 0.
        a(Math.round((stage.i() - l()) / 2), Math.round((stage.j() - m()) / 2));
        return this;
    }

    /** Hides the screen and restores the remembered focus. If an action is given, it is run before the screen
     * is removed from the stage. */
    public void hideWith(Action action) {
        // A remembered actor whose e() is null is forgotten. Focus is handed back only if current
        // focus is empty or inside this screen, so focus moved elsewhere is left alone.
        Stage stage = e();
        if (stage != null) {
            b(focusListener);
            if (previousActor != null && previousActor.e() == null) previousActor = null;
            Actor actor = stage.g();
            if (actor == null || actor.a((Actor)this)) stage.d(previousActor);

            if (nextActor != null && nextActor.e() == null) nextActor = null;
            actor = stage.h();
            if (actor == null || actor.a((Actor)this)) stage.e(nextActor);
        }
        if (action != null) {
            c(defaultInputListener);
            a(Actions.a( action, Actions.a(defaultInputListener, true), Actions.a()));
        } else
            a();
    }

    /**
     * Every close path of the subclasses ends here.
     */
    public void dismiss(){
        if (useTransitions)
            hideWith(Actions.a(Actions.a(.4f, Interpolation.e), Actions.a(defaultInputListener, true), Actions.a()));
        else
            hideWith(null);


    }

}
