/*
 * A confirm-to-exit dialog drawn over a full-screen overlay. A box, an exit image, right and wrong
 * buttons and a MoreAppsBar sit at fixed coordinates in the 720×1280 screen. Tapping a button
 * plays the move sound and gives it a press animation. Right then calls game.onExit(), and wrong
 * dismisses the dialog and shows an interstitial. Back behaves like wrong. Qualifying taps
 * elsewhere dismiss the dialog without an interstitial.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;



public class ExitConfirmScreen extends BaseScreen {
    private CheckersScreen game;

    public ExitConfirmScreen(final CheckersScreen screen) {
        super(screen.font20,Color.WHITE);
        game = screen;
        final Image box = new Image(screen.skin.getDrawable("box"));
        // Centered horizontally at screenWidth/2 and vertically on y = 640. For example, a 400×300
        // box lands at (160, 490).
        box.setPosition(BaseScreen.screenWidth/2-box.getWidth()/2,640f-box.getHeight()/2);
        addActor(box);
        Image exit = new Image(screen.skin.getDrawable("exit"));
        exit.setPosition(BaseScreen.screenWidth/2-exit.getWidth()/2,620f);
        addActor(exit);
        final Image right = new Image(screen.skin.getDrawable("right"));
        right.setPosition(220f,470f);
        // Origin 1 is Align.center, so the press animation scales about the button's center.
        right.setOrigin(1);
        addActor(right);
        right.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Stopping the event keeps the tap away from the screen's own touchDown listener,
                // which would otherwise dismiss it.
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
        moreApps.setPosition(0f,180f);
        addActor(moreApps);

        // Only vertical position is tested, so taps at any x in a kept band leave the screen open.
        addListener(new ActorGestureListener(){
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                // taps on the more-apps bar or inside the box keep the screen open
                if(y>=180f&&y<=320f)return;
                // Only taps outside the vertical span from right.getY() up to box.getY()+box.getHeight()
                // dismiss. Taps inside that span do nothing.
                if(y<right.getY()||y>box.getY()+box.getHeight())
                    dismiss();

            }
        });
    }

    @Override
    protected void onBackPressed() {
        super.onBackPressed();
        dismiss();
        game.showInterstitial();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The overlay covers the whole screen and is drawn under the window and its children.
        game.drawOverlay(batch,0,0,screenWidth,screenHeight);
        super.draw(batch, parentAlpha);
    }

    /**
     * The button shrinks to 0.9 over 0.2 s and returns to 1 over 0.2 s before the choice acts. The
     * choice is identified by comparing its drawable by reference with the skin's "right" and
     * "wrong" drawables.
     */
    private void animateChoice(final Image choice){
        choice.addAction(Actions.sequence(
                Actions.scaleTo(0.9f,0.9f,0.2f),
                Actions.scaleTo(1,1,0.2f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if(choice.getDrawable()==game.skin.getDrawable("right"))
                            game.onExit();
                        else if(choice.getDrawable()==game.skin.getDrawable("wrong")){
                            dismiss();
                            game.showInterstitial();
                        }
                    }
                })
        ));

    }

}
