package unnamed;

import static unnamed.AppHarness.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The board, pieces, moves and CPU, and the undo shop, quit and game-over panels, played as the app. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    interface Check { boolean ok() throws Exception; }

    static void until(AppHarness app, Check check) throws Exception {
        app.waitUntil(() -> { try { return check.ok(); } catch (Exception e) { throw new RuntimeException(e); } });
    }

    /** Waits until the board shows expected and its cells are still (undo and moves animate a step at a time). */
    static void assertBoard(AppHarness app, String expected) throws Exception {
        try {
            until(app, () -> expected.equals(board(app)) && app.onGame(() -> {
                for (OverlaySprite[] row : app.game.gameScreen.board.cells)
                    for (OverlaySprite cell : row) if (cell.hasActions()) return false;
                return true;
            }));
        } catch (AssertionError timedOut) {
            assertEquals(expected, board(app));
        }
    }

    /** The middle of a board cell in world coordinates. */
    static Vector2 cellAt(AppHarness app, int row, int col) throws Exception {
        return app.onGame(() -> {
            OverlaySprite cell = app.game.gameScreen.board.cells[row][col];
            return cell.localToStageCoordinates(new Vector2(cell.getWidth() / 2, cell.getHeight() / 2));
        });
    }

    /** Taps the board cell at its place on the screen. */
    static void tapCell(AppHarness app, int row, int col) throws Exception {
        Vector2 at = cellAt(app, row, col);
        app.tap(at.x, at.y);
    }

    /** Taps the centre of a sprite the game draws itself (menu and undo buttons). */
    static void tapSprite(AppHarness app, Sprite sprite) throws Exception {
        app.tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
    }

    /** Waits until the side to move may tap again (no move animating). */
    static void waitTurn(AppHarness app, boolean top) throws Exception {
        GameScreen rules = app.game.gameScreen;
        until(app, () -> (Boolean) field(rules, "humanTurn") == top && (Boolean) field(rules, "canMove")
                && (Boolean) field(rules, "inputEnabled"));
        app.frames(10);
    }

    /** Starts a game from the menu by tapping its button; single player goes through the settings panel. */
    static void startFromMenu(AppHarness app, boolean vsCpu) throws Exception {
        if (app.shown(TutorialScreen.class)) app.back();
        Sprite button = (Sprite) field(app.game.menuScreen, vsCpu ? "singlePlayerButton" : "multiPlayerButton");
        app.waitUntil(() -> button.getX() == (vsCpu ? 118f : 112.5f));
        tapSprite(app, button);
        app.frames(40);
        if (vsCpu) {
            until(app, () -> app.shown(SettingsScreen.class));
            app.frames(30);
            app.tap(300, 602); // "medium"
            app.tap(480, 390); // play
        }
        // Read on the loop: setScreen sets the screen before its show() builds the new board.
        until(app, () -> app.onGame(() -> app.game.getScreen() instanceof GameScreen));
        OverlaySprite last = app.game.gameScreen.board.cells[7][7];
        app.waitUntil(() -> last.getX() == last.homeX && last.getY() == last.homeY);
        app.frames(20);
    }

    /**
     * Sets a position through the game's own model: rows top first, '.' empty, 'b'/'B' a bottom
     * man/king, 't'/'T' a top man/king.
     */
    static void position(AppHarness app, String... rows) throws Exception {
        app.onGame(() -> {
            CheckersScreen game = app.game;
            OverlaySprite[][] cells = game.gameScreen.board.cells;
            List<Piece> tokens = TokenSetup.getTokens();
            tokens.clear();
            for (int r = 0; r < 8; r++)
                for (int c = 0; c < 8; c++) {
                    char k = rows[r].charAt(c);
                    Piece p = null;
                    if (k != '.') {
                        boolean bottom = Character.toLowerCase(k) == 'b';
                        p = new Piece(Character.isUpperCase(k), r, c, bottom ? Piece.Color.BLACK : Piece.Color.WHITE,
                                bottom ? Piece.Direction.BOTTOM : Piece.Direction.TOP,
                                new Sprite(game.skin.getSprite(bottom ? "game-play-token" : "game-play-token-2")));
                        tokens.add(p);
                    }
                    cells[r][c].setPiece(p);
                    cells[r][c].setHasPiece(p != null);
                    cells[r][c].setDrawable((Drawable) null);
                }
        });
    }

    static String board(AppHarness app) throws Exception {
        return app.onGame(() -> boardNow(app));
    }

    /** The board, read on the game's loop thread. */
    static String boardNow(AppHarness app) {
        StringBuilder s = new StringBuilder();
        for (OverlaySprite[] row : app.game.gameScreen.board.cells) {
            for (OverlaySprite cell : row) {
                Piece p = cell.getPiece();
                char k = p == null ? '.' : p.getDirection() == Piece.Direction.BOTTOM ? 'b' : 't';
                s.append(p != null && p.isKing() ? Character.toUpperCase(k) : k);
            }
            s.append('/');
        }
        return s.toString();
    }

    static Drawable highlight(AppHarness app, int row, int col) throws Exception {
        return app.onGame(() -> app.game.gameScreen.board.cells[row][col].getDrawable());
    }

    /** A two-player game tapped on the board. */
    @Test
    public void twoPlayerGame() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            startFromMenu(app, false);
            CheckersScreen game = app.game;
            GameScreen rules = game.gameScreen;
            assertFalse(rules.vsCpu);
            waitTurn(app, false); // the bottom side (black) starts

            // A tap on a movable piece shows its moves; a tap on a highlighted square moves it.
            tapCell(app, 5, 2);
            Drawable move = game.skin.getDrawable("color-2");
            assertSame(move, highlight(app, 5, 2));
            assertSame(move, highlight(app, 4, 1));
            assertSame(move, highlight(app, 4, 3));
            assertNull(highlight(app, 4, 2));
            // The other highlighted square, tapped while the piece moves, moves nothing more.
            Vector2 to = cellAt(app, 4, 3), other = cellAt(app, 4, 1);
            app.taps(to.x, to.y, other.x, other.y);
            waitTurn(app, true);
            assertNull(board(app), rules.board.cells[5][2].getPiece());
            assertNull(rules.board.cells[4][1].getPiece());
            assertEquals(Piece.Direction.BOTTOM, rules.board.cells[4][3].getPiece().getDirection());

            // The top side moves next; an opponent's piece does not move on its turn.
            tapCell(app, 4, 3);
            assertNotNull(rules.board.cells[4][3].getPiece());
            tapCell(app, 2, 1);
            tapCell(app, 3, 2);
            waitTurn(app, false);

            // A jump removes the jumped piece and shows it in the captured row.
            tapCell(app, 4, 3);
            assertSame(game.skin.getDrawable("color-1"), highlight(app, 3, 2));
            tapCell(app, 2, 1);
            waitTurn(app, true);
            assertNull(rules.board.cells[3][2].getPiece());
            assertEquals(Piece.Direction.BOTTOM, rules.board.cells[2][1].getPiece().getDirection());
            until(app, () -> ((List<?>) field(rules, "tokenViews")).size() == 1);
            assertEquals(23, TokenSetup.getTokens().size());
            tapCell(app, 2, 3);
            tapCell(app, 3, 4);
            waitTurn(app, false);

            // A multi-jump with two ways on: the mover taps the next square; the far row crowns.
            position(app, "........", "..t.t...", "........", "..t.....", ".b......", "........", "........", "........");
            tapCell(app, 4, 1);
            assertSame(game.skin.getDrawable("color-1"), highlight(app, 3, 2));
            tapCell(app, 2, 3);
            until(app, () -> (Boolean) field(rules, "continuingJump") && (Boolean) field(rules, "canMove"));
            assertSame(move, highlight(app, 0, 5));
            assertSame(move, highlight(app, 0, 1));
            tapCell(app, 0, 5);
            waitTurn(app, true);
            assertBoard(app, ".....B../..t...../......../......../......../......../......../......../");
            until(app, () -> ((List<?>) field(rules, "tokenViews")).size() == 3);

            // Undo takes the whole last turn back: both jumps, the crown, and the turn.
            tapSprite(app, (Sprite) field(rules, "undoButton"));
            waitTurn(app, false);
            assertBoard(app, "......../..t.t.../......../..t...../.b....../......../......../......../");
            assertEquals(4, rules.undoCount);
            assertEquals(1, ((List<?>) field(rules, "tokenViews")).size());

            // The top side's player chooses its way on too.
            position(app, "..t.....", "...b....", "........", "...b.b..", "........", "........", "........", "b.......");
            tapCell(app, 7, 0);
            tapCell(app, 6, 1);
            waitTurn(app, true);
            tapCell(app, 0, 2);
            tapCell(app, 2, 4);
            until(app, () -> (Boolean) field(rules, "continuingJump") && (Boolean) field(rules, "canMove"));
            tapCell(app, 4, 6);
            waitTurn(app, false);
            assertBoard(app, "......../......../......../...b..../......t./......../.b....../......../");

            // A king's jumps that close a loop mark each square of the loop once.
            position(app, ".B......", "..t.....", "........", "..t.t...", "........", "..t.t...", "........", "........");
            tapCell(app, 0, 1);
            for (int[] square : new int[][] {{2, 3}, {4, 1}, {6, 3}, {4, 5}})
                assertSame(game.skin.getDrawable("color-1"), highlight(app, square[0], square[1]));

            // A single way on is taken by itself; a side left without a move loses.
            position(app, "........", "....t...", "........", "..t.....", ".b......", "........", "........", "........");
            tapCell(app, 4, 1);
            tapCell(app, 2, 3);
            until(app, () -> app.shown(GameOverScreen.class));
            assertEquals(1, rules.topScore);
        }
    }

    /** The moves of a side on the live board, from the game's own move generator. */
    static List<Move> legal(AppHarness app, Piece.Direction side) throws Exception {
        return app.onGame(() -> app.game.gameScreen.bottomSetup.getAvailableMoves(app.game.gameScreen.board.cells, TokenSetup.getTokens(), side));
    }

    /** Plays a bottom move by taps (a step when there is one), then checks the CPU's answer against its legal moves. */
    static void exchange(AppHarness app) throws Exception {
        waitTurn(app, false);
        List<Move> mine = legal(app, Piece.Direction.BOTTOM);
        Move step = mine.stream().filter(m -> !m.isCapture()).findFirst().orElse(mine.get(0));
        tapCell(app, step.fromRow, step.fromColumn);
        // The CPU answers 0.8 s after its turn starts, a window a loaded test thread may miss: the board
        // and its moves are read on the loop at the first frame of the top's turn.
        java.util.concurrent.CompletableFuture<Object[]> turn = new java.util.concurrent.CompletableFuture<>();
        app.onGame(() -> new Runnable() {
            public void run() {
                try {
                    if ((Boolean) field(app.game.gameScreen, "humanTurn") && (Boolean) field(app.game.gameScreen, "canMove"))
                        turn.complete(new Object[] {boardNow(app), app.game.gameScreen.bottomSetup.getAvailableMoves(
                                app.game.gameScreen.board.cells, TokenSetup.getTokens(), Piece.Direction.TOP)});
                    else com.badlogic.gdx.Gdx.app.postRunnable(this);
                } catch (Exception e) { turn.completeExceptionally(e); }
            }
        }.run());
        tapCell(app, step.toRow, step.toColumn);
        app.waitUntil(turn::isDone);
        String before = (String) turn.get()[0];
        @SuppressWarnings("unchecked") List<Move> cpu = (List<Move>) turn.get()[1];
        waitTurn(app, false);
        String after = board(app);
        int from = -1, to = -1;
        for (int i = 0; i < before.length(); i++) {
            boolean was = Character.toLowerCase(before.charAt(i)) == 't', is = Character.toLowerCase(after.charAt(i)) == 't';
            if (was && !is) { assertEquals(before + " " + after, -1, from); from = i; }
            if (is && !was) { assertEquals(before + " " + after, -1, to); to = i; }
        }
        int fr = from / 9, fc = from % 9, tr = to / 9, tc = to % 9;
        boolean ok = false;
        for (Move m : cpu)
            ok |= m.fromRow == fr && m.fromColumn == fc
                    && (m.toRow == tr && m.toColumn == tc || m.isCapture() && Math.abs(tr - fr) % 2 == 0);
        assertTrue(before + " -> " + after, ok);
        assertEquals(before.replaceAll("[^bB]", "").length() - (Math.abs(tr - fr) > 1 ? Math.abs(tr - fr) / 2 : 0),
                after.replaceAll("[^bB]", "").length());
    }

    /** Single player from the menu through the settings panel; the CPU answers at medium and expert. */
    @Test
    public void cpuGame() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            startFromMenu(app, true);
            CheckersScreen game = app.game;
            GameScreen rules = game.gameScreen;
            assertTrue(rules.vsCpu);
            assertEquals("medium", game.getDifficulty());
            exchange(app);
            String before = board(app);
            exchange(app);

            // Undo against the CPU takes back its answer and the player's move with it.
            tapSprite(app, (Sprite) field(rules, "undoButton"));
            until(app, () -> before.equals(board(app)));
            waitTurn(app, false);
            assertEquals(4, rules.undoCount);

            // Of two ways on after its first jump, the CPU takes the one that captures more.
            position(app, ".t......", "..b.....", "........", "..b.b...", "........", "......b.", "........", "b.......");
            tapCell(app, 7, 0);
            tapCell(app, 6, 1);
            waitTurn(app, false); // not waitTurn(true) first: against the CPU the top's turn is a window
            assertBoard(app, "......../......../......../..b...../......../......../.b.....t/......../");

            // A forced second jump that leaves two ways on: the CPU plays on from where it landed.
            position(app, ".t......", "..b.....", "........", "....b...", "........", "....b.b.", "........", "b.......");
            tapCell(app, 7, 0);
            tapCell(app, 6, 1);
            waitTurn(app, false);
            assertBoard(app, "......../......../......../......../......../......b./.b.t..../......../");

            // Searching two plies, the CPU does not step where it would be taken.
            position(app, "........", "........", ".t......", "........", "...b....", "........", "........", "......b.");
            tapCell(app, 7, 6);
            tapCell(app, 6, 7);
            waitTurn(app, false);
            assertBoard(app, "......../......../......../t......./...b..../......../.......b/......../");

            // The deepest search answers too.
            app.onGame(() -> { game.setDifficulty("expert"); rules.newGame(); });
            OverlaySprite last = rules.board.cells[7][7];
            app.waitUntil(() -> last.getX() == last.homeX && last.getY() == last.homeY);
            exchange(app);
            exchange(app);
        }
    }

    /** Taps the middle of a panel's actor at its place on the screen. */
    static void tapActor(AppHarness app, com.badlogic.gdx.scenes.scene2d.Actor actor) throws Exception {
        Vector2 at = app.onGame(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        app.tap(at.x, at.y);
        app.frames(30);
    }

    /** The images a panel laid out, in the order it added them. */
    static com.badlogic.gdx.scenes.scene2d.Actor[] images(AppHarness app, BaseScreen panel) throws Exception {
        return app.onGame(() -> {
            java.util.ArrayList<com.badlogic.gdx.scenes.scene2d.Actor> list = new java.util.ArrayList<>();
            for (com.badlogic.gdx.scenes.scene2d.Actor a : panel.getChildren())
                if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.Image) list.add(a);
            return list.toArray(new com.badlogic.gdx.scenes.scene2d.Actor[0]);
        });
    }

    static UndoShopScene openShop(AppHarness app) throws Exception {
        tapSprite(app, (Sprite) field(app.game.gameScreen, "undoButton"));
        until(app, () -> app.shown(UndoShopScene.class));
        app.frames(30);
        return app.panel(UndoShopScene.class);
    }

    /** The undo shop, its packs and rewarded video, the quit confirmation and the game-over rematch. */
    @Test
    public void undoShopQuitAndRematch() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            startFromMenu(app, false);
            CheckersScreen game = app.game;
            GameScreen rules = game.gameScreen;
            com.veldenex.crossover.AndroidLauncher activity = app.activity;
            waitTurn(app, false);
            rules.undoCount = 0;
            activity.ads.close(false); // the interstitial the tutorial put up, closed by the viewer

            // With no undos left, undo opens the shop: its panel, banner, three packs, no video while no ad is ready.
            activity.ads.setReady(false);
            assertEquals(5, images(app, openShop(app)).length);
            app.back();
            assertFalse(app.shown(UndoShopScene.class));
            activity.ads.setReady(true);
            com.badlogic.gdx.scenes.scene2d.Actor[] shop = images(app, openShop(app));
            assertEquals(6, shop.length);

            // A pack asks billing with its size and adds nothing unpaid; a paid one adds its undos.
            tapActor(app, shop[2]);
            assertEquals(java.util.Arrays.asList("undo_20"), activity.billing.requests());
            assertEquals(0, game.getUndoCount());
            activity.billing.grant("undo_50");
            tapActor(app, shop[3]);
            assertEquals(50, game.getUndoCount());
            game.setUndoCount(0);

            // A video closed early adds nothing and closes the shop; one watched to its end adds 5 and congratulates.
            tapActor(app, shop[5]);
            assertTrue(activity.ads.isShowing());
            activity.ads.close(false);
            app.frames(30);
            assertFalse(app.shown(UndoShopScene.class));
            assertEquals(0, game.getUndoCount());
            shop = images(app, openShop(app));
            tapActor(app, shop[5]);
            activity.ads.close(true);
            until(app, () -> app.shown(CongratsScreen.class));
            assertFalse(app.shown(UndoShopScene.class));
            assertEquals(5, game.getUndoCount());
            tapActor(app, images(app, app.panel(CongratsScreen.class))[1]);
            until(app, () -> !app.shown(CongratsScreen.class)); // Done closes after its 0.4 s press

            // Back in a game asks to quit; "no" closes the question and the game goes on.
            app.back();
            QuitConfirmScreen quit = app.panel(QuitConfirmScreen.class);
            assertNotNull(quit);
            tapActor(app, images(app, quit)[3]);
            until(app, () -> !app.shown(QuitConfirmScreen.class)); // the choice acts after its 0.4 s press
            assertTrue(game.getScreen() instanceof GameScreen);

            // The game-over panel's rematch starts a fresh board.
            tapCell(app, 5, 0);
            tapCell(app, 4, 1);
            waitTurn(app, true);
            app.onGame(() -> rules.showGameOver(true, "player2"));
            until(app, () -> app.shown(GameOverScreen.class));
            tapActor(app, images(app, app.panel(GameOverScreen.class))[5]);
            until(app, () -> !app.shown(GameOverScreen.class)); // rematch acts after its 0.3 s press
            waitTurn(app, false);
            assertBoard(app, ".t.t.t.t/t.t.t.t./.t.t.t.t/......../......../b.b.b.b./.b.b.b.b/b.b.b.b./");
            assertEquals(5, rules.undoCount);
        }
    }

    /** The rules the jobs rest on, played on copies of the live board: validation, captures, chains, crowns, scores. */
    @Test
    public void moveRules() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            app.onGame(() -> { app.game.gameScreen.vsCpu = false; app.game.setScreen(app.game.gameScreen); });
            position(app, "........", "..t.t...", "........", "..t.....", ".b...B..", "....t...", "......t.", "........");
            String live = board(app);
            app.onGame(() -> {
                Board board = app.game.gameScreen.board;
                Piece.Direction bottom = Piece.Direction.BOTTOM, top = Piece.Direction.TOP;
                OverlaySprite[][] c = board.copyCells(board);
                assertEquals(Board.MoveResult.GAME_ENDED, board.applyMove(c, null, bottom));
                assertEquals(Board.MoveResult.FAILED_MOVING_INVALID_PIECE, board.applyMove(c, new Move(3, 2, 4, 3), bottom));
                assertEquals(Board.MoveResult.FAILED_MOVING_INVALID_PIECE, board.applyMove(c, new Move(4, 3, 3, 4), bottom));
                assertEquals(Board.MoveResult.FAILED_INVALID_DESTINATION, board.applyMove(c, new Move(4, 1, 5, 0), bottom));
                assertEquals(Board.MoveResult.FAILED_INVALID_DESTINATION, board.applyMove(c, new Move(4, 1, 2, 1), bottom));
                assertEquals(Board.MoveResult.FAILED_INVALID_DESTINATION, board.applyMove(c, new Move(1, 4, 3, 6), top));

                // A jump with two ways on stops for a choice; a king jumps backwards; a man does not.
                assertEquals(Board.MoveResult.ADDITIONAL_MOVE, board.applyMove(c, new Move(4, 1, 2, 3), bottom));
                assertNull(c[3][2].getPiece());
                assertFalse(c[2][3].getPiece().isKing());
                assertEquals(Board.MoveResult.COMPLETED, board.applyMove(c, new Move(4, 5, 6, 3), bottom));
                assertNull(c[5][4].getPiece());
                assertEquals(Board.MoveResult.FAILED_INVALID_DESTINATION, board.applyMove(c, new Move(1, 2, 3, 0), top));

                // One way on is taken at once, and the far row crowns (row 0 for the bottom, row 7 for the top).
                c = board.copyCells(board);
                c[1][2].setPiece(null);
                c[1][2].setHasPiece(false);
                assertEquals(Board.MoveResult.COMPLETED, board.applyMove(c, new Move(4, 1, 2, 3), bottom));
                assertNull(c[1][4].getPiece());
                assertTrue(c[0][5].getPiece().isKing());
                assertEquals(Board.MoveResult.COMPLETED, board.applyMove(c, new Move(6, 6, 7, 7), top));
                assertTrue(c[7][7].getPiece().isKing());

                // Moves from the game's generator: the men's forward steps and jumps, the king's four ways.
                List<Move> moves = app.game.gameScreen.bottomSetup.getAvailableMoves(board.cells, TokenSetup.getTokens(), bottom);
                assertEquals(6, moves.size());
                assertTrue(moves.get(0).isCapture());
                assertSame(board.cells[3][2], moves.get(0).getCapturedCell());

                // Scores favour the top side, a king counting two; the lowest score's first index is picked.
                assertEquals(5 - 1 - 2, app.game.gameScreen.topSetup.evaluate(board.cells), 0);
                assertEquals(1, board.indexOfMinimum(new java.util.ArrayList<>(java.util.Arrays.asList(3.0, -1.0, -1.0, 2.0))));
                return null;
            });
            assertEquals(live, board(app));

            // A forced second jump that leaves two ways on still stops for the choice.
            position(app, "........", "....t.t.", "........", "....t...", "........", "..t.....", ".b......", "........");
            assertEquals(Board.MoveResult.ADDITIONAL_MOVE, app.onGame(() -> app.game.gameScreen.board.applyMove(
                    app.game.gameScreen.board.copyCells(app.game.gameScreen.board), new Move(6, 1, 4, 3), Piece.Direction.BOTTOM)));
        }
    }
}
