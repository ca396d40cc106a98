package unnamed;

/**
 * Quit prompt laid out like ExitConfirmScreen, with the more-apps bar near the top. Every way of
 * closing it goes through the dismiss() override.
 */
public class QuitConfirmScreen extends BaseScreen {
    private CheckersScreen game;

    public QuitConfirmScreen(final CheckersScreen screen) {
        super(screen.font20,Color.c);
        game = screen;
        final Image box = new Image(screen.board.e("box"));
        box.a(BaseScreen.screenWidth/2-box.l()/2,640f-box.m()/2);
        b(box);
        Image quit = new Image(screen.board.e("quit"));
        quit.a(BaseScreen.screenWidth/2-quit.l()/2,620f);
        b(quit);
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
        // Keep this in step with the 1000 to 1140 band that the tap listener below skips.
        moreApps.a(0f,1000f);
        b(moreApps);

        a(new ActorGestureListener(){
            @Override
            public void a(InputEvent event, float x, float y, int pointer, int button) {
                event.a();
                // taps on the more-apps bar or inside the box keep the screen open
                if(y>=1000f&&y<=1140f)return;
                if(y<right.k()||y>box.k()+box.m())
                    dismiss();

            }
        });
    }

    @Override
    protected void onBackPressed() {
        super.onBackPressed();
        // No interstitial call here, unlike ExitConfirmScreen, because dismiss() shows it when
        // pl.a() holds.
        dismiss();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        game.drawOverlay(batch,0,0,screenWidth,screenHeight);
        super.draw(batch, parentAlpha);
    }

    /**
     * Outside taps, the back key and both choices all close through here, so each close shows the
     * interstitial when pl.a() holds.
     */
    @Override
    public void dismiss(){
        super.dismiss();
        if(pl.a())
            game.showInterstitial();
    }

    /**
     * Takes 0.4s in total, then runs the choice. Drawables are compared by identity.
     */
    private void animateChoice(final Image choice){
        choice.a(Actions.a(
                Actions.b(0.9f,0.9f,0.2f),
                Actions.b(1,1,0.2f),
                Actions.a(new Runnable() {
                    @Override
                    public void run() {
                        // Both choices dismiss, but "right" shows the app promo first.
                        if(choice.D()==game.board.e("right")) game.showAppPromo(game.players);
                        dismiss();
                    }
                })
        ));

    }

}
