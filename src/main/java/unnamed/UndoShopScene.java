/*
 * Shows a shop overlay for buying undos, laid out on a 720x1280 virtual screen centred at x 360.
 * Each offer image (20, 50, 250) plays a sound, passes its amount to the game and records a flag.
 * A rewarded video, shown only when an ad is available, adds 5 undos and opens a congratulations
 * screen when it completes. The back key and any outcome of the video close the scene.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;



public class UndoShopScene extends BaseScreen {
    private CheckersScreen game;

    public UndoShopScene(final CheckersScreen game) {
        this.game = game;
        // The pause board is centred on the screen at (360, 640), and the other images are placed
        // on it from top to bottom.
        Image pause = new Image(game.skin.getRegion("pause-board"));
        pause.setPosition(360 - pause.getWidth() / 2, 640 - pause.getHeight() / 2);
        this.addActor(pause);

        Image gold_banner = new Image(game.skin.getRegion("store"));
        gold_banner.setPosition(360 - gold_banner.getWidth() / 2, 845);
        this.addActor(gold_banner);

        Image validate20 = new Image(game.skin.getRegion("20"));
        validate20.setPosition(360 - validate20.getWidth() / 2, 690);
        this.addActor(validate20);

        validate20.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.cancel();
                game.playMoveSound();
                game.setScreenOrientation(20);
                game.setFlag("buy_20_undo_clicked", true);
            }
        });

        Image validate50 = new Image(game.skin.getRegion("50"));
        validate50.setPosition(360 - validate50.getWidth() / 2, 560);
        this.addActor(validate50);
        validate50.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.cancel();
                game.playMoveSound();
                game.setScreenOrientation(50);
                game.setFlag("buy_50_undo_clicked", true);
            }
        });

        Image validate250 = new Image(game.skin.getRegion("250"));
        validate250.setPosition(360 - validate250.getWidth() / 2, 435);
        this.addActor(validate250);
        validate250.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.cancel();
                game.playMoveSound();
                game.setScreenOrientation(250);
                game.setFlag("buy_250_undo_clicked", true);
            }
        });

        Image watchVideo = new Image(game.skin.getRegion("watch-video"));
        watchVideo.setPosition(360 - watchVideo.getWidth() / 2, 180);
        // Availability is checked when the scene is built and again when clicked, since the ad
        // state can change while the scene is open.
        if (game.isAdAvailable(true))
            this.addActor(watchVideo);
        watchVideo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.cancel();
                game.playMoveSound();
                if (game.isAdAvailable(true)) {
                    game.showAd(true, new RewardCallback() {
                        @Override
                        public void onRewardClosed() {

                        }

                        @Override
                        public void onRewardResult(boolean failed) {
                            // Only a completed video grants the reward: the undo count goes up by
                            // 5 before the scene is dismissed and the congratulations screen is
                            // shown on the game's stage.
                            if (!failed) {
                                game.setFlag("watched_full_video_to_get_5undo", true);
                                game.setUndoCount(game.getUndoCount() + 5);
                                UndoShopScene.this.dismiss();
                                new CongratsScreen(game).showCentered(game.stage);
                            } else {
                                UndoShopScene.this.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onBackPressed() {
        super.onBackPressed();
        this.dismiss();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The overlay covers the whole 720x1280 area and is drawn before the children, so it sits
        // behind the shop images.
        game.drawOverlay(batch, 0f, 0f, 720f, 1280f);
        super.draw(batch, parentAlpha);
    }
}
