package unnamed;

/**
 * Copy of a token that moves from (x, y) to (x2, y2) over 0.35.
 */
public class SlidingToken extends mt
{
   private CheckersScreen game = (CheckersScreen) jd.a.a();
   public boolean arrived = false;

   public SlidingToken( mt token, float x, float y, float x2, float y2 )
   {
      super( new mt( token ) );

      a( 64f, 64f );
      b( x, y );

      slideTo( x2, y2 );
   }

   private void slideTo( float x2, float y2 )
   {
      gf slide = gf.q();

      slide.a(
         gg.a( SlidingToken.this, 1, 0.35f )
         .a( x2, y2 ) );

      slide
         .a( new gi()
         {
            @Override
            public void a( int type, gd<?> source )
            {
               // arrived becomes true only here, in the effect's callback, never by checking the
               // position.
               arrived = true;
            }
         } );

      slide.a( game.tweenManager );
   }
}
