// Stand-in for libgdx's Preferences (wraps the backend's, with the real member names); jl and Prefs extend it.
package unnamed;

import com.badlogic.gdx.Preferences;

public class PrefStore {
	protected final Preferences preferences;

	public PrefStore(Preferences preferences) { this.preferences = preferences; }

	public boolean contains(String key) { return preferences.contains(key); }
	public void flush() { preferences.flush(); }
	public PrefStore putBoolean(String key, boolean value) { preferences.putBoolean(key, value); return this; }
	public boolean getBoolean(String key) { return preferences.getBoolean(key); }
	public boolean getBoolean(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }
	public PrefStore putString(String key, String value) { preferences.putString(key, value); return this; }
	public String getString(String key) { return preferences.getString(key); }
	public PrefStore putInteger(String key, int value) { preferences.putInteger(key, value); return this; }
	public int getInteger(String key) { return preferences.getInteger(key); }
	public PrefStore putLong(String key, long value) { preferences.putLong(key, value); return this; }
	public long getLong(String key, long defValue) { return preferences.getLong(key, defValue); }
}
