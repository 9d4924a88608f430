package cz.syvarex.space.hustle;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import cz.syvarex.space.hustle.patterns.BulletPatterns;
import enemy.patterns.EnemyPatterns;
import java.nio.FloatBuffer;

/**
 * This is the GLSurfaceView renderer that also drives the game: the level script, movement and
 * collisions. The groups and counters are static, so every renderer instance and any other class
 * see the same pools.
 */
public class SpaceRenderer implements GLSurfaceView.Renderer{
    public static EnemyGroup bossPool;

    public static EnemyGroup enemyBulletGroup;

    public long lastFrameTime;

    /**
     * phase selects which level script updateFrame runs.
     */
    public byte phase = 0;
    public GameState gameState = GameState.None;
    /**
     * There are five achievement flags; here only index 1 is read, and it doubles respawn
     * invincibility.
     */
    public boolean[] achieved = {false,false,false,false,false};

    private byte phase2 = 0;
    public boolean running = false;
    private boolean bossDefeated = false;
    public boolean extraLifeGiven = false;
    /**
     * frameCounter is the index of the next script step. The early path in the step trigger needs
     * it above 0.
     */
    public int frameCounter = 0;
    /**
     * maxFrameTime is how many ms the script waits before the next step if the screen isn't
     * cleared first. Each step sets it for the wait that follows it.
     */
    public int maxFrameTime = 3000;
    /**
     * lastStageTime is the uptime in ms of the last script step.
     */
    public long lastStageTime = 0;

    public long enemyLastStageTime;

    public boolean finishSent = false;

    public Context context;
    /**
     * mvpMatrix holds 16 floats, a 4x4 matrix.
     */
    public float[] mvpMatrix = new float[16];

    public final FloatBuffer[] vertexBuffers;
    public final FloatBuffer quadBuffer;
    public final FloatBuffer textureBuffer;
    public final FloatBuffer colorBuffer;
    public final FloatBuffer backgroundBuffer;
    public final FloatBuffer playerBuffer;
    public final FloatBuffer enemyBuffer;
    public final FloatBuffer bulletBuffer;
    public final FloatBuffer bonusBuffer;
    public final FloatBuffer explosionBuffer;
    public final FloatBuffer particleBuffer;
    public final FloatBuffer shardBuffer;
    public final FloatBuffer debrisBuffer;
    public final FloatBuffer digitBuffer;
    public final FloatBuffer textBuffer;
    public final FloatBuffer iconBuffer;
    public final FloatBuffer buttonBuffer;
    public final FloatBuffer overlayBuffer;

    public static SpriteGroup playerGroup;
    public static SpriteGroup bulletList;
    public static SpriteGroup coinSpawner;
    /**
     * time is the uptime at which the current coin2 flicker started.
     */
    private long time;
    public static boolean adPending = false;
    /**
     * bonusCount is the number of spare respawns; each death after the 700 ms delay spends one.
     */
    public static int bonusCount = 0;

    public static EnemyGroup effectGroup;
    public static EnemyGroup bulletGroup;

    public static SpriteGroup bonusGroup;

    public static EnemyGroup bulletPool1;
    public static EnemyGroup bulletPool3;
    public static EnemyGroup bulletPool4;
    public static EnemyGroup bulletPool5;
    public static EnemyGroup bulletPool6;
    public static EnemyGroup bulletPool7;
    public static EnemyGroup bulletPool8;
    public static EnemyGroup bulletPool9;
    public static EnemyGroup bulletPool10;
    public static SpriteGroup bullet3Layer;

    public static SpriteGroup backgroundLayer;
    private boolean bossFlashReady = true;
    private long fadeTime = 100;
    /**
     * invisibleDuration is recomputed every frame while the player is invisible.
     */
    private long invisibleDuration = 0;
    private long deathTime;
    public long respawnTime;

    /**
     * enemyCount is the total that the step trigger tests for an empty screen. Below 1 with
     * frameCounter > 0, the next step fires at once.
     */
    public static int enemyCount = 0;

