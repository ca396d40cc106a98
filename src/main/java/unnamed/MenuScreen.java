package unnamed;

/**
 * Main menu: draws the splash art and buttons, animates them in, and turns touches on them into
 * actions.
 */
public class MenuScreen implements ji, jm {

	// resources
	private mt background;
	private mt crossoverLogo;
	private mt splashCoin;
	private mt leftStrip;
	private mt rightStrip;
	private mt singlePlayerButton;
	private mt multiPlayerButton;
	private mt ropeImage;
	private mt helpButton;

	private mt musicOnButton;
	private mt musicOffButton;
	private mt noAdsButton;
	private mt shareButton;

	// game
	private CheckersScreen game;

	// constructor
	MenuScreen(CheckersScreen espGame) {
		// game reference
		game = espGame;

		// background
		background = game.board.d("bg");

		// crossover logo
		crossoverLogo = game.board.d("crossover");

		// splash animation
		splashCoin = new mt(game.board.d("splash-coin2"));

		// background selection strips
		leftStrip = new mt(game.board.d("transparent-strip"));
		rightStrip = new mt(game.board.d("transparent-strip"));

		// single player button
		singlePlayerButton = game.board.d("single-player2");
		singlePlayerButton.a();

		// multi player button
		multiPlayerButton = game.board.d("multi-player2");
		multiPlayerButton.a();

		ropeImage = new mt(game.board.d("rope"));
		ropeImage.b(655, 1175);

		helpButton = game.board.d("help-button2");

		musicOnButton = new mt(game.board.d("music-on"));
		musicOffButton = new mt(game.board.d("music-off"));
		noAdsButton = new mt(game.board.d("no-ads button2"));
		shareButton = game.board.d("share-button2");
	}

	@Override
	public void a() {
		game.tweenManager.a();
		
		game.viewport.e();
		
		jh inputMultiplexer = new jh();
		// The viewport is added before this screen, so it gets each input event first.
		inputMultiplexer.a(game.viewport);
		inputMultiplexer.a(this);
		
		jd.d.a(inputMultiplexer);

		// Positions are reset on every show, before animateIn, so a menu shown again starts from
		// the same layout.
		crossoverLogo.b(360 - crossoverLogo.g() / 2, 1300);
		splashCoin.b(360 - splashCoin.g() / 2, 1427);
		helpButton.b(10, 1280);
		shareButton.b(636, 1138);
		// Both music buttons share one spot. Only the one matching isMusicOn is drawn each frame.
		musicOnButton.b(636, 1072);
		musicOffButton.b(636, 1072);
		noAdsButton.b(636, 1006);
		leftStrip.b(-720, 610);
		rightStrip.b(1280, 430);
		singlePlayerButton.b(-720, 620);
		multiPlayerButton.b(1280, 440);
		// Scale is reset to 1 so a scale left over from an earlier pulse does not carry over.
		singlePlayerButton.e(1, 1);
		multiPlayerButton.e(1, 1);

		// animate in
		animateIn();

		game.playMusic();

		// Reset every time the menu is shown again.
		game.rules.bottomScore = 0;
		game.rules.topScore = 0;

		MoreAppsBar moreApps = new MoreAppsBar(game, "com.example.crossover",	false);
		moreApps.a(0, 180);
		game.viewport.b(moreApps);
		
		// check for tutorial
		if (game.isFirstTimeLaunched())
			new TutorialScreen(game).showCentered(game.viewport);
	}

	@Override
	public void a(float delta) {


		// draw
		background.a(game.stage);
		helpButton.a(game.stage);
		leftStrip.a(game.stage);
		rightStrip.a(game.stage);
		singlePlayerButton.a(game.stage);
		multiPlayerButton.a(game.stage);
		ropeImage.a(game.stage);

		// music button
		if (game.isMusicStatus())
			musicOnButton.a(game.stage);
		else
			musicOffButton.a(game.stage);

		noAdsButton.a(game.stage);
		shareButton.a(game.stage);

		crossoverLogo.a(game.stage);
		splashCoin.a(game.stage);

	}

	// not needed
	@Override
	public void b(int width, int height) {
	}

	// not needed
	@Override
	public void b() {
	}

