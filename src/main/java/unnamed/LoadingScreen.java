package unnamed;

import java.util.Iterator;
import java.util.zip.ZipFile;

/**
 * Shows the splash while assets load. The first frame starts loading, later frames poll until it
 * is done, and then the menu is shown.
 */
public class LoadingScreen implements jm {

	// resources
	private mt background;
	private mt crossoverLogo;
	private mt splashCoin;
	private mt loadingBar;
	private RoundProgress progressBar;

	// game
	private CheckersScreen game;

	private mk stage;

	private boolean loadStarted;
	private boolean assetsLoaded;

	// constructor
	public LoadingScreen(CheckersScreen espGame) {

		// game reference
		game = espGame;

		// batch to draw the screen
		stage = new mu();

		// background
		md bgTex = new md(jd.e.b("bg.png"));
		background = new mt(bgTex);
		bgTex.a(md.a.Linear, md.a.Linear);

		// crossover logo
		md crossTex = new md(jd.e.b("crossover.png"));
		crossoverLogo = new mt(crossTex);
		// Subtracting half the width centres the image on x = 360, so a 200-wide image lands at x
		// = 160.
		crossoverLogo.b(360 - crossoverLogo.g() / 2, 590);
		crossTex.a(md.a.Linear, md.a.Linear);

		// splash animation
		md coinTex = new md(jd.e.b("splash-coin.png"));
		splashCoin = new mt(coinTex);
		splashCoin.b(360 - splashCoin.g() / 2, 720);
		coinTex.a(md.a.Linear, md.a.Linear);

		// loading bar
		md bardTex = new md(jd.e.b("loading-bar.png"));
		loadingBar = new mt(bardTex);
		loadingBar.b(360 - loadingBar.g() / 2, 180);
		bardTex.a(md.a.Linear, md.a.Linear);

		// progress bar
		progressBar = new RoundProgress();
		progressBar.setFillColor(ls.a("ffca08")); // yellow
		progressBar.setShadowColor(null);
		progressBar.setMaxSize(367.7f);
		progressBar.setThickness(22);

	}

	public void b() {
	}

	public void d() {
	}

	@Override
	public void a(float delta) {
		// clear screen
		jd.g.glClearColor(0, 0, 0, 1);
		jd.g.glClear(16384); // color buffer bit

		// update batch
		stage.a(game.camera.f);
		stage.a();

		// if load has not begun
		if (!loadStarted) {
			// Set before the try, so a failed start is not attempted again on later frames.
			loadStarted = true;
			// ZipFile needs a file on disk, so loadAsset first copies the pack to local storage.
			// Every later load reads its entries from that archive.
			try {
				// get pack file
				lq packFile = AssetLoader.loadAsset("horse.pack");

				// new zip file
				ZipFile zipFile = new ZipFile(packFile.f());

				// new handler
				ZipFileResolver handler = new ZipFileResolver(zipFile);

				game.assetManager = new jr(handler);

				// set loaders
				game.assetManager.a(mv.class, new kh(handler));
				// Both sound loaders share this one instance.
				kj cacheBux = new kj();
				game.assetManager.a(kl.class, new kf(cacheBux));
				game.assetManager.a(kk.class, new ka(cacheBux));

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
			progressBar.setProgress(game.assetManager.c() * 100);

			// check if assets are loaded
			if (game.assetManager.a() && !assetsLoaded) {
				// Set first so the set-up below runs only once while frames keep coming. Order
				// matters here. applyAtlasFilters creates game.board, which the MenuScreen
				// constructor reads. game.rules must exist before the menu is shown, because
				// showing it writes game.rules fields.
				assetsLoaded = true;

				// asset specific set up

				// atlas filters
				applyAtlasFilters();

				// assign fonts and sounds
				assignAssets();

				// menu screen
				game.menuScreen = new MenuScreen(game);
				// game screen
				game.rules = new GameScreen(game);

				game.onAssetsLoaded();
				

				// switch to menu screen
				game.a(game.menuScreen);
				
				
				game.onMenuShown();
			}
		}

		// draw game elements
		background.a(stage);
		crossoverLogo.a(stage);
		splashCoin.a(stage);
		loadingBar.a(stage);

		// draw loading bar with camera
		progressBar.drawRing(stage, game.camera);

		// end drawing
		stage.b();

	}

	@Override
	public void b(int arg0, int arg1) {
	}

	@Override
	public void c() {
	}

	@Override
	public void a() {
		progressBar.setPosition(175, 185);
	}

	// load atlas
	private void loadAtlas() {
		game.assetManager.b("graphics.atlas", mv.class);
	}

	// load fonts and sounds
	private void loadFonts() {
		// asset manager instance
		jr assets = game.assetManager;

		// load fonts
		assets.b("ar20.fnt", ml.class);
		assets.b("ar30.fnt", ml.class);
		assets.b("ar35.fnt", ml.class);
		assets.b("ar40.fnt", ml.class);
		assets.b("ar45.fnt", ml.class);
		assets.b("ar50.fnt", ml.class);
		game.assetManager.b("sound/music.mp3", kk.class);
		game.assetManager.b("sound/win.mp3", kl.class);
		game.assetManager.b("sound/click.mp3", kl.class);
		game.assetManager.b("sound/undo.mp3", kl.class);
		game.assetManager.b("sound/token-cut.mp3", kl.class);
		game.assetManager.b("sound/token-move.mp3", kl.class);
		game.assetManager.b("sound/king.mp3", kl.class);

	}

	private void assignAssets() {

		jr assets = game.assetManager;

		game.font20 = applyFont(assets.a("ar20.fnt", ml.class));
		game.font30 = applyFont(assets.a("ar30.fnt", ml.class));
		game.font35 = applyFont(assets.a("ar35.fnt", ml.class));
		game.font40 = applyFont(assets.a("ar40.fnt", ml.class));
		game.font45 = applyFont(assets.a("ar45.fnt", ml.class));
		game.font50 = applyFont(assets.a("ar50.fnt", ml.class));

		game.music = assets.a("sound/music.mp3", kk.class);
		game.music.a(true);
		game.music.a(0.2f);

		game.buttonSound = assets.a("sound/click.mp3", kl.class);
		game.winSound = assets.a("sound/win.mp3", kl.class);
		game.errorSound = assets.a("sound/undo.mp3", kl.class);
		game.captureSound = assets.a("sound/token-cut.mp3", kl.class);
		game.moveSound = assets.a("sound/token-move.mp3", kl.class);
		game.kingSound = assets.a("sound/king.mp3", kl.class);

		MessageToast.setFont(game.font30);
	}

	// font rendering settings
	private ml applyFont(ml font) {
		font.e().p().a(md.a.Linear, md.a.Linear);
		return font;
	}

	// set smooth filter for scaled images
	private void applyAtlasFilters() {
		mv atlas = game.assetManager.a("graphics.atlas", mv.class);
		Iterator texIter = atlas.b().b();
		while (texIter.hasNext()) {
			((md) texIter.next()).a(md.a.Linear, md.a.Linear);
		}

		game.board = new rb(atlas);

	}

}
