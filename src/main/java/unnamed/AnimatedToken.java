package unnamed;

/**
 * Token that plays a frame sequence once. It stops drawing when the effect's callback sets
 * finished.
 */
public class AnimatedToken extends mt
{
   private float elapsed;
   private CheckersScreen game = (CheckersScreen) jd.a.a();
   private mw frameSource;
   private mw[][] frames;
   mj<mw> animation;
   public boolean finished;

   public AnimatedToken( float x, float y )
   {
      a( new mt( game.board.d( "game-play-token-2" ) ) );

      a( 70f, 70f );

      b( x, y );

      frameSource = new mw( new md( jd.e.b( "cut.png" ) ) );
      // Dividing s() by 4 with t() unchanged gives frames[0] four cells. At 0.075 each that is 4 ×
      // 0.075 = 0.3, the same 0.3 given to the effect below.
      frames = frameSource.a( frameSource.s() / 4, frameSource.t() );

      animation = new mj<mw>( 0.075f, frames[0] );

      finished = false;

      gf e = gf.q()
         .a( 0.3f )
         .a( new gi()
         {
            @Override
            public void a( int type, gd<?> source )
            {
               finished = true;
            }
         } );

      e.a( game.tweenManager );
   }

   @Override
   public void a( mk batch, float parentAlpha )
   {
      elapsed += jd.b.f();

      // elapsed keeps growing after finished is set, but nothing is drawn from then on.
      if ( !finished )
         batch.a( animation.a( elapsed, false ), e(), f(), 0f, 0f,
            g(), h(), 1f, 1f,
            0f );
   }
}
