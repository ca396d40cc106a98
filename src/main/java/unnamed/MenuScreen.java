/*
 * Runs the main menu. show resets sprite positions, puts the shared stage ahead of this screen for
 * input, and starts an intro timeline on game.tweenManager whose end starts an endless pulse on
 * the two mode buttons. render draws the sprites into game.batch, and touchUp hit-tests the
 * unprojected touch against sprite bounds. A tapped button first plays a short tween, and its
 * action (share, purchase, music toggle, a dialog, or switching to game.gameScreen) runs in that
 * tween's callback, so it happens only after the animation ends.
 */
package unnamed;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;



public class MenuScreen implements InputProcessor, Screen {

	// resources
	private Sprite background;
	private Sprite crossoverLogo;
	private Sprite splashCoin;
	private Sprite leftStrip;
	private Sprite rightStrip;
	private Sprite singlePlayerButton;
	private Sprite multiPlayerButton;
	private Sprite ropeImage;
	private Sprite helpButton;

	/**
	 * Both music sprites get the same position in show, and render draws only the one matching
	 * game.isMusicStatus(), so they act as one toggle button.
	 */
	private Sprite musicOnButton;
	private Sprite musicOffButton;
	private Sprite noAdsButton;
	private Sprite shareButton;

	// game
	private CheckersScreen game;

	// constructor
	MenuScreen(CheckersScreen game) {
		// game reference
		this.game = game;

		// background
		background = game.skin.getSprite("bg");

		// crossover logo
		crossoverLogo = game.skin.getSprite("crossover");

		// splash animation
		splashCoin = new Sprite(game.skin.getSprite("splash-coin2"));

		// background selection strips
		leftStrip = new Sprite(game.skin.getSprite("transparent-strip"));
		rightStrip = new Sprite(game.skin.getSprite("transparent-strip"));

		// single player button
		singlePlayerButton = game.skin.getSprite("single-player2");
		// Sprite scaling and rotation pivot on the origin, so centering it keeps the button's
		// middle fixed when it is scaled.
		singlePlayerButton.setOriginCenter();

		// multi player button
		multiPlayerButton = game.skin.getSprite("multi-player2");
		multiPlayerButton.setOriginCenter();

		ropeImage = new Sprite(game.skin.getSprite("rope"));
		ropeImage.setPosition(655, 1175);

		helpButton = game.skin.getSprite("help-button2");

		musicOnButton = new Sprite(game.skin.getSprite("music-on"));
		musicOffButton = new Sprite(game.skin.getSprite("music-off"));
		noAdsButton = new Sprite(game.skin.getSprite("no-ads button2"));
		shareButton = game.skin.getSprite("share-button2");
	}

	@Override
	public void show() {
		// Stops every tween in the manager, including the endless pulse from an earlier visit, so
		// showing the menu again does not leave an old pulse running alongside the new one.
		game.tweenManager.killAll();
		
		game.stage.clear();
		
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// The stage is added before this screen, so it gets each input event first.
		inputMultiplexer.addProcessor(game.stage);
		inputMultiplexer.addProcessor(this);
		
		Gdx.input.setInputProcessor(inputMultiplexer);

		// Every visit puts the animated sprites back at their start points, because earlier tweens
		// moved them; strips and mode buttons start at x = -720 or x = 1280, far from x = 360
		// where the logo is centred.
		crossoverLogo.setPosition(360 - crossoverLogo.getWidth() / 2, 1300);
		splashCoin.setPosition(360 - splashCoin.getWidth() / 2, 1427);
		helpButton.setPosition(10, 1280);
		shareButton.setPosition(636, 1138);
		musicOnButton.setPosition(636, 1072);
		musicOffButton.setPosition(636, 1072);
		noAdsButton.setPosition(636, 1006);
		leftStrip.setPosition(-720, 610);
		rightStrip.setPosition(1280, 430);
		singlePlayerButton.setPosition(-720, 620);
		multiPlayerButton.setPosition(1280, 440);
		singlePlayerButton.setScale(1, 1);
		multiPlayerButton.setScale(1, 1);

		// animate in
		animateIn();

		game.playMusic();

		// Coming back to the menu clears both scores on the shared game screen, so the next match
		// starts at 0 to 0.
		game.gameScreen.bottomScore = 0;
		game.gameScreen.topScore = 0;

		// A new bar is made on each show; stage.clear above removes the previous one, so only one
		// is on the stage.
		MoreAppsBar moreApps = new MoreAppsBar(game, "com.example.crossover",	false);
		moreApps.setPosition(0, 180);
		game.stage.addActor(moreApps);
		
		// check for tutorial
		if (game.isFirstTimeLaunched())
			new TutorialScreen(game).showCentered(game.stage);
	}

