package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.veldenex.crossover.AndroidLauncher;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Launches AndroidLauncher as the app runs and drives its game loop: taps, waits, calls on the game thread. */
public class AppHarness implements AutoCloseable {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final CheckersScreen game;

    private AppHarness(ActivityController<AndroidLauncher> controller) throws Exception {
        this.controller = controller;
        this.activity = controller.get();
        this.game = (CheckersScreen) field(activity, "game");
    }

    /** Starts the app and waits until its menu shows. */
    public static AppHarness launch() throws Exception {
        AppHarness app = start();
        app.waitUntil(() -> app.game.getScreen() instanceof MenuScreen);
        app.frames(30);
        return app;
    }

    /** Starts the app without waiting: its loading screen is on. */
    public static AppHarness start() throws Exception {
        return new AppHarness(Robolectric.buildActivity(AndroidLauncher.class).setup());
    }

    /** Runs the call on the game's loop thread and returns its result. */
    public <T> T onGame(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Gdx.app.postRunnable(task);
        return task.get(20, TimeUnit.SECONDS);
    }

    public void onGame(Runnable run) throws Exception {
        onGame(() -> { run.run(); return null; });
    }

    /** Lets the loop render n more frames. */
    public void frames(int n) throws Exception {
        long target = Gdx.graphics.getFrameId() + n;
        waitUntil(() -> Gdx.graphics.getFrameId() >= target);
    }

    public void waitUntil(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A private field of the game's code, read by reflection. */
    public static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The overlay of that type on the game's scene2d stage, or null. */
    public <T> T panel(Class<T> type) throws Exception {
        return onGame(() -> {
            for (com.badlogic.gdx.scenes.scene2d.Actor a : game.stage.getActors())
                if (type.isInstance(a)) return type.cast(a);
            return null;
        });
    }

    public boolean shown(Class<?> type) throws Exception {
        return panel(type) != null;
    }

    /** Taps the 720x1280 world point (y up) at its place on the screen, as a finger would. */
    public void tap(float x, float y) throws Exception {
        taps(x, y);
    }

    /** Taps the world points (x, y pairs) one after another, all reaching the game in one frame. */
    public void taps(float... xy) throws Exception {
        float[] screen = onGame(() -> {
            float[] at = new float[xy.length];
            for (int i = 0; i < xy.length; i += 2) {
                Vector2 v = game.stage.stageToScreenCoordinates(new Vector2(xy[i], xy[i + 1]));
                at[i] = v.x;
                at[i + 1] = v.y;
            }
            return at;
        });
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < screen.length; i += 2) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screen[i], screen[i + 1], 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screen[i], screen[i + 1], 0));
        }
        frames(5);
    }

    /** A finger swipe between two world points: down, four moves and up over 120 ms. */
    public void swipe(float x1, float y1, float x2, float y2) throws Exception {
        Vector2 from = onGame(() -> game.stage.stageToScreenCoordinates(new Vector2(x1, y1)));
        Vector2 to = onGame(() -> game.stage.stageToScreenCoordinates(new Vector2(x2, y2)));
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = from.x + (to.x - from.x) * i / 5, y = from.y + (to.y - from.y) * i / 5;
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 24 * i, action, x, y, 0));
        }
        frames(5);
    }

    /** The first actor on the stage, depth first, that matches (null if none). */
    public Actor find(Predicate<Actor> match) throws Exception {
        return onGame(() -> find(game.stage.getRoot(), match));
    }

    private static Actor find(Actor actor, Predicate<Actor> match) {
        if (match.test(actor)) return actor;
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren()) {
                Actor found = find(child, match);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the actor's local point (x, y) at its place on the screen. */
    public void tap(Actor actor, float x, float y) throws Exception {
        Vector2 world = onGame(() -> actor.localToStageCoordinates(new Vector2(x, y)));
        tap(world.x, world.y);
    }

    /** The back key, as the device sends it. */
    public void back() throws Exception {
        activity.onBackPressed();
        frames(5);
    }

    @Override
    public void close() throws Exception {
        controller.pause().stop().destroy();
        Thread.sleep(200);
    }
}
