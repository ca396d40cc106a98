/*
 * Runs one checkers match on screen. It builds the board actor and both side setups, turns taps on
 * board cells into animated moves, records each finished turn for undo, and draws the panels,
 * scores and the tray of captured tokens. A tap handler picks a piece and a target. movePiece
 * animates the slide and, through tween and action callbacks, logs a MoveRecord, removes any
 * captured piece, crowns kings, and then either continues a jump chain or calls endTurn. endTurn
 * pushes the turn's records onto history, flips humanTurn and, against the CPU, schedules the top
 * side's move. The flags humanTurn, canMove, continuingJump and inputEnabled are shared by all
 * these paths and decide which side may act.
 */
package unnamed;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * Acts both as the screen and as an input processor. newGame puts it into a multiplexer after the
 * stage, so board taps reach the stage's listeners and only keys and the undo touch are handled
 * here.
 */
public class GameScreen implements InputProcessor, Screen {

    // Board
    public int boardRows = 8;
    /**
     * The Board is built from these two fields, but movePiece and the undo methods test rows 0 and
     * 7 directly when they crown or uncrown a piece.
     */
    public int boardCols = 8;
    /**
     * The board frame's y position. The board overlay is placed 22 units above it, at y 332.
     */
    private final static float BOARD_TOP_Y = 310;

    /**
     * leftGlowAnim pulses glowTop and rightGlowAnim pulses glowBottom; blackKingFlip drives
     * kingBottom and whiteKingFlip drives kingTop. All four are rebuilt in each newGame, and
     * drawScene pauses or resumes them every frame according to whose turn it is.
     */
    private Timeline leftGlowAnim, rightGlowAnim, blackKingFlip, whiteKingFlip;

    /**
     * humanTurn true means the top side moves: the CPU plays then in vsCpu games, and only top
     * taps count then. continuingJump is true while a player has to tap the next leg of a
     * multi-jump.
     */
    private boolean humanTurn, continuingJump;
    /**
     * Wraps topSetup.create. scheduleCpuMove calls it on a background thread.
     */
    private ButtonFactory moveCallback;
    /**
     * Tray sprites for captured pieces, drawn every frame in render. Undoing a capture removes the
     * last one.
     */
    private ArrayList<Sprite> tokenViews;
    /**
     * Count of captured top pieces. It indexes topTokenX and topTokenY, so it picks the tray slot
     * for the next captured top piece.
     */
    private int topTokenCount;
    /**
     * Count of captured bottom pieces. It indexes bottomTokenX and bottomTokenY.
     */
    private int bottomTokenCount;
    /**
     * One list of MoveRecords per finished turn. A multi-jump turn holds one record per leg, in
     * play order.
     */
    private Stack<ArrayList<MoveRecord>> history;
    /**
     * Gates only the undo button in touchUp. It is false while a piece slides and while a CPU move
     * is pending, and endTurn sets it true again.
     */
    private boolean inputEnabled;
    /**
     * While true, render draws sorryMessage. hideUndoWarningLater clears it after 1.8 seconds.
     */
    private boolean undoWarningShown;
    /**
     * The source cell of the current slide. The board's draw follows this cell's position to draw
     * selectedPiece above every other token.
     */
    private OverlaySprite movingPiece;
    /**
     * selectedPiece is the piece currently sliding and is null otherwise. pendingPiece is the
     * piece chosen by a tap, and it stays set through a jump chain until endTurn clears it.
     */
    private Piece selectedPiece, pendingPiece = null;
    public Board board;
    public TokenSetup bottomSetup;
    public boolean vsCpu; //true for CPU & false for Player
    /**
     * Set once by drawScene when the side to move has no movable token. It stops the frame checks,
     * pauses the turn animations and blocks undo.
     */
    public boolean gameOver;
    /**
     * The AI for the top side. drawScene and highlightMovableTokens also ask it for the top side's
     * movable tokens.
     */
    public AiPlayer topSetup;
    /**
     * Free undos left in this match, reset to 5 by newGame. Once it reaches 0, touchUp draws from
     * game.getUndoCount instead.
     */
    public int undoCount;
    /**
     * The list that TokenSetup.getTokens returns after placeTokens. It is passed to
     * getMovableTokens for both sides; a capture removes the captured piece from it and undo puts
     * the piece back.
     */
    private ArrayList<Piece> freeBottomPieces;
    /**
     * Pieces taken off the board. movePiece adds to it on a capture, and undo removes from it.
     */
    private ArrayList<Piece> removedPieces;

    // UI Objects
    private Sprite background, boardFrame, boardOverlay, playerBottom, playerTop, kingTop, kingBottom,
            glowBottom, glowTop, winsBottom, winsTop, undoButton, opponentLabel, selfLabel, sorryMessage;
    private Sprite cutShadowBottom, cutShadowTop;

    /**
     * Taps count only while this is true. A chosen move sets it false, and it becomes true again
     * when a player must tap a further jump or when endTurn runs. drawScene's game-over check also
     * waits for it.
     */
    private boolean canMove = true;
    /**
     * Twelve tray slots for captured top pieces: two rows of six, 68 units apart. For example, the
     * seventh capture (count 6) lands at (30, 1095).
     */
    private float topTokenX[] = { 30f, 98f, 166f, 234f, 302f, 370f, 30f, 98f, 166f, 234f, 302f, 370f };
    private float topTokenY[] = { 1168f, 1168f, 1168f, 1168f, 1168f, 1168f, 1095f, 1095f, 1095f, 1095f, 1095f, 1095f };
    /**
     * Twelve tray slots for captured bottom pieces, laid out like the top tray but starting at x
     * 290 and y 205.
     */
    private float bottomTokenX[] = { 290f, 358f, 426f, 494f, 562f, 630f, 290f, 358f, 426f, 494f, 562f, 630f };
    private float bottomTokenY[] = { 205f, 205f, 205f, 205f, 205f, 205f, 132f, 132f, 132f, 132f, 132f, 132f };
    /**
     * Match scores. They carry over between newGame calls, and drawScene draws them.
     */
    public int bottomScore = 0, topScore = 0;
    /**
     * MoveRecords of the turn in progress. endTurn copies them into a new history entry and then
     * clears this list.
     */
    private ArrayList<MoveRecord> moveLog = new ArrayList<MoveRecord>();
    /**
     * Captured pieces flying to the tray. The board's draw removes each one once its arrived flag
     * is set.
     */
    private ArrayList<SlidingToken> flyingPieces = new ArrayList<SlidingToken>();
    /**
     * Records still to be reversed for the turn being undone. The undo methods take them from the
     * end, so a jump chain unwinds from its last leg back to its first.
     */
    private ArrayList<MoveRecord> undoTopMoves = new ArrayList<MoveRecord>();
    private ArrayList<MoveRecord> undoBottomMoves = new ArrayList<MoveRecord>();
    /**
     * Markers drawn over the cells of captured pieces. The board's draw removes each one after it
     * finishes.
     */
    private ArrayList<AnimatedToken> capturedMarkers = new ArrayList<AnimatedToken>();

    //Game
    private CheckersScreen game;

