/*
 * Serves as the libGDX Game root. create builds the shared batch, the 720x1280 camera, the stage
 * and the shape renderer, then hands control to a LoadingScreen. Each frame render clears to
 * white, advances tweens, lets the active screen draw inside the shared batch, then draws the
 * stage and toasts above it. The font, sound, music and screen fields are public and are not
 * assigned here, so they must be set before any method that uses them runs. Settings live in one
 * Preferences file, and platform requests go to an optional GameListener.
 */
package unnamed;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Scaling;
import com.veldenex.crossover.util.Apps;

public class CheckersScreen extends Game {

    /**
     * Values passed to Gdx.gl under the GL names they carry: render uses the first to clear, and
     * drawOverlay uses the rest for blending.
     */
    private static final int GL_COLOR_BUFFER_BIT = 16384;
    private static final int GL_BLEND = 3042;
    private static final int GL_SRC_ALPHA = 770;
    private static final int GL_ONE_MINUS_SRC_ALPHA = 771;

    // Stage
    public SpriteBatch batch;
    public Skin skin;
    public Stage stage;
    public Apps promotedApp;
    public GameScreen gameScreen;
    public MenuScreen menuScreen;

    // Cameras and util objects
    public OrthographicCamera camera; // gdx camera
    public ShapeRenderer shapeRenderer;

    // Fonts
    public BitmapFont font20;
    public BitmapFont font30;
    public BitmapFont font35;
    public BitmapFont font40;
    public BitmapFont font45;
    public BitmapFont font50;

    // Music and Sounds
    public Music music;
    public Sound moveSound;
    public Sound kingSound;
    public Sound winSound;
    public Sound captureSound;
    public Sound buttonSound;
    public Sound errorSound;

    /**
     * Set in create; the no-ads methods and the undo-count and first-launch setters test it for
     * null and skip the write.
     */
    private Preferences preferences;

    /**
     * The tween manager advances only through the update call in render, so tweens stand still
     * whenever render is not called.
     */
    public AssetManager assetManager = new AssetManager();
    public TweenManager tweenManager = new TweenManager();

    private GameListener listener;
    private RatePopup.RatePopupBuilder ratePopup;
    public CheckersScreen(GameListener listener) {
        this.listener = listener;
    }


    @Override
    public void create() {
        preferences = Gdx.app.getPreferences("my_checkers_preferences");

        // Init the scene
        batch = new SpriteBatch();

        // Camera - initial construction
        camera = new OrthographicCamera();
        // Gives a y-up world of 720x1280 units, with the camera centred at 360,640.
        camera.setToOrtho(false, 720f, 1280f);
        camera.update();
        // The FitViewport uses Scaling.stretch, so its update gets the screen size back unchanged
        // and zero offsets. A 1080x1920 screen gets bounds 0,0,1080,1920, and other aspect ratios
        // distort the world rather than adding bars. The camera is shared with the batch.
        stage = new Stage(new ServedViewport(new FitViewport(Scaling.stretch, 720f, 1280f, camera)));

        // custom loader for font resources
        Tween.registerAccessor(Sprite.class, new ActorAccessor());

        // initialize shape renderer
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setAutoShapeType(true);

        // init screens
        setScreen(new LoadingScreen(this));

        // catch the back key
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render() {
        // clear the screen
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(camera.combined);

        tweenManager.update(Gdx.graphics.getDeltaTime());

        batch.begin();
        // The active screen renders between begin and end, so it draws into the already begun
        // shared batch and must not begin it again; drawOverlay relies on this.
        super.render();
        batch.end();

        // Runs after the batch has ended, because a Stage built from a viewport draws with its own
        // batch; this puts the UI above the screen's drawing.
        stage.act();
        stage.draw();
        batch.begin();
        MessageToast.drawAll(batch);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // The stage's FitViewport maps touches to the 720x1280 world only once it knows the screen size.
        stage.getViewport().update(width, height, true);
    }

    /**
     * Called by LoadingScreen once fonts and screens exist: prepares the rating prompt, which needs
     * the fonts. Its store request goes to onRateRequest and its feedback mail to the listener.
     */
    public void onAssetsLoaded() {
        ratePopup = new RatePopup.RatePopupBuilder("CrossOver", "com.veldenex.crossover", font40, font30);
        ratePopup.setListener(new RatePopup.FeedbackListener() {
            @Override
            public void onEmailFeedback(String email, String subject, String message) {
                if (listener != null)
                    listener.onEmailFeedback(email, subject, message);
            }

            @Override
            public void onOpenStore(String package_) {
                // Routing through onRateRequest makes a store request a no-op when there is no
                // listener.
                onRateRequest();
            }
        });
        ratePopup.fillDefaults();
    }

    /**
     * Called by LoadingScreen once, when the menu first shows: the rating prompt is asked once per
     * start (it counts the launch and shows itself only when its days and launches have passed).
     */
    public void onMenuShown() {
        // Must come after onAssetsLoaded, because ratePopup stays null until then.
        ratePopup.showIfReady(stage, false);
    }

    /**
     * Called when the game-over panel is built: the game is set up anew behind it, so the rematch
     * starts from a fresh board.
     */
    public void reset() {
        gameScreen.newGame();
    }

    @Override
    public void dispose() {
        batch.dispose();
        assetManager.dispose();

        stage.dispose();
        shapeRenderer.dispose();

        AssetLoader.clearAssets();
    }

    /**
     * Shades a world-space rectangle with 50% black over everything the batch has drawn so far.
     * The caller must be inside batch.begin/end, because this method ends the batch and begins it
     * again. For example, 0,0,720,1280 dims the whole world.
     */
    public void drawOverlay(Batch batch, float x, float y, float width, float height) {
        //  draw Darken background
        batch.end();
        // Without blending, the 0.5 alpha would be ignored and the rectangle would be drawn opaque
        // black.
        Gdx.gl.glEnable(GL_BLEND);
        Gdx.gl.glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        // Uses the batch's camera, so x, y, width and height are in the same world units as
        // sprites.
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0, 0, 0, .5f);

        shapeRenderer.rect(x, y, width, height);
        shapeRenderer.end();

        Gdx.gl.glDisable(GL_BLEND);
        batch.begin();
    }


