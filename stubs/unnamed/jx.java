// Stand-in name for libgdx's FileHandleResolver: resolve calls a(String).
package unnamed;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public interface jx extends FileHandleResolver {
	lq a(String fileName);

	@Override
	default FileHandle resolve(String fileName) { return a(fileName); }
}
