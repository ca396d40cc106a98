package unnamed;

public class OverlaySprite extends qy
{
   public float width;
   public float height;

   private Piece listener;
   private boolean clickable = false;

   /**
    * clickable stays false unless the constructor or setClickable sets it.
    */
   OverlaySprite( float x, float y, boolean clickable )
   {
      c( x, y );
      this.clickable = clickable;
   }

   @Override
   public void a( mk batch, float parentAlpha )
   {
      // If a listener Piece is set, it is drawn after the sprite itself, using the sprite's j(),
      // k(), l() and m() values.
      super.a( batch, parentAlpha );

      if ( listener != null )
         listener.draw( batch, j(), k(), l(), m() );
   }

   public void setClickable( boolean clickable )
   {
      this.clickable = clickable;
   }

   public boolean isClickable()
   {
      return clickable;
   }

   public void setListener( Piece listener )
   {
      this.listener = listener;
   }

   public Piece getListener()
   {
      return listener;
   }
}
