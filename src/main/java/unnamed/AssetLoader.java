package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;



public class AssetLoader {

	// copies an internal asset into the local "assets" folder and returns its handle, or null on failure
	public static FileHandle loadAsset(String musicName){

		FileHandle music = null;
		
		try{
			FileHandle assetsFolder = Gdx.files.local("assets");
			
			// Makes sure the folder and target file are in place before the asset's contents are
			// written to them.
			if(!assetsFolder.exists()) assetsFolder.mkdirs();
			
			music = Gdx.files.local("assets/" + musicName);
			
			if(!music.exists()) music.file().createNewFile();
			
			music.writeBytes(Gdx.files.internal(musicName).readBytes(), false);
		}catch(Exception e){
			e.printStackTrace();
			music = null;
		}

		return music;
	}
	
	public static void clearAssets(){
		Gdx.files.local("assets").deleteDirectory();
	}
	
}