    public void setPlayAsBlack(boolean value) {
        preferences.putBoolean("playasblack", value);
        preferences.flush();
    }

    /**
     * When the key is absent, true is stored and flushed before it is read, so the default is
     * persisted by the first read. The other getters built this way behave alike.
     */
    public boolean isPlayAsBlack() {
        if(preferences.contains("playasblack"))
            return preferences.getBoolean("playasblack");
        else {
            setPlayAsBlack(true);
            return preferences.getBoolean("playasblack");
        }
    }


    public void setDifficulty(String name) {
        preferences.putString("difficulty", name);
        preferences.flush();
    }

    /**
     * Defaults to "easy" the same way; any string stored by setDifficulty comes back as is, with
     * no check against known names.
     */
    public String getDifficulty() {
        if(preferences.contains("difficulty"))
            return preferences.getString("difficulty");
        else {
            setDifficulty("easy");
            return preferences.getString("difficulty");
        }
    }

    public void setShowLegalMove(boolean value) {
        preferences.putBoolean("showlegalmove", value);
        preferences.flush();
    }

    /**
     * Defaults to true and persists it, as isPlayAsBlack does.
     */
    public boolean isShowLegalMove() {
        if(preferences.contains("showlegalmove"))
            return preferences.getBoolean("showlegalmove");
        else {
            setShowLegalMove(true);
            return preferences.getBoolean("showlegalmove");
        }
    }

    public void setUndoStatus(boolean value) {
        preferences.putBoolean("undostatus", value);
        preferences.flush();
    }

    public boolean isUndoStatus() {
        if(preferences.contains("undostatus"))
            return preferences.getBoolean("undostatus");
        else {
            setUndoStatus(true);
            return preferences.getBoolean("undostatus");
        }
    }
    
    public void setSoundStatus(boolean value) {
        preferences.putBoolean("soundStatus", value);
        preferences.flush();
    }

    /**
     * The default true is returned without being written, so the key stays absent until
     * setSoundStatus runs; isMusicStatus works the same way.
     */
    public boolean isSoundStatus() {
        return preferences.getBoolean("soundStatus", true);
    }
    
    public void setMusicStatus(boolean value) {
        preferences.putBoolean("musicStatus", value);
        preferences.flush();
    }

    public boolean isMusicStatus() {
        return preferences.getBoolean("musicStatus", true);
    }
    
    public void playMusic() {
        // The isPlaying test keeps repeated calls from restarting the track; while music is off,
        // nothing starts.
        if(isMusicStatus() && !music.isPlaying()) {
            music.play();
        }
    }
    
    public void stopMusic() {
        if(music.isPlaying()) {
            music.stop();
        }
    }
    