    // Advances the game by one frame: runs the level script, moves everything and checks collisions.
    private void updateFrame(float f){
        // While adPending is set, the frame only animates the two coinSpawner sprites. The script,
        // movement, collisions and death handling are all frozen. coinSpawner must hold at least
        // two sprites.
        if (adPending){
                //blikat menic alpha
                Sprite coin1 = (Sprite) coinSpawner.sprites.get(0);
                Sprite coin2 = (Sprite) coinSpawner.sprites.get(1);
                // coin1 pulses between the 0.1 and 0.6 alpha bounds, and flipX holds the
                // direction. Rising, alpha gains cos(delay in degrees)/20 per call, which is 0.05
                // at delay 0. Falling, it loses cos(delay)/110, about 0.009. f only moves the
                // angle on, by 58 or 5.8 degrees per unit; it does not scale the alpha step.
                if (coin1.flipX){
                    coin1.alpha += (float) (Math.cos((float) Math.toRadians(coin1.delay))/20f);
                    coin1.delay += 58*f;
                }else{
                    coin1.alpha -= (float) (Math.cos((float) Math.toRadians(coin1.delay))/110f);
                    coin1.delay += 5.8*f;
                }
                // Crossing a bound flips the direction and resets delay to 0, so the cosine
                // restarts at 1, its largest step.
                if (coin1.alpha >0.6)
                {
                    coin1.flipX = false;
                    coin1.delay = 0;
                }
                if (coin1.alpha < 0.1)
                {
                    coin1.flipX = true;
                    coin1.delay = 0;
                }

                // There is about a 2% chance per frame to dim coin2 to 0.6 for fadeTime ms, taken
                // from GameUtils.randomRange(50,200). bossFlashReady blocks a new flicker until
                // the current one ends.
                if (Math.random() > 0.98f && bossFlashReady){
                    bossFlashReady = false;
                    time = SystemClock.uptimeMillis();
                    fadeTime = (long) GameUtils.randomRange(50,200);
                    coin2.alpha = 0.6f;
                }
                // This runs every frame; outside a flicker it just holds coin2 at full alpha. With
                // the initial time of 0 and fadeTime of 100, it is true from the first frame.
                if (SystemClock.uptimeMillis()-fadeTime > time){
                    bossFlashReady = true;
                    coin2.alpha = 1f;
                }
        }else{
            // The level script moves on one step when maxFrameTime ms have passed since the last
            // step, or earlier once enemyCount drops below 1. The early path needs frameCounter >
            // 0, so step 0 only starts on the timeout. The early path is checked every frame, so
            // on an empty screen steps that spawn nothing pass at one per frame. In phase 15,
            // steps 0 to 98 do nothing, so with no enemies left they take 99 frames.
            if (SystemClock.uptimeMillis() - lastStageTime > maxFrameTime || (enemyCount < 1 && frameCounter > 0 )){

                // The time is taken before spawning, so the new step's timeout counts from this
                // trigger.
                lastStageTime = SystemClock.uptimeMillis();
                int ex = 0;
                // phase selects the level script. Phases 1, 3, 4 and 15 are scripted here by step
                // index. The others pass frameCounter and this renderer to the pattern classes. An
                // unknown phase spawns nothing but still advances frameCounter.
                switch (phase) {
                    case 1:
                        ex = frameCounter;
                        switch (ex) {
                            case 0:
                                EnemyPatterns.spawnTwelveFormation(0f, -0.25f, -0.55f, 1,
                                        new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.Points,
                                                PickupType.Weapon1,
                                                PickupType.None, PickupType.None, PickupType.None, PickupType.Weapon1, PickupType.None});
                                maxFrameTime = 4300;
                                break;
                            case 1:
                                EnemyPatterns.spawnTwelveFormation(0f, -0.25f, -0.55f, 1,
                                        new PickupType[]{PickupType.None, PickupType.Points, PickupType.None, PickupType.None, PickupType.None, PickupType.Weapon4,
                                                PickupType.None,
                                                PickupType.None, PickupType.None, PickupType.None, PickupType.Weapon4, PickupType.None});
                                maxFrameTime = 4300;
                                break;
                            case 2:
                                EnemyPatterns.spawnTwelveFormation(0f, -0.25f, -0.55f, 1,
                                        new PickupType[]{PickupType.None, PickupType.Points, PickupType.None, PickupType.Points, PickupType.None, PickupType.None, PickupType.Points, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 13500;
                                break;
                            case 3:
                                EnemyPatterns.spawnSixColumn(-1.6f, 1, new PickupType[]{PickupType.Points, PickupType.None, PickupType.Weapon2, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 4:
                                EnemyPatterns.spawnSixRow(-0.83f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.Points, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 3500;
                                break;
                            case 5:
                                EnemyPatterns.spawnSixRow(-0.83f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.Weapon5, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 3500;
                                break;
                            case 6:
                                EnemyPatterns.spawnSixRow(-0.83f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.Points, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6500;
                                break;
                            case 7:
                                EnemyPatterns.spawnSixAt(-0.8f, 0f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.Weapon1, PickupType.Points, PickupType.None, PickupType.None});
                                maxFrameTime = 3000;
                                break;
                            case 8:
                                EnemyPatterns.spawnSixAt(-0.8f, 0f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6500;
                                break;
                            case 9:
                                EnemyPatterns.spawnSixDiagonal(-1.4f, 1, new PickupType[]{PickupType.None, PickupType.Points, PickupType.None,  PickupType.Weapon1, PickupType.None, PickupType.None});
                                maxFrameTime = 3500;
                                break;
                            case 10:
                                EnemyPatterns.spawnSixDiagonal(-1.5f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 4500;
                                break;
                            case 11:
                                EnemyPatterns.spawnSixWave(-1.6f, 2, new PickupType[]{PickupType.None, PickupType.None,  PickupType.Weapon1, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 5500;
                                break;
                            case 12:
                                EnemyPatterns.spawnSixFastWave(-1.6f, 2, new PickupType[]{PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points});
                                maxFrameTime = 6000;
                                break;
                            case 13:
                                EnemyPatterns.spawnSixDiagonal(-1.5f, 1, new PickupType[]{PickupType.None, PickupType.None,  PickupType.Weapon1, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 4500;
                                break;
                            case 14:
                                EnemyPatterns.spawnSixMixed(0, -0.83f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.Weapon1, PickupType.None, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 15:
                                EnemyPatterns.spawnSixStaggered(-0.83f, 2,  new PickupType[]{PickupType.None, PickupType.Weapon1, PickupType.None,  PickupType.Weapon4, PickupType.None, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 16:
                                EnemyPatterns.spawnSixColumn(-1.6f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 17:
                                EnemyPatterns.spawnSixChain(-0.83f, 8,  new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.Weapon1, PickupType.Live});
                                maxFrameTime = 6000;
                                break;
                            case 18:
                                EnemyPatterns.spawnSixChain(-0.83f, 8, new PickupType[]{PickupType.Points, PickupType.Points, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 19:
                                EnemyPatterns.spawnSixRow(-0.83f, 1,  new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 3500;
                                break;
                            case 20:
                                EnemyPatterns.spawnSixRow(-0.83f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6500;
                                break;
                            case 21:
                                EnemyPatterns.spawnSixStaggered(-0.83f, 1,  new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 22:
                                EnemyPatterns.spawnSixStaggered(-0.83f, 2,  new PickupType[]{PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points});
                                maxFrameTime = 6500;
                                break;
                            case 23:
                                EnemyPatterns.spawnSixChain(-0.83f, 8,  new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 24:
                                EnemyPatterns.spawnSixChain(-0.83f, 8,  new PickupType[]{PickupType.None, PickupType.Weapon5, PickupType.Weapon1, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 25:
                                EnemyPatterns.spawnSixDiagonal(-1.4f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 4500;
                                break;
                            case 26:
                                EnemyPatterns.spawnSixMixed(0, -0.83f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 27:
                                EnemyPatterns.spawnSixChain(-0.83f, 8,  new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.Weapon2});
                                maxFrameTime = 6000;
                                break;
                            case 28:
                                EnemyPatterns.spawnSixWave(-1.6f, 2, new PickupType[]{PickupType.Weapon1, PickupType.Points, PickupType.Points, PickupType.None, PickupType.Points, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 29:
                                EnemyPatterns.spawnSixRow(-0.83f, 2, new PickupType[]{PickupType.None, PickupType.Weapon1,  PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 8000;
                                break;
                            case 30:
                                EnemyPatterns.spawnSixReverse(1.6f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.Points, PickupType.None, PickupType.Points});
                                maxFrameTime = 7500;
                                break;
                            case 31:
                                EnemyPatterns.spawnSixReverseLoop(1.6f, 2, new PickupType[]{PickupType.None, PickupType.Points, PickupType.None, PickupType.Points, PickupType.None, PickupType.None});
                                maxFrameTime = 14000;
                                break;
                            case 32:
                                EnemyPatterns.spawnSixReverseLoop(1.6f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 14000;
                                break;
                            case 33: //circle
                                // The six spawnEnemy calls below read pickups[0] to pickups[5],
                                // one per enemy, so the array needs at least six entries.
                                PickupType[] pickups = new PickupType[]{PickupType.Points, PickupType.None, PickupType.Points, PickupType.None, PickupType.Live, PickupType.None};
                                // Six enemies sit at angles -180 to 120 in 60-degree steps, evenly
                                // spaced around one circle. With a 90000 ms timeout, this step
                                // normally ends when the ring is cleared, not on the timer.
                                bulletPool6.spawnEnemy(3,0,-0.12f,2, pickups[0],(byte) 5, -180, EnemyPattern.CircleFast, 16, 50);
                                bulletPool6.spawnEnemy(3,0,-0.12f,2, pickups[1],(byte) 30, -120, EnemyPattern.CircleFast, 16, 50);
                                bulletPool6.spawnEnemy(3,0,-0.12f,2, pickups[2],(byte) 15, -60, EnemyPattern.CircleFast, 16, 50);
                                bulletPool6.spawnEnemy(3,0,-0.12f,2, pickups[3],(byte) 5, 0, EnemyPattern.CircleFast, 16, 50);
                                bulletPool6.spawnEnemy(3,0,-0.12f,2, pickups[4],(byte) 22, 60, EnemyPattern.CircleFast, 16, 50);
                                bulletPool6.spawnEnemy(3,0,-0.12f,2, pickups[5],(byte) 10, 120, EnemyPattern.CircleFast, 16, 50);
                                maxFrameTime = 90000;
                                break;
                            case 34:
                                // This raises enemyCount without spawning anything, so the early
                                // path in the step trigger doesn't fire. finishLevel at step 35
                                // then comes only after the full 4000 ms.
                                enemyCount++;
                                maxFrameTime = 4000;
                                break;
                            case 35:
                                finishLevel();
                                break;
                        }
                        break;
                    case 2:
                        EnemyPatterns.runWaveSet2(frameCounter, this);
                        break;
                    case 3:
                        ex = frameCounter;
                        // The cases are listed out of order. Only frameCounter decides which one
                        // runs, so steps still go in order from 0 to 33. Steps 2 and 4 share a
                        // wave, as do 3 and 5.
                        switch (ex) {
                            case 24:
                                EnemyPatterns.spawnSixMixed(0, -0.83f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.Weapon2, PickupType.Weapon3, PickupType.None, PickupType.None});
                                maxFrameTime = 6000;
                                break;
                            case 2:
                            case 4:
                                EnemyPatterns.spawnSixWave(-1.6f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 2000;
                                break;
                            case 3:
                            case 5:
                                EnemyPatterns.spawnSixFastWave(-1.6f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 3000;
                                break;
                            case 32:
                                BulletPatterns.spawnSixSaw(-2.8f, 1);
                                maxFrameTime = 6000;
                                // This is the same extra count as phase 1 step 34. Clearing the
                                // saw wave alone can't end the level early, so step 33 waits the
                                // full 6000 ms.
                                enemyCount++;
                                break;
                            case 33:
                                finishLevel();
                                break;
                            case 29:
                                EnemyPatterns.spawnSixMixed(0, -0.83f, 2, new PickupType[]{PickupType.Points, PickupType.None, PickupType.Points, PickupType.None, PickupType.Points, PickupType.Weapon1});
                                maxFrameTime = 6000;
                                break;
                            case 30:
                                BulletPatterns.spawnSixSaw(-2.0f, 1);
                                maxFrameTime = 4000;
                                break;
                            case 31:
                                EnemyPatterns.spawnSixMixed(0, -0.83f, 2, new PickupType[]{PickupType.Weapon1, PickupType.None, PickupType.None,  PickupType.Points, PickupType.Points, PickupType.Points});
                                maxFrameTime = 6000;
                                break;
                            case 27:
                                EnemyPatterns.spawnSixChain(-0.83f, 8, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.None, PickupType.Points, PickupType.Points});
                                maxFrameTime = 6000;
                                break;
                            case 23:
                                BulletPatterns.spawnSixSaw(-2.2f, 1);
                                maxFrameTime = 3500;
                                break;
                            case 22:
                                BulletPatterns.spawnSixSaw(-1.6f, 1);
                                maxFrameTime = 4000;
                                break;
                            case 26:
                                EnemyPatterns.spawnSixAt(-0.8f, 0f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 7000;
                                break;
                            case 25:
                                EnemyPatterns.spawnSixAt(-0.8f, 0f, 2, new PickupType[]{PickupType.None, PickupType.Weapon5, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 3000;
                                break;
                            case 28:
                                BulletPatterns.spawnSixSaw(-1.5f, 1);
                                maxFrameTime = 4000;
                                break;


                            case 1:
                                BulletPatterns.spawnCircle(-0.25f, 20);
                                maxFrameTime = 60000;
                                break;
                            case 0:
                                bonusGroup.activate(this,SpriteId.bonusWeapon2,2.6f,0f,0f);
                                BulletPatterns.spawnCircleBurst(-0.12f, 14, false);
                                maxFrameTime = 55000;
                                break;
                            case 21:
                                BulletPatterns.spawnCircleBurst(-0.12f, 15, true);
                                maxFrameTime = 55000;
                                break;
                            case 14:
                                BulletPatterns.spawnRandomScatter(2);
                                maxFrameTime = 2000;
                                break;
                            case 15:
                            case 17:
                            case 19:
                                BulletPatterns.spawnRandomScatter(1);
                                maxFrameTime = 2000;
                                break;
                            case 16:
                                BulletPatterns.spawnRandomScatter(2);
                                maxFrameTime = 3000;
                                break;
                            case 20:
                                BulletPatterns.spawnRandomScatter(1);
                                maxFrameTime = 4500;
                                break;
                            case 18:
                                BulletPatterns.spawnRandomScatter(2);
                                maxFrameTime = 3000;
                                break;


                            case 8:
                                EnemyPatterns.spawnSixAt(-0.8f, 0f, 4, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 9000;
                                break;
                            case 7:
                                bonusGroup.activate(this,SpriteId.bonusWeapon5,2.6f,0f,0f);
                                EnemyPatterns.spawnSixAt(-0.8f, 0f, 3, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 4000;
                                break;
                            case 6:
                                bonusGroup.activate(this,SpriteId.bonusWeapon1,2.6f,0f,0f);
                                EnemyPatterns.spawnSixAt(-0.8f, 0f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 3000;
                                break;

                            case 10:
                                BulletPatterns.spawnFourScatter(-1.6f, 3);
                                maxFrameTime = 2000;
                                break;
                            case 9:
                                BulletPatterns.spawnSixScatter(-1.6f, 2);
                                maxFrameTime = 3000;
                                break;
                            case 13:
                                BulletPatterns.spawnSixSaw(-2.2f, 1);
                                maxFrameTime = 4000;
                                break;
                            case 12:
                                bonusGroup.activate(this,SpriteId.bonusWeapon2,2.6f,0f,0f);
                                BulletPatterns.spawnSixSaw(-1.6f, 1);
                                maxFrameTime = 4000;
                                break;
                            case 11:
                                BulletPatterns.spawnSixScatter(-1.6f, 3);
                                maxFrameTime = 3000;
                                break;
                        }
                        break;
                    case 4:
                        ex = frameCounter;
                        // As in phase 3, case order means nothing here; steps run 0 to 31 by
                        // frameCounter.
                        switch (ex) {
                            case 1:
                            case 3:
                            case 4:
                                BulletPatterns.spawnSixArc(-3f,-5f,1);
                                maxFrameTime = 10000;
                                break;
                            case 2:
                                BulletPatterns.spawnFourArc(3,-4,1);
                                maxFrameTime = 10000;
                                break;
                            case 5:
                                BulletPatterns.spawnSixNoAnimateRow(0.6f, 8, new PickupType[]{PickupType.Weapon1, PickupType.Weapon4, PickupType.None, PickupType.None, PickupType.Weapon5, PickupType.Points});
                                maxFrameTime = 7000;
                                break;
                            case 6:
                                BulletPatterns.spawnSixNoAnimate(0.8f, 8);
                                maxFrameTime = 6000;
                                break;
                            case 7:
                                BulletPatterns.spawnEightWorm(-0.8f, 0, 4);
                                maxFrameTime = 10000;
                                break;
                            case 8:
                                BulletPatterns.spawnSpidersB(-0.8f, 0, 8);
                                maxFrameTime = 10000;
                                break;
                            case 0:
                                bonusGroup.activate(this,SpriteId.bonusWeapon4,2.6f,0f,0f);
                                BulletPatterns.spawnSixArc(-3f,-5f,1);
                                maxFrameTime = 10000;
                                break;
                            case 9:
                                EnemyPatterns.spawnTwelveFormation(0f, -0.25f, -0.55f, 2,
                                        new PickupType[]{PickupType.Points, PickupType.None, PickupType.Points, PickupType.None, PickupType.Points, PickupType.Points,
                                                PickupType.Weapon1,
                                                PickupType.Points, PickupType.None, PickupType.None, PickupType.Weapon1, PickupType.None});
                                maxFrameTime = 7000;
                                break;
                            case 20:
                                BulletPatterns.spawnSixNoAnimate(0.83f, 8);
                                maxFrameTime = 6000;
                                break;
                            case 11:
                                EnemyPatterns.spawnSixReverse(1.6f, 2, new PickupType[]{PickupType.None, PickupType.Weapon4, PickupType.None,  PickupType.Points, PickupType.Weapon4, PickupType.Points});
                                maxFrameTime = 7500;
                                break;
                            case 12:
                                EnemyPatterns.spawnSixReverse(1.6f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.Weapon1, PickupType.Points, PickupType.Points});
                                maxFrameTime = 7500;
                                break;
                            case 13:
                                EnemyPatterns.spawnSixReverseLoop(1.6f, 2, new PickupType[]{PickupType.Points, PickupType.Weapon1, PickupType.None, PickupType.Points, PickupType.None, PickupType.Points});
                                maxFrameTime = 14000;
                                break;
                            case 14:
                                EnemyPatterns.spawnSixStaggered(-0.83f, 3, new PickupType[]{PickupType.Points, PickupType.None,  PickupType.Points, PickupType.None, PickupType.None, PickupType.None});
                                maxFrameTime = 6500;
                                break;
                            case 15:
                                EnemyPatterns.spawnSixStaggered(-0.83f, 3, new PickupType[]{PickupType.None, PickupType.Weapon4, PickupType.None,  PickupType.Weapon5, PickupType.None, PickupType.Weapon1});
                                maxFrameTime = 6500;
                                break;
                            case 18:
                                EnemyPatterns.spawnCenterGroup(0,-0.6f, 2);
                                maxFrameTime = 2700;
                                break;
                            case 16:
                            case 17:
                                BulletPatterns.spawnSixArc(-2f,-2f,1);
                                maxFrameTime = 3000;
                                break;
                            case 19:
                                EnemyPatterns.spawnCenterGroup(0,-0.6f, 2);
                                maxFrameTime = 10000;
                                break;



                            case 21:
                            case 23:
                                BulletPatterns.spawnRandomScatter(2);
                                maxFrameTime = 3000;
                                break;
                            case 22:
                            case 24:
                                BulletPatterns.spawnRandomScatter(1);
                                maxFrameTime = 4000;
                                break;
                            case 28:
                                BulletPatterns.spawnSixSaw(-2.2f,1);
                                maxFrameTime = 5000;
                                break;
                            case 27:
                                BulletPatterns.spawnSixSaw(-1.6f,1);
                                maxFrameTime = 4000;
                                break;
                            case 26:
                                BulletPatterns.spawnSixArc(-2.0f,-3,1);
                                maxFrameTime = 2000;
                                break;
                            case 25:
                                BulletPatterns.spawnSixArc(-2.0f,-3,1);
                                maxFrameTime = 2000;
                                break;

                            case 10:
                                BulletPatterns.spawnCircle(-0.25f, 20);
                                maxFrameTime = 60000;
                                break;
                            case 30:
                                // This is the same extra count again, so finishLevel at step 31
                                // waits the full 4000 ms.
                                enemyCount++;
                                maxFrameTime = 4000;
                                break;
                            case 31:
                                finishLevel();
                                break;

                            case 29:
                                //BOSS
                                EnemyPattern pattern = EnemyPattern.SnakeBoss;
                                // The boss is seven segments in bossPool that share one pattern,
                                // with x from 3.0 to 5.4 in steps of 0.4. The byte argument runs
                                // 25, 20, 15, 10, 5, 0, 0. The next argument falls from 12 to 0 by
                                // 2, and the ninth rises from 8 to 14. The 120000 ms timeout
                                // leaves the step to end when the boss is cleared.
                                bossPool.spawnEnemy(3,-0.9f,-4, 4, PickupType.Weapon1,(byte) 25, 12, pattern, 8, 50);
                                bossPool.spawnEnemy(3.4f,-0.9f,-4, 4, PickupType.None,(byte) 20, 10, pattern, 9, 50);
                                bossPool.spawnEnemy(3.8f,-0.9f,-4, 4, PickupType.None,(byte) 15, 8, pattern, 10, 50);
                                bossPool.spawnEnemy(4.2f,-0.9f,-4, 4, PickupType.Weapon1,(byte) 10, 6, pattern, 11, 50);
                                bossPool.spawnEnemy(4.6f,-0.9f,-4, 4, PickupType.None,(byte) 5, 4, pattern, 12, 50);
                                bossPool.spawnEnemy(5.0f,-0.9f,-4, 4, PickupType.Weapon2,(byte) 0, 2, pattern, 13, 50);
                                bossPool.spawnEnemy(5.4f,-0.9f,-4, 4, PickupType.Live,(byte) 0, 0, pattern, 14, 50);


                                maxFrameTime = 120000;
                                break;
                        }
                        break;
                    case 5:
                        BulletPatterns.runStage(frameCounter, this);
                        break;
                    case 6:
                        EnemyPatterns.runWaveSet3(frameCounter, this);
                        break;
                    case 7:
                        EnemyPatterns.runWaveSet4(frameCounter, this);
                        break;
                    case 8:
                        BulletPatterns.runBossStage(frameCounter, this);
                        break;
                    case 9:
                        BulletPatterns.runFinalStage(frameCounter, this);
                        break;
                    case 10:
                        EnemyPatterns.runWaveSet5(frameCounter, this);
                        break;
                    case 11:
                        EnemyPatterns.runBonusWaveSet(frameCounter, this);
                        break;
                    case 12:
                        EnemyPatterns.runWaveSet6(frameCounter, this);
                        break;
                    case 13:
                        EnemyPatterns.runWaveSet7(frameCounter, this);
                        break;
                    case 14:
                        EnemyPatterns.runWaveSet1(frameCounter, this);
                        break;
                    case 15:
                        switch (frameCounter) {
                            case 99:
                                maxFrameTime = 4000;
                                break;
                            case 100:
                                finishLevel();
                                break;
                        }

                        break;
                }
                // This runs after every trigger, in any phase and at any step. A phase or step
                // with no matching case still uses up one step index. A step that doesn't set
                // maxFrameTime keeps the timeout of the step before it.
                frameCounter ++;
            }
            // The player is always element 0 of playerGroup.
            MovingSprite player = (MovingSprite) playerGroup.get(0);
            Sprite background;
            //pozadi
            int length = backgroundLayer.size();
            for (int i = 0; i < length; i++) {
                background = (Sprite) backgroundLayer.sprites.get(i);
                background.x += background.originX * f;
                // Tiles wrap from -5.99 back to 6.0, a cycle of about 12 units. originX serves as
                // the tile's horizontal speed, scaled by f.
                if (background.x <= -5.99){
                    background.x = 6.0f;
                }
            }
            updateHazards(f, player);
            updateScoreDisplay();
            // Each pool is updated only while it has live enemies. The same pools are
            // collision-checked in the same order after the player moves.
            if (bulletPool1.enemyCount > 0) {
                updateEnemies(f, bulletPool1);
            }
            if (bulletGroup.enemyCount > 0) {
                updateEnemies(f, bulletGroup);
            }
            if (bulletPool3.enemyCount > 0) {
                updateEnemies(f, bulletPool3);
            }
            if (bulletPool4.enemyCount > 0) {
                updateEnemies(f, bulletPool4);
            }
            if (bulletPool5.enemyCount > 0) {
                updateEnemies(f, bulletPool5);
            }
            if (bulletPool6.enemyCount > 0) {
                updateEnemies(f, bulletPool6);
            }
            if (bulletPool7.enemyCount > 0) {
                updateEnemies(f, bulletPool7);
            }
            if (bulletPool8.enemyCount > 0) {
                updateEnemies(f, bulletPool8);
            }
            if (bulletPool9.enemyCount > 0) {
                updateEnemies(f, bulletPool9);
            }
            if (bulletPool10.enemyCount > 0) {
                updateEnemies(f, bulletPool10);
            }
            if (bossPool.enemyCount > 0) {
                updateEnemies(f, bossPool);
            }
            // Unlike the other EnemyGroup pools, effectGroup is moved by updateShards and tested
            // by checkBulletCollisions.
            if (effectGroup.enemyCount > 0) {
                updateShards(f);
            }
            // Whenever any bullet3Layer sprite is active, loop is cleared on every sprite in the
            // layer, active or not.
            if (bullet3Layer.activeCount > 0) {
                length = bullet3Layer.sprites.size();
                for (int i = 0; i < length; i++) {
                    ((Sprite) bullet3Layer.sprites.get(i)).loop = false;
                }
            }
            if (bulletList.activeCount > 0) {
                updateDebris(f);
            }
            if (bonusGroup.activeCount > 0) {
                updateBonuses(f, player);
            }
            if (enemyBulletGroup.enemyCount > 0) {
                updateParticles(f);
            }
            //animate player - plouva
            updatePlayerBob(f);
            //pohyb player
            if (gameState == GameState.Game) {
                // The player moves only in the Game state, and not while its type is Player1Dead.
                if (player.type != SpriteId.Player1Dead) {
                    player.moveHorizontal(f);
                    player.moveVertical(f);
                }
            }else if (player.x < 3.0f) {
                // finishSent makes the end-of-level sound play only once. context must be a
                // SpaceHustleActivity, or the cast throws ClassCastException.
                if (finishSent == false) {
                    finishSent = true;
                    SpaceHustleActivity mainActivity = (SpaceHustleActivity) context;
                    mainActivity.playPlayerEndLevelSound();
                }
                player.moveX(player.elapsed * (double) f);
                player.elapsed += (double) (f * 7.0f);
                player.scaleX = (float) (((double) player.scaleX) - (((double) f) * 0.1875d));
                player.scaleY = (float) (((double) player.scaleY) - (((double) f) * 0.1875d));
            } else {
                gameState = GameState.GameLevelFinished;
            }
            //Check collisions EnemyGroup vs player.
            if (bulletPool1.enemyCount > 0) {
                checkEnemyCollisions(player, bulletPool1);
            }
            if (bulletGroup.enemyCount > 0) {
                checkEnemyCollisions(player, bulletGroup);
            }
            if (bulletPool3.enemyCount > 0) {
                checkEnemyCollisions(player, bulletPool3);
            }
            if (bulletPool4.enemyCount > 0) {
                checkEnemyCollisions(player, bulletPool4);
            }
            if (bulletPool5.enemyCount > 0) {
                checkEnemyCollisions(player, bulletPool5);
            }
            if (bulletPool6.enemyCount > 0) {
                checkEnemyCollisions(player, bulletPool6);
            }
            if (bulletPool7.enemyCount > 0) {
                checkEnemyCollisions(player, bulletPool7);
            }
            if (bulletPool8.enemyCount > 0) {
                checkEnemyCollisions(player, bulletPool8);
            }
            if (bulletPool9.enemyCount > 0) {
                checkEnemyCollisions(player, bulletPool9);
            }
            if (bulletPool10.enemyCount > 0) {
                checkEnemyCollisions(player, bulletPool10);
            }
            if (bossPool.enemyCount > 0) {
                checkEnemyCollisions(player, bossPool);
            }
            if (effectGroup.enemyCount > 0) {
                checkBulletCollisions(player, effectGroup);
            }
            // Respawn invincibility lasts 2000 ms from respawnTime, or 4000 ms when achieved[1] is
            // set. It never ends while gameState is GameOver. Meanwhile alpha bounces between 0
            // and 1 at 18.75 per unit of f, and flipX holds the blink direction. Alpha can go one
            // step past either bound before the direction flips.
            if (player.type == SpriteId.Player1Invisible) {
                invisibleDuration = 2000;
                if (achieved[1]) invisibleDuration += 2000;
                if (gameState != GameState.GameOver && SystemClock.uptimeMillis() - respawnTime > invisibleDuration){
                    player.type = SpriteId.Player1;
                    player.alpha = 1f;
                } else {
                    if (!player.flipX) {
                        player.alpha -= 18.75 * f;
                        if (player.alpha < 0.0f) {
                            player.flipX = true;
                        }
                    } else {
                        player.alpha += 18.75 * f;
                        if (player.alpha > 1.0f) {
                            player.flipX = false;
                        }
                    }
                }
            } else if (player.type == SpriteId.Player1Dead) {
                // 700 ms after death, one spare from bonusCount respawns the player invisible at
                // alpha 0.2 and restarts the invincibility clock. With no spares left, the ad
                // request goes out once. The WaitForAdResult check stops a repeat, and adPending
                // sends later frames down the frozen branch at the top.
                if (SystemClock.uptimeMillis() - deathTime > 700) {
                    if (bonusCount > 0) {
                        player.type = SpriteId.Player1Invisible;
                        player.alpha = 0.2f;
                        respawnTime = SystemClock.uptimeMillis();
                        bonusCount --;
                        if (bonusCount >= 0) {
                            updateAmmoDigit();
                        }
                    }else if (gameState != GameState.WaitForAdResult) {
                        // Setting adPending here freezes the next frame. The request itself goes
                        // to the activity's handler as message 2.
                        adPending = true;
                        gameState = GameState.WaitForAdResult;
                        SpaceHustleActivity mainActivity = (SpaceHustleActivity) SpaceHustleActivity.getAppContext();
                        mainActivity.handler.sendEmptyMessage(2);
                    }
                }
            }
        }
    }

}
