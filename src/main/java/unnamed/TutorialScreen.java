/*
 * Runs a two-page tutorial that ends in dismissal and an app promo. rulesPage starts at x 0 and
 * howToPage at x 720. Next or a left fling slides howToPage to x 0 over 0.2 seconds, and a right
 * fling slides rulesPage back. When a slide ends, the other page is parked off screen and removed
 * from pageGroup, and firstPageShown records which page is in view. Skip and Play both dismiss,
 * which shows the interstitial, then call showAppPromo. draw() adds the logos above the pages,
 * plus two page dots whose height follows isPurchaseReady.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;



public class TutorialScreen extends BaseScreen
{
   /**
    * This is set only inside slidePage's Runnable, never when a swipe or tap starts.
    */
   private boolean firstPageShown = true;
   private CheckersScreen game;
   private final Sprite crossoverLogo;
   private final Sprite blackLineLogo;
   private final Table pageGroup;
   private final Table rulesPage;
   private final Table howToPage;
   private final Image skipButton;
   private final Image nextButton;
   private final Image playButton;

   public TutorialScreen( final CheckersScreen game )
   {
      this.game = game;
      game.showBanner();
      game.font50.setColor( Color.WHITE );
      // Building this screen clears the first-launch flag, even if the tutorial is closed at once.
      game.setFirstTimeLaunched( false );

      Image board = new Image( game.skin.getDrawable( "bg" ) );

      board.setPosition( 0, 0 );
      addActor( board );

      // The logos are kept as fields instead of being added as children because draw() draws them
      // after super.draw(). That places them over the sliding pages.
      crossoverLogo = new Sprite( game.skin.getSprite( "crossover" ) );

      crossoverLogo.setPosition( 360 - crossoverLogo.getWidth() / 2, 1095 );
      blackLineLogo = new Sprite( game.skin.getSprite( "black-line" ) );

      blackLineLogo.setPosition( 360 - blackLineLogo.getWidth() / 2, 1080 );

      pageGroup = new Table();
      pageGroup.setSize( 720f, 1280f );

      rulesPage = new Table();
      rulesPage.align( 3 );
      rulesPage.setSize( 720f, 1280f );
      rulesPage.setPosition( 0, 0 );

      rulesPage.background( game.skin.getDrawable( "bg" ) );

      // The six blank lines push the page content down below the logos, which draw() paints over
      // the pages.
      rulesPage.add( new Label( "\n\n\n\n\n\n", new LabelStyle( game.font30, Color.WHITE ) ) );
      rulesPage.row();

      rulesPage.add( new Image( game.skin.getDrawable( "movement-1" ) ) )
         .width( 500f )
         .height( 500f );

      rulesPage.row();

      rulesPage.add( new Label( "\nCrossOver is played by 2 players. Each player\nbegins the game with 12 colored discs. Each\nplayer places his or her pieces on the 12 dark\nsquares closest to him or her. Silver moves\nfirst. Players then alternate moves.\n\nThe Board consists of 64 squares, alternating\nbetween 32 dark and 32 light squares.\n",
         new LabelStyle( game.font30, Color.WHITE ) ) );

      rulesPage.row();

      howToPage = new Table();
      howToPage.align( 3 );

      howToPage.setSize( 720f, 1280f );
      // Starts one full width to the right, entirely outside the 720-wide view, ready to slide in
      // to x 0.
      howToPage.setPosition( 720f, 0 );

      howToPage.background( game.skin.getDrawable( "bg" ) );

      howToPage.add( new Label( "\n\n\n\n\n\n", new LabelStyle( game.font30, Color.WHITE ) ) );
      howToPage.row();

      howToPage.add( new Label( "A player wins game when the opponent cannot\nmake a move.\n",
         new LabelStyle( game.font30, Color.WHITE ) ) );

      howToPage.row();

      howToPage.add( new Image( game.skin.getDrawable( "5" ) ) )
         .width( 650f )
         .height( 315f );
      howToPage.row();

      howToPage.add( new Label( "\nMoves are allowed only on dark squares. A\npiece making a capturing move (jump) leaps\nover one of the opponent's pieces, landing in a\nstraight diagonal line on other side.\n\nWhen a piece reaches the furthest row from the\nplayer who controls that piece, it is crowned\nand becomes KING.\n\nKings may move both forward and backward.\n",
         new LabelStyle( game.font30, Color.WHITE ) ) );

      howToPage.row();

      pageGroup.addActor( rulesPage );

      pageGroup.addActor( howToPage );
      addActor( pageGroup );

      new Table()
      {
         @Override
         public void draw( Batch batch, float parentAlpha )
         {
            super.draw( batch, parentAlpha );
         }
      }.setSize( 720f, 105f );

      // This is re-evaluated on every frame, so the controls follow isPurchaseReady as it changes.
      // The page dots in draw() switch between y 170 and 52 on the same condition.
      Table controlsGroup = new Table()
      {
         @Override
         public void draw( Batch batch, float parentAlpha )
         {
            super.draw( batch, parentAlpha );

            if ( game.isPurchaseReady() )
               setY( 120f );
            else
               setY( 10f );
         }
      };

      controlsGroup.setSize( 720f, 105f );

      skipButton = new Image( game.skin.getDrawable( "skip" ) );
      // Skip sits at the left edge, while Next and Play share x 518 and only one of them is
      // visible at a time.
      skipButton.setPosition( 30, 20 );
      skipButton.setOrigin( 1 );

      nextButton = new Image( game.skin.getDrawable( "next" ) );
      nextButton.setPosition( 518, 20 );
      nextButton.setOrigin( 1 );

      playButton = new Image( game.skin.getDrawable( "play" ) );
      playButton.setPosition( 518, 20 );
      playButton.setOrigin( 1 );
      playButton.setVisible( false );

      // Controls
      skipButton.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            game.playMoveSound();
            pressButton( skipButton );
         }
      } );

      nextButton.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            game.playMoveSound();
            // Re-adding moves howToPage to the end of pageGroup's children, so it draws over
            // rulesPage as it slides in. It also restores the page after an earlier slide removed
            // it.
            pageGroup.addActor( howToPage );

            pressButton( nextButton );
         }
      } );

      playButton.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            game.playMoveSound();
            pressButton( playButton );
         }
      } );

      // Horizontal swipes switch between the two pages.
      addListener( new ActorGestureListener()
      {
         @Override
         public void fling( InputEvent event, float x, float y, int pointer )
         {
            // Here x and y are fling velocities, so only mostly horizontal flings count. A
            // positive x (swipe right) brings back the rules page and a negative x brings in the
            // how-to page, each only from the other page.
            if ( Math.abs( x ) > Math.abs( y ) )
            {
               if ( x > 0 )
               {
                  // Because firstPageShown changes only when a slide ends, any fling during the
                  // 0.2-second slide is judged by the page that was showing when the slide began.
                  if ( !firstPageShown )
                  {
                     // Re-added first, because the previous slide removed it, and so that it draws
                     // on top while it moves.
                     pageGroup.addActor( rulesPage );
                     slidePage( rulesPage, 0f );
                     nextButton.setVisible( true );
                     playButton.setVisible( false );
                  }
               }
               else
               {
                  if ( firstPageShown )
                  {
                     pageGroup.addActor( howToPage );
                     slidePage( howToPage, 0f );
                     nextButton.setVisible( false );
                     playButton.setVisible( true );
                  }
               }
            }
         }
      } );

      controlsGroup.addActor( skipButton );
      controlsGroup.addActor( nextButton );
      controlsGroup.addActor( playButton );

      addActor( controlsGroup );
   }

   @Override
   protected void onBackPressed()
   {
      dismiss();
   }

   @Override
   public void draw( Batch batch, float parentAlpha )
   {
      // super.draw() comes first, so the pages and controls lie under the logos and the dots.
      super.draw( batch, parentAlpha );

      crossoverLogo.draw( batch );
      blackLineLogo.draw( batch );

      // The shape drawing has to stay between batch.end() and batch.begin(). batch.begin() must be the last
      // call.
      batch.end();
      // Page indicator dots.
      game.shapeRenderer.begin( ShapeType.Filled );

      // The dot for the page in view is drawn after shapeRenderer.setColor(Color.YELLOW), and the other dot
      // after setColor(Color.WHITE). The left dot is at x 345 and the right dot at x 364.
      if ( firstPageShown )
      {
         game.shapeRenderer.setColor( Color.YELLOW );

         // The dots sit 50 above the raised controls (120 to 170) and 42 above the lowered ones
         // (10 to 52).
         if ( game.isPurchaseReady() )
            game.shapeRenderer.circle( 345f, 170f, 5f );
         else
            game.shapeRenderer.circle( 345f, 52f, 5f );

         game.shapeRenderer.setColor( Color.WHITE );

         if ( game.isPurchaseReady() )
            game.shapeRenderer.circle( 364f, 170f, 5f );
         else
            game.shapeRenderer.circle( 364f, 52f, 5f );
      }
      else
      {
         game.shapeRenderer.setColor( Color.WHITE );

         if ( game.isPurchaseReady() )
            game.shapeRenderer.circle( 345f, 170f, 5f );
         else
            game.shapeRenderer.circle( 345f, 52f, 5f );

         game.shapeRenderer.setColor( Color.YELLOW );

         if ( game.isPurchaseReady() )
            game.shapeRenderer.circle( 364f, 170f, 5f );
         else
            game.shapeRenderer.circle( 364f, 52f, 5f );
      }

      game.shapeRenderer.end();
      batch.begin();
   }

   @Override
   public void dismiss()
   {
      super.dismiss();

      // Every dismissal, whether from back, Skip or Play, shows the interstitial after the base
      // dismissal.
      game.showInterstitial();
   }

   /**
    * Moves the page to x. The shown callers always pass 0. firstPageShown is set from the page
    * that slid in, in the Runnable that follows the move, so a second slide of the same page
    * leaves it as the first one did.
    */
   private void slidePage( final Table page, final float x )
   {
      page.addAction( Actions.sequence( Actions.moveTo( x, 0, 0.2f ), Actions.run( new Runnable()
      {
         @Override
         public void run()
         {
            firstPageShown = page == rulesPage;

            if ( !firstPageShown )
            {
               // The page moving out is parked one width off to its own side, -720 for rules and
               // 720 for how-to. The next slide to 0 starts from there, so rules enters from the
               // left and how-to from the right.
               rulesPage.setX( -720f );
               pageGroup.removeActor( rulesPage );
            }
            else
            {
               howToPage.setX( 720f );
               pageGroup.removeActor( howToPage );
            }
         }
      } ) ) );
   }

   /**
    * The button's action runs in the Runnable after the 0.9 and 1 steps, not on touch. The button
    * is identified by comparing getDrawable() with ==, which relies on game.skin.getDrawable returning the same
    * object for the same name.
    */
   private void pressButton( final Image button )
   {
      // The run step fires 0.2 seconds after the click: 0.1 s down to 0.9 and 0.1 s back.
      button.addAction( Actions.sequence( Actions.scaleTo( 0.9f, 0.9f, 0.1f ),
         Actions.scaleTo( 1, 1, 0.1f ),
         Actions.run( new Runnable()
         {
            @Override
            public void run()
            {
               // Next hides itself and shows Play in the same spot, then slides howToPage in. The
               // Next click has already re-added howToPage to pageGroup.
               if ( button.getDrawable() == game.skin.getDrawable( "next" ) )
               {
                  nextButton.setVisible( false );
                  playButton.setVisible( true );

                  slidePage( howToPage, 0f );
               }
               else if ( button.getDrawable() == game.skin.getDrawable( "skip" ) ||
                  button.getDrawable() == game.skin.getDrawable( "play" ) )
               {
                  dismiss();
                  game.showAppPromo( game.promotedApp );
               }
            }
         } ) ) );
   }
}
