package unnamed;

import com.badlogic.gdx.Gdx;



/**
 * One step or jump of a piece, from one square to another. A jump spans two rows, and the piece it
 * captures stands on the square between its ends.
 */
public class Move {

    public final int fromRow;
    public final int fromColumn;
    public final int toRow;
    public final int toColumn;

    public Move(int fromRow, int fromColumn, int toRow, int toColumn) {
        this.fromRow = fromRow;
        this.fromColumn = fromColumn;
        this.toRow = toRow;
        this.toColumn = toColumn;
    }

    public boolean isCapture() {
        return Math.abs(toRow - fromRow) == 2;
    }

    /**
     * The running game's board cell between the two squares, where a jump's captured piece stands.
     */
    public OverlaySprite getCapturedCell() {
        CheckersScreen game = (CheckersScreen) Gdx.app.getApplicationListener();
        return game.gameScreen.board.cells[(fromRow + toRow) / 2][(fromColumn + toColumn) / 2];
    }
}
