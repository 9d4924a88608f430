/*
 * Runs a side-scrolling shooter on OpenGL ES 2.0 from one GLSurfaceView renderer. onSurfaceCreated
 * links the sprite shader and enters GameLoad, onSurfaceChanged sets the frustum and the play
 * bounds, and onDrawFrame picks a branch by gameState that both updates and draws that screen,
 * then re-times the frame. The GameLoad frame builds every pool once through loadLevel and the
 * init methods, and later play reuses the pools by toggling enabled or active. During play,
 * updateFrame steps the level script by scriptStep and stepDelay, moves everything, and turns
 * collisions into score, kills and spare lives, which the results screen then counts up.
 */
package cz.syvarex.space.hustle;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.Log;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import common.util.nio.buffer.BufferConverter;
import cz.syvarex.space.hustle.patterns.BulletPatterns;
import enemy.patterns.EnemyPatterns;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * This is the GLSurfaceView renderer that also drives the game: the level script, movement and
 * collisions. The groups and counters are static, so every renderer instance and any other class
 * see the same pools.
 *
 * Renders every screen from one callback, chosen by gameState. Each init method builds its group
 * once and resets it on later calls.
 *
 * Builds every quad and atlas texture-coordinate buffer once, in the constructor, so drawing only
 * picks prebuilt buffers. The constructor fills Java buffers and makes no GL calls of its own. The
 * buffers are shared and stay writable despite final. Code that moves a buffer's position with
 * relative get or put must reset it to 0 before the buffer is drawn again.
 */
public class SpaceRenderer implements GLSurfaceView.Renderer {
    /**
     * Running score for the current game. A kill adds the enemy's scoreValue, each results
     * count-up step adds 10 and the full-match bonus adds dollarsDropped times 10; resetGame sets
     * it back to 0. The HUD reads it through updateScoreDisplay and the results row through
     * updateResultsScore, and both show only its low six digits.
     */
    public static int score;
    public static boolean bonusLocked;
    /**
     * Location of a_Position in the linked program. onSurfaceCreated sets it after linking and
     * enables it there as a vertex attribute array, so it belongs to the program of the current GL
     * context.
     */
    public static int positionHandle;
    /**
     * Left edge of the play area, -1.36 times the aspect ratio, set in onSurfaceChanged. Weapon 4
     * shots are relaunched once they pass it, and enemy shots moving left are freed beyond it.
     */
    public static float leftBound;
    /**
     * Right edge of the play area, 1.43 times the aspect ratio, so it lies further from the centre
     * than leftBound does. Shots of weapons 1, 2 and 5 are relaunched once past it, and enemy
     * shots moving right are freed beyond it.
     */
    public static float rightBound;
    public static int livesCount;
    public static float friction;
    public static boolean paused;
    /**
     * Score-screen group. initScoreScreen builds it on its first call with two BgScore tiles, one
     * at y 0 and one at y 8, both starting at alpha 0.
     */
    public static SpriteGroup scoreLayer;
    /**
     * Six score digits built in loadLevel at x -1.8 to -1.3. Index 0 holds the hundred-thousands
     * and index 5 the ones, written by updateScoreDisplay.
     */
    public static SpriteGroup scoreDigitsP1;
    public static SpriteGroup infoGroup;
    /**
     * Calibration screen built in the GameLoad frame. Index 0 is the Calibrate title, which fades
     * in, and index 1 is a player ship that GameCalibrate moves with moveHorizontal and
     * moveVertical.
     */
    public static SpriteGroup calibrateGroup;
    public static SpriteGroup materialLayer;
    public static SpriteGroup hudSpriteGroup;
    public static SpriteGroup scoreDigitsP2;
    /**
     * Top HUD row built in loadLevel. Even indices 0 to 8 are the five weapon icons and odd
     * indices 1 to 9 their level indicators. Index 10 is the P1 score label, 11 the lives digit
     * and 12 the P1 gun, then 13 to 15 are the P2 label, lives and gun.
     */
    public static SpriteGroup hudPanel;
    /**
     * Options screen. Index 0 is the rotating BgOptions frame, and indices 1 to 3 are the music,
     * sounds and vibrations toggles, whose alpha shows each setting as 1.0 on or 0.3 off.
     */
    public static SpriteGroup buttonLayer;
    /**
     * Weapon 1 pool of six shots. Only slot 0 starts enabled and a disabled shot is never
     * relaunched, so the stock weapon fires one shot at a time, and each pickup enables one more
     * through fireWeapon.
     */
    public static SpriteGroup bullet1Layer;
    public static SpriteGroup creditsGroup;
    /**
     * Results-screen rows built by initLevelCompleted, which lists the index layout that
     * onDrawFrame and the digit updaters rely on.
     */
    public static SpriteGroup resultsGroup;
    /**
     * Not assigned anywhere in this class.
     */
    public static SpriteGroup bossHpTextSprite;
    public static SpriteGroup enemyHealthBarHud;
    /**
     * A single Loading sprite. onSurfaceCreated builds it only while the field is null, GameLoad
     * draws it, and the load then nulls it again.
     */
    public static SpriteGroup loadingGroup;
    /**
     * Pool of ten enemy shots built in loadLevel. activeCount counts the enabled shots.
     * spawnEnemyBullet and activate fill free slots, and updateEnemyShots frees the shots that
     * cross the edge they head toward.
     */
    public static SpriteGroup enemyBullets;
    /**
     * The eleven enemy pools, one per EnemyType, are moved, hit-tested, rammed and drawn in the
     * same fixed order every frame. Any pool whose enemyCount is 0 is skipped in each of those
     * passes.
     */
    public static EnemyGroup enemyPool2;
    public static EnemyGroup enemyPool1;
    public static EnemyGroup enemyPool3;
    public static EnemyGroup enemyPool4;
    public static EnemyGroup enemyPool5;
    public static EnemyGroup enemyPool6;
    public static EnemyGroup enemyPool7;
    public static EnemyGroup enemyPool8;
    public static EnemyGroup enemyPool9;
    public static EnemyGroup enemyPool10;
    public static EnemyGroup enemyPool11;
    /**
     * Pool of 25 meteors with 999 lives and random spin. updateMeteors moves it and
     * checkMeteorCollisions tests it, not the enemy passes.
     */
    public static EnemyGroup meteorPool;
    /**
     * The two game-over banners. The GameOver state shrinks and fades them in. resetGame hides
     * them and puts their scale back to 10 by 2, where the shrink starts.
     */
    public static SpriteGroup gameOverGroup;
    public static SpriteGroup levelSelectGroup;
    public static SpriteGroup missileSprite;
    public static SpriteGroup bullet5Layer;
    /**
     * Holds only the player ship, at index 0. updateFrame, drawLayers and stopGame all read that
     * index.
     */
    public static SpriteGroup shipGroup;
    public static int bonusMax;
    public static int comboCount;
    public static int ammoCount;
    public static int coinCount;
    /**
     * While set, updateFrame only animates the pause overlay and leaves everything else frozen,
     * and drawLayers draws pauseGroup on top while gameState is Game.
     */
    public static boolean gamePaused;
    /**
     * Kills this level. A player shot that takes an enemy to 0 lives adds one, and so does ramming
     * an enemy. The results screen counts killsShown up to it and compares it with enemiesSpawned
     * for the jackpot.
     */
    public static int enemiesKilled;
    /**
     * Enemies counted as spawned this level. It sets the kill target for the jackpot and the total
     * after the slash on the results screen. BallBoss and BallBoss2 take their children back off
     * it.
     */
    public static int enemiesSpawned;
    public static int healthValue;
    public static SpriteGroup[] hudSprites = new SpriteGroup[3];
    public static SpriteGroup[] flameSprites = new SpriteGroup[2];
    public int currentStage;
    public TextureCache textureCache;
    /**
     * Scratch debris velocity for a kill in collideBullet. It is the enemy's accelX and accelY,
     * each clamped to the range -0.7 to 0.7.
     */
    float explosionDx;
    float explosionDy;
    /**
     * Uptime of the last player shot from any weapon. Each relaunch needs 150 ms since it, or 80
     * ms for the laser.
     */
    private long lastFireTime;
    /**
     * Uptime of the previous onDrawFrame. 0 means there is no measurement, so the next timing step
     * uses avgFrameMs instead of the real gap.
     */
    public long lastFrameTime;
    public int textureCoordinateHandle;
    private long pauseStartTime;
    public int alphaLocation;
    public int boundTextureId;
    /**
     * Uptime when the player last respawned as Player1Invisible. The invincibility period is
     * measured from it.
     */
    public long respawnTime;
    long comboTime;
    float remainingValue;
    public long lastFrameTime2;
    /**
     * Stamped by killPlayer. updateFrame waits 700 ms from it before it spends a spare life.
     */
    private long deathTime;
    public int programHandle;
    private long bossTimer;
    public float[] projectionMatrix = new float[16];
    /**
     * Camera set by setLookAtM in onSurfaceCreated, with the eye at z 1.5 looking toward z -3 and
     * y up.
     */
    public float[] viewMatrix = new float[16];
    public float[] modelMatrix = new float[16];
    /**
     * Selects the screen and phase. onDrawFrame switches on it once per frame, so a change made
     * inside a branch takes effect on the next frame. None matches no case and draws nothing until
     * onSurfaceCreated sets GameLoad.
     */
    public GameState gameState = GameState.None;
    private boolean optionsButtonLanded = false;
    private boolean infoButtonLanded = false;
    private boolean scoresButtonLanded = false;
    /**
     * Level numbers passed to addCompletedLevel. initLevelSelect shows each one as a Done marker
     * at index level + 1.
     */
    public ArrayList completedLevels = new ArrayList<>();
    /**
     * Level numbers the player may start. parseLevelIds fills it from the LevelsUnlocked setting,
     * always with 1, and unlockLevel appends to it. The list holds boxed Integers, so indexOf with
     * an int finds them.
     */
    public ArrayList unlockedLevels = new ArrayList<>();
    public boolean dirty = false;
    /**
     * The five achievement flags, loaded by loadSettings from keys a1 to a5. Index i goes with key
     * a(i+1) and with achievementGroup row i. A newly granted flag also sets achievementDirty and
     * is saved through saveBooleanPref.
     */
    public boolean[] achieved = {false, false, false, false, false};
    /**
     * True from construction. At level end it grants achieved[4] together with currentWeapon 4.
     */
    public boolean unlocked = true;
    /**
     * Set whenever an achievement is newly granted. While it is set, the title screen randomly
     * flickers the achievements button at introGroup index 8.
     */
    public boolean achievementDirty = false;
    /**
     * Makes the infoGroup backdrop get built only once for this renderer.
     */
    private boolean bgInfoBuilt = false;
    /**
     * Per-instance flag set at the end of loadLevel's first call, whereas the groups it builds are
     * static. Once it is set, loadLevel only re-enables and re-skins those groups.
     */
    private boolean initialized = false;
    /**
     * Selected weapon, 1 to 5. It chooses which shot layer is relaunched, which HUD icon pulses
     * and which layer killPlayer clears. At 0 the icon pulse stops.
     */
    public byte currentWeapon = 1;
    /**
     * Running average frame time in ms. Each frame weighs the old value 29 to 1 against the new
     * sample.
     */
    float avgFrameMs = 16.5f;
    /**
     * Makes the heavy load inside GameLoad run only once for this renderer.
     */
    public boolean introDone = false;
    /**
     * Frames drawn so far in GameLoad. The load waits until this is above 2.
     */
    private byte loadFrameCount = 0;
    /**
     * gameOverSeen latches when the second game-over banner finishes. gamesCounted then makes the
     * stored gamesPlayed increment and handler message 1 happen once per game over. resetGame
     * clears both.
     */
    public boolean gamesCounted = false;
    public boolean gameOverSeen = false;
    /**
     * Latches once the options frame has faded in, so the fade stops.
     */
    public boolean optionsFrameShown = false;
    /**
     * musicFlipStarted and soundsFlipStarted chain the options flips. Vibrations always flips,
     * sounds starts when vibrations reaches phase 280, and music starts when sounds does.
     * musicFlipStarted also enables the options flicker.
     */
    public boolean musicFlipStarted = false;
    public boolean soundsFlipStarted = false;
    private boolean bossDefeated = false;
    /**
     * scoreRowsShown, dollarRowsShown and killRowsShown latch the three results blocks in that
     * order. Each becomes true once the first row of its block reaches full alpha, and
     * initLevelCompleted clears them.
     */
    public boolean scoreRowsShown = false;
    public boolean dollarRowsShown = false;
    public boolean doubleBonusShown = false;
    /**
     * Latches the jackpot, an extra life for killing every spawned enemy, so it is paid once per
     * results screen.
     */
    public boolean allKilledRewarded = false;
    /**
     * Makes the end-level sound play once while the ship flies off. stopGame clears it.
     */
    public boolean finishSent = false;
    /**
     * The score last written to the HUD digits. Setting it to 0 forces updateScoreDisplay to
     * rewrite them, unless the score is also 0.
     */
    int lastScore = 0;
    public int selectedItem = 0;
    public int scrollOffset = 0;
    /**
     * The activity context. Many calls cast it to SpaceHustleActivity, so it has to be one.
     */
    public Context context;

