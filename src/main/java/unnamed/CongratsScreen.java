/*
 * Shows a centred congratulation image with a done button that closes the screen. A click stops
 * the event, plays the move sound and starts a press pulse. Dismissal only happens in the Runnable
 * at the end of the 0.4-second pulse. The back key dismisses right after the base handling.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;



public class CongratsScreen extends BaseScreen
{
   private CheckersScreen game;

   public CongratsScreen( final CheckersScreen game )
   {
      this.game = game;

      Image congrats = new Image( game.skin.getDrawable( "congrats" ) );

      // 360 and 640 are half of 720 and 1280, so subtracting half the size centres the image. For
      // example, a 400-wide image lands at x 160.
      congrats.setPosition( 360 - congrats.getWidth() / 2, 640 - congrats.getHeight() / 2 );
      addActor( congrats );

      final Image doneButton = new Image( game.skin.getDrawable( "done-button" ) );

      doneButton.setPosition( 360 - doneButton.getWidth() / 2, 485 );
      // setOrigin(1) is Align.center, so the pulse's scaling shrinks toward the middle of the
      // button instead of its lower-left corner.
      doneButton.setOrigin( 1 );
      addActor( doneButton );

      doneButton.addListener( new ClickListener()
      {
         @Override
         public void clicked( InputEvent event, float x, float y )
         {
            event.stop();
            game.playMoveSound();
            pulse( doneButton );
         }
      } );
   }

   @Override
   protected void onBackPressed()
   {
      super.onBackPressed();
      dismiss();
   }

   private void pulse( final Image sprite )
   {
      sprite.addAction( Actions.sequence( Actions.scaleTo( 0.9f, 0.9f, 0.2f ),
         Actions.scaleTo( 1, 1, 0.2f ),
         Actions.run( new Runnable()
         {
            @Override
            public void run()
            {
               // Compares with == against the region looked up by name, which relies on
               // game.skin.getDrawable returning the same object each time.
               if ( sprite.getDrawable() == game.skin.getDrawable( "done-button" ) )
               {
                  dismiss();
               }
            }
         } ) ) );
   }
}
