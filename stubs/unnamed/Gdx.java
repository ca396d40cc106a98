// Stand-in name for libgdx's Gdx, as jd (it shadows com.badlogic.gdx.Gdx in this package); i is Gdx.gl30.
package unnamed;

public class Gdx extends jd {
	public static final Gl i = new Gl(true);
}