    /**
     * Runs once per frame for each pool. Only active enemies whose deathEffect is Enemy are
     * handled. Each one may be released at the edge, is moved by its pattern, may fire, and then
     * is tested against the player's shots. All rates scale with dt, except the fixed 0.01 steps of
     * WormVertical, Spiders, Spiders2 and Snow.
     */
    private void updateEnemies(float dt, EnemyGroup pool) {
        EnemyPattern flowConstant = EnemyPattern.FlowConstant;
        PickupType noPickup = PickupType.None;
        DeathEffect enemyEffect = DeathEffect.Enemy;
        // The size is read once. Every slot is visited, because active enemies are not kept
        // together at the front of the pool.
        int poolSize = pool.size();
        for (int i = 0; i < poolSize; i++) {
            AnimatedSprite enemy = pool.enemies.get(i);
            // Slots with any other deathEffect, such as meteors and explosions, are left to their
            // own update methods.
            if (!enemy.active || enemy.deathEffect != DeathEffect.Enemy) {
                continue;
            }
            // enemies that left the playfield are released
            if ((enemy.velocityX < 0.0f && enemy.x + Math.abs(enemy.offsetX) < -2.6f)
                    || (enemy.velocityY < 0.0f && enemy.y + Math.abs(enemy.offsetY) < -1.7d)
                    || (enemy.velocityX > 0.0f && enemy.x > 2.5f)
                    || (enemy.velocityY > 0.0f && enemy.y > 1.7d)) {
                // The edge test runs before this frame's move, so an enemy is released one frame
                // after it crosses. Only the edge it is heading toward is tested, so an enemy
                // spawned beyond the right edge and moving left is kept. Both the global and the
                // pool counter drop, but enemiesSpawned does not.
                enemy.active = false;
                enemyCount--;
                pool.enemyCount--;
                continue;
            }
            // movement by pattern
            switch (enemy.pattern) {
                // Straight-line patterns move by velocity times dt on both axes. For example,
                // velocityX -2 at dt 0.0167 moves 0.033 left per frame.
                case FlowConstant:
                case FlowConstantNoAnimate:
                case FlowConstantFire:
                case FlowConstantFire2:
                case AirStrike:
                case SikmoDolu:
                case SikmoNahoru:
                    enemy.moveX(enemy.velocityX * dt);
                    enemy.moveY(enemy.velocityY * dt);
                    break;
                // Flies in at velocityX until x drops to 2.85. It then slows to a stop below 2.1
                // and leaves at four times its speed once waitTime ms have passed since it
                // arrived.
                case WaitAndGoLeft:
                    // This continue leaves the for loop body, not just the switch. While x is
                    // above 2.85 the enemy skips firing and checkShotHits for the frame.
                    if (enemy.x > 2.85d) {
                        enemy.moveX(enemy.velocityX * dt);
                        continue;
                    }
                    // An arrivalTime of 0 marks the first frame inside 2.85. That frame stamps the
                    // arrival, restarts the fire clock and draws a fireInterval from 1000 to just
                    // under 5000 ms.
                    if (enemy.arrivalTime == 0L) {
                        enemy.arrivalTime = SystemClock.uptimeMillis();
                        enemy.fireTimerStart = SystemClock.uptimeMillis();
                        enemy.fireInterval = (int) (Math.random() * 4000.0d + 1000.0d);
                    }
                    if (enemy.x < 2.1d) {
                        // stoppedTime becomes nonzero once x falls below 2.1, and nothing here clears
                        // it. From then on the plain move below stops.
                        enemy.stoppedTime = SystemClock.uptimeMillis();
                    }
                    if (enemy.stoppedTime == 0L) {
                        enemy.moveX(enemy.velocityX * dt);
                    }
                    // After waitTime ms from arrival, the enemy leaves at four times its speed.
                    if (enemy.arrivalTime + enemy.waitTime < SystemClock.uptimeMillis()) {
                        // If waitTime ends before x falls under 2.1, both moves run on the same
                        // frame, five times the speed in total. After the stop, only this fourfold
                        // move is left.
                        enemy.moveX(enemy.velocityX * dt * 4.0f);
                    }
                    break;
                // x and y follow velocity, and offsetX wobbles between 0 and just over 0.2 in
                // fixed 0.01 steps. That is 21 frames each way whatever dt is, so the wobble runs
                // faster at higher frame rates.
                case WormVertical:
                case Spiders:
                case Spiders2:
                    enemy.moveX(enemy.velocityX * dt);
                    enemy.moveY(enemy.velocityY * dt);
                    if (enemy.flipX) {
                        enemy.offsetX = enemy.offsetX + 0.01f;
                        if (enemy.offsetX > 0.2f) {
                            enemy.flipX = false;
                        }
                    } else {
                        enemy.offsetX = enemy.offsetX - 0.01f;
                        if (enemy.offsetX < 0.0f) {
                            enemy.flipX = true;
                        }
                    }
                    break;
                // Moves left at velocityX while y is overwritten from the angle each frame.
                // velocityY plays no part and the spawn y is lost. The angle sweeps back and forth
                // at 147 degrees per unit of dt.
                case WaveHorizontal:
                    enemy.moveX(enemy.velocityX * dt);
                    if (enemy.flipY) {
                        // y is set from the angle before it advances, so it lags one step. The
                        // angle sweeps past ±90 before turning, so y stays within ±1/amplitudeDivisor;
                        // with amplitudeDivisor 2 that is ±0.5.
                        enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.pathAngle)) / enemy.amplitudeDivisor);
                        enemy.pathAngle = dt * 147.0f + enemy.pathAngle;
                        if (enemy.pathAngle > 90.0f) {
                            enemy.flipY = false;
                        }
                    } else {
                        enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.pathAngle)) / enemy.amplitudeDivisor);
                        enemy.pathAngle = enemy.pathAngle - dt * 147.0f;
                        if (enemy.pathAngle < -90.0f) {
                            enemy.flipY = true;
                        }
                    }
                    break;
                case StairsRightDown:
                case StairsRightUp:
                    // spread rises by 12 per unit of dt. Below 5 the enemy moves only
                    // horizontally, from 5 to 10 only vertically, and past 10 the cycle restarts.
                    // The result is a staircase path.
                    if (enemy.spread < 5.0f) {
                        enemy.moveX(enemy.velocityX * dt);
                    } else {
                        enemy.moveY(enemy.velocityY * dt);
                    }
                    // With dt 0.0167, spread gains 0.2 per frame, so each horizontal or vertical
                    // leg lasts about 25 frames.
                    enemy.spread = 12.0f * dt + enemy.spread;
                    if (enemy.spread > 10.0f) {
                        enemy.spread = 0.0f;
                    }
                    break;
                // The path is split into zones by x. Above 1.8 it flies straight in. From 1.8 to
                // 1.0 it weaves with offsetY. Then it drops at triple vertical speed until y
                // reaches -0.6. After that it weaves again until x reaches 0, and finally flies
                // straight left.
                case SnakeFromUp:
                    if (enemy.x > 1.8d) {
                        enemy.moveX(enemy.velocityX * dt);
                    } else if (enemy.x > 1.0d) {
                        enemy.moveX(enemy.velocityX * dt);
                        // The weave sets offsetY to sin(angle)/3, at most ±1/3. A falling angle
                        // turns at -90. Once flipY is clear the angle only rises, so the weave
                        // becomes a steady sine at 350 degrees per unit of dt.
                        if (enemy.flipY) {
                            enemy.offsetY = (float) (Math.sin((float) Math.toRadians(enemy.pathAngle)) / 3.0d);
                            enemy.pathAngle = enemy.pathAngle - dt * 350.0f;
                            if (enemy.pathAngle < -90.0f) {
                                enemy.flipY = false;
                            }
                        } else {
                            enemy.offsetY = (float) (Math.sin((float) Math.toRadians(enemy.pathAngle)) / 3.0d);
                            enemy.pathAngle = dt * 350.0f + enemy.pathAngle;
                        }
                    } else if (enemy.x > 0.7d && enemy.y > -0.6d) {
                        enemy.moveY(enemy.velocityY * dt * 3.0f);
                    } else if (enemy.y > -0.9d && enemy.x > 0.0f) {
                        enemy.moveX(enemy.velocityX * dt);
                        if (enemy.flipY) {
                            enemy.offsetY = (float) (Math.sin((float) Math.toRadians(enemy.pathAngle)) / 3.0d);
                            enemy.pathAngle = enemy.pathAngle - dt * 350.0f;
                            if (enemy.pathAngle < -90.0f) {
                                enemy.flipY = false;
                            }
                        } else {
                            enemy.offsetY = (float) (Math.sin((float) Math.toRadians(enemy.pathAngle)) / 3.0d);
                            enemy.pathAngle = dt * 350.0f + enemy.pathAngle;
                        }
                    } else if (enemy.x > -5.0f) {
                        enemy.moveX(enemy.velocityX * dt);
                    }
                    break;
                // amplitudeDivisor must differ from 1, because amplitudeDivisor - 1 is the divisor for offsetX.
                // With amplitudeDivisor 3 the orbit is an ellipse, ±1/3 in y and ±1/2 in x.
                case Circling:
                    // y and offsetX are set outright each frame, so the orbit is centred on y 0
                    // whatever y the enemy spawned at. Only x accumulates through velocityX.
                    enemy.moveX(enemy.velocityX * dt);
                    enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.pathAngle)) / enemy.amplitudeDivisor);
                    enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.pathAngle)) / (enemy.amplitudeDivisor - 1.0f));
                    enemy.pathAngle = dt * 147.0f + enemy.pathAngle;
                    break;
                // This is a unit circle, advancing 50 degrees per unit of dt.
                case Circling2:
                case Whip:
                    enemy.moveX(enemy.velocityX * dt);
                    enemy.y = (float) Math.sin((float) Math.toRadians(enemy.pathAngle));
                    enemy.offsetX = (float) Math.cos((float) Math.toRadians(enemy.pathAngle));
                    enemy.pathAngle = dt * 50.0f + enemy.pathAngle;
                    break;
                // Flies in only while x is above 1.7, then holds its x and orbits around it.
                case Circling2Boss:
                    if (enemy.x > 1.7d) {
                        enemy.moveX(enemy.velocityX * dt);
                    }
                    // AnimatedSprite.bossSwayAngle, bossPulseAngle and bossOrbitDivisor are static. They are shared
                    // by every Circling2Boss enemy and advanced once per such enemy each frame.
                    enemy.offsetY = (float) (Math.cos((float) Math.toRadians(AnimatedSprite.bossSwayAngle)) / 2.0d);
                    // A pathAngle of -999 freezes the orbit. The offsetY line above still runs.
                    if (enemy.pathAngle != -999.0f) {
                        // bossOrbitDivisor swings between 1.5 and 5.5 with the pulse angle, so the
                        // orbit radius 1/divisor breathes between about 0.18 and 0.67.
                        AnimatedSprite.bossOrbitDivisor = (float) (Math.cos((float) Math.toRadians(AnimatedSprite.bossPulseAngle)) * 2.0d + 3.5d);
                        enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.pathAngle)) / AnimatedSprite.bossOrbitDivisor);
                        enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.pathAngle)) / AnimatedSprite.bossOrbitDivisor);
                        enemy.pathAngle = dt * 50.0f + enemy.pathAngle;
                        AnimatedSprite.bossSwayAngle = dt * 5.0f + AnimatedSprite.bossSwayAngle;
                        AnimatedSprite.bossPulseAngle = 13.0f * dt + AnimatedSprite.bossPulseAngle;
                    }
                    break;
                // offsetY moves 6 per unit of dt and is clamped so that y + offsetY stays within
                // ±1.1. At dt 0.0167 that is 0.1 per frame, about 22 frames from one edge to the
                // other.
                case Saw:
                    enemy.moveX(enemy.velocityX * dt);
                    if (enemy.flipY) {
                        enemy.offsetY = 6.0f * dt + enemy.offsetY;
                        if (enemy.offsetY + enemy.y > 1.1d) {
                            enemy.flipY = false;
                            enemy.offsetY = 1.1f - enemy.y;
                        }
                    } else {
                        enemy.offsetY = enemy.offsetY - 6.0f * dt;
                        if (enemy.offsetY + enemy.y < -1.1d) {
                            enemy.flipY = true;
                            enemy.offsetY = -1.1f - enemy.y;
                        }
                    }
                    break;
                // This is the same per-frame wobble as WormVertical, Spiders and Spiders2, but it
                // reaches 0.4.
                case Snow:
                    enemy.moveX(enemy.velocityX * dt);
                    enemy.moveY(enemy.velocityY * dt);
                    if (enemy.flipX) {
                        enemy.offsetX = enemy.offsetX + 0.01f;
                        if (enemy.offsetX > 0.4f) {
                            enemy.flipX = false;
                        }
                    } else {
                        enemy.offsetX = enemy.offsetX - 0.01f;
                        if (enemy.offsetX < 0.0f) {
                            enemy.flipX = true;
                        }
                    }
                    break;
                // The orbit is set outright around y 0 with the drawn x offset, while velocityX
                // carries the centre along.
                case CircleFast:
                    enemy.moveX(enemy.velocityX * dt);
                    // The radius is 1/4, at 150 degrees per unit of dt.
                    enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.pathAngle)) / 4.0d);
                    enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.pathAngle)) / 4.0d);
                    enemy.pathAngle = dt * 150.0f + enemy.pathAngle;
                    break;
                case CircleBig:
                    enemy.moveX(enemy.velocityX * dt);
                    // The radius is 2, at 200 degrees per unit of dt.
                    enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.pathAngle)) * 2.0d);
                    enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.pathAngle)) * 2.0d);
                    enemy.pathAngle = 200.0f * dt + enemy.pathAngle;
                    break;
                // Tall ellipse: y swings ±1 and the drawn x ±0.2, at 150 degrees per unit of dt.
                case Ellipse:
                    enemy.moveX(enemy.velocityX * dt);
                    enemy.y = (float) Math.sin((float) Math.toRadians(enemy.pathAngle));
                    enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.pathAngle)) / 5.0d);
                    enemy.pathAngle = dt * 150.0f + enemy.pathAngle;
                    break;
                case SnakeSharpD:
                    // The enemy alternates a vertical leg along velocityY (up to 0.8) with a
                    // horizontal leg along velocityX. SnakeSharpU mirrors this with the vertical sign
                    // reversed, down to -0.8.
                    if (enemy.flipX) {
                        enemy.moveX(enemy.velocityX * dt);
                        // The horizontal leg ends only when x is under 0.5 and y is below 0, so
                        // the enemy keeps flying horizontally until both hold.
                        if (enemy.x < 0.5d && enemy.y < 0.0f) {
                            enemy.flipX = false;
                        }
                    } else {
                        enemy.moveY(enemy.velocityY * dt);
                        if (enemy.y > 0.8f) {
                            enemy.flipX = true;
                        }
                    }
                    break;
                case SnakeSharpU:
                    if (enemy.flipX) {
                        enemy.moveX(enemy.velocityX * dt);
                        if (enemy.x < 0.5d && enemy.y > 0.0f) {
                            enemy.flipX = false;
                        }
                    } else {
                        enemy.moveY(enemy.velocityY * (-dt));
                        if (enemy.y < -0.8f) {
                            enemy.flipX = true;
                        }
                    }
                    break;
                // Two flags hold the state. With flipY set the leg is horizontal and flipX picks
                // its direction. With flipY clear the leg is vertical, going up when flipX is set.
                // Each leg ends at a clamped edge (x ±2, y 0.8 or -1), so with negative velocityX
                // and positive velocityY the segments loop left along the bottom, up the left
                // side, right along the top and down the right side.
                case SnakeBoss:
                    if (enemy.flipY) {
                        if (enemy.flipX) {
                            enemy.moveX(enemy.velocityX * dt);
                            if (enemy.x < -2.0f && enemy.y < 0.0f) {
                                enemy.flipY = false;
                                enemy.x = -2.0f;
                            }
                        } else {
                            enemy.moveX(enemy.velocityX * (-dt));
                            if (enemy.x > 2.0f && enemy.y > 0.0f) {
                                enemy.flipY = false;
                                enemy.x = 2.0f;
                            }
                        }
                    } else if (enemy.flipX) {
                        enemy.moveY(enemy.velocityY * dt);
                        if (enemy.y > 0.8f) {
                            enemy.flipY = true;
                            enemy.flipX = false;
                            enemy.y = 0.8f;
                        }
                    } else {
                        enemy.moveY(enemy.velocityY * (-dt));
                        if (enemy.y < -1.0f) {
                            enemy.flipY = true;
                            enemy.flipX = true;
                            enemy.y = -1.0f;
                        }
                    }
                    break;
                // Flies in while x is above 1.75, then bobs on a tall ellipse with y ±1 and
                // offsetX ±0.2. Its firing spawns enemies instead of shots.
                case BallBoss:
                case BallBoss2:
                    if (enemy.x > 1.75d) {
                        enemy.moveX(enemy.velocityX * dt);
                    }
                    enemy.y = (float) Math.sin((float) Math.toRadians(enemy.pathAngle));
                    enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.pathAngle)) / 5.0d);
                    enemy.pathAngle = dt * 150.0f + enemy.pathAngle;
                    break;
                default:
                    break;
            }

            // Until x is below 2.8 the spawn clock keeps resetting. The first shot comes fireInterval
            // ms after the enemy crosses 2.8.
            if (enemy.x < 2.8d) {
                // Enemies whose pattern resets fireTimerStart fire every fireInterval ms while x
                // stays under 2.8.
                if (SystemClock.uptimeMillis() - enemy.fireTimerStart > enemy.fireInterval) {
                    // For these two patterns fireTimerStart is not reset. fireInterval becomes 9999 and is
                    // measured from the last time fireTimerStart was set.
                    if (enemy.pattern != EnemyPattern.AirStrike && enemy.pattern != EnemyPattern.FlowConstantFire2) {
                        // The fire clock restarts at the moment of firing, so the next shot waits
                        // a full fireInterval from now.
                        enemy.fireTimerStart = SystemClock.uptimeMillis();
                    } else {
                        enemy.fireInterval = 9999L;
                    }
                    switch (enemy.pattern) {
                        // Boss shots go through enemyBullets.activate from the boss's drawn centre
                        // at scale 0.06, like the default case but with the boss bullet sprite.
                        case Circling2Boss:
                            enemyBullets.activate(this, SpriteId.BulletEnemy1Boss, enemy.x + enemy.offsetX, enemy.y + enemy.offsetY, 0.06f);
                            break;
                        // Only horizontal legs fire: velocityY +3 on the leftward leg and -3 on
                        // the rightward one. A vertical leg fires nothing but still uses up the
                        // interval. When every pooled shot is enabled, spawnEnemyBullet drops the
                        // shot.
                        case SnakeBoss:
                            if (enemy.flipY) {
                                if (enemy.flipX) {
                                    spawnEnemyBullet(enemy.x + enemy.offsetX, enemy.y + enemy.offsetY, SpriteId.BulletEnemy1, 0.0f, 3.0f);
                                } else {
                                    spawnEnemyBullet(enemy.x + enemy.offsetX, enemy.y + enemy.offsetY, SpriteId.BulletEnemy1, 0.0f, -3.0f);
                                }
                            }
                            break;
                        case BallBoss:
                            // Three children start at the boss's drawn x and its y, differing only
                            // in the fourth argument (-0.75, 0 and 0.7). enemiesSpawned drops by 3
                            // after them.
                            enemyPool1.spawnEnemy(enemy.x + enemy.offsetX, enemy.y, -8.0f, -0.75f, PickupType.None, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 99, 0);
                            enemyPool1.spawnEnemy(enemy.x + enemy.offsetX, enemy.y, -8.0f, 0.0f, PickupType.None, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 99, 0);
                            enemyPool1.spawnEnemy(enemy.x + enemy.offsetX, enemy.y, -8.0f, 0.7f, PickupType.None, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 99, 0);
                            enemiesSpawned -= 3;
                            break;
                        case BallBoss2: {
                            // takes the first free slot of the group and launches it from this enemy
                            EnemyGroup grp = enemyPool3;
                            // The spawn x includes offsetX, the drawn position. velX is drawn from
                            // -4 to -2 so that each child leaves at its own speed.
                            float spawnX = enemy.x + enemy.offsetX;
                            float spawnY = enemy.y;
                            float velX = GameUtils.randomRange(-4.0f, -2.0f);
                            int size = grp.enemies.size();
                            // Scans for the first inactive slot of enemyPool3. If every slot is
                            // active, no child is placed.
                            for (int idx = 0; idx < size; idx++) {
                                AnimatedSprite slot = grp.enemies.get(idx);
                                if (slot.active) {
                                    continue;
                                }
                                slot.active = true;
                                grp.enemyCount++;
                                // Only slots whose deathEffect is Enemy count toward the totals,
                                // the same filter updateEnemies applies.
                                if (slot.deathEffect == DeathEffect.Enemy) {
                                    enemiesSpawned++;
                                    enemyCount++;
                                }
                                // Every field that the update, collision and draw code reads is
                                // reset, because the slot may still hold state from an earlier
                                // enemy.
                                slot.x = spawnX;
                                slot.y = spawnY;
                                slot.offsetX = 0.0f;
                                slot.offsetY = 0.0f;
                                slot.flipY = false;
                                slot.flipX = false;
                                slot.velocityX = velX;
                                slot.velocityY = 0.0f;
                                slot.pickup = PickupType.None;
                                slot.frameIndex = 2;
                                slot.rotation = 0.0f;
                                slot.pattern = EnemyPattern.FlowConstant;
                                slot.lives = 99;
                                slot.scoreValue = 0;
                                slot.animated = true;
                                // 99999999 ms is about 28 hours, so the child never fires in
                                // practice.
                                slot.fireInterval = 99999999L;
                                slot.fireTimerStart = SystemClock.uptimeMillis();
                                slot.scaleX = 0.15f;
                                slot.scaleY = 0.15f;
                                slot.animStep = 0.0f;
                                slot.arrivalTime = 0L;
                                slot.stoppedTime = 0L;
                                slot.spread = 0.0f;
                                break;
                            }
                            // When a slot was found, this cancels the enemiesSpawned++ above, so
                            // the child does not raise the level's kill target.
                            enemiesSpawned--;
                            break;
                        }
                        default:
                            // Every other pattern fires one regular enemy shot from its drawn
                            // centre at scale 0.06.
                            enemyBullets.activate(this, SpriteId.BulletEnemy1, enemy.x + enemy.offsetX, enemy.y + enemy.offsetY, 0.06f);
                            break;
                    }
                }
            } else {
                // Outside x 2.8 the fire clock keeps resetting, so an enemy never fires while it
                // is still entering.
                enemy.fireTimerStart = SystemClock.uptimeMillis();
            }
            // Hit tests run after this frame's move and firing, against shots that
            // updatePlayerShots has already moved.
            checkShotHits(enemy, dt);
            // If checkShotHits left the enemy inactive, only the pool counter is lowered here.
            if (!enemy.active) {
                pool.enemyCount--;
            }
        }
    }

    /**
     * Fifteen one-shot explosion animations. spawnEnemy returns the slot index, which killPlayer
     * uses to set each explosion's animStep.
     */
    public static EnemyGroup explosionPool;

    /**
     * currentLevel selects which level script updateFrame runs.
     */
    public byte currentLevel = 0;

    /**
     * scriptStep is the index of the next script step. The early path in the step trigger needs
     * it above 0.
     */
    public int scriptStep = 0;
    /**
     * stepDelay is how many ms the script waits before the next step if the screen isn't
     * cleared first. Each step sets it for the wait that follows it.
     */
    public int stepDelay = 3000;
    /**
     * Uptime of the last script step. The timeout in updateFrame measures stepDelay from it.
     */
    public long lastStageTime = 0;

    public long enemyLastStageTime;

    public float[] mvpMatrix = new float[16];

    public static SpriteGroup playerGroup;
    /**
     * Pause overlay built in loadLevel. Index 0 is the pulsing GamePause label and index 1 the
     * flickering Recalibration button. updateFrame reads both by index.
     */
    public static SpriteGroup pauseGroup;
    /**
     * pauseFlickerStartMillis is the uptime at which the current flicker of the recalibrate
     * button started.
     */
    private long pauseFlickerStartMillis;
    /**
     * spareLives is the number of spare respawns; each death after the 700 ms delay spends one.
     */
    public static int spareLives = 3;

    /**
     * Pickup pool of 15. collideBullet and some script steps activate entries, and updateBonuses
     * moves, ages and collects them.
     */
    public static SpriteGroup bonusGroup;

    /**
     * Laser pool of six sprites, 6 wide and 0.03 tall, relaunched 2.85 ahead of the ship so that
     * each one spans most of the field. Its canHit is cleared every frame after the enemy pass.
     */
    public static SpriteGroup bullet3Layer;

    /**
     * Invincibility length in ms, recomputed every frame while the player is invisible.
     */
    private long invisibleDuration = 0;

    /**
     * enemyCount is the total that the step trigger tests for an empty screen. Below 1 with
     * scriptStep > 0, the next step fires at once.
     */
    public static int enemyCount = 0;

    // Advances the game by one frame: runs the level script, moves everything and checks collisions.
    private void updateFrame(float dt){
        // While gamePaused is set, the frame only animates the two pauseGroup sprites. The script,
        // movement, collisions and death handling are all frozen. pauseGroup must hold at least
        // two sprites.
        if (gamePaused){
                //blikat menic alpha
                Sprite pauseLabel = pauseGroup.sprites.get(0);
                Sprite recalibrateButton = pauseGroup.sprites.get(1);
                // pauseLabel pulses between the 0.1 and 0.6 alpha bounds, and alphaRising holds the
                // direction. Rising, alpha gains cos(phase in degrees)/20 per call, which is 0.05
                // at phase 0. Falling, it loses cos(phase)/110, about 0.009. dt only moves the
                // angle on, by 58 or 5.8 degrees per unit; it does not scale the alpha step.
                if (pauseLabel.alphaRising){
                    pauseLabel.alpha += (float) (Math.cos((float) Math.toRadians(pauseLabel.phase))/20f);
                    pauseLabel.phase += 58*dt;
                }else{
                    pauseLabel.alpha -= (float) (Math.cos((float) Math.toRadians(pauseLabel.phase))/110f);
                    pauseLabel.phase += 5.8*dt;
                }
                // Crossing a bound flips the direction and resets phase to 0, so the cosine
                // restarts at 1, its largest step.
                if (pauseLabel.alpha >0.6)
                {
                    pauseLabel.alphaRising = false;
                    pauseLabel.phase = 0;
                }
                if (pauseLabel.alpha < 0.1)
                {
                    pauseLabel.alphaRising = true;
                    pauseLabel.phase = 0;
                }

                // There is about a 2% chance per frame to dim recalibrateButton to 0.6 for flickerMillis ms, taken
                // from GameUtils.randomRange(50,200). canStartFlicker blocks a new flicker until
                // the current one ends.
                if (Math.random() > 0.98f && canStartFlicker){
                    canStartFlicker = false;
                    // canStartFlicker and flickerMillis are the same fields the title screen uses
                    // for its achievements flicker, so a flicker begun on one screen carries its
                    // timing into the other.
                    pauseFlickerStartMillis = SystemClock.uptimeMillis();
                    flickerMillis = (long) GameUtils.randomRange(50,200);
                    recalibrateButton.alpha = 0.6f;
                }
                // This runs every frame; outside a flicker it just holds recalibrateButton at full alpha. With
                // the initial start of 0 and flickerMillis of 100, it is true from the first frame.
                if (SystemClock.uptimeMillis()-flickerMillis > pauseFlickerStartMillis){
                    canStartFlicker = true;
                    recalibrateButton.alpha = 1f;
                }
        }else{
            // The level script moves on one step when stepDelay ms have passed since the last
            // step, or earlier once enemyCount drops below 1. The early path needs scriptStep >
            // 0, so step 0 only starts on the timeout. The early path is checked every frame, so
            // on an empty screen steps that spawn nothing pass at one per frame. In level 15,
            // steps 0 to 98 do nothing, so with no enemies left they take 99 frames.
            if (SystemClock.uptimeMillis() - lastStageTime > stepDelay || (enemyCount < 1 && scriptStep > 0 )){

                // Stamped on both paths, so a step reached early also restarts the full timeout
                // for the step after it.
                lastStageTime = SystemClock.uptimeMillis();
                // currentLevel selects the level script. Levels 1, 3, 4 and 15 are scripted here by step
                // index. The others pass scriptStep and this renderer to the pattern classes. An
                // unknown level spawns nothing but still advances scriptStep.
                switch (currentLevel) {
                    case 1:
                        // Level 1 runs steps 0 to 35. Step 33 spawns six CircleFast enemies with a
                        // 90 s timeout, so in practice it ends when they are cleared. Step 34
                        // holds enemyCount up for 4 s and step 35 finishes the level.
                        switch (scriptStep) {
                            case 0:
                                // The twelve-grid gets a twelve-entry pickup array, and the other
                                // formations get six-entry arrays.
                                EnemyPatterns.spawnTwelveGrid(0f, -0.25f, -0.55f, 1,
                                        new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.Points,
                                                PickupType.Weapon1,
                                                PickupType.None, PickupType.None, PickupType.None, PickupType.Weapon1, PickupType.None});
                                stepDelay = 4300;
                                break;
                            case 1:
                                EnemyPatterns.spawnTwelveGrid(0f, -0.25f, -0.55f, 1,
                                        new PickupType[]{PickupType.None, PickupType.Points, PickupType.None, PickupType.None, PickupType.None, PickupType.Weapon4,
                                                PickupType.None,
                                                PickupType.None, PickupType.None, PickupType.None, PickupType.Weapon4, PickupType.None});
                                stepDelay = 4300;
                                break;
                            // The third grid carries only Points pickups and has a 13.5 s timeout,
                            // the longest of the opening steps. The early path still moves on once
                            // it is cleared.
                            case 2:
                                EnemyPatterns.spawnTwelveGrid(0f, -0.25f, -0.55f, 1,
                                        new PickupType[]{PickupType.None, PickupType.Points, PickupType.None, PickupType.Points, PickupType.None, PickupType.None, PickupType.Points, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 13500;
                                break;
                            case 3:
                                EnemyPatterns.spawnArrowFormation(-1.6f, 1, new PickupType[]{PickupType.Points, PickupType.None, PickupType.Weapon2, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 4:
                                EnemyPatterns.spawnWaveRising(-0.83f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.Points, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 3500;
                                break;
                            case 5:
                                EnemyPatterns.spawnWaveRising(-0.83f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.Weapon5, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 3500;
                                break;
                            case 6:
                                EnemyPatterns.spawnWaveRising(-0.83f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.Points, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6500;
                                break;
                            case 7:
                                EnemyPatterns.spawnWormColumn(-0.8f, 0f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.Weapon1, PickupType.Points, PickupType.None, PickupType.None});
                                stepDelay = 3000;
                                break;
                            case 8:
                                EnemyPatterns.spawnWormColumn(-0.8f, 0f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6500;
                                break;
                            case 9:
                                EnemyPatterns.spawnRandomRain(-1.4f, 1, new PickupType[]{PickupType.None, PickupType.Points, PickupType.None,  PickupType.Weapon1, PickupType.None, PickupType.None});
                                stepDelay = 3500;
                                break;
                            case 10:
                                EnemyPatterns.spawnRandomRain(-1.5f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 4500;
                                break;
                            case 11:
                                // Steps 11 and 12 pass 2 where most earlier steps passed 1, and
                                // step 12 gives every enemy a Points pickup.
                                EnemyPatterns.spawnSlantDown(-1.6f, 2, new PickupType[]{PickupType.None, PickupType.None,  PickupType.Weapon1, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 5500;
                                break;
                            case 12:
                                EnemyPatterns.spawnSlantUp(-1.6f, 2, new PickupType[]{PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points});
                                stepDelay = 6000;
                                break;
                            case 13:
                                EnemyPatterns.spawnRandomRain(-1.5f, 1, new PickupType[]{PickupType.None, PickupType.None,  PickupType.Weapon1, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 4500;
                                break;
                            case 14:
                                EnemyPatterns.spawnWaitColumnRandom(0, -0.83f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.Weapon1, PickupType.None, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 15:
                                EnemyPatterns.spawnWaveDouble(-0.83f, 2,  new PickupType[]{PickupType.None, PickupType.Weapon1, PickupType.None,  PickupType.Weapon4, PickupType.None, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 16:
                                EnemyPatterns.spawnArrowFormation(-1.6f, 1, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 17:
                                // The static columns pass 8 where other formations pass 1 or 2.
                                // This one gives its last enemy a Live pickup.
                                EnemyPatterns.spawnStaticColumn(-0.83f, 8,  new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.Weapon1, PickupType.Live});
                                stepDelay = 6000;
                                break;
                            case 18:
                                EnemyPatterns.spawnStaticColumn(-0.83f, 8, new PickupType[]{PickupType.Points, PickupType.Points, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 19:
                                EnemyPatterns.spawnWaveRising(-0.83f, 1,  new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 3500;
                                break;
                            case 20:
                                EnemyPatterns.spawnWaveRising(-0.83f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6500;
                                break;
                            case 21:
                                EnemyPatterns.spawnWaveDouble(-0.83f, 1,  new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 22:
                                EnemyPatterns.spawnWaveDouble(-0.83f, 2,  new PickupType[]{PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points});
                                stepDelay = 6500;
                                break;
                            case 23:
                                EnemyPatterns.spawnStaticColumn(-0.83f, 8,  new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 24:
                                EnemyPatterns.spawnStaticColumn(-0.83f, 8,  new PickupType[]{PickupType.None, PickupType.Weapon5, PickupType.Weapon1, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 25:
                                EnemyPatterns.spawnRandomRain(-1.4f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 4500;
                                break;
                            case 26:
                                EnemyPatterns.spawnWaitColumnRandom(0, -0.83f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 27:
                                EnemyPatterns.spawnStaticColumn(-0.83f, 8,  new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.Weapon2});
                                stepDelay = 6000;
                                break;
                            case 28:
                                EnemyPatterns.spawnSlantDown(-1.6f, 2, new PickupType[]{PickupType.Weapon1, PickupType.Points, PickupType.Points, PickupType.None, PickupType.Points, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 29:
                                EnemyPatterns.spawnWaveRising(-0.83f, 2, new PickupType[]{PickupType.None, PickupType.Weapon1,  PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 8000;
                                break;
                            case 30:
                                // The stairs formations start from the positive side, 1.6 where
                                // most others start at negative values, and they wait 7.5 s and 14
                                // s.
                                EnemyPatterns.spawnStairsDown(1.6f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.Points, PickupType.None, PickupType.Points});
                                stepDelay = 7500;
                                break;
                            case 31:
                                EnemyPatterns.spawnStairsUp(1.6f, 2, new PickupType[]{PickupType.None, PickupType.Points, PickupType.None, PickupType.Points, PickupType.None, PickupType.None});
                                stepDelay = 14000;
                                break;
                            case 32:
                                EnemyPatterns.spawnStairsUp(1.6f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 14000;
                                break;
                            case 33: //circle
                                PickupType[] pickups = new PickupType[]{PickupType.Points, PickupType.None, PickupType.Points, PickupType.None, PickupType.Live, PickupType.None};
                                // All six enemies share the same first four arguments and
                                // pickups[0] to pickups[5] in turn. The argument after the byte
                                // runs from -180 to 120 in steps of 60.
                                enemyPool6.spawnEnemy(3,0,-0.12f,2, pickups[0],(byte) 5, -180, EnemyPattern.CircleFast, 16, 50);
                                enemyPool6.spawnEnemy(3,0,-0.12f,2, pickups[1],(byte) 30, -120, EnemyPattern.CircleFast, 16, 50);
                                enemyPool6.spawnEnemy(3,0,-0.12f,2, pickups[2],(byte) 15, -60, EnemyPattern.CircleFast, 16, 50);
                                enemyPool6.spawnEnemy(3,0,-0.12f,2, pickups[3],(byte) 5, 0, EnemyPattern.CircleFast, 16, 50);
                                enemyPool6.spawnEnemy(3,0,-0.12f,2, pickups[4],(byte) 22, 60, EnemyPattern.CircleFast, 16, 50);
                                enemyPool6.spawnEnemy(3,0,-0.12f,2, pickups[5],(byte) 10, 120, EnemyPattern.CircleFast, 16, 50);
                                // A 90 s timeout, so this step normally ends through the
                                // empty-screen path.
                                stepDelay = 90000;
                                break;
                            case 34:
                                // The extra count is not taken back in this script. It blocks the
                                // empty-screen path, so step 35 waits the full 4000 ms.
                                enemyCount++;
                                stepDelay = 4000;
                                break;
                            case 35:
                                // finishLevel switches to GameLevelFinish. onDrawFrame keeps
                                // calling updateFrame in that state, so the ship flies out and the
                                // trigger keeps advancing scriptStep with no matching case.
                                finishLevel();
                                break;
                        }
                        break;
                    case 2:
                        // Level 2 and levels 5 to 14 go to the pattern classes: levels 5, 8 and 9
                        // to BulletPatterns and the rest to EnemyPatterns. Each receives
                        // scriptStep before it is incremented below.
                        EnemyPatterns.runLevel2(scriptStep, this);
                        break;
                    case 3:
                        // The cases are listed out of order. Only scriptStep decides which one
                        // runs, so steps still go in order from 0 to 33. Steps 2 and 4 share a
                        // wave, as do 3 and 5.
                        switch (scriptStep) {
                            case 24:
                                EnemyPatterns.spawnWaitColumnRandom(0, -0.83f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.Weapon2, PickupType.Weapon3, PickupType.None, PickupType.None});
                                stepDelay = 6000;
                                break;
                            case 2:
                            case 4:
                                EnemyPatterns.spawnSlantDown(-1.6f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 2000;
                                break;
                            case 3:
                            case 5:
                                EnemyPatterns.spawnSlantUp(-1.6f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 3000;
                                break;
                            case 32:
                                BulletPatterns.spawnSaw(-2.8f, 1);
                                stepDelay = 6000;
                                // This is the same extra count as level 1 step 34. Clearing the
                                // saw wave alone can't end the level early, so step 33 waits the
                                // full 6000 ms.
                                enemyCount++;
                                break;
                            case 33:
                                finishLevel();
                                break;
                            case 29:
                                EnemyPatterns.spawnWaitColumnRandom(0, -0.83f, 2, new PickupType[]{PickupType.Points, PickupType.None, PickupType.Points, PickupType.None, PickupType.Points, PickupType.Weapon1});
                                stepDelay = 6000;
                                break;
                            case 30:
                                BulletPatterns.spawnSaw(-2.0f, 1);
                                stepDelay = 4000;
                                break;
                            case 31:
                                EnemyPatterns.spawnWaitColumnRandom(0, -0.83f, 2, new PickupType[]{PickupType.Weapon1, PickupType.None, PickupType.None,  PickupType.Points, PickupType.Points, PickupType.Points});
                                stepDelay = 6000;
                                break;
                            case 27:
                                EnemyPatterns.spawnStaticColumn(-0.83f, 8, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.None, PickupType.Points, PickupType.Points});
                                stepDelay = 6000;
                                break;
                            case 23:
                                BulletPatterns.spawnSaw(-2.2f, 1);
                                stepDelay = 3500;
                                break;
                            case 22:
                                BulletPatterns.spawnSaw(-1.6f, 1);
                                stepDelay = 4000;
                                break;
                            case 26:
                                EnemyPatterns.spawnWormColumn(-0.8f, 0f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 7000;
                                break;
                            case 25:
                                EnemyPatterns.spawnWormColumn(-0.8f, 0f, 2, new PickupType[]{PickupType.None, PickupType.Weapon5, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 3000;
                                break;
                            case 28:
                                BulletPatterns.spawnSaw(-1.5f, 1);
                                stepDelay = 4000;
                                break;


                            case 1:
                                BulletPatterns.spawnCircling(-0.25f, 20);
                                stepDelay = 60000;
                                break;
                            case 0:
                                // Level 3 opens by dropping a Weapon2 bonus at x 2.6, mid height,
                                // together with the first circling ring.
                                bonusGroup.activate(this,SpriteId.bonusWeapon2,2.6f,0f,0f);
                                BulletPatterns.spawnCirclingRing(-0.12f, 14, false);
                                // The 55 s and 60 s timeouts on the circling steps mean that they
                                // normally end when the ring is cleared.
                                stepDelay = 55000;
                                break;
                            case 21:
                                BulletPatterns.spawnCirclingRing(-0.12f, 15, true);
                                stepDelay = 55000;
                                break;
                            case 14:
                                BulletPatterns.spawnRandomFive(2);
                                stepDelay = 2000;
                                break;
                            case 15:
                            case 17:
                            case 19:
                                BulletPatterns.spawnRandomFive(1);
                                stepDelay = 2000;
                                break;
                            case 16:
                                BulletPatterns.spawnRandomFive(2);
                                stepDelay = 3000;
                                break;
                            case 20:
                                BulletPatterns.spawnRandomFive(1);
                                stepDelay = 4500;
                                break;
                            case 18:
                                BulletPatterns.spawnRandomFive(2);
                                stepDelay = 3000;
                                break;


                            case 8:
                                EnemyPatterns.spawnWormColumn(-0.8f, 0f, 4, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 9000;
                                break;
                            case 7:
                                // Steps 6 and 7 each drop a weapon bonus at x 2.6 alongside a worm
                                // column of rising size, 2 then 3, before step 8 sends 4.
                                bonusGroup.activate(this,SpriteId.bonusWeapon5,2.6f,0f,0f);
                                EnemyPatterns.spawnWormColumn(-0.8f, 0f, 3, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 4000;
                                break;
                            case 6:
                                bonusGroup.activate(this,SpriteId.bonusWeapon1,2.6f,0f,0f);
                                EnemyPatterns.spawnWormColumn(-0.8f, 0f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 3000;
                                break;

                            case 10:
                                BulletPatterns.spawnSpeedScatterDrift(-1.6f, 3);
                                stepDelay = 2000;
                                break;
                            case 9:
                                BulletPatterns.spawnSpeedScatter(-1.6f, 2);
                                stepDelay = 3000;
                                break;
                            case 13:
                                BulletPatterns.spawnSaw(-2.2f, 1);
                                stepDelay = 4000;
                                break;
                            case 12:
                                bonusGroup.activate(this,SpriteId.bonusWeapon2,2.6f,0f,0f);
                                BulletPatterns.spawnSaw(-1.6f, 1);
                                stepDelay = 4000;
                                break;
                            case 11:
                                BulletPatterns.spawnSpeedScatter(-1.6f, 3);
                                stepDelay = 3000;
                                break;
                        }
                        break;
                    case 4:
                        // As in level 3, case order means nothing here; steps run 0 to 31 by
                        // scriptStep.
                        switch (scriptStep) {
                            case 1:
                            case 3:
                            case 4:
                                BulletPatterns.spawnDiagonalRight(-3f,-5f,1);
                                stepDelay = 10000;
                                break;
                            case 2:
                                BulletPatterns.spawnDiagonalLeft(3,-4,1);
                                stepDelay = 10000;
                                break;
                            case 5:
                                BulletPatterns.spawnRearColumnWithPickups(0.6f, 8, new PickupType[]{PickupType.Weapon1, PickupType.Weapon4, PickupType.None, PickupType.None, PickupType.Weapon5, PickupType.Points});
                                stepDelay = 7000;
                                break;
                            case 6:
                                BulletPatterns.spawnRearColumn(0.8f, 8);
                                stepDelay = 6000;
                                break;
                            case 7:
                                BulletPatterns.spawnWormPairs(-0.8f, 0, 4);
                                stepDelay = 10000;
                                break;
                            case 8:
                                BulletPatterns.spawnSpiders2(-0.8f, 0, 8);
                                stepDelay = 10000;
                                break;
                            case 0:
                                // Level 4 also opens with a bonus drop, Weapon4 this time, before
                                // the first diagonal.
                                bonusGroup.activate(this,SpriteId.bonusWeapon4,2.6f,0f,0f);
                                BulletPatterns.spawnDiagonalRight(-3f,-5f,1);
                                stepDelay = 10000;
                                break;
                            case 9:
                                EnemyPatterns.spawnTwelveGrid(0f, -0.25f, -0.55f, 2,
                                        new PickupType[]{PickupType.Points, PickupType.None, PickupType.Points, PickupType.None, PickupType.Points, PickupType.Points,
                                                PickupType.Weapon1,
                                                PickupType.Points, PickupType.None, PickupType.None, PickupType.Weapon1, PickupType.None});
                                stepDelay = 7000;
                                break;
                            case 20:
                                BulletPatterns.spawnRearColumn(0.83f, 8);
                                stepDelay = 6000;
                                break;
                            case 11:
                                EnemyPatterns.spawnStairsDown(1.6f, 2, new PickupType[]{PickupType.None, PickupType.Weapon4, PickupType.None,  PickupType.Points, PickupType.Weapon4, PickupType.Points});
                                stepDelay = 7500;
                                break;
                            case 12:
                                EnemyPatterns.spawnStairsDown(1.6f, 2, new PickupType[]{PickupType.None, PickupType.None, PickupType.None,  PickupType.Weapon1, PickupType.Points, PickupType.Points});
                                stepDelay = 7500;
                                break;
                            case 13:
                                EnemyPatterns.spawnStairsUp(1.6f, 2, new PickupType[]{PickupType.Points, PickupType.Weapon1, PickupType.None, PickupType.Points, PickupType.None, PickupType.Points});
                                stepDelay = 14000;
                                break;
                            case 14:
                                EnemyPatterns.spawnWaveDouble(-0.83f, 3, new PickupType[]{PickupType.Points, PickupType.None,  PickupType.Points, PickupType.None, PickupType.None, PickupType.None});
                                stepDelay = 6500;
                                break;
                            case 15:
                                EnemyPatterns.spawnWaveDouble(-0.83f, 3, new PickupType[]{PickupType.None, PickupType.Weapon4, PickupType.None,  PickupType.Weapon5, PickupType.None, PickupType.Weapon1});
                                stepDelay = 6500;
                                break;
                            case 18:
                                // spawnRowFromTop runs twice, with a 2.7 s wait and then a 10 s
                                // wait, where no pickup array is passed.
                                EnemyPatterns.spawnRowFromTop(0,-0.6f, 2);
                                stepDelay = 2700;
                                break;
                            case 16:
                            case 17:
                                BulletPatterns.spawnDiagonalRight(-2f,-2f,1);
                                stepDelay = 3000;
                                break;
                            case 19:
                                EnemyPatterns.spawnRowFromTop(0,-0.6f, 2);
                                stepDelay = 10000;
                                break;



                            case 21:
                            case 23:
                                BulletPatterns.spawnRandomFive(2);
                                stepDelay = 3000;
                                break;
                            case 22:
                            case 24:
                                BulletPatterns.spawnRandomFive(1);
                                stepDelay = 4000;
                                break;
                            case 28:
                                BulletPatterns.spawnSaw(-2.2f,1);
                                stepDelay = 5000;
                                break;
                            case 27:
                                BulletPatterns.spawnSaw(-1.6f,1);
                                stepDelay = 4000;
                                break;
                            case 26:
                                BulletPatterns.spawnDiagonalRight(-2.0f,-3,1);
                                stepDelay = 2000;
                                break;
                            case 25:
                                BulletPatterns.spawnDiagonalRight(-2.0f,-3,1);
                                stepDelay = 2000;
                                break;

                            case 10:
                                BulletPatterns.spawnCircling(-0.25f, 20);
                                stepDelay = 60000;
                                break;
                            case 30:
                                enemyCount++;
                                stepDelay = 4000;
                                break;
                            case 31:
                                finishLevel();
                                break;

                            case 29:
                                //BOSS
                                EnemyPattern pattern = EnemyPattern.SnakeBoss;
                                // The boss is seven segments in enemyPool11 that share one pattern,
                                // with x from 3.0 to 5.4 in steps of 0.4. The byte argument runs
                                // 25, 20, 15, 10, 5, 0, 0. The next argument falls from 12 to 0 by
                                // 2, and the ninth rises from 8 to 14. The 120000 ms timeout
                                // leaves the step to end when the boss is cleared.
                                enemyPool11.spawnEnemy(3,-0.9f,-4, 4, PickupType.Weapon1,(byte) 25, 12, pattern, 8, 50);
                                enemyPool11.spawnEnemy(3.4f,-0.9f,-4, 4, PickupType.None,(byte) 20, 10, pattern, 9, 50);
                                enemyPool11.spawnEnemy(3.8f,-0.9f,-4, 4, PickupType.None,(byte) 15, 8, pattern, 10, 50);
                                enemyPool11.spawnEnemy(4.2f,-0.9f,-4, 4, PickupType.Weapon1,(byte) 10, 6, pattern, 11, 50);
                                enemyPool11.spawnEnemy(4.6f,-0.9f,-4, 4, PickupType.None,(byte) 5, 4, pattern, 12, 50);
                                enemyPool11.spawnEnemy(5.0f,-0.9f,-4, 4, PickupType.Weapon2,(byte) 0, 2, pattern, 13, 50);
                                enemyPool11.spawnEnemy(5.4f,-0.9f,-4, 4, PickupType.Live,(byte) 0, 0, pattern, 14, 50);


                                stepDelay = 120000;
                                break;
                        }
                        break;
                    case 5:
                        BulletPatterns.runLevel5(scriptStep, this);
                        break;
                    case 6:
                        EnemyPatterns.runLevel6(scriptStep, this);
                        break;
                    case 7:
                        EnemyPatterns.runLevel7(scriptStep, this);
                        break;
                    case 8:
                        BulletPatterns.runLevel8(scriptStep, this);
                        break;
                    case 9:
                        BulletPatterns.runLevel9(scriptStep, this);
                        break;
                    case 10:
                        EnemyPatterns.runLevel10(scriptStep, this);
                        break;
                    case 11:
                        EnemyPatterns.runLevel11(scriptStep, this);
                        break;
                    case 12:
                        EnemyPatterns.runLevel12(scriptStep, this);
                        break;
                    case 13:
                        EnemyPatterns.runLevel13(scriptStep, this);
                        break;
                    case 14:
                        EnemyPatterns.runLevel14(scriptStep, this);
                        break;
                    case 15:
                        switch (scriptStep) {
                            // Only steps 99 and 100 exist. Step 99 sets a 4 s timeout, which holds
                            // only while enemies remain, and step 100 finishes the level.
                            case 99:
                                stepDelay = 4000;
                                break;
                            case 100:
                                finishLevel();
                                break;
                        }

                        break;
                }
                // This runs after every trigger, in any level and at any step. A level or step
                // with no matching case still uses up one step index. A step that doesn't set
                // stepDelay keeps the timeout of the step before it.
                scriptStep ++;
            }
            // The player is always element 0 of shipGroup.
            MovingSprite player = (MovingSprite) shipGroup.get(0);
            // Background tiles move by their own velocityX, scaled by dt.
            Sprite background;
            //pozadi
            int length = backgroundLayer.size();
            for (int i = 0; i < length; i++) {
                background = backgroundLayer.sprites.get(i);
                background.x += background.velocityX * dt;
                // Tiles wrap from -5.99 back to 6.0, a cycle of about 12 units. velocityX serves as
                // the tile's horizontal speed, scaled by dt.
                if (background.x <= -5.99){
                    background.x = 6.0f;
                }
            }
            // Order within a frame: shots move first, then the enemy pools move, fire and take
            // hits, then meteors, enemy shots, bonuses and explosions, then the player moves, and
            // the ramming checks run last.
            updatePlayerShots(dt, player);
            // Runs before the enemy pass, so points from this frame's kills appear on the HUD one
            // frame later.
            updateScoreDisplay();
            // A pool whose count has fallen to 0 is neither moved nor hit-tested, even if one of
            // its slots is still active.
            if (enemyPool1.enemyCount > 0) {
                updateEnemies(dt, enemyPool1);
            }
            if (enemyPool2.enemyCount > 0) {
                updateEnemies(dt, enemyPool2);
            }
            if (enemyPool3.enemyCount > 0) {
                updateEnemies(dt, enemyPool3);
            }
            if (enemyPool4.enemyCount > 0) {
                updateEnemies(dt, enemyPool4);
            }
            if (enemyPool5.enemyCount > 0) {
                updateEnemies(dt, enemyPool5);
            }
            if (enemyPool6.enemyCount > 0) {
                updateEnemies(dt, enemyPool6);
            }
            if (enemyPool7.enemyCount > 0) {
                updateEnemies(dt, enemyPool7);
            }
            if (enemyPool8.enemyCount > 0) {
                updateEnemies(dt, enemyPool8);
            }
            if (enemyPool9.enemyCount > 0) {
                updateEnemies(dt, enemyPool9);
            }
            if (enemyPool10.enemyCount > 0) {
                updateEnemies(dt, enemyPool10);
            }
            if (enemyPool11.enemyCount > 0) {
                updateEnemies(dt, enemyPool11);
            }
            // Unlike the other EnemyGroup pools, meteorPool is moved by updateMeteors and tested
            // by checkMeteorCollisions.
            if (meteorPool.enemyCount > 0) {
                updateMeteors(dt);
            }
            // Whenever any bullet3Layer sprite is active, canHit is cleared on every sprite in the
            // layer, active or not.
            if (bullet3Layer.activeCount > 0) {
                length = bullet3Layer.sprites.size();
                for (int i = 0; i < length; i++) {
                    bullet3Layer.sprites.get(i).canHit = false;
                }
            }
            // Enemy shots move only here. Their hit test against the player runs inside
            // checkEnemyCollisions.
            if (enemyBullets.activeCount > 0) {
                updateEnemyShots(dt);
            }
            if (bonusGroup.activeCount > 0) {
                updateBonuses(dt, player);
            }
            if (explosionPool.enemyCount > 0) {
                updateExplosions(dt);
            }
            //animate player - plouva
            pulseWeaponIcon(dt);
            //pohyb player
            if (gameState == GameState.Game) {
                // A dead ship is not moved, so its position is where the respawn will appear.
                if (player.type != SpriteId.Player1Dead) {
                    player.moveHorizontal(dt);
                    player.moveVertical(dt);
                }
            }else if (player.x < 3.0f) {
                // Outside the Game state, the ship flies off to the right once per level, with the
                // end sound sent to the activity on the first such frame.
                if (finishSent == false) {
                    finishSent = true;
                    SpaceHustleActivity mainActivity = (SpaceHustleActivity) context;
                    mainActivity.playPlayerEndLevelSound();
                }
                // exitSpeed grows 7 per unit of dt, so the ship accelerates. Its scale shrinks
                // 0.1875 per unit of dt, which would take a 0.25 ship to 0 in about 1.33 units.
                player.moveX(player.exitSpeed * dt);
                player.exitSpeed += (double) (dt * 7.0f);
                player.scaleX -= dt * 0.1875d;
                player.scaleY -= dt * 0.1875d;
            } else {
                // Once x reaches 3.0 the results screen takes over, and onDrawFrame stops calling
                // updateFrame.
                gameState = GameState.GameLevelFinished;
            }
            //Check collisions EnemyGroup vs player.
            if (enemyPool1.enemyCount > 0) {
                // checkEnemyCollisions also tests enemy shots, so with several live pools the shot
                // test runs once per pool each frame. It returns after the first kill.
                checkEnemyCollisions(player, enemyPool1);
            }
            if (enemyPool2.enemyCount > 0) {
                checkEnemyCollisions(player, enemyPool2);
            }
            if (enemyPool3.enemyCount > 0) {
                checkEnemyCollisions(player, enemyPool3);
            }
            if (enemyPool4.enemyCount > 0) {
                checkEnemyCollisions(player, enemyPool4);
            }
            if (enemyPool5.enemyCount > 0) {
                checkEnemyCollisions(player, enemyPool5);
            }
            if (enemyPool6.enemyCount > 0) {
                checkEnemyCollisions(player, enemyPool6);
            }
            if (enemyPool7.enemyCount > 0) {
                checkEnemyCollisions(player, enemyPool7);
            }
            if (enemyPool8.enemyCount > 0) {
                checkEnemyCollisions(player, enemyPool8);
            }
            if (enemyPool9.enemyCount > 0) {
                checkEnemyCollisions(player, enemyPool9);
            }
            if (enemyPool10.enemyCount > 0) {
                checkEnemyCollisions(player, enemyPool10);
            }
            if (enemyPool11.enemyCount > 0) {
                checkEnemyCollisions(player, enemyPool11);
            }
            if (meteorPool.enemyCount > 0) {
                // Meteors get their own ramming test, which neither scores nor changes counters.
                checkMeteorCollisions(player, meteorPool);
            }
            // Respawn invincibility lasts 2000 ms from respawnTime, or 4000 ms when achieved[1] is
            // set. It never ends while gameState is GameOver. Meanwhile alpha bounces between 0
            // and 1 at 18.75 per unit of dt, and alphaRising holds the blink direction. Alpha can go one
            // step past either bound before the direction flips.
            if (player.type == SpriteId.Player1Invisible) {
                invisibleDuration = 2000;
                if (achieved[1]) invisibleDuration += 2000;
                if (gameState != GameState.GameOver && SystemClock.uptimeMillis() - respawnTime > invisibleDuration){
                    player.type = SpriteId.Player1;
                    player.alpha = 1f;
                } else {
                    if (!player.alphaRising) {
                        player.alpha -= 18.75 * dt;
                        if (player.alpha < 0.0f) {
                            player.alphaRising = true;
                        }
                    } else {
                        player.alpha += 18.75 * dt;
                        if (player.alpha > 1.0f) {
                            player.alphaRising = false;
                        }
                    }
                }
            } else if (player.type == SpriteId.Player1Dead) {
                // 700 ms after death, one spare from spareLives respawns the player invisible at
                // alpha 0.2 and restarts the invincibility clock. With no spares left, the ad
                // request goes out once. The WaitForAdResult check stops a repeat, and gamePaused
                // sends later frames down the frozen branch at the top.
                if (SystemClock.uptimeMillis() - deathTime > 700) {
                    // spareLives counts the lives in reserve, so the player's last life is played
                    // at spareLives 0.
                    if (spareLives > 0) {
                        player.type = SpriteId.Player1Invisible;
                        player.alpha = 0.2f;
                        respawnTime = SystemClock.uptimeMillis();
                        spareLives --;
                        if (spareLives >= 0) {
                            updateLivesDigit();
                        }
                    }else if (gameState != GameState.WaitForAdResult) {
                        // Setting gamePaused here freezes the next frame. The request itself goes
                        // to the activity's handler as message 2.
                        gamePaused = true;
                        gameState = GameState.WaitForAdResult;
                        SpaceHustleActivity mainActivity = (SpaceHustleActivity) SpaceHustleActivity.getAppContext();
                        // Message 2 goes to the activity's handler. Because gameState is now
                        // WaitForAdResult, onDrawFrame only draws the frozen play view.
                        mainActivity.handler.sendEmptyMessage(2);
                    }
                }
            }
        }
    }

    /**
     * titleGroup is the menu built in initTitleSprites, which then becomes introGroup.
     * achievementGroup holds the five achievement rows.
     */
    public static SpriteGroup titleGroup, achievementGroup;

    /**
     * Reuses the first disabled sprite in enemyBullets instead of allocating one. If every
     * pooled sprite is enabled, nothing is spawned and the request is silently dropped.
     */
    private void spawnEnemyBullet(float x, float y, SpriteId spriteId, float velocityX, float velocityY)
    {
        // Scans for the first disabled slot, so the order of the pool decides which sprite is
        // reused.
        SpriteGroup group = enemyBullets;
        int groupSize = group.sprites.size();

        for (int spriteIndex = 0; spriteIndex < groupSize; spriteIndex++)
        {
            Sprite sprite = group.sprites.get(spriteIndex);

            if (!sprite.enabled)
            {
                sprite.enabled = true;
                group.activeCount++;
                sprite.type = spriteId;
                sprite.state = SpriteId.None;
                sprite.x = x;
                sprite.y = y;
                sprite.createdTime = SystemClock.uptimeMillis();
                sprite.frameCounter = 0;
                sprite.frameDelay = 0;
                sprite.scaleX = 0.06f;
                sprite.scaleY = 0.06f;
                // Called after type is set, because the recycled slot may have held a different
                // sprite type.
                sprite.updateTexture(this);
                sprite.collected = false;
                sprite.alpha = 1;
                sprite.phase = GameUtils.randomRange(0, 360);
                sprite.velocityX = velocityX;
                sprite.velocityY = velocityY;
                break;
            }
        }
    }

    /**
     * Builds the title menu and the credits sequence, then swaps the two group fields so that
     * introGroup ends up holding the menu and creditSprites the 27 credit sprites. It reads and
     * advances the gsize setting for the galaxy backdrop, and ends with resetSprites, which reads
     * both fields.
     */
    private void initTitleSprites()
    {
        // introGroup holds the credit sprites only while they are built. It is reassigned to the
        // menu at the end.
        introGroup = new SpriteGroup();

        MovingSprite cs = new MovingSprite(this, SpriteId.TitleCommanche, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        // These start alphas are replaced: the load frame calls resetCredits right after this
        // method, and resetCredits sets every credit alpha again.
        cs.alpha = -5.5f;
        introGroup.sprites.add(0, cs);

        cs = new MovingSprite(this, SpriteId.TitleCommanchee, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(1, cs);

        cs = new MovingSprite(this, SpriteId.TitlePresents, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(2, cs);

        cs = new MovingSprite(this, SpriteId.TitlePresentse, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(3, cs);

        cs = new MovingSprite(this, SpriteId.TitleAGame, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(4, cs);

        cs = new MovingSprite(this, SpriteId.TitleCalled, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(5, cs);

        cs = new MovingSprite(this, SpriteId.TitleZybexR, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(6, cs);

        cs = new MovingSprite(this, SpriteId.TitleCodedBy, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(7, cs);

        cs = new MovingSprite(this, SpriteId.TitleCommanche, 0, -0.50f, 3.8f, 0.90f, 0, 0);
        cs.alpha = -0.5f;
        introGroup.sprites.add(8, cs);

        cs = new MovingSprite(this, SpriteId.TitleCodedByBy, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(9, cs);

        cs = new MovingSprite(this, SpriteId.TitleCommanchee, 0, -0.50f, 3.8f, 0.90f, 0, 0);
        cs.alpha = -0.5f;
        introGroup.sprites.add(10, cs);

        cs = new MovingSprite(this, SpriteId.TitleMusicBy, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(11, cs);

        cs = new MovingSprite(this, SpriteId.TitleKeynoise, 0, -0.50f, 3.8f, 0.90f, 0, 0);
        cs.alpha = -0.5f;
        introGroup.sprites.add(12, cs);

        cs = new MovingSprite(this, SpriteId.TitleTheOriginal, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(13, cs);

        cs = new MovingSprite(this, SpriteId.TitleCommanche, 0, -0.50f, 3.8f, 0.90f, 0, 0);
        cs.alpha = -0.5f;
        introGroup.sprites.add(14, cs);

        cs = new MovingSprite(this, SpriteId.TitleMusicByi, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(15, cs);

        // Slots 16, 18 and 20 to 23 are SpriteId.None placeholders that keep the positions animate
        // reads credits from.
        cs = new MovingSprite(this, SpriteId.None, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(16, cs);

        cs = new MovingSprite(this, SpriteId.TitleGameBym, 0, -0.50f, 3.8f, 0.90f, 0, 0);
        cs.alpha = -0.5f;
        introGroup.sprites.add(17, cs);

        cs = new MovingSprite(this, SpriteId.None, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = -0.5f;
        introGroup.sprites.add(18, cs);

        cs = new MovingSprite(this, SpriteId.TitleAdam, 0, -0.50f, 3.8f, 0.90f, 0, 0);
        cs.alpha = -1;
        introGroup.sprites.add(19, cs);

        cs = new MovingSprite(this, SpriteId.None, 0, 0f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0f;
        introGroup.sprites.add(20, cs);

        cs = new MovingSprite(this, SpriteId.None, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0;
        introGroup.sprites.add(21, cs);

        cs = new MovingSprite(this, SpriteId.None, 0, -0.50f, 3.8f, 0.90f, 0, 0);
        cs.alpha = -0.5f;
        introGroup.sprites.add(22, cs);

        cs = new MovingSprite(this, SpriteId.None, 0, 0, 3.8f, 0.90f, 0, 0);
        cs.alpha = -1f;
        introGroup.sprites.add(23, cs);

        cs = new MovingSprite(this, SpriteId.TitlePlayIt, 0, 0f, 3.8f, 0.90f, 0, 0);
        cs.alpha = 0f;
        introGroup.sprites.add(24, cs);

        cs = new MovingSprite(this, SpriteId.TitleAnd, 0, -0.25f, 3.8f, 0.90f, 0, 0);
        cs.alpha = -0.5f;
        introGroup.sprites.add(25, cs);

        cs = new MovingSprite(this, SpriteId.TitleEnjoyIt, 0, -0.50f, 3.8f, 0.90f, 0, 0);
        cs.alpha = -1f;
        introGroup.sprites.add(26, cs);

        // Background
        titleGroup = new SpriteGroup();
        // Menu index layout: 0 the background, 1 and 2 the galaxies, 3 the logo, 4 to 7 Start,
        // Options, Info and Scores, 8 Achievements, 9 News and 10 TrollBox. onDrawFrame and
        // animate address the buttons by these numbers.
        Sprite sprite = new MovingSprite(this, SpriteId.BgTitle, 0, 0, 6, 6, 0, 0);
        sprite.rotation = 2.2f;
        // spinTitleBackground turns this 6 by 6 backdrop by 0.375 per unit of dt, starting from a
        // tilt of 2.2.
        sprite.spinSpeed = 0.375f;
        sprite.enabled = false;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        SpaceHustleActivity act = (SpaceHustleActivity) context;
        ScoreStore store = new ScoreStore(act);
        int galaxySize;
        try
        {
            // gsize defaults to 8 when missing, and the cast needs the stored value to be an
            // Integer.
            galaxySize = (Integer) store.getSetting("gsize", 8);

            // The galaxy size used on the next launch grows by 3 and wraps back to 8
            int nextGalaxySize = galaxySize + 3;
            // For example, the sizes on successive launches run 8, 11, 14, then back to 8, because
            // 17 is above 15.
            store.putSetting("gsize", nextGalaxySize > 15 ? 8 : nextGalaxySize, "int");
        }
        finally
        {
            // The store is closed even if reading or writing throws. In that case the exception
            // propagates before galaxySize is used.
            store.close();
        }

        // Uses the size read before the setting was advanced, so this launch shows the old value.
        sprite = new MovingSprite(this, SpriteId.TitleGalaxy, 0, 0.95f, galaxySize, galaxySize, 0, 0);
        sprite.z = -2.2f;
        sprite.spinSpeed = 1.875f;
        sprite.enabled = false;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        // The second galaxy layer is always 5 larger than the first, for example 8 and 13. It sits
        // at the same z but with a greater spinSpeed.
        galaxySize += 5;
        sprite = new MovingSprite(this, SpriteId.TitleGalaxy2, 0, 0.95f, galaxySize, galaxySize, 0, 0);
        sprite.z = -2.2f;
        // The first galaxy spins at 1.875 and the second at 3.125 per unit of dt through
        // spinTitleBackground, both in the same direction.
        sprite.spinSpeed = 3.125f;
        sprite.enabled = false;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        sprite = new MovingSprite(this, SpriteId.TitleLogo, 0, 0.60f, 4.8f, 2.4f, 0, 0);
        sprite.enabled = false;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        // Menu buttons start at scaleX 0. resetSprites also moves them below the screen, and
        // animate then grows them to 0.8 while they rise.
        sprite = new MovingSprite(this, SpriteId.TitleStart, -1.8f, -1.6f, 1.66f, 0.2f, 0, 0);
        sprite.scaleX = 0;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        sprite = new MovingSprite(this, SpriteId.TitleOptions, -0.6f, -1.6f, 1.66f, 0.2f, 0, 0);
        sprite.scaleX = 0;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        sprite = new MovingSprite(this, SpriteId.TitleInfo, 0.6f, -1.6f, 1.66f, 0.2f, 0, 0);
        sprite.scaleX = 0;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        sprite = new MovingSprite(this, SpriteId.TitleScores, 1.71f, -1.6f, 1.66f, 0.2f, 0, 0);
        sprite.scaleX = 0;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        sprite = new MovingSprite(this, SpriteId.TitleAchievements, 1.92f, 1.3f, 0.83f, 0.13f, 0, 0);
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        sprite = new MovingSprite(this, SpriteId.TitleNews, -1.85f, 1.3f, 0.83f, 0.13f, 0, 0);
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        sprite = new MovingSprite(this, SpriteId.TitleTrollBox, 1.725f, -0.8f, 0.5f, 0.5f, 0, 0);
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        // Everywhere else the credits are creditSprites and the menu is introGroup.
        creditSprites = introGroup;
        introGroup = titleGroup;
        // Must come after the swap, because it reads both introGroup and creditSprites.
        resetSprites();
    }

    /**
     * The first call builds the five rows A1 to A5 from y 1.2 down to -1.2 in steps of 0.6, dimmed
     * to 0.3 where not achieved. Later calls only refresh their alphas from achieved. The group is
     * static, so a later renderer reuses the rows built by an earlier one.
     */
    public void updateAchievementSprites()
    {
        if (achievementGroup == null)
        {
            achievementGroup = new SpriteGroup();
            Sprite sprite = new MovingSprite(this, SpriteId.A1, -1, 1.2f, 2.4f, 0.60f, 0, 0);

            if (!achieved[0])
            {
                sprite.alpha = 0.3f;
            }
            achievementGroup.sprites.add(sprite);

            sprite = new MovingSprite(this, SpriteId.A2, -1, 0.6f, 2.4f, 0.60f, 0, 0);

            if (!achieved[1])
            {
                sprite.alpha = 0.3f;
            }
            achievementGroup.sprites.add(sprite);

            sprite = new MovingSprite(this, SpriteId.A3, -1, 0f, 2.4f, 0.60f, 0, 0);

            if (!achieved[2])
            {
                sprite.alpha = 0.3f;
            }
            achievementGroup.sprites.add(sprite);

            sprite = new MovingSprite(this, SpriteId.A4, -1, -0.6f, 2.4f, 0.60f, 0, 0);

            if (!achieved[3])
            {
                sprite.alpha = 0.3f;
            }
            achievementGroup.sprites.add(sprite);

            sprite = new MovingSprite(this, SpriteId.A5, -1, -1.2f, 2.4f, 0.60f, 0, 0);

            if (!achieved[4])
            {
                sprite.alpha = 0.3f;
            }
            achievementGroup.sprites.add(sprite);
        }
        else
        {
            achievementGroup.get(0).alpha = achieved[0] ? 1f : 0.3f;
            achievementGroup.get(1).alpha = achieved[1] ? 1f : 0.3f;
            achievementGroup.get(2).alpha = achieved[2] ? 1f : 0.3f;
            achievementGroup.get(3).alpha = achieved[3] ? 1f : 0.3f;
            achievementGroup.get(4).alpha = achieved[4] ? 1f : 0.3f;
        }
    }

	/**
	 * Extra ms added to each step of the kill count-up. It grows by 25 near the end and is reset
	 * by stopGame.
	 */
	public static int killsStepDelay;
	/**
	 * Static latch that limits the extra-life banner sound to once. stopGame clears it.
	 */
	public static boolean extraLifeSoundPlayed;
	/**
	 * Number of jackpots this game, where one jackpot means every spawned enemy of a level was
	 * killed. resetGame zeroes it.
	 */
	public static int jackpotCount;
	/**
	 * Smoothed frameSeconds, averaged half old and half new each frame. GameOver copies it into
	 * the activity's frameTime when that is still 0.
	 */
	public static float avgFrame;
	/**
	 * The 27 credit sprites after initTitleSprites swaps them in. animate walks them by
	 * creditsStep, and resetCredits rewinds them.
	 */
	public static SpriteGroup creditSprites;
	/**
	 * Points bonuses picked up this level, one per bonusPoints collected. The results screen
	 * counts dollarsShown up to it.
	 */
	public static int dollarsCollected;
	/**
	 * The number of dollars available in the level. It is shown after the slash and compared with
	 * dollarsCollected for the full-match bonus; at 0 the dollar count is skipped.
	 */
	public static int dollarsDropped;
	/**
	 * The value the results screen has counted up to so far, which drives the collected digits.
	 */
	public static int dollarsShown;
	/**
	 * Extra ms added to each dollar count-up step. It grows by 25 per step near the end.
	 */
	public static int dollarsStepDelay;
	/**
	 * Latches the full-match bonus so that it is paid once. stopGame clears it.
	 */
	public static boolean doubleBonusPaid;
	/**
	 * The value the kill count-up has reached, which drives the killed digits.
	 */
	public static int killsShown;
	/**
	 * Weapon 2 is three parallel pools. Slot i of each moves as one triple: one straight, one
	 * drifting by -2 in y and one by +2 per unit of dt.
	 */
	public static SpriteGroup[] bullet2Layers = new SpriteGroup[3];
	/**
	 * Weapon 4 is two parallel pools fired backwards. Slot i of each travels left as a pair, one
	 * drifting by -2.8 in y and one by +2.8 per unit of dt.
	 */
	public static SpriteGroup[] bullet4Layers = new SpriteGroup[2];

	/**
	 * Created in onSurfaceCreated, so it stays null until the GL surface exists and is replaced on
	 * each surface creation.
	 */
	public TextureCache textures;
	
	/**
	 * Uptime at the end of the last onDrawFrame.
	 */
	long elapsedTime;
	private long optionsFlickerStartMillis;
	private long resultsStepTime;

	/**
	 * The dt passed to every update, close to seconds per frame once it settles. The start value
	 * 16.5 is only used during the first GameLoad frames, which move nothing, and three frames
	 * bring it to about 0.017.
	 */
	float frameSeconds = 16.5f;

	/**
	 * Lets a new options flicker start only after the current one's 100 ms have passed.
	 */
	private boolean flickerReady = false;
	public boolean killRowsShown = false;

	/**
	 * The last frame gap in ms, or avgFrameMs right after a timing reset.
	 */
	float frameMs;

	/**
	 * Deaths this level, counted by killPlayer and cleared by stopGame. At level end the results
	 * screen grants achieved[1] when it equals menuIndex.
	 */
	public int deathCount = 0;
	public int menuIndex = 0;

	/**
	 * Called by GLSurfaceView once per frame on its render thread. It runs the branch for the
	 * current gameState, which updates and draws that screen, then measures the frame and
	 * refreshes frameSeconds for the next call. Each branch draws with the dt measured on the
	 * frame before.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {

		switch (gameState) {
			case Title:
			case OptionsClicked:
			case InfoClicked:
			case LevelsClicked:
			case AchievementsClicked:
				// The five menu states share one branch. animate fades the menu and may switch the
				// state, and then the menu and credits draw over the cleared frame.
				animate(frameSeconds);
				// Standard alpha blending, so the per-sprite alpha that the fragment shader
				// multiplies in fades each sprite.
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				introGroup.draw(this);
				creditSprites.draw(this);
				break;

			case GameLoad:
				// GameLoad neither clears nor sets blending. It only draws the loading sprite on
				// the frame as it is.
				loadingGroup.draw(this);
				// loadFrameCount counts frames spent in this state. The heavy load waits until at least
				// three frames of loadingGroup have been drawn. introDone makes it run once.
				if (loadFrameCount > 2 && !introDone) {
					introDone = true;
					// Nulling the static groups makes initLevelCompleted, initLevelSelect and
					// initScoreScreen take their build branches again. achievementGroup and
					// titleGroup are not in the list, and loadLevel rebuilds only through this
					// instance's initialized flag.
					introGroup = creditSprites = loadingGroup = calibrateGroup = scoreLayer = levelSelectGroup = buttonLayer = infoGroup = hudPanel = shipGroup = scoreDigitsP1 = scoreDigitsP2 = backgroundLayer = bullet1Layer = null;
					bullet2Layers = new SpriteGroup[3];
					bullet3Layer = null;
					bullet4Layers = new SpriteGroup[2];
					bullet5Layer = enemyBullets = null;
					enemyPool1 = enemyPool2 = enemyPool3 = enemyPool4 = enemyPool5 = enemyPool6 = enemyPool7 = enemyPool8 = enemyPool9 = enemyPool10 = enemyPool11 = explosionPool = meteorPool = null;
					bonusGroup = gameOverGroup = null;
					resultsGroup = null;
					((SpaceHustleActivity) context).loadSounds(context);
					// Game textures load here on the render thread, after at least three frames of
					// the loading sprite have been drawn.
					textures.loadGameTextures();
					
					// Order matters: initTitleSprites must come before resetCredits, which needs
					// creditSprites, and loadLevel(0) builds the play groups that
					// drawLayers(false) draws once right after.
					updateAchievementSprites();
					initScoreScreen();
					initTitleSprites();
					resetCredits();
					
					calibrateGroup = new SpriteGroup();
					// calibrate screen
					Sprite calibrateTitle = new MovingSprite(this, SpriteId.Calibrate, 0.0f, 0.0f, 6.0f, 3.0f, 0f, 0f);
					// Built at alpha 0 and drawn once while disabled, then enabled. GameCalibrate
					// fades it in.
					calibrateTitle.alpha = 0;
					calibrateTitle.enabled = false;
					calibrateTitle.draw(this);
					calibrateTitle.enabled = true;
					calibrateGroup.sprites.add(calibrateTitle);
					// GameCalibrate grows this ship's scaleX and scaleY by 0.005 per frame, not
					// scaled by dt, until they reach 0.25.
					MovingSprite player1 = new MovingSprite(this, SpriteId.Player1, 0.0f, 0.37f, 0.50f, 0.50f);
					calibrateGroup.sprites.add(player1);
					
					// On the first call loadLevel only builds, so level 0 applies no background
					// skin.
					loadLevel(0);
					// One draw of the freshly built play layers, without clearing the frame.
					drawLayers(false);
					// Runs after the null assignments above, so the level-select group is rebuilt
					// and the LevelsUnlocked setting is read again.
					initLevelSelect();
					
					if(!bgInfoBuilt) {
						infoGroup = new SpriteGroup();
						Sprite bg = new MovingSprite(this, SpriteId.BgInfo, 0.0f, 0.0f, 6.0f, 6.0f, 0f, 0f);
						bg.alpha = 0;
						infoGroup.sprites.add(bg);
						bgInfoBuilt = true;
					}
					// Asks the VM to collect the groups dropped above before the title starts.
					System.gc();

					gameState = GameState.Title;
					// Resetting lastFrameTime makes the next timing step fall back to the average
					// frame time rather than measuring the long loading pause.
					lastFrameTime = 0;
					
					// buttonLayer was nulled above, so this branch builds the options screen and
					// reads the four settings on every load.
					if (buttonLayer == null) {
						buttonLayer = new SpriteGroup();
						Sprite bg = new MovingSprite(this, SpriteId.BgOptions, 0.0f, 0.0f, 5.5f, 5.5f, 0f, 0f);
						bg.alpha = 0;
						buttonLayer.sprites.add(bg);

						MovingSprite optionsMusicOn = new MovingSprite(this, SpriteId.OptMusicOn, 0.0f, 1f, 2f, 0.5f, 0f, 0f);
						buttonLayer.sprites.add(optionsMusicOn);
						MovingSprite optionsSoundsOn = new MovingSprite(this, SpriteId.OptSoundsOn, 0.0f, 0.3f, 2f, 0.5f, 0f, 0f);
						buttonLayer.sprites.add(optionsSoundsOn);
						MovingSprite optionsVibrationsOn = new MovingSprite(this, SpriteId.OptVibrationsOn, 0.0f, -0.4f, 2f, 0.5f, 0f, 0f);
						buttonLayer.sprites.add(optionsVibrationsOn);
						
						ScoreStore myDB = new ScoreStore(context);
						try {
							// All four settings default to on, and the casts need Boolean values
							// in the store.
							SpaceHustleActivity.musicOn = (Boolean) myDB.getSetting("optionMusicOn", true);
							SpaceHustleActivity.soundsOn = (Boolean) myDB.getSetting("optionSoundsOn", true);
							SpaceHustleActivity.vibrationsOn = (Boolean) myDB.getSetting("optionVibrationsOn", true);
							SpaceHustleActivity.controlAccelerometer = (Boolean) myDB.getSetting("optionControlAcc", true);
						} finally {
							myDB.close();
						}
						// With null arguments it fetches the three toggles from buttonLayer
						// itself, which was just filled.
						setIndicatorBrightness(null, null, null);
					}
					
					((SpaceHustleActivity) context).resumeEndlessSpaceMusic(true);

					// After more than 20 games played, the in-app review flow is requested, and
					// ReviewFlowListener gets the result.
					if (SpaceHustleActivity.getGamesPlayed() > 20) {
						// ask the player for a review
						ReviewManager manager = ReviewManagerFactory.create(context);
						manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this, manager));
					}
				}
				// Counted on every GameLoad frame, so the load runs on the fourth frame drawn in
				// this state.
				loadFrameCount++;
				break;

			case GameCalibrate: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				Sprite title = calibrateGroup.get(0);
				MovingSprite pl = (MovingSprite)calibrateGroup.get(1);
				// The title fades in at 1.5 per unit of dt, about 0.67 units from alpha 0.
				if (title.alpha < 1) title.alpha+=((double)1.5f*frameSeconds);
				pl.moveHorizontal(frameSeconds);
				pl.moveVertical(frameSeconds);
				if (pl.scaleX < 0.25) {
					pl.scaleX += 0.005f;
					pl.scaleY += 0.005f;
				}
				// Draws the star backdrop first, so the calibration sprites drawn at the end of
				// this branch appear on top of it.
				updateFade(true, frameSeconds);
				// With false, only the backdrop moves. Markers are neither drawn nor animated
				// here.
				animateLevelSelect(frameSeconds, false);
				calibrateGroup.draw(this);
				break;
			}

			case Game:
			case GameLevelFinish:
				// GameLevelFinish keeps updating so that the ship can fly out. drawLayers(true)
				// clears the frame itself.
				updateFrame(frameSeconds);
				drawLayers(true);
				break;
				
			case Options: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				// The group is drawn before this frame's alpha, rotation and flip changes, so
				// those show on the next frame.
				buttonLayer.draw(this);
				Sprite optionsFrame = buttonLayer.get(0);
				// Once the frame is fully shown, optionsFrameShown latches and the fade stops for good.
				if (!optionsFrameShown && optionsFrame.alpha < 1) {
					optionsFrame.alpha+=((double)3.125f*frameSeconds);
				}else{
					optionsFrameShown = true;
				}
				// The options frame turns 1.25 per unit of dt for as long as this screen is shown.
				optionsFrame.rotation += (double)1.25f*frameSeconds;
				
				Sprite optMusic = buttonLayer.get(1);
				Sprite optSounds = buttonLayer.get(2);
				Sprite optVibrations = buttonLayer.get(3);
				// The toggle alphas are reapplied from the activity's static flags every frame:
				// 1.0 when on and 0.3 when off.
				setIndicatorBrightness(optMusic, optSounds, optVibrations);
				if (musicFlipStarted) {
					// Once the music flip has started there is a 2% chance per frame of a flicker,
					// held for 100 ms.
					if (Math.random() > 0.98f && flickerReady) {
						flickerReady = false;
						optionsFlickerStartMillis = SystemClock.uptimeMillis();
					}
					if (SystemClock.uptimeMillis() - 100 > optionsFlickerStartMillis) {
						flickerReady = true;
					}
				}
				// phase runs from 0 to 380 at 80 per second and is read as degrees. The cosine
				// scale goes 1.1 at 0, 0 at 90 and -1.1 at 180, so the item shrinks, flips and
				// returns. At 280 (3.5 s) the next item starts, giving the order vibrations, then
				// sounds, then music.
				if (optVibrations.phase < 380) {
					optVibrations.scaleX = (float) (1.1f * Math.cos((float) Math.toRadians(optVibrations.phase)));
					optVibrations.scaleY = (float) (1.1f * Math.cos((float) Math.toRadians(optVibrations.phase)) / 4);
					optVibrations.phase += frameSeconds * 80f;
					if (optVibrations.phase >= 280) {
						soundsFlipStarted = true;
					}
				}
				if (soundsFlipStarted) {
					if (optSounds.phase < 380) {
						optSounds.scaleX = (float) (1.1f * Math.cos((float) Math.toRadians(optSounds.phase)));
						optSounds.scaleY = (float) (1.1f * Math.cos((float) Math.toRadians(optSounds.phase)) / 4);
						optSounds.phase += frameSeconds * 80f;
						if (optSounds.phase >= 280) {
							musicFlipStarted = true;
						}
					}
				}
				
				if (musicFlipStarted) {
					if (optMusic.phase < 380) {
						optMusic.scaleX = (float) (1.1f * Math.cos((float) Math.toRadians(optMusic.phase)));
						optMusic.scaleY = (float) (1.1f * Math.cos((float) Math.toRadians(optMusic.phase)) / 4);
						optMusic.phase += frameSeconds * 80f;
					}
				}
				
				// Index 5 is the Options menu button. It keeps fading here at the clicked rate of
				// 0.625 per unit after the menu has handed over.
				Sprite optionsButton = introGroup.get(5);
				optionsButton.alpha -= (double)frameSeconds*0.625f;
				optionsButton.draw(this);
				break;
			}
			
			case Levels: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				// Markers are animated before updateFade draws the whole group, so this frame's
				// motion shows at once.
				animateLevelSelect(frameSeconds, true);
				updateFade(false, frameSeconds);
				// Index 4 is the Start button, which goes on fading while the level list shows.
				Sprite startButton = introGroup.get(4);
				startButton.alpha -= (double)frameSeconds*0.625f;
				startButton.draw(this);
				break;
			}
				
			case GameOver: {
				// The activity's frameTime is seeded from avgFrame while it is still 0.
				if (SpaceHustleActivity.frameTime == 0) SpaceHustleActivity.frameTime = avgFrame;
				drawLayers(true);
				Sprite gameOver1 = gameOverGroup.get(0);
				Sprite gameOver2 = gameOverGroup.get(1);
				// phase reaches 90 degrees in about 1.55 s at 58 per second. The cosine makes the
				// shrink fastest at the start and zero at 90.
				if (gameOver1.phase < 90) {
					// angle is cos(phase)/20, 0.05 at phase 0. At dt 0.0167 scaleX first drops
					// 0.125 per frame and scaleY 0.025, from the 10 by 2 that resetGame sets.
					// Alpha gains angle/3 per frame without dt.
					float angle = (float) (Math.cos((float) Math.toRadians(gameOver1.phase)) / 20.0);
					gameOver1.scaleX -= (angle*frameSeconds)*150;
					gameOver1.scaleY -= (angle*frameSeconds)*30;
					gameOver1.phase += (58*frameSeconds);
					if (gameOver1.alpha < 1f) gameOver1.alpha+=angle/3;
				}
				
				// gameOver2 starts once gameOver1 has passed 20 degrees, which staggers the two.
				if (gameOver1.phase > 20) {
					if (gameOver2.phase < 90) {
						float angle = (float) (Math.cos((float) Math.toRadians(gameOver2.phase)) / 20.0);
						gameOver2.scaleX -= (angle*frameSeconds)*150;
						gameOver2.scaleY -= (angle*frameSeconds)*30;
						gameOver2.phase += (58*frameSeconds);
						if (gameOver2.alpha < 1f) gameOver2.alpha+=angle/3;
					}
				}

				// gameOver1 starts before gameOver2, so the latch waits for the second banner to
				// finish its 90 degrees.
				if (gameOver2.phase >= 90) {
					gameOverSeen = true;
				}
				// The stored gamesPlayed count goes up once per game over, then message 1 goes to
				// the activity's handler.
				if (gameOverSeen && !gamesCounted) {
					gamesCounted = true;
					ScoreStore myDB = new ScoreStore(SpaceHustleActivity.getAppContext());
					try {
						int games = Integer.parseInt(myDB.getSetting("gamesPlayed", 0).toString()) + 1;
						myDB.putSetting("gamesPlayed", games, "int");
					} finally {
						myDB.close();
					}
					((SpaceHustleActivity) SpaceHustleActivity.getAppContext()).handler.sendEmptyMessage(1);
				}
				
				// The banners are enabled here on every GameOver frame. resetGame disables them
				// again.
				gameOver1.enabled = true;
				gameOver2.enabled = true;

				gameOverGroup.draw(this);
				break;
			}
				
			// Frozen play view while the ad result is pending. updateFrame is not called, so
			// nothing moves.
			case WaitForAdResult:
				drawLayers(true);
				break;
				
			case Achievements: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				updateFade(true, frameSeconds);
				animateLevelSelect(frameSeconds, false);
				
				achievementGroup.draw(this);
				// Index 8 is the Achievements button, fading at the clicked rate while the list
				// shows.
				Sprite achievementsButton = introGroup.get(8);
				achievementsButton.alpha -= (double)frameSeconds*0.625f;
				achievementsButton.draw(this);
				break;
			}
				
			case GameLevelFinished: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				// Draws the star backdrop, then the results rows, then moves the backdrop ready
				// for the next frame.
				updateFade(true, frameSeconds);
				resultsGroup.draw(this);
				animateLevelSelect(frameSeconds, false);
				// Besides the achievement, achieved[1] doubles the respawn invincibility to 4 s in
				// updateFrame.
				if (deathCount == menuIndex && !achieved[1]) {
					achieved[1] = true;
					achievementDirty = true;
					((SpaceHustleActivity) context).saveBooleanPref("a2");
				}
				// Granted for finishing a level with no kills at all.
				if (enemiesKilled == 0 && !achieved[3]) {
					achieved[3] = true;
					achievementDirty = true;
					((SpaceHustleActivity) context).saveBooleanPref("a4");
				}
				// Granted for finishing a level with weapon 4 selected while unlocked is true.
				if (unlocked && currentWeapon == 4 && !achieved[4]) {
					achieved[4] = true;
					achievementDirty = true;
					((SpaceHustleActivity) context).saveBooleanPref("a5");
				}
				// fade in the rows one after another; stop once a fully shown one is reached
				if (!scoreRowsShown) {
					// Rows 1 to 7, the score label and its six digits, rise together at 1.25 per
					// unit, so the block latches as soon as row 1 is full, about 0.8 units after
					// starting from 0.
					for (int j = 1; j < 8; j++) {
						if (!(resultsGroup.get(j).alpha < 1.0f)) {
							scoreRowsShown = true;
							break;
						}
						resultsGroup.get(j).alpha += ((double)1.25f*frameSeconds);
					}
				}
				if (scoreRowsShown && !dollarRowsShown) {
					// Rows 8 to 15 are the collected label, digits, slash and total. Latching
					// schedules the count-up to start 1000 ms later by pushing resultsStepTime
					// into the future.
					for (int j = 8; j < 16; j++) {
						if (!(resultsGroup.get(j).alpha < 1.0f)) {
							dollarRowsShown = true;
							resultsStepTime = SystemClock.uptimeMillis() + 1000;
							break;
						}
						resultsGroup.get(j).alpha += ((double)1.25f*frameSeconds);
					}
				}
				
				// allKilledRewarded latches so the jackpot fires once per results screen.
				if (!allKilledRewarded && enemiesSpawned == enemiesKilled) {
					// The jackpot is checked on every frame of the screen, so it is paid at once
					// if the totals already match, even before any row shows.
					allKilledRewarded = true;
					jackpotCount++;
					awardExtraLife();
					if (!achieved[2]) {
						achieved[2] = true;
						achievementDirty = true;
						((SpaceHustleActivity) context).saveBooleanPref("a3");
					}
				}
				
				// Counts dollarsShown up to dollarsCollected, adding 10 points per step. Steps wait more
				// than dollarsStepDelay+50 ms. In the last 12 before dollarsDropped each wait grows by 25
				// ms, so the count slows near the end.
				if (dollarRowsShown && dollarsShown < dollarsCollected && SystemClock.uptimeMillis() - resultsStepTime > dollarsStepDelay+50) {
					dollarsShown++;
					score += 10;
					// updateResultsScore sets lastScore to the score, so lastScore is zeroed again
					// to make updateScoreDisplay rewrite the HUD digits too.
					updateResultsScore();
					lastScore = 0;
					updateScoreDisplay();
					updateDollarDigits();
					// For example, with dollarsDropped 20 every step from the ninth onward adds 25
					// ms to the wait.
					if (dollarsShown > dollarsDropped-12) dollarsStepDelay += 25;
					resultsStepTime =  SystemClock.uptimeMillis();
					// With more than 30 steps left, 47 ms is taken off the wait and only every
					// third step clicks. With dollarsStepDelay 0 a step then waits just over 3 ms.
					if (dollarsCollected-dollarsShown >30) {
						resultsStepTime -= 47;
						if (dollarsShown%3 == 0)
							((SpaceHustleActivity) context).playClickSound();
					}else{
						((SpaceHustleActivity) context).playClickSound();
					}
				}
				// Index 25 is TextDoubleBonus, which pulses once every dollar has been collected
				// and counted.
				Sprite bonusBanner = resultsGroup.get(25);
				// Full-match bonus, paid once through doubleBonusPaid: dollarsDropped*10 points, e.g. 40 for
				// 4.
				if (dollarRowsShown && dollarsDropped != 0 && (dollarsCollected == dollarsDropped && dollarsCollected == dollarsShown)) {
					// This inner check repeats the outer one. doubleBonusPaid is what keeps the
					// payment to once.
					if (dollarsCollected == dollarsDropped && !doubleBonusPaid) {
						doubleBonusPaid = true;
						if (!achieved[0]) {
							achieved[0] = true;
							achievementDirty = true;
							((SpaceHustleActivity) context).saveBooleanPref("a1");
						}
						((SpaceHustleActivity) context).playDoubleBonusSound();
						score += dollarsDropped*10;
						updateResultsScore();
						lastScore = 0;
						updateScoreDisplay();
					}
					// From alpha 0 the banner jumps to 1, then each frame loses 0.0058 alpha and
					// grows 0.013 wide and 0.0013 tall until scaleX reaches 4, none of it scaled
					// by dt.
					if (bonusBanner.alpha == 0) bonusBanner.alpha = 1;
					if (bonusBanner.scaleX < 4) {
						bonusBanner.alpha -= 0.0058;
						bonusBanner.scaleX += 0.013f;
						bonusBanner.scaleY += 0.0013f;
					}
				}

				// The third block starts after the count finishes and either the pulse passes 2.5
				// or, without the full-match bonus, 500 ms pass. With dollarsDropped 0 it starts at
				// once.
				if ((dollarRowsShown && !killRowsShown && dollarsCollected == dollarsShown && (bonusBanner.scaleX >= 2.5
					|| (dollarsCollected != dollarsDropped && SystemClock.uptimeMillis() - resultsStepTime > 500))) || (dollarsDropped == 0 && dollarRowsShown && !killRowsShown)) {
					// Rows 16 to 23 are the killed label, digits, slash and total. Latching again
					// delays that count-up by 1000 ms.
					for (int j = 16; j < 24; j++) {
						if (!(resultsGroup.get(j).alpha < 1.0f)) {
							killRowsShown = true;
							resultsStepTime = SystemClock.uptimeMillis() + 1000;
							break;
						}
						resultsGroup.get(j).alpha += ((double)1.25f*frameSeconds);
					}
				}
				
				// Same stepping as above for killsShown toward enemiesKilled. The slowdown begins once
				// killsShown exceeds enemiesSpawned-15.
				if (killRowsShown && killsShown < enemiesKilled && SystemClock.uptimeMillis() - resultsStepTime > killsStepDelay+50) {
					killsShown++;
					// Each step adds 10 points, rewrites both score displays and refreshes the
					// killed digits.
					scoreKillStep();
					if (killsShown > enemiesSpawned-15) killsStepDelay += 25;
					resultsStepTime =  SystemClock.uptimeMillis();
					if (enemiesKilled-killsShown >30) {
						resultsStepTime -= 47;
						if (killsShown%3 == 0)
							((SpaceHustleActivity) context).playClickSound();
					}
					else{
						((SpaceHustleActivity) context).playClickSound();
					}
				}
				
				// Index 26 is TextExtraLive, shown when the jackpot was paid.
				bonusBanner = resultsGroup.get(26);
				// The second pulse runs only within 3 s of the last step. The static extraLifeSoundPlayed limits
				// its sound to once.
				if (enemiesKilled == killsShown && killRowsShown && allKilledRewarded && SystemClock.uptimeMillis() - resultsStepTime < 3000) {
					if (!extraLifeSoundPlayed) {
						extraLifeSoundPlayed = true;
						((SpaceHustleActivity) context).playDoubleBonusSound();
					}
					if (bonusBanner.alpha == 0) bonusBanner.alpha = 1;
					if (bonusBanner.scaleX < 4) {
						bonusBanner.alpha -= 0.0058;
						bonusBanner.scaleX += 0.013f;
						bonusBanner.scaleY += 0.0013f;
					}
				}
				
				// Row 24, the continue text, fades in once the extra-life banner reaches 2.5 wide,
				// or when the kill count finished short of every spawned enemy.
				if (bonusBanner.scaleX >= 2.5 || (enemiesKilled == killsShown && killRowsShown && enemiesKilled != enemiesSpawned)) {
					if (resultsGroup.get(24).alpha < 1.0f) resultsGroup.get(24).alpha += ((double)1.25f*frameSeconds);
				}
				
				break;
			}

			case Scores:
			case TrollBox:
				spinTitleBackground(frameSeconds);
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				// Only the background and the two galaxies, menu indices 0 to 2, spin and draw in
				// this branch.
				for (int j = 0; j < 3; j++) {
					introGroup.get(j).draw(this);
				}
				break;
				
			case Info: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

				// The info backdrop draws before its alpha rises, so the fade shows one frame
				// late.
				infoGroup.draw(this);
				if (infoGroup.get(0).alpha < 1.0f) {
					Sprite infoSquare = infoGroup.get(0);
					infoSquare.alpha += ((double)3.125f * frameSeconds);
				}

				// Index 6 is the Info button, fading at the clicked rate of 0.625 per unit.
				Sprite infoButton = introGroup.get(6);
				infoButton.alpha -= (double)frameSeconds*0.625f;
				infoButton.draw(this);
				break;
			}

			default:
				break;
		}
		long clock = SystemClock.uptimeMillis();
		elapsedTime = clock;
		// Milliseconds since the last frame, or the current average right after a reset.
		frameMs = lastFrameTime > 0 ? clock - lastFrameTime : avgFrameMs;
		// avgFrameMs moves 1/30 of the way toward each sample. A 50 ms hitch from 16.5 raises it
		// by about 1.1 ms.
		avgFrameMs = (29 * avgFrameMs + frameMs) / 30;
		// frameSeconds moves 10% toward avgFrameMs and is then divided by 100, so it settles at
		// avgFrameMs/991, about 0.0167 for 16.5 ms frames.
		frameSeconds = ((avgFrameMs - frameSeconds) * 0.1f + frameSeconds) / 100;
		lastFrameTime = clock;
		// avgFrame halves toward frameSeconds each frame.
		avgFrame = (avgFrame+frameSeconds)/2;
	}

	
	private long lastTickTime;	
	public boolean goldCointCollected = false;
	/**
	 * Uniform location of u_MVPMatrix in the linked program.
	 */
	public int mvpMatrixLocation;

    /**
     * Runs on the render thread each time GLSurfaceView creates the surface. It rebuilds the
     * texture cache and links the sprite program, then sets gameState to GameLoad.
     */
    @Override
	public void onSurfaceCreated(GL10 unused, EGLConfig config) {	
		
    	// texture caches
    	textures = new TextureCache(context);
        // Texture setup needs the GL context, so it is done here and not in the constructor.
        textures.initTextures();

        // Set the background clear color to black.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

        // Use culling to remove back faces.
        GLES20.glEnable(GLES20.GL_CULL_FACE);

        // Disable depth testing - not needed in this case as everything is on the same Z position
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        // The remaining calls turn off dithering and depth testing, and every sprite draws on one
        // plane.
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        

        // disable dithering - suppress GL10.GL_DITHER
        GLES20.glDisable(GLES20.GL_DITHER);

        // disable lighting - we want real looking colors, not dependent on light source
        GLES20.glDisable(GL10.GL_LIGHTING);
  
        // Set the view matrix. This matrix can be said to represent the camera position.
        // NOTE: In OpenGL 1, a ModelView matrix is used, which is a combination of a model and
        // view matrix. In OpenGL 2, we can keep track of these matrices separately if we choose.
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 1.5f, 0f, 0f, -3.0f, 0f, 1.0f, 0f);

        // This first program handle is replaced by the linked program and deleted below.
        programHandle = GLES20.glCreateProgram();
		
		String vertexShader =
			        "uniform mat4 u_MVPMatrix;\t\t \n"		// A constant representing the combined model/view/projection matrix.
			      + "attribute vec4 a_Position;\t\t \n"		// Per-vertex position information we will pass in.
			      + "attribute vec2 a_TexCoordinate; \n"		// Per-vertex texture coordinate information we will pass in.
			      + "attribute float a_AlphaValue;   \n"		// Per-vertex alpha information we will pass in.
			      
			      + "varying vec2 v_TexCoordinate;   \n"		// This will be passed into the fragment shader.
			      + "varying float v_AlphaValue;     \n"		// This will be passed into the fragment shader.
			      
			      + "void main()                     \n"		// The entry point for our vertex shader.
			      + "{                               \n"
			      // Pass through the texture coordinate.
			      + "\tv_TexCoordinate = a_TexCoordinate;      \n"
			      // Pass through the alpha value
			      + "\tv_AlphaValue = a_AlphaValue; \t\t\t\n"
			      
			      // Multiply the vertex by the matrix to get the final point in normalized screen coordinates.
			      + "\tgl_Position = u_MVPMatrix * a_Position; \n"
			      
			      + "} \n";
 
			    String fragmentShader =
			        "precision lowp float;       \t\n"		// Set the default precision to lowp. We don't need as high of a precision in the fragment shader.				
			      + "uniform sampler2D u_Texture;   \n"		// The input texture.
			      + "varying vec2 v_TexCoordinate;  \n"		// Interpolated texture coordinate per fragment.
			      + "varying float v_AlphaValue;    \n"		// Interpolated alpha value per fragment.
			      
			      + "void main()                    \n"	// The entry point for our fragment shader.
			      + "{                              \n"
			      + "   gl_FragColor = texture2D(u_Texture, v_TexCoordinate); \n"
			      + "   gl_FragColor.a *= v_AlphaValue;\t\n"
			      + "}                              \n";

			    // Load in the vertex shader.
			    int vertexShaderHandle = EnemyPatterns.compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);		
			    
			    // Load in the fragment shader shader.
			    int fragmentShaderHandle = EnemyPatterns.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
			    		    
			    // Create a program object, bind the attributes and link it.
			    String[] attributes = new String[] {"a_Position", "a_TexCoordinate", "a_AlphaValue"};
			    // Binding a_Position, a_TexCoordinate and a_AlphaValue to locations 0, 1 and 2
			    // before the link fixes their indices.
			    int linkedProgram = 0;
			    int newProgram = GLES20.glCreateProgram();
			    if (newProgram != 0) {
			    	GLES20.glAttachShader(newProgram, vertexShaderHandle);
			    	GLES20.glAttachShader(newProgram, fragmentShaderHandle);
			    	for (int i = 0; i < attributes.length; i++) {
			    		GLES20.glBindAttribLocation(newProgram, i, attributes[i]);
			    	}
			    	GLES20.glLinkProgram(newProgram);
			    	int[] linkStatus = new int[1];
			    	GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, linkStatus, 0);
			    	// A failed link is logged and the program deleted, and linkedProgram stays 0.
			    	if (linkStatus[0] == 0) {
			    		Log.e("ShaderHelper", "Error compiling program: " + GLES20.glGetProgramInfoLog(newProgram));
			    		GLES20.glDeleteProgram(newProgram);
			    	} else {
			    		linkedProgram = newProgram;
			    	}
			    }
			    // Throwing here means nothing below runs without a working program.
			    if (linkedProgram == 0) {
			    	throw new RuntimeException("Error creating program.");
			    }
			    // The linked program replaces the handle made at the start of this method.
			    GLES20.glDeleteProgram(programHandle);
			    programHandle = linkedProgram;
			    
			    // Set program handles.
			    GLES20.glUseProgram(linkedProgram);
			    mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix");
			    GLES20.glGetUniformLocation(programHandle, "u_MVMatrix");
			    positionHandle = GLES20.glGetAttribLocation(programHandle, "a_Position");
			    textureCoordinateHandle = GLES20.glGetAttribLocation(programHandle, "a_TexCoordinate");
			    alphaLocation = GLES20.glGetAttribLocation(programHandle, "a_AlphaValue");
			    
			    // Enable a handle to the triangle vertices and texture coordinates
			    GLES20.glEnableVertexAttribArray(textureCoordinateHandle);
			    // Only the position and texture-coordinate arrays are enabled here.
			    GLES20.glEnableVertexAttribArray(positionHandle);
        
        	// The loading-screen sprite
        	if(loadingGroup == null) {        	
	        	// loadingGroup is static and the load nulls it, so a later surface creation builds
	        	// it again.
	        	loadingGroup = new SpriteGroup();	
				MovingSprite loadingSprite = new MovingSprite(this, SpriteId.Loading, 0f,0f,6f,3f,0,0);
	        	loadingGroup.sprites.add(loadingSprite);			
	        }
	        
	        gameState = GameState.GameLoad;
    }
	
	/**
	 * Prepares the results screen for finishLevel. Index layout: 0 banner, 1 score label, 2 to 7
	 * score digits, 8 collected label, 9 to 11 digits, 12 slash, 13 to 15 total, 16 killed label,
	 * 17 to 19 digits, 20 slash, 21 to 23 total, 24 continue text, 25 double-bonus banner, 26
	 * extra-life banner.
	 */
	public void initLevelCompleted() {
		// resultsGroup is static, so it is built only on the first call. Later calls just hide the
		// sprites and reset the per-level flags.
		if(resultsGroup==null) {
			
			resultsGroup = new SpriteGroup();
			
			// Index 0 is skipped by both reset loops, so the LevelCompleted banner always shows at
			// full alpha.
			MovingSprite backgroundImg = new MovingSprite(this, SpriteId.LevelCompleted, 0,1f, 4.94f,.3f);
			resultsGroup.sprites.add(backgroundImg);			
			
	        MovingSprite textScore = new MovingSprite(this, SpriteId.TextScore, -0.8f, .3f, 2.34f,.221f);
	        resultsGroup.sprites.add(textScore);
	        
	        Sprite digit;
	        
	        //  score digits
	        digit = new MovingSprite(this, SpriteId.number, .5f, .3f, .15f, .221f);
	        // Each digit starts on frame 0. The update methods write a frame per place value.
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .62f, .3f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .74f, .3f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .86f, .3f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .98f, .3f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, 1.1f, .3f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
			
			MovingSprite textCollected = new MovingSprite(this, SpriteId.TextCollected, -.6f, 0f, 2.34f,.221f);
	        resultsGroup.sprites.add(textCollected);	        
	        
	        //  collected digits
	        digit = new MovingSprite(this, SpriteId.number, .7f, 0f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .82f, 0f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .94f, 0f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        
	        MovingSprite textSlash = new MovingSprite(this, SpriteId.TextSlash, 1.12f, 0f, .15f,.221f);
	        resultsGroup.sprites.add(textSlash);
	        
	        //  total collectable digits
	        digit = new MovingSprite(this, SpriteId.number, 1.3f, 0f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, 1.42f, 0f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, 1.54f, 0f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);

	        MovingSprite textKilled = new MovingSprite(this, SpriteId.TextKilled, -.6f, -.3f, 2.34f,.221f);
	        resultsGroup.sprites.add(textKilled);	        
	        
	        //  killed digits
	        digit = new MovingSprite(this, SpriteId.number, .7f, -.3f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .82f, -.3f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .94f, -.3f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        
	        MovingSprite textSlash2 = new MovingSprite(this, SpriteId.TextSlash, 1.12f, -.3f, .15f,.221f);
	        resultsGroup.sprites.add(textSlash2);
	        
	        //  total enemies digits
	        digit = new MovingSprite(this, SpriteId.number, 1.3f, -.3f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, 1.42f, -.3f, .15f, .221f);
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, 1.54f, -.3f, .15f, .221f);
	        digit.type = SpriteId.number;
	        digit.frame = 0;
	        resultsGroup.sprites.add(digit);

	        MovingSprite textTap = new MovingSprite(this, SpriteId.TextContinue, 0f, -1.2f, 4.68f,.221f);
	        resultsGroup.sprites.add(textTap);
	        
	        Sprite textDoubleBonus = new MovingSprite(this, SpriteId.TextDoubleBonus, 0f, -.8f, 3.51f, .332f);
	        textDoubleBonus.alphaRising = true;
	        resultsGroup.sprites.add(textDoubleBonus);
	        
	        Sprite textExtraLive = new MovingSprite(this, SpriteId.TextExtraLive, 0f, -.8f, 3.51f, .332f);
	        textExtraLive.alphaRising = true;
	        resultsGroup.sprites.add(textExtraLive);
	        
	        //  reset alpha and buffer all
	        int count = resultsGroup.size();
        	// Rows from 1 up start at alpha 0. Each is drawn once while disabled, then enabled, as
        	// the other builders do.
        	for(int i=1; i<count; i++) {
        		 resultsGroup.get(i).alpha = 0f;
        		 resultsGroup.get(i).enabled = false;
        		 resultsGroup.get(i).draw(this);
        		 resultsGroup.get(i).enabled = true;
        	}        	
        	
		} else {
			 //  reset alpha 
			int count = resultsGroup.size();
        	// Later calls only hide rows 1 to 26, clear four results flags and restart
        	// resultsStepTime. stopGame clears the counters.
        	for(int i=1; i<count; i++) {
        		 resultsGroup.get(i).alpha = 0f;        		 
        	} 
        	scoreRowsShown = false;
    		dollarRowsShown = false;
    		killRowsShown = false;
    		allKilledRewarded = false;
    		resultsStepTime = SystemClock.uptimeMillis();
		}
	}
	
	/**
	 * Index 0 is the star field, 1 the level names, and 2 to 22 one marker per level in three
	 * columns of seven. Marker i shows level i - 1, a padlock until that level is unlocked.
	 */
	public void initLevelSelect() {	
		
		// levelSelectGroup is static, so the group is built once and survives surface recreation. Later
		// calls only update the lock and done states.
		if(levelSelectGroup==null) {
			
			levelSelectGroup = new SpriteGroup();
			
			Sprite levels = new MovingSprite(this, SpriteId.BgLevelsStars, 0f, 0f, 7f, 7f,0,0);
			levels.alpha = 0;
			levels.enabled = false;
			levels.draw(this);
			levels.enabled = true;
	        levelSelectGroup.sprites.add(levels);	        
	        
	        levels = new MovingSprite(this, SpriteId.BgLevelsNames, 0f, 0f, 6f, 3f,0,0);
			levels.alpha = 0;
			levels.enabled = false;
			levels.draw(this);
			levels.enabled = true;
	        levelSelectGroup.sprites.add(levels);	        
	        
	        MovingSprite padlock;	        
	        
		    // This first padlock, at index 2, is level 1's marker.
		    padlock = new MovingSprite(this, SpriteId.PadLock, -.93f, 1.27f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.21f, .84f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.29f, .43f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.375f, .01f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.00f, -.41f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.23f, -.84f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.15f, -1.26f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .49f, 1.27f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .395f, .84f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .77f, .43f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .26f, .01f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .09f, -.41f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .45f, -.84f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .32f, -1.26f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        
	        

	        padlock = new MovingSprite(this, SpriteId.PadLock, 2.00f, 1.27f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 1.78f, .84f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 2.00f, .43f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 1.88f, .01f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 1.97f, -.41f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 1.43f, -.84f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 2.15f, -1.26f, .25f, .25f,0,0);
	        levelSelectGroup.sprites.add(padlock);
	        
	        
	        
	        //  Get unlocked levels
	        ScoreStore db = new ScoreStore(context);
	        
	        try {
	        	// The setting is a comma-wrapped list such as ,1,3,. parseLevelIds turns it into
	        	// level numbers.
	        	String unlocked = db.getSetting("LevelsUnlocked", ",1,").toString();
	        	unlockedLevels = parseLevelIds(unlocked);
	        } finally {
	        	db.close();
	        }
	        
	        // a random start phase for each level marker
	        int count = levelSelectGroup.size();
	        // Each phase is in the range 0 to just under 360.
	        for(int i=2; i<count; i++) {
	        	Sprite marker = levelSelectGroup.get(i);
	        	marker.phase = (float) Math.random() * 360f;    
	        	
	        	// On the first build, unlocked levels only lose their padlock. Done markers come
	        	// from the other branch on later calls.
	        	int idx = i-1;
	    		if(unlockedLevels.indexOf(idx)!=-1) 
	    			marker.type = SpriteId.None; //  if level is unlocked
		    }        	
	        
		} else {
			int count = levelSelectGroup.size();
	        for(int i=2; i<count; i++) {
	        	Sprite marker = levelSelectGroup.get(i);
	        	// Every marker is first reset to None or PadLock, then updateTexture picks up the
	        	// new type.
	        	marker.type = unlockedLevels.indexOf(i-1)!=-1 ? SpriteId.None : SpriteId.PadLock;
	        	marker.updateTexture(this);
	        	
	        	//  levels done
	        	int idx = i-1;
	        	// A level found in completedLevels is shown as Done, overriding the None or PadLock
	        	// type set just above.
	        	if(completedLevels.indexOf(idx)!=-1) {			        		
	        		marker.type = SpriteId.Done;
					marker.updateTexture(this);  
					// Done markers get a random phase from 0 to 180, the range of their pulse.
					marker.phase = GameUtils.randomRange(0,60*3);
				}	    		    		 
	        }
		}	        
	}
	
	/**
	 * Reads gamesPlayed, then either refreshes the text textures and rows 5 to 7 of an existing
	 * scoreLayer or, on the first call, builds its two backgrounds.
	 */
	public void initScoreScreen() {
		
		//  played games count
		ScoreStore db = new ScoreStore(context);
		
		String played;
        
        try {  
        	played = db.getSetting("gamesPlayed", 0).toString();        	
        } finally {
        	db.close();
        }
        
        if(scoreLayer!=null) {
			
			String gamesListStr = "Played games: "+played;	
			// Text textures are keyed by name, so this redraws playedGames with the current count.
			textures.createTextTexture("playedGames", gamesListStr, Color.argb(255, 255, 170, 0));
			
			//  played games worldwide, digits grouped by three
			String worldGames;
			// Inserts a space before every third digit from the right. For example, 1234567
			// becomes 1 234 567. The number here is 0, so it stays 0.
			StringBuilder worldGamesDigits = new StringBuilder(Integer.toString(0));
			for (int j=(worldGamesDigits.length()-3); j>0; j-=3)
				worldGamesDigits.insert(j, ' '); 
			worldGames = "Played games worldwide: "+worldGamesDigits.toString();	
			textures.createTextTexture("playedGamesWorld", worldGames, Color.argb(255, 255, 255, 0));
			
			Sprite playedGames = scoreLayer.get(5);
			Sprite linkToFacebook = scoreLayer.get(6);
			Sprite linkToScore = scoreLayer.get(7);
			playedGames.alpha = 0; playedGames.enabled = false; playedGames.scaleX = .5f;
			playedGames.updateTexture(this);
	        linkToFacebook.alpha = 0; linkToFacebook.enabled = false; linkToFacebook.scaleX = .5f;
			linkToFacebook.updateTexture(this);
			linkToScore.alpha = 0; linkToScore.enabled = false; linkToScore.scaleX = 40f;
					
		} else {
			scoreLayer = new SpriteGroup();
        
	        Sprite backgroundImg = new MovingSprite(this, SpriteId.BgScore, 0f, 0f, 8f, 8f,0,0);
	        backgroundImg.alpha = 0;
	        scoreLayer.sprites.add(0,backgroundImg);
	        
	        backgroundImg = new MovingSprite(this, SpriteId.BgScore, 0f, 8f, 8f, 8f,0,0);
	        backgroundImg.alpha = 0;
	        scoreLayer.sprites.add(1,backgroundImg);
		}  
        
	}

    public float[] matrix = new float[16];
    
    // Vertex and texture coordinate buffers
    public final FloatBuffer fullScreenVertices;
    public final FloatBuffer fullScreenTexCoords;
    public final FloatBuffer[] digitTexCoords;
    public final FloatBuffer[] weaponLevelTexCoords;
    public final FloatBuffer gameOverTexCoords1;
    public final FloatBuffer gameOverTexCoords2;
    public final FloatBuffer playerTexCoords;
    public final FloatBuffer weaponIconTexCoords1;
    public final FloatBuffer weaponIconTexCoords2;
    public final FloatBuffer weaponIconTexCoords3;
    public final FloatBuffer weaponIconTexCoords4;
    public final FloatBuffer weaponIconTexCoords5;
    public final FloatBuffer bonusPointsTexCoords;
    public final FloatBuffer bulletTexCoords1;
    public final FloatBuffer bulletTexCoords2;
    public final FloatBuffer bulletTexCoords3;
    public final FloatBuffer bulletTexCoords4;
    public final FloatBuffer bulletTexCoords5;
    public final FloatBuffer enemyBulletTexCoords;
    public final FloatBuffer gunP2TexCoords;
    public final FloatBuffer gunLabelTexCoords1;
    public final FloatBuffer gunLabelTexCoords2;
    public final FloatBuffer gunLabelTexCoords3;
    public final FloatBuffer gunLabelTexCoords5;
    public final FloatBuffer gunLabelTexCoords4;
    public final FloatBuffer num0bTexCoords;
    public final FloatBuffer scoreLabelP1TexCoords;
    public final FloatBuffer scoreLabelP2TexCoords;
    public final FloatBuffer livesP2TexCoords;
    public final FloatBuffer awardTexCoords1;
    public final FloatBuffer awardTexCoords2;
    public final FloatBuffer awardTexCoords3;
    public final FloatBuffer awardTexCoords4;
    public final FloatBuffer awardTexCoords5;
    public final FloatBuffer optMusicOnTexCoords;
    public final FloatBuffer optSoundsOnTexCoords;
    public final FloatBuffer optVibrationsOnTexCoords;
    public final FloatBuffer bgTitleTexCoords;
    public final FloatBuffer titleLogoTexCoords;
    public final FloatBuffer titleGalaxyTexCoords;
    public final FloatBuffer titleGalaxy2TexCoords;
    public final FloatBuffer titleStartTexCoords;
    public final FloatBuffer titleOptionsTexCoords;
    public final FloatBuffer titleInfoTexCoords;
    public final FloatBuffer titleScoresTexCoords;
    public final FloatBuffer titleAchievementsTexCoords;
    public final FloatBuffer titleNewsTexCoords;
    public final FloatBuffer titleTrollBoxTexCoords;
    public final FloatBuffer padLockTexCoords;
    public final FloatBuffer doneTexCoords;
    public final FloatBuffer gamePauseTexCoords;
    public final FloatBuffer recalibrationTexCoords;
    public final FloatBuffer titleCommancheTexCoords;
    public final FloatBuffer titleCommancheeTexCoords;
    public final FloatBuffer titlePresentsTexCoords;
    public final FloatBuffer titlePresentseTexCoords;
    public final FloatBuffer titleAGameTexCoords;
    public final FloatBuffer titleCalledTexCoords;
    public final FloatBuffer titleZybexRTexCoords;
    public final FloatBuffer titleCodedByTexCoords;
    public final FloatBuffer titleCodedByByTexCoords;
    public final FloatBuffer titleMusicByTexCoords;
    public final FloatBuffer titleKeynoiseTexCoords;
    public final FloatBuffer titleTheOriginalTexCoords;
    public final FloatBuffer titleGameBymTexCoords;
    public final FloatBuffer titleMusicByiTexCoords;
    public final FloatBuffer titleAdamTexCoords;
    public final FloatBuffer titlePlayItTexCoords;
    public final FloatBuffer titleAndTexCoords;
    public final FloatBuffer titleEnjoyItTexCoords;
    public final FloatBuffer[] meteorFrameTexCoords;
    public final FloatBuffer[] explosionFrameTexCoords;
    public final FloatBuffer[] enemyFrameTexCoords;
    
    /**
     * Fills every shared buffer. Each quad is two triangles, six vertices, in the order top-left,
     * bottom-left, top-right and then bottom-left, bottom-right, top-right. Every
     * texture-coordinate buffer therefore holds 12 floats in 48 bytes.
     */
    public SpaceRenderer(Context context) {
        this.context = context;
        // Full screen quad
        ByteBuffer bb = ByteBuffer.allocateDirect(72);
        // 72 bytes is 18 floats: six vertices of x, y and z.
        fullScreenVertices = BufferConverter.toFloatBuffer(bb);
        // put leaves the position at the end, so the chained position(0) rewinds it.
        fullScreenVertices.put(new float[]{
            -1,1,0,-1,-1,0,1,1,0,
            -1,-1,0,1,-1,0,1,1,0
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        fullScreenTexCoords = BufferConverter.toFloatBuffer(bb);
        // v 0 pairs with y 1, so the image is drawn upright.
        fullScreenTexCoords.put(new float[]{
            0,0,0,1,1,0,
            0,1,1,1,1,0
        }).position(0);

        // Ten atlas regions
        digitTexCoords = new FloatBuffer[10];
        // Digit cells are 1/16 wide and 1/32 tall. Digits 0 and 2 to 7 sit on the row at v 0.6875,
        // and digits 1, 8 and 9 on the row at v 0.71875.
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[0] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[0].put(new float[]{
            0.5625f, 0.6875f, 0.5625f, 0.71875f, 0.625f, 0.6875f,
            0.5625f, 0.71875f, 0.625f, 0.71875f, 0.625f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[1] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[1].put(new float[]{
            0.5f, 0.71875f, 0.5f, 0.75f, 0.5625f, 0.71875f,
            0.5f, 0.75f, 0.5625f, 0.75f, 0.5625f, 0.71875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[2] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[2].put(new float[]{
            0.625f, 0.6875f, 0.625f, 0.71875f, 0.6875f, 0.6875f,
            0.625f, 0.71875f, 0.6875f, 0.71875f, 0.6875f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[3] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[3].put(new float[]{
            0.6875f, 0.6875f, 0.6875f, 0.71875f, 0.75f, 0.6875f,
            0.6875f, 0.71875f, 0.75f, 0.71875f, 0.75f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[4] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[4].put(new float[]{
            0.75f, 0.6875f, 0.75f, 0.71875f, 0.8125f, 0.6875f,
            0.75f, 0.71875f, 0.8125f, 0.71875f, 0.8125f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[5] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[5].put(new float[]{
            0.8125f, 0.6875f, 0.8125f, 0.71875f, 0.875f, 0.6875f,
            0.8125f, 0.71875f, 0.875f, 0.71875f, 0.875f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[6] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[6].put(new float[]{
            0.875f, 0.6875f, 0.875f, 0.71875f, 0.9375f, 0.6875f,
            0.875f, 0.71875f, 0.9375f, 0.71875f, 0.9375f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[7] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[7].put(new float[]{
            0.9375f, 0.6875f, 0.9375f, 0.71875f, 1f, 0.6875f,
            0.9375f, 0.71875f, 1f, 0.71875f, 1f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[8] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[8].put(new float[]{
            0.8125f, 0.71875f, 0.8125f, 0.75f, 0.875f, 0.71875f,
            0.8125f, 0.75f, 0.875f, 0.75f, 0.875f, 0.71875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[9] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[9].put(new float[]{
            0.875f, 0.71875f, 0.875f, 0.75f, 0.9375f, 0.71875f,
            0.875f, 0.75f, 0.9375f, 0.75f, 0.9375f, 0.71875f
        }).position(0);

        // Eight tiles along one atlas row
        weaponLevelTexCoords = new FloatBuffer[8];
        float uStart, uEnd;
        // Cell i spans u i/8 to (i+1)/8 on the row from v 0.5 to 0.5625. For i 3 that is 0.375 to
        // 0.5.
        for (int i = 0; i < 8; ++i) {
            uStart = i * 0.125f;
            uEnd = uStart + 0.125f;
            float[] coords = {
                uStart, 0.5f, uStart, 0.5625f, uEnd, 0.5f,
                uStart, 0.5625f, uEnd, 0.5625f, uEnd, 0.5f
            };
            bb = ByteBuffer.allocateDirect(48);
            weaponLevelTexCoords[i] = BufferConverter.toFloatBuffer(bb);
            weaponLevelTexCoords[i].put(coords).position(0);
        }

        // Whole width, top half of the texture (v 0 to 0.5). gameOverTexCoords2 below takes the
        // bottom half.
        float[] verts = {
            0,0, 0,0.5f, 1,0,
            0,0.5f, 1,0.5f, 1,0
        };
        bb = ByteBuffer.allocateDirect(48);
        gameOverTexCoords1 = BufferConverter.toFloatBuffer(bb);
        gameOverTexCoords1.put(verts).position(0);
        bb = ByteBuffer.allocateDirect(48);
        gameOverTexCoords2 = BufferConverter.toFloatBuffer(bb);
        gameOverTexCoords2.put(new float[]{
            0,0.5f, 0,1, 1,0.5f,
            0,1, 1,1, 1,0.5f
        }).position(0);

        // These seven take the row directly under weaponLevelTexCoords (v 0.5625 to 0.625), in the same
        // 1/8-wide columns. Column 0.75 to 0.875 is skipped, and bonusPointsTexCoords takes the last one.
        bb = ByteBuffer.allocateDirect(48);
        playerTexCoords = BufferConverter.toFloatBuffer(bb);
        playerTexCoords.put(new float[]{
            0,0.5625f, 0,0.625f, 0.125f,0.5625f,
            0,0.625f, 0.125f,0.625f, 0.125f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        weaponIconTexCoords1 = BufferConverter.toFloatBuffer(bb);
        weaponIconTexCoords1.put(new float[]{
            0.125f,0.5625f, 0.125f,0.625f, 0.25f,0.5625f,
            0.125f,0.625f, 0.25f,0.625f, 0.25f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        weaponIconTexCoords2 = BufferConverter.toFloatBuffer(bb);
        weaponIconTexCoords2.put(new float[]{
            0.25f,0.5625f, 0.25f,0.625f, 0.375f,0.5625f,
            0.25f,0.625f, 0.375f,0.625f, 0.375f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        weaponIconTexCoords3 = BufferConverter.toFloatBuffer(bb);
        weaponIconTexCoords3.put(new float[]{
            0.375f,0.5625f, 0.375f,0.625f, 0.5f,0.5625f,
            0.375f,0.625f, 0.5f,0.625f, 0.5f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        weaponIconTexCoords4 = BufferConverter.toFloatBuffer(bb);
        weaponIconTexCoords4.put(new float[]{
            0.5f,0.5625f, 0.5f,0.625f, 0.625f,0.5625f,
            0.5f,0.625f, 0.625f,0.625f, 0.625f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        weaponIconTexCoords5 = BufferConverter.toFloatBuffer(bb);
        weaponIconTexCoords5.put(new float[]{
            0.625f,0.5625f, 0.625f,0.625f, 0.75f,0.5625f,
            0.625f,0.625f, 0.75f,0.625f, 0.75f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        bonusPointsTexCoords = BufferConverter.toFloatBuffer(bb);
        bonusPointsTexCoords.put(new float[]{
            0.875f,0.5625f, 0.875f,0.625f, 1f,0.5625f,
            0.875f,0.625f, 1f,0.625f, 1f,0.5625f
        }).position(0);

        // Bullet cells are 1/16 wide and 1/32 tall at u 0.75 to 1. Bullets 1 to 4 are on the row
        // at v 0.5, and bullet 5 and the enemy bullet on the row at v 0.53125.
        bb = ByteBuffer.allocateDirect(48);
        bulletTexCoords1 = BufferConverter.toFloatBuffer(bb);
        bulletTexCoords1.put(new float[]{
            0.75f,0.5f, 0.75f,0.53125f, 0.8125f,0.5f,
            0.75f,0.53125f, 0.8125f,0.53125f, 0.8125f,0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        bulletTexCoords2 = BufferConverter.toFloatBuffer(bb);
        bulletTexCoords2.put(new float[]{
            0.8125f,0.5f, 0.8125f,0.53125f, 0.875f,0.5f,
            0.8125f,0.53125f, 0.875f,0.53125f, 0.875f,0.5f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        bulletTexCoords3 = BufferConverter.toFloatBuffer(bb);
        bulletTexCoords3.put(new float[]{
            0.875f,0.5f, 0.875f,0.53125f, 0.9375f,0.5f,
            0.875f,0.53125f, 0.9375f,0.53125f, 0.9375f,0.5f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        bulletTexCoords4 = BufferConverter.toFloatBuffer(bb);
        bulletTexCoords4.put(new float[]{
            0.9375f,0.5f, 0.9375f,0.53125f, 1f,0.5f,
            0.9375f,0.53125f, 1f,0.53125f, 1f,0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        bulletTexCoords5 = BufferConverter.toFloatBuffer(bb);
        bulletTexCoords5.put(new float[]{
            0.75f,0.53125f, 0.75f,0.5625f, 0.8125f,0.53125f,
            0.75f,0.5625f, 0.8125f,0.5625f, 0.8125f,0.53125f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        enemyBulletTexCoords = BufferConverter.toFloatBuffer(bb);
        enemyBulletTexCoords.put(new float[]{
            0.8125f,0.53125f, 0.8125f,0.5625f, 0.875f,0.53125f,
            0.8125f,0.5625f, 0.875f,0.5625f, 0.875f,0.53125f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        // Gun labels are half-width strips 1/32 tall. The left column holds gunP2 and labels 1 to
        // 3 from v 0.625 down, and the right column label 5 and then label 4.
        gunP2TexCoords = BufferConverter.toFloatBuffer(bb);
        gunP2TexCoords.put(new float[]{
            0,0.625f, 0,0.65625f, 0.5f,0.625f,
            0,0.65625f, 0.5f,0.65625f, 0.5f,0.625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        gunLabelTexCoords1 = BufferConverter.toFloatBuffer(bb);
        gunLabelTexCoords1.put(new float[]{
            0,0.65625f, 0,0.6875f, 0.5f,0.65625f,
            0,0.6875f, 0.5f,0.6875f, 0.5f,0.65625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        gunLabelTexCoords2 = BufferConverter.toFloatBuffer(bb);
        gunLabelTexCoords2.put(new float[]{
            0,0.6875f, 0,0.71875f, 0.5f,0.6875f,
            0,0.71875f, 0.5f,0.71875f, 0.5f,0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        gunLabelTexCoords3 = BufferConverter.toFloatBuffer(bb);
        gunLabelTexCoords3.put(new float[]{
            0,0.71875f, 0,0.75f, 0.5f,0.71875f,
            0,0.75f, 0.5f,0.75f, 0.5f,0.71875f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        gunLabelTexCoords5 = BufferConverter.toFloatBuffer(bb);
        gunLabelTexCoords5.put(new float[]{
            0.5f,0.625f, 0.5f,0.65625f, 1f,0.625f,
            0.5f,0.65625f, 1f,0.65625f, 1f,0.625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        gunLabelTexCoords4 = BufferConverter.toFloatBuffer(bb);
        gunLabelTexCoords4.put(new float[]{
            0.5f,0.65625f, 0.5f,0.6875f, 1f,0.65625f,
            0.5f,0.6875f, 1f,0.6875f, 1f,0.65625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        // num0b, the two score labels and livesP2 fill the rest of the digit rows. The labels are
        // 1/8 wide, on the row at v 0.71875.
        num0bTexCoords = BufferConverter.toFloatBuffer(bb);
        num0bTexCoords.put(new float[]{
            0.5f,0.6875f, 0.5f,0.71875f, 0.5625f,0.6875f,
            0.5f,0.71875f, 0.5625f,0.71875f, 0.5625f,0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        scoreLabelP1TexCoords = BufferConverter.toFloatBuffer(bb);
        scoreLabelP1TexCoords.put(new float[]{
            0.5f,0.71875f, 0.5f,0.75f, 0.625f,0.71875f,
            0.5f,0.75f, 0.625f,0.75f, 0.625f,0.71875f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        scoreLabelP2TexCoords = BufferConverter.toFloatBuffer(bb);
        scoreLabelP2TexCoords.put(new float[]{
            0.625f,0.71875f, 0.625f,0.75f, 0.75f,0.71875f,
            0.625f,0.75f, 0.75f,0.75f, 0.75f,0.71875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        livesP2TexCoords = BufferConverter.toFloatBuffer(bb);
        livesP2TexCoords.put(new float[]{
            0.75f,0.71875f, 0.75f,0.75f, 0.8125f,0.71875f,
            0.75f,0.75f, 0.8125f,0.75f, 0.8125f,0.71875f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        // Five full-width award strips, each 1/8 tall, from v 0 down to 0.625.
        awardTexCoords1 = BufferConverter.toFloatBuffer(bb);
        awardTexCoords1.put(new float[]{
            0,0, 0,0.125f, 1f,0,
            0,0.125f, 1f,0.125f, 1f,0
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        awardTexCoords2 = BufferConverter.toFloatBuffer(bb);
        awardTexCoords2.put(new float[]{
            0,0.125f, 0,0.25f, 1f,0.125f,
            0,0.25f, 1f,0.25f, 1f,0.125f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        awardTexCoords3 = BufferConverter.toFloatBuffer(bb);
        awardTexCoords3.put(new float[]{
            0,0.25f, 0,0.375f, 1f,0.25f,
            0,0.375f, 1f,0.375f, 1f,0.25f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        awardTexCoords4 = BufferConverter.toFloatBuffer(bb);
        awardTexCoords4.put(new float[]{
            0,0.375f, 0,0.5f, 1f,0.375f,
            0,0.5f, 1f,0.5f, 1f,0.375f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        awardTexCoords5 = BufferConverter.toFloatBuffer(bb);
        awardTexCoords5.put(new float[]{
            0,0.5f, 0,0.625f, 1f,0.5f,
            0,0.625f, 1f,0.625f, 1f,0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        // Three quarter-height strips for the options toggles, from v 0 to 0.75.
        optMusicOnTexCoords = BufferConverter.toFloatBuffer(bb);
        optMusicOnTexCoords.put(new float[]{
            0,0, 0,0.25f, 1f,0,
            0,0.25f, 1f,0.25f, 1f,0
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        optSoundsOnTexCoords = BufferConverter.toFloatBuffer(bb);
        optSoundsOnTexCoords.put(new float[]{
            0,0.25f, 0,0.5f, 1f,0.25f,
            0,0.5f, 1f,0.5f, 1f,0.25f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        optVibrationsOnTexCoords = BufferConverter.toFloatBuffer(bb);
        optVibrationsOnTexCoords.put(new float[]{
            0,0.5f, 0,0.75f, 1f,0.5f,
            0,0.75f, 1f,0.75f, 1f,0.5f
        }).position(0);

        // Top-left quarter of the texture. The next three buffers split the top-right quarter:
        // titleLogoTexCoords takes its upper half, and titleGalaxyTexCoords and titleGalaxy2TexCoords take its lower
        // half side by side.
        bb = ByteBuffer.allocateDirect(48);
        bgTitleTexCoords = BufferConverter.toFloatBuffer(bb);
        bgTitleTexCoords.put(new float[]{
            0,0, 0,0.5f, 0.5f,0,
            0,0.5f, 0.5f,0.5f, 0.5f,0
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleLogoTexCoords = BufferConverter.toFloatBuffer(bb);
        titleLogoTexCoords.put(new float[]{
            0.5f,0, 0.5f,0.25f, 1f,0,
            0.5f,0.25f, 1f,0.25f, 1f,0
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titleGalaxyTexCoords = BufferConverter.toFloatBuffer(bb);
        titleGalaxyTexCoords.put(new float[]{
            0.5f,0.25f, 0.5f,0.5f, 0.75f,0.25f,
            0.5f,0.5f, 0.75f,0.5f, 0.75f,0.25f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titleGalaxy2TexCoords = BufferConverter.toFloatBuffer(bb);
        titleGalaxy2TexCoords.put(new float[]{
            0.75f,0.25f, 0.75f,0.5f, 1f,0.25f,
            0.75f,0.5f, 1f,0.5f, 1f,0.25f
        }).position(0);

        // Six strips in the column u 0.75 to 0.875, each 1/64 (0.015625) tall, stacked from v =
        // 0.5 to 0.59375.
        bb = ByteBuffer.allocateDirect(48);
        titleStartTexCoords = BufferConverter.toFloatBuffer(bb);
        titleStartTexCoords.put(new float[]{
            0.75f,0.5f, 0.75f,0.515625f, 0.875f,0.5f,
            0.75f,0.515625f, 0.875f,0.515625f, 0.875f,0.5f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleOptionsTexCoords = BufferConverter.toFloatBuffer(bb);
        titleOptionsTexCoords.put(new float[]{
            0.75f,0.515625f, 0.75f,0.53125f, 0.875f,0.515625f,
            0.75f,0.53125f, 0.875f,0.53125f, 0.875f,0.515625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleInfoTexCoords = BufferConverter.toFloatBuffer(bb);
        titleInfoTexCoords.put(new float[]{
            0.75f,0.53125f, 0.75f,0.546875f, 0.875f,0.53125f,
            0.75f,0.546875f, 0.875f,0.546875f, 0.875f,0.53125f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleScoresTexCoords = BufferConverter.toFloatBuffer(bb);
        titleScoresTexCoords.put(new float[]{
            0.75f,0.546875f, 0.75f,0.5625f, 0.875f,0.546875f,
            0.75f,0.5625f, 0.875f,0.5625f, 0.875f,0.546875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleAchievementsTexCoords = BufferConverter.toFloatBuffer(bb);
        titleAchievementsTexCoords.put(new float[]{
            0.75f,0.5625f, 0.75f,0.578125f, 0.875f,0.5625f,
            0.75f,0.578125f, 0.875f,0.578125f, 0.875f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleNewsTexCoords = BufferConverter.toFloatBuffer(bb);
        titleNewsTexCoords.put(new float[]{
            0.75f,0.578125f, 0.75f,0.59375f, 0.875f,0.578125f,
            0.75f,0.59375f, 0.875f,0.59375f, 0.875f,0.578125f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        // The 1/16 by 1/16 cell in the bottom-right corner.
        titleTrollBoxTexCoords = BufferConverter.toFloatBuffer(bb);
        titleTrollBoxTexCoords.put(new float[]{
            0.9375f,0.9375f, 0.9375f,1f, 1f,0.9375f,
            0.9375f,1f, 1f,1f, 1f,0.9375f
        }).position(0);
        // Holds the same coordinates as gamePauseTexCoords (top half). doneTexCoords covers the bottom
        // half.
        bb = ByteBuffer.allocateDirect(48);
        padLockTexCoords = BufferConverter.toFloatBuffer(bb);
        padLockTexCoords.put(new float[]{
            0,0, 0,0.5f, 1f,0,
            0,0.5f, 1f,0.5f, 1f,0
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        doneTexCoords = BufferConverter.toFloatBuffer(bb);
        doneTexCoords.put(new float[]{
            0,0.5f, 0,1f, 1f,0.5f,
            0,1f, 1f,1f, 1f,0.5f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        gamePauseTexCoords = BufferConverter.toFloatBuffer(bb);
        gamePauseTexCoords.put(new float[]{
            0,0, 0,0.5f, 1f,0,
            0,0.5f, 1f,0.5f, 1f,0
        }).position(0);

        // v 0.5 to 0.75, the quarter just under gamePauseTexCoords' top half.
        bb = ByteBuffer.allocateDirect(48);
        recalibrationTexCoords = BufferConverter.toFloatBuffer(bb);
        recalibrationTexCoords.put(new float[]{
            0, 0.5f, 0, 0.75f, 1, 0.5f,
            0, 0.75f, 1, 0.75f, 1, 0.5f
        }).position(0);
        // From here on, the cells are 1/4 wide and 1/16 tall, filled top to bottom one column at a
        // time. Column u 0 to 0.25 runs from titleCommancheTexCoords down to titleCodedByTexCoords, eight cells
        // covering v 0.5 to 1.
        bb = ByteBuffer.allocateDirect(48);
        titleCommancheTexCoords = BufferConverter.toFloatBuffer(bb);
        titleCommancheTexCoords.put(new float[]{
            0, 0.5f, 0, 0.5625f, 0.25f, 0.5f,
            0, 0.5625f, 0.25f, 0.5625f, 0.25f, 0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titleCommancheeTexCoords = BufferConverter.toFloatBuffer(bb);
        titleCommancheeTexCoords.put(new float[]{
            0, 0.5625f, 0, 0.625f, 0.25f, 0.5625f,
            0, 0.625f, 0.25f, 0.625f, 0.25f, 0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titlePresentsTexCoords = BufferConverter.toFloatBuffer(bb);
        titlePresentsTexCoords.put(new float[]{
            0, 0.625f, 0, 0.6875f, 0.25f, 0.625f,
            0, 0.6875f, 0.25f, 0.6875f, 0.25f, 0.625f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titlePresentseTexCoords = BufferConverter.toFloatBuffer(bb);
        titlePresentseTexCoords.put(new float[]{
            0, 0.6875f, 0, 0.75f, 0.25f, 0.6875f,
            0, 0.75f, 0.25f, 0.75f, 0.25f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleAGameTexCoords = BufferConverter.toFloatBuffer(bb);
        titleAGameTexCoords.put(new float[]{
            0, 0.75f, 0, 0.8125f, 0.25f, 0.75f,
            0, 0.8125f, 0.25f, 0.8125f, 0.25f, 0.75f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titleCalledTexCoords = BufferConverter.toFloatBuffer(bb);
        titleCalledTexCoords.put(new float[]{
            0, 0.8125f, 0, 0.875f, 0.25f, 0.8125f,
            0, 0.875f, 0.25f, 0.875f, 0.25f, 0.8125f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleZybexRTexCoords = BufferConverter.toFloatBuffer(bb);
        titleZybexRTexCoords.put(new float[]{
            0, 0.875f, 0, 0.9375f, 0.25f, 0.875f,
            0, 0.9375f, 0.25f, 0.9375f, 0.25f, 0.875f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titleCodedByTexCoords = BufferConverter.toFloatBuffer(bb);
        titleCodedByTexCoords.put(new float[]{
            0, 0.9375f, 0, 1, 0.25f, 0.9375f,
            0, 1, 0.25f, 1, 0.25f, 0.9375f
        }).position(0);
        // Second column, u 0.25 to 0.5: eight cells from v = 0.5 down to 1, ending with
        // titlePlayItTexCoords.
        bb = ByteBuffer.allocateDirect(48);
        titleCodedByByTexCoords = BufferConverter.toFloatBuffer(bb);
        titleCodedByByTexCoords.put(new float[]{
            0.25f, 0.5f, 0.25f, 0.5625f, 0.5f, 0.5f,
            0.25f, 0.5625f, 0.5f, 0.5625f, 0.5f, 0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titleMusicByTexCoords = BufferConverter.toFloatBuffer(bb);
        titleMusicByTexCoords.put(new float[]{
            0.25f, 0.5625f, 0.25f, 0.625f, 0.5f, 0.5625f,
            0.25f, 0.625f, 0.5f, 0.625f, 0.5f, 0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleKeynoiseTexCoords = BufferConverter.toFloatBuffer(bb);
        titleKeynoiseTexCoords.put(new float[]{
            0.25f, 0.625f, 0.25f, 0.6875f, 0.5f, 0.625f,
            0.25f, 0.6875f, 0.5f, 0.6875f, 0.5f, 0.625f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titleTheOriginalTexCoords = BufferConverter.toFloatBuffer(bb);
        titleTheOriginalTexCoords.put(new float[]{
            0.25f, 0.6875f, 0.25f, 0.75f, 0.5f, 0.6875f,
            0.25f, 0.75f, 0.5f, 0.75f, 0.5f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleGameBymTexCoords = BufferConverter.toFloatBuffer(bb);
        titleGameBymTexCoords.put(new float[]{
            0.25f, 0.75f, 0.25f, 0.8125f, 0.5f, 0.75f,
            0.25f, 0.8125f, 0.5f, 0.8125f, 0.5f, 0.75f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titleMusicByiTexCoords = BufferConverter.toFloatBuffer(bb);
        titleMusicByiTexCoords.put(new float[]{
            0.25f, 0.8125f, 0.25f, 0.875f, 0.5f, 0.8125f,
            0.25f, 0.875f, 0.5f, 0.875f, 0.5f, 0.8125f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        titleAdamTexCoords = BufferConverter.toFloatBuffer(bb);
        titleAdamTexCoords.put(new float[]{
            0.25f, 0.875f, 0.25f, 0.9375f, 0.5f, 0.875f,
            0.25f, 0.9375f, 0.5f, 0.9375f, 0.5f, 0.875f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titlePlayItTexCoords = BufferConverter.toFloatBuffer(bb);
        titlePlayItTexCoords.put(new float[]{
            0.25f, 0.9375f, 0.25f, 1, 0.5f, 0.9375f,
            0.25f, 1, 0.5f, 1, 0.5f, 0.9375f
        }).position(0);
        // Third column, u 0.5 to 0.75. Only its first two cells are used.
        bb = ByteBuffer.allocateDirect(48);
        titleAndTexCoords = BufferConverter.toFloatBuffer(bb);
        titleAndTexCoords.put(new float[]{
            0.5f, 0.5f, 0.5f, 0.5625f, 0.75f, 0.5f,
            0.5f, 0.5625f, 0.75f, 0.5625f, 0.75f, 0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        titleEnjoyItTexCoords = BufferConverter.toFloatBuffer(bb);
        titleEnjoyItTexCoords.put(new float[]{
            0.5f, 0.5625f, 0.5f, 0.625f, 0.75f, 0.5625f,
            0.5f, 0.625f, 0.75f, 0.625f, 0.75f, 0.5625f
        }).position(0);

        // Grid textures (8x8 = 64 tiles)
        meteorFrameTexCoords = new FloatBuffer[64];
        float vStart, vEnd;
        int index = 0;
        // Row-major 8 by 8 grid, with index = row * 8 + col. Index 19 is row 2, column 3: u 0.375
        // to 0.5 and v 0.25 to 0.375.
        for (int row = 0; row < 8; ++row) {
            vStart = row * 0.125f;
            vEnd = vStart + 0.125f;
            for (int col = 0; col < 8; ++col) {
                uStart = col * 0.125f;
                uEnd = uStart + 0.125f;
                float[] coords = {
                    uStart, vStart, uStart, vEnd, uEnd, vStart,
                    uStart, vEnd, uEnd, vEnd, uEnd, vStart
                };
                bb = ByteBuffer.allocateDirect(48);
                meteorFrameTexCoords[index] = BufferConverter.toFloatBuffer(bb);
                meteorFrameTexCoords[index].put(coords).position(0);
                index++;
            }
        }

        // Grid row textures (8x8 = 64 tiles, half height)
        explosionFrameTexCoords = new FloatBuffer[64];
        index = 0;
        // Same indexing as meteorFrameTexCoords, but each row is 1/16 tall, so the 8 rows reach only v =
        // 0.5. For example, index 19 gives u 0.375 to 0.5 and v 0.125 to 0.1875.
        for (int row = 0; row < 8; ++row) {
            vStart = row * 0.0625f;
            vEnd = vStart + 0.0625f;
            for (int col = 0; col < 8; ++col) {
                uStart = col * 0.125f;
                uEnd = uStart + 0.125f;
                float[] coords = {
                    uStart, vStart, uStart, vEnd, uEnd, vStart,
                    uStart, vEnd, uEnd, vEnd, uEnd, vStart
                };
                bb = ByteBuffer.allocateDirect(48);
                explosionFrameTexCoords[index] = BufferConverter.toFloatBuffer(bb);
                explosionFrameTexCoords[index].put(coords).position(0);
                index++;
            }
        }

        // 32 full-height vertical strips
        enemyFrameTexCoords = new FloatBuffer[32];
        index = 0;
        for (int frame = 0; frame < 32; ++frame) {
            // Frame f spans u f/32 to (f+1)/32 over the full height. Frame 5 is 0.15625 to 0.1875.
            uStart = frame * 0.03125f;
            uEnd = uStart + 0.03125f;
            float[] coords = {
                uStart, 0, uStart, 1, uEnd, 0,
                uStart, 1, uEnd, 1, uEnd, 0
            };
            bb = ByteBuffer.allocateDirect(48);
            enemyFrameTexCoords[index] = BufferConverter.toFloatBuffer(bb);
            enemyFrameTexCoords[index].put(coords).position(0);
            index++;
        }
    }


	/**
	 * For each enabled bonus, every frame: spin, drift left, bob, grow in or shrink out, age
	 * through Flashing and BonusDying, then test pickup against the player and animate a collected
	 * bonus away.
	 */
	private void updateBonuses(float timeDelta, MovingSprite player) {		
		for (int i = 0, count = bonusGroup.sprites.size(); i < count; i++) {
			Sprite bonus = bonusGroup.sprites.get(i);
			if (!bonus.enabled) continue;
			// Spin is per frame and not scaled by dt.
			bonus.rotation += bonus.spinSpeed;
			// Drifts left at 0.55 per unit of dt.
			bonus.moveX( -0.55 * timeDelta);
			
			// Vertical bob is applied per frame and is not scaled by timeDelta. phase advances 147
			// degrees per second and wraps to 0 past 360.
			bonus.y -= Math.cos((float) Math.toRadians(bonus.phase)) / 200f;
			bonus.phase +=  147 * timeDelta ;
			if (bonus.phase > 360) bonus.phase = 0;
			if (bonus.state == SpriteId.BonusDying) {
				// Dying shrinks at 0.31 per unit, so from 0.12 it takes about 0.39 units to reach
				// 0.
				bonus.scaleX  -= 0.31*timeDelta;
				bonus.scaleY  -= 0.31*timeDelta;
			} else if (bonus.scaleX < 0.12) {
				// A fresh bonus grows at 0.125 per unit until scaleX reaches about 0.12.
				bonus.scaleX += 0.125*timeDelta;
				bonus.scaleY += 0.125*timeDelta;
			}
			
			// Bonus lifetime: it starts flashing after 4 s and starts dying after 8 s. A collected
			// (collected) bonus skips the flashing step.
			if (!bonus.collected && bonus.createdTime + 4000 < SystemClock.uptimeMillis()) {
				if (bonus.state != SpriteId.Flashing)
				bonus.state = SpriteId.Flashing;
			}
			
			if (bonus.state == SpriteId.Flashing && bonus.createdTime + 8000 < SystemClock.uptimeMillis()) {
				bonus.state = SpriteId.BonusDying;
			}
			
			// Freed once a dying bonus has shrunk to nothing.
			if (bonus.scaleX <= 0 && bonus.state == SpriteId.BonusDying) {
				bonus.enabled = false;
				continue;
			}
			
			// A dead player collects nothing, while an invisible one still can.
			if (player.type != SpriteId.Player1Dead) {
				
				// On x the player must be within 0.25 of the bonus. On y the player may be up to
				// 0.5 below it but less than 0.25 above.
				if (player.y + 0.25 > bonus.y- 0.25 && player.y < bonus.y+ 0.25 && player.x > bonus.x-0.25 && player.x < bonus.x + 0.25) {

					// Odd HUD indices hold each weapon's level: 1 for weapon 1, 3 for weapon 2, 5
					// for weapon 3, 7 for weapon 4 and 9 for weapon 5.
					Sprite balls = hudPanel.get(1);
					Sprite tri = hudPanel.get(3);
					Sprite las = hudPanel.get(5);
					Sprite t2b = hudPanel.get(7);
					Sprite omx = hudPanel.get(9);
					
					// collected marks a picked-up bonus, so each one can be picked up once only
					// while it fades out below.
					if (!bonus.collected) {
						switch(bonus.type) {
							case bonusPoints:
								((SpaceHustleActivity) context).playPickBonusSound();
								dollarsCollected += 1;
								bonus.collected = true;
								bonus.state = SpriteId.None;
								break;
							case bonusWeapon4:
								((SpaceHustleActivity) context).playPickTwoBackSound();
								// Picking up weapon 4 shows its icon at index 6 even when it is
								// already at level 5.
								hudPanel.get(6).enabled = true;
								if (t2b.weaponLevel < 5) {
									t2b.weaponLevel += 1;
									// Below level 5 each pickup raises the level and adds one
									// shot. The new shot starts beyond the edge it flies toward,
									// at x 3.1 or -2.9, so it is relaunched from the ship on the
									// next fire.
									fireWeapon(4,-3f, player);
								}
								bonus.collected = true;
								bonus.state = SpriteId.None;
								break;
							case bonusWeapon1:
								((SpaceHustleActivity) context).playPickBallsSound();
								// Weapon 1's icon at index 0 is always shown, so nothing needs
								// enabling here.
								if (balls.weaponLevel < 5) {
									balls.weaponLevel += 1;
									fireWeapon(1,3f, player);
								}
								bonus.collected = true;
								bonus.state = SpriteId.None;
								break;
							case bonusWeapon5:
								((SpaceHustleActivity) context).playPickOmnixSound();
								hudPanel.get(8).enabled = true;
								if (omx.weaponLevel < 5) {
									omx.weaponLevel += 1;
									fireWeapon(5, 3f, player);
								}
								bonus.collected = true;
								bonus.state = SpriteId.None;
								break;
							case bonusWeapon2:
								((SpaceHustleActivity) context).playPickTriadSound();
								hudPanel.get(2).enabled = true;
								
								if (tri.weaponLevel < 5) {
									tri.weaponLevel += 1;
									fireWeapon(2, 3f, player);
								}
								bonus.collected = true;
								bonus.state = SpriteId.None;
								break;
							case bonusWeapon3:
								((SpaceHustleActivity) context).playPickLaserSound();
								hudPanel.get(4).enabled = true;
								if (las.weaponLevel < 5) {
									las.weaponLevel += 1;
									fireWeapon(3, 3f, player);
								}
								bonus.collected = true;
								bonus.state = SpriteId.None;
								break;
							case bonusLive:
								((SpaceHustleActivity) context).playPickLifeSound();
								// There is no cap on spareLives here.
								spareLives += 1;
								updateLivesDigit();
								bonus.collected = true;
								bonus.state = SpriteId.None;
								break;
						}
					}
				}
			}
			
			// A collected bonus swells by 0.75, fades by 0.94 and spins up by 6.25 per unit,
			// reaching alpha 0 in about 1.06 units from full.
			if (bonus.collected) {
				bonus.scaleX += 0.75 * timeDelta;
				bonus.scaleY += 0.75 * timeDelta;
				bonus.alpha -= 0.94 * timeDelta;
				bonus.spinSpeed += 6.25 * timeDelta;
				if (bonus.alpha <= 0) {
					bonus.enabled = false;
					continue;
				}
			}
		}
	}
	
	/**
	 * Moves every weapon's shots and relaunches spent shots of the selected weapon only. Shots of
	 * the other weapons keep moving off screen without being relaunched.
	 */
	private void updatePlayerShots(float timeDelta, MovingSprite player) {
		
		for (int i = 0, count = bullet1Layer.sprites.size(); i < count; i++) {
			Sprite shot = bullet1Layer.sprites.get(i);
			if (!shot.enabled) continue;
			
			
			
			// The currentWeapon value picks the weapon group that re-fires: 1 this group, 2
			// bullet2Layers, 3 bullet3Layer, 4 bullet4Layers, 5 bullet5Layer. lastFireTime is
			// shared by all groups, so firing any weapon resets the gap for every weapon.
			if (currentWeapon == 1) {
				if (player.type != SpriteId.Player1Dead) {
					// A shot is relaunched only once it is past rightBound, so the number of
					// enabled shots caps how many can be in flight. Each relaunch also needs 150
					// ms since any shot and gameState Game.
					if (shot.x > rightBound && SystemClock.uptimeMillis() - lastFireTime > 150 
							&& gameState == GameState.Game) {
						
						((SpaceHustleActivity) context).playGunBallsSound();						
						
						lastFireTime = SystemClock.uptimeMillis();
						shot.y = player.y;
						// Relaunch places the shot 0.1 ahead of the ship, on its row.
						shot.x = player.x + 0.1f;
					}
				}
			}
			// Shots travel 4.5 per unit of dt, about 0.075 per frame at dt 0.0167.
			double fac = 4.5f * timeDelta;
			shot.moveX(fac);			
		}	
		
		if (bullet2Layers[0].activeCount > 0) {
			for (int i = 0, count = bullet2Layers[0].size(); i < count; i++) {
				Sprite shot = bullet2Layers[0].get(i);
				if (!shot.enabled) continue;				
				
				// A triple shares one index across the three layers, so layers 1 and 2 must be at
				// least as long as layer 0.
				Sprite upperShot = bullet2Layers[1].get(i);
				Sprite lowerShot = bullet2Layers[2].get(i);
				
				double fac = 4.5f * timeDelta;
				shot.moveX(fac);
				upperShot.moveX(fac);
				upperShot.moveY(-2.0f * timeDelta);
				lowerShot.moveX(fac);
				lowerShot.moveY(2.0f * timeDelta);
				
				if (currentWeapon == 2) {
					if (player.type != SpriteId.Player1Dead) {
						// The triple is relaunched only when all three shots are past rightBound.
						if (shot.x > rightBound && upperShot.x > rightBound && lowerShot.x > rightBound) {
							if (SystemClock.uptimeMillis() - lastFireTime > 150 && gameState == GameState.Game) {
								((SpaceHustleActivity) context).playGunTripleSound();								
								
								lastFireTime = SystemClock.uptimeMillis();
								shot.y = player.y;
								shot.x = player.x + 0.1f;
								upperShot.y = player.y;
								upperShot.x = player.x + 0.1f;
								lowerShot.y = player.y;
								lowerShot.x = player.x + 0.1f;
								
							}
						}
					}
				}
			}
		}
		
		if (bullet4Layers[0].activeCount > 0) {
			for (int i = 0, count = bullet4Layers[0].size(); i < count; i++) {
				Sprite shot = bullet4Layers[0].get(i);
				if (!shot.enabled) continue;				
				
				Sprite lowerShot = bullet4Layers[1].get(i);
				
				// Weapon 4 flies left at 4.5 and spreads ±2.8 in y per unit of dt.
				double fac = -4.5f * timeDelta;
				shot.moveX(fac);
				shot.moveY(-2.8 * timeDelta);
				lowerShot.moveX(fac);
				lowerShot.moveY(2.8 * timeDelta);
				
				if (currentWeapon == 4) {
					if (player.type != SpriteId.Player1Dead) {
						if (shot.x < leftBound && lowerShot.x < leftBound) {
							if (SystemClock.uptimeMillis() - lastFireTime > 150 && gameState == GameState.Game) {
								((SpaceHustleActivity) context).playGunBackSound();								
								
								lastFireTime = SystemClock.uptimeMillis();
								shot.y = player.y;
								// Weapon 4 relaunches at the ship's own x, without the 0.1 lead
								// the forward weapons get.
								shot.x = player.x;
								lowerShot.y = player.y;
								lowerShot.x = player.x;
								
							}
						}
					}
				}
			}
		}
		
		if (bullet3Layer.activeCount > 0) {
			for (int i = 0, count = bullet3Layer.size(); i < count; i++) {
				Sprite shot = bullet3Layer.sprites.get(i);
				if (!shot.enabled) continue;				
				
				// The laser slides right at 10 per unit of dt.
				shot.moveX(10.0f * timeDelta);				
				
				if (currentWeapon == 3) {
					if (player.type != SpriteId.Player1Dead) {
						// A laser is relaunched once past x 2.8, at least 80 ms after any shot and
						// 500 ms after its own last launch.
						if (shot.x > 2.8f && SystemClock.uptimeMillis() - lastFireTime > 80 
								&& SystemClock.uptimeMillis() - shot.lastTime > 500
								&& gameState == GameState.Game) {
							
							// canHit arms the laser for this frame only. The enemies are tested
							// next in updateFrame and then every laser's canHit is cleared, so a
							// laser only damages in its launch frame.
							shot.canHit = true;
							
							((SpaceHustleActivity) context).playGunOmnixSound();							
												
							shot.lastTime = SystemClock.uptimeMillis();
							lastFireTime = SystemClock.uptimeMillis();
							shot.y = player.y + 0f;
							// The centre sits 2.85 ahead, so a laser built 6 wide in loadLevel
							// reaches back to about 0.15 behind the ship.
							shot.x = player.x + 2.85f;							
						}
					}
				}
			}
		}
		
		if (bullet5Layer.activeCount > 0) {
			for (int i = 0, count = bullet5Layer.sprites.size(); i < count; i++) {
				Sprite shot = bullet5Layer.sprites.get(i);
				if (!shot.enabled) continue;
			
				if (currentWeapon == 5) {
					if (player.type != SpriteId.Player1Dead) {
						// Weapon 5 is relaunched once its shot leaves the bounds in any direction,
						// with y beyond ±1.4.
						if (shot.x > rightBound || shot.x < leftBound || shot.y > 1.4 || shot.y < -1.4) {
						if (SystemClock.uptimeMillis() - lastFireTime > 150 && gameState == GameState.Game) {
							
							((SpaceHustleActivity) context).playGunLaserSound();							
												
							lastFireTime = SystemClock.uptimeMillis();
							shot.y = player.y;
							shot.x = player.x + 0.1f;
							// Launch velocity has |velocityX| + |velocityY| = 4. For example,
							// tiltSpeedY 0.5 gives velocityY 1.4 and velocityX 2.6. velocityY is
							// clamped to ±4, so velocityX never goes negative before the sign flip
							// from tiltSpeedX.
							shot.velocityY = 2.8f * SpaceHustleActivity.tiltSpeedY;
							// The clamp only acts when tiltSpeedY is beyond about ±1.43.
							if (shot.velocityY > 4f) shot.velocityY = 4f;
							else if (shot.velocityY < -4f) shot.velocityY = -4f;
							shot.velocityX = 4f - Math.abs(shot.velocityY);
							if (SpaceHustleActivity.tiltSpeedX < 0) shot.velocityX *= -1;
						}
					  }						
					}
				}
				// Movement is the negative of velocity, so the shot travels opposite to the signs
				// set at launch.
				shot.moveX(-shot.velocityX *timeDelta);
				shot.moveY(-shot.velocityY *timeDelta);			
				// Rotation is per frame, 4 each time, not scaled by dt.
				shot.rotation += 4f;
				if (shot.phase > 360) shot.phase = 2;				
			}
		}
		
	}
	
	/**
	 * Moves each enabled enemy shot by its velocity and frees the ones past the edge they head
	 * toward: x beyond leftBound or rightBound, or y beyond ±1.4.
	 */
	private void updateEnemyShots(float timeDelta) {
		for (int i = 0, count = enemyBullets.size(); i < count; i++) {
			Sprite shot = enemyBullets.sprites.get(i);
			if (!shot.enabled) continue;
			shot.moveX(shot.velocityX * timeDelta);
			shot.moveY(shot.velocityY * timeDelta);
			
			if (((shot.velocityX < 0 && shot.x < leftBound) ||
					(shot.velocityX > 0 && shot.x > rightBound)) || ((shot.velocityY < 0 && shot.y < -1.4) ||
					(shot.velocityY > 0 && shot.y > 1.4))) {
				shot.enabled = false;
				// The update and draw passes skip the pool when activeCount is 0, so it is lowered
				// for each shot freed here.
				enemyBullets.activeCount--;
				continue;
			}
			
		}
	}
	
	/**
	 * Spins each active explosion per frame and drifts it by its velocity times dt.
	 */
	private void updateExplosions(float timeDelta) {
		for (int i = 0, count = explosionPool.size(); i < count; i++) {
			AnimatedSprite explosion = explosionPool.enemies.get(i);
			if (!explosion.active) continue;		
			
			explosion.rotation += explosion.spinSpeed ;
			
			explosion.moveX(explosion.velocityX * timeDelta);
			explosion.moveY(explosion.velocityY * timeDelta);
			
		}
	}
	
	/**
	 * Moves the star backdrop on every call. When animateMarkers is set it also swings padlocks
	 * and pulses Done markers, while unlocked markers of type None stay still.
	 */
	private void animateLevelSelect(float timeDelta, boolean animateMarkers) {
		Sprite starsBackground = levelSelectGroup.get(0);
		// Rotation creeps 0.04 per call, not scaled by dt.
		starsBackground.rotation += 0.04;
		// The starsBackground traces an ellipse 1.6 high and about 0.67 wide. At 3 degrees per second one
		// orbit takes 120 s.
		starsBackground.y = 0+(float) (1.6f * Math.sin((float) Math.toRadians(starsBackground.phase)));
		starsBackground.x = 0+(float) (Math.cos((float) Math.toRadians(starsBackground.phase)) / 1.5);
		starsBackground.phase +=  3f * timeDelta ;
		if (starsBackground.phase > 360) starsBackground.phase = 0;
		
		if (animateMarkers) {
			// Sprites 0 and 1 are skipped, and the starsBackground at 0 is handled above.
			for (int i = 2, size = levelSelectGroup.size(); i < size; i++) {
				Sprite marker = levelSelectGroup.get(i);
				if (marker.type == SpriteId.PadLock) {
					// Padlocks swing ±30 in rotation as phase runs at 255 per unit, one swing
					// cycle about every 1.4 units.
					marker.rotation = (float) (30.0f * Math.sin((float) Math.toRadians(marker.phase)));
					marker.phase += 255f * timeDelta;
					if (marker.phase > 360) marker.phase = 0;
				} else if (marker.type == SpriteId.Done) {
					// phase wraps at 180, so the sine stays non-negative and the scale pulses
					// between 0.1 and 0.15.
					marker.scaleX = 0.1f + (float) (Math.sin((float) Math.toRadians(marker.phase)) / 20.0);					
					marker.scaleY = marker.scaleX;
					marker.phase += 255f * timeDelta;
					if (marker.phase > 180) marker.phase = 0;
				}
				
			}
		}
	}
	
	/**
	 * Moves active meteors, spins them per frame and tests them against player shots. Only meteors
	 * moving left are released, once past x -2.6.
	 */
	private void updateMeteors(float timeDelta) {
		for (int i = 0, count = meteorPool.enemies.size(); i < count; i++) {
			AnimatedSprite meteor = meteorPool.enemies.get(i);
			
			if (!meteor.active) continue;
			
			if (meteor.velocityX < 0 && meteor.x < -2.6f) {
				meteor.active = false;
				continue;
			}
			
			meteor.moveX(meteor.velocityX * timeDelta);
			meteor.moveY(meteor.velocityY * timeDelta);
			meteor.rotation += meteor.spinSpeed;
			
			// collideBullet knows meteors by their deathEffect, so weapon 5 shots bounce off them.
			checkShotHits(meteor, timeDelta);
		}
	}

	private void pulseWeaponIcon(float timeDelta) {
		if (currentWeapon == 0) return;
		
		// Slot (currentWeapon-1)*2 is the HUD icon of the current weapon: 1 gives 0 and 5 gives 8.
		// Weapon 0 returns early, since it would index -2.
		Sprite weaponIcon = hudPanel.get((currentWeapon-1) * 2);
		if (!weaponIcon.alphaRising) {
			// alphaRising is the fade direction. Alpha swings between about 0.6 and 1.0 at 3.125 per
			// second.
			weaponIcon.alpha -= 3.125*timeDelta;				
			if (weaponIcon.alpha < 0.6) {					
				weaponIcon.alphaRising = true;
			}
		} else {
			weaponIcon.alpha += 3.125*timeDelta;				
			if (weaponIcon.alpha > 1.0f) {					
				weaponIcon.alphaRising = false;
			}
		}
	}
	
	// Each digit slot shows the last digit of the score divided by its place value.
	private void updateResultsScore() {
		// Writing lastScore here makes updateScoreDisplay skip until the score changes again.
		lastScore = score;
		// For example, score 4725 gives the digits 0, 0, 4, 7, 2, 5. Above 999999 only the low six
		// digits show.
		resultsGroup.get(2).frame = lastDigit(""+score/100000);
		resultsGroup.get(3).frame = lastDigit(""+score/10000);
		resultsGroup.get(4).frame = lastDigit(""+score/1000);
		resultsGroup.get(5).frame = lastDigit(""+score/100);
		resultsGroup.get(6).frame = lastDigit(""+score/10);
		resultsGroup.get(7).frame = lastDigit(""+score/1);
	}

	/**
	 * Same digit scheme on the HUD, rewritten only when the score differs from lastScore.
	 */
	private void updateScoreDisplay() {
		if (score != lastScore) {
			lastScore = score;
			scoreDigitsP1.get(0).frame = lastDigit(""+score/100000);
			scoreDigitsP1.get(1).frame = lastDigit(""+score/10000);
			scoreDigitsP1.get(2).frame = lastDigit(""+score/1000);
			scoreDigitsP1.get(3).frame = lastDigit(""+score/100);
			scoreDigitsP1.get(4).frame = lastDigit(""+score/10);
			scoreDigitsP1.get(5).frame = lastDigit(""+score/1);
		}
	}

    /**
     * Static, so the credits step is shared by all renderer instances and kept across them.
     */
    private static byte creditsStep;

    public float[] transformMatrix = new float[16];
    /**
     * Uptime when the current achievements-button flicker started.
     */
    private long flickerStartMillis;
    /**
     * startButtonLanded, optionsButtonLanded, infoButtonLanded and scoresButtonLanded mark that
     * intro sprites 4, 5, 6 and 7 have landed.
     */
    private boolean startButtonLanded = false;
    private boolean canStartFlicker = true;
    /**
     * Length in ms of the current flicker. The pause and title flickers share it.
     */
    private long flickerMillis = 100;
    /**
     * Advances the menu animations by dt. It reads introGroup indices up to 8 and creditSprites
     * indices up to 26.
     */
    private void animate(float dt)
    {
        // The backdrop spins even while the buttons are still rising.
        spinTitleBackground(dt);

        int i;
        float alphaLimit = 0.0f;
        Sprite startButton = introGroup.get(4);
        Sprite optionsButton = introGroup.get(5);
        Sprite infoButton = introGroup.get(6);
        Sprite scoresButton = introGroup.get(7);

        if (!startButtonLanded)
        {
            // phase is an angle in degrees that advances 424 per unit of dt. The sine moves y up
            // for the first 180 degrees and down after, by sin / 30 per call.
            startButton.y += (Math.sin((float) Math.toRadians(startButton.phase)) / 30.0);
            startButton.phase += 424.0f * dt;

            if(startButton.scaleX < 0.8)
                startButton.scaleX += dt * 2.0;

            // Landing requires phase past 180, so the sprite cannot lock during its upward half.
            // At 424 per unit that is at least about 0.42 units. Landing pins y at -1.3 and scaleX
            // at 0.8, and the flag stops this block while it stays set.
            if(startButton.y <= -1.3 && startButton.phase > 180.0f)
            {
                startButtonLanded = true;
                startButton.y = -1.3f;
                startButton.scaleX = 0.8f;
            }
        }

        // Each next button starts to rise once the one before it is at or above y -1.4, so they
        // launch one after another from -1.5.
        if (( startButton.y >= -1.4) || startButtonLanded)
        {
            if (!optionsButtonLanded)
            {
                optionsButton.y += (Math.sin((float) Math.toRadians(optionsButton.phase)) / 30.0);
                optionsButton.phase += 424.0f * dt;

                if(optionsButton.scaleX < 0.8)
                    optionsButton.scaleX += dt * 2.0;

                if(optionsButton.y <= -1.3 && optionsButton.phase > 180.0f)
                {
                    optionsButtonLanded = true;
                    optionsButton.y = -1.3f;
                    optionsButton.scaleX = 0.8f;
                }
            }
        }

        if ((optionsButton.y >= -1.4) || optionsButtonLanded)
        {
            if (!infoButtonLanded)
            {
                infoButton.y += (Math.sin((float) Math.toRadians(infoButton.phase)) / 30.0);
                infoButton.phase += 424.0f * dt;

                if(infoButton.scaleX < 0.8)
                    infoButton.scaleX += dt * 2.0;

                if(infoButton.y <= -1.3 && infoButton.phase > 180.0f)
                {
                    infoButtonLanded = true;
                    infoButton.y = -1.3f;
                    infoButton.scaleX = 0.8f;
                }
            }
        }

        if ((infoButton.y >= -1.4) || infoButtonLanded)
        {
            if (!scoresButtonLanded)
            {
                scoresButton.y += (Math.sin((float) Math.toRadians(scoresButton.phase)) / 30.0);
                scoresButton.phase += 424.0f * dt;

                if(scoresButton.scaleX < 0.8)
                    scoresButton.scaleX += dt * 2.0;

                if(scoresButton.y <= -1.3 && scoresButton.phase > 180.0f)
                {
                    scoresButtonLanded = true;
                    scoresButton.y = -1.3f;
                    scoresButton.scaleX = 0.8f;
                }
            }
        }

        // 0.625 per unit of dt, about 40% of the general fade rate of 1.56.
        float clickedFadeStep = 0.625f * dt;

        // Outside Title, every intro and credit sprite fades out each frame, and a clicked state
        // switches screens once its fade is far enough along.
        if (gameState != GameState.Title)
        {
            for (i = 0; i < introGroup.size(); i++)
            {
                // The clicked entry fades at clickedFadeStep, slower than the rest, so it stays
                // visible longest. Each clicked state owns one index: 4, 5, 7, 6 and 8.
                if (gameState == GameState.LevelsClicked && i == 4)
                {
                    introGroup.get(i).alpha -= clickedFadeStep;
                    // The state switches when the sprite before the clicked one drops below 0; alphaLimit
                    // is still 0.0 in this branch. That sprite fades at the faster general rate,
                    // so from alpha 1.0 it takes 1 / 1.56 ≈ 0.64 time units, while the clicked
                    // sprite is still at about 0.6.
                    if (introGroup.get(i-1).alpha < alphaLimit)
                        gameState = GameState.Levels;
                }
                else if (gameState == GameState.OptionsClicked && i == 5)
                {
                    introGroup.get(i).alpha -= clickedFadeStep;
                    if (introGroup.get(i-1).alpha < alphaLimit)
                        gameState = GameState.Options;
                }
                else if (gameState == GameState.ScoresClicked && i == 7)
                {
                    introGroup.get(i).alpha -= clickedFadeStep;
                    if (introGroup.get(i-1).alpha < alphaLimit)
                    {
                        // initScoreScreen refreshes the score textures before the Scores screen
                        // shows.
                        initScoreScreen();
                        gameState = GameState.Scores;
                    }
                }
                else if (gameState == GameState.InfoClicked && i == 6)
                {
                    introGroup.get(i).alpha -= clickedFadeStep;
                    if (introGroup.get(i-1).alpha < alphaLimit)
                        gameState = GameState.Info;
                }
                else if (gameState == GameState.AchievementsClicked && i == 8)
                {
                    introGroup.get(i).alpha -= clickedFadeStep;
                    if (introGroup.get(i-1).alpha < alphaLimit)
                        gameState = GameState.Achievements;
                }
                else
                {
                    introGroup.get(i).alpha -= dt * 1.560;
                }
            }
            for (i = 0; i < creditSprites.size(); i++)
            {
                // Credits fade at 0.9375 per unit, slower than the menu.
                creditSprites.get(i).alpha -= dt * 0.9375;
            }
        }

        else
        {
            // alphaLimit is reused here: 0.8 sets the flicker's dim level, and each case then overwrites
            // it with 1.5 as the fade peak and floor.
            alphaLimit = 0.8f;
            Sprite achievementsButton;
            if (achievementDirty)
            {
                achievementsButton = introGroup.get(8);
                double r = Math.random();
                // There is about a 2% chance per frame to start a flicker, so how often sprite 8
                // flickers rises with frame rate. canStartFlicker blocks a new flicker until the
                // current one ends.
                if (r > 0.98f && canStartFlicker)
                {
                    canStartFlicker = false;
                    flickerStartMillis = SystemClock.uptimeMillis();
                    flickerMillis = (long) GameUtils.randomRange(50.0f,200.0f);

                    achievementsButton.alpha = alphaLimit * 0.75f;
                }
                // The dim ends once flickerMillis milliseconds have passed since flickerStartMillis, so
                // each flicker lasts 50 to 200 ms whatever the frame rate. This check runs every
                // frame, so it also holds alpha at 1.0 while no flicker is pending.
                long delta = SystemClock.uptimeMillis() - flickerMillis;
                if (delta > flickerStartMillis)
                {
                    canStartFlicker = true;
                    achievementsButton.alpha = 1.0f;
                }
            }
            Sprite sprite;
            // Each step fades its credit sprites in, then out, and moves on to the next step
            switch (creditsStep)
            {
                // Step 0: credit 0 rises from its start alpha of -1.5 to 1.5 at 0.41 per unit,
                // about 7.3 units, then falls back to -1.5 at 0.59 per unit, about 5.1 units.
                case 0:
                    alphaLimit = 1.5f;
                    sprite = creditSprites.get(0);
                    // active means the sprite is still fading in. It clears at the peak, and the
                    // fade-out branch runs from then on.
                    if (sprite.active)
                    {
                        sprite.enabled = true;
                        sprite.alpha += dt * 0.41;
                        if (sprite.alpha >= alphaLimit)
                            sprite.active = false;
                        break;
                    }
                    sprite.alpha -= dt * 0.59;
                    // While the credit fades from 1 to 0, companion 1 fades in as 1 - alpha, giving
                    // a crossfade. The companion keeps its last value once alpha leaves that
                    // range.
                    if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                    {
                        creditSprites.get(1).alpha = 1.0f - sprite.alpha;
                        creditSprites.get(1).enabled = true;
                    }
                    if (sprite.alpha <= -alphaLimit)
                    {
                        creditsStep++;
                        sprite.enabled = false;
                    }
                    break;
                case 1:
                    alphaLimit = 1.5f;
                    sprite = creditSprites.get(2);
                    if (sprite.active)
                    {
                        sprite.enabled = true;
                        sprite.alpha += dt * 0.41;
                        if (sprite.alpha >= alphaLimit)
                        {
                            sprite.active = false;
                            // The previous companion is hidden only when this credit reaches its
                            // peak, so the two overlap for the whole fade-in.
                            creditSprites.get(1).alpha = 0.0f;
                            creditSprites.get(1).enabled = false;
                        }
                        break;
                    }
                    sprite.alpha -= dt * 0.59;
                    if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                    {
                        creditSprites.get(3).alpha = 1.0f - sprite.alpha;
                        creditSprites.get(3).enabled = true;
                    }
                    if (sprite.alpha <= -alphaLimit)
                    {
                        creditsStep++;
                        sprite.enabled = false;
                    }
                    break;
                // Steps 2 to 4 reuse companion 3 for their crossfades. Each hides it at its peak
                // and refills it on its way out.
                case 2:
                    alphaLimit = 1.5f;
                    sprite = creditSprites.get(4);
                    if (sprite.active)
                    {
                        sprite.enabled = true;
                        sprite.alpha += dt * 0.41;
                        if (sprite.alpha >= alphaLimit)
                        {
                            sprite.active = false;
                            creditSprites.get(3).alpha = 0.0f;
                            creditSprites.get(3).enabled = false;
                        }
                        break;
                    }
                    sprite.alpha -= dt * 0.59;
                    if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                    {
                        creditSprites.get(3).alpha = 1.0f - sprite.alpha;
                        creditSprites.get(3).enabled = true;
                    }
                    if (sprite.alpha <= -alphaLimit)
                    {
                        creditsStep++;
                        sprite.enabled = false;
                    }
                    break;
                case 3:
                    alphaLimit = 1.5f;
                    sprite = creditSprites.get(5);
                    if (sprite.active)
                    {
                        sprite.enabled = true;
                        sprite.alpha += dt * 0.41;
                        if (sprite.alpha >= alphaLimit)
                        {
                            sprite.active = false;
                            creditSprites.get(3).alpha = 0.0f;
                            creditSprites.get(3).enabled = false;
                        }
                        break;
                    }
                    sprite.alpha -= dt * 0.59;
                    if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                    {
                        creditSprites.get(3).alpha = 1.0f - sprite.alpha;
                        creditSprites.get(3).enabled = true;
                    }
                    if (sprite.alpha <= -alphaLimit)
                    {
                        creditsStep++;
                        sprite.enabled = false;
                    }
                    break;
                case 4:
                    alphaLimit = 1.5f;
                    sprite = creditSprites.get(6);
                    if (sprite.active)
                    {
                        sprite.enabled = true;
                        sprite.alpha += dt * 0.41;
                        if (sprite.alpha >= alphaLimit)
                        {
                            sprite.active = false;
                            creditSprites.get(3).alpha = 0.0f;
                            creditSprites.get(3).enabled = false;
                        }
                        break;
                    }
                    sprite.alpha -= dt * 0.59;
                    if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                    {
                        creditSprites.get(3).alpha = 1.0f - sprite.alpha;
                        creditSprites.get(3).enabled = true;
                    }
                    if (sprite.alpha <= -alphaLimit)
                    {
                        creditsStep++;
                        sprite.enabled = false;
                    }
                    break;
                // In step 5 sprite 8 starts at -0.5 and sprite 7 at 0, so 8 trails by about 1.2
                // units. Only 8 ends the step, and each feeds its own companion, 9 for 7 and 10
                // for 8.
                case 5:
                    alphaLimit = 1.5f;
                    for (int i2 = 7; i2 < 9; i2++)
                    {
                        sprite = creditSprites.get(i2);
                        if (sprite.active)
                        {
                            sprite.enabled = true;
                            sprite.alpha += dt * 0.41;
                            if (sprite.alpha >= alphaLimit)
                            {
                                sprite.active = false;
                                if (i2 == 7)
                                {
                                    creditSprites.get(3).alpha = 0.0f;
                                    creditSprites.get(3).enabled = false;
                                }
                            }
                        }
                        else
                        {
                            sprite.alpha -= dt * 0.59;
                            if (i2 == 7)
                            {
                                if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                                {
                                    creditSprites.get(9).alpha = 1.0f - sprite.alpha;
                                    creditSprites.get(9).enabled = true;
                                }
                            }
                            if (i2 == 8)
                            {
                                if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                                {
                                    creditSprites.get(10).alpha = 1.0f - sprite.alpha;
                                    creditSprites.get(10).enabled = true;
                                }
                                if (sprite.alpha <= -alphaLimit)
                                {
                                    creditsStep++;
                                    sprite.enabled = false;
                                }
                            }
                        }
                    }
                    break;
                // Step 6 clears companions 9 and 10 as sprites 11 and 12 peak, then refills them
                // as they fade.
                case 6:
                    alphaLimit = 1.5f;
                    for (int i2 = 11; i2 < 13; i2++)
                    {
                        sprite = creditSprites.get(i2);
                        if (sprite.active)
                        {
                            sprite.enabled = true;
                            sprite.alpha += dt * 0.41;
                            if (sprite.alpha >= alphaLimit)
                            {
                                sprite.active = false;
                                if (i2 == 11)
                                {
                                    creditSprites.get(9).alpha = 0.0f;
                                    creditSprites.get(9).enabled = false;
                                }
                                if (i2 == 12)
                                {
                                    creditSprites.get(10).alpha = 0.0f;
                                    creditSprites.get(10).enabled = false;
                                }
                            }
                        }
                        else
                        {
                            sprite.alpha -= dt * 0.59;
                            if (i2 == 11)
                            {
                                if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                                {
                                    creditSprites.get(9).enabled = true;
                                    creditSprites.get(9).alpha = 1.0f - sprite.alpha;
                                }
                            }
                            if (i2 == 12)
                            {
                                if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                                {
                                    creditSprites.get(10).enabled = true;
                                    creditSprites.get(10).alpha = 1.0f - sprite.alpha;
                                }
                                if (sprite.alpha <= -alphaLimit)
                                {
                                    creditsStep++;
                                    sprite.enabled = false;
                                }
                            }
                        }
                    }
                    break;


                // Sprites 13 and 14 fade together. Only 14 feeds companion 17 and ends the step.
                case 7:
                    alphaLimit = 1.5f;
                    for (int i2 = 13; i2 < 15; i2++)
                    {
                        sprite = creditSprites.get(i2);
                        if (sprite.active)
                        {
                            sprite.enabled = true;
                            sprite.alpha += dt * 0.41;
                            if (sprite.alpha >= alphaLimit)
                            {
                                sprite.active = false;
                                if (i2 == 13)
                                {
                                    creditSprites.get(9).alpha = 0.0f;
                                    creditSprites.get(9).enabled = false;
                                }
                                if (i2 == 14)
                                {
                                    creditSprites.get(10).alpha = 0.0f;
                                    creditSprites.get(10).enabled = false;
                                }
                            }
                        }
                        else
                        {
                            sprite.alpha -= dt * 0.59;
                            if (i2 == 14)
                            {
                                if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                                {
                                    creditSprites.get(17).alpha = 1.0f - sprite.alpha;
                                    creditSprites.get(17).enabled = true;
                                }
                                if (sprite.alpha <= -alphaLimit)
                                {
                                    creditsStep++;
                                    sprite.enabled = false;
                                }
                            }
                        }
                    }
                    break;
                // Sprites 18 to 20 fade together. Sprite 19 clears companion 17 at its peak,
                // refills it on the way out and ends the step.
                case 8:
                    alphaLimit = 1.5f;
                    for (int i2 = 18; i2 < 21; i2++)
                    {
                        sprite = creditSprites.get(i2);
                        if (sprite.active)
                        {
                            sprite.enabled = true;
                            sprite.alpha += dt * 0.41;
                            if (sprite.alpha >= alphaLimit)
                            {
                                sprite.active = false;
                                if (i2 == 19)
                                {
                                    creditSprites.get(17).alpha = 0.0f;
                                    creditSprites.get(17).enabled = false;
                                }
                            }
                        }
                        else
                        {
                            sprite.alpha -= dt * 0.59;
                            if (i2 == 19)
                            {
                                if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                                {
                                    creditSprites.get(17).alpha = 1.0f - sprite.alpha;
                                    creditSprites.get(17).enabled = true;
                                }
                                if (sprite.alpha <= -alphaLimit)
                                {
                                    creditsStep++;
                                    sprite.enabled = false;
                                }
                            }
                        }
                    }
                    break;
                // The switch has no default, so any creditsStep past 9 leaves the credits untouched.
                case 9:
                    // Sprites 24 to 26 fade together. Sprite 26 clears companion 17 at its peak.
                    for (int i2 = 24; i2 < 27; i2++)
                    {
                        alphaLimit = 1.5f;
                        sprite = creditSprites.get(i2);
                        if (sprite.active)
                        {
                            sprite.enabled = true;
                            sprite.alpha += dt * 0.41;
                            if (sprite.alpha >= alphaLimit)
                            {
                                sprite.active = false;
                                if (i2 == 26)
                                {
                                    creditSprites.get(17).alpha = 0.0f;
                                    creditSprites.get(17).enabled = false;
                                }
                            }
                        }
                        else
                        {
                            sprite.alpha -= dt * 0.59;
                            if (i2 == 26)
                            {
                                // This last step never increments creditsStep; once sprite 26 reaches
                                // -1.5, control passes to resetCredits.
                                if (sprite.alpha <= -alphaLimit)
                                {
                                    resetCredits();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Each of introGroup sprites 0 to 2 turns by its spinSpeed per unit of dt.
     */
    private void spinTitleBackground(float dt)
    {
        Sprite sprite = introGroup.get(0);
        sprite.rotation += sprite.spinSpeed * dt;
        sprite = introGroup.get(1);
        sprite.rotation += sprite.spinSpeed * dt;
        sprite = introGroup.get(2);
        sprite.rotation += sprite.spinSpeed * dt;


    }


	/**
	 * Static copies of leftBound and rightBound, set together in onSurfaceChanged.
	 */
	public static float LEFT, RIGHT;

	/**
	 * Tests one enemy against every player shot of weapons 1 to 5. Weapon 1 (bullet1Layer) has no
	 * activeCount gate, and collideBullet still skips disabled shots.
	 */
	private void checkShotHits(AnimatedSprite enemy, float elapsedTime) {
		// Player bullets of weapon1
		for (int i = 0, size = bullet1Layer.sprites.size(); i < size; i++) {
			// elapsedTime is this frame's dt, passed on so that a bouncing weapon 5 shot can step
			// clear of the enemy.
			collideBullet(enemy, bullet1Layer.sprites.get(i), elapsedTime);
		}

		// Player bullets of weapon2
		if (bullet2Layers[0].activeCount > 0) {
			// Only layer 0's activeCount gates all three weapon 2 layers.
			for (int i = 0, size = bullet2Layers[0].sprites.size(); i < size; i++) {
				collideBullet(enemy, bullet2Layers[0].sprites.get(i), elapsedTime);
			}
			for (int i = 0, size = bullet2Layers[1].sprites.size(); i < size; i++) {
				collideBullet(enemy, bullet2Layers[1].sprites.get(i), elapsedTime);
			}
			for (int i = 0, size = bullet2Layers[2].sprites.size(); i < size; i++) {
				collideBullet(enemy, bullet2Layers[2].sprites.get(i), elapsedTime);
			}
		}

		// Player bullets of weapon3
		if (bullet3Layer.activeCount > 0) {
			for (int i = 0, size = bullet3Layer.sprites.size(); i < size; i++) {
				collideBullet(enemy, bullet3Layer.sprites.get(i), elapsedTime);
			}
		}

		// Player bullets of weapon4
		if (bullet4Layers[0].activeCount > 0) {
			for (int i = 0, size = bullet4Layers[0].sprites.size(); i < size; i++) {
				collideBullet(enemy, bullet4Layers[0].sprites.get(i), elapsedTime);
			}
			for (int i = 0, size = bullet4Layers[1].sprites.size(); i < size; i++) {
				collideBullet(enemy, bullet4Layers[1].sprites.get(i), elapsedTime);
			}
		}

		// Player bullets of weapon5
		if (bullet5Layer.activeCount > 0) {
			for (int i = 0, size = bullet5Layer.sprites.size(); i < size; i++) {
				collideBullet(enemy, bullet5Layer.sprites.get(i), elapsedTime);
			}
		}
	}

	// Collision between player and one enemy pool, then the enemy bullets
	private void checkEnemyCollisions(MovingSprite player, EnemyGroup pool) {
		// A dead or invisible player is skipped entirely, so invincibility covers both enemies and
		// enemy shots.
		if ((player.type == SpriteId.Player1Dead) || (player.type == SpriteId.Player1Invisible)) {
			return;
		}
		// Enemies to player
		int i = 0;
		for (int size = pool.enemies.size(); i < size; ++i) {
			AnimatedSprite enemy = pool.enemies.get(i);
			if (!enemy.active) continue;

			// The distance is measured from the player's centre. For example, a player 0.3 right
			// of and 0.3 above the enemy is 0.42 away, which is a hit.
			float x = player.x - enemy.x - enemy.offsetX;
			float y = player.y - enemy.y - enemy.offsetY;
			float dist = (float) Math.sqrt((x * x) + (y * y));
			// Radius 0.45 is measured from the enemy's offset centre. Only the first hit counts,
			// because the method returns after killing the player.
			if (dist < 0.45) {
				// The enemy is freed and blown up even though the player dies. Its explosion takes
				// the enemy's accelX and accelY.
				enemy.active = false;
				((SpaceHustleActivity) this.context).vibrate(400);
				explosionPool.spawnEnemy((enemy.x + enemy.offsetX),
						(enemy.y + enemy.offsetY), enemy.accelX, enemy.accelY,
						PickupType.None, (byte) 14, 42f, EnemyPattern.FlowConstant, 1, 0);
				// Running into an enemy credits score and enemiesKilled and decrements both the global
				// and the pool's enemy counters.
				score += enemy.scoreValue;
				// Ramming counts toward enemiesKilled, so a level can still reach the jackpot
				// through collisions.
				enemiesKilled++;
				enemyCount--;
				pool.enemyCount--;
				killPlayer(player);
				return;
			}
		}

		// Enemy bullets to player
		if (enemyBullets.activeCount > 0) {
			for (int i2 = 0, size = enemyBullets.sprites.size(); i2 < size; i2++) {
				Sprite bullet = enemyBullets.sprites.get(i2);
				if (!bullet.enabled) continue;

				// The distance is measured from the bullet's own x and y, without any offset.
				float x = (player.x - bullet.x);
				float y = (player.y - bullet.y);
				// Regular bullets use the tighter radius 0.31, measured from the bullet's own x
				// and y.
				if ((float) Math.sqrt((x * x) + (y * y)) < 0.31) {
					((SpaceHustleActivity) this.context).vibrate(400);
					killPlayer(player);
					return;
				}
			}
		}
	}

	// Collision between player and meteors
	private void checkMeteorCollisions(MovingSprite player, EnemyGroup meteors) {
		if ((player.type == SpriteId.Player1Dead) || (player.type == SpriteId.Player1Invisible)) {
			return;
		}
		for (int i = 0, size = meteors.enemies.size(); i < size; i++) {
			AnimatedSprite meteor = meteors.enemies.get(i);
			if (!meteor.active) continue;

			float x = (player.x - meteor.x);
			float y = (player.y - meteor.y);
			// Ramming destroys the meteor but, unlike running into an enemy, changes no score or
			// enemy counter.
			if (Math.sqrt((x * x) + (y * y)) < 0.42) {
				// The meteor is freed and exploded at its own position.
				meteor.active = false;
				((SpaceHustleActivity) this.context).vibrate(400);
				explosionPool.spawnEnemy(meteor.x, meteor.y, meteor.accelX, meteor.accelY,
						PickupType.None, (byte) 14, 42f, EnemyPattern.FlowConstant, 1, 0);
				killPlayer(player);
				return;
			}
		}
	}

	// Kolize hráèovy støely s nepøátelem
	private void collideBullet(AnimatedSprite enemy, Sprite shot, float elapsedTime) {
		// Disabled shots, shots past x 2.8 and shots without canHit never collide.
		if (!shot.enabled) {
			return;
		}
		if (shot.x > 2.8) {
			return;
		}
		if (!shot.canHit) {
			return;
		}

		// Axis-aligned box overlap, where enemy's centre includes its offset. The constructors
		// store widths in accelY and offsetY, heights in accelX and offsetX. Example: widths
		// 0.2 and 0.4 overlap when the centres are at most 0.3 apart.
		if (Math.abs(enemy.x + enemy.offsetX - shot.x) <= (enemy.accelY + shot.width) / 2) {
			// For example, an enemy 0.4 tall against a 0.12 tall shot overlaps when the centres
			// are at most 0.26 apart vertically.
			if (Math.abs(enemy.y + enemy.offsetY - shot.y) <= (enemy.accelX + shot.height) / 2) {
				// Weapon 4 shots are parked at x -3 and most others at x 3, past the bounds, so
				// that the next relaunch reuses them. Lasers and weapon 5 shots keep flying and
				// can hit again on later frames while they still overlap.
				if (shot.type == SpriteId.Bullet4) {
					shot.x = -3f;
				} else if (shot.type == SpriteId.Bullet3 || shot.type == SpriteId.Bullet5) {  // laser, meteorit
					;
				} else {
					shot.x = 3f;
				}
				if (shot.type == SpriteId.Bullet5) {
					// Weapon 5 bounces off Enemy6, Enemy3, meteors and the listed boss and
					// circling patterns instead of hurting them.
					if (enemy.enemyType == EnemyType.Enemy6
							|| enemy.deathEffect == DeathEffect.Meteor
							|| enemy.enemyType == EnemyType.Enemy3
							|| enemy.pattern == EnemyPattern.BallBoss
							|| enemy.pattern == EnemyPattern.SnakeBoss
							|| enemy.pattern == EnemyPattern.Circling2
							|| enemy.pattern == EnemyPattern.Circling2Boss) {
						((SpaceHustleActivity) this.context).playBounceSound();

						// Bounce off the enemy: flip horizontally on a side hit, otherwise vertically
						if (Math.abs(enemy.y + enemy.offsetY - shot.y) <= (enemy.accelX + shot.height) / 2.25f) {
							// With a combined height of 0.45, a y gap of 0.2 or less counts as a
							// side hit and flips velocityX, while a gap from 0.2 to 0.225 flips
							// velocityY.
							shot.velocityX *= -1f;
						} else {
							shot.velocityY *= -1f;
						}
						// Weapon 5 moves by minus velocity times dt, so this is one normal frame
						// of travel with the flipped velocity and gives the shot an extra step
						// away.
						shot.moveX(shot.velocityX * -elapsedTime);
						shot.moveY(shot.velocityY * -elapsedTime);

						// A bounce costs the enemy no life.
						return;
					}
				}
				// Hráèovy støely se snižuje životy
				enemy.lives--;

				// Pokud je zmrašovaný, tak zvýšit frame
				if (enemy.pattern == EnemyPattern.FlowConstantNoAnimate) {
					// Damage frames: FlowConstantNoAnimate jumps two frames per hit, and Whip and
					// CircleFast one.
					enemy.frameIndex = (byte) (int) (enemy.frameIndex + 2f);
				} else if (enemy.pattern == EnemyPattern.Whip
						|| enemy.pattern == EnemyPattern.CircleFast) {
					enemy.frameIndex += 1;
				}

				// The kill test is lives == 0, so an enemy with 999 lives, as every meteor is
				// built, needs 999 hits.
				if (enemy.lives != 0) {
					return;
				} // Kolize slouží k dekremetaci životù!

				((SpaceHustleActivity) this.context).playExplosionSound();

				// Only the global enemyCount drops here. updateEnemies lowers the pool's count
				// when it sees the enemy inactive afterward.
				score += enemy.scoreValue;
				enemiesKilled += 1;
				enemyCount -= 1;

				// Nastaví rychlost letu rozštípané èásti
				float randYaw = (float) (Math.random() * 360);
				// randYaw, a random angle from 0 to 360, is passed as the debris explosion's angle
				// argument.
				explosionDx = enemy.accelX;
				explosionDy = enemy.accelY;
				// For example, accelX 0.4 stays 0.4 and 1.2 becomes 0.7.
				if (explosionDx > 0.7f) {
					explosionDx = 0.7f;
				} else if (explosionDx < -0.7f) {
					explosionDx = -0.7f;
				}
				if (explosionDy > 0.7f) {
					explosionDy = 0.7f;
				} else if (explosionDy < -0.7f) {
					explosionDy = -0.7f;
				}

				explosionPool.spawnEnemy(enemy.x + enemy.offsetX, enemy.y
						+ enemy.offsetY, explosionDx, explosionDy, PickupType.None, (byte) 14,
						randYaw, EnemyPattern.FlowConstant, 1, 0);

				// Vybere Bonus
				switch (enemy.pickup) {
				// None drops nothing.
				case Points:
					// The pickup appears at the enemy's x and y without its offset, unlike the
					// debris.
					bonusGroup.activate(this, SpriteId.bonusPoints, enemy.x, enemy.y, 0f);
					break;
				case Live:
					bonusGroup.activate(this, SpriteId.bonusLive, enemy.x, enemy.y, 0f);
					break;
				case Weapon1:
					bonusGroup.activate(this, SpriteId.bonusWeapon1, enemy.x, enemy.y, 0f);
					break;
				case Weapon2:
					bonusGroup.activate(this, SpriteId.bonusWeapon2, enemy.x, enemy.y, 0f);
					break;
				case Weapon3:
					bonusGroup.activate(this, SpriteId.bonusWeapon3, enemy.x, enemy.y, 0f);
					break;
				case Weapon4:
					bonusGroup.activate(this, SpriteId.bonusWeapon4, enemy.x, enemy.y, 0f);
					break;
				case Weapon5:
					bonusGroup.activate(this, SpriteId.bonusWeapon5, enemy.x, enemy.y, 0f);
					break;
				default :
					break;
				}

				// Cleared last, after the drop, so updateEnemies sees the enemy inactive and
				// lowers the pool count.
				enemy.active = false;
			}
		}
	}

	/**
	 * Draws play from back to front: background, meteors, enemy pools, explosions, player shots,
	 * enemy shots, bonuses, the ship unless dead, the HUD, the score digits, and the pause overlay
	 * while paused in Game.
	 */
	private void drawLayers(boolean clearBuffer) {
		// With clearBuffer false the frame is neither cleared nor given blending, as in the single
		// draw during the load.
		if (clearBuffer) {
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			GLES20.glEnable(GLES20.GL_BLEND);
			GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		}
		backgroundLayer.draw(this); // BG
		if (meteorPool.enemyCount > 0) {
			meteorPool.draw(this);
		}
		if (enemyPool1.enemyCount > 0) {
			enemyPool1.draw(this);
		}
		if (enemyPool2.enemyCount > 0) {
			enemyPool2.draw(this);
		}
		if (enemyPool3.enemyCount > 0) {
			enemyPool3.draw(this);
		}
		if (enemyPool4.enemyCount > 0) {
			enemyPool4.draw(this);
		}
		if (enemyPool5.enemyCount > 0) {
			enemyPool5.draw(this);
		}
		if (enemyPool6.enemyCount > 0) {
			enemyPool6.draw(this);
		}
		if (enemyPool7.enemyCount > 0) {
			enemyPool7.draw(this);
		}
		if (enemyPool8.enemyCount > 0) {
			enemyPool8.draw(this);
		}
		if (enemyPool9.enemyCount > 0) {
			enemyPool9.draw(this);
		}
		if (enemyPool10.enemyCount > 0) {
			enemyPool10.draw(this);
		}
		if (enemyPool11.enemyCount > 0) {
			enemyPool11.draw(this);
		}
		if (explosionPool.enemyCount > 0) {
			explosionPool.draw(this);
		}
		// Player bullets
		bullet1Layer.draw(this);
		if (bullet2Layers[0].activeCount > 0) {
			bullet2Layers[0].draw(this);
			bullet2Layers[1].draw(this);
			bullet2Layers[2].draw(this);
		}
		if (bullet3Layer.activeCount > 0) {
			bullet3Layer.draw(this);
		}
		if (bullet4Layers[0].activeCount > 0) {
			bullet4Layers[0].draw(this);
			bullet4Layers[1].draw(this);
		}
		if (bullet5Layer.activeCount > 0) {
			bullet5Layer.draw(this);
		}
		if (enemyBullets.activeCount > 0) {
			enemyBullets.draw(this);
		}
		if (bonusGroup.activeCount > 0) {
			bonusGroup.draw(this);
		}
		// A dead ship is hidden while its explosions play.
		if (shipGroup.get(0).type != SpriteId.Player1Dead) {
			shipGroup.draw(this);
		}
		hudPanel.draw(this);
		scoreDigitsP1.draw(this);
		scoreDigitsP2.draw(this);
		if (gamePaused && gameState == GameState.Game) {
			pauseGroup.draw(this);
		}
	}

	
	/**
	 * Draws and fades in the level-select backdrop. starsOnly draws only the star field, otherwise
	 * the whole group, and the fades run at 3.125 per unit of dt up to 1.
	 */
	private void updateFade(boolean starsOnly, float elapsedTime) {
		if (starsOnly) {
			Sprite sprite = levelSelectGroup.get(0);
			sprite.draw(this);
			if (sprite.alpha < 1) {
				sprite.alpha += 5 * 0.625 * elapsedTime;
			} else {
				return;
			}
		} else {
			levelSelectGroup.draw(this);
			if (levelSelectGroup.get(0).alpha < 1) {
				levelSelectGroup.get(0).alpha += 5 * 0.625 * elapsedTime;
			}
			if (levelSelectGroup.get(1).alpha < 1) {
				levelSelectGroup.get(1).alpha += 5 * 0.625 * elapsedTime;
			}
		}
	}

	/**
	 * Returns the last character of the string as a byte digit. Callers pass a quotient, so this
	 * picks one decimal place. An empty string would throw.
	 */
	private byte lastDigit(String celek) {
		return Byte.valueOf(celek.substring(celek.length() - 1));
	}

	/**
	 * Loads the five achievement flags from keys a1 to a5, defaulting to false. The store is
	 * closed even if a read throws.
	 */
	private void loadSettings() {
		ScoreStore gdb = new ScoreStore(context);
		try {
			achieved[0] = (Boolean) gdb.getSetting("a1", false);
			achieved[1] = (Boolean) gdb.getSetting("a2", false);
			achieved[2] = (Boolean) gdb.getSetting("a3", false);
			achieved[3] = (Boolean) gdb.getSetting("a4", false);
			achieved[4] = (Boolean) gdb.getSetting("a5", false);
		} finally {
			gdb.close();
		}
	}

	/**
	 * Marks the player dead and stamps deathTime for the 700 ms respawn wait. It then spawns five
	 * explosions, one fast at the centre and four slower ones 0.25 around it, and takes one level
	 * off the current weapon.
	 */
	private void killPlayer(MovingSprite player) {
		// deathCount feeds the results check against menuIndex for achieved[1].
		deathCount++;
		((SpaceHustleActivity) context).playPlayerDeadSound();
		player.type = SpriteId.Player1Dead;
		deathTime = SystemClock.uptimeMillis();
		int newIndex = explosionPool.spawnEnemy(player.x, player.y, player.velocityX, player.velocityY,
				PickupType.None, (byte) 14, 42f, EnemyPattern.FlowConstant, 1, 0);
		explosionPool.get(newIndex).animStep = 0.05f; // rychlost výbuchu
		newIndex = explosionPool.spawnEnemy(player.x + .25f, player.y, player.velocityX,
				player.velocityY, PickupType.None, (byte) 14, 162f, EnemyPattern.FlowConstant, 1, 0);
		explosionPool.get(newIndex).animStep = 0.015f; // rychlost výbuchu
		newIndex = explosionPool.spawnEnemy(player.x - .25f, player.y, player.velocityX,
				player.velocityY, PickupType.None, (byte) 14, 162f, EnemyPattern.FlowConstant, 1, 0);
		explosionPool.get(newIndex).animStep = 0.015f; // rychlost výbuchu
		newIndex = explosionPool.spawnEnemy(player.x, player.y + .25f, player.velocityX,
				player.velocityY, PickupType.None, (byte) 14, 162f, EnemyPattern.FlowConstant, 1, 0);
		explosionPool.get(newIndex).animStep = 0.015f; // rychlost výbuchu
		newIndex = explosionPool.spawnEnemy(player.x, player.y - .25f, player.velocityX,
				player.velocityY, PickupType.None, (byte) 14, 162f, EnemyPattern.FlowConstant, 1, 0);
		explosionPool.get(newIndex).animStep = 0.015f; // rychlost výbuchu

		// Weapon w uses the level indicator at hudPanel index 2w-1 and hides the icon at 2w-2 once
		// the level drops below 0. It also picks which weapon layer is cleared. Values outside 1
		// to 5 change nothing.
		switch (currentWeapon) {
			case 1 :
				Sprite indicator1 = hudPanel.get(1);
				// At currentWeapon 1 the count stops at 0. It never goes negative and never advances
				// the level selection.
				if (indicator1.weaponLevel > 0) {
					indicator1.weaponLevel -= 1;
					clearWeaponLayer(currentWeapon);
				}
				break;
			case 2 :
				Sprite indicator2 = hudPanel.get(3);
				// A level of -1 means the weapon is not held, and then nothing happens. From level
				// 0 a death drops it to -1, switches to a stocked weapon and hides the icon.
				if (indicator2.weaponLevel < 0) {
						return;
				}
				indicator2.weaponLevel -= 1;
				clearWeaponLayer(currentWeapon);

				if (indicator2.weaponLevel < 0) {
					((SpaceHustleActivity) context).switchToStockedWeapon();
					hudPanel.get(2).enabled = false;
				}
				break;
			case 3 :
				Sprite indicator3 = hudPanel.get(5);
				if (indicator3.weaponLevel < 0) {
					return;
				}
				indicator3.weaponLevel -= 1;
				clearWeaponLayer(currentWeapon);

				if (indicator3.weaponLevel < 0) {
					((SpaceHustleActivity) context).switchToStockedWeapon();
					hudPanel.get(4).enabled = false;
				}
				break;
			case 4 :
				Sprite indicator4 = hudPanel.get(7);
				if (indicator4.weaponLevel < 0) {
					return;
				}
				indicator4.weaponLevel -= 1;
				clearWeaponLayer(currentWeapon);

				if (indicator4.weaponLevel < 0) {
					((SpaceHustleActivity) context).switchToStockedWeapon();
					hudPanel.get(6).enabled = false;
				}
				break;
			case 5 :
				Sprite indicator5 = hudPanel.get(9);
				if (indicator5.weaponLevel < 0) {
					return;
				}
				indicator5.weaponLevel -= 1;
				clearWeaponLayer(currentWeapon);

				if (indicator5.weaponLevel < 0) {
					((SpaceHustleActivity) context).switchToStockedWeapon();
					hudPanel.get(8).enabled = false;
				}
				break;
		}

	}
	
	/**
	 * Numbers match fireWeapon: 1 bullet1Layer, 2 the three bullet2Layers, 3 bullet3Layer, 4 the two
	 * bullet4Layers, 5 bullet5Layer.
	 */
	private void clearWeaponLayer(int weapon) {
	    switch (weapon) {
	        case 1:
	            bullet1Layer.deactivate();
	            break;
	        case 2:
	            bullet2Layers[0].deactivate();
	            bullet2Layers[1].deactivate();
	            bullet2Layers[2].deactivate();
	            break;
	        case 3:
	            bullet3Layer.deactivate();
	            break;
	        case 4:
	            bullet4Layers[0].deactivate();
	            bullet4Layers[1].deactivate();
	            break;
	        case 5:
	            bullet5Layer.deactivate();
	            break;
	    }
	}

	/**
	 * Null arguments are fetched from buttonLayer, so buttonLayer must exist by then.
	 */
	public static void setIndicatorBrightness(Sprite musicButton, Sprite soundButton,
			Sprite vibeButton) {
		// Jména sprite indikátorù
		if (musicButton == null) {
			musicButton = buttonLayer.sprites.get(1);
		}
		if (soundButton == null) {
			soundButton = buttonLayer.sprites.get(2);
		}
		if (vibeButton == null) {
			vibeButton = buttonLayer.sprites.get(3);
		}

		if (SpaceHustleActivity.musicOn) {
			musicButton.alpha = 1.0f;
		} else {
			musicButton.alpha = 0.3f;
		}
		if (SpaceHustleActivity.soundsOn) {
			soundButton.alpha = 1.0f;
		} else {
			soundButton.alpha = 0.3f;
		}
		if (SpaceHustleActivity.vibrationsOn) {
			vibeButton.alpha = 1.0f;
		} else {
			vibeButton.alpha = 0.3f;
		}
	}

	// Byte values for HUD digits
	public void updateDollarDigits() {
		// Hundreds, tens and ones, so only the last three digits show. For example, dollarsShown
		// 1234 displays 234 (12 → 2, 123 → 3, 1234 → 4).
		resultsGroup.get(9).frame = lastDigit(String.valueOf(dollarsShown / 100));
		// Only the hundreds, tens and ones of each value show.
		resultsGroup.get(10).frame = lastDigit(String.valueOf(dollarsShown / 10));
		resultsGroup.get(11).frame = lastDigit(String.valueOf(dollarsShown / 1));
		resultsGroup.get(13).frame = lastDigit(String.valueOf(dollarsDropped / 100));
		resultsGroup.get(14).frame = lastDigit(String.valueOf(dollarsDropped / 10));
		resultsGroup.get(15).frame = lastDigit(String.valueOf(dollarsDropped / 1));
	}

	public void updateKillDigits() {
		// The same three-digit scheme for killsShown and enemiesSpawned. 250 kills show as 2, 5,
		// 0.
		resultsGroup.get(17).frame = lastDigit(String.valueOf(killsShown / 100));
		resultsGroup.get(18).frame = lastDigit(String.valueOf(killsShown / 10));
		resultsGroup.get(19).frame = lastDigit(String.valueOf(killsShown / 1));
		resultsGroup.get(21).frame = lastDigit(String.valueOf(enemiesSpawned / 100));
		resultsGroup.get(22).frame = lastDigit(String.valueOf(enemiesSpawned / 10));
		resultsGroup.get(23).frame = lastDigit(String.valueOf(enemiesSpawned / 1));
	}

	public void updateLivesDigit() {
		// Only the last digit is shown, so spareLives 12 displays 2.
		hudPanel.get(11).frame = lastDigit(String.valueOf(spareLives));
	}

	public void addCompletedLevel(int levelId) {
		// Appends without checking, so finishing a level twice lists it twice, and indexOf still
		// finds it.
		completedLevels.add(levelId);
	}
	
	public void finishLevel() {
	    // initLevelCompleted runs first so that resultsGroup exists before the digit setters write
	    // into it. The state switch comes last.
	    initLevelCompleted();
	    updateResultsScore(); 
	    updateDollarDigits();
	    updateKillDigits();
	    gameState = GameState.GameLevelFinish;
	}

	/**
	 * Every enemy of the level was killed: one more spare life, which the results screen
	 * announces with TextExtraLive.
	 */
	private void awardExtraLife() {
		spareLives++;
		updateLivesDigit();
	}

	/**
	 * One step of the killed-enemies count-up on the results screen, 10 points like a step of the
	 * collected count-up.
	 */
	private void scoreKillStep() {
		score += 10;
		updateResultsScore();
		lastScore = 0;
		updateScoreDisplay();
		updateKillDigits();
	}

	/**
	 * Stops play: every enemy, meteor, explosion, enemy shot and bonus leaves the field, the
	 * player is put back where loadLevel built it, alive and full size, and the level's counters
	 * (deaths, the results screen's kills and dollars) start again. Nothing else does this between
	 * one level and the next.
	 */
	public void stopGame() {
		EnemyGroup[] pools = {enemyPool1, enemyPool2, enemyPool3, enemyPool4, enemyPool5, enemyPool6,
				enemyPool7, enemyPool8, enemyPool9, enemyPool10, enemyPool11, meteorPool, explosionPool};
		for (EnemyGroup pool : pools) {
			for (int i = 0; i < pool.size(); i++) {
				pool.get(i).active = false;
			}
			pool.enemyCount = 0;
		}
		enemyCount = 0;
		SpriteGroup[] groups = {enemyBullets, bonusGroup};
		for (SpriteGroup group : groups) {
			for (int i = 0; i < group.size(); i++) {
				group.get(i).enabled = false;
			}
			group.activeCount = 0;
		}
		Sprite player = shipGroup.get(0);
		player.type = SpriteId.Player1;
		player.alpha = 1f;
		player.x = -1f;
		player.y = 0f;
		player.scaleX = 0.25f;
		player.scaleY = 0.25f;
		player.exitSpeed = 0;
		deathCount = 0;
		enemiesKilled = enemiesSpawned = dollarsCollected = dollarsDropped = 0;
		dollarsShown = dollarsStepDelay = killsShown = killsStepDelay = 0;
		doubleBonusPaid = extraLifeSoundPlayed = finishSent = false;
	}

	/**
	 * Resets what a new game starts from and nothing else resets: the score, the spare lives, the
	 * play flags, the one offer of an ad for more lives, the weapons (weapon 1 with one shot, the others empty) and the game-over banner.
	 * stopGame clears the level's counters, the level script counters are set when a level
	 * starts, and initLevelCompleted resets the results-screen flags.
	 */
	public void resetGame() {
		score = 0;
		spareLives = 3;
		updateLivesDigit();
		jackpotCount = 0;
		gamePaused = false;
		gamesCounted = gameOverSeen = false;
		((SpaceHustleActivity) context).adOfferAvailable = true;
		currentWeapon = 1;
		hudPanel.get(1).weaponLevel = 0;
		for (int weapon = 2; weapon <= 5; weapon++) {
			hudPanel.get(2 * weapon - 2).enabled = false;
			hudPanel.get(2 * weapon - 1).weaponLevel = -1;
		}
		SpriteGroup[] shots = {bullet1Layer, bullet2Layers[0], bullet2Layers[1], bullet2Layers[2], bullet3Layer,
				bullet4Layers[0], bullet4Layers[1], bullet5Layer};
		for (SpriteGroup group : shots) {
			for (int i = 0; i < group.size(); i++) {
				// Only slot 0 of bullet1Layer stays enabled, so a new game starts with one weapon
				// 1 shot. activeCount is zeroed on every layer, that one included.
				group.get(i).enabled = group == bullet1Layer && i == 0;
			}
			group.activeCount = 0;
		}
		for (int i = 0; i < gameOverGroup.size(); i++) {
			Sprite banner = gameOverGroup.get(i);
			banner.enabled = false;
			banner.alpha = 0f;
			banner.phase = 0;
			// 10 by 2 is where the GameOver shrink starts.
			banner.scaleX = 10f;
			banner.scaleY = 2f;
		}
	}
	
	/**
	 * Looks for ,i, for levels 2 to 21, so every number must be wrapped in commas. For example,
	 * ,1,3,12, yields 1, 3 and 12. Level 1 is always included and numbers above 21 are ignored.
	 */
	public ArrayList parseLevelIds(String settings) {
	    ArrayList IDs = new ArrayList();
	    IDs.add(1);
	    for (int i = 2; i < 22; i++) {
	        if (settings.contains("," + i + ","))
	            IDs.add(i);
	    }
	    return IDs;
	}
	
	/**
	 * Activates one more shot in the weapon's layer or layers. A spawnX of -99 means the player's
	 * x. Weapon 3 spawns 2.85 ahead with last argument -1, and the others 0.1 ahead with 0.06 or
	 * 0.08.
	 */
	public void fireWeapon(int weapon, float spawnX, MovingSprite player) {
	    // Nastaví spawnX jako default pro vystøelení nábojù
		if (spawnX == -99.0f) {
			spawnX = player.x;
		}

		switch (weapon) {
	        case 1:
	            bullet1Layer.activate(this, SpriteId.Bullet1, spawnX + 0.1f, player.y, 0.06f);
	            break;
	        case 2: // (3 støely)
	            bullet2Layers[0].activate(this, SpriteId.Bullet2, spawnX + 0.1f, player.y, 0.06f);
	            bullet2Layers[1].activate(this, SpriteId.Bullet2, spawnX + 0.1f, player.y, 0.06f);
	            bullet2Layers[2].activate(this, SpriteId.Bullet2, spawnX + 0.1f, player.y, 0.06f);
	            break;
	        case 3:
	            bullet3Layer.activate(this, SpriteId.Bullet3, spawnX + 2.85f, player.y, -1.0f);
	            break;
	        case 4: // (2 støely)
	            bullet4Layers[0].activate(this, SpriteId.Bullet4, spawnX + 0.1f, player.y, 0.06f);
	            bullet4Layers[1].activate(this, SpriteId.Bullet4, spawnX + 0.1f, player.y, 0.06f);
	            break;
	        case 5:
	            bullet5Layer.activate(this, SpriteId.Bullet5, spawnX + 0.1f, player.y, 0.08f);
	            break;
	    }
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		// The cast avoids integer division. LEFT and RIGHT are asymmetric: at 1920x1080 the ratio
		// is about 1.778, giving LEFT about -2.418 and RIGHT about 2.542, while the frustum stays
		// at ±ratio. The sprites' draws read the projection from modelMatrix; projectionMatrix is
		// their per-draw scratch.
		float ratio = (float) width / height;
		LEFT = leftBound = -1.36f * ratio;
		RIGHT = rightBound = 1.43f * ratio;
		Matrix.frustumM(modelMatrix, 0, -ratio, ratio, -1, 1, 1, 1000);
	}

	/**
	 * Five scrolling tiles: 0 and 1 form one pair, 2 and 3 another, and 4 is a single layer.
	 * loadLevel rewinds them and chooses their skins for each level.
	 */
	public static SpriteGroup backgroundLayer;

    private boolean surfaceCreated = false;
    public boolean levelFinished = false;

	/**
	 * The first call for this renderer builds every play group and pool with nothing enabled.
	 * Later calls enable the background, ship, HUD and score digits, rewind the tiles and choose
	 * textures by level. Levels with no branch below, such as 16 to 21, keep the previous skins.
	 */
	public void loadLevel(int level) { // Level transitions + level decorations

        if (!initialized) {
            // Built first so that the results digits have their sprites later.
            initLevelCompleted();

            loadSettings();

            hudPanel = new SpriteGroup();
            pauseGroup = new SpriteGroup();
            Sprite gameOver = new MovingSprite(this, SpriteId.GamePause, 0f, -0.5f, 4f, 2f);
            gameOver.enabled = false;
            gameOver.draw(this);
            // The pause label starts at alpha 0.6 and falling, the top of the pulse that
            // updateFrame runs.
            gameOver.alpha = 0.6f;
            gameOver.alphaRising = false;
            pauseGroup.add(gameOver);
            gameOver = new MovingSprite(this, SpriteId.Recalibration, 0f, 0.7f, 2f, 0.5f);
            gameOver.enabled = false;
            gameOver.draw(this);
            gameOver.alpha = 1f;
            pauseGroup.add(gameOver);

            gameOverGroup = new SpriteGroup();
            // The game-over banners are built 20 by 4 at alpha 0, hidden until GameOver enables
            // them.
            gameOver = new MovingSprite(this, SpriteId.GameOver1, 0f, 0.5f, 20f, 4f);
            gameOver.alpha = 0f;
            gameOver.enabled = false;
            gameOver.draw(this);
            gameOverGroup.add(gameOver);
            gameOver = new MovingSprite(this, SpriteId.GameOver2, 0f, -0.3f, 20f, 4f);
            gameOver.alpha = 0f;
            gameOver.enabled = false;
            gameOver.draw(this);
            gameOverGroup.add(gameOver);

            Sprite bonusSprite;
            bonusGroup = new SpriteGroup();
            // A pool of 15 bonusPoints sprites, all disabled, with spinSpeed 2.
            for (int i = 0; i < 15; i++) {
                bonusSprite = new MovingSprite(this, SpriteId.bonusPoints, 0f, 0f, 0.2f, 0.2f);
                bonusSprite.enabled = false;
                bonusSprite.spinSpeed = 2f;
                bonusGroup.add(bonusSprite);
            }

            Sprite sprite;
            shipGroup = new SpriteGroup();
            scoreDigitsP1 = new SpriteGroup();
            scoreDigitsP2 = new SpriteGroup();
            backgroundLayer = new SpriteGroup();
            bullet1Layer = new SpriteGroup();
            // Six weapon 1 shots parked at x 3. Only slot 0 starts enabled.
            for (int i = 0; i < 6; i++) {
                sprite = new MovingSprite(this, SpriteId.Bullet1, 3f, 0f, 0.12f, 0.12f);
                if (i == 0) {
                    sprite.enabled = true;
                } else {
                    sprite.enabled = false;
                }
                sprite.draw(this);
                bullet1Layer.add(sprite);
            }

            for (int j = 0; j < 3; j++) {
                bullet2Layers[j] = new SpriteGroup();
            }
            // Six triples, one sprite per layer at each index, parked at x 3.
            for (int i = 0; i < 6; i++) {
                sprite = new MovingSprite(this, SpriteId.Bullet2, 3f, 0f, 0.12f, 0.12f);
                sprite.enabled = false;
                sprite.draw(this);
                bullet2Layers[0].add(sprite);
                sprite = new MovingSprite(this, SpriteId.Bullet2, 3f, 0f, 0.12f, 0.12f);
                sprite.enabled = false;
                sprite.draw(this);
                bullet2Layers[1].add(sprite);
                sprite = new MovingSprite(this, SpriteId.Bullet2, 3f, 0f, 0.12f, 0.12f);
                sprite.enabled = false;
                sprite.draw(this);
                bullet2Layers[2].add(sprite);
            }
            for (int j = 0; j < 2; j++) {
                bullet4Layers[j] = new SpriteGroup();
            }
            // Weapon 4 pairs are parked at x -3, since they fly left.
            for (int i = 0; i < 6; i++) {
                sprite = new MovingSprite(this, SpriteId.Bullet4, -3f, 0f, 0.12f, 0.12f);
                sprite.enabled = false;
                sprite.draw(this);
                bullet4Layers[0].add(sprite);
                sprite = new MovingSprite(this, SpriteId.Bullet4, -3f, 0f, 0.12f, 0.12f);
                sprite.enabled = false;
                sprite.draw(this);
                bullet4Layers[1].add(sprite);
            }
            bullet3Layer = new SpriteGroup();
            for (int i = 0; i < 6; i++) {
                // Lasers are 6 wide and 0.03 tall, parked at x -3.
                sprite = new MovingSprite(this, SpriteId.Bullet3, -3f, 0f,6f, 0.03f);
                sprite.enabled = false;
                sprite.draw(this);
                bullet3Layer.add(sprite);
            }
            bullet5Layer = new SpriteGroup();
            for (int i = 0; i < 6; i++) {
                sprite = new MovingSprite(this, SpriteId.Bullet5, 3f, 0f, 0.16f, 0.16f);
                sprite.enabled = false;
                // Origin is set to 0, 0 here, unlike the other bullet layers, which keep the
                // constructor default.
                sprite.velocityX = 0f;
                sprite.velocityY = 0f;
                sprite.draw(this);
                bullet5Layer.add(sprite);
            }

            // Each enemy type gets a fixed-size pool built up front: 36 for Enemy1, 18 for Enemy2,
            // 20 for Enemy11, and 12 or 15 for the others. Every entry starts inactive and parked
            // at x -4 with a fireInterval of 2500 and looping on, so it is reused rather than
            // allocated during play.
            AnimatedSprite sprite2;
            enemyPool1 = new EnemyGroup();
            for (int i = 0; i < 36; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy1, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool1.add(sprite2);
            }
            enemyPool2 = new EnemyGroup();
            for (int i = 0; i < 18; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy2, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool2.add(sprite2);
            }

            enemyPool3 = new EnemyGroup();
            for (int i = 0; i < 12; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy3, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool3.add(sprite2);
            }
            enemyPool4 = new EnemyGroup();
            for (int i = 0; i < 15; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy4, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool4.add(sprite2);
            }
            enemyPool5 = new EnemyGroup();
            for (int i = 0; i < 15; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy5, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool5.add(sprite2);
            }
            enemyPool6 = new EnemyGroup();
            for (int i = 0; i < 12; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy6, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool6.add(sprite2);
            }
            enemyPool7 = new EnemyGroup();
            for (int i = 0; i < 12; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy7, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool7.add(sprite2);
            }
            enemyPool8 = new EnemyGroup();
            for (int i = 0; i < 12; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy8, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool8.add(sprite2);
            }
            enemyPool9 = new EnemyGroup();
            for (int i = 0; i < 12; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy9, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool9.add(sprite2);
            }
            enemyPool10 = new EnemyGroup();
            for (int i = 0; i < 15; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy10, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool10.add(sprite2);
            }
            enemyPool11 = new EnemyGroup();
            for (int i = 0; i < 20; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy11, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.fireInterval = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                enemyPool11.add(sprite2);
            }

            meteorPool = new EnemyGroup();
            for (int i = 0; i < 25; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Meteor, EnemyType.None, 0f, 0f, 0.5f, 0.5f, 0f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.looping = true;
                sprite2.frameIndex = 0f;
                sprite2.x = -4f;
                // Each pooled entry gets a random rotation in [0, 360) and a random spinSpeed in
                // [-0.8, 0.8). For example, Math.random() = 0.25 gives spinSpeed -0.8 + 0.4 = -0.4.
                sprite2.rotation = (float) (Math.random() * 360f);
                sprite2.spinSpeed = (float) (-0.8 + Math.random() * 1.6);
                // 999 lives make a meteor take 999 non-bouncing hits to destroy. Ramming frees it
                // at once.
                sprite2.lives = 999;
                sprite2.pattern = EnemyPattern.FlowConstant;
                sprite2.active = false;
                sprite2.draw(this);
                meteorPool.add(sprite2);
            }
            explosionPool = new EnemyGroup();
            for (int i = 0; i < 15; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Explosion1, EnemyType.None, 0f, 0f, 1f, 1f, 0f, 1, EnemyPattern.FlowConstant);
                sprite2.animated = true;
                sprite2.looping = false;
                // Explosions start at frame 14, the same byte every spawn passes, and do not loop.
                sprite2.frameIndex = 14f;
                sprite2.rotation = (float) (Math.random() * 360f);
                sprite2.spinSpeed = (float) (-0.8 + Math.random() * 1.6);
                sprite2.active = false;
                sprite2.draw(this);
                explosionPool.add(sprite2);
            }
            enemyBullets = new SpriteGroup();
            // Ten enemy shots, so at most ten can be in flight.
            for (int i = 0; i < 10; i++) {
                sprite = new MovingSprite(this, SpriteId.BulletEnemy1, 3f, 0f, 0.12f, 0.12f);
                sprite.enabled = false;
                sprite.draw(this);
                enemyBullets.add(sprite);
            }


            // Six digits 0.1 apart from x -1.8. Index 0 is the hundred-thousands that
            // updateScoreDisplay writes.
            sprite = new MovingSprite(this, SpriteId.number, -1.8f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP1.add(sprite);
            sprite = new MovingSprite(this, SpriteId.number, -1.7f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP1.add(sprite);
            sprite = new MovingSprite(this, SpriteId.number, -1.6f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP1.add(sprite);
            sprite = new MovingSprite(this, SpriteId.number, -1.5f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP1.add(sprite);
            sprite = new MovingSprite(this, SpriteId.number, -1.4f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP1.add(sprite);
            sprite = new MovingSprite(this, SpriteId.number, -1.3f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP1.add(sprite);
            // The P2 digits use num0b and are only enabled and drawn. Nothing here writes their
            // frames.
            sprite = new MovingSprite(this, SpriteId.num0b, 0.6f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP2.add(sprite);
            sprite = new MovingSprite(this, SpriteId.num0b, 0.7f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP2.add(sprite);
            sprite = new MovingSprite(this, SpriteId.num0b, 0.8f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP2.add(sprite);
            sprite = new MovingSprite(this, SpriteId.num0b, 0.9f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP2.add(sprite);
            sprite = new MovingSprite(this, SpriteId.num0b, 1.0f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP2.add(sprite);
            sprite = new MovingSprite(this, SpriteId.num0b, 1.1f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            scoreDigitsP2.add(sprite);


            // Tiles are 6 wide, and each pair starts at x 0 and 6 so that one follows the other
            // until the wrap sends a tile from -5.99 to 6.
            sprite = new MovingSprite(this, SpriteId.bg3, 0f, 0f, 6f, 3f, -0.11f, 0f);
            sprite.enabled = false;
            sprite.draw(this);
            backgroundLayer.insertAt(0, sprite);
            sprite = new MovingSprite(this, SpriteId.bg3, 6f, 0.0f, 6f, 3f, -0.11f, 0f);
            sprite.enabled = false;
            sprite.draw(this);
            backgroundLayer.insertAt(1, sprite);
            sprite = new MovingSprite(this, SpriteId.bg1, 0f, 0f, 6f, 3f, -0.15f, 0f);
            sprite.enabled = false;
            sprite.draw(this);
            backgroundLayer.insertAt(2, sprite);
            sprite = new MovingSprite(this, SpriteId.bg1, 6f, 0.0f, 6f, 3f, -0.15f, 0f);
            sprite.enabled = false;
            sprite.draw(this);
            backgroundLayer.insertAt(3, sprite);
            sprite = new MovingSprite(this, SpriteId.bg2, 7f, 0.0f, 6f, 3f, -0.05f, 0f);
            sprite.enabled = false;
            sprite.draw(this);
            backgroundLayer.insertAt(4, sprite);


            // The ship is built at x -1, y 0. stopGame puts it back there.
            sprite = new MovingSprite(this, SpriteId.Player1, -1f, -0f, 0.5f, 0.5f);
            sprite.enabled = false;
            sprite.draw(this);
            shipGroup.add(sprite);

            sprite = new MovingSprite(this, SpriteId.PanelWeap1, -2.05f, 1.24f, 0.35f, 0.35f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeapIndicator, -1.75f, 1.24f, 0.35f, 0.35f, 0.f, 0f);
            // Weapon 1's indicator starts at level 0 and the others at -1, meaning not held.
            sprite.weaponLevel = 0;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeap2, -1.15f, 1.24f, 0.35f, 0.35f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeapIndicator, -0.85f, 1.24f, 0.35f, 0.35f, 0f, 0f);
            sprite.weaponLevel = -1;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeap3, -0.25f, 1.24f, 0.35f, 0.35f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeapIndicator, 0.05f, 1.24f, 0.35f, 0.35f, 0f, 0f);
            sprite.weaponLevel = -1;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeap4, 0.65f, 1.24f, 0.35f, 0.35f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeapIndicator, 0.95f, 1.24f, 0.35f, 0.35f, 0f, 0f);
            sprite.weaponLevel = -1;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeap5, 1.55f, 1.24f, 0.35f, 0.35f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeapIndicator, 1.85f, 1.24f, 0.35f, 0.35f, 0f, 0f);
            sprite.weaponLevel = -1;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);

            sprite = new MovingSprite(this, SpriteId.ScoreLabelP1, -2.1f, -1.35f, 0.225f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.LivesP1, -1.0f, -1.35f, 0.13f, 0.17f);
            // Frame 3 matches the starting spareLives of 3.
            sprite.frame = 3;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.GunP1, -0.3f, -1.35f, 0.96f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);

            sprite = new MovingSprite(this, SpriteId.ScoreLabelP2, 0.3f, -1.35f, 0.225f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.LivesP2, 1.4f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.GunP2, 2.1f, -1.35f, 0.96f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);


            initialized = true;
        } else {

            int size = backgroundLayer.size(); // Spawn actual background
            for (int i = 0; i < size; i++) {
                backgroundLayer.get(i).enabled = true;
            }
            // Index 0 is the Player1 sprite, the only entry added to shipGroup.
            shipGroup.get(0).enabled = true;

            size = hudPanel.size();
            for (int i = 0; i < size; i++) {
                // Icons 2, 4, 6 and 8, for weapons 2 to 5, keep their state. Pickups show them and
                // killPlayer or resetGame hide them.
                if (i != 2 && i != 4 && i != 6 && i != 8) {
                    hudPanel.get(i).enabled = true;
                }
            }
            size = scoreDigitsP1.size();
            for (int i = 0; i < size; i++) {
                scoreDigitsP1.get(i).enabled = true;
            }
            size = scoreDigitsP2.size();
            for (int i = 0; i < size; i++) {
                scoreDigitsP2.get(i).enabled = true;
            }

            // Rewinds each tile to its build position so that every level starts with the same
            // layout.
            backgroundLayer.get(0).x = 0f;
            backgroundLayer.get(1).x = 6f;
            backgroundLayer.get(2).x = 0f;
            backgroundLayer.get(3).x = 6f;
            backgroundLayer.get(4).x = 7f;

            // Levels 1, 6 and 15 restore the default skins. Other levels may have changed them.
            if (level == 1 || level == 6 || level == 15) {
                backgroundLayer.get(0).type = SpriteId.bg3;
                backgroundLayer.get(0).updateTexture(this);

                backgroundLayer.get(1).type = SpriteId.bg3;
                backgroundLayer.get(1).updateTexture(this);

                backgroundLayer.get(2).type = SpriteId.bg1;
                backgroundLayer.get(2).updateTexture(this);

                backgroundLayer.get(3).type = SpriteId.bg1;
                backgroundLayer.get(3).updateTexture(this);

                backgroundLayer.get(4).type = SpriteId.bg2;
                backgroundLayer.get(4).updateTexture(this);
            } else if (level == 5 || level == 10) {
                backgroundLayer.get(0).type = SpriteId.bg3red;
                backgroundLayer.get(0).updateTexture(this);

                backgroundLayer.get(1).type = SpriteId.bg3red;
                backgroundLayer.get(1).updateTexture(this);

                backgroundLayer.get(2).type = SpriteId.bgwhitestars;
                backgroundLayer.get(2).updateTexture(this);

                backgroundLayer.get(3).type = SpriteId.bgwhitestars;
                backgroundLayer.get(3).updateTexture(this);

                // Level 5 shows a bg2callisto layer and level 10 none.
                if (level == 5) {
                    backgroundLayer.get(4).type = SpriteId.bg2callisto;
                } else {
                    backgroundLayer.get(4).type = SpriteId.None;
                }
                backgroundLayer.get(4).updateTexture(this);
            } else if (level == 13) {
                backgroundLayer.get(0).type = SpriteId.bg3red;
                backgroundLayer.get(0).updateTexture(this);

                backgroundLayer.get(1).type = SpriteId.bg3red;
                backgroundLayer.get(1).updateTexture(this);

                backgroundLayer.get(2).type = SpriteId.bgwhitestars;
                backgroundLayer.get(2).updateTexture(this);

                backgroundLayer.get(3).type = SpriteId.bgwhitestars;
                backgroundLayer.get(3).updateTexture(this);

                backgroundLayer.get(4).type = SpriteId.bg2europa;
                backgroundLayer.get(4).updateTexture(this);
            } else if (level == 2 || level == 7 || level == 9 || level == 14) {
                backgroundLayer.get(0).type = SpriteId.bgmeteorssmall;
                backgroundLayer.get(0).updateTexture(this);

                backgroundLayer.get(1).type = SpriteId.bgmeteorssmall;
                backgroundLayer.get(1).updateTexture(this);

                backgroundLayer.get(2).type = SpriteId.bgmeteors;
                backgroundLayer.get(2).updateTexture(this);

                backgroundLayer.get(3).type = SpriteId.bgmeteors;
                backgroundLayer.get(3).updateTexture(this);

                backgroundLayer.get(4).type = SpriteId.None;
                backgroundLayer.get(4).updateTexture(this);
            } else if (level == 4 || level == 11) {
                backgroundLayer.get(0).type = SpriteId.bg3blue;
                backgroundLayer.get(0).updateTexture(this);

                backgroundLayer.get(1).type = SpriteId.bg3blue;
                backgroundLayer.get(1).updateTexture(this);

                backgroundLayer.get(2).type = SpriteId.bgwhitestars;
                backgroundLayer.get(2).updateTexture(this);

                backgroundLayer.get(3).type = SpriteId.bgwhitestars;
                backgroundLayer.get(3).updateTexture(this);

                backgroundLayer.get(4).type = SpriteId.None;
                backgroundLayer.get(4).updateTexture(this);
            } else if (level == 3 || level == 8 || level == 12) {
                backgroundLayer.get(0).type = SpriteId.bg3purple;
                backgroundLayer.get(0).updateTexture(this);

                backgroundLayer.get(1).type = SpriteId.bg3purple;
                backgroundLayer.get(1).updateTexture(this);

                backgroundLayer.get(2).type = SpriteId.bgwhitestars;
                backgroundLayer.get(2).updateTexture(this);

                backgroundLayer.get(3).type = SpriteId.bgwhitestars;
                backgroundLayer.get(3).updateTexture(this);

                if (level == 8) {
                    backgroundLayer.get(4).type = SpriteId.bg2;
                } else if (level == 12) {
                    backgroundLayer.get(4).type = SpriteId.bg2wired;
                } else {
                    backgroundLayer.get(4).type = SpriteId.None;
                }

                backgroundLayer.get(4).updateTexture(this);
            }
        }

	}

    /**
     * Static, so every renderer instance shares these groups; they must be assigned before
     * resetSprites or resetCredits runs.
     */
    public static SpriteGroup introGroup;

    /**
     * Shows the menu from the start: every introGroup sprite at alpha 1 and enabled, the credits
     * hidden, buttons 4 to 7 reset and the landing flags cleared, so that animate replays the
     * rise.
     */
    public void resetSprites()
    {
        int count = introGroup.size();
        for (int i = 0; i < count; i++)
        {
            introGroup.get(i).alpha = 1f;
            introGroup.get(i).enabled = true;
        }
        final int bcount = creditSprites.size();
        for (int i = 0; i < bcount; i++)
        {
            creditSprites.get(i).enabled = false;
        }
        // Needs at least eight sprites in introGroup. Sprites 4 to 7 restart below the view at y
        // -1.5 with zero width and phase 0.
        introGroup.get(4).y = -1.5f;
        introGroup.get(4).phase = 0f;
        introGroup.get(4).scaleX = 0;
        introGroup.get(5).y = -1.5f;
        introGroup.get(5).phase = 0f;
        introGroup.get(5).scaleX = 0;
        introGroup.get(6).y = -1.5f;
        introGroup.get(6).phase = 0f;
        introGroup.get(6).scaleX = 0;
        introGroup.get(7).y = -1.5f;
        introGroup.get(7).phase = 0f;
        introGroup.get(7).scaleX = 0;

        startButtonLanded = false;
        optionsButtonLanded = false;
        infoButtonLanded = false;
        scoresButtonLanded = false;
    }

    /**
     * The start alphas are negative delays. Sprite 0 at -1.5 takes about 3.7 units before it shows
     * at 0.41 per unit.
     */
    public void resetCredits()
    {
        // creditsStep is static, so this resets it for all instances.
        creditsStep = 0;
        final int count = creditSprites.size();
        for (int i = 0; i < count; i++)
        {
            Sprite sprite = creditSprites.get(i);
            // Every credit sprite is marked active (fading in) but starts disabled.
            sprite.active = true;
            // Disabled until its step enables it, so credits from later steps stay hidden.
            sprite.enabled = false;
            switch (i)
            {
                case 0:
                    sprite.alpha = -1.5f;
                    break;
                case 2:
                case 4:
                    sprite.alpha = 0;
                    break;
                case 8:
                case 10:
                case 12:
                case 14:
                case 17:
                case 18:
                case 22:
                case 25:
                    sprite.alpha = -0.5f;
                    break;
                case 19:
                case 23:
                case 26:
                    sprite.alpha = -1.0f;
                    break;
                default:
                    sprite.alpha = 0;
                    break;
            }
        }
    }
 
    /**
     * Unlocks the levels that follow the current level and passes the
     * level on to addCompletedLevel.
     */
    public void unlockStage()
    {
        // Levels outside 1 to 21 change nothing and are not passed to addCompletedLevel. Levels 6,
        // 8, 10, 12 and 14 to 21 unlock no level.
        switch (this.currentLevel)
        {
            case 1:
                this.unlockLevel(2);
                addCompletedLevel(1);
                break;

            case 2:
                this.unlockLevel(3);
                this.unlockLevel(4);
                addCompletedLevel(2);
                break;

            case 3:
                this.unlockLevel(5);
                addCompletedLevel(3);
                break;

            case 4:
                this.unlockLevel(6);
                addCompletedLevel(4);
                break;

            case 5:
                this.unlockLevel(7);
                addCompletedLevel(5);
                break;

            case 6:
                addCompletedLevel(6);
                break;

            case 7:
                this.unlockLevel(8);
                this.unlockLevel(9);
                this.unlockLevel(11);
                addCompletedLevel(7);
                break;

            case 8:
                addCompletedLevel(8);
                break;

            case 9:
                addCompletedLevel(9);
                this.unlockLevel(10);
                break;

            case 10:
                addCompletedLevel(10);
                break;

            case 11:
                addCompletedLevel(11);
                this.unlockLevel(12);
                this.unlockLevel(13);
                break;

            case 12:
                addCompletedLevel(12);
                break;

            case 13:
                addCompletedLevel(13);
                this.unlockLevel(14);
                break;

            case 14:
                addCompletedLevel(14);
                break;

            case 15:
                addCompletedLevel(15);
                break;

            case 16:
                addCompletedLevel(16);
                break;

            case 17:
                addCompletedLevel(17);
                break;

            case 18:
                addCompletedLevel(18);
                break;

            case 19:
                addCompletedLevel(19);
                break;

            case 20:
                addCompletedLevel(20);
                break;

            case 21:
                addCompletedLevel(21);
                break;
        }
    }

    /**
     * While achieved[0] is false the level is only added in memory and not written to the setting,
     * and duplicates are not filtered. Once achieved[0] is set, a level not yet listed is also
     * appended to LevelsUnlocked.
     */
    public void unlockLevel(int level)
    {
        if (!achieved[0])
        {
            unlockedLevels.add(level);
            return;
        }
        else if (unlockedLevels.indexOf(level) != -1)
        {
            return;
        }
        ScoreStore gamedb = new ScoreStore(context);
        try {
            unlockedLevels.add(level);
            // The stored list ends in a comma, so appending n and a comma keeps the ,n, shape that
            // parseLevelIds looks for. For example, ,1, becomes ,1,5,.
            StringBuilder list = new StringBuilder(gamedb.getSetting("LevelsUnlocked", ",1,").toString());
            list.append(String.valueOf(level)).append(",");
            gamedb.putSetting("LevelsUnlocked", list.toString(), "string");
        }
        finally {
            gamedb.close();
        }
    }
}
