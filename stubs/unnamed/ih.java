// Replacement for the networking library's parsed-response listener: a(T) gets the body, a(hr) the
// error (see hc).
package unnamed;

public interface ih<T> {
    void a(T response);

    void a(hr error);
}
