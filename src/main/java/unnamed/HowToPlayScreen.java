/*
 * Shows the rules as a full-screen, scrollable page. A fixed background and two title images sit
 * at the top. Below y 1075, a vertically scrolling ScrollPane holds a Table that alternates
 * headings, body text and figure images, one item per row. Closing the page clears the
 * first-launch flag on the first close and shows the interstitial on every later close.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;



public class HowToPlayScreen extends BaseScreen
{
   private CheckersScreen game;

   public HowToPlayScreen( final CheckersScreen game )
   {
      super( game.font20, Color.WHITE );

      this.game = game;

      Image board = new Image( game.skin.getDrawable( "bg" ) );

      board.setPosition( 0, 0 );

      addActor( board );

      Image crossover = new Image( game.skin.getDrawable( "crossover" ) );

      // 360 is half of the 720-wide layout, so subtracting half of getWidth() centres the image. For
      // example, a getWidth() of 300 puts it at x 210.
      crossover.setPosition( 360 - crossover.getWidth() / 2, 1095 );
      addActor( crossover );

      Image logo = new Image( game.skin.getDrawable( "black-line" ) );

      logo.setPosition( 360 - logo.getWidth() / 2, 1075 );
      addActor( logo );

      Table pageGroup = new Table();
      // In the Align bit flags, 3 is center plus top, so the content hugs the top of the pane and
      // is centred across it.
      pageGroup.align( 3 );

      ScrollPane layout = new ScrollPane( pageGroup );
      layout.setFlickScroll( true );
      // Scrolling is disabled only along x, so the pane moves vertically only. The text relies on
      // its own \n breaks, because the labels are not set to wrap.
      layout.setScrollingDisabled( true, false );
      // The height of 1075 matches the y of the black line, so the pane fills exactly the space
      // below the titles and never covers them.
      layout.setSize( 720f, 1075f );
      layout.setPosition( 0, 0 );

      addActor( layout );

      // Each item gets its own row only because row() follows it; without a row() the next add
      // would sit beside it in the same row.
      pageGroup.add( new Label( "\nHOW TO PLAY", new LabelStyle( game.font50, Color.WHITE ) ) );
      pageGroup.row();

      pageGroup.add( new Label( "\nCrossOver is played by two players. Each\nplayer begins the game with 12 colored\ndiscs. (Typically, 1 set of pieces is gold\nand the other silver.) Each player places\nhis or her pieces on the 12 dark squares\nclosest to him or her. Silver moves first.\nPlayers then alternate moves.\n\nBoard consists of 64 squares, alternating\nbetween 32 dark and 32 light squares.\n\nIt is positioned so that each player has a\nlight square on right side corner closest\nto him or her.\n",
            new LabelStyle( game.font35, Color.WHITE ) ) );
      pageGroup.row();

      pageGroup.add( new Image( game.skin.getDrawable( "movement-1" ) ) );
      pageGroup.row();

      // The leading spaces shift the caption line within the multi-line label so that it sits
      // under the figure.
      pageGroup.add( new Label( "               fig. GAME SETUP\n\nA player wins game when the opponent \ncannot make a move. In most cases, this\nis because all of the opponent's pieces\nhave been captured, but it could also be\nbecause all of his pieces are blocked in.\n\n",
         new LabelStyle( game.font35, Color.WHITE ) ) );

      pageGroup.row();

      pageGroup.add( new Label( "RULES OF THE GAME  ",
         new LabelStyle( game.font50, Color.WHITE ) ) );

      pageGroup.row();

      pageGroup.add( new Label( "\nMoves are allowed only on dark squares,\nso pieces always move diagonally.\n",
         new LabelStyle( game.font35, Color.WHITE ) ) );

      pageGroup.row();

      pageGroup.add( new Image( game.skin.getDrawable( "4" ) ) );
      pageGroup.row();

      pageGroup.add( new Label( "     fig. SIMPLE DIAGONAL MOVE\n\n A Piece making a non-capturing move\n (not involving a jump) may move only\n one square.\n\n A piece making a capturing move (jump)\n leaps over one of the opponent's pieces,\n landing in a straight diagonal line on the\n other side. Only one piece may captured\n in single jump; however, multiple jumps\n are allowed during a single turn.\n",
         new LabelStyle( game.font35, Color.WHITE ) ) );

      pageGroup.row();

      pageGroup.add( new Image( game.skin.getDrawable( "5" ) ) );
      pageGroup.row();
      pageGroup.add( new Label( "   SINGLE JUMP       DOUBLE JUMP  \n\nWhen a piece is captured, it is removed\nfrom the board.\n\nWhen a piece reaches the furthest row\nfrom the player who controls that piece,\nit is crowned and becomes KING.\n\nKings are limited to moving diagonal-\n-ly but may move both forward and\nbackward.(Remember that single pieces,\ni.e. non-kings, are always limited to\nforward moves.\n\nKings may combine jumps in several\ndirections, forward and backward, on\nthe same turn. Single pieces may shift\ndirection diagonally during a multiple\ncapture turn, but must always jump\nforward (toward the opponent).\n\n\n\n",
         new LabelStyle( game.font35, Color.WHITE ) ) );
      pageGroup.row();
   }

   @Override
   protected void onBackPressed()
   {
      // Unlike the congrats and settings screens, back skips super.onBackPressed() and goes
      // straight to dismiss().
      dismiss();
   }

   @Override
   public void dismiss()
   {
      super.dismiss();
      // On the first close after a first launch the flag is cleared and no interstitial is shown;
      // any close while the flag is already false shows one.
      if ( game.isFirstTimeLaunched() )
         game.setFirstTimeLaunched( false );
      else
         game.showInterstitial();
   }
}
