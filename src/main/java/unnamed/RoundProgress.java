/*
 * Draws a progress bar as rounded rectangles with its own ShapeRenderer: an optional shadow 5
 * units larger on every side, then the fill sized by progress as a percentage of maxSize. drawRing
 * must be called while the caller's batch is active, because each rounded rectangle ends the
 * batch, draws the shapes and begins the batch again. Each shape is assembled from up to five
 * rectangles and four quarter-circle arcs.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;



/** rounded bar progress indicator */
public class RoundProgress {
	private float maxSize = 100, drawnSize, x, y;
	
	private ShapeRenderer fillPaint;
	private Color shadowColor, fillColor;
	private float  progress, thickness=5;
	private boolean vertical;

	public RoundProgress() {
		fillPaint = new ShapeRenderer();
		shadowColor =  Color.GRAY;
		// These are the library's shared Color constants, held by reference; the setters store
		// copies instead.
		fillColor = Color.RED;
		fillPaint.setColor(fillColor);
	}

	public void setFillColor(Color color) {
		// A null fill color is reported and the previous color kept, while a null shadow color
		// below turns the shadow off.
		if (color==null) {
			System.err.println("color can't be null or empty.");
		} else {
			fillColor = new Color(color);
		}
	}

	public void setShadowColor(Color color) {
		if (color==null) {
			shadowColor=null;
		} else {
			shadowColor = new Color(color);
		}
	}

	public void setProgress(float progress) {
		this.progress = progress;
		// Capped at 100; values below 0 are not clamped.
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

	public void drawRing(Batch batch, OrthographicCamera camera) {
		if (shadowColor!=null) {
			drawRoundedRect(batch, camera, shadowColor, x-5, y-5, maxSize+10, thickness+10);
		}
		// Horizontal example: maxSize 100 and progress 40 give a fill 40 long and thickness units
		// tall.
		drawnSize = (vertical?thickness:maxSize)*(progress/100);

		drawRoundedRect(batch, camera,  fillColor, x, y, (vertical?maxSize:drawnSize), vertical?drawnSize:thickness);
	}

	private void drawRoundedRect(Batch batch, OrthographicCamera camera, Color sColor, float x1, float y1, float w, float h) {
		// The radius is 0.4 of the height: a height of 5 gives 2, leaving a 1-unit centre strip.
		drawRoundedRectWithRadius(batch, camera, sColor,x1,y1,w,h, 0.4f*h);
	}

	public void drawRoundedRectWithRadius(Batch batch, OrthographicCamera camera, Color shadowColor, float x, float y, float w, float h,
			float radius) {

		batch.end();

		Gdx.gl.glEnable(GL20.GL_BLEND);

		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		fillPaint.setProjectionMatrix(camera.combined);

		fillPaint.begin(ShapeType.Filled);

		fillPaint.setColor(shadowColor);

		// middle
		if (w-2*radius>0) {
			fillPaint.rect(x + radius, y + radius, w - 2 * radius , h - 2 * radius);
		}
		// bottom
		if (w-2*radius>0) {
			fillPaint.rect(x + radius, y, w - 2 * radius , radius);
		}
		// right
		if (h-2*radius>0 && x + w - radius >= x) {
			fillPaint.rect(x + w - radius , y + radius, radius, h - 2 * radius);
		}
		// top
		if (w-2*radius>0) {
			fillPaint.rect(x + radius, y + h - radius, w - 2 * radius , radius);
		}
		// left
		if (h-2*radius>0) {
			fillPaint.rect(x, y + radius, radius, h - 2 * radius);
		}

		// rounded corners
		fillPaint.arc(x + radius, y + radius, radius, 180f, 90f);
		if (x + w - radius >= x) {
			fillPaint.arc(x + w - radius, y + radius, radius, 270f, 90f);
			fillPaint.arc(x + w - radius, y + h - radius, radius, 0f, 90f);
		}
		fillPaint.arc(x + radius, y + h - radius, radius, 90f, 90f);

		fillPaint.end();

		batch.begin();
	}
}
