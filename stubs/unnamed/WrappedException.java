// Stand-in name for libgdx's GdxRuntimeException around a cause, as sb.
package unnamed;

public class WrappedException extends sb {
	public WrappedException(Throwable cause) { super(cause); }
}
