package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;



public class OverlaySprite extends Image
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
      setSize( x, y );
      this.clickable = clickable;
   }

   @Override
   public void draw( Batch batch, float parentAlpha )
   {
      // If a listener Piece is set, it is drawn after the sprite itself, using the sprite's getX(),
      // getY(), getWidth() and getHeight() values.
      super.draw( batch, parentAlpha );

      if ( listener != null )
         listener.draw( batch, getX(), getY(), getWidth(), getHeight() );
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
