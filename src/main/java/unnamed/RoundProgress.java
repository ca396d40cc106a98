package unnamed;

/** rounded bar progress indicator */
public class RoundProgress {
	private float maxSize = 100, drawnSize, x, y;
	
	private pa fillPaint;
	private ls shadowColor, fillColor;
	private float  progress, thickness=5;
	private boolean vertical;

	public RoundProgress() {
		fillPaint = new pa();
		shadowColor =  ls.e;
		fillColor = ls.z;
		fillPaint.a(fillColor);
	}

	public void setFillColor(ls color) {
		if (color==null) {
			System.err.println("color can't be null or empty.");
		} else {
			fillColor = new ls(color);
		}
	}

	public void setShadowColor(ls color) {
		if (color==null) {
			shadowColor=null;
		} else {
			shadowColor = new ls(color);
		}
	}

	public void setProgress(float progress) {
		this.progress = progress;
		if (this.progress>100) {
			this.progress=100;
		}
	}

	public void setMaxSize(float maxSize) {
		this.maxSize = maxSize;
	}

	public void setThickness(float thickness) {
		this.thickness = thickness;
	}

	public void setPosition(float x, float y) {
		this.x=x;
		this.y=y;
	}

	public void drawRing(mk batch, lr camera) {
		if (shadowColor!=null) {
			drawRoundedRect(batch, camera, shadowColor, x-5, y-5, maxSize+10, thickness+10);
		}
		drawnSize = (vertical?thickness:maxSize)*(progress/100);

		drawRoundedRect(batch, camera,  fillColor, x, y, (vertical?maxSize:drawnSize), vertical?drawnSize:thickness);
	}

	private void drawRoundedRect(mk batch, lr camera, ls sColor, float x1, float y1, float w, float h) {
		drawRoundedRectWithRadius(batch, camera, sColor,x1,y1,w,h, 0.4f*h);
	}

	public void drawRoundedRectWithRadius(mk batch, lr camera, ls shadowColor, float x, float y, float w, float h,
			float radius) {

		batch.b();

		jd.g.glEnable(3042); // GL_BLEND

		jd.g.glBlendFunc(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA

		fillPaint.a(camera.f);

		fillPaint.a(pa.a.Filled);

		fillPaint.a(shadowColor);

		// middle
		if (w-2*radius>0) {
			fillPaint.b(x + radius, y + radius, w - 2 * radius , h - 2 * radius);
		}
		// bottom
		if (w-2*radius>0) {
			fillPaint.b(x + radius, y, w - 2 * radius , radius);
		}
		// right
		if (h-2*radius>0 && x + w - radius >= x) {
			fillPaint.b(x + w - radius , y + radius, radius, h - 2 * radius);
		}
		// top
		if (w-2*radius>0) {
			fillPaint.b(x + radius, y + h - radius, w - 2 * radius , radius);
		}
		// left
		if (h-2*radius>0) {
			fillPaint.b(x, y + radius, radius, h - 2 * radius);
		}

		// rounded corners
		fillPaint.a(x + radius, y + radius, radius, 180f, 90f);
		if (x + w - radius >= x) {
			fillPaint.a(x + w - radius, y + radius, radius, 270f, 90f);
			fillPaint.a(x + w - radius, y + h - radius, radius, 0f, 90f);
		}
		fillPaint.a(x + radius, y + h - radius, radius, 90f, 90f);

		fillPaint.e();

		batch.a();
	}
}
