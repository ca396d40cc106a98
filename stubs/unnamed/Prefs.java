// Stand-in name for libgdx's Preferences (RatePopup's name), as PrefStore.
package unnamed;

import com.badlogic.gdx.Preferences;

public class Prefs extends PrefStore {
	public Prefs(Preferences preferences) { super(preferences); }
}
