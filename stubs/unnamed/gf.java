// Stand-in name for the tween engine's Timeline (final, pooled), wrapping one.
package unnamed;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenManager;

public class gf extends gd<gf> {
	final Timeline timeline;

	gf(Timeline timeline) { super(timeline); this.timeline = timeline; }

	public static gf q() { return new gf(Timeline.createParallel()); }
	public static gf p() { return new gf(Timeline.createSequence()); }
	public gf a(gg tween) { timeline.push(tween.tween); return this; }
	public gf a(gf other) { timeline.push(other.timeline); return this; }
	public gf a(float time) { timeline.pushPause(time); return this; }
	public gf a(gi callback) { timeline.setCallback(callback); return this; }
	public gf a(int count, float delay) { timeline.repeat(count, delay); return this; }
	public gf b(int count, float delay) { timeline.repeatYoyo(count, delay); return this; }
	public void f() { timeline.pause(); }
	public void g() { timeline.resume(); }
	public gf a(TweenManager manager) { timeline.start(manager); return this; }
}
