package unnamed;

public class MessageToast {
	private String text;
	private long startTime, durationMs;
	private boolean visible;
	private pr position;
	private static ru<MessageToast> queue = new ru<MessageToast>();
	private static ml font = new ml();
	private static md background = new md(jd.e.b("toast_bg.png"));
	private static int designWidth = 1280;
	private static int designHeight = 720;
	private static mn measurer = new mn();
	
	static {
		background.a(md.a.Linear, md.a.Linear);
	}
	public static void drawAll(mk batch) {
		if (queue.size!=0) {
			MessageToast toast = queue.a(0);
			toast.drawMessage(batch);
			if (!toast.visible) {
				queue.b(0);
			}
		}
	}

	private void drawMessage(mk batch) {
		if (visible && (System.currentTimeMillis() - startTime <= durationMs)) {
			float w = measureText(font, text);
			batch.a(background, position.x -w/2-20 , position.y - 1.75f * font.g(), w + 40,
					font.g() * 3);
			font.a(ls.a("ffffff"));
			font.a(batch, text, position.x - w/2, position.y);
		} else {
			visible = false;
		}
	}
	
	private float measureText(ml font, String text) {
		measurer.a(font, text);
		return measurer.width;
	}

	public static void setFont(ml f) {
		font =f ;
	}
}
