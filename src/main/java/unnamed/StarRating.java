/*
 * An image that the user rates by touching. Touch down, drag and release each pass the local point
 * to updateRating, which maps x to a count from 1 to 5. draw then overlays that many star sprites
 * at fixed offsets on the "fivestar.png" background. getStarCount returns the result, which stays
 * 0 until the first touch inside the image's height. Both textures load in the static block.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;



public class StarRating extends Image {
    /**
     * A region covering the whole star texture. Each overlay star is drawn from it, scaled to its
     * own slot size.
     */
    private TextureRegion starSprite;
    /**
     * Loaded once when the class initialises and shared by every instance, so the first use of
     * StarRating triggers the load. The same goes for the star texture.
     */
    private static Texture fiveStarTexture, starTexture;
    /**
     * Ranges from 0 to 5. At 0 the switch in draw matches no case and draws no stars.
     */
    private int starCount;

    static {
        // Creating a Texture needs a live GL context, so the class must first be used after the
        // application has started.
        fiveStarTexture = new Texture(Gdx.files.internal("fivestar.png"));
        // Only the background gets linear filtering. The star texture keeps its default filter.
        fiveStarTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        starTexture = new Texture(Gdx.files.internal("star.png"));
    }

    public StarRating(){
        super(fiveStarTexture);
        starSprite = new TextureRegion(starTexture);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                updateRating(x,y);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                updateRating(x,y);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.stop();
                updateRating(x,y);
            }
        });
    }

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // Ordinary alpha blending for the star overlays.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // Stars follow the actor's alpha by writing into the batch color object itself.
        batch.getColor().a = getColor().a;
        // Each case draws the first N stars with fixed offsets from getX()/getY() and fixed sizes,
        // the middle 106×106 star being the largest. The origin is half the region size, so scale
        // and rotation pivot there. Higher counts repeat the lower cases' draws and add more.
        switch(starCount){
            case 5:batch.draw(starSprite,getX(),21+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,68,66,getScaleX(),getScaleY(),getRotation());
                batch.draw(starSprite,79+getX(),13+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,76,78,getScaleX(),getScaleY(),getRotation());
                batch.draw(starSprite,173+getX(),getY()-1,starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,106,106,getScaleX(),getScaleY(),getRotation());
                batch.draw(starSprite,288+getX(),13+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,76,78,getScaleX(),getScaleY(),getRotation());
                batch.draw(starSprite,375+getX(),20+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,68,66,getScaleX(),getScaleY(),getRotation());
                break;
            case 4:batch.draw(starSprite,getX(),21+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,68,66,getScaleX(),getScaleY(),getRotation());
                batch.draw(starSprite,79+getX(),13+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,76,78,getScaleX(),getScaleY(),getRotation());
                batch.draw(starSprite,173+getX(),getY()-1,starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,106,106,getScaleX(),getScaleY(),getRotation());
                batch.draw(starSprite,288+getX(),13+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,76,78,getScaleX(),getScaleY(),getRotation());
                break;
            case 3:batch.draw(starSprite,getX(),21+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,68,66,getScaleX(),getScaleY(),getRotation());
                batch.draw(starSprite,79+getX(),13+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,76,78,getScaleX(),getScaleY(),getRotation());
                batch.draw(starSprite,173+getX(),getY()-1,starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,106,106,getScaleX(),getScaleY(),getRotation());
                break;
            case 2:batch.draw(starSprite,getX(),21+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,68,66,getScaleX(),getScaleY(),getRotation());
                batch.draw(starSprite,79+getX(),13+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,76,78,getScaleX(),getScaleY(),getRotation());
                break;
            case 1:batch.draw(starSprite,getX(),21+getY(),starSprite.getRegionWidth()/2,starSprite.getRegionHeight()/2,68,66,getScaleX(),getScaleY(),getRotation());
                break;
        }
    }

    /**
     * Touches above or below the image are ignored and the count keeps its value. x is in local,
     * unscaled pixels. x = 200 gives 3 stars, any x below 72.5 (even negative) gives 1, and any x
     * of 371 or more, even past the right edge, gives 5.
     */
    protected void updateRating(float x,float y){
        if(y<0||y>getHeight())return;
        if(x<72.5f)starCount=1;
        else if(x<164) starCount=2;
        else if(x<284)starCount=3;
        else if(x<371)starCount=4;
        else starCount=5;

    }

    /**
     * 0 if the user has not yet touched within the image's height.
     */
    public int getStarCount(){
        return starCount;
    }
}
