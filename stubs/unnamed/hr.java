// Replacement for the networking library's request error, handed to ih.a(hr) when the GET fails.
package unnamed;

public class hr extends Exception {
    public hr(Throwable cause) {
        super(cause);
    }
}
