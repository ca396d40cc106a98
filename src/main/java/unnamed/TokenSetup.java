/*
 * Builds each side's starting checkers pieces and finds which pieces and moves a side has
 * available. placeTokens fills board cells for one side and colour, and it also appends each new
 * Piece to a static list shared by every TokenSetup instance, which getTokens hands out.
 * getMovableTokens keeps the pieces of the asked direction that have at least one step or jump
 * move, and getAvailableMoves gathers those pieces' moves. Board size and sprites come from the
 * CheckersScreen found through Gdx.app.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import java.util.ArrayList;

public class TokenSetup{
	/**
	 * Static, so pieces placed by both sides' TokenSetup objects land in one list; nothing in this
	 * class removes entries, so each placeTokens call adds to what is already there.
	 */
	private static  ArrayList<Piece> tokens = new ArrayList<Piece>();
	private Piece.Direction side;
	/**
	 * white picks the colour and sprite, and side picks which rows are filled and the Direction
	 * given to each Piece.
	 */
	private boolean white;
	private CheckersScreen game;
	
	//constructors
	public TokenSetup(Piece.Direction side, boolean white){
		// The running application listener must be a CheckersScreen, or this cast throws
		// ClassCastException.
		game =(CheckersScreen) Gdx.app.getApplicationListener();
		this.side = side;
		this.white = white;
	}
	TokenSetup(Piece.Direction side, boolean white, Board board){
		game =(CheckersScreen) Gdx.app.getApplicationListener();
		this.side = side;
		this.white = white;
		// Places pieces at once, so game.gameScreen and game.skin must already exist. LoadingScreen
		// sets both only after loading finishes.
		placeTokens(board);
	}
	//getters
	public Piece.Direction getSide(){
		return side;
	}
	public static ArrayList<Piece> getTokens(){
		return tokens;
	}
	//misc methods
	public void placeTokens(Board board){
		// A cell gets a piece when its row and column have different parity (r + c odd): even rows
		// fill odd columns and odd rows fill even columns. The four branches differ only in
		// colour, direction, sprite and row range; white uses game-play-token-2 and black uses
		// game-play-token.
		if (side == Piece.Direction.TOP){//top side player
			if (white){
				 // The top side fills rows 0 up to (boardRows - 2) / 2, exclusive; with 8 rows
				 // that is rows 0 to 2, and with 8 columns that is 4 cells per row, so 12 pieces.
				 for (int r = 0; r < (game.gameScreen.boardRows - 2)/2; r++)
		          {
		            for (int c = 0; c < game.gameScreen.boardCols; c++)
		            {
		              if (r % 2 == 0)
		              {
		                if (c % 2 == 0)
		                {
		                 
		                }
		                else
		                {
		                 // The piece is set before it is read back, so the list holds the same
		                 // Piece as the cell.
		                 board.cells[r][c].setPiece(new Piece(false, r, c, Piece.Color.WHITE, Piece.Direction.TOP, new Sprite(game.skin.getSprite("game-play-token-2"))));
		                 tokens.add(board.cells[r][c].getPiece());
		                 board.cells[r][c].setHasPiece(true);
		                }
		              }
		              else if (c % 2 == 0)
		              {
		                board.cells[r][c].setPiece(new Piece(false, r, c, Piece.Color.WHITE, Piece.Direction.TOP, new Sprite(game.skin.getSprite("game-play-token-2"))));
		                tokens.add(board.cells[r][c].getPiece());
		                board.cells[r][c].setHasPiece(true);
		              }
		            }
		          }
			}
			else{
				 for (int r = 0; r < (game.gameScreen.boardRows - 2)/2; r++)
		          {
		            for (int c = 0; c < game.gameScreen.boardCols; c++)
		            {
		              if (r % 2 == 0)
		              {
		                if (c % 2 == 0)
		                {
		                  
		                }
		                else
		                {
		                 board.cells[r][c].setPiece(new Piece(false, r, c, Piece.Color.BLACK, Piece.Direction.TOP, new Sprite(game.skin.getSprite("game-play-token"))));
		                 tokens.add(board.cells[r][c].getPiece());
		                 board.cells[r][c].setHasPiece(true);
		                }
		              }
		              else if (c % 2 == 0)
		              {
		                board.cells[r][c].setPiece(new Piece(false, r, c, Piece.Color.BLACK, Piece.Direction.TOP, new Sprite(game.skin.getSprite("game-play-token"))));
		                tokens.add(board.cells[r][c].getPiece());
		                board.cells[r][c].setHasPiece(true);
		              }
		            }
		          }
			}
		}else{//bottom side player
			if (white){
				 // The bottom side starts two rows past the top side's last row; with 8 rows, (8 -
				 // 2) / 2 + 2 = 5, so rows 5 to 7 are filled and rows 3 and 4 stay empty between
				 // the sides.
				 for (int r = (game.gameScreen.boardRows - 2)/2 + 2; r < game.gameScreen.boardRows; r++)
		          {
		            for (int c = 0; c < game.gameScreen.boardCols; c++)
		            {
		              if (r % 2 == 0)
		              {
		                if (c % 2 == 0)
		                {
		                  
		                }
		                else
		                {
		                 board.cells[r][c].setPiece(new Piece(false, r, c, Piece.Color.WHITE, Piece.Direction.BOTTOM, new Sprite(game.skin.getSprite("game-play-token-2"))));
		                 tokens.add(board.cells[r][c].getPiece());
		                 board.cells[r][c].setHasPiece(true);
		                }
		              }
		              else if (c % 2 == 0)
		              {
		                board.cells[r][c].setPiece(new Piece(false, r, c, Piece.Color.WHITE, Piece.Direction.BOTTOM, new Sprite(game.skin.getSprite("game-play-token-2"))));
		                tokens.add(board.cells[r][c].getPiece());
		                board.cells[r][c].setHasPiece(true);
		              }
		            }
		          }
			}
			else{
				 for (int r = (game.gameScreen.boardRows - 2)/2 + 2; r < game.gameScreen.boardRows; r++)
		          {
		            for (int c = 0; c < game.gameScreen.boardCols; c++)
		            {
		              if (r % 2 == 0)
		              {
		                if (c % 2 == 0)
		                {
		                  //empty cell if column number and row number are both even
		                }
		                else
		                {
		                 board.cells[r][c].setPiece(new Piece(false, r, c, Piece.Color.BLACK, Piece.Direction.BOTTOM, new Sprite(game.skin.getSprite("game-play-token"))));
		                 tokens.add(board.cells[r][c].getPiece());
		                 board.cells[r][c].setHasPiece(true);
		                }
		              }
		              else if (c % 2 == 0)
		              {
		                board.cells[r][c].setPiece(new Piece(false, r, c, Piece.Color.BLACK, Piece.Direction.BOTTOM, new Sprite(game.skin.getSprite("game-play-token"))));
		                tokens.add(board.cells[r][c].getPiece());
		                board.cells[r][c].setHasPiece(true);
		              }
		            }
		          }
			}
		}
	}
	/**
	 * Filters the list passed in, not the static field, by direction, and keeps a piece if
	 * stepMoves or jumpMoves from its current row and column is non-empty. A null direction
	 * matches neither block and gives an empty list.
	 */
	public ArrayList<Piece>  getMovableTokens(OverlaySprite[][] cells, ArrayList<Piece> tokens, Piece.Direction direction){
		
		ArrayList<Piece> moveable = new ArrayList<Piece>();
		if (direction == Piece.Direction.BOTTOM){
			for (int i = 0; i < tokens.size(); i ++){
				Piece piece = tokens.get(i);
				if (piece.getDirection() == Piece.Direction.BOTTOM){
					if ( piece.stepMoves(cells, piece, piece.getRow(), piece.getColumn()).size()>0 || piece.jumpMoves(cells, piece, piece.getRow(), piece.getColumn()).size()>0){
						moveable.add(piece) ;
					}
				}
			}
		}
		if (direction == Piece.Direction.TOP){
			for (int i = 0; i < tokens.size(); i ++){
				Piece piece = tokens.get(i);
				if (piece.getDirection() == Piece.Direction.TOP){
					if ( piece.stepMoves(cells, piece, piece.getRow(), piece.getColumn()).size()>0 || piece.jumpMoves(cells, piece, piece.getRow(), piece.getColumn()).size()>0){
						moveable.add(piece);
					}
				}
			}
		}
		return moveable;
	}
	/**
	 * For each movable piece, jump moves are added before step moves, so the result is grouped by
	 * piece in the order that getMovableTokens returns them.
	 */
	ArrayList<Move> getAvailableMoves(OverlaySprite[][] cells, ArrayList<Piece> tokens, Piece.Direction direction){
		
		ArrayList<Piece> movePieces ;
		if (direction == Piece.Direction.TOP){
			movePieces = getMovableTokens(cells, tokens, Piece.Direction.TOP);
		}else{
			movePieces = getMovableTokens(cells, tokens, Piece.Direction.BOTTOM);
		}
		
		ArrayList<Move> moves = new ArrayList<Move>();
		for (int i = 0; i < movePieces.size(); i ++){
			Piece p = movePieces.get(i);
			moves.addAll(p.jumpMoves(cells, p, p.getRow(), p.getColumn()));
			moves.addAll(p.stepMoves(cells, p, p.getRow(), p.getColumn()));
		}
		if (moves.size() == 0){
			for (int i = 0; i < movePieces.size(); i ++){
				Piece p = movePieces.get(i);
				moves.addAll(p.stepMoves(cells, p, p.getRow(), p.getColumn()));
			}
		}
		return moves;
	}
}
