// Stand-in name for libgdx's FileHandle; fields a and b are its file and type.
package unnamed;

import java.io.File;
import java.io.InputStream;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;

public class lq extends FileHandle {
	protected final File a;
	protected final FileType b;

	/** A handle on the same file as one the backend made (its file() is the resolved one). */
	public lq(FileHandle handle) { this(handle.file(), handle.type()); }
	protected lq(String fileName, FileType type) { super(fileName, type); a = this.file; b = this.type; }
	protected lq(File file, FileType type) { super(file, type); a = this.file; b = this.type; }

	@Override public FileHandle child(String name) { return a(name); }
	public lq a(String name) { return new lq(super.child(name)); }
	@Override public FileHandle sibling(String name) { return b(name); }
	public lq b(String name) { return new lq(super.sibling(name)); }
	@Override public FileHandle parent() { return a(); }
	public lq a() { return new lq(super.parent()); }
	@Override public InputStream read() { return b(); }
	public InputStream b() { return super.read(); }
	@Override public boolean exists() { return d(); }
	public boolean d() { return super.exists(); }
	@Override public long length() { return e(); }
	public long e() { return super.length(); }
	public File f() { return file(); }
	public byte[] o() { return readBytes(); }
	public void a(byte[] bytes, boolean append) { writeBytes(bytes, append); }
	public void p() { mkdirs(); }
	public boolean q() { return deleteDirectory(); }
}
