// Stand-in name for libgdx's MusicLoader; the music it loads is a kk.
package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.MusicLoader;
import com.badlogic.gdx.files.FileHandle;

public class ka extends MusicLoader {
	public ka(FileHandleResolver resolver) { super(resolver); }

	@Override
	public kk loadSync(AssetManager manager, String fileName, FileHandle file, MusicParameter parameter) {
		return new kk(super.loadSync(manager, fileName, file, parameter));
	}
}