    public void playMoveSound() {
        // Each effect checks the sound setting at the moment it plays, so a toggle takes effect at
        // once.
        if(isSoundStatus()) {
            moveSound.play();
        }
    }

    public void playCaptureSound() {
        if(isSoundStatus()) {
            captureSound.play();
        }
    }

    public void playKingSound() {
        if(isSoundStatus()) {
            // play returns the id of this one instance; setting the volume by that id lowers only
            // this playback to 0.4.
            long id = kingSound.play();
            // lower the volume of this playback
            kingSound.setVolume(id, .4f);
        }
    }

    public void playWinSound() {
        if(isSoundStatus()) {
            winSound.play();
        }
    }

    public void playButtonSound() {
        if(isSoundStatus()) {
            buttonSound.play();
        }
    }

    public void playErrorSound() {
        if(isSoundStatus()) {
            errorSound.play();
        }
    }

    //==================================================================================================================
    // Listener Codes
    public void showInterstitial() {
        // Interstitials and banners are held back once no-ads is stored as true.
        if(listener != null && !isNoAdsPurchased()) {
            listener.showInterstitial();
        }
    }

    public void showAd(boolean interstitial, RewardCallback callback) {
        if(listener != null)
            listener.showAd(interstitial, callback);
    }

    public void showBanner() {
        if(listener != null && !isNoAdsPurchased()) {
            listener.showBanner();
        }
    }

    public boolean isAdAvailable(boolean rewarded) {
        // With no listener this returns false, so callers see no ad available.
        return listener != null && listener.isAdAvailable(rewarded);
    }

    public void playLoseSound() {
        if(listener != null) {
            listener.onGameStart();
        }
    }

    public void playSelectSound() {
        if(listener != null) {
            listener.onGameEnd();
        }
    }

    public void trackEvent(String category, String action) {
        if(listener != null) {
            listener.trackEvent(category, action);
        }
    }

    public void setFlag(String gameName, boolean isFlag) {
        if(listener !=null)
            listener.setFlag(gameName, isFlag);
    }

    public void setNoAdsPurchased(boolean value) {
        if(preferences != null) {
            preferences.putBoolean("noads_purchased", value);
            preferences.flush();
        }
    }

    /**
     * Returns false both before create and when the key is missing; in the second case it also
     * stores false.
     */
    public boolean isNoAdsPurchased() {
        if(preferences != null) {
            if(preferences.contains("noads_purchased"))
                return preferences.getBoolean("noads_purchased");
            else {
                setNoAdsPurchased(false);
            }
        }
        return false;
    }

    public void setFirstTimeLaunched(boolean value) {
        if(preferences != null) {
            preferences.putBoolean("firstTimeAppLaunched_checkers", value);
            preferences.flush();
        }
    }

    public boolean isFirstTimeLaunched() {
        if(preferences.contains("firstTimeAppLaunched_checkers"))
            return preferences.getBoolean("firstTimeAppLaunched_checkers");
        else {
            setFirstTimeLaunched(true);
            return preferences.getBoolean("firstTimeAppLaunched_checkers");
        }
    }

    public void onRateRequest() {
        if(listener != null) {
            listener.onRateRequest();
        }
    }

    public void onShareRequest() {
        if(listener != null) {
            listener.onShareRequest();
        }
    }

    public void onPurchaseRequest() {
        if(listener != null) {
            listener.setAdsVisible(true);
        }
    }

    public boolean isPurchaseReady() {
        return listener != null && listener.isPurchaseReady();
    }

    public void onExit() {
        if(listener != null) {
            listener.onExit();
        }
    }

    public void showAppPromo(Apps apps) {
        if(listener != null) {
            listener.showAppPromo(apps);
        }
    }

    public void setScreenOrientation(int orientation) {
        if(listener != null) {
            listener.setScreenOrientation(orientation);
        }
    }

    public void setUndoCount(int count) {
        if(preferences != null) {
            preferences.putInteger("checkers_purchased_undo_count", count);
            preferences.flush();
        }
    }

    /**
     * When the key is absent, 0 is stored and then read back, so the first call returns 0.
     */
    public int getUndoCount() {
        if(preferences != null && preferences.contains("checkers_purchased_undo_count"))
            return preferences.getInteger("checkers_purchased_undo_count");
        else {
            setUndoCount(0);
            return preferences.getInteger("checkers_purchased_undo_count");
        }
    }
}
