package unnamed;

/**
 * Settings panel centred on the 720x1280 screen. Holds the side choice, difficulty, sound, music
 * and undo toggles, plus rate-us and play. A touch outside the box closes it.
 */
public class SettingsScreen extends BaseScreen
{
   private CheckersScreen game;
   private final mt onToken;
   private final mt musicToggle;
   private final mt undoToggle;

   public SettingsScreen( final CheckersScreen game )
   {
      this.game = game;

      qy settingBox = new qy( game.board.e( "setting-box" ) );

      // 360 and 640 are half of 720 and 1280, so the box is centred on both axes.
      settingBox.a( 360 - settingBox.l() / 2, 640 - settingBox.m() / 2 );
      b( settingBox );

      qy whiteToken = new qy( game.board.e( "white-token" ) );

      whiteToken.a( 162, 730 );
      b( whiteToken );

      qy blackToken = new qy( game.board.e( "black-token" ) );

      blackToken.a( 347, 730 );
      b( blackToken );

      final qy tick = new qy( game.board.e( "tickk" ) );

      // Each tick x is its token's x plus 78: 162 + 78 = 240 for white and 347 + 78 = 425 for
      // black. The tick y of 725 is 5 below the tokens' 730.
      if ( game.isPlayAsBlack() )
      {
         tick.a( 425, 725 );
      }
      else
      {
         tick.a( 240, 725 );
      }

      b( tick );

      whiteToken.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();

            // The handler acts only when the choice changes, so tapping the side already chosen
            // plays no sound.
            if ( game.isPlayAsBlack() )
            {
               game.playMoveSound();
               game.setPlayAsBlack( false );
               tick.a( 240, 725 );
            }
         }
      } );

      blackToken.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();

            if ( !game.isPlayAsBlack() )
            {
               game.playMoveSound();
               game.setPlayAsBlack( true );
               tick.a( 425, 725 );
            }
         }
      } );

      qy easy = new qy( game.board.e( "easy" ) );

      easy.a( 250, 650 );
      b( easy );

      qy medium = new qy( game.board.e( "medium" ) );

      medium.a( 250, 580 );
      b( medium );

      qy hard = new qy( game.board.e( "hard" ) );

      hard.a( 250, 510 );
      b( hard );

      qy expert = new qy( game.board.e( "expert" ) );

      expert.a( 250, 440 );
      b( expert );

      final qy difficultyTick = new qy( game.board.e( "tickk" ) );

      // Each difficulty tick y is its row's y minus 4: 650 becomes 646, 580 becomes 576, 510
      // becomes 506 and 440 becomes 436. All ticks share x 380.
      difficultyTick.c( 48f, 44f );

      // getDifficulty() must not return null, because equals is called on it. Any value other than
      // easy, medium or hard puts the tick on the expert row.
      if ( game.getDifficulty().equals( "easy" ) )
      {
         difficultyTick.a( 380, 646 );
      }
      else if ( game.getDifficulty().equals( "medium" ) )
      {
         difficultyTick.a( 380, 576 );
      }
      else if ( game.getDifficulty().equals( "hard" ) )
      {
         difficultyTick.a( 380, 506 );
      }
      else
      {
         difficultyTick.a( 380, 436 );
      }

      b( difficultyTick );

      easy.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
            if ( !game.getDifficulty().equals( "easy" ) )
            {
               game.playMoveSound();
               game.setDifficulty( "easy" );
               difficultyTick.a( 380, 646 );
            }
         }
      } );

      medium.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
            if ( !game.getDifficulty().equals( "medium" ) )
            {
               game.playMoveSound();
               game.setDifficulty( "medium" );
               difficultyTick.a( 380, 576 );
            }
         }
      } );

      hard.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
            if ( !game.getDifficulty().equals( "hard" ) )
            {
               game.playMoveSound();
               game.setDifficulty( "hard" );
               difficultyTick.a( 380, 506 );
            }
         }
      } );

      expert.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
            if ( !game.getDifficulty().equals( "expert" ) )
            {
               game.playMoveSound();
               game.setDifficulty( "expert" );
               difficultyTick.a( 380, 436 );
            }
         }
      } );

      qy rateUs = new qy( game.board.e( "rate-us2" ) );

      rateUs.a( 530, 780 );
      b( rateUs );

      rateUs.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();

            game.playMoveSound();
            SettingsScreen.this.dismiss();
            game.onRateRequest();

            game.setFlag( "from_settings_clicked_on_rateUs", true );
         }
      } );

      qy volume = new qy( game.board.e( "volume-2" ) );

      volume.a( 530, 720 );
      b( volume );

      volume.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();

            game.playMoveSound();
            game.setSoundStatus( !game.isSoundStatus() );
         }
      } );

      // The three "off2" overlays are drawn in a() only while their status is off, on top of the
      // matching icon.
      onToken = new mt( game.board.d( "off2" ) );

      onToken.b( 525, 713 );

      qy music = new qy( game.board.e( "music-2" ) );

      music.a( 530, 656 );
      b( music );

      music.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();

            game.playMoveSound();
            game.setMusicStatus( !game.isMusicStatus() );

            if ( game.isMusicStatus() )
               game.playMusic();
            else
               game.stopMusic();
         }
      } );

      musicToggle = new mt( game.board.d( "off2" ) );

      musicToggle.b( 524, 650 );

      qy undo = new qy( game.board.e( "undo-2" ) );

      undo.a( 528, 592 );
      b( undo );

      undo.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
            game.playMoveSound();
            game.setUndoStatus( !game.isUndoStatus() );
         }
      } );

      undoToggle = new mt( game.board.d( "off2" ) );

      undoToggle.b( 523, 586 );

      qy playButton = new qy( game.board.e( "play-button-2" ) );

      playButton.a( 430, 350 );
      playButton.c( 1 );
      b( playButton );

      playButton.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
            game.playMoveSound();

            // The flag name embeds the difficulty, for example
            // "playing_game_against_cpu_with_hard_level".
            game.setFlag( "playing_game_against_cpu_with_" + game.getDifficulty() +
               "_level", true );

            game.setScreen( game.rules );

            SettingsScreen.this.dismiss();
         }
      } );

      playButton.e( 1f, 1f );

      pulseForever( playButton );

      // Dismiss when touched outside the settings box.
      a( new rh()
      {
         @Override
         public void b( qd event, float x, float y, int pointer, int button )
         {
            event.a();

            // The bottom bound uses playButton's y instead of the box's own bottom edge. Touches
            // down to the play button therefore count as inside.
            if ( x < settingBox.j() || x > settingBox.j() + settingBox.l()
               || y < playButton.k() || y > settingBox.k() + settingBox.m() )
               SettingsScreen.this.dismiss();
         }
      } );
   }

   @Override
   protected void onBackPressed()
   {
      super.onBackPressed();
      dismiss();
   }

   @Override
   public void a( mk batch, float parentAlpha )
   {
      super.a( batch, parentAlpha );

      if ( !game.isSoundStatus() )
      {
         onToken.a( batch );
      }

      if ( !game.isMusicStatus() )
      {
         musicToggle.a( batch );
      }

      if ( !game.isUndoStatus() )
      {
         undoToggle.a( batch );
      }
   }

   private void pulseForever( final qy sprite )
   {
      // Alternates between 1.15 and 1 with 0.8 per step. Nothing shown ever stops it.
      sprite.a( qh.b( qh.a( qh.b( 1.15f, 1.15f, 0.8f ),
         qh.b( 1, 1, 0.8f ) ) ) );
   }
}
