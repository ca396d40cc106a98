package unnamed;

public class GameOverScreen extends BaseScreen
{
   private CheckersScreen game;

   /**
    * text must not be null. "cpu", "player1" and "player2" pick their own winner image. Any other
    * value, "you" included, shows "you1".
    */
   public GameOverScreen( final CheckersScreen game, boolean firstSplash, String text )
   {
      super( game.font20, ls.c );

      this.game = game;

      // The game state is reset as soon as this screen is built, before the player taps rematch.
      game.reset();

      // Only "cpu" and "you" record a flag, for example "cpu_wins_game_on_easy_level_against_cpu".
      // "player1" and "player2" record none.
      if ( text.equals( "cpu" ) )
         game.setFlag( "cpu_wins_game_on_" + game.getDifficulty() + "_level_against_cpu",
            true );

      if ( text.equals( "you" ) )
         game.setFlag( "guest_wins_game_on_" + game.getDifficulty() + "_level_against_cpu",
            true );

      qy board = new qy( game.board.e( "pause-board" ) );

      board.c( 550f, 415f );
      board.a( 360 - board.l() / 2, 640 - board.m() / 2 );
      b( board );

      qy winner = new qy( game.board.e( "winner" ) );

      winner.a( 360 - winner.l() / 2, 790 );
      b( winner );

      qy sunrays = new qy( game.board.e( "sunrays" ) );

      sunrays.a( 360 - sunrays.l() / 2, 510 );
      sunrays.d( sunrays.l() / 2, sunrays.m() / 2);
      sunrays.a( qh.a( -1, qh.a( 30f, 2f ) ) );
      b( sunrays );

      qy splash;

      if ( firstSplash )
         splash = new qy( game.board.e( "splash token" ) );
      else
         splash = new qy( game.board.e( "splash-token-2" ) );

      splash.a( 360 - splash.l() / 2 + 4, 584 );
      b( splash );

      qy winnerName;

      if ( text.equals( "cpu" ) )
         winnerName = new qy( game.board.e( "cpu (3)" ) );
      else if ( text.equals( "player1" ) )
         winnerName = new qy( game.board.e( "player-1" ) );
      else if ( text.equals( "player2" ) )
         winnerName = new qy( game.board.e( "player2" ) );
      else
         winnerName = new qy( game.board.e( "you1" ) );

      winnerName.a( 360 - winnerName.l() / 2 + 4, 508 );
      b( winnerName );

      final qy rematchButton = new qy( game.board.e( "winner-rematch" ) );
      rematchButton.a( 360 - rematchButton.l() / 2 + 5, 405 );
      rematchButton.c( 1 );
      b( rematchButton );

      rematchButton.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
            game.playMoveSound();
            pulse( rematchButton );
         }
      } );
   }

   @Override
   public void a( mk batch, float parentAlpha )
   {
      // The overlay covers the whole 720x1280 area. It is drawn before super.a() so the panel
      // appears above it.
      game.drawOverlay( batch, 0f, 0f, 720f, 1280f );

      super.a( batch, parentAlpha );
   }

   @Override
   public void dismiss()
   {
      super.dismiss();
      game.showInterstitial();
   }

   private void pulse( final qy sprite )
   {
      sprite.a( qh.a( qh.b( 0.9f, 0.9f, 0.15f ),
         qh.b( 1, 1, 0.15f ),
         qh.a( new Runnable()
         {
            @Override
            public void run()
            {
               if ( sprite.D() == game.board.e( "winner-rematch" ) )
               {
                  // The rules are reset before dismiss(), and dismiss() then shows the
                  // interstitial.
                  game.rules.newGame();

                  dismiss();
               }
            }
         } ) ) );
   }
}
