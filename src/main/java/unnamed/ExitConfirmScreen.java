package unnamed;

/**
 * Full-screen exit prompt. The "right" choice calls game.onExit(). The "wrong" choice, like the
 * back key, closes the prompt and then shows an interstitial.
 */
public class ExitConfirmScreen extends BaseScreen {
    private CheckersScreen game;

    public ExitConfirmScreen(final CheckersScreen screen) {
        super(screen.font20,Color.c);
        game = screen;
        final Image box = new Image(screen.board.e("box"));
        // Centres the box horizontally and puts its middle at y 640, half the 1280 screen height.
        // For example, a 400-high box lands at y 440.
        box.a(BaseScreen.screenWidth/2-box.l()/2,640f-box.m()/2);
        b(box);
        Image exit = new Image(screen.board.e("exit"));
        exit.a(BaseScreen.screenWidth/2-exit.l()/2,620f);
        b(exit);
        final Image right = new Image(screen.board.e("right"));
        right.a(220f,470f);
        right.c(1);
        b(right);
        right.a(new ClickListener(){
            @Override
            public void b(InputEvent event, float x, float y) {
                event.a();
                screen.playMoveSound();
                animateChoice(right);
            }
        });
        final Image wrong = new Image(screen.board.e("wrong"));
        wrong.a(400f,470f);
        wrong.c(1);
        b(wrong);
        wrong.a(new ClickListener(){
            @Override
            public void b(InputEvent event, float x, float y) {
                event.a();
                screen.playMoveSound();
                animateChoice(wrong);
            }
        });
        MoreAppsBar moreApps = new MoreAppsBar(screen,"com.mggames.crossover",true);
        // Keep this in step with the 180 to 320 band that the tap listener below skips.
        moreApps.a(0f,180f);
        b(moreApps);

        a(new ActorGestureListener(){
            @Override
            public void a(InputEvent event, float x, float y, int pointer, int button) {
                event.a();
                // taps on the more-apps bar or inside the box keep the screen open
                if(y>=180f&&y<=320f)return;
                // Only taps outside the vertical span from right.k() up to box.k()+box.m()
                // dismiss. Taps inside that span do nothing.
                if(y<right.k()||y>box.k()+box.m())
                    dismiss();

            }
        });
    }

    @Override
    protected void onBackPressed() {
        super.onBackPressed();
        dismiss();
        // dismiss() comes before showInterstitial(), the same order as the "wrong" choice.
        game.showInterstitial();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        game.drawOverlay(batch,0,0,screenWidth,screenHeight);
        super.draw(batch, parentAlpha);
    }

    /**
     * Shrinks to 0.9 and back over 0.2s each, so the choice acts 0.4s after the tap. The drawables
     * are compared with ==, which matches only if board.e returns the same object for the same
     * name.
     */
    private void animateChoice(final Image choice){
        choice.a(Actions.a(
                Actions.b(0.9f,0.9f,0.2f),
                Actions.b(1,1,0.2f),
                Actions.a(new Runnable() {
                    @Override
                    public void run() {
                        if(choice.D()==game.board.e("right"))
                            game.onExit();
                        else if(choice.D()==game.board.e("wrong")){
                            dismiss();
                            game.showInterstitial();
                        }
                    }
                })
        ));

    }

}
