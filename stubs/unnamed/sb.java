// Stand-in name for libgdx's GdxRuntimeException.
package unnamed;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class sb extends GdxRuntimeException {
	public sb(String message) { super(message); }
	protected sb(Throwable cause) { super(cause); }
}
