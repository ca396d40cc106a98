// Stand-in name for libgdx's Music, as MusicTrack (what ka loads).
package unnamed;

import com.badlogic.gdx.audio.Music;

public class kk extends MusicTrack {
	public kk(Music music) { super(music); }
}
