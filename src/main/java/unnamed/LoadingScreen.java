package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.MusicLoader;
import com.badlogic.gdx.assets.loaders.SoundLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import java.util.Iterator;
import java.util.zip.ZipFile;

/**
 * Shows the splash while assets load. The first frame starts loading, later frames poll until it
 * is done, and then the menu is shown.
 */
public class LoadingScreen implements Screen {

	// resources
	private Sprite background;
	private Sprite crossoverLogo;
	private Sprite splashCoin;
	private Sprite loadingBar;
	private RoundProgress progressBar;

	// game
	private CheckersScreen game;

	private Batch batch;

	private boolean loadStarted;
	private boolean assetsLoaded;

	// constructor
	public LoadingScreen(CheckersScreen game) {

		// game reference
		this.game = game;

		// batch to draw the screen
		batch = new SpriteBatch();

		// background
		Texture bgTex = new Texture(Gdx.files.internal("bg.png"));
		background = new Sprite(bgTex);
		bgTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// crossover logo
		Texture crossTex = new Texture(Gdx.files.internal("crossover.png"));
		crossoverLogo = new Sprite(crossTex);
		// Subtracting half the width centres the image on x = 360, so a 200-wide image lands at x
		// = 160.
		crossoverLogo.setPosition(360 - crossoverLogo.getWidth() / 2, 590);
		crossTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// splash animation
		Texture coinTex = new Texture(Gdx.files.internal("splash-coin.png"));
		splashCoin = new Sprite(coinTex);
		splashCoin.setPosition(360 - splashCoin.getWidth() / 2, 720);
		coinTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// loading bar
		Texture bardTex = new Texture(Gdx.files.internal("loading-bar.png"));
		loadingBar = new Sprite(bardTex);
		loadingBar.setPosition(360 - loadingBar.getWidth() / 2, 180);
		bardTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// progress bar
		progressBar = new RoundProgress();
		progressBar.setFillColor(Color.valueOf("ffca08")); // yellow
		progressBar.setShadowColor(null);
		progressBar.setMaxSize(367.7f);
		progressBar.setThickness(22);

	}

	public void pause() {
	}

	public void hide() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void render(float delta) {
		// clear screen
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// update batch
		batch.setProjectionMatrix(game.camera.combined);
		batch.begin();

		// if load has not begun
		if (!loadStarted) {
			// Set before the try, so a failed start is not attempted again on later frames.
			loadStarted = true;
			// ZipFile needs a file on disk, so loadAsset first copies the pack to local storage.
			// Every later load reads its entries from that archive.
			try {
				// get pack file
				FileHandle packFile = AssetLoader.loadAsset("horse.pack");

				// new zip file
				ZipFile zipFile = new ZipFile(packFile.file());

				// new handler
				ZipFileResolver handler = new ZipFileResolver(zipFile);

				game.assetManager = new AssetManager(handler);

				// set loaders
				game.assetManager.setLoader(TextureAtlas.class, new TextureAtlasLoader(handler));
				// Both sound loaders share this one instance.
				InternalFileHandleResolver cacheBux = new InternalFileHandleResolver();
				game.assetManager.setLoader(Sound.class, new SoundLoader(cacheBux));
				game.assetManager.setLoader(Music.class, new MusicLoader(cacheBux));

				// load texture atlas
				loadAtlas();

				// load fonts and sounds
				loadFonts();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// still loading
		else {
			// update loading bar
			progressBar.setProgress(game.assetManager.getProgress() * 100);

			// check if assets are loaded
			if (game.assetManager.update() && !assetsLoaded) {
				// Set first so the set-up below runs only once while frames keep coming. Order
				// matters here. applyAtlasFilters creates game.skin, which the MenuScreen
				// constructor reads. game.gameScreen must exist before the menu is shown, because
				// showing it writes game.gameScreen fields.
				assetsLoaded = true;

				// asset specific set up

				// atlas filters
				applyAtlasFilters();

				// assign fonts and sounds
				assignAssets();

				// menu screen
				game.menuScreen = new MenuScreen(game);
				// game screen
				game.gameScreen = new GameScreen(game);

				game.onAssetsLoaded();
				

				// switch to menu screen
				game.setScreen(game.menuScreen);
				
				
				game.onMenuShown();
			}
		}

		// draw game elements
		background.draw(batch);
		crossoverLogo.draw(batch);
		splashCoin.draw(batch);
		loadingBar.draw(batch);

		// draw loading bar with camera
		progressBar.drawRing(batch, game.camera);

		// end drawing
		batch.end();

	}

	@Override
	public void resize(int arg0, int arg1) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
		progressBar.setPosition(175, 185);
	}

	// load atlas
	private void loadAtlas() {
		game.assetManager.load("graphics.atlas", TextureAtlas.class);
	}

	// load fonts and sounds
	private void loadFonts() {
		// asset manager instance
		AssetManager assets = game.assetManager;

		// load fonts
		assets.load("ar20.fnt", BitmapFont.class);
		assets.load("ar30.fnt", BitmapFont.class);
		assets.load("ar35.fnt", BitmapFont.class);
		assets.load("ar40.fnt", BitmapFont.class);
		assets.load("ar45.fnt", BitmapFont.class);
		assets.load("ar50.fnt", BitmapFont.class);
		game.assetManager.load("sound/music.mp3", Music.class);
		game.assetManager.load("sound/win.mp3", Sound.class);
		game.assetManager.load("sound/click.mp3", Sound.class);
		game.assetManager.load("sound/undo.mp3", Sound.class);
		game.assetManager.load("sound/token-cut.mp3", Sound.class);
		game.assetManager.load("sound/token-move.mp3", Sound.class);
		game.assetManager.load("sound/king.mp3", Sound.class);

	}

	private void assignAssets() {

		AssetManager assets = game.assetManager;

		game.font20 = applyFont(assets.get("ar20.fnt", BitmapFont.class));
		game.font30 = applyFont(assets.get("ar30.fnt", BitmapFont.class));
		game.font35 = applyFont(assets.get("ar35.fnt", BitmapFont.class));
		game.font40 = applyFont(assets.get("ar40.fnt", BitmapFont.class));
		game.font45 = applyFont(assets.get("ar45.fnt", BitmapFont.class));
		game.font50 = applyFont(assets.get("ar50.fnt", BitmapFont.class));

		game.music = assets.get("sound/music.mp3", Music.class);
		game.music.setLooping(true);
		game.music.setVolume(0.2f);

		game.buttonSound = assets.get("sound/click.mp3", Sound.class);
		game.winSound = assets.get("sound/win.mp3", Sound.class);
		game.errorSound = assets.get("sound/undo.mp3", Sound.class);
		game.captureSound = assets.get("sound/token-cut.mp3", Sound.class);
		game.moveSound = assets.get("sound/token-move.mp3", Sound.class);
		game.kingSound = assets.get("sound/king.mp3", Sound.class);

		MessageToast.setFont(game.font30);
	}

	// font rendering settings
	private BitmapFont applyFont(BitmapFont font) {
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return font;
	}

	// set smooth filter for scaled images
	private void applyAtlasFilters() {
		TextureAtlas atlas = game.assetManager.get("graphics.atlas", TextureAtlas.class);
		Iterator texIter = atlas.getTextures().iterator();
		while (texIter.hasNext()) {
			((Texture) texIter.next()).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		game.skin = new Skin(atlas);

	}

}
