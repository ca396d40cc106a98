// Stand-in name for libgdx's Sound, as SoundEffect (what kf loads).
package unnamed;

import com.badlogic.gdx.audio.Sound;

public class kl extends SoundEffect {
	public kl(Sound sound) { super(sound); }
}
