// Stand-in name for libgdx's ObjectMap with letter members.
package unnamed;

public class ObjectMap<K, V> extends com.badlogic.gdx.utils.ObjectMap<K, V> {
	public boolean d(K key) { return containsKey(key); }
	public V a(K key) { return get(key); }
}
