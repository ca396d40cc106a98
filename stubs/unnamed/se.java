// Stand-in name for libgdx's Json.
package unnamed;

import com.badlogic.gdx.utils.Json;

public class se extends Json {
	public <T> T a(Class<T> type, Class elementType, String json) { return fromJson(type, elementType, json); }
}
