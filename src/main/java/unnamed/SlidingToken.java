/*
 * Copies a token sprite at 64x64 and slides it from (x, y) to (x2, y2) over 0.35 seconds, then
 * sets arrived. The tween runs on game.tweenManager, so the token only moves while that manager is
 * updated.
 */
package unnamed;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;



public class SlidingToken extends Sprite
{
   private CheckersScreen game = (CheckersScreen) Gdx.app.getApplicationListener();
   public boolean arrived = false;

   public SlidingToken( Sprite token, float x, float y, float x2, float y2 )
   {
      super( new Sprite( token ) );

      setSize( 64f, 64f );
      setPosition( x, y );

      slideTo( x2, y2 );
   }

   private void slideTo( float x2, float y2 )
   {
      Timeline slide = Timeline.createParallel();

      slide.push(
         Tween.to( SlidingToken.this, 1, 0.35f )
         .target( x2, y2 ) );

      slide
         .setCallback( new TweenCallback()
         {
            @Override
            public void onEvent( int type, BaseTween<?> source )
            {
               arrived = true;
            }
         } );

      slide.start( game.tweenManager );
   }
}
