/*
 * Plays one side of a checkers game for the computer: on its turn it searches moves on copies of
 * the board, scores the positions by material and hands the chosen move to the game screen, or
 * ends the game when it has none. pickBestMove scores each root move with alphaBeta one ply
 * deeper, playing out any multi-capture choice first. alphaBeta alternates sides down to depth 0
 * and then calls evaluate. The jump field carries a landing square from pickBestMove into its own
 * recursive call, which clears it, and every applyMove call in the search works on a grid made by
 * copyBoard.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import java.util.ArrayList;
import java.util.Random;

public class AiPlayer extends TokenSetup implements ButtonFactory{

    /**
     * The running application is cast to CheckersScreen, whose gameScreen supplies the move lists,
     * the live board and game-over handling.
     */
    private CheckersScreen game = (CheckersScreen) Gdx.app.getApplicationListener();
    /**
     * Set just before pickBestMove recurses for a multi-capture choice, where its to-square is the
     * capturing piece's current square; the recursive call clears it after reading it, so a search
     * started with it null returns with it null.
     */
    private Move jump;
    /**
     * Plies searched, with the root move counting as one: at depth 1 each root move is scored by
     * evaluate directly.
     */
    private int depth;

    public AiPlayer(Piece.Direction side, boolean disable, int depth, Board board) {
        super(side, disable, board);
        this.depth = depth;
    }

    /**
     * Always returns null; the chosen move is carried out by gameScreen.movePiece, not here.
     */
    @Override
    public Board.MoveResult create(Board board) {
        OverlaySprite[][] cells = board.cells;
        // The search reads the live cells but applies moves only to copies, so the shown board
        // stays as it is until movePiece runs.
        Move m = pickBestMove(cells, depth, getSide(), true);
        if(m!=null) {
            game.playWinSound();
            game.gameScreen.movePiece(board.cells[m.fromRow][m.fromColumn], board.cells[m.toRow][m.toColumn],  m, m.isCapture());
        }else{
            // No move for the AI's side counts as its loss: the game is flagged over and topScore
            // goes up by one.
            game.gameScreen.gameOver = true;
            game.gameScreen.topScore++;
            game.gameScreen.showGameOver(!game.isPlayAsBlack(),"you");
        }
        return null;
    }



    /**
     * Returns one of the highest-scoring moves for side, or null when side has none. The highest
     * score is kept whatever maximize is; maximize only decides which role the reply level plays
     * in alphaBeta.
     */
    private Move pickBestMove(OverlaySprite[][] nodeCells, int depth, Piece.Direction side, boolean maximize){
        ArrayList<Move> moves = null;
        ArrayList<Double> values = new ArrayList<>();
        // At the root every move of side is listed; during a multi-capture only further captures
        // from the landing square count.
        if(jump==null) {
            moves = game.gameScreen.topSetup.getAvailableMoves(nodeCells, collectPieces(nodeCells), side);
        }else{
            // continue a multi-jump from the square the previous jump landed on
            moves = nodeCells[jump.toRow][jump.toColumn].getPiece().jumpMovesFor(nodeCells, jump.toRow, jump.toColumn, side);
            // Cleared at once so deeper calls and the next root search list all moves again.
            jump = null;
        }


        if(moves.size()==0){
            return null;
        }
        OverlaySprite[][] childNode;
        Double value;
        for(int i = 0; i < moves.size(); i++){
            // Each candidate gets a fresh copy, so the moves tried never see each other's changes.
            childNode = copyBoard(nodeCells);
            Move moving = moves.get(i);
            Board.MoveResult mr = null;
            // Taken from the copy, so applyMove updates this object's row and column, which then
            // hold the final landing square after any forced jumps.
            Piece mover = childNode[moving.fromRow][moving.fromColumn].getPiece();
            // A move whose application throws scores lowest, so every score stays beside its move.
            try {
                mr = game.gameScreen.board.applyMove(childNode, moving, mover.getDirection());
            }catch(Exception e){
                values.add(Double.NEGATIVE_INFINITY);
            }
            if(mr!=null){
                // Several follow-up captures are possible here. The best one is chosen at the same
                // depth and played before the opponent's reply is searched, from the square where
                // the piece landed after any forced jump.
                if(mr==Board.MoveResult.ADDITIONAL_MOVE) {
                    // The recursion only reads the to-square, the mover's current place; the
                    // from-square just fills the Move.
                    jump = new Move(moving.fromRow, moving.fromColumn, mover.getRow(), mover.getColumn());
                    // Same depth, because choosing the follow-up capture is part of this ply, not
                    // a new one.
                    Move jumpMove = pickBestMove(childNode, depth, side, maximize);
                    if (jumpMove != null) {
                        // Played on the same copy so the reply is searched from the position after
                        // the follow-up capture.
                        game.gameScreen.board.applyMove(childNode, jumpMove, childNode[jumpMove.fromRow][jumpMove.fromColumn].getPiece().getDirection());
                    }
                    // Scored from the opponent's turn, one ply lower, with a fresh full window.
                    value = alphaBeta(childNode, depth-1, opposite(side), !maximize, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
                    values.add(value);
                }else {
                    value = alphaBeta(childNode, depth-1, opposite(side), !maximize, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
                    values.add(value);
                }
            }
        }

        Move bestMove = null;
        double maxValue = Double.NEGATIVE_INFINITY;
        Random random = new Random();
        // Finds the largest score; NEGATIVE_INFINITY from a failed move only wins when every move
        // failed.
        for(int i = values.size()-1; i >= 0; i--){
            maxValue = values.get(i)>=maxValue ? values.get(i) : maxValue;
        }
        // Drops each move scoring below the maximum from both lists at the same index, stepping i
        // back so the entry that shifts into place is checked. Example: scores [1.0, 3.0, 3.0]
        // leave the last two moves.
        for(int i = 0; i < values.size(); i++){
            if(values.get(i) < maxValue){
                values.remove(i);
                moves.remove(i);
                i--;
            }
        }
        // Ties are broken at random, so the same position can give different moves on different
        // calls.
        bestMove = moves.get(random.nextInt(moves.size()));
        return bestMove;
    }

    /**
     * Fail-hard alpha-beta: leaves are scored by evaluate and every result is clamped into [alpha,
     * beta]. A side with no moves returns its untouched bound, so under the root's full window a
     * maximizing node without moves gives NEGATIVE_INFINITY and a minimizing one
     * POSITIVE_INFINITY.
     */
    private double alphaBeta(OverlaySprite[][] nodeCells, int depth, Piece.Direction side, boolean maximize, double alpha, double beta) {
        if(depth==0) {
            return evaluate(nodeCells);
        }
       ArrayList<Move> moves = game.gameScreen.bottomSetup.getAvailableMoves(nodeCells, collectPieces(nodeCells), side);
       OverlaySprite[][] childNode;
        if(maximize){
            for(int i = 0; i < moves.size(); i++) {
                childNode = copyBoard(nodeCells);
                Move moving = moves.get(i);
                // A listed move whose from-square is empty on the copy ends this node with score
                // 0, skipping the moves after it.
                if(childNode[moving.fromRow][moving.fromColumn].getPiece()!=null) {
                    // applyMove's result is ignored here: a capture that leaves a choice stops
                    // where it is and the other side moves next.
                    game.gameScreen.board.applyMove(childNode, moving, childNode[moving.fromRow][moving.fromColumn].getPiece().getDirection());
                }else{return 0;}
                double value = alphaBeta(childNode, depth-1, opposite(side), !maximize, alpha, beta);
                // The minimizing parent already has a reply worth beta or less, so the remaining
                // moves cannot change its choice.
                if(value >= beta){
                    return beta;
                }
                alpha = value > alpha ? value : alpha;
            }
            return alpha;
        }else{
            for(int i = 0; i < moves.size(); i++) {
                childNode = copyBoard(nodeCells);
                Move moving = moves.get(i);
                if(childNode[moving.fromRow][moving.fromColumn].getPiece()!=null) {
                    game.gameScreen.board.applyMove(childNode, moving, childNode[moving.fromRow][moving.fromColumn].getPiece().getDirection());
                }else{return 0;}
                double value = alphaBeta(childNode, depth-1, opposite(side), !maximize, alpha, beta);
                // Mirror cutoff: the maximizing parent already has alpha or more, so this node's
                // lower scores cannot matter.
                if(value <= alpha){
                    return alpha;
                }
                beta = value < beta ? value : beta;
            }
            return beta;
        }
    }

    public double evaluate(OverlaySprite[][] board){
        // Material from TOP's side, kings weighing 2 and men 1, positive when TOP is ahead.
        // Example: TOP with 1 king and 3 men against BOTTOM with 4 men gives 2 + 3 - 4 = 1.
        return  countTopKings(board)*2 + countTopMen(board)-2*countBottomKings(board)-countBottomMen(board);

    }

    /**
     * Each of the four counters scans the whole grid, so evaluate walks it four times.
     */
    private double countBottomKings(OverlaySprite[][] board) {
        double count = 0;
        for(int row = 0; row < board.length; row++){
            for(int column = 0; column < board[0].length; column++){
                Piece p = board[row][column].getPiece();
                count = p!=null && p.getDirection()==Piece.Direction.BOTTOM && p.isKing() ? count +1 : count;
            }
        }
        return count;
    }
    private double countBottomMen(OverlaySprite[][] board) {
        double count = 0;
        for(int row = 0; row < board.length; row++){
            for(int column = 0; column < board[0].length; column++){
                Piece p = board[row][column].getPiece();
                count = p!=null && p.getDirection()==Piece.Direction.BOTTOM && !p.isKing() ? count +1 : count;
            }
        }
        return count;
    }
    private double countTopKings(OverlaySprite[][] board) {
        double count = 0;
        for(int row = 0; row < board.length; row++){
            for(int column = 0; column < board[0].length; column++){
                Piece p = board[row][column].getPiece();
                count = p!=null && p.getDirection()==Piece.Direction.TOP && p.isKing() ? count +1 : count;
            }
        }
        return count;
    }
    private double countTopMen(OverlaySprite[][] board) {
            double count = 0;
        for(int row = 0; row < board.length; row++) {
            for (int column = 0; column < board[0].length; column++) {
                Piece p = board[row][column].getPiece();
                count = p!=null && p.getDirection()==Piece.Direction.TOP && !p.isKing() ? count +1 : count;
            }
        }
        return count;
    }

    private Piece.Direction opposite(Piece.Direction side){
        return side== Piece.Direction.TOP ? Piece.Direction.BOTTOM : Piece.Direction.TOP;
    }

    /**
     * Row-major list of the grid's own Piece objects, not copies.
     */
    private ArrayList<Piece> collectPieces(OverlaySprite[][] cells){
        ArrayList<Piece> pieces = new ArrayList<>();
        for(int row = 0; row < cells.length; row++){
            for(int column = 0; column < cells[0].length; column++){
                Piece p = cells[row][column].getPiece();
                if(p!=null) {
                    pieces.add(p);
                }
            }
        }
        return pieces;
    }

    /**
     * Does what Board.copyCells does but takes a bare grid, so a search copy can be copied again
     * at each level without a Board.
     */
    public OverlaySprite[][] copyBoard(OverlaySprite[][] cells){
        OverlaySprite cell;
        OverlaySprite[][] newCells = new OverlaySprite[cells.length][cells[0].length];
        for(int row = 0; row < newCells.length; row++){
            for(int column = 0; column < newCells[0].length;column++){
                cell = cells[row][column];
                newCells[row][column] = new OverlaySprite(cell.getWidth(), cell.getHeight(), cell.hasPiece());
                if(cell.getPiece()!=null){
                    Piece p = cell.getPiece().copy();
                    newCells[row][column].setPiece(p);
                }else{
                    newCells[row][column].setPiece(null);
                }
                newCells[row][column].homeX = cell.homeX;
                newCells[row][column].homeY = cell.homeY;
            }
        }
        return newCells;
    }


}
