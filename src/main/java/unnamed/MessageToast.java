/*
 * Shows messages one at a time from a static queue, each centred on its position over a stretched
 * background until its duration runs out. drawAll draws only the head and removes it once
 * drawMessage has marked it invisible, so the next message starts on the following call. Font,
 * background texture and text measurer are static and shared by every toast; the texture loads
 * when the class initializes.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;



public class MessageToast {
	private String text;
	private long startTime, durationMs;
	private boolean visible;
	private Vector2 position;
	private static Array<MessageToast> queue = new Array<MessageToast>();
	private static BitmapFont font = new BitmapFont();
	private static Texture background = new Texture(Gdx.files.internal("toast_bg.png"));
	private static int designWidth = 1280;
	private static int designHeight = 720;
	private static GlyphLayout measurer = new GlyphLayout();
	
	static {
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
	public static void drawAll(Batch batch) {
		if (queue.size!=0) {
			MessageToast toast = queue.get(0);
			toast.drawMessage(batch);
			if (!toast.visible) {
				queue.removeIndex(0);
			}
		}
	}

	private void drawMessage(Batch batch) {
		if (visible && (System.currentTimeMillis() - startTime <= durationMs)) {
			float w = measureText(font, text);
			// The box is 20 units wider than the text on each side: text 100 wide centred at x 640
			// gives a box from 570, 140 wide.
			batch.draw(background, position.x -w/2-20 , position.y - 1.75f * font.getLineHeight(), w + 40,
					font.getLineHeight() * 3);
			font.setColor(Color.valueOf("ffffff"));
			font.draw(batch, text, position.x - w/2, position.y);
		} else {
			visible = false;
		}
	}
	
	private float measureText(BitmapFont font, String text) {
		measurer.setText(font, text);
		return measurer.width;
	}

	public static void setFont(BitmapFont f) {
		font =f ;
	}
}
