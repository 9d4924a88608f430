package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Hosts the app as a player meets it: the activity started by Robolectric, the renderer called on
 * the GL view's thread as the GL thread would, and input given as touches, keys, tilt and dialog
 * buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameHost {
    static final long FRAME_MILLIS = 16;

    ActivityController<SpaceHustleActivity> controller;
    SpaceHustleActivity activity;
    SpaceRenderer game;
    Sensor accelerometer;

    @Before
    public void addAccelerometerAndMedia() {
        // Robolectric plays no sound; it is told how long each track is, so that the players work.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
    }

    /** Launches the app and draws frames until the title menu has settled. */
    void startToTitle() {
        controller = Robolectric.buildActivity(SpaceHustleActivity.class).setup();
        activity = controller.get();
        game = SpaceHustleActivity.game;
        int width = activity.glSurfaceView.getWidth(), height = activity.glSurfaceView.getHeight();
        gl(() -> {
            game.onSurfaceCreated(null, null);
            game.onSurfaceChanged(null, width, height);
        });
        framesUntil(() -> game.gameState == GameState.Title, 100);
        frames(120);
    }

    /** From the title through level select to the calibration of an unlocked level. */
    void toLevel(int level) {
        tap(SpaceRenderer.introGroup.get(4));
        framesUntil(() -> game.gameState == GameState.Levels, 200);
        tap(SpaceRenderer.levelSelectGroup.get(level + 1));
        assertEquals(GameState.GameCalibrate, game.gameState);
    }

    /** Calibrates with the device lying flat, then plays. */
    void calibrateFlat() {
        tilt(0, 0, 9.81f);
        tap(0, 0);
        assertEquals(GameState.Game, game.gameState);
    }

    /** Runs the work on the GL view's thread and waits for it, then lets the main thread catch up. */
    void gl(Runnable work) {
        Throwable[] failure = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        activity.glSurfaceView.queueEvent(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
            done.countDown();
        });
        try {
            assertTrue("the GL thread stopped", done.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure[0] != null) {
            throw new AssertionError("on the GL thread", failure[0]);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One frame: time moves on by a frame, then the renderer draws. */
    void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
        gl(() -> game.onDrawFrame(null));
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    void framesUntil(BooleanSupplier condition, int max) {
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
            frame();
        }
        assertTrue("not reached after " + max + " frames", condition.getAsBoolean());
    }

    /** Waits, with frames drawn, for work on other threads (network) to show. */
    void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            frame();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap at a point of the game's world (the plane the sprites lie in). */
    void tap(float worldX, float worldY) {
        float width = activity.glSurfaceView.getWidth(), height = activity.glSurfaceView.getHeight();
        float x = (worldX / (1.5f * width / height) + 1) * width / 2;
        float y = (1 - worldY / 1.5f) * height / 2;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        activity.dispatchTouchEvent(down);
        activity.dispatchTouchEvent(up);
        gl(() -> { });
    }

    void tap(Sprite sprite) {
        tap(sprite.x, sprite.y);
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        gl(() -> { });
    }

    /** A reading of the accelerometer, in m/s² along the device's x, y and z. */
    void tilt(float x, float y, float z) {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
    }

    /** Tilts the device (calibrated flat) so that the ship heads for a point. */
    void steer(float x, float y) {
        Sprite ship = SpaceRenderer.shipGroup.get(0);
        tiltFor((x - ship.x) * 20, (y - ship.y) * 20);
    }

    /** Heads for a point while keeping away from the enemies close to the ship. */
    void steerClear(float x, float y) {
        Sprite ship = SpaceRenderer.shipGroup.get(0);
        float speedX = (x - ship.x) * 20, speedY = (y - ship.y) * 20;
        List<float[]> threats = new ArrayList<>();
        for (AnimatedSprite enemy : enemies()) {
            threats.add(new float[]{enemy.x + enemy.offsetX, enemy.y + enemy.offsetY});
        }
        for (int i = 0; i < SpaceRenderer.enemyBullets.size(); i++) {
            if (SpaceRenderer.enemyBullets.get(i).enabled) {
                threats.add(new float[]{SpaceRenderer.enemyBullets.get(i).x, SpaceRenderer.enemyBullets.get(i).y});
            }
        }
        for (float[] threat : threats) {
            float dx = ship.x - threat[0], dy = ship.y - threat[1];
            float distance = (float) Math.hypot(dx, dy);
            if (distance < 0.8f) {
                speedX += dx / distance * 24 * (0.8f - distance) / 0.8f;
                speedY += dy / distance * 60 * (0.8f - distance) / 0.8f;
            }
        }
        tiltFor(speedX, speedY);
    }

    private final Map<Object, float[]> seen = new HashMap<>();

    /**
     * Plays for survival: of the points on a grid over the left of the screen, flies to the one
     * nearest the wanted point whose straight path the threats (moving on as they did the last
     * frame) leave clear for the next half second.
     */
    void dodge(float wantedX, float wantedY) {
        Sprite ship = SpaceRenderer.shipGroup.get(0);
        Map<Object, float[]> now = new HashMap<>();
        for (AnimatedSprite enemy : enemies()) {
            now.put(enemy, new float[]{enemy.x + enemy.offsetX, enemy.y + enemy.offsetY});
        }
        for (int i = 0; i < SpaceRenderer.enemyBullets.size(); i++) {
            Sprite shot = SpaceRenderer.enemyBullets.get(i);
            if (shot.enabled) {
                now.put(shot, new float[]{shot.x, shot.y});
            }
        }
        float step = 0.05f, bestCost = Float.MAX_VALUE, bestX = ship.x, bestY = ship.y;
        for (float x = SpaceRenderer.leftBound; x <= 0.5f; x += 0.15f) {
            for (float y = -1.2f; y <= 1.2f; y += 0.15f) {
                float length = (float) Math.hypot(x - ship.x, y - ship.y);
                float cost = (float) Math.hypot(x - wantedX, y - wantedY);
                for (int k = 0; k <= 30; k++) {
                    float along = Math.min(1, k * step / Math.max(length, 1e-6f));
                    float px = ship.x + (x - ship.x) * along, py = ship.y + (y - ship.y) * along;
                    for (Map.Entry<Object, float[]> threat : now.entrySet()) {
                        float[] p = threat.getValue(), before = seen.getOrDefault(threat.getKey(), p);
                        float tx = p[0] + (p[0] - before[0]) * k, ty = p[1] + (p[1] - before[1]) * k;
                        float distance = (float) Math.hypot(px - tx, py - ty);
                        if (distance < 0.7f) {
                            cost += (0.7f - distance) * 100 / (k + 1);
                        }
                    }
                }
                if (cost < bestCost) {
                    bestCost = cost;
                    bestX = x;
                    bestY = y;
                }
            }
        }
        seen.clear();
        seen.putAll(now);
        tiltFor((bestX - ship.x) * 60, (bestY - ship.y) * 60);
    }

    private void tiltFor(float speedX, float speedY) {
        speedX = Math.max(-3, Math.min(3, speedX));
        speedY = Math.max(-3, Math.min(3, speedY));
        // The test device is landscape (rotation 90°): its y axis moves the ship along x, its x
        // axis against y.
        tilt(-3 * speedY, 3 * speedX, 9.81f);
    }

    /**
     * One frame of play as a careful player: fly to a bonus ahead, else line up with the nearest
     * enemy ahead so the shots meet it, keeping clear of threats all the while.
     */
    void play() {
        Sprite ship = SpaceRenderer.shipGroup.get(0);
        Sprite bonus = null;
        for (int i = 0; i < SpaceRenderer.bonusGroup.size(); i++) {
            Sprite candidate = SpaceRenderer.bonusGroup.get(i);
            if (candidate.enabled && !candidate.collected && candidate.x > -2f) {
                bonus = candidate;
            }
        }
        if (bonus != null) {
            dodge(bonus.x, bonus.y);
        } else {
            AnimatedSprite aim = null;
            for (AnimatedSprite enemy : enemies()) {
                if (enemy.x + enemy.offsetX > ship.x + 0.5f && (aim == null || enemy.x + enemy.offsetX < aim.x + aim.offsetX)) {
                    aim = enemy;
                }
            }
            dodge(-2f, aim == null ? 0f : aim.y + aim.offsetY);
        }
        frame();
    }

    void playUntil(BooleanSupplier condition, int max) {
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
            play();
        }
        assertTrue("not reached after " + max + " frames of play", condition.getAsBoolean());
    }

    /** Steers the ship onto the first bonus to show up (of that kind, unless null) until it is collected. */
    Sprite collect(SpriteId type) {
        for (int i = 0; i < 3000; i++) {
            for (int j = 0; j < SpaceRenderer.bonusGroup.size(); j++) {
                Sprite bonus = SpaceRenderer.bonusGroup.get(j);
                if (bonus.enabled && (type == null || bonus.type == type) && !bonus.collected) {
                    for (int k = 0; k < 600 && bonus.enabled && !bonus.collected; k++) {
                        steerClear(bonus.x, bonus.y);
                        frame();
                    }
                    if (bonus.collected) {
                        return bonus;
                    }
                }
            }
            steerClear(-1.5f, 0f);
            frame();
        }
        throw new AssertionError("no " + type + " collected; " + game.gameState + " paused=" + SpaceRenderer.gamePaused + " step=" + game.scriptStep + " enemies=" + SpaceRenderer.enemyCount);
    }

    /** Crashes the ship until no spare life is left and the game waits on the ad offer. */
    void loseAllLives() {
        Sprite ship = SpaceRenderer.shipGroup.get(0);
        while (SpaceRenderer.spareLives > 0 || ship.type != SpriteId.Player1Dead) {
            framesUntil(() -> ship.type == SpriteId.Player1, 400);
            crash();
        }
        framesUntil(() -> SpaceRenderer.gamePaused, 100);
    }

    /** Steers the ship into the nearest enemy until it is hit. */
    void crash() {
        Sprite ship = SpaceRenderer.shipGroup.get(0);
        for (int i = 0; i < 3000 && ship.type != SpriteId.Player1Dead; i++) {
            AnimatedSprite enemy = nearestEnemy();
            if (enemy != null) {
                steer(enemy.x, enemy.y);
            }
            frame();
        }
        assertEquals(SpriteId.Player1Dead, ship.type);
    }

    /** The live enemies of every pool. */
    List<AnimatedSprite> enemies() {
        EnemyGroup[] pools = {SpaceRenderer.enemyPool1, SpaceRenderer.enemyPool2, SpaceRenderer.enemyPool3,
                SpaceRenderer.enemyPool4, SpaceRenderer.enemyPool5, SpaceRenderer.enemyPool6, SpaceRenderer.enemyPool7,
                SpaceRenderer.enemyPool8, SpaceRenderer.enemyPool9, SpaceRenderer.enemyPool10, SpaceRenderer.enemyPool11,
                SpaceRenderer.meteorPool};
        List<AnimatedSprite> live = new ArrayList<>();
        for (EnemyGroup pool : pools) {
            for (int i = 0; i < pool.size(); i++) {
                if (pool.get(i).active) {
                    live.add(pool.get(i));
                }
            }
        }
        return live;
    }

    /** The live enemy nearest to the ship, or null. */
    AnimatedSprite nearestEnemy() {
        Sprite ship = SpaceRenderer.shipGroup.get(0);
        AnimatedSprite nearest = null;
        for (AnimatedSprite enemy : enemies()) {
            if (nearest == null || Math.hypot(enemy.x - ship.x, enemy.y - ship.y) < Math.hypot(nearest.x - ship.x, nearest.y - ship.y)) {
                nearest = enemy;
            }
        }
        return nearest;
    }

    /** The texts shown in a view and its children. */
    List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(shownTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** The text field of the dialog on screen. */
    EditText dialogInput() {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(dialog().getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof EditText) {
                return (EditText) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no text field");
    }

    AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void click(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        gl(() -> { });
    }

    ScoreStore store() {
        return new ScoreStore(RuntimeEnvironment.getApplication());
    }

    void putSetting(String key, Object value, String type) {
        ScoreStore store = store();
        try {
            store.putSetting(key, value, type);
        } finally {
            store.close();
        }
    }

    Object setting(String key, Object defValue) {
        ScoreStore store = store();
        try {
            return store.getSetting(key, defValue);
        } finally {
            store.close();
        }
    }

    /** A TLS socket from the factory, layered over a plain connection to the stand-in server, for that host name. */
    static void layerOver(SSLSocketFactory factory, String host) throws IOException {
        try (Socket plain = new Socket("www.studio.example", 443)) {
            factory.createSocket(plain, host, 443, true).close();
        }
    }

    static SSLContext defaultTls() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, new SecureRandom());
        return context;
    }
}