    /**
     * Builds only the sprites that do not depend on colour or opponent; show picks the player,
     * king and label sprites. All positions are fixed screen coordinates.
     */
    GameScreen(CheckersScreen game) {
        this.game = game;

        background = new Sprite(game.skin.getSprite("bg"));

        boardFrame = new Sprite(game.skin.getSprite("black2"));
        boardFrame.setPosition(0, BOARD_TOP_Y);

        boardOverlay = game.skin.getSprite("board2");
        boardOverlay.flip(true, false);
        boardOverlay.setPosition(2, BOARD_TOP_Y + 22);

        glowBottom = new Sprite(game.skin.getSprite("glow"));
        glowBottom.setPosition(431, 1077);

        glowTop = new Sprite(game.skin.getSprite("glow"));
        glowTop.flip(true, false);
        glowTop.setPosition(-11, 108);

        winsBottom = new Sprite(game.skin.getSprite("wins"));
        winsBottom.setPosition(482, 1208);

        winsTop = new Sprite(game.skin.getSprite("wins"));
        winsTop.setPosition(154, 135);

        cutShadowBottom = new Sprite(game.skin.getSprite("goti-cut-shadow"));
        cutShadowBottom.setPosition(30, 1090);

        cutShadowTop = new Sprite(game.skin.getSprite("goti-cut-shadow"));
        cutShadowTop.setPosition(290, 128);

        undoButton = game.skin.getSprite("undo");
        undoButton.setPosition(550, 278);

        sorryMessage = new Sprite(game.skin.getSprite("sorry-no-history-found"));
        // Centred on x 360 by subtracting half the sprite's width, so a 200-wide sprite starts at
        // x 260.
        sorryMessage.setPosition(360f - sorryMessage.getWidth() / 2f, 290f);
    }

    /**
     * Playing as black puts the black-player art and the black king at the bottom. Otherwise the
     * white art goes at the bottom, and both player sprites are mirrored. Every show ends in
     * newGame, so the screen always opens on a fresh match.
     */
    @Override
    public void show() {

        //Game
        if (game.isPlayAsBlack()) {
            playerBottom = new Sprite(game.skin.getSprite("black-player"));
            playerTop = new Sprite(game.skin.getSprite("white-player"));
            kingTop = new Sprite(game.skin.getSprite("king-white"));
            kingBottom = new Sprite(game.skin.getSprite("king-black"));
        } else {
            playerBottom = new Sprite(game.skin.getSprite("white-player"));
            playerBottom.flip(true, false);
            playerTop = new Sprite(game.skin.getSprite("black-player"));
            playerTop.flip(true, false);
            kingBottom = new Sprite(game.skin.getSprite("king-white"));
            kingTop = new Sprite(game.skin.getSprite("king-black"));
        }

        playerTop.setPosition(460, 1100);
        playerBottom.setPosition(20, 130);
        kingTop.setPosition(600, 1148);
        kingBottom.setPosition(52, 180);

        // The label sprites and their positions depend on whether the top side is the CPU or a
        // second player.
        if (vsCpu) {
            opponentLabel = new Sprite(game.skin.getSprite("cpu-gameplay"));
            selfLabel = new Sprite(game.skin.getSprite("you"));

            opponentLabel.setPosition(603, 1065);
            selfLabel.setPosition(50, 269);
        } else {
            opponentLabel = new Sprite(game.skin.getSprite("player-2"));
            selfLabel = new Sprite(game.skin.getSprite("player1"));

            opponentLabel.setPosition(565, 1064);
            selfLabel.setPosition(23, 272);
        }

        newGame();

        game.stopMusic();
    }

    /**
     * Resets everything a match uses. All tweens are killed first, so the previous game's glow,
     * king and delay timelines stop, and their callbacks cannot fire against the new board.
     */
    public void newGame() {

        game.tweenManager.killAll();

        game.stage.clear();

        // Combine games input
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(game.stage);

        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);

        // The board is subclassed so that flying pieces, the sliding piece and capture markers are
        // drawn after super.draw, above the tokens resting on cells.
        board = new Board(boardRows, boardCols) {
            @Override
            public void draw(Batch batch, float delta) {
                super.draw(batch, delta);

                // render flying pieces on a layer above the board tokens
                Iterator<SlidingToken> itr = flyingPieces.iterator();
                while (itr.hasNext()) {
                    SlidingToken piece = itr.next();

                    // Removal goes through the iterator, which allows an entry to be dropped
                    // during the walk.
                    if (piece.arrived) {
                        itr.remove();
                    } else {
                        piece.draw(batch);
                    }
                }

                //render moving pieces on a layer on the top of the board tokens
                if (selectedPiece != null) {
                    selectedPiece.draw(batch, movingPiece.getX(), movingPiece.getY(), movingPiece.getWidth(), movingPiece.getHeight());
                }

                //rendering captured token marker on cell
                Iterator<AnimatedToken> itrCapturedMarker = capturedMarkers.iterator();
                while (itrCapturedMarker.hasNext()) {
                    AnimatedToken marker = itrCapturedMarker.next();

                    if (!marker.finished)
                        marker.draw(batch, delta);
                    else
                        itrCapturedMarker.remove();
                }
            }
        };

        game.stage.addActor(board);

        // The piece list is cleared before placeTokens, so a new game does not keep the last game's
        // pieces.
        TokenSetup.getTokens().clear();

        // Maps "easy" to 1, "medium" to 2 and "hard" to 3. Any other difficulty string gives 4.
        int level = game.getDifficulty().equals("easy") ? 1 : (game.getDifficulty().equals("medium") ? 2
                : (game.getDifficulty().equals("hard") ? 3 : 4));
        // The AI is created before placeTokens fills the shared piece list.
        topSetup = new AiPlayer(Piece.Direction.TOP, game.isPlayAsBlack(), level, board);
        bottomSetup = new TokenSetup(Piece.Direction.BOTTOM, !game.isPlayAsBlack());
        bottomSetup.placeTokens(board);

        // Taken after placeTokens, so it holds the freshly placed pieces of this game.
        freeBottomPieces = TokenSetup.getTokens();
        removedPieces = new ArrayList<Piece>();

        // The board argument is ignored; the callback always passes the current board field to
        // topSetup.create.
        moveCallback = new ButtonFactory() {
            @Override
            public Board.MoveResult create(Board board) {
                return topSetup.create(GameScreen.this.board);
            }
        };

        // Playing as black starts with humanTurn false, so the bottom side moves first. Otherwise
        // the top side opens.
        humanTurn = !game.isPlayAsBlack();
        continuingJump = false;
        gameOver = false;
        canMove = true;
        inputEnabled = true;
        undoWarningShown = false;
        selectedPiece = null;
        // The listener goes onto the board created above. The previous board was dropped from the
        // stage by stage.clear.
        addBoardListener();

        // Both glows are set back to alpha 1 before their pulsing timelines are rebuilt.
        glowBottom.setAlpha(1);
        glowTop.setAlpha(1);

        createGlowAnimations();

        // The kings' rotation is reset, because the old flip timelines were killed part way
        // through.
        kingTop.setRotation(0);
        kingBottom.setRotation(0);

        createKingAnimations();

        tokenViews = new ArrayList<Sprite>();
        topTokenCount = 0;
        bottomTokenCount = 0;
        history = new Stack<ArrayList<MoveRecord>>();
        moveLog.clear();

        // Five free undos per match. game.getUndoCount supplies any further ones.
        undoCount = 5;
        undoTopMoves.clear();
        undoBottomMoves.clear();

