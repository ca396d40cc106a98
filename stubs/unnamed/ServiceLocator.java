// Stand-in for libgdx's Gdx.app as ServiceLocator.instance: get() is the running listener (the CheckersScreen).
package unnamed;

import com.badlogic.gdx.ApplicationListener;

public class ServiceLocator extends AppHub {
	public static final ServiceLocator instance = new ServiceLocator();

	public ApplicationListener get() { return a(); }
}
