/*
 * A base modal screen built on Window. It lays out a header table above a content table and turns
 * a ChangeEvent from a content child into an onAction call, using the value that actionMap holds
 * for that child, followed by dismiss(). showOn or showCentered records the keyboard and scroll
 * focus held outside the screen, adds the screen to the stage and gives it both focuses. hideWith,
 * reached through dismiss(), hands the recorded focus back and removes the screen. Releasing
 * Escape or Back calls onBackPressed. Every instance uses the translucent "bg" drawable from one
 * static skin as its background.
 */
package unnamed;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener.FocusEvent;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.utils.ObjectMap;



public class BaseScreen extends Window {

    /**
     * The screen size used for the background pixmap and for every screen in initUi, and
     * subclasses place their children against it. The pixmap is built once in the static block, so
     * changing these values later does not resize it.
     */
    static int screenWidth=720,screenHeight=1280;

    /**
     * Holds only the "bg" texture added in the static block, and both constructors take the window
     * background from it.
     */
    private static Skin sharedSkin = new Skin();
    // The title font of screens made without one, shared by all of them.
    private static BitmapFont defaultFont = new BitmapFont();

    static {
        // Builds the shared "bg" drawable: an alpha-only 720×1280 pixmap filled with a copy of
        // Color.b at alpha 0.6.
        Pixmap fbo = new Pixmap(screenWidth,screenHeight,
                Pixmap.Format.Alpha);
        Color bgColor = new Color(Color.BLACK);
        fbo.setBlending(Pixmap.Blending.SourceOver);
        bgColor.a = 0.6f;
        fbo.setColor(bgColor);
        fbo.fill();
        Texture bgTexture = new Texture(fbo);
        fbo.dispose();
        bgTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        sharedSkin.add("bg", bgTexture);
    }

