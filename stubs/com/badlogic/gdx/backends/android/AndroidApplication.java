// Stand-in for libgdx's Android backend activity (the real one is an AAR that needs a device GL
// surface). initialize(listener, config) runs the listener on gdx's HeadlessApplication loop thread
// with: Gdx.gl/Gdx.gl20 the renderer stand-in AndroidGL20 (draws nothing); Gdx.graphics sized as
// the activity's window (resize follows its layout); the Android application type; local files and
// preferences in the app's files folder; silent audio whose music reports whether it is playing;
// Net.openURI as an ACTION_VIEW intent; and the activity's
// touches (with their event times) and keys (back: when the game catches it) posted to that loop for the current input
// processor, with y in screen coordinates from the top. Under Robolectric the activity runs on the
// main looper and the game on the loop thread: post to Gdx.app and wait to see a tap's effect.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AndroidApplication extends Activity {
    private final GL20 gl = AndroidGL20.create();
    private final AndroidGraphics graphics = new AndroidGraphics();
    private final AndroidInput input = new AndroidInput();
    private final Audio audio = new AndroidAudio();
    /** Kept here, not in Host: Host's loop thread starts inside its constructor. */
    private final Map<String, Preferences> preferences = new HashMap<String, Preferences>();
    private Files files;
    private Net net;
    private HeadlessApplication app;
    private ApplicationListener listener;
    private volatile int width, height;
    private boolean firstResume = true;

    public void initialize(final ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        View view = new View(this);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                resize(right - left, bottom - top);
            }
        });
        setContentView(view);
        files = new AndroidFiles();
        net = new AndroidNet();
        app = new Host(new ApplicationListener() {
            @Override
            public void create() {
                // The Gdx fields are set here on the loop thread at the first frame, unlike the
                // real backend, which sets them in initialize on the UI thread.
                Gdx.gl = gl;
                Gdx.gl20 = gl;
                Gdx.graphics = graphics;
                Gdx.input = input;
                Gdx.audio = audio;
                Gdx.files = files;
                Gdx.net = net;
                listener.create();
                listener.resize(width, height);
            }

            @Override
            public void resize(int w, int h) {
                listener.resize(w, h);
            }

            @Override
            public void render() {
                // Delta time is updated after the frame, not just before render as in the real
                // backend, so the first frame sees MockGraphics' starting value.
                graphics.incrementFrameId();
                listener.render();
                graphics.updateTime();
            }

            @Override
            public void pause() {
                listener.pause();
            }

            @Override
            public void resume() {
                listener.resume();
            }

            @Override
            public void dispose() {
                listener.dispose();
            }
        }, new HeadlessApplicationConfiguration());
    }

    /** Runs the runnable on the game's loop thread before its next frame. */
    public void postRunnable(Runnable runnable) {
        app.postRunnable(runnable);
    }

    private void resize(final int w, final int h) {
        if (w <= 0 || h <= 0 || (w == width && h == height) || app == null) {
            return;
        }
        // The size changes here on the UI thread at once, so frames that run before the posted
        // resize already report it, unlike the real backend, which changes it on the render
        // thread.
        width = w;
        height = h;
        app.postRunnable(new Runnable() {
            @Override
            public void run() {
                listener.resize(w, h);
            }
        });
    }

    @Override
    protected void onPause() {
        // Pause is posted without waiting for the game to run it, unlike the real backend, whose
        // onPause blocks until the render thread has paused.
        super.onPause();
        if (app != null) {
            app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    listener.pause();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (app != null && !firstResume) {
            app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    listener.resume();
                }
            });
        }
        firstResume = false;
    }

    @Override
    protected void onDestroy() {
        if (app != null) {
            app.exit();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (app == null) {
            return super.dispatchTouchEvent(event);
        }
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                postTouch(0, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index), event.getEventTime());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                postTouch(1, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index), event.getEventTime());
                break;
            case MotionEvent.ACTION_CANCEL:
                postTouch(3, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index), event.getEventTime());
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    postTouch(2, (int) event.getX(i), (int) event.getY(i), event.getPointerId(i), event.getEventTime());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** kind: 0 down, 1 up, 2 dragged, 3 cancelled; timeMillis the event's uptime. */
    private void postTouch(final int kind, final int x, final int y, final int pointer, final long timeMillis) {
        app.postRunnable(new Runnable() {
            @Override
            public void run() {
                input.eventTime = timeMillis * 1000000L;
                input.x = x;
                input.y = y;
                // touched follows the latest event of any pointer, so lifting one finger while
                // another stays down reads as untouched, unlike the real backend, where
                // isTouched() stays true while any pointer is down.
                input.touched = kind == 0 || kind == 2;
                InputProcessor processor = input.processor;
                if (processor == null) {
                    return;
                }
                if (kind == 0) {
                    processor.touchDown(x, y, pointer, Input.Buttons.LEFT);
                } else if (kind == 1) {
                    processor.touchUp(x, y, pointer, Input.Buttons.LEFT);
                } else if (kind == 2) {
                    processor.touchDragged(x, y, pointer);
                } else {
                    processor.touchCancelled(x, y, pointer, Input.Buttons.LEFT);
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (app == null) {
            return super.dispatchKeyEvent(event);
        }
        int keycode = event.getKeyCode();
        // Only keyDown and keyUp reach the processor; no keyTyped is sent, unlike the real
        // backend, which also sends typed characters.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            postKey(true, keycode);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            postKey(false, keycode);
        }
        return input.isCatchKey(keycode) || super.dispatchKeyEvent(event);
    }

    /** A back press that did not come as key events (e.g. a test's onBackPressed()). */
    @Override
    public void onBackPressed() {
        if (app != null && input.isCatchKey(Input.Keys.BACK)) {
            postKey(true, Input.Keys.BACK);
            postKey(false, Input.Keys.BACK);
        } else {
            super.onBackPressed();
        }
    }

    private void postKey(final boolean down, final int keycode) {
        app.postRunnable(new Runnable() {
            @Override
            public void run() {
                InputProcessor processor = input.processor;
                if (processor == null) {
                    return;
                }
                if (down) {
                    processor.keyDown(keycode);
                } else {
                    processor.keyUp(keycode);
                }
            }
        });
    }

    /** The gdx application: HeadlessApplication reporting Android and this activity's parts. */
    private class Host extends HeadlessApplication {

        Host(ApplicationListener listener, HeadlessApplicationConfiguration config) {
            super(listener, config);
        }

        @Override
        public ApplicationType getType() {
            return Application.ApplicationType.Android;
        }

        /** The game itself, as on a device (the loop runs it through the wrapper above). */
        @Override
        public ApplicationListener getApplicationListener() {
            return AndroidApplication.this.listener;
        }

        @Override
        public int getVersion() {
            return Build.VERSION.SDK_INT;
        }

        @Override
        public Graphics getGraphics() {
            return graphics;
        }

        @Override
        public Input getInput() {
            return input;
        }

        @Override
        public Audio getAudio() {
            return audio;
        }

        @Override
        public Files getFiles() {
            return files;
        }

        @Override
        public Net getNet() {
            return net;
        }

        @Override
        public synchronized Preferences getPreferences(String name) {
            Preferences prefs = preferences.get(name);
            if (prefs == null) {
                File file = new File(new File(getFilesDir(), "gdx-prefs"), name);
                prefs = new HeadlessPreferences(new HeadlessFileHandle(file, Files.FileType.Absolute));
                preferences.put(name, prefs);
            }
            return prefs;
        }
    }

    /** Graphics: the activity's size, the renderer stand-in, the display's density. */
    private class AndroidGraphics extends MockGraphics {
        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getBackBufferWidth() {
            return width;
        }

        @Override
        public int getBackBufferHeight() {
            return height;
        }

        @Override
        public GL20 getGL20() {
            return gl;
        }

        @Override
        public float getDensity() {
            return getResources().getDisplayMetrics().density;
        }
    }

    /** Audio: silent, but music knows whether it was played and not paused or stopped since. */
    private static class AndroidAudio extends MockAudio {
        @Override
        public Music newMusic(FileHandle file) {
            return new MockMusic() {
                // Nothing plays, so a track never ends by itself and isPlaying() stays true until
                // pause or stop; volume and looping are left to MockMusic and not kept, unlike
                // real Music.
                private volatile boolean playing;

                @Override public void play() { playing = true; }
                @Override public void pause() { playing = false; }
                @Override public void stop() { playing = false; }
                @Override public boolean isPlaying() { return playing; }
            };
        }
    }

    /** Input: the processor, the caught keys and the last touch with its time in nanoseconds. */
    private static class AndroidInput extends MockInput {
        volatile InputProcessor processor;
        volatile int x, y;
        volatile long eventTime;
        volatile boolean touched;
        private final Set<Integer> caughtKeys = ConcurrentHashMap.newKeySet();

        @Override
        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return processor;
        }

        @Override
        public void setCatchKey(int keycode, boolean catchKey) {
            if (catchKey) {
                caughtKeys.add(keycode);
            } else {
                caughtKeys.remove(keycode);
            }
        }

        @Override
        public boolean isCatchKey(int keycode) {
            return caughtKeys.contains(keycode);
        }

        @Override
        public void setCatchBackKey(boolean catchBack) {
            setCatchKey(Keys.BACK, catchBack);
        }

        @Override
        public boolean isCatchBackKey() {
            return isCatchKey(Keys.BACK);
        }

        /**
         * Only the pointer-less getters are overridden; getX(pointer), getY(pointer) and
         * isTouched(pointer) keep MockInput's fixed answers, unlike the real backend, which tracks
         * each pointer.
         */
        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public boolean isTouched() {
            return touched;
        }

        @Override
        public long getCurrentEventTime() {
            return eventTime;
        }
    }

    /** Files: internal, classpath, external and absolute as headless; local in the app's files folder. */
    private class AndroidFiles implements Files {
        private final HeadlessFiles headless = new HeadlessFiles();

        @Override
        public FileHandle getFileHandle(String path, FileType type) {
            return type == FileType.Local ? local(path) : headless.getFileHandle(path, type);
        }

        @Override
        public FileHandle classpath(String path) {
            return headless.classpath(path);
        }

        /**
         * Internal paths resolve as in the headless backend, against the working directory and
         * then the classpath, not the APK's assets as on a device.
         */
        @Override
        public FileHandle internal(String path) {
            return headless.internal(path);
        }

        @Override
        public FileHandle external(String path) {
            return headless.external(path);
        }

        @Override
        public FileHandle absolute(String path) {
            return headless.absolute(path);
        }

        @Override
        public FileHandle local(String path) {
            return new LocalFileHandle(new File(path));
        }

        @Override
        public String getExternalStoragePath() {
            return headless.getExternalStoragePath();
        }

        @Override
        public boolean isExternalStorageAvailable() {
            return headless.isExternalStorageAvailable();
        }

        @Override
        public String getLocalStoragePath() {
            return getFilesDir().getAbsolutePath() + File.separator;
        }

        @Override
        public boolean isLocalStorageAvailable() {
            return true;
        }
    }

    /** A local file: its path is relative to the app's files folder. */
    private class LocalFileHandle extends FileHandle {
        LocalFileHandle(File file) {
            super(file, Files.FileType.Local);
        }

        @Override
        public File file() {
            return new File(getFilesDir(), file.getPath());
        }

        @Override
        public FileHandle child(String name) {
            return new LocalFileHandle(file.getPath().length() == 0 ? new File(name) : new File(file, name));
        }

        @Override
        public FileHandle sibling(String name) {
            File parent = file.getParentFile();
            return new LocalFileHandle(parent == null ? new File(name) : new File(parent, name));
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            return new LocalFileHandle(parent == null ? new File("") : parent);
        }
    }

    /** Net: headless requests; openURI as an ACTION_VIEW intent. */
    private class AndroidNet extends HeadlessNet {
        AndroidNet() {
            super(new HeadlessApplicationConfiguration());
        }

        @Override
        public boolean openURI(final String uri) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                }
            });
            // Answers true whether or not an activity can open the URI, unlike the real backend,
            // which answers false when none can.
            return true;
        }
    }
}
