// Stand-in name for libgdx's Game; a(screen) is setScreen.
package unnamed;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

public abstract class GameBase extends Game {
	public void a(Screen screen) { setScreen(screen); }
}
