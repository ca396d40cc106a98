/*
 * Holds the checkers board as a libGDX scene2d Table of OverlaySprite cells laid out once in the
 * constructor, together with the move rules that change any such grid. applyMove checks a move
 * against the piece's own jump and step lists, then moves, captures, crowns and chains forced
 * captures; it works on whatever grid is passed, so the AI runs it on copies. copyCells makes such
 * copies of the live grid, and rowOf and columnOf map a cell back to its indices.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.util.ArrayList;

public class Board extends Table {

    private CheckersScreen game = (CheckersScreen) Gdx.app.getApplicationListener();
    /**
     * Row 0 is drawn at the top; BOTTOM pieces move toward it and are crowned there.
     */
    public OverlaySprite[][] cells;
    /**
     * Read once from the game screen when the board is built. It sets the promotion row for TOP
     * pieces, whatever the size of the grid passed to applyMove.
     */
    private int rowCount = game.gameScreen.boardRows;

    public Board(int rows, int columns) {
        super();
        // A fixed 720 by 1280 portrait area; layoutCells centers the grid in it.
        setSize(720.0F, 1280.0F);
        cells = new OverlaySprite[rows][columns];
        layoutCells();
    }

    private void layoutCells() {
        int bottomRowPadding = 50;
        // Integer division runs before the float conversion: with 8 columns 700/8 gives 87, so an
        // 8-wide grid spans 696 units.
        float cellWidth = 700/game.gameScreen.boardCols;
        float cellHeight = 700/game.gameScreen.boardRows;
        float rowPadding = 0f;
        float colPadding = 0f;
        // Width and height use the array's own row and column counts, while the cell size uses the
        // game screen's counts.
        float boardWidth = ((cells[0].length * cellWidth) + ((cells[0].length - 1) * colPadding));
        float boardHeight = ((cells.length * cellHeight) + ((cells.length - 1) * rowPadding));
        // Centers horizontally: (720 - 696) / 2 = 12 for an 8-wide grid.
        float x = ((720.0F - boardWidth) / 2);
        // y is the bottom edge of row 0, as libGDX measures y upward: with 8 rows, 1280 - (1280 -
        // 696) / 2 + 50 - 87 = 951. Each later row sits cellHeight lower.
        float y = (1280.0F-((1280.0F - boardHeight) / 2)+bottomRowPadding-cellHeight);

        for (int row = 0; row < cells.length; row++) {
            float startX = x;
            for (int col = 0; col < cells[0].length; col++) {
                // Cells start with hasPiece false.
                this.cells[row][col] = new OverlaySprite(cellWidth, cellHeight, false);
                this.cells[row][col].setPosition(startX, y);
                // homeX and homeY keep the cell's place on the board; the copy methods carry them
                // over.
                this.cells[row][col].homeX = startX;
                this.cells[row][col].homeY = y;
                startX += (cellWidth + colPadding);
                addActor(this.cells[row][col]);
            }
            y = y - (cellHeight + rowPadding);
            row();
        }
    }


    /**
     * Matched by identity, not by position. A cell not in the grid gives 0, the same as a cell in
     * the first row, so a caller cannot tell the two apart.
     */
    public int rowOf(OverlaySprite cell){
        for(int row = 0; row < cells.length; row++){
            for(int column = 0; column < cells[0].length; column++){
                if(cell==cells[row][column]) return row;
            }
        }
        return 0;
    }
    /**
     * Same search as rowOf; a cell not found gives column 0.
     */
    public int columnOf(OverlaySprite cell){
        for(int row = 0; row < cells.length; row++){
            for(int column = 0; column < cells[0].length; column++){
                if(cell==cells[row][column]) return column;
            }
        }
        return 0;
    }

    /**
     * Builds new sprites and copies each piece, so changing the result leaves the argument's
     * pieces untouched. The hasPiece flag is kept because move generation reads it.
     */
    public OverlaySprite[][] copyCells(Board board){
        OverlaySprite cell;
        OverlaySprite[][] newCells = new OverlaySprite[board.cells.length][board.cells[0].length];
        for(int row = 0; row < newCells.length; row++){
            for(int column = 0; column < newCells[0].length;column++){
                cell = board.cells[row][column];
                newCells[row][column] = new OverlaySprite(cell.getWidth(), cell.getHeight(), cell.hasPiece());
                if(cell.getPiece()!=null){
                    Piece p = cell.getPiece().copy();
                    newCells[row][column].setPiece(p);
                }else newCells[row][column].setPiece(null);
                newCells[row][column].homeX = cell.homeX;
                newCells[row][column].homeY = cell.homeY;
            }
        }
        return newCells;
    }

    /**
     * Changes the given grid in place and returns what happened; the moving piece's own row and
     * column are updated too. Only this piece's moves are checked, so a step is accepted even when
     * another piece could capture.
     */
    public MoveResult applyMove(OverlaySprite[][] cells, Move move, Piece.Direction side){
        if(move==null){
            return MoveResult.GAME_ENDED;
        }
        int fromRow = move.fromRow;
        int fromColumn = move.fromColumn;
        int toRow = move.toRow;
        int toColumn = move.toColumn;
        boolean correctMove = false;
        ArrayList<Move> moves;
        OverlaySprite cell1 = cells[fromRow][fromColumn];
        Piece piece = cell1.getPiece();
        // side has to match the piece's direction, so one side cannot move the other's piece.
        if(piece==null||piece.getDirection()!=side){
            return MoveResult.FAILED_MOVING_INVALID_PIECE;
        }

        moves = new ArrayList<>();
        // Lists the piece's captures and steps on the current grid; the move passes only when its
        // from and to squares match one of them.
        moves.addAll(piece.jumpMoves(cells, piece, fromRow, fromColumn));
        moves.addAll(piece.stepMoves(cells, piece, fromRow, fromColumn));
        for(int i = 0; i < moves.size(); i++){
            Move move1 = moves.get(i);
            if(move1.fromRow==move.fromRow && move1.fromColumn==move.fromColumn){
                if(move1.toRow==move.toRow && move1.toColumn==move.toColumn){
                    correctMove = true;
                    break;
                }
            }
        }
        Piece.Color color = piece.getColor();
        if(correctMove) {
            boolean eat = false;
            // A row change of one is a step; any other move that passed the check is a two-square
            // jump.
            if((fromRow + 1 == toRow || fromRow - 1 == toRow)) {
                cells[fromRow][fromColumn].setPiece(null);
                cells[fromRow][fromColumn].setHasPiece(false);
                cells[toRow][toColumn].setPiece(piece);
                cells[toRow][toColumn].setHasPiece(true);
                piece.setRow(toRow);
                piece.setColumn(toColumn);
            } else {
                eat = true;
                cells[fromRow][fromColumn].setPiece(null);
                cells[fromRow][fromColumn].setHasPiece(false);
                cells[toRow][toColumn].setPiece(piece);
                cells[toRow][toColumn].setHasPiece(true);
                // The captured piece sits on the midpoint: a jump from (5,2) to (3,4) clears
                // (4,3).
                int row = (move.fromRow + move.toRow) / 2;
                int column = (move.fromColumn + move.toColumn) / 2;
                cells[row][column].setPiece(null);
                cells[row][column].setHasPiece(false);
                piece.setRow(toRow);
                piece.setColumn(toColumn);
            }
            // Crowning happens before follow-up captures are looked for, so a newly crowned piece
            // looks for them with king moves in all four directions.
            if(toRow == 0 && side == Piece.Direction.BOTTOM){
                cells[toRow][toColumn].getPiece().setKing(true);
            }else if(toRow == rowCount - 1 && side == Piece.Direction.TOP){
                    cells[toRow][toColumn].getPiece().setKing(true);
            }
            if(eat) {
                // a single follow-up capture is taken automatically, several leave the choice open
                ArrayList<Move> moves1 = cells[toRow][toColumn].getPiece().jumpMoves(cells, cells[toRow][toColumn].getPiece(), toRow, toColumn);
                // With no follow-up capture the method falls through to COMPLETED.
                if(moves1.size()==1){
                    // The forced jump's own result is passed on, so a choice left after it stays open.
                    return applyMove(cells, moves1.get(0), cells[toRow][toColumn].getPiece().getDirection());
                }else if(moves1.size()>1){
                    return MoveResult.ADDITIONAL_MOVE;
                }
            }
        }else return MoveResult.FAILED_INVALID_DESTINATION;

        return MoveResult.COMPLETED;
    }

    /**
     * Returns the first index holding the smallest value: [2.0, -1.0, -1.0] gives 1. An empty list
     * gives 0 even though it has no element 0.
     */
    public int indexOfMinimum(ArrayList<Double> values){
        double min = Double.POSITIVE_INFINITY;
        for(int i = 0; i < values.size(); i++){
            Double value = values.get(i);
            if(value < min){
                min = value;
            }
        }
        for(int i = 0; i < values.size(); i++){
            if(values.get(i)==min){
                return i;
            }
        }
        return 0;
    }

    /**
     * GAME_ENDED comes only from a null move; ADDITIONAL_MOVE means the capturing piece has two or
     * more further captures to choose from.
     */
    public enum MoveResult{
        COMPLETED, FAILED_MOVING_INVALID_PIECE, FAILED_INVALID_DESTINATION, ADDITIONAL_MOVE, GAME_ENDED;
    }
}
