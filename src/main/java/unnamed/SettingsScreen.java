/*
 * Builds the settings panel for colour, difficulty, sound, music and undo, plus rate and play
 * buttons. Each control writes straight through game's setters when clicked, and the panel keeps
 * no copy of these values. The colour and difficulty ticks are moved to match game, and draw()
 * paints an off2 sprite over each of sound, music and undo while that option is off. A touch-up
 * outside the box, the back key, rate or play dismisses the panel.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;



public class SettingsScreen extends BaseScreen
{
   private CheckersScreen game;
   private final Sprite onToken;
   private final Sprite musicToggle;
   private final Sprite undoToggle;

   public SettingsScreen( final CheckersScreen game )
   {
      this.game = game;

      Image settingBox = new Image( game.skin.getDrawable( "setting-box" ) );

      settingBox.setPosition( 360 - settingBox.getWidth() / 2, 640 - settingBox.getHeight() / 2 );
      addActor( settingBox );

      Image whiteToken = new Image( game.skin.getDrawable( "white-token" ) );

      whiteToken.setPosition( 162, 730 );
      addActor( whiteToken );

      Image blackToken = new Image( game.skin.getDrawable( "black-token" ) );

      blackToken.setPosition( 347, 730 );
      addActor( blackToken );

      final Image tick = new Image( game.skin.getDrawable( "tickk" ) );

      // The tick goes beside whichever token matches isPlayAsBlack(). It sits at x 425 for the
      // black token at 347 and at x 240 for the white token at 162, which is 78 to the right of
      // the token either way.
      if ( game.isPlayAsBlack() )
      {
         tick.setPosition( 425, 725 );
      }
      else
      {
         tick.setPosition( 240, 725 );
      }

      addActor( tick );

      whiteToken.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();

            // Acts only when the choice changes, so clicking the colour already selected plays no
            // sound and moves nothing.
            if ( game.isPlayAsBlack() )
            {
               game.playMoveSound();
               game.setPlayAsBlack( false );
               tick.setPosition( 240, 725 );
            }
         }
      } );

      blackToken.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();

            if ( !game.isPlayAsBlack() )
            {
               game.playMoveSound();
               game.setPlayAsBlack( true );
               tick.setPosition( 425, 725 );
            }
         }
      } );

      Image easy = new Image( game.skin.getDrawable( "easy" ) );

      easy.setPosition( 250, 650 );
      addActor( easy );

      Image medium = new Image( game.skin.getDrawable( "medium" ) );

      medium.setPosition( 250, 580 );
      addActor( medium );

      Image hard = new Image( game.skin.getDrawable( "hard" ) );

      hard.setPosition( 250, 510 );
      addActor( hard );

      Image expert = new Image( game.skin.getDrawable( "expert" ) );

      expert.setPosition( 250, 440 );
      addActor( expert );

      final Image difficultyTick = new Image( game.skin.getDrawable( "tickk" ) );

      // Resized to 48x44 for the difficulty rows, while the colour tick keeps its own size.
      difficultyTick.setSize( 48f, 44f );

      // Each tick y is 4 below its row's image, so easy at 650 gives 646 and expert at 440 gives
      // 436. Any difficulty string other than easy, medium or hard lands on the expert row.
      if ( game.getDifficulty().equals( "easy" ) )
      {
         difficultyTick.setPosition( 380, 646 );
      }
      else if ( game.getDifficulty().equals( "medium" ) )
      {
         difficultyTick.setPosition( 380, 576 );
      }
      else if ( game.getDifficulty().equals( "hard" ) )
      {
         difficultyTick.setPosition( 380, 506 );
      }
      else
      {
         difficultyTick.setPosition( 380, 436 );
      }

      addActor( difficultyTick );

      easy.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            // Same guard as the colour tokens: clicking the current level again does nothing.
            if ( !game.getDifficulty().equals( "easy" ) )
            {
               game.playMoveSound();
               game.setDifficulty( "easy" );
               difficultyTick.setPosition( 380, 646 );
            }
         }
      } );

      medium.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            if ( !game.getDifficulty().equals( "medium" ) )
            {
               game.playMoveSound();
               game.setDifficulty( "medium" );
               difficultyTick.setPosition( 380, 576 );
            }
         }
      } );

      hard.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            if ( !game.getDifficulty().equals( "hard" ) )
            {
               game.playMoveSound();
               game.setDifficulty( "hard" );
               difficultyTick.setPosition( 380, 506 );
            }
         }
      } );

      expert.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            if ( !game.getDifficulty().equals( "expert" ) )
            {
               game.playMoveSound();
               game.setDifficulty( "expert" );
               difficultyTick.setPosition( 380, 436 );
            }
         }
      } );

      Image rateUs = new Image( game.skin.getDrawable( "rate-us2" ) );

      rateUs.setPosition( 530, 780 );
      addActor( rateUs );

      rateUs.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();

            game.playMoveSound();
            SettingsScreen.this.dismiss();
            game.onRateRequest();

            game.setFlag( "from_settings_clicked_on_rateUs", true );
         }
      } );

      Image volume = new Image( game.skin.getDrawable( "volume-2" ) );

      volume.setPosition( 530, 720 );
      addActor( volume );

      volume.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();

            game.playMoveSound();
            // Only flips the stored status; draw() reads it each frame and shows or hides the off2
            // overlay, so no sprite is touched here.
            game.setSoundStatus( !game.isSoundStatus() );
         }
      } );

      // The three "off2" overlays are drawn in draw() only while their status is off, on top of the
      // matching icon.
      onToken = new Sprite( game.skin.getSprite( "off2" ) );

      // Each overlay sits a few pixels left of and below its icon: volume 530,720 gives 525,713,
      // music 530,656 gives 524,650 and undo 528,592 gives 523,586.
      onToken.setPosition( 525, 713 );

      Image music = new Image( game.skin.getDrawable( "music-2" ) );

      music.setPosition( 530, 656 );
      addActor( music );

      music.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();

            game.playMoveSound();
            game.setMusicStatus( !game.isMusicStatus() );

            // The status is read back after the toggle, so the music starts or stops to match the
            // value just stored.
            if ( game.isMusicStatus() )
               game.playMusic();
            else
               game.stopMusic();
         }
      } );

      musicToggle = new Sprite( game.skin.getSprite( "off2" ) );

      musicToggle.setPosition( 524, 650 );

      Image undo = new Image( game.skin.getDrawable( "undo-2" ) );

      undo.setPosition( 528, 592 );
      addActor( undo );

      undo.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            game.playMoveSound();
            game.setUndoStatus( !game.isUndoStatus() );
         }
      } );

      undoToggle = new Sprite( game.skin.getSprite( "off2" ) );

      undoToggle.setPosition( 523, 586 );

      Image playButton = new Image( game.skin.getDrawable( "play-button-2" ) );

      playButton.setPosition( 430, 350 );
      playButton.setOrigin( 1 );
      addActor( playButton );

      playButton.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            game.playMoveSound();

            // The flag name embeds the difficulty; hard, for example, gives
            // playing_game_against_cpu_with_hard_level.
            game.setFlag( "playing_game_against_cpu_with_" + game.getDifficulty() +
               "_level", true );

            game.setScreen( game.gameScreen );

            SettingsScreen.this.dismiss();
         }
      } );

      // The scale is set to 1 before pulseForever, so the endless cycle between 1.15 and 1 starts
      // from normal size.
      playButton.setScale( 1f, 1f );

      pulseForever( playButton );

      // Dismiss when touched outside the settings box.
      addListener( new ActorGestureListener()
      {
         @Override
         public void touchUp( InputEvent event, float x, float y, int pointer, int button )
         {
            event.stop();

            // A touch counts as outside when x is beyond the box's left or right edge, or y is
            // below the play button's y (350) or above the box top. The lower bound therefore
            // comes from the play button, not from the box bottom. Taps on the controls call
            // event.stop(), which ends bubbling, so they do not reach this listener.
            if ( x < settingBox.getX() || x > settingBox.getX() + settingBox.getWidth()
               || y < playButton.getY() || y > settingBox.getY() + settingBox.getHeight() )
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
   public void draw( Batch batch, float parentAlpha )
   {
      super.draw( batch, parentAlpha );

      if ( !game.isSoundStatus() )
      {
         onToken.draw( batch );
      }

      if ( !game.isMusicStatus() )
      {
         musicToggle.draw( batch );
      }

      if ( !game.isUndoStatus() )
      {
         undoToggle.draw( batch );
      }
   }

   private void pulseForever( final Image sprite )
   {
      // Each cycle takes 0.8 s up to 1.15 and 0.8 s back, 1.6 seconds in all, scaling about the
      // centre origin set earlier.
      sprite.addAction( Actions.forever( Actions.sequence( Actions.scaleTo( 1.15f, 1.15f, 0.8f ),
         Actions.scaleTo( 1, 1, 0.8f ) ) ) );
   }
}
