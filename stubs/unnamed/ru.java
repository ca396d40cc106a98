// Stand-in name for libgdx's Array (its size field is read by the served name).
package unnamed;

public class ru<T> extends com.badlogic.gdx.utils.Array<T> {
	public T a(int index) { return get(index); }
	public T b(int index) { return removeIndex(index); }
	public T b() { return peek(); }
	public T c() { return first(); }
}
