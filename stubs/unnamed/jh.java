// Stand-in name for libgdx's InputMultiplexer.
package unnamed;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

public class jh extends InputMultiplexer {
	public void a(InputProcessor processor) { addProcessor(processor); }
}
