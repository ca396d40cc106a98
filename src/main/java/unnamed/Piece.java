/*
 * Models one checkers piece: its grid position, color, direction of play, king flag and the sprite
 * that draws it, along with move generation for it. stepMoves lists one-square diagonal moves, and
 * jumpMoves and jumpMovesFor list two-square captures. canStep and canJump test each target
 * against the bounds and the cells' hasPiece flags, and they let men move only toward their
 * direction while kings move both ways. copy gives an independent piece for search grids, and
 * Board.applyMove reads the move lists and updates row and column through the setters.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import java.util.ArrayList;

public class Piece{

    private CheckersScreen game = (CheckersScreen) Gdx.app.getApplicationListener();
    /**
     * Grid indices of the piece; Board.applyMove updates them after each move and AiPlayer reads
     * them to find a landing square.
     */
    private int row;
    private int column;
    /**
     * Bounds are inclusive indices: the minimums are 0 and the maximums the last row and column.
     */
    private int minRow = 0;
    /**
     * Bounds come from the game screen when the piece is built, not from the grid being searched.
     */
    private int maxRow = game.gameScreen.boardRows-1;
    private int minColumn = 0;
    /**
     * The column bound is likewise read from the game screen when the piece is built.
     */
    private int maxColumn = game.gameScreen.boardCols-1;
    /**
     * Color only decides here whether move lists are built; direction decides which way a man
     * moves and which side it plays for in applyMove.
     */
    private Color color;
    private Direction direction;
    private boolean king;
    /**
     * Public; draw returns early when it is null.
     */
    public Sprite view;

    public enum Direction{
        TOP, BOTTOM;
    }
    enum Color{
        WHITE, BLACK;
    }

    /**
     * Delegates to copy and so never throws CloneNotSupportedException, even though Piece does not
     * implement Cloneable.
     */
    @Override
    public Object clone()throws CloneNotSupportedException{
        return this.copy();
    }



    /**
     * view must be non-null here, since it is resized to 65 at once whatever king is.
     */
    Piece(boolean king, int row, int column, Color color, Direction direction, Sprite view) {
        this.king = king;
        this.row = row;
        this.column = column;
        this.color = color;
        this.direction = direction;
        this.view = view;
        this.view.setSize(65f, 65f);
    }

    /**
     * Centers the sprite in the cell rectangle: a 65-unit sprite in an 87-unit cell at x 12 lands
     * at 12 + 43.5 - 32.5 = 23.
     */
    public void  draw(Batch batch, float parentX, float parentY, float width, float height){
        if ( this.view == null ) return;
        this.view.setPosition(parentX + width/2-this.view.getWidth()/2, parentY + height/2-this.view.getHeight()/2);
        this.view.draw(batch);
    }

    /**
     * The new Sprite is built from this view, so it keeps the same region and settings but has its
     * own position and size. Because the constructor resizes it, the copy's view is 65 units even
     * for a king.
     */
    public Piece copy(){
        return new Piece(king, row, column, this.color, this.direction, new Sprite(this.view));
    }

    Color getColor() {
        return this.color;
    }

    public Direction getDirection() {return direction;}

    /**
     * Size follows the king flag at the time of the call, 70 for kings and 65 for men; setKing
     * alone does not resize the view.
     */
    public void setView(Sprite view){
        this.view = view;
        if(king){
            this.view.setSize(70f, 70f);
        }else{
            this.view.setSize(65f, 65f);
        }
    }

    public void setKing(boolean isKing){
        this.king = isKing;
    }

    public boolean isKing(){
        return this.king;
    }

    /**
     * Nothing here checks row and column against the cell the piece sits in; applyMove keeps them
     * in step.
     */
    public void setRow(int row){
        this.row = row;
    }

    public int getRow(){
        return this.row;
    }

    public void setColumn(int column){
        this.column = column;
    }

    public int getColumn(){
        return this.column;
    }

    /**
     * A square is free when it lies within the bounds and its cell has no piece. Elsewhere
     * hasPiece is set exactly where a piece stands. Which directions to try is left to the
     * caller.
     */
    private boolean canStep(OverlaySprite[][] cells, Piece piece, int prevRow, int prevColumn, int row, int column){
        boolean can = false;
        // A target outside the bounds gives false before cells is read.
        if(row >= minRow && row <= maxRow){
            if(column >= minColumn && column <= maxColumn){
                if(!cells[row][column].hasPiece()){
                    can = true;
                }
            }
        }
        return can;
    }

    /**
     * prevRow and prevColumn are the jumper's square, elimRow and elimColumn the square jumped
     * over, row and column the landing. The middle square needs no bounds check of its own, as it
     * lies between the jumper's square and an in-bounds landing. Example: a BOTTOM man at (5,2)
     * landing at (3,0) needs a TOP piece on (4,1).
     */
    private boolean canJump(OverlaySprite[][] cells, Piece piece, int prevRow, int prevColumn, int elimRow, int elimColumn, int row, int column){
        boolean can = false, eaterSide = true, canEat = false;
        if(row >= minRow && row <= maxRow){
            if(column >= minColumn && column <= maxColumn){
                if(!cells[row][column].hasPiece()){
                    eaterSide = true;
                    // only kings may capture backwards
                    if(piece.getDirection()==Direction.BOTTOM) {
                        // A BOTTOM man moves toward row 0, so a landing row above prevRow is
                        // backward.
                        if(row > prevRow && !piece.isKing()){eaterSide = false;}
                        // The middle square counts only if it is marked hasPiece and actually
                        // holds a piece.
                        if(cells[elimRow][elimColumn].hasPiece()){
                            Piece eaten = cells[elimRow][elimColumn].getPiece();
                            if(eaten!=null) {
                                if (eaten.getDirection() == Direction.TOP) {
                                    canEat = true;
                                }
                            }
                        }
                    }else {
                        // A TOP man moves toward higher rows, so a landing row below prevRow is
                        // backward.
                        if(row < prevRow && !piece.isKing()){eaterSide = false;}
                        if(cells[elimRow][elimColumn].hasPiece()){
                            Piece eaten = cells[elimRow][elimColumn].getPiece();
                            if(eaten!=null) {
                                if (eaten.getDirection() == Direction.BOTTOM) {
                                    canEat = true;
                                }
                            }
                        }
                    }
                    if(eaterSide){
                        if(canEat){
                            can = true;
                        }
                    }
                }
            }
        }
        return can;
    }

    /**
     * Lists captures for the piece argument from (row, column): the direction and king flag come
     * from that argument, the bounds from this object. Kings try four diagonals in the order
     * (-1,-1), (-1,+1), (+1,-1), (+1,+1); BOTTOM men try the two toward row 0, TOP men the two
     * away from it. The result is null instead of a list only when the color is null.
     */
    public ArrayList<Move> jumpMoves(OverlaySprite[][] cells, Piece piece, int row, int column){
        ArrayList<Move> jumpMoves;
        if(piece.getColor()==Color.BLACK || piece.getColor()==Color.WHITE) {
            jumpMoves = new ArrayList<>();
            if (piece.getDirection() == Direction.BOTTOM || piece.getDirection() == Direction.TOP) {
                if (piece.isKing()) {
                    if (canJump(cells, piece, row, column, row - 1, column - 1, row - 2, column - 2)) {
                        jumpMoves.add(new Move(row, column, row - 2, column - 2));
                    }
                    if (canJump(cells, piece, row, column, row - 1, column + 1, row - 2, column + 2)) {
                        jumpMoves.add(new Move(row, column, row - 2, column + 2));
                    }
                    if (canJump(cells, piece, row, column, row + 1, column - 1, row + 2, column - 2)) {
                        jumpMoves.add(new Move(row, column, row + 2, column - 2));
                    }
                    if (canJump(cells, piece, row, column, row + 1, column + 1, row + 2, column + 2)) {
                        jumpMoves.add(new Move(row, column, row + 2, column + 2));
                    }
                } else if (piece.getDirection() == Direction.BOTTOM) {
                    if (canJump(cells, piece, row, column, row - 1, column - 1, row - 2, column - 2)) {
                        jumpMoves.add(new Move(row, column, row - 2, column - 2));
                    }
                    if (canJump(cells, piece, row, column, row - 1, column + 1, row - 2, column + 2)) {
                        jumpMoves.add(new Move(row, column, row - 2, column + 2));
                    }
                } else {

                    if (canJump(cells, piece, row, column, row + 1, column - 1, row + 2, column - 2)) {
                        jumpMoves.add(new Move(row, column, row + 2, column - 2));
                    }
                    if (canJump(cells, piece, row, column, row + 1, column + 1, row + 2, column + 2)) {
                        jumpMoves.add(new Move(row, column, row + 2, column + 2));
                    }
                }
            }
        }else{
            jumpMoves = null;

        }
        return jumpMoves;
    }

    /**
     * Same direction rules, order and null case as jumpMoves, one square at a time, where the
     * landing only has to be free.
     */
    public ArrayList<Move> stepMoves(OverlaySprite[][] cells, Piece piece, int row, int column){
        ArrayList<Move> stepMoves;
        if(piece.getColor()==Color.BLACK || piece.getColor()==Color.WHITE) {
            stepMoves = new ArrayList<>();
            if (piece.isKing()) {
                if (canStep(cells, piece, row, column, row - 1, column - 1)) {
                    stepMoves.add(new Move(row, column, row - 1, column - 1));
                }
                if (canStep(cells, piece, row, column, row - 1, column + 1)) {
                    stepMoves.add(new Move(row, column, row - 1, column + 1));
                }
                if (canStep(cells, piece, row, column, row + 1, column - 1)) {
                    stepMoves.add(new Move(row, column, row + 1, column - 1));
                }
                if (canStep(cells, piece, row, column, row + 1, column + 1)) {
                    stepMoves.add(new Move(row, column, row + 1, column + 1));
                }
            } else if(piece.getDirection()== Direction.BOTTOM) {
                if (canStep(cells, piece, row, column, row - 1, column - 1)) {
                    stepMoves.add(new Move(row, column, row - 1, column - 1));
                }
                if (canStep(cells, piece, row, column, row - 1, column + 1)) {
                    stepMoves.add(new Move(row, column, row - 1, column + 1));
                }
            }else{
                if (canStep(cells, piece, row, column, row + 1, column - 1)) {
                    stepMoves.add(new Move(row, column, row + 1, column - 1));
                }
                if (canStep(cells, piece, row, column, row + 1, column + 1)) {
                    stepMoves.add(new Move(row, column, row + 1, column + 1));
                }
            }
        }else{
            stepMoves = null;

        }
        return stepMoves;
    }
    /**
     * Works like jumpMoves but reads the piece from the cell at (row, column), which must hold
     * one, and never returns null. dir only has to be TOP or BOTTOM, and a null dir gives an empty
     * list; which diagonals a man tries comes from the piece's own direction. AiPlayer uses it to
     * continue a multi-capture from the landing square.
     */
    public ArrayList<Move> jumpMovesFor(OverlaySprite[][] cells, int row, int column, Direction dir){
        Piece piece = cells[row][column].getPiece();
        ArrayList<Move> jumpMoves = new ArrayList<>();
            if (dir == Direction.BOTTOM || dir == Direction.TOP) {
                if (piece.isKing()) {
                    if (canJump(cells, piece, row, column, row - 1, column - 1, row - 2, column - 2)) {
                        jumpMoves.add(new Move(row, column, row - 2, column - 2));
                    }
                    if (canJump(cells, piece, row, column, row - 1, column + 1, row - 2, column + 2)) {
                        jumpMoves.add(new Move(row, column, row - 2, column + 2));
                    }
                    if (canJump(cells, piece, row, column, row + 1, column - 1, row + 2, column - 2)) {
                        jumpMoves.add(new Move(row, column, row + 2, column - 2));
                    }
                    if (canJump(cells, piece, row, column, row + 1, column + 1, row + 2, column + 2)) {
                        jumpMoves.add(new Move(row, column, row + 2, column + 2));
                    }
                } else if (piece.getDirection() == Direction.BOTTOM) {
                    if (canJump(cells, piece, row, column, row - 1, column - 1, row - 2, column - 2)) {
                        jumpMoves.add(new Move(row, column, row - 2, column - 2));
                    }
                    if (canJump(cells, piece, row, column, row - 1, column + 1, row - 2, column + 2)) {
                        jumpMoves.add(new Move(row, column, row - 2, column + 2));
                    }
                } else {

                    if (canJump(cells, piece, row, column, row + 1, column - 1, row + 2, column - 2)) {
                        jumpMoves.add(new Move(row, column, row + 2, column - 2));
                    }
                    if (canJump(cells, piece, row, column, row + 1, column + 1, row + 2, column + 2)) {
                        jumpMoves.add(new Move(row, column, row + 2, column + 2));
                    }
                }
            }
        return jumpMoves;
    }




}
