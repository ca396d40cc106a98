// Stand-in name for libgdx's ScissorStack (its static calculateScissors, served name).
package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class Scissors extends ScissorStack {
}
