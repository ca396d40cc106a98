package com.veldenex.crossover;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.CheckersScreen;
import unnamed.MenuScreen;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    @Test
    public void startsToMenu() throws Exception {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        long end = System.currentTimeMillis() + 60000;
        java.lang.reflect.Field f = AndroidLauncher.class.getDeclaredField("game");
        f.setAccessible(true);
        CheckersScreen game = (CheckersScreen) f.get(controller.get());
        while (System.currentTimeMillis() < end) {
            if (game.getScreen() instanceof MenuScreen) break;
            Thread.sleep(100);
        }
        assertTrue(game != null && game.getScreen() instanceof MenuScreen);
        controller.pause().stop().destroy();
    }
}
