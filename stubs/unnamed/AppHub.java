// Stand-in for libgdx's Gdx.app (Application), read at call time; also jd.a and Env.app.
package unnamed;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public class AppHub {
	public static final AppHub hub = new AppHub();

	public ApplicationListener a() { return Gdx.app.getApplicationListener(); }
	public void a(Runnable runnable) { Gdx.app.postRunnable(runnable); }
	public jl a(String name) { return new jl(Gdx.app.getPreferences(name)); }
	public PrefStore getPreferences(String name) { return new PrefStore(Gdx.app.getPreferences(name)); }
	public Prefs getPrefs(String name) { return new Prefs(Gdx.app.getPreferences(name)); }
	public Application.ApplicationType getPlatformType() { return Gdx.app.getType(); }
	public ApplicationListener getScreen() { return a(); }
}