	// not needed
	@Override
	public void c() {
	}

	// not needed
	@Override
	public void d() {
	}

	@Override
	public boolean a(int arg0) {
		return false;
	}

	@Override
	public boolean b(int keycode) {
		// escape or back key
		if (keycode == 131 || keycode == 4) {

			// show exit confirmation screen
			new ExitConfirmScreen(game)
					.showCentered(game.viewport);
		}
		return false;
	}

	@Override
	public boolean a(char arg0) {
		// no key typed
		return false;
	}

	@Override
	public boolean a(int arg0, int arg1, int arg2, int arg3) {
		// no touch down
		return false;
	}

	@Override
	public boolean b(int arg0, int arg1, int arg2, int arg3) {
		// touch point vector
		ps touchPoint = new ps();
		touchPoint.a(arg0, arg1, 0);
		// Touch coordinates are passed through the camera before the hit tests below.
		game.camera.a(touchPoint);

		// check if single player button is pressed
		if (singlePlayerButton.d().a(touchPoint.x, touchPoint.y)) {
			//play button tap sound
			game.playButtonSound();
			
			animateModeSelect(singlePlayerButton, "vsCpu");
		}
		// check if multi player button is pressed
		else if (multiPlayerButton.d().a(touchPoint.x, touchPoint.y)) {
			//play button tap sound
			game.playButtonSound();
			
			animateModeSelect(multiPlayerButton, "2player");
		}
		// check if help button is pressed
		else if (helpButton.d()	.a(touchPoint.x, touchPoint.y)) {
			game.playButtonSound();
			pressButton("help");

		}
		// check if no ads button is pressed
		else if (noAdsButton.d().a(touchPoint.x, touchPoint.y)) {
			game.playButtonSound();
			pressButton("noAds");
		}
		// check if share button is pressed
		else if (shareButton.d().a(touchPoint.x, touchPoint.y)) {
			game.playButtonSound();
			pressButton("share");
		}
		// check music buttons
		else if (musicOnButton.d().a(touchPoint.x, touchPoint.y)
				|| musicOffButton.d().a(touchPoint.x, touchPoint.y)) {
			game.playButtonSound();
			// Picks the animation for the button now shown. The actual toggle happens in
			// pressButton's callback.
			if (game.isMusicStatus())
				pressButton("musicOn");

			else
				pressButton("musicOff");
		}
		return false;
	}

	@Override
	public boolean a(int arg0, int arg1, int arg2) {
		return false;
	}

	@Override
	public boolean a(int arg0, int arg1) {
		return false;
	}

	@Override
	public boolean c(int arg0) {
		return false;
	}

	private void animateIn() {
		gf animationSequence = gf.q();

		animationSequence.a(gg.a(crossoverLogo, 7, 1).d(1300 - 470)
				.a(gk.A));

		// animate splash timer
		animationSequence.a(gg.a(splashCoin, 7, 1).d(1432 - 472)
				.a(gk.A));

		// side background pieces
		animationSequence.a(gg.a(leftStrip, 8, 1).d(0));
		animationSequence.a(gg.a(rightStrip, 8, 1).d(0));

		// mode selection buttons
		animationSequence.a(gg.a(singlePlayerButton, 8, 1).d(620 - 502));
		animationSequence.a(gg.a(multiPlayerButton, 8, 1).d(440 - 327.5f));

		// combine the animations above with the help button animation
		gf parallelAnimations = gf.p();

		// add item animations to the animator
		parallelAnimations.a(animationSequence);
		parallelAnimations.a(gg.a(helpButton, 7, 0.6f).d(1280 - 85));

		// scale buttons up & down
		parallelAnimations.a(new gi() {
			@Override
			public void a(int pT, gd<?> pTween) {
				// initial scale for buttons
				singlePlayerButton.e(1, 1);
				multiPlayerButton.e(1, 1);

				// start pulsing
				pulseButtons();
			}
		});

		// start animator
		parallelAnimations.a(game.tweenManager);

	}