	/**
	 * Draw order sets layering, so the logo and splash coin, drawn last, cover anything under
	 * them. Nothing here calls begin or end, so game.batch must already be begun by whoever calls
	 * render.
	 */
	@Override
	public void render(float delta) {


		// draw
		background.draw(game.batch);
		helpButton.draw(game.batch);
		leftStrip.draw(game.batch);
		rightStrip.draw(game.batch);
		singlePlayerButton.draw(game.batch);
		multiPlayerButton.draw(game.batch);
		ropeImage.draw(game.batch);

		// music button
		if (game.isMusicStatus())
			musicOnButton.draw(game.batch);
		else
			musicOffButton.draw(game.batch);

		noAdsButton.draw(game.batch);
		shareButton.draw(game.batch);

		crossoverLogo.draw(game.batch);
		splashCoin.draw(game.batch);

	}

	// not needed
	@Override
	public void resize(int width, int height) {
	}

	// not needed
	@Override
	public void pause() {
	}

	// not needed
	@Override
	public void resume() {
	}

	// not needed
	@Override
	public void hide() {
	}

	// not needed
	@Override
	public void dispose() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	/**
	 * Each escape or back release adds a new ExitConfirmScreen to the stage; returning false
	 * changes nothing because no processor comes after this one.
	 */
	@Override
	public boolean keyUp(int keycode) {
		// escape or back key
		if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {

			// show exit confirmation screen
			new ExitConfirmScreen(game)
					.showCentered(game.stage);
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		// no key typed
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// no touch down
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// touch point vector
		Vector3 touchPoint = new Vector3();
		touchPoint.set(screenX, screenY, 0);
		// unproject turns window pixels, whose y grows downward, into the camera's world
		// coordinates, the space sprite positions and bounding rectangles use. The else-if chain
		// below lets one tap trigger at most one button, tested in order, so where rectangles
		// overlap the earlier button wins; bounding rectangles include the current scale, so hit
		// areas follow what is drawn.
		game.camera.unproject(touchPoint);

		// check if single player button is pressed
		if (singlePlayerButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
			//play button tap sound
			game.playButtonSound();
			
			animateModeSelect(singlePlayerButton, "vsCpu");
		}
		// check if multi player button is pressed
		else if (multiPlayerButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
			//play button tap sound
			game.playButtonSound();
			
			animateModeSelect(multiPlayerButton, "2player");
		}
		// check if help button is pressed
		else if (helpButton.getBoundingRectangle()	.contains(touchPoint.x, touchPoint.y)) {
			game.playButtonSound();
			pressButton("help");

		}
		// check if no ads button is pressed
		else if (noAdsButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
			game.playButtonSound();
			pressButton("noAds");
		}
		// check if share button is pressed
		else if (shareButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
			game.playButtonSound();
			pressButton("share");
		}
		// check music buttons
		else if (musicOnButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
				|| musicOffButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
			game.playButtonSound();
			// The name passed reflects the status before the toggle (musicOn when it is on), which
			// picks the visible sprite to animate; the flip itself happens in pressButton's
			// callback.
			if (game.isMusicStatus())
				pressButton("musicOn");

			else
				pressButton("musicOff");
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/**
	 * animationSequence, made with createParallel, runs its six 1 second tweens together;
	 * parallelAnimations, made with createSequence, then runs the 0.6 second help tween, so the
	 * intro lasts 1.6 seconds before the callback. Targets are computed inline, e.g. 1300 - 470 =
	 * 830 for the logo.
	 */
	private void animateIn() {
		Timeline animationSequence = Timeline.createParallel();

		animationSequence.push(Tween.to(crossoverLogo, 7, 1).target(1300 - 470)
				.ease(TweenEquations.easeOutBounce));

		// animate splash timer
		animationSequence.push(Tween.to(splashCoin, 7, 1).target(1432 - 472)
				.ease(TweenEquations.easeOutBounce));

		// side background pieces
		animationSequence.push(Tween.to(leftStrip, 8, 1).target(0));
		animationSequence.push(Tween.to(rightStrip, 8, 1).target(0));

		// mode selection buttons
		animationSequence.push(Tween.to(singlePlayerButton, 8, 1).target(620 - 502));
		animationSequence.push(Tween.to(multiPlayerButton, 8, 1).target(440 - 327.5f));

		// combine the animations above with the help button animation
		Timeline parallelAnimations = Timeline.createSequence();

		// add item animations to the animator
		parallelAnimations.push(animationSequence);
		parallelAnimations.push(Tween.to(helpButton, 7, 0.6f).target(1280 - 85));

		// scale buttons up & down
		parallelAnimations.setCallback(new TweenCallback() {
			// Universal Tween Engine callbacks fire on completion by default, so this runs once
			// after the intro and resets both buttons before the pulse starts.
			@Override
			public void onEvent(int pT, BaseTween<?> pTween) {
				// initial scale for buttons
				singlePlayerButton.setScale(1, 1);
				multiPlayerButton.setScale(1, 1);

				// start pulsing
				pulseButtons();
			}
		});

		// start animator
		parallelAnimations.start(game.tweenManager);

	}

	// makes the buttons pulse
	private void pulseButtons() {

		// Four 0.7 second tweens run one after another, the single-player pair first and then the
		// multi-player pair, so one cycle takes 2.8 seconds; repeat(-1, 0) loops it without delay
		// until killAll in show stops it.
		Timeline pulseAnimation1 = Timeline.createSequence();

		pulseAnimation1.push(Tween.to(singlePlayerButton, 3, 0.7f)
				.target(1.07f, 1.07f));
		pulseAnimation1
				.push(Tween.to(singlePlayerButton, 3, 0.7f).target(1, 1));
		pulseAnimation1.push(Tween.to(multiPlayerButton, 3, 0.7f).target(
				1.07f, 1.07f));
		pulseAnimation1
				.push(Tween.to(multiPlayerButton, 3, 0.7f).target(1, 1));

		// repeat forever
		pulseAnimation1.repeat(-1, 0);

		// start animator
		pulseAnimation1.start(game.tweenManager);
	}

	// animate button press
	private void pressButton(final String buttonName) {

		// buttonName picks both the sprite that gets the two 0.2 second tweens and the action in
		// the callback, so both chains must use the same strings. The action waits for the 0.4
		// second sequence, and each tap starts its own sequence and action.
		Timeline buttonAnimation = Timeline.createSequence();

		// button scales up & down
		if (buttonName.equals("share")) {
			buttonAnimation.push(Tween.to(shareButton, 3, 0.2f).target(1.1f, 1.1f));
			buttonAnimation.push(Tween.to(shareButton, 3, 0.2f).target(1, 1));
		}

		else if (buttonName.equals("musicOn")) {
			buttonAnimation.push(Tween.to(musicOnButton, 3, 0.2f).target(1.1f,
					1.1f));
			buttonAnimation
					.push(Tween.to(musicOnButton, 3, 0.2f).target(1, 1));
		} else if (buttonName.equals("musicOff")) {
			buttonAnimation.push(Tween.to(musicOffButton, 3, 0.2f).target(1.1f,
					1.1f));
			buttonAnimation.push(Tween.to(musicOffButton, 3, 0.2f).target(1,
					1));
		}

		else if (buttonName.equals("noAds")) {
			buttonAnimation.push(Tween.to(noAdsButton, 3, 0.2f).target(1.1f,
					1.1f));
			buttonAnimation
					.push(Tween.to(noAdsButton, 3, 0.2f).target(1, 1));
		}

		else if (buttonName.equals("help")) {
			buttonAnimation.push(Tween.to(helpButton, 3, 0.2f).target(1.1f, 1.1f));
			buttonAnimation.push(Tween.to(helpButton, 3, 0.2f).target(1, 1));
		}

		buttonAnimation.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int pT, BaseTween<?> pTween) {
				if (buttonName.equals("share")) {
					game.setFlag(
							"splashScreen_clicked_share_button", true);
					game.onShareRequest();
				} else if (buttonName.equals("musicOn")
						|| buttonName.equals("musicOff")) {
					// Flips the stored status first, then starts or stops music to match the new
					// value: a status of on becomes off, and then stopMusic runs.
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
					
					new HowToPlayScreen(game).showCentered(game.stage);
					
				}
			}
		});

		buttonAnimation.start(game.tweenManager);
	}

	private void animateModeSelect(Sprite modeButton, final String mode) {

		// Two 0.2 second tweens of type 5 run on the tapped button, to 0.4 and back to 1, and the
		// screen change waits for both in the callback.
		Timeline buttonAnimation = Timeline.createSequence();
		buttonAnimation
				.push(Tween.to(modeButton, 5, 0.2f).target(0.4f));
		buttonAnimation.push(Tween.to(modeButton, 5, 0.2f).target(1));

		// vsCpu goes through SettingsScreen first. 2player sets vsCpu to false and switches
		// straight to the game screen held in game.gameScreen.
		buttonAnimation.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int pT, BaseTween<?> pTween) {
				// switch screens
				if (mode.equals("vsCpu")) {
					// single player
					game.gameScreen.vsCpu = true;
					new SettingsScreen(game)
							.showCentered(game.stage);

				} else if (mode.equals("2player")) {
					// two player
					game.gameScreen.vsCpu = false;
					game.trackEvent("playing_game_against",
							"twoPlayer");
					game.setScreen(game.gameScreen);
				}
			}
		});

		// start animation
		buttonAnimation.start(game.tweenManager);
	}
}
