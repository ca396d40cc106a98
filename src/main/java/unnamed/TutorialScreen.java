package unnamed;

/**
 * Two-page tutorial. rulesPage and howToPage sit one 720-wide screen apart, and a swipe or Next
 * slides one into view. Skip and Play close the tutorial.
 */
public class TutorialScreen extends BaseScreen
{
   /**
    * This is set only inside slidePage's Runnable, never when a swipe or tap starts.
    */
   private boolean firstPageShown = true;
   private CheckersScreen game;
   private final mt crossoverLogo;
   private final mt blackLineLogo;
   private final rc pageGroup;
   private final rc rulesPage;
   private final rc howToPage;
   private final qy skipButton;
   private final qy nextButton;
   private final qy playButton;

   public TutorialScreen( final CheckersScreen game )
   {
      this.game = game;
      game.showBanner();
      game.font50.a( ls.c );
      // The flag is cleared as soon as the tutorial is built, so a later HowToPlayScreen close
      // goes straight to the interstitial.
      game.setFirstTimeLaunched( false );

      qy board = new qy( game.board.e( "bg" ) );

      board.a( 0, 0 );
      b( board );

      // The logos are kept as fields instead of being added as children because a() draws them
      // after super.a(). That places them over the sliding pages.
      crossoverLogo = new mt( game.board.d( "crossover" ) );

      crossoverLogo.b( 360 - crossoverLogo.g() / 2, 1095 );
      blackLineLogo = new mt( game.board.d( "black-line" ) );

      blackLineLogo.b( 360 - blackLineLogo.g() / 2, 1080 );

      pageGroup = new rc();
      pageGroup.c( 720f, 1280f );

      rulesPage = new rc();
      rulesPage.e( 3 );
      rulesPage.c( 720f, 1280f );
      rulesPage.a( 0, 0 );

      rulesPage.b( game.board.e( "bg" ) );

      rulesPage.d( new qz( "\n\n\n\n\n\n", new qz.a( game.font30, ls.c ) ) );
      rulesPage.S();

      rulesPage.d( new qy( game.board.e( "movement-1" ) ) )
         .a( 500f )
         .b( 500f );

      rulesPage.S();

      rulesPage.d( new qz( "\nCrossOver is played by 2 players. Each player\nbegins the game with 12 colored discs. Each\nplayer places his or her pieces on the 12 dark\nsquares closest to him or her. Silver moves\nfirst. Players then alternate moves.\n\nThe Board consists of 64 squares, alternating\nbetween 32 dark and 32 light squares.\n",
         new qz.a( game.font30, ls.c ) ) );

      rulesPage.S();

      howToPage = new rc();
      howToPage.e( 3 );

      howToPage.c( 720f, 1280f );
      // howToPage starts at x 720, one page-width right of rulesPage at 0.
      howToPage.a( 720f, 0 );

      howToPage.b( game.board.e( "bg" ) );

      howToPage.d( new qz( "\n\n\n\n\n\n", new qz.a( game.font30, ls.c ) ) );
      howToPage.S();

      howToPage.d( new qz( "A player wins game when the opponent cannot\nmake a move.\n",
         new qz.a( game.font30, ls.c ) ) );

      howToPage.S();

      howToPage.d( new qy( game.board.e( "5" ) ) )
         .a( 650f )
         .b( 315f );
      howToPage.S();

      howToPage.d( new qz( "\nMoves are allowed only on dark squares. A\npiece making a capturing move (jump) leaps\nover one of the opponent's pieces, landing in a\nstraight diagonal line on other side.\n\nWhen a piece reaches the furthest row from the\nplayer who controls that piece, it is crowned\nand becomes KING.\n\nKings may move both forward and backward.\n",
         new qz.a( game.font30, ls.c ) ) );

      howToPage.S();

      pageGroup.b( rulesPage );

      pageGroup.b( howToPage );
      b( pageGroup );

      new rc()
      {
         @Override
         public void a( mk batch, float parentAlpha )
         {
            super.a( batch, parentAlpha );
         }
      }.c( 720f, 105f );

      // This is re-evaluated on every frame, so the controls follow isPurchaseReady as it changes.
      // The page dots in a() switch between y 170 and 52 on the same condition.
      rc controlsGroup = new rc()
      {
         @Override
         public void a( mk batch, float parentAlpha )
         {
            super.a( batch, parentAlpha );

            if ( game.isPurchaseReady() )
               c( 120f );
            else
               c( 10f );
         }
      };

      controlsGroup.c( 720f, 105f );

      skipButton = new qy( game.board.e( "skip" ) );
      skipButton.a( 30, 20 );
      skipButton.c( 1 );

      nextButton = new qy( game.board.e( "next" ) );
      nextButton.a( 518, 20 );
      nextButton.c( 1 );

      playButton = new qy( game.board.e( "play" ) );
      // Play shares Next's position (518, 20). Every place that changes one passes the opposite
      // flag to the other, so they always switch as a pair.
      playButton.a( 518, 20 );
      playButton.c( 1 );
      playButton.a( false );

      // Controls
      skipButton.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
            game.playMoveSound();
            pressButton( skipButton );
         }
      } );

      nextButton.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
            game.playMoveSound();
            pageGroup.b( howToPage );

            pressButton( nextButton );
         }
      } );

      playButton.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
            game.playMoveSound();
            pressButton( playButton );
         }
      } );

      // Horizontal swipes switch between the two pages.
      a( new rh()
      {
         @Override
         public void a( qd event, float x, float y, int pointer )
         {
            // Only gestures where |x| is larger than |y| count, and x of 0 is ignored. Positive x
            // goes back to rulesPage and negative x goes on to howToPage. Each direction does
            // nothing when its target is already the current page.
            if ( Math.abs( x ) > Math.abs( y ) )
            {
               if ( x > 0 )
               {
                  if ( !firstPageShown )
                  {
                     pageGroup.b( rulesPage );
                     slidePage( rulesPage, 0f );
                     nextButton.a( true );
                     playButton.a( false );
                  }
               }
               else
               {
                  if ( firstPageShown )
                  {
                     pageGroup.b( howToPage );
                     slidePage( howToPage, 0f );
                     nextButton.a( false );
                     playButton.a( true );
                  }
               }
            }
         }
      } );

      controlsGroup.b( skipButton );
      controlsGroup.b( nextButton );
      controlsGroup.b( playButton );

      b( controlsGroup );
   }

   @Override
   protected void onBackPressed()
   {
      dismiss();
   }

   /**
    * The logos and page dots are drawn after the children so they appear on top.
    */
   @Override
   public void a( mk batch, float parentAlpha )
   {
      super.a( batch, parentAlpha );

      crossoverLogo.a( batch );
      blackLineLogo.a( batch );

      // The shape drawing has to stay between batch.b() and batch.a(). batch.a() must be the last
      // call.
      batch.b();
      // Page indicator dots.
      game.shapeRenderer.a( pa.a.Filled );

      // The dot for the page in view is drawn after shapeRenderer.a(ls.s), and the other dot after
      // a(ls.c). The left dot is at x 345 and the right dot at x 364.
      if ( firstPageShown )
      {
         game.shapeRenderer.a( ls.s );

         if ( game.isPurchaseReady() )
            game.shapeRenderer.a( 345f, 170f, 5f );
         else
            game.shapeRenderer.a( 345f, 52f, 5f );

         game.shapeRenderer.a( ls.c );

         if ( game.isPurchaseReady() )
            game.shapeRenderer.a( 364f, 170f, 5f );
         else
            game.shapeRenderer.a( 364f, 52f, 5f );
      }
      else
      {
         game.shapeRenderer.a( ls.c );

         if ( game.isPurchaseReady() )
            game.shapeRenderer.a( 345f, 170f, 5f );
         else
            game.shapeRenderer.a( 345f, 52f, 5f );

         game.shapeRenderer.a( ls.s );

         if ( game.isPurchaseReady() )
            game.shapeRenderer.a( 364f, 170f, 5f );
         else
            game.shapeRenderer.a( 364f, 52f, 5f );
      }

      game.shapeRenderer.e();
      batch.a();
   }

   @Override
   public void dismiss()
   {
      super.dismiss();

      game.showInterstitial();
   }

   /**
    * Moves the page to x. The shown callers always pass 0. firstPageShown is set from the page
    * that slid in, in the Runnable that follows the move, so a second slide of the same page
    * leaves it as the first one did.
    */
   private void slidePage( final rc page, final float x )
   {
      page.a( qh.a( qh.a( x, 0, 0.2f ), qh.a( new Runnable()
      {
         @Override
         public void run()
         {
            firstPageShown = page == rulesPage;

            if ( !firstPageShown )
            {
               // The page that just left is parked one width off the side it returns from:
               // rulesPage at -720 (left) and howToPage at 720 (right).
               rulesPage.b( -720f );
               pageGroup.c( rulesPage );
            }
            else
            {
               howToPage.b( 720f );
               pageGroup.c( howToPage );
            }
         }
      } ) ) );
   }

   /**
    * The button's action runs in the Runnable after the 0.9 and 1 steps, not on touch. The button
    * is identified by comparing D() with ==, which relies on game.board.e returning the same
    * object for the same name.
    */
   private void pressButton( final qy button )
   {
      button.a( qh.a( qh.b( 0.9f, 0.9f, 0.1f ),
         qh.b( 1, 1, 0.1f ),
         qh.a( new Runnable()
         {
            @Override
            public void run()
            {
               if ( button.D() == game.board.e( "next" ) )
               {
                  nextButton.a( false );
                  playButton.a( true );

                  slidePage( howToPage, 0f );
               }
               else if ( button.D() == game.board.e( "skip" ) ||
                  button.D() == game.board.e( "play" ) )
               {
                  // Skip and Play both close the tutorial. dismiss() also requests the
                  // interstitial before the app promo call.
                  dismiss();
                  game.showAppPromo( game.players );
               }
            }
         } ) ) );
   }
}
