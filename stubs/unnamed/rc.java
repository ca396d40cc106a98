// Stand-in name for libgdx's scene2d Table (letter members as used by the game).
package unnamed;

public class rc extends com.badlogic.gdx.scenes.scene2d.ui.Table implements Actor {
    public rc() { super(); }
    public rc(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) { super(skin); }

    @Override public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) { a((mk) batch, parentAlpha); }
    public void a(mk batch, float parentAlpha) { super.draw(batch, parentAlpha); }
    @Override public com.badlogic.gdx.scenes.scene2d.Actor hit(float x, float y, boolean touchable) { return (com.badlogic.gdx.scenes.scene2d.Actor) a(x, y, touchable); }
    public Actor a(float x, float y, boolean touchable) { return (Actor) super.hit(x, y, touchable); }
    @Override protected void setStage(com.badlogic.gdx.scenes.scene2d.Stage stage) { a((Stage) stage); }
    protected void a(Stage stage) { super.setStage(stage); }
    @Override public Stage getStage() { return (Stage) super.getStage(); }
    @Override public float getPrefWidth() { return M(); }
    public float M() { return super.getPrefWidth(); }

    public Cell d(Actor actor) { return new Cell(add((com.badlogic.gdx.scenes.scene2d.Actor) actor)); }
    public void b(Actor actor) { addActor((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
    public boolean c(Actor actor) { return removeActor((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
    public com.badlogic.gdx.scenes.scene2d.ui.Cell e(Actor actor) { return getCell((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
    public void S() { row(); }
    public Cell U() { return new Cell(defaults()); }
    public ru<com.badlogic.gdx.scenes.scene2d.ui.Cell> T() { ru<com.badlogic.gdx.scenes.scene2d.ui.Cell> cells = new ru<>(); cells.addAll(getCells()); return cells; }
    public void e(int align) { align(align); }
    public void e(boolean clip) { setClip(clip); }
    public void a(rm background) { setBackground(background); }
    public rc b(rm background) { background(background); return this; }
    public void I() { invalidateHierarchy(); }
    public void aa() { pack(); }
    public float W() { return getPadTop(); }
    public float X() { return getPadLeft(); }
    public float Z() { return getPadRight(); }
    public float O() { return getMinWidth(); }
    public float P() { return getMinHeight(); }
}
