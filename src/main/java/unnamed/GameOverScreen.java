/*
 * Builds the end-of-game panel that names the winner from text and offers a rematch. The
 * constructor calls game.reset() before anything else and records a flag for a win against the CPU
 * at the current difficulty. It then stacks the board, the winner banner, rotating sunrays, a
 * splash token chosen by firstSplash and a winner-name image. Rematch plays the same press pulse
 * as the other screens; when the pulse ends, newGame runs and dismiss() moves on to the
 * interstitial. draw() puts a full-screen overlay beneath the panel.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;



public class GameOverScreen extends BaseScreen
{
   private CheckersScreen game;

   public GameOverScreen( final CheckersScreen game, boolean firstSplash, String text )
   {
      super( game.font20, Color.WHITE );

      this.game = game;

      game.reset();

      // Only "cpu" and "you" record a flag; "player1" and "player2" record nothing. The flag name
      // embeds getDifficulty(), so "easy" gives cpu_wins_game_on_easy_level_against_cpu.
      if ( text.equals( "cpu" ) )
         game.setFlag( "cpu_wins_game_on_" + game.getDifficulty() + "_level_against_cpu",
            true );

      if ( text.equals( "you" ) )
         game.setFlag( "guest_wins_game_on_" + game.getDifficulty() + "_level_against_cpu",
            true );

      Image board = new Image( game.skin.getDrawable( "pause-board" ) );

      board.setSize( 550f, 415f );
      board.setPosition( 360 - board.getWidth() / 2, 640 - board.getHeight() / 2 );
      addActor( board );

      Image winner = new Image( game.skin.getDrawable( "winner" ) );

      winner.setPosition( 360 - winner.getWidth() / 2, 790 );
      addActor( winner );

      Image sunrays = new Image( game.skin.getDrawable( "sunrays" ) );

      sunrays.setPosition( 360 - sunrays.getWidth() / 2, 510 );
      sunrays.setOrigin( sunrays.getWidth() / 2, sunrays.getHeight() / 2);
      // repeat(-1, ...) repeats without end, so the rays turn 30 degrees every 2 seconds for as
      // long as the screen exists. The origin set above makes them spin about their own centre.
      sunrays.addAction( Actions.repeat( -1, Actions.rotateBy( 30f, 2f ) ) );
      addActor( sunrays );

      Image splash;

      if ( firstSplash )
         splash = new Image( game.skin.getDrawable( "splash token" ) );
      else
         splash = new Image( game.skin.getDrawable( "splash-token-2" ) );

      splash.setPosition( 360 - splash.getWidth() / 2 + 4, 584 );
      addActor( splash );

      Image winnerName;

      // Any text other than "cpu", "player1" or "player2" falls through to the you1 image, and
      // "you" is one such value.
      if ( text.equals( "cpu" ) )
         winnerName = new Image( game.skin.getDrawable( "cpu (3)" ) );
      else if ( text.equals( "player1" ) )
         winnerName = new Image( game.skin.getDrawable( "player-1" ) );
      else if ( text.equals( "player2" ) )
         winnerName = new Image( game.skin.getDrawable( "player2" ) );
      else
         winnerName = new Image( game.skin.getDrawable( "you1" ) );

      winnerName.setPosition( 360 - winnerName.getWidth() / 2 + 4, 508 );
      addActor( winnerName );

      final Image rematchButton = new Image( game.skin.getDrawable( "winner-rematch" ) );
      rematchButton.setPosition( 360 - rematchButton.getWidth() / 2 + 5, 405 );
      // Centre origin, so the rematch pulse scales about the middle of the button.
      rematchButton.setOrigin( 1 );
      addActor( rematchButton );

      rematchButton.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            game.playMoveSound();
            pulse( rematchButton );
         }
      } );
   }

   @Override
   public void draw( Batch batch, float parentAlpha )
   {
      // The overlay covers the whole 720x1280 area. It is drawn before super.draw() so the panel
      // appears above it.
      game.drawOverlay( batch, 0f, 0f, 720f, 1280f );

      super.draw( batch, parentAlpha );
   }

   @Override
   public void dismiss()
   {
      // Runs the base dismissal first and then the interstitial. The rematch path reaches the
      // interstitial through this method.
      super.dismiss();
      game.showInterstitial();
   }

   private void pulse( final Image sprite )
   {
      sprite.addAction( Actions.sequence( Actions.scaleTo( 0.9f, 0.9f, 0.15f ),
         Actions.scaleTo( 1, 1, 0.15f ),
         Actions.run( new Runnable()
         {
            @Override
            public void run()
            {
               if ( sprite.getDrawable() == game.skin.getDrawable( "winner-rematch" ) )
               {
                  // The game is reset before dismiss(), and dismiss() then shows the
                  // interstitial.
                  game.gameScreen.newGame();

                  dismiss();
               }
            }
         } ) ) );
   }
}