	// makes the buttons pulse
	private void pulseButtons() {

		gf pulseAnimation1 = gf.p();

		pulseAnimation1.a(gg.a(singlePlayerButton, 3, 0.7f)
				.a(1.07f, 1.07f));
		pulseAnimation1
				.a(gg.a(singlePlayerButton, 3, 0.7f).a(1, 1));
		pulseAnimation1.a(gg.a(multiPlayerButton, 3, 0.7f).a(
				1.07f, 1.07f));
		pulseAnimation1
				.a(gg.a(multiPlayerButton, 3, 0.7f).a(1, 1));

		// repeat forever
		pulseAnimation1.a(-1, 0);

		// start animator
		pulseAnimation1.a(game.tweenManager);
	}

	// animate button press
	private void pressButton(final String buttonName) {

		// The action runs from the callback added below, not at the moment of the touch. Names
		// other than the five handled here get neither an animation nor an action.
		gf buttonAnimation = gf.p();

		// button scales up & down
		if (buttonName.equals("share")) {
			buttonAnimation.a(gg.a(shareButton, 3, 0.2f).a(1.1f, 1.1f));
			buttonAnimation.a(gg.a(shareButton, 3, 0.2f).a(1, 1));
		}

		else if (buttonName.equals("musicOn")) {
			buttonAnimation.a(gg.a(musicOnButton, 3, 0.2f).a(1.1f,
					1.1f));
			buttonAnimation
					.a(gg.a(musicOnButton, 3, 0.2f).a(1, 1));
		} else if (buttonName.equals("musicOff")) {
			buttonAnimation.a(gg.a(musicOffButton, 3, 0.2f).a(1.1f,
					1.1f));
			buttonAnimation.a(gg.a(musicOffButton, 3, 0.2f).a(1,
					1));
		}

		else if (buttonName.equals("noAds")) {
			buttonAnimation.a(gg.a(noAdsButton, 3, 0.2f).a(1.1f,
					1.1f));
			buttonAnimation
					.a(gg.a(noAdsButton, 3, 0.2f).a(1, 1));
		}

		else if (buttonName.equals("help")) {
			buttonAnimation.a(gg.a(helpButton, 3, 0.2f).a(1.1f, 1.1f));
			buttonAnimation.a(gg.a(helpButton, 3, 0.2f).a(1, 1));
		}

		buttonAnimation.a(new gi() {
			@Override
			public void a(int pT, gd<?> pTween) {
				if (buttonName.equals("share")) {
					game.setFlag(
							"splashScreen_clicked_share_button", true);
					game.onShareRequest();
				} else if (buttonName.equals("musicOn")
						|| buttonName.equals("musicOff")) {
					// Flips the stored setting first, then plays or stops music to match the new
					// value.
					game.setMusicStatus(!game.isMusicStatus());
					if(game.isMusicStatus())game.playMusic();
					else game.stopMusic();
				} else if (buttonName.equals("noAds")) {
					game.setFlag(
							"splashScreen_clicked_noAds_button", true);
					game.onPurchaseRequest();
				}

				else if (buttonName.equals("help")) {
					game.setFlag(
							"splashScreen_clicked_help_button", true);
					
					new HowToPlayScreen(game).showCentered(game.viewport);
					
				}
			}
		});

		buttonAnimation.a(game.tweenManager);
	}

	private void animateModeSelect(mt modeButton, final String mode) {

		gf buttonAnimation = gf.p();
		buttonAnimation
				.a(gg.a(modeButton, 5, 0.2f).d(0.4f));
		buttonAnimation.a(gg.a(modeButton, 5, 0.2f).d(1));

		// vsCpu goes through SettingsScreen first. 2player sets vsCpu to false and switches
		// straight to the game screen held in game.rules.
		buttonAnimation.a(new gi() {
			@Override
			public void a(int pT, gd<?> pTween) {
				// switch screens
				if (mode.equals("vsCpu")) {
					// single player
					game.rules.vsCpu = true;
					new SettingsScreen(game)
							.showCentered(game.viewport);

				} else if (mode.equals("2player")) {
					// two player
					game.rules.vsCpu = false;
					game.trackEvent("playing_game_against",
							"twoPlayer");
					game.a(game.rules);
				}
			}
		});

		// start animation
		buttonAnimation.a(game.tweenManager);
	}
}
