/*
 * Resolves each file name that AssetManager asks for to a ZipFileHandle inside the archive given
 * to the constructor, which LoadingScreen passes in.
 */
package unnamed;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import java.util.zip.ZipFile;

public class ZipFileResolver implements FileHandleResolver {
	private ZipFile archive;

	public ZipFileResolver() {
		// no op
	}

	public ZipFileResolver(ZipFile archive) {
		this.archive = archive;
	}

	@Override
	public FileHandle resolve(String fileName) {
		return new ZipFileHandle(archive, fileName);
	}
}
