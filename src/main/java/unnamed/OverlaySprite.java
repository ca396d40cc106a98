package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;



public class OverlaySprite extends Image
{
   public float homeX;
   public float homeY;

   private Piece piece;
   private boolean hasPiece = false;

   /**
    * hasPiece stays false unless the constructor or setHasPiece sets it.
    */
   OverlaySprite( float width, float height, boolean hasPiece )
   {
      setSize( width, height );
      this.hasPiece = hasPiece;
   }

   @Override
   public void draw( Batch batch, float parentAlpha )
   {
      // If a Piece is set, it is drawn after the sprite itself, using the sprite's getX(),
      // getY(), getWidth() and getHeight() values.
      super.draw( batch, parentAlpha );

      if ( piece != null )
         piece.draw( batch, getX(), getY(), getWidth(), getHeight() );
   }

   public void setHasPiece( boolean hasPiece )
   {
      this.hasPiece = hasPiece;
   }

   public boolean hasPiece()
   {
      return hasPiece;
   }

   public void setPiece( Piece piece )
   {
      this.piece = piece;
   }

   public Piece getPiece()
   {
      return piece;
   }
}
