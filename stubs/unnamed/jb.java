// Stand-in name for libgdx's Files (Gdx.files, read at call time); jb.a holds Files.FileType values.
package unnamed;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;

public class jb {
	public lq b(String path) { return new lq(Gdx.files.internal(path)); }
	public lq c(String path) { return new lq(Gdx.files.local(path)); }

	/** Files.FileType. */
	public static final class a {
		public static final FileType Classpath = FileType.Classpath;
		public static final FileType Local = FileType.Local;
		public static final FileType Absolute = FileType.Absolute;

		private a() {
		}
	}
}
