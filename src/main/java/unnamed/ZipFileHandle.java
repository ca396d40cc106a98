package unnamed;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Implementation of a {@link lq} for files in a zip archive. The file handles are read-only. **/
public class ZipFileHandle extends FileHandle {

	final ZipFile archive;
	/**
	 * Null when the path is not in the archive. exists() reports this, and length() needs a non-null entry.
	 */
	final ZipEntry entry;

	/** Creates a new classpath handle.
	 * 
	 * @param archive
	 *            the archive
	 * @param fileName
	 *            the path to the file */
	public ZipFileHandle(ZipFile archive, File fileName) {
		super(fileName, FileType.Classpath);
		this.archive = archive;

		entry = this.archive.getEntry(fileName.getPath());
	}

	/** Creates a new local handle.
	 * 
	 * @param archive
	 *            the archive
	 * @param fileName
	 *            the path to the file */
	public ZipFileHandle(ZipFile archive, String fileName) {
		// Backslashes become forward slashes because zip entry names use '/'.
		super(fileName.replace('\\', '/'), FileType.Local);
		this.archive = archive;

		entry = archive.getEntry(fileName.replace('\\', '/'));
	}

	@Override
	public FileHandle child(String name) {
		name = name.replace('\\', '/');
		// The empty root is handled apart because a File built on an empty parent resolves to
		// "/name", which would match no entry.
		if (file.getPath().length() == 0)
			return new ZipFileHandle(archive, new File(name));

		return new ZipFileHandle(archive, new File(file, name));
	}

	@Override
	public FileHandle sibling(String name) {
		name = name.replace('\\', '/');
		if (file.getPath().length() == 0)
			throw new GdxRuntimeException("Cannot get the sibling of the root.");

		return new ZipFileHandle(archive, new File(file.getParent(), name));
	}

	@Override
	public FileHandle parent() {
		// At the top level getParentFile is null, so the parent falls back to "/" for Absolute
		// handles and to the empty root otherwise.
		File parent = file.getParentFile();

		if (parent == null) {
			if (type == FileType.Absolute)
				parent = new File("/");
			else
				parent = new File("");
		}

		return new ZipFileHandle(archive, parent);
	}

	@Override
	public InputStream read() {
		try {
			return archive.getInputStream(entry);
		} catch (IOException e) {
			throw new GdxRuntimeException("File not found: " + file + " (Archive)");
		}
	}

	@Override
	public boolean exists() {
		return entry != null;
	}

	@Override
	public long length() {
		return entry.getSize();
	}
}
