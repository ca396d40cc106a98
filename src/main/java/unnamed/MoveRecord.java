package unnamed;

/**
 * One played move, kept so undo can take it back: the moved piece, the piece it captured (null for
 * a step), its from and to squares, and whether it crowned the piece.
 */
public class MoveRecord {

    public final Piece piece;
    public final Piece captured;
    public final int fromRow;
    public final int fromCol;
    public final int toRow;
    public final int toCol;
    public final boolean promoted;

    public MoveRecord(Piece piece, Piece captured, int fromRow, int fromCol, int toRow, int toCol, boolean promoted) {
        this.piece = piece;
        this.captured = captured;
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.promoted = promoted;
    }
}
