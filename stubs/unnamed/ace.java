// Replacement for the default transformation GifRequestBuilder applies (does nothing here).
package unnamed;

public class ace implements wo {
}
