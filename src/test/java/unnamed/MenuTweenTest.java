package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's pieces slide in over frames through the tween engine, then the mode buttons pulse. */
@RunWith(RobolectricTestRunner.class)
public class MenuTweenTest {

    @Test
    public void menuSlidesInThenModeButtonsPulse() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            CheckersScreen game = app.game;
            Object menu = game.menuScreen;
            Sprite[] pieces = new Sprite[6];
            String[] names = {"crossoverLogo", "splashCoin", "leftStrip", "rightStrip", "singlePlayerButton", "multiPlayerButton"};
            for (int i = 0; i < 6; i++) pieces[i] = (Sprite) AppHarness.field(menu, names[i]);
            Sprite help = (Sprite) AppHarness.field(menu, "helpButton");
            float[] from = {1300, 1427, -720, 1280, -720, 1280};
            float[] to = {830, 960, 0, 0, 118, 112.5f};

            // The menu shown again slides in anew; its pieces are read every frame until the last is in place.
            List<float[]> frames = new ArrayList<>();
            app.onGame(() -> {
                game.setScreen(game.menuScreen);
                new Runnable() {
                    public void run() {
                        frames.add(new float[] {pieces[0].getY(), pieces[1].getY(), pieces[2].getX(),
                                pieces[3].getX(), pieces[4].getX(), pieces[5].getX(), help.getY()});
                        if (pieces[5].getX() != to[5]) Gdx.app.postRunnable(this);
                    }
                }.run();
            });
            MenuTest.menuInPlace(app);
            app.frames(2);
            assertArrayEquals(new float[] {1300, 1427, -720, 1280, -720, 1280, 1280}, frames.get(0), 0f);
            for (int i = 0; i < 6; i++) {
                boolean between = false;
                for (float[] f : frames) between |= f[i] != from[i] && f[i] != to[i];
                assertTrue(names[i], between);
            }
            // The help button comes down only after the others are in place.
            for (float[] f : frames.subList(0, frames.size() - 1)) assertEquals(1280f, f[6], 0f);
            float[] end = {pieces[0].getY(), pieces[1].getY(), pieces[2].getX(), pieces[3].getX(), pieces[4].getX(), pieces[5].getX()};
            assertArrayEquals(to, end, 0f);
            app.waitUntil(() -> help.getY() == 1195);

            // The pulse: each mode button grows towards 1.07 and shrinks back, one after the other, again and again.
            Sprite single = pieces[4], multi = pieces[5];
            app.waitUntil(() -> single.getScaleX() > 1.03f);
            float[] singleThen = new float[1]; // read with multi's in one frame: the pulse goes on meanwhile
            GamePlayTest.until(app, () -> app.onGame(() -> { singleThen[0] = single.getScaleX(); return multi.getScaleX() > 1.03f; }));
            assertEquals(1f, singleThen[0], 0.001f);
            app.waitUntil(() -> single.getScaleX() > 1.03f);
        }
    }
}
