package unnamed;

public class StarRating extends Image {
    private TextureRegion starSprite;
    /**
     * Loaded once when the class initialises and shared by every instance, so the first use of
     * StarRating triggers the load. The same goes for the star texture.
     */
    private static Texture fiveStarTexture, starTexture;
    private int starCount;

    static {
        fiveStarTexture = new Texture(Gdx.e.b("fivestar.png"));
        fiveStarTexture.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        starTexture = new Texture(Gdx.e.b("star.png"));
    }

    public StarRating(){
        super(fiveStarTexture);
        starSprite = new TextureRegion(starTexture);
        // The rating follows the pointer on press, drag and release. The press handler returns
        // true so the later drag and release events reach this listener.
        a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                event.a();
                updateRating(x,y);
                return true;
            }

            @Override
            public void b(InputEvent event, float x, float y, int pointer, int button) {
                event.a();
                updateRating(x,y);
            }

            @Override
            public void a(InputEvent event, float x, float y, int pointer) {
                event.a();
                updateRating(x,y);
            }
        });
    }

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, ordinary alpha blending for the
        // star overlays.
        batch.a(770, 771);
        batch.c().a = x().a;
        // Case n draws the first n stars. The sizes mirror around the 106×106 middle star: 68×66,
        // 76×78, 106×106, 76×78, 68×66. A count of 0, before any touch, draws none.
        switch(starCount){
            case 5:batch.a(starSprite,j(),21+k(),starSprite.s()/2,starSprite.t()/2,68,66,u(),v(),w());
                batch.a(starSprite,79+j(),13+k(),starSprite.s()/2,starSprite.t()/2,76,78,u(),v(),w());
                batch.a(starSprite,173+j(),k()-1,starSprite.s()/2,starSprite.t()/2,106,106,u(),v(),w());
                batch.a(starSprite,288+j(),13+k(),starSprite.s()/2,starSprite.t()/2,76,78,u(),v(),w());
                batch.a(starSprite,375+j(),20+k(),starSprite.s()/2,starSprite.t()/2,68,66,u(),v(),w());
                break;
            case 4:batch.a(starSprite,j(),21+k(),starSprite.s()/2,starSprite.t()/2,68,66,u(),v(),w());
                batch.a(starSprite,79+j(),13+k(),starSprite.s()/2,starSprite.t()/2,76,78,u(),v(),w());
                batch.a(starSprite,173+j(),k()-1,starSprite.s()/2,starSprite.t()/2,106,106,u(),v(),w());
                batch.a(starSprite,288+j(),13+k(),starSprite.s()/2,starSprite.t()/2,76,78,u(),v(),w());
                break;
            case 3:batch.a(starSprite,j(),21+k(),starSprite.s()/2,starSprite.t()/2,68,66,u(),v(),w());
                batch.a(starSprite,79+j(),13+k(),starSprite.s()/2,starSprite.t()/2,76,78,u(),v(),w());
                batch.a(starSprite,173+j(),k()-1,starSprite.s()/2,starSprite.t()/2,106,106,u(),v(),w());
                break;
            case 2:batch.a(starSprite,j(),21+k(),starSprite.s()/2,starSprite.t()/2,68,66,u(),v(),w());
                batch.a(starSprite,79+j(),13+k(),starSprite.s()/2,starSprite.t()/2,76,78,u(),v(),w());
                break;
            case 1:batch.a(starSprite,j(),21+k(),starSprite.s()/2,starSprite.t()/2,68,66,u(),v(),w());
                break;
        }
    }

    protected void updateRating(float x,float y){
        // Touches above or below the image are ignored. Any x below 72.5, including negative
        // values, gives one star, and x of 371 or more gives five.
        if(y<0||y>m())return;
        if(x<72.5f)starCount=1;
        else if(x<164) starCount=2;
        else if(x<284)starCount=3;
        else if(x<371)starCount=4;
        else starCount=5;

    }

    /**
     * 0 until the first accepted touch, then 1 to 5.
     */
    public int getStarCount(){
        return starCount;
    }
}
