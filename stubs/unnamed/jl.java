// Stand-in name for libgdx's Preferences with letter members, as PrefStore.
package unnamed;

import com.badlogic.gdx.Preferences;

public class jl extends PrefStore {
	public jl(Preferences preferences) { super(preferences); }

	public boolean d(String key) { return contains(key); }
	public String b(String key, String defValue) { return preferences.getString(key, defValue); }
	public jl a(String key, String value) { putString(key, value); return this; }
	public void b() { flush(); }
	public void a() { preferences.clear(); }
}
