package unnamed;

import java.util.zip.ZipFile;

/**
 * Every handle it returns reads from the archive given to the constructor. The no-arg constructor
 * leaves that archive null.
 */
public class ZipFileResolver implements jx {
	private ZipFile archive;

	public ZipFileResolver() {
		// no op
	}

	public ZipFileResolver(ZipFile archive) {
		this.archive = archive;
	}

	@Override
	public lq a(String fileName) {
		return new ZipFileHandle(archive, fileName);
	}
}
