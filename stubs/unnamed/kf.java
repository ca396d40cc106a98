// Stand-in name for libgdx's SoundLoader; the sound it loads is a kl.
package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SoundLoader;
import com.badlogic.gdx.files.FileHandle;

public class kf extends SoundLoader {
	public kf(FileHandleResolver resolver) { super(resolver); }

	@Override
	public kl loadSync(AssetManager manager, String fileName, FileHandle file, SoundParameter parameter) {
		return new kl(super.loadSync(manager, fileName, file, parameter));
	}
}
