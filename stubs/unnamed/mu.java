// Stand-in name for libgdx's SpriteBatch: the served batch, answering to mk and Batch.
package unnamed;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class mu extends SpriteBatch implements Batch {
}