    Table header;
    private Skin skin;
    Table content;
    /**
     * Keys are actors in content. The change listener first checks that the event's actor is a
     * key, then climbs to that actor's direct child of content and passes the value stored for
     * that child to onAction.
     */
    ObjectMap<Actor,Object> actionMap = new ObjectMap<>();
    private boolean useTransitions;
    /**
     * If this is true when onAction returns, the change listener skips dismiss() and then sets it
     * back to false, so one assignment keeps the screen open for only one action.
     */
    boolean transitioning;
    /**
     * Keyboard-focus and scroll-focus actors from outside this screen, recorded by showOn,
     * restored by hideWith and still allowed to take focus by the focus listener.
     */
    Actor previousActor, nextActor;
    FocusListener focusListener;
    /**
     * A capture listener that hideWith adds while a hide action runs. touchDown cancels each touch
     * and returns false, so the screen ignores taps while it animates out. showOn removes it again
     * so that a re-shown screen accepts touches.
     */
    protected InputListener defaultInputListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };


    /**
     * Both constructors give an empty title and the "bg" background. The 800×480 size is replaced
     * by setSize in initUi, so a new screen measures 720×1280 until showOn packs it.
     */
    public BaseScreen() {
        super("",new WindowStyle(defaultFont, Color.BLACK, sharedSkin.getDrawable("bg")));
        setWidth(800f);
        setHeight(480f);
        initUi();
    }

    /**
     * The same as the no-argument constructor, but the title uses the caller's font and color
     * instead of defaultFont and black.
     */
    public BaseScreen (BitmapFont font, Color color) {
       super("",new WindowStyle(font, color, sharedSkin.getDrawable("bg")));
        setWidth(800f);
        setHeight(480f);
        initUi();
    }


    /**
     * Build the ui for a new screen
     */
    private void initUi(){
        setSize(screenWidth,screenHeight);
        // Movable matters downstream: Window.hit then returns this screen for points no child
        // takes, and handleFocus acts only on movable screens.
        setMovable(true);
        defaults().space(6f);
        add(header=new Table(skin)).expand().fill();
        row();
        add(content=new Table(skin));
        header.defaults().space(6f);
        content.defaults().space(6f);
        content.addListener(new ChangeListener(){
            @Override
            public void changed (ChangeEvent event, Actor button) {
                // This listener sits on content, so an event reaches it only from content or a
                // descendant, and the climb ends at a direct child of content.
                if (actionMap.containsKey(button)) {
                    while (button.getParent() != content)
                        button = button.getParent();
                    onAction(actionMap.get(button));
                    if (!transitioning)
                        dismiss();
                    transitioning = false;
                }
            }
        });

        // When an actor in this screen loses focus while the screen is movable and is the last
        // (topmost) child of the stage root, the change is cancelled if the related actor is
        // outside the screen and is neither previousActor nor nextActor. Focus can therefore move
        // inside the screen or back to the recorded actors, but nowhere else.
        focusListener = new FocusListener() {
            @Override
            public void keyboardFocusChanged (FocusEvent event, Actor actor, boolean focused) {
                if (!focused) handleFocus(event);
            }
            @Override
            public void scrollFocusChanged (FocusEvent event, Actor actor, boolean focused) {
                if (!focused) handleFocus(event);
            }
            private void handleFocus (FocusEvent event) {
                Stage stage = getStage();
                if (isMovable() && stage != null && stage.getRoot().getChildren().size > 0 && stage.getRoot().getChildren().peek() == BaseScreen.this) {
                    Actor oldFocusedActor = event.getRelatedActor();
                    if (oldFocusedActor != null
                            && !oldFocusedActor.isDescendantOf(BaseScreen.this)
                            && !oldFocusedActor.equals(previousActor)
                            && !oldFocusedActor.equals(nextActor)) {
                        event.cancel();
                    }
                }
            }
        };
        // Escape and Back are consumed by returning true. Any other key falls through to the
        // default InputListener result. Keys arrive here only while this screen or a descendant
        // has keyboard focus, which showOn gives it.
        addListener(new InputListener(){
            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                boolean handled;
                if ((keycode == Keys.ESCAPE || keycode == Keys.BACK)) {
                    onBackPressed();
                    handled = true;
                } else {
                    handled = super.keyUp(event, keycode);
                }
                return handled;
            }
        });
    }

    /**
     * Called with the actionMap value of the content child that fired. The default does nothing.
     */
    protected void onAction(Object object){

    }

    protected void onBackPressed(){}

    /** Adds the focus listener when removed from the stage and removes it when put on one. */
    @Override
    protected void setStage (Stage stage) {
        if (stage==null)
            addListener(focusListener);
         else
            removeListener(focusListener);

        super.setStage(stage);
    }

    /** Shows this screen on the given stage. The currently focused actors are remembered so focus can be restored
     * when the screen is hidden.
     * @param action If not null, it is run on the screen after it was added to the stage. */

    public BaseScreen showOn (Stage stage,Action action) {
        // Clearing actions stops a hide sequence that is still running, so its removeActor cannot
        // take off a screen that is being shown again.
        clearActions();
        // Turns off Window's clamping to the stage in draw and while dragging.
        keepInside = false;
        removeCaptureListener(defaultInputListener);
        previousActor = null;
        Actor currentKeyboardFocus = stage.getKeyboardFocus();
        if (currentKeyboardFocus != null && !currentKeyboardFocus.isDescendantOf(this)) previousActor = currentKeyboardFocus;
        nextActor = null;
        Actor currentScrollFocus = stage.getScrollFocus();
        if (currentScrollFocus != null && !currentScrollFocus.isDescendantOf(this)) nextActor = currentScrollFocus;
        // pack() resizes the screen to its preferred size before it is added, replacing the size
        // set in initUi.
        pack();
        stage.addActor(this);
        // The screen takes both focuses so that its key listener receives Escape and Back.
        stage.setKeyboardFocus(this);
        stage.setScrollFocus(this);
        if (action != null) addAction(action);
        return this;
    }

    /**
     * With useTransitions set, the screen starts at alpha 0 and fades in over 0.4 s. Otherwise it
     * appears at once.
     */
    public BaseScreen showCentered(Stage stage) {
        Action action = null;
        if (useTransitions)
            action = Actions.sequence(Actions.alpha(0f), Actions.fadeIn(.4f, Interpolation.fade));

        showOn(stage, action);
        // Centering runs after showOn because pack() can change the size. For example, a 720×1280
        // stage and a 600×400 screen give the position (60, 440), rounded to whole pixels.
        setPosition(Math.round((stage.getWidth() - getWidth()) / 2), Math.round((stage.getHeight() - getHeight()) / 2));
        return this;
    }

    /** Hides the screen and restores the remembered focus. If an action is given, it is run before the screen
     * is removed from the stage. */
    public void hideWith(Action action) {
        // A remembered actor whose getStage() is null is forgotten. Focus is handed back only if current
        // focus is empty or inside this screen, so focus moved elsewhere is left alone.
        Stage stage = getStage();
        if (stage != null) {
            removeListener(focusListener);
            if (previousActor != null && previousActor.getStage() == null) previousActor = null;
            Actor actor = stage.getKeyboardFocus();
            if (actor == null || actor.isDescendantOf(this)) stage.setKeyboardFocus(previousActor);

            if (nextActor != null && nextActor.getStage() == null) nextActor = null;
            actor = stage.getScrollFocus();
            if (actor == null || actor.isDescendantOf(this)) stage.setScrollFocus(nextActor);
        }
        // While the given action runs, touches are captured and cancelled. The sequence then
        // removes that listener and the actor. Without an action, the screen is removed at once.
        if (action != null) {
            addCaptureListener(defaultInputListener);
            addAction(Actions.sequence( action, Actions.removeListener(defaultInputListener, true), Actions.removeActor()));
        } else
            remove();
    }

    /**
     * Fades out over 0.4 s when useTransitions is set, otherwise removes the screen immediately,
     * and in both cases restores focus through hideWith.
     */
    public void dismiss(){
        if (useTransitions)
            hideWith(Actions.sequence(Actions.fadeOut(.4f, Interpolation.fade), Actions.removeListener(defaultInputListener, true), Actions.removeActor()));
        else
            hideWith(null);


    }

}
