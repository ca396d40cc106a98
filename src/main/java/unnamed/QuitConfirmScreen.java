/*
 * A quit dialog laid out like the exit dialog, with the same box, buttons and overlay but a quit
 * image, and its MoreAppsBar near the top at y = 1000. Tapping right shows a promotion for
 * game.promotedApp and then dismisses. Wrong, Back and qualifying outside taps only dismiss.
 * Because dismiss() is overridden, every close may show an interstitial at random.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;



public class QuitConfirmScreen extends BaseScreen {
    private CheckersScreen game;

    public QuitConfirmScreen(final CheckersScreen screen) {
        super(screen.font20,Color.WHITE);
        game = screen;
        final Image box = new Image(screen.skin.getDrawable("box"));
        // The box is centered on (360, 640), so its placement depends only on its own size.
        box.setPosition(BaseScreen.screenWidth/2-box.getWidth()/2,640f-box.getHeight()/2);
        addActor(box);
        Image quit = new Image(screen.skin.getDrawable("quit"));
        quit.setPosition(BaseScreen.screenWidth/2-quit.getWidth()/2,620f);
        addActor(quit);
        final Image right = new Image(screen.skin.getDrawable("right"));
        right.setPosition(220f,470f);
        // Origin 1 is Align.center, so the scale animation pivots on the button's center.
        right.setOrigin(1);
        addActor(right);
        right.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Stopping the event keeps the tap from reaching the dismiss listener on the
                // screen.
                event.stop();
                screen.playMoveSound();
                animateChoice(right);
            }
        });
        final Image wrong = new Image(screen.skin.getDrawable("wrong"));
        wrong.setPosition(400f,470f);
        wrong.setOrigin(1);
        addActor(wrong);
        wrong.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                screen.playMoveSound();
                animateChoice(wrong);
            }
        });
        MoreAppsBar moreApps = new MoreAppsBar(screen,"com.mggames.crossover",true);
        // Placed at y = 1000. The touchDown check keeps the band from 1000 to 1140 open for it.
        moreApps.setPosition(0f,1000f);
        addActor(moreApps);

        addListener(new ActorGestureListener(){
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                // taps on the more-apps bar or inside the box keep the screen open
                if(y>=1000f&&y<=1140f)return;
                // A tap below the buttons (y < 470) or above the box's top dismisses. A tap
                // between those heights does nothing.
                if(y<right.getY()||y>box.getY()+box.getHeight())
                    dismiss();

            }
        });
    }

    @Override
    protected void onBackPressed() {
        super.onBackPressed();
        // No interstitial call here, unlike ExitConfirmScreen, because dismiss() shows it when
        // MathUtils.randomBoolean() holds.
        dismiss();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The full-screen overlay is drawn first, so the dialog appears on top of it.
        game.drawOverlay(batch,0,0,screenWidth,screenHeight);
        super.draw(batch, parentAlpha);
    }

    /**
     * Outside taps, the back key and both choices all close through here, so each close shows the
     * interstitial when MathUtils.randomBoolean() holds.
     */
    @Override
    public void dismiss(){
        super.dismiss();
        if(MathUtils.randomBoolean())
            game.showInterstitial();
    }

    /**
     * Shrinks to 0.9 and back over 0.4 s in total, then acts on the choice, found by comparing
     * drawable references with the skin's lookups.
     */
    private void animateChoice(final Image choice){
        choice.addAction(Actions.sequence(
                Actions.scaleTo(0.9f,0.9f,0.2f),
                Actions.scaleTo(1,1,0.2f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Right shows the promotion first, and the following dismiss() can then
                        // add an interstitial. Wrong only dismisses.
                        if(choice.getDrawable()==game.skin.getDrawable("right")) game.showAppPromo(game.promotedApp);
                        dismiss();
                    }
                })
        ));

    }

}
