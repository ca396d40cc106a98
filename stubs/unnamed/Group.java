// Stand-in name for the table-like group RatePopup lays its rows out in (libgdx's scene2d Table:
// addActor hands back the cell, setAlignment aligns the cells).
package unnamed;

public class Group extends Table {
    public Cell addActor(Actor actor) { return d(actor); }
    public void setAlignment(int align) { e(align); }
}
