// Stand-in for libgdx's Music (CheckersScreen's name): wraps the backend's Music, which is an interface; a(boolean) looping, a(float) volume.
package unnamed;

import com.badlogic.gdx.audio.Music;

public class MusicTrack implements Music {
	protected final Music music;

	public MusicTrack(Music music) { this.music = music; }

	@Override public void play() { music.play(); }
	@Override public void pause() { music.pause(); }
	@Override public void stop() { music.stop(); }
	@Override public boolean isPlaying() { return music.isPlaying(); }
	@Override public void setLooping(boolean isLooping) { music.setLooping(isLooping); }
	@Override public boolean isLooping() { return music.isLooping(); }
	@Override public void setVolume(float volume) { music.setVolume(volume); }
	@Override public float getVolume() { return music.getVolume(); }
	@Override public void setPan(float pan, float volume) { music.setPan(pan, volume); }
	@Override public void setPosition(float position) { music.setPosition(position); }
	@Override public float getPosition() { return music.getPosition(); }
	@Override public void dispose() { music.dispose(); }
	public void a(boolean isLooping) { setLooping(isLooping); }
	public void a(float volume) { setVolume(volume); }
	@Override public void setOnCompletionListener(OnCompletionListener listener) { music.setOnCompletionListener(listener); }
}
