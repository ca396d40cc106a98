package unnamed;

public class AssetLoader {

	// copies an internal asset into the local "assets" folder and returns its handle, or null on failure
	public static lq loadAsset(String musicName){

		lq music = null;
		
		try{
			lq assetsFolder = jd.e.c("assets");
			
			// Makes sure the folder and target file are in place before the asset's contents are
			// written to them.
			if(!assetsFolder.d()) assetsFolder.p();
			
			music = jd.e.c("assets/" + musicName);
			
			if(!music.d()) music.f().createNewFile();
			
			music.a(jd.e.b(musicName).o(), false);
		}catch(Exception e){
			e.printStackTrace();
			music = null;
		}

		return music;
	}
	
	public static void clearAssets(){
		jd.e.c("assets").q();
	}
	
}
