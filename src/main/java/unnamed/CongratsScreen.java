package unnamed;

/**
 * Congratulation panel with a Done button. The panel closes only after the button's press steps
 * have run.
 */
public class CongratsScreen extends BaseScreen
{
   private CheckersScreen game;

   public CongratsScreen( final CheckersScreen game )
   {
      this.game = game;

      qy congrats = new qy( game.board.e( "congrats" ) );

      congrats.a( 360 - congrats.l() / 2, 640 - congrats.m() / 2 );
      b( congrats );

      final qy doneButton = new qy( game.board.e( "done-button" ) );

      doneButton.a( 360 - doneButton.l() / 2, 485 );
      doneButton.c( 1 );
      b( doneButton );

      doneButton.a( new rk()
      {
         @Override
         public void b( qd event, float x, float y )
         {
            event.a();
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

   private void pulse( final qy sprite )
   {
      sprite.a( qh.a( qh.b( 0.9f, 0.9f, 0.2f ),
         qh.b( 1, 1, 0.2f ),
         qh.a( new Runnable()
         {
            @Override
            public void run()
            {
               // Compares with == against the region looked up by name, which relies on
               // game.board.e returning the same object each time.
               if ( sprite.D() == game.board.e( "done-button" ) )
               {
                  dismiss();
               }
            }
         } ) ) );
   }
}
