// Stand-in name for libgdx's AssetManager; its loaders hand textures, fonts and atlases out as md, ml and mv.
package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class jr extends AssetManager {
	public jr(FileHandleResolver resolver) {
		super(resolver);
		a(Texture.class, new MdLoader(resolver));
		a(ml.class, new MlLoader(resolver));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void a(Class type, AssetLoader loader) { setLoader(type, loader); }
	public void b(String fileName, Class<?> type) { load(fileName, type); }
	public <T> T a(String fileName, Class<T> type) { return get(fileName, type); }
	public boolean a() { return update(); }
	public float c() { return getProgress(); }

	/** TextureLoader whose textures are md. */
	static class MdLoader extends TextureLoader {
		private TextureData data;

		MdLoader(FileHandleResolver resolver) { super(resolver); }

		@Override
		public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
			data = parameter != null && parameter.textureData != null ? parameter.textureData
				: TextureData.Factory.loadFromFile(file, parameter == null ? null : parameter.format, parameter != null && parameter.genMipMaps);
			if (!data.isPrepared()) data.prepare();
		}

		@Override
		public Texture loadSync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
			md texture = new md(data);
			data = null;
			if (parameter != null) {
				texture.setFilter(parameter.minFilter, parameter.magFilter);
				texture.setWrap(parameter.wrapU, parameter.wrapV);
			}
			return texture;
		}
	}

	/** BitmapFontLoader whose fonts are ml, with their page regions as mw. */
	static class MlLoader extends BitmapFontLoader {
		MlLoader(FileHandleResolver resolver) { super(resolver); }

		@Override
		public ml loadSync(AssetManager manager, String fileName, FileHandle file, BitmapFontParameter parameter) {
			BitmapFont font = super.loadSync(manager, fileName, file, parameter);
			Array<TextureRegion> pages = new Array<>();
			for (TextureRegion region : font.getRegions()) pages.add(new mw(region));
			return new ml(font.getData(), pages, font.usesIntegerPositions());
		}
	}
}
