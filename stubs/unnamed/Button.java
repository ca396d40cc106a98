// Stand-in name for libgdx's scene2d Button (RatePopup accepts one as a ready-made button).
package unnamed;

public class Button extends com.badlogic.gdx.scenes.scene2d.ui.Button implements Actor {
}