        // This is called last, because its callback may schedule a CPU move, which needs topSetup,
        // humanTurn and moveCallback to be set already.
        dropInCells(board);
    }

    /**
     * Scatters every cell to a random point in a small box (x 245 to 387.5, y 577 to 699.5). After
     * a 0.35-second pause, each cell slides back to its home.
     */
    private void dropInCells(Board board) {
        for (int row = 0; row < board.cells.length; row++) {
            for (int col = 0; col < board.cells[0].length; col++) {
                OverlaySprite cell = board.cells[row][col];
                // Every cell is placed away from its home before the callback below returns it to
                // its home position, kept in homeX and homeY.
                cell.setPosition(MathUtils.random(245f, 387.5f), MathUtils.random(577f, 699.5f));
            }
        }

        Timeline.createParallel()
                .pushPause(0.35f)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        for (int row = 0; row < board.cells.length; row++) {
                            for (int col = 0; col < board.cells[0].length; col++) {
                                OverlaySprite cell = board.cells[row][col];
                                moveCellHome(cell, cell.homeX, cell.homeY);
                            }
                        }

                        // Only when the top side opens against the CPU. Its move starts 1.2
                        // seconds after the cells begin their 0.5-second slide home.
                        if (humanTurn && vsCpu)
                            scheduleCpuMove(GameScreen.this.board, 1.2f);
                    }
                })
                .start(game.tweenManager);
    }

    /**
     * A move sound plays for each cell with probability 0.3, so an 8x8 board gives about 19 sounds
     * on average.
     */
    private void moveCellHome(final OverlaySprite cell, float targetX, float targetY) {
        if (MathUtils.randomBoolean(0.3f))
            game.playMoveSound();

        cell.addAction(Actions.sequence(Actions.moveTo(targetX, targetY, 0.5f)));
    }

    /**
     * Adds a resting tray sprite for a captured piece. The sprite is chosen by side, by king
     * status and by which colour the player took, using the same names that capture uses for the
     * flying copy. It goes into the slot given by that side's count, and then the count advances.
     */
    private void addCapturedToken(Piece.Direction direction, boolean isKing) {
        if (direction == Piece.Direction.TOP) {
            Sprite gotTop;

            if (game.isPlayAsBlack()) {
                if (isKing)
                    gotTop = new Sprite(game.skin.getSprite("game-play-token-4"));
                else
                    gotTop = new Sprite(game.skin.getSprite("game-play-token-2"));
            } else {
                if (isKing)
                    gotTop = new Sprite(game.skin.getSprite("game-play-token-3"));
                else
                    gotTop = new Sprite(game.skin.getSprite("game-play-token"));
            }

            // For example, a third captured top king (count 2) is sized 63 by 63 and placed at
            // (166, 1168).
            gotTop.setSize(63, 63);
            gotTop.setPosition(topTokenX[topTokenCount], topTokenY[topTokenCount]);
            tokenViews.add(gotTop);
            topTokenCount++;
        } else {
            Sprite gotBottom;

            if (game.isPlayAsBlack()) {
                if (isKing)
                    gotBottom = new Sprite(game.skin.getSprite("game-play-token-3"));
                else
                    gotBottom = new Sprite(game.skin.getSprite("game-play-token"));
            } else {
                if (isKing)
                    gotBottom = new Sprite(game.skin.getSprite("game-play-token-4"));
                else
                    gotBottom = new Sprite(game.skin.getSprite("game-play-token-2"));
            }
            gotBottom.setSize(63, 63);
            gotBottom.setPosition(bottomTokenX[bottomTokenCount], bottomTokenY[bottomTokenCount]);
            tokenViews.add(gotBottom);
            bottomTokenCount++;
        }
    }

    /**
     * Every tap on the board is treated as a tap on an OverlaySprite cell; its piece is null when
     * the cell is empty.
     */
    private void addBoardListener() {
        board.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                OverlaySprite cell = (OverlaySprite) event.getTarget();
                Piece token = cell.getPiece();

                // Taps count only while no move is in progress: bottom taps when humanTurn is
                // false, top taps when it is true, and top taps only in two-player games.
                if (!humanTurn && canMove) {
                    onBottomPlayerTap(cell, token);
                } else if (!vsCpu && canMove) {
                    onTopPlayerTap(cell, token);
                }
            }
        });

    }

    /**
     * Handles a tap by the second player, who moves the top pieces. Without a selection, a tap on
     * a movable piece selects it. With a selection, a tap on another own piece switches or drops
     * the selection, and a tap on a highlighted empty cell performs the matching legal move.
     * During a jump chain, only empty highlighted cells are accepted.
     */
    private void onTopPlayerTap(OverlaySprite cell, Piece token) {
        if (!continuingJump) {

            // This is recomputed on every tap, so it always matches the current board.
            ArrayList<Piece> moveFrom = bottomSetup.getMovableTokens(board.cells, freeBottomPieces,
                    Piece.Direction.TOP);

            // Tapping an opponent token flashes its cell
            if (token != null && token.getDirection() == Piece.Direction.BOTTOM) {
                // The drawable is compared by reference with the skin's color-1 drawable. A piece
                // already marked as capturable keeps its mark instead of flashing.
                if (cell.getDrawable() != game.skin.getDrawable("color-1"))
                    flashCell(cell);
                return;
            }

            // Without a selection, a tap on a movable piece selects it and shows its moves.
            if (pendingPiece == null) {
                if (cell.hasPiece() && moveFrom.contains(token)) {
                    pendingPiece = token;

                    clearHighlights();
                    highlightMovableTokens();
                    if (token != null && moveFrom.contains(token))
                        showMoves(cell, false);
                }

                // A tap on an own piece that cannot move only refreshes the movable-piece
                // highlights. No moves are shown, because the guard below is false for that piece.
                if (cell.hasPiece() && !moveFrom.contains(token)) {
                    clearHighlights();
                    highlightMovableTokens();
                    if (token != null && moveFrom.contains(token))
                        showMoves(cell, false);
                }

            } else {
                // A second tap on the selected piece falls through and changes nothing.
                if (token != pendingPiece) {
                    if (cell.hasPiece()) {
                        if (moveFrom.contains(token)) {
                            pendingPiece = token;
                            clearHighlights();
                            highlightMovableTokens();
                            if (token != null && moveFrom.contains(token))
                                showMoves(cell, false);
                        } else {
                            // A tap on an own piece that cannot move drops the selection.
                            pendingPiece = null;
                            clearHighlights();
                            highlightMovableTokens();
                            if (token != null && moveFrom.contains(token))
                                showMoves(cell, false);
                        }
                    } else {
                        // A tap on an empty cell is matched against every jump and step of the
                        // selected piece.
                        ArrayList<Move> moveTo = new ArrayList<Move>();
                        moveTo.addAll(pendingPiece.jumpMoves(board.cells, pendingPiece,
                                pendingPiece.getRow(), pendingPiece.getColumn()));
                        moveTo.addAll(pendingPiece.stepMoves(board.cells, pendingPiece,
                                pendingPiece.getRow(), pendingPiece.getColumn()));

                        for (int k = 0; k < moveTo.size(); k++) {
                            Move move = moveTo.get(k);

                            // The cell must carry a highlight from showMoves, and any colour
                            // counts. A cell that is a legal landing but was not highlighted is
                            // ignored.
                            if (cell.getDrawable() != null
                                    && board.rowOf(cell) == move.toRow
                                    && board.columnOf(cell) == move.toColumn) {
                                // canMove goes false before the slide starts, so further taps are
                                // ignored until a jump continuation or endTurn sets it true again.
                                canMove = false;

                                // Remove showing cells
                                board.cells[pendingPiece.getRow()][pendingPiece.getColumn()].setDrawable((Drawable) null);

                                game.playMoveSound();

                                // Whether the move is a capture is decided by a row change of two,
                                // not by the Move itself.
                                movePiece(board.cells[pendingPiece.getRow()][pendingPiece.getColumn()], cell, move,
                                        isJump(pendingPiece.getRow(), board.rowOf(cell)));
                            }
                        }
                    }
                }
            }
        } else {
            // handle double jump
            if (!cell.hasPiece() && cell.getDrawable() != null) {
                canMove = false;

                Move move = new Move(pendingPiece.getRow(), pendingPiece.getColumn(), board.rowOf(cell),
                        board.columnOf(cell));

                // Remove showing cells
                board.cells[pendingPiece.getRow()][pendingPiece.getColumn()].setDrawable((Drawable) null);
                // continuingJump is cleared before movePiece. If the landing offers several more
                // jumps, checkForContinuation sets it again.
                continuingJump = false;

                game.playMoveSound();

                movePiece(board.cells[pendingPiece.getRow()][pendingPiece.getColumn()], cell, move,
                        isJump(pendingPiece.getRow(), board.rowOf(cell)));
            }
        }
    }

    /**
     * The bottom player's version of onTopPlayerTap. It uses the bottom side's movable pieces and
     * flashes the cells of top pieces.
     */
    private void onBottomPlayerTap(OverlaySprite cell, Piece token) {
        if (!continuingJump) {
            ArrayList<Piece> moveFrom = bottomSetup.getMovableTokens(board.cells, freeBottomPieces,
                    Piece.Direction.BOTTOM);

            if (token != null && token.getDirection() == Piece.Direction.TOP) {
                if (cell.getDrawable() != game.skin.getDrawable("color-1"))
                    flashCell(cell);
                return;
            }

            if (pendingPiece == null) {
                if (cell.hasPiece() && moveFrom.contains(token)) {
                    pendingPiece = token;

                    clearHighlights();
                    highlightMovableTokens();

                    if (token != null && moveFrom.contains(token))
                        showMoves(cell, false);
                }
                if (cell.hasPiece() && !moveFrom.contains(token)) {
                    clearHighlights();
                    highlightMovableTokens();

                    if (token != null && moveFrom.contains(token))
                        showMoves(cell, false);
                }

            } else {
                if (token != pendingPiece) {
                    if (cell.hasPiece()) {
                        if (moveFrom.contains(token)) {
                            pendingPiece = token;
                            clearHighlights();
                            highlightMovableTokens();

                            if (token != null && moveFrom.contains(token))
                                showMoves(cell, false);
                        } else {
                            pendingPiece = null;
                            clearHighlights();
                            highlightMovableTokens();
                            if (token != null && moveFrom.contains(token))
                                showMoves(cell, false);
                        }
                    } else {
                        ArrayList<Move> moveTo = new ArrayList<Move>();
                        moveTo.addAll(pendingPiece.jumpMoves(board.cells, pendingPiece,
                                pendingPiece.getRow(), pendingPiece.getColumn()));
                        moveTo.addAll(pendingPiece.stepMoves(board.cells, pendingPiece,
                                pendingPiece.getRow(), pendingPiece.getColumn()));

                        for (int k = 0; k < moveTo.size(); k++) {
                            Move move = moveTo.get(k);

                            if (cell.getDrawable() != null
                                    && board.rowOf(cell) == move.toRow
                                    && board.columnOf(cell) == move.toColumn) {
                                canMove = false;

                                // Remove showing cells
                                board.cells[pendingPiece.getRow()][pendingPiece.getColumn()].setDrawable((Drawable) null);

                                game.playMoveSound();

                                movePiece(board.cells[pendingPiece.getRow()][pendingPiece.getColumn()], cell, move,
                                        isJump(pendingPiece.getRow(), board.rowOf(cell)));
                            }
                        }
                    }
                }
            }
        } else {
            // handle double jump
            if (!cell.hasPiece() && cell.getDrawable() != null) {
                canMove = false;

                Move move = new Move(pendingPiece.getRow(), pendingPiece.getColumn(), board.rowOf(cell),
                        board.columnOf(cell));

                // Remove showing cells
                board.cells[pendingPiece.getRow()][pendingPiece.getColumn()].setDrawable((Drawable) null);
                continuingJump = false;

                game.playMoveSound();

                movePiece(board.cells[pendingPiece.getRow()][pendingPiece.getColumn()], cell, move,
                        isJump(pendingPiece.getRow(), board.rowOf(cell)));
            }
        }
    }

    /**
     * Draws the scene and the tray of captured tokens. When the undo feature is on, it also draws
     * the undo button with the remaining total of free and bought undos, and then the warning if
     * it is shown.
     */
    @Override
    public void render(float delta) {
        drawScene(game.batch);

        for (Sprite chip : tokenViews)
            chip.draw(game.batch);

        if (game.isUndoStatus()) {
            undoButton.draw(game.batch);

            game.font40.setColor(Color.valueOf("#ffffff"));
            game.font30.setColor(Color.valueOf("#ffffff"));

            // A total below 10 is drawn as a number and a separate label, for example 5 free plus
            // 3 bought gives "8" beside "Undo". Ten or more is drawn as one text centred across
            // the button's width, such as "12 Undo".
            if (undoCount + game.getUndoCount() < 10) {
                game.font40.draw(game.batch, "" + (undoCount + game.getUndoCount()), 566f, 315f);
                game.font30.draw(game.batch, "Undo", 592f, 311f);
            } else
                game.font30.draw(game.batch, (undoCount + game.getUndoCount()) + " Undo", undoButton.getX(),
                        311f, undoButton.getWidth(), 1, false);
        }

        if (undoWarningShown)
            sorryMessage.draw(game.batch);
    }

    /**
     * Hides sorryMessage 1.8 seconds after touchUp shows it.
     */
    private void hideUndoWarningLater() {
        Timeline.createParallel()
                .pushPause(1.8f)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        undoWarningShown = false;
                    }
                })
                .start(game.tweenManager);
    }

    /**
     * Besides drawing, this checks every frame for a side left without moves and keeps the glow
     * and king animations in step with the turn.
     */
    private void drawScene(SpriteBatch stage) {
        background.draw(stage);
        boardFrame.draw(stage);
        boardOverlay.draw(stage);
        playerTop.draw(stage);
        playerBottom.draw(stage);

        // glowBottom sits at (431, 1077) beside playerTop and is drawn on the top side's turn.
        // glowTop sits at (-11, 108) near playerBottom.
        if (humanTurn)
            glowBottom.draw(stage);
        else
            glowTop.draw(stage);

        kingTop.draw(stage);
        kingBottom.draw(stage);
        winsBottom.draw(stage);
        winsTop.draw(stage);
        selfLabel.draw(stage);
        opponentLabel.draw(stage);

        // Against the CPU, only the bottom side is checked for running out of moves. The canMove
        // guard keeps the check from firing while a move is still sliding, and gameOver keeps it
        // from firing again on the next frame.
        if (humanTurn) {
            if (!vsCpu && topSetup.getMovableTokens(board.cells, freeBottomPieces, Piece.Direction.TOP)
                    .size() == 0
                    && !gameOver && canMove) {
                gameOver = true;
                topScore++;
                showGameOver(!game.isPlayAsBlack(), "player1");
            }
        } else {
            if (bottomSetup.getMovableTokens(board.cells, freeBottomPieces, Piece.Direction.BOTTOM)
                    .size() == 0
                    && !gameOver && canMove) {
                gameOver = true;
                bottomScore++;
                String name = vsCpu ? "cpu" : "player2";
                showGameOver(game.isPlayAsBlack(), name);
            }
        }

        // Once the game is over, all four turn animations stay paused.
        if (gameOver) {
            leftGlowAnim.pause();
            rightGlowAnim.pause();
            blackKingFlip.pause();
            whiteKingFlip.pause();
        }

        // On each frame, the side to move gets its glow and spinning king. The other king is
        // paused and its rotation is set back to 0.
        if (!gameOver) {
            if (humanTurn) {
                leftGlowAnim.pause();
                rightGlowAnim.resume();

                // stop flipping enemies king
                blackKingFlip.pause();
                kingBottom.setRotation(0);

                // flip your king when your turn
                whiteKingFlip.resume();
            } else {
                rightGlowAnim.pause();
                leftGlowAnim.resume();

                // stop flipping enemies king
                whiteKingFlip.pause();
                kingTop.setRotation(0);

                // flip your king when your turn
                blackKingFlip.resume();
            }
        }

        cutShadowBottom.draw(stage);
        cutShadowTop.draw(stage);

        // bottomScore is drawn near the top panel and topScore near the bottom one, each centred
        // in a box 100 units wide.
        game.font45.setColor(Color.WHITE);
        game.font45.draw(game.batch, "" + bottomScore, 467.0f, 1186.0f, 100, 1, false);
        game.font45.draw(game.batch, "" + topScore, 145.0f, 217.0f, 100, 1, false);
    }

    /**
     * A move is a jump when the rows differ by exactly two in either direction. For example, from
     * row 5 to row 3 gives a jump, and from row 5 to row 4 does not.
     */
    private boolean isJump(int a, int b) {
        if ((a - b) == 2 || (a - b) == -2) {
            return true;
        }

        return false;
    }

    /**
     * Removes every highlight from every cell: selection, move targets, capture marks and chain
     * marks.
     */
    private void clearHighlights() {
        for (int b = 0; b < board.cells.length; b++) {
            for (int a = 0; a < board.cells[0].length; a++) {
                board.cells[b][a].setDrawable((Drawable) null);
            }
        }
    }

    /**
     * Marks with color-3 every piece that can move on the side to play, but only when the
     * show-legal-move setting is on. The top side is marked only in two-player games.
     */
    private void highlightMovableTokens() {
        // highlight every token that is able to move
        if (!humanTurn && game.isShowLegalMove()) {
            ArrayList<Piece> bottom = bottomSetup.getMovableTokens(board.cells, freeBottomPieces,
                    Piece.Direction.BOTTOM);
            for (int k = 0; k < bottom.size(); k++) {
                Piece piece = bottom.get(k);
                board.cells[piece.getRow()][piece.getColumn()].setDrawable(game.skin.getDrawable("color-3"));
            }
        }

        if (humanTurn && !vsCpu && game.isShowLegalMove()) {
            ArrayList<Piece> top = topSetup.getMovableTokens(board.cells, freeBottomPieces,
                    Piece.Direction.TOP);
            for (int k = 0; k < top.size(); k++) {
                Piece piece = top.get(k);
                board.cells[piece.getRow()][piece.getColumn()].setDrawable(game.skin.getDrawable("color-3"));
            }
        }
    }

    /**
     * Highlights a piece's options. The tapped cell gets color-2 when the piece has a move and
     * color-1 when it has none. Step landings get color-2, captured pieces get color-1, and each
     * capture continues through showJumpChain. With jumpOnly set, only jumps are listed.
     */
    private void showMoves(OverlaySprite cell, boolean jumpOnly) {
        Piece piece = cell.getPiece();
        if (piece != null) {
            // show moves area on tapped cell
            ArrayList<Move> moves = new ArrayList<Move>();

            if (jumpOnly) {
                moves.addAll(piece.jumpMoves(board.cells, piece, piece.getRow(), piece.getColumn()));
            } else {
                moves.addAll(piece.jumpMoves(board.cells, piece, piece.getRow(), piece.getColumn()));
                moves.addAll(piece.stepMoves(board.cells, piece, piece.getRow(), piece.getColumn()));
            }

            if (moves.size() > 0) {
                cell.setDrawable(game.skin.getDrawable("color-2"));

                for (int k = 0; k < moves.size(); k++) {
                    Move move = moves.get(k);

                    if (move.isCapture()) {
                        move.getCapturedCell().setDrawable(game.skin.getDrawable("color-1"));

                        // The landing square of a capture is coloured by showJumpChain, not here.
                        showJumpChain(piece, move.fromRow, move.fromColumn, move.toRow, move.toColumn);
                    } else {
                        board.cells[move.toRow][move.toColumn].setDrawable(game.skin.getDrawable("color-2"));
                    }
                }
            } else {
                cell.setDrawable(game.skin.getDrawable("color-1"));
            }
        }
    }

    /**
     * backC and backR hold the row and column a jump started from, and forwardC and forwardR hold
     * the square it lands on. The method marks the landing square, and any further jumps from it,
     * recursively.
     */
    private void showJumpChain(Piece piece, int backC, int backR, int forwardC, int forwardR) {
        ArrayList<Move> moves = piece.jumpMoves(board.cells, piece, forwardC, forwardR);

        // With one or two further jumps, each one that does not lead back to the starting square
        // marks the landing and captured squares color-1 and extends the chain.
        if (moves.size() == 1 || moves.size() == 2) {
            for (int j = 0; j < moves.size(); j++) {
                Move move = moves.get(j);

                if (!(move.toRow == backC && move.toColumn == backR)) {
                    board.cells[forwardC][forwardR].setDrawable(game.skin.getDrawable("color-1"));
                    move.getCapturedCell().setDrawable(game.skin.getDrawable("color-1"));

                    // Earlier marks are kept. An unmarked landing square gets color-2 and the chain
                    // goes on from it; a marked one was reached before, so a loop of jumps ends.
                    if (board.cells[move.toRow][move.toColumn].getDrawable() == null) {
                        board.cells[move.toRow][move.toColumn].setDrawable(game.skin.getDrawable("color-2"));

                        showJumpChain(piece, move.fromRow, move.fromColumn, move.toRow, move.toColumn);
                    }
                }
            }
        } else {
            // With no further jumps, or with three or more, the landing square simply becomes a
            // color-2 target, unless it is already marked.
            if (board.cells[forwardC][forwardR].getDrawable() == null)
                board.cells[forwardC][forwardR].setDrawable(game.skin.getDrawable("color-2"));
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }

    /**
     * Slides a piece from one cell to another. The from cell actor is moved to the target over
     * 0.24 seconds while the board draws the piece above it. Then moveDone transfers the piece,
     * the cell snaps back home, and checkForContinuation either chains a further jump or ends the
     * turn. A separate 0.08-second tween logs the move and performs any capture early in the
     * slide.
     */
    public void movePiece(final OverlaySprite from, final OverlaySprite to, final Move move, final boolean capture) {
        selectedPiece = from.getPiece();
        // While selectedPiece is set, the board render draws it at movingPiece's coordinates above
        // every other token.
        movingPiece = from;
        inputEnabled = false;

        final Piece piece = from.getPiece();

        if (piece != null) {

            final float animStartX = from.getX();
            final float animStartY = from.getY();
            // The start row and column are read before the slide, because moveDone overwrites the
            // piece's row and column.
            final int move_fromC = from.getPiece().getRow(), move_fromR = from.getPiece().getColumn();

            // This callback fires early in the 0.24-second slide. So the record and the capture
            // are in place before moveDone, and the captured cell is already empty when
            // checkForContinuation looks for further jumps.
            Timeline.createParallel()
                    .pushPause(0.08f)
                    .setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {

                            boolean isUpgraded = false;

                            // Crowning is predicted here, before moveDone sets the king flag, so
                            // the MoveRecord can store it for undo. For example, a bottom non-king
                            // landing on row 0 gives true.
                            if ((board.rowOf(to) == 0 || board.rowOf(to) == 7) && !piece.isKing()) {
                                if (piece.getDirection() == Piece.Direction.BOTTOM && board.rowOf(to) == 0) {
                                    isUpgraded = true;
                                } else {
                                    if (piece.getDirection() == Piece.Direction.TOP && board.rowOf(to) == 7) {
                                        isUpgraded = true;
                                    }
                                }
                            }

                            if (!capture) {
                                if (board != null) {
                                    // A step is logged with a null captured piece. undoTopMove and
                                    // undoBottomMove check that null to decide whether to restore
                                    // a capture.
                                    moveLog.add(new MoveRecord(piece, null, move_fromC, move_fromR, board.rowOf(to), board.columnOf(to), isUpgraded));
                                }
                            }
                            if (capture) {
                                if (board != null) {
                                    moveLog.add(new MoveRecord(piece, move.getCapturedCell().getPiece(), move_fromC, move_fromR, board.rowOf(to), board.columnOf(to), isUpgraded));
                                }
                                // The captured piece is read from the cell before capture clears
                                // that cell.
                                freeBottomPieces.remove(move.getCapturedCell().getPiece());
                                removedPieces.add(move.getCapturedCell().getPiece());
                                capture(move);
                            }

                        }
                    })
                    .start(this.game.tweenManager);

            // Runs when the slide ends. It moves the piece reference to the target cell, updates
            // the piece's row and column, and crowns a non-king that reached the far row. The king
            // sprite is chosen by side and colour, with the same names used by capture and
            // addCapturedToken.
            Runnable moveDone = new Runnable() {
                @Override
                public void run() {
                    from.setHasPiece(false);
                    to.setHasPiece(true);
                    to.setPiece(from.getPiece());
                    from.setPiece((Piece) null);

                    selectedPiece = null;

                    piece.setRow(board.rowOf(to));
                    piece.setColumn(board.columnOf(to));

                    // The king check uses the updated row, so a bottom piece reaching row 0 is
                    // crowned, plays the king sound and gets a new view.
                    if (piece.getDirection() == Piece.Direction.BOTTOM && piece.getRow() == 0 && !piece.isKing()) {
                        game.playKingSound();
                        piece.setKing(true);

                        if (game.isPlayAsBlack()) {
                            piece.setView(new Sprite(game.skin.getSprite("game-play-token-3")));
                        } else {
                            piece.setView(new Sprite(game.skin.getSprite("game-play-token-4")));
                        }
                    } else if (piece.getDirection() == Piece.Direction.TOP && piece.getRow() == 7 && !piece.isKing()) {
                        game.playKingSound();
                        piece.setKing(true);

                        if (!game.isPlayAsBlack()) {
                            piece.setView(new Sprite(game.skin.getSprite("game-play-token-3")));
                        } else {
                            piece.setView(new Sprite(game.skin.getSprite("game-play-token-4")));
                        }
                    }
                }
            };

            // A further jump is looked for only after a capture and only from the new square. If
            // there is none, the turn ends.
            Runnable checkForContinuation = new Runnable() {
                @Override
                public void run() {
                    clearHighlights();

                    if (capture) {
                        ArrayList<Move> moves = piece.jumpMoves(board.cells, piece, piece.getRow(), piece.getColumn());

                        if (moves.size() > 0) {
                            // A single further jump is made automatically. With several jumps, the
                            // CPU (the top side against it) picks one, and a player must tap one.
                            if (moves.size() == 1) {

                                Move m = moves.get(0);

                                //Clear highlighted cells
                                board.cells[piece.getRow()][piece.getColumn()].setDrawable((Drawable) null);
                                OverlaySprite actingCell = board.cells[piece.getRow()][piece.getColumn()];
                                movePiece(board.cells[piece.getRow()][piece.getColumn()],
                                        board.cells[m.toRow][m.toColumn], m,
                                        m.isCapture());
                            } else {
                                // On the top side's turn against the CPU, the next leg is chosen
                                // automatically. Otherwise the player picks it by tapping one of
                                // the jump targets.
                                if (humanTurn && vsCpu) {
                                    ArrayList<Double> evaluations = new ArrayList<Double>();

                                    for (int j = 0; j < moves.size(); j++) {
                                        Move m = moves.get(j);
                                        OverlaySprite[][] nextBoard = board.copyCells(board);
                                        // Each candidate jump is scored on a copied board. A jump
                                        // that leaves another move earns 10 extra, so longer
                                        // chains win close scores. Scores are negated, since the
                                        // lowest is picked.
                                        if (board.applyMove(nextBoard, m, Piece.Direction.TOP) == Board.MoveResult.ADDITIONAL_MOVE) {
                                            evaluations.add(-(topSetup.evaluate(nextBoard) + 10.0));
                                        } else {
                                            evaluations.add(-topSetup.evaluate(nextBoard));
                                        }
                                    }

                                    // For example, if one jump scores 3 and leaves another move,
                                    // while a second jump scores 5 and does not, the list holds
                                    // -13 and -5, so index 0, the first jump, is chosen.
                                    int index = board.indexOfMinimum(evaluations);
                                    Move selectedMove = moves.get(index);
                                    movePiece(board.cells[selectedMove.fromRow][selectedMove.fromColumn],
                                            board.cells[selectedMove.toRow][selectedMove.toColumn],
                                            selectedMove,
                                            selectedMove.isCapture());
                                } else {
                                    // The player's choice is limited to jumps, and canMove is
                                    // reopened so that tap is accepted.
                                    clearHighlights();
                                    showMoves(to, true);
                                    continuingJump = true;
                                    canMove = true;
                                }
                            }
                        } else {
                            endTurn();
                        }
                    } else {
                        endTurn();
                    }
                }
            };

            // Show token moving from source cell to destination cell.
            from.addAction(Actions.sequence(
                    Actions.moveTo(to.getX(), to.getY(), 0.24f),
                    Actions.run(moveDone),
                    Actions.moveTo(animStartX, animStartY, 0.01f),
                    Actions.run(checkForContinuation)));
        }
    }

    /**
     * Closes a turn. The turn's MoveRecords become a new history entry, the selection is dropped,
     * the side to move flips and highlights are redrawn. Against the CPU, the top side's move is
     * then scheduled 0.8 seconds later.
     */
    private void endTurn() {
        ArrayList<MoveRecord> recentMoves = new ArrayList<MoveRecord>();
        recentMoves.addAll(moveLog);

        // The records are copied into a new list before moveLog is cleared, so the history entry
        // keeps them.
        history.push(recentMoves);
        moveLog.clear();

        pendingPiece = null;
        humanTurn = !humanTurn;
        canMove = true;
        clearHighlights();
        highlightMovableTokens();

        if (humanTurn && vsCpu)
            scheduleCpuMove(board, 0.8f);

        // Undo is allowed again from here. scheduleCpuMove, called just above, disables it for the
        // top side's turn, and this line enables it again.
        inputEnabled = true;
    }

    /**
     * Shows the capture. A copy of the captured piece flies from its cell to the next free slot of
     * its side's tray, a marker plays on its cell, and after 0.35 seconds the resting tray sprite
     * is added. The captured cell is emptied at once.
     */
    private void capture(Move move) {
        final Piece piece = move.getCapturedCell().getPiece();

        Sprite token;

        if (piece.getDirection() == Piece.Direction.TOP) {
            if (game.isPlayAsBlack()) {
                if (piece.isKing()) {
                    token = new Sprite(game.skin.getSprite("game-play-token-4"));
                } else {
                    token = new Sprite(game.skin.getSprite("game-play-token-2"));
                }
            } else {
                if (piece.isKing()) {
                    token = new Sprite(game.skin.getSprite("game-play-token-3"));
                } else {
                    token = new Sprite(game.skin.getSprite("game-play-token"));
                }
            }
        } else {
            if (game.isPlayAsBlack()) {
                if (piece.isKing()) {
                    token = new Sprite(game.skin.getSprite("game-play-token-3"));
                } else {
                    token = new Sprite(game.skin.getSprite("game-play-token"));
                }
            } else {
                if (piece.isKing()) {
                    token = new Sprite(game.skin.getSprite("game-play-token-4"));
                } else {
                    token = new Sprite(game.skin.getSprite("game-play-token-2"));
                }
            }
        }

        // The flight target uses the count before addCapturedToken advances it, so the flying copy
        // and the resting sprite aim at the same slot.
        if (piece.getDirection() == Piece.Direction.TOP) {
            flyingPieces.add(new SlidingToken(token, piece.view.getX(), piece.view.getY(),
                    topTokenX[topTokenCount], topTokenY[topTokenCount]));
        } else {
            flyingPieces.add(new SlidingToken(token,
                    piece.view.getX(), piece.view.getY(),
                    bottomTokenX[bottomTokenCount], bottomTokenY[bottomTokenCount]));
        }

        capturedMarkers.add(new AnimatedToken(piece.view.getX(), piece.view.getY()));

        Timeline.createParallel()
                .pushPause(0.35f)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        addCapturedToken(piece.getDirection(), piece.isKing());
                    }
                })
                .start(game.tweenManager);

        // Emptying the cell here lets the jump search in checkForContinuation treat the square as
        // free.
        move.getCapturedCell().setPiece((Piece) null);
        move.getCapturedCell().setHasPiece(false);

        // Sound
        game.playCaptureSound();
    }

    /**
     * Flashes a cell with color-1 for about 0.4 seconds. The scaleTo action barely changes the
     * scale, so it serves as the wait between setting and clearing the drawable.
     */
    private void flashCell(final OverlaySprite cell) {
        Runnable akvCellShowStart = new Runnable() {
            @Override
            public void run() {
                cell.setDrawable(game.skin.getDrawable("color-1"));
            }
        };

        Runnable akvCellShowEnd = new Runnable() {
            @Override
            public void run() {
                cell.setDrawable((Drawable) null);
            }
        };

        cell.addAction(Actions.sequence(Actions.run(akvCellShowStart),
                Actions.scaleTo(1.001f, 1.001f, 0.4f),
                Actions.run(akvCellShowEnd)));
    }

    /**
     * Each glow goes from its current value down to 0.2 and back to 1.0, 0.7 seconds per half. It
     * repeats without end in yoyo mode, and drawScene pauses or resumes it by turn.
     */
    private void createGlowAnimations() {
        leftGlowAnim = Timeline.createSequence();
        leftGlowAnim.push(Tween.to(glowTop, 5, 0.7f).target(0.2f));
        leftGlowAnim.push(Tween.to(glowTop, 5, 0.7f).target(1.0f));
        leftGlowAnim.repeatYoyo(-1, 0);
        leftGlowAnim.start(game.tweenManager);

        rightGlowAnim = Timeline.createSequence();
        rightGlowAnim.push(Tween.to(glowBottom, 5, 0.7f).target(0.2f));
        rightGlowAnim.push(Tween.to(glowBottom, 5, 0.7f).target(1.0f));
        rightGlowAnim.repeatYoyo(-1, 0);
        rightGlowAnim.start(game.tweenManager);
    }

    /**
     * Each king sprite is tweened toward -360 over one second. It repeats without end in yoyo mode
     * with a 0.5-second delay, and the callback sets its rotation back to 0.
     */
    private void createKingAnimations() {
        blackKingFlip = Timeline.createSequence();
        blackKingFlip.push(Tween.to(kingBottom, 4, 1).target(-360));
        blackKingFlip.repeatYoyo(-1, 0.5f);
        blackKingFlip.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                kingBottom.setRotation(0);
            }
        });
        blackKingFlip.start(game.tweenManager);

        whiteKingFlip = Timeline.createSequence();
        whiteKingFlip.push(Tween.to(kingTop, 4, 1).target(-360));
        whiteKingFlip.repeatYoyo(-1, 0.5f);
        whiteKingFlip.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                kingTop.setRotation(0);
            }
        });
        whiteKingFlip.start(game.tweenManager);
    }

    @Override
    public boolean keyUp(int keycode) {
        // Escape on desktop and Back on Android open the quit dialog centred on the stage. The
        // method still returns false.
        if (keycode == Keys.ESCAPE || keycode == Keys.BACK)
            new QuitConfirmScreen(game).showCentered(game.stage);

        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /**
     * The only touch handled here is the undo button. The touch point is unprojected through the
     * game camera, so it can be tested against the button's bounds in world units.
     */
    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {

        Vector3 point = new Vector3();
        point.set(x, y, 0.0f);
        game.camera.unproject(point);

        boolean undoClicked = undoButton.getBoundingRectangle().contains(point.x, point.y);

        // Against the CPU, undo works only on the bottom side's turn. In two-player games it works
        // on either turn, but not while a move is sliding or a CPU move is pending.
        if (inputEnabled && undoClicked && game.isUndoStatus() && (vsCpu && !humanTurn || !vsCpu)) {
            // A request is refused when no undos are left, when the game is over, or when there is
            // too little history: fewer than two turns against the CPU, or no turn at all in
            // two-player games. A refusal with free undos left shows the warning; otherwise the
            // undo shop opens.
            if ((undoCount <= 0 && game.getUndoCount() <= 0)
                    || (history.size() <= 1 && (vsCpu || history.size() <= 0))
                    || gameOver) {
                if (undoCount > 0) {
                    undoWarningShown = true;
                    hideUndoWarningLater();
                } else
                    new UndoShopScene(game).showCentered(game.stage);
            } else {
                game.playErrorSound();

                // Against the CPU, one request undoes two turns, the CPU's and the player's before
                // it, so the bottom side is to move again. In two-player games, one turn is undone
                // and the turn passes back.
                if (vsCpu) {
                    undoLastTurn();
                } else {
                    undoLastTurn();
                    humanTurn = !humanTurn;
                }

                // Free undos are used first, and only then the game's bought count.
                if (undoCount > 0)
                    undoCount--;
                else
                    game.setUndoCount(game.getUndoCount() - 1);

                // Starting from 5 free undos, the interstitial follows the undos that leave 3 and
                // 0. After that, every undo paid from the bought count leaves undoCount at 0, so
                // each one shows it.
                if (undoCount % 3 == 0) {
                    Timeline.createParallel()
                            .pushPause(1.0f)
                            .setCallback(new TweenCallback() {
                                @Override
                                public void onEvent(int type, BaseTween<?> source) {
                                    game.showInterstitial();
                                }
                            })
                            .start(game.tweenManager);
                }
            }
        }

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /**
     * Pops the latest turn and decides from its first record's piece which side made it. Then it
     * queues the records to be reversed in order.
     */
    private void undoLastTurn() {
        final ArrayList<MoveRecord> recentMoves = history.pop();

        if (recentMoves.get(0).piece.getDirection() == Piece.Direction.TOP) {
            undoTopMoves.addAll(recentMoves);

            undoTopMove();
        } else {
            undoBottomMoves.addAll(recentMoves);

            undoBottomMove();
        }
    }

    /**
     * Reverses the last queued top-side record. The target cell slides back to the start square in
     * 0.1 seconds, moveDone restores the board, the cell snaps home, and checkAvailableUndo goes
     * on with the next record.
     */
    private void undoTopMove() {
        final MoveRecord recentMove = undoTopMoves.get(undoTopMoves.size() - 1);
        undoTopMoves.remove(recentMove);

        final OverlaySprite from = board.cells[recentMove.fromRow][recentMove.fromCol];
        final OverlaySprite to = board.cells[recentMove.toRow][recentMove.toCol];
        final float toX = to.getX();
        final float toY = to.getY();

        final Runnable moveDone = new Runnable() {
            @Override
            public void run() {

                to.setPiece((Piece) null);
                to.setHasPiece(false);

                if (recentMove.captured != null) {
                    // A jump's captured square is the integer midpoint of the start and the
                    // landing. For example, from (2, 3) to (4, 5), the captured piece comes back
                    // at (3, 4).
                    final OverlaySprite capturedCell = board.cells[(recentMove.fromRow + recentMove.toRow) / 2][(recentMove.fromCol + recentMove.toCol) / 2];
                    capturedCell.setPiece(recentMove.captured);
                    capturedCell.setHasPiece(true);
                    capturedCell.getPiece().setRow((recentMove.fromRow + recentMove.toRow) / 2);
                    capturedCell.getPiece().setColumn((recentMove.fromCol + recentMove.toCol) / 2);

                    freeBottomPieces.add(capturedCell.getPiece());
                    removedPieces.remove(capturedCell.getPiece());

                    // The newest tray sprite is dropped and the matching side's capture count goes
                    // back by one.
                    tokenViews.remove(tokenViews.size() - 1);
                    if (capturedCell.getPiece().getDirection() == Piece.Direction.TOP)
                        topTokenCount--;
                    else
                        bottomTokenCount--;
                }

                // The piece's row still holds the landing row here, because setRow runs later, so
                // row 0 or row 7 shows which side was crowned. The non-king sprite restored is the
                // one capture uses for that side and colour.
                if (recentMove.promoted) {
                    recentMove.piece.setKing(false);

                    if (recentMove.piece.getRow() == 0) {
                        if (game.isPlayAsBlack()) {
                            recentMove.piece.setView(new Sprite(game.skin.getSprite("game-play-token")));
                        } else {
                            recentMove.piece.setView(new Sprite(game.skin.getSprite("game-play-token-2")));
                        }
                    }

                    if (recentMove.piece.getRow() == 7) {
                        if (game.isPlayAsBlack()) {
                            recentMove.piece.setView(new Sprite(game.skin.getSprite("game-play-token-2")));
                        } else {
                            recentMove.piece.setView(new Sprite(game.skin.getSprite("game-play-token")));
                        }
                    }
                }

                // The piece returns to its start cell with its original row and column.
                from.setPiece(recentMove.piece);
                from.setHasPiece(true);
                from.getPiece().setRow(recentMove.fromRow);
                from.getPiece().setColumn(recentMove.fromCol);
            }
        };

        // Reverses the remaining legs of a jump chain one by one. Against the CPU, once the CPU's
        // turn is fully reversed, undoLastTurn runs again to undo the player's preceding turn.
        final Runnable checkAvailableUndo = new Runnable() {
            @Override
            public void run() {
                if (undoTopMoves.size() > 0) {
                    undoTopMove();
                } else if (vsCpu) {
                    clearHighlights();
                    undoLastTurn();
                } else {
                    clearHighlights();
                    highlightMovableTokens();
                }
            }
        };


        // The cell itself carries the piece on the way back. Its original coordinates are saved
        // first so it can snap home after moveDone.
        to.addAction(Actions.sequence(
                Actions.moveTo(from.getX(), from.getY(), 0.1f),
                Actions.run(moveDone),
                Actions.moveTo(toX, toY, 0.0f),
                Actions.run(checkAvailableUndo)));
    }

    /**
     * Works like undoTopMove for a bottom-side turn. When its records are used up, it only redraws
     * the highlights and never chains into an earlier turn.
     */
    private void undoBottomMove() {
        final MoveRecord recentMove = undoBottomMoves.get(undoBottomMoves.size() - 1);
        undoBottomMoves.remove(recentMove);

        final OverlaySprite from = board.cells[recentMove.fromRow][recentMove.fromCol];
        final OverlaySprite to = board.cells[recentMove.toRow][recentMove.toCol];
        final float toX = to.getX();
        final float toY = to.getY();

        final Runnable moveDone = new Runnable() {
            @Override
            public void run() {
                to.setPiece((Piece) null);
                to.setHasPiece(false);

                if (recentMove.captured != null) {
                    final OverlaySprite capturedCell = board.cells[(recentMove.fromRow + recentMove.toRow) / 2][(recentMove.fromCol + recentMove.toCol) / 2];
                    capturedCell.setPiece(recentMove.captured);
                    capturedCell.setHasPiece(true);
                    capturedCell.getPiece().setRow((recentMove.fromRow + recentMove.toRow) / 2);
                    capturedCell.getPiece().setColumn((recentMove.fromCol + recentMove.toCol) / 2);

                    freeBottomPieces.add(capturedCell.getPiece());
                    removedPieces.remove(capturedCell.getPiece());

                    tokenViews.remove(tokenViews.size() - 1);
                    if (capturedCell.getPiece().getDirection() == Piece.Direction.TOP)
                        topTokenCount--;
                    else
                        bottomTokenCount--;
                }

                if (recentMove.promoted) {
                    recentMove.piece.setKing(false);

                    if (recentMove.piece.getRow() == 0) {
                        if (game.isPlayAsBlack()) {
                            recentMove.piece.setView(new Sprite(game.skin.getSprite("game-play-token")));
                        } else {
                            recentMove.piece.setView(new Sprite(game.skin.getSprite("game-play-token-2")));
                        }
                    }

                    if (recentMove.piece.getRow() == 7) {
                        if (game.isPlayAsBlack()) {
                            recentMove.piece.setView(new Sprite(game.skin.getSprite("game-play-token-2")));
                        } else {
                            recentMove.piece.setView(new Sprite(game.skin.getSprite("game-play-token")));
                        }
                    }
                }

                from.setPiece(recentMove.piece);
                from.setHasPiece(true);
                from.getPiece().setRow(recentMove.fromRow);
                from.getPiece().setColumn(recentMove.fromCol);
            }
        };

        final Runnable checkAvailableUndo = new Runnable() {
            @Override
            public void run() {
                if (undoBottomMoves.size() > 0) {
                    undoBottomMove();
                } else {
                    clearHighlights();
                    highlightMovableTokens();
                }
            }
        };

        to.addAction(Actions.sequence(
                Actions.moveTo(from.getX(), from.getY(), 0.1f),
                Actions.run(moveDone),
                Actions.moveTo(toX, toY, 0.0f),
                Actions.run(checkAvailableUndo)));
    }

    /**
     * Blocks the undo button, then after the given delay clears the highlights and asks the AI for
     * its move on a new thread, so the tween callback returns at once. The MoveResult it returns
     * is not used here.
     */
    private void scheduleCpuMove(final Board board, float time) {
        inputEnabled = false;
        Timeline.createParallel()
                .pushPause(time)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        clearHighlights();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                moveCallback.create(board);
                            }
                        }).start();
                    }
                })
                .start(game.tweenManager);
    }

    /**
     * Opens the game-over dialog 0.3 seconds after the last move, with didWin and the label chosen
     * by drawScene.
     */
    public void showGameOver(final boolean didWin, final String label) {
        Timeline.createParallel()
                .pushPause(0.3f)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        new GameOverScreen(game, didWin, label).showCentered(GameScreen.this.game.stage);
                    }
                })
                .start(game.tweenManager);
    }

}
