/*
 * Callback that builds a Board.MoveResult from a given Board.
 */
package unnamed;

public interface ButtonFactory
{
   public Board.MoveResult create( Board board );
}
