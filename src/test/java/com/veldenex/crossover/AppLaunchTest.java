/*
 * Launches the whole app through AppHarness and checks that, once loading ends, the game's current
 * screen is the menu.
 */
package com.veldenex.crossover;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppHarness;
import unnamed.MenuScreen;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    @Test
    public void startsToMenu() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            assertTrue(app.game.getScreen() instanceof MenuScreen);
        }
    }
}
