// Stand-in name for libgdx's TextureAtlasLoader; the atlas it loads is an mv.
package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class kh extends TextureAtlasLoader {
	public kh(FileHandleResolver resolver) { super(resolver); }

	@Override
	public mv load(AssetManager manager, String fileName, FileHandle file, TextureAtlasParameter parameter) {
		TextureAtlas loaded = super.load(manager, fileName, file, parameter);
		mv atlas = new mv();
		atlas.getTextures().addAll(loaded.getTextures());
		atlas.getRegions().addAll(loaded.getRegions());
		return atlas;
	}
}
