// Stand-in name for libgdx's scene2d Stage as CheckersScreen makes it (real member names): a Stage on the
// project's own Viewport (handed on through ServedViewport), drawing with its own mu batch.
package unnamed;

public class Scene extends Stage {
    public Scene(Viewport viewport) { super(new ServedViewport(viewport), new mu()); }

    @Override public void dispose() { super.dispose(); getBatch().dispose(); }
}
