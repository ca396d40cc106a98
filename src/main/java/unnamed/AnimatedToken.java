/*
 * Plays a one-shot, four-frame cut effect at a given spot, drawn 70x70 over a token sprite. The
 * constructor loads the frame sheet and builds a non-looping animation. It also starts a
 * 0.3-second pause on game.tweenManager, whose callback sets finished. draw() adds each frame's
 * delta time to elapsed, and once finished is true it stops drawing anything. The pause only ends
 * while the owner keeps updating game.tweenManager.
 */
package unnamed;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;



public class AnimatedToken extends Sprite
{
   private float elapsed;
   /**
    * Field initializers run after the Sprite super constructor but before the constructor body, so
    * game is set when the body reads game.skin. The cast fails unless the running application
    * listener is a CheckersScreen.
    */
   private CheckersScreen game = (CheckersScreen) Gdx.app.getApplicationListener();
   private TextureRegion frameSource;
   private TextureRegion[][] frames;
   Animation<TextureRegion> animation;
   public boolean finished;

   public AnimatedToken( float x, float y )
   {
      set( new Sprite( game.skin.getSprite( "game-play-token-2" ) ) );

      setSize( 70f, 70f );

      setPosition( x, y );

      frameSource = new TextureRegion( new Texture( Gdx.files.internal( "cut.png" ) ) );
      // Dividing getRegionWidth() by 4 with getRegionHeight() unchanged gives frames[0] four cells. At 0.075 each that is 4 ×
      // 0.075 = 0.3, the same 0.3 given to the effect below.
      frames = frameSource.split( frameSource.getRegionWidth() / 4, frameSource.getRegionHeight() );

      animation = new Animation<TextureRegion>( 0.075f, frames[0] );

      finished = false;

      Timeline e = Timeline.createParallel()
         .pushPause( 0.3f )
         .setCallback( new TweenCallback()
         {
            @Override
            public void onEvent( int type, BaseTween<?> source )
            {
               finished = true;
            }
         } );

      e.start( game.tweenManager );
   }

   @Override
   public void draw( Batch batch, float parentAlpha )
   {
      elapsed += Gdx.graphics.getDeltaTime();

      // With looping off, getKeyFrame holds the last cell for any elapsed past 0.3 until the
      // callback sets finished.
      if ( !finished )
         batch.draw( animation.getKeyFrame( elapsed, false ), getX(), getY(), 0f, 0f,
            getWidth(), getHeight(), 1f, 1f,
            0f );
   }
}
