package cz.syvarex.space.hustle;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Renderer that also holds the game state. Most counters and sprite groups are static, so every
 * instance shares them.
 */
public class SpaceRenderer implements GLSurfaceView.Renderer {
    public static int score;
    public static boolean bonusLocked;
    public static int lives;
    public static float leftBound;
    public static float rightBound;
    public static int livesCount;
    public static float friction;
    public static SpriteGroup introGroup;
    public static boolean paused;
    public static SpriteGroup scoreLayer;
    private static byte animStep;
    public static SpriteGroup helpGroup;
    public static int enemyCount;
    public static SpriteGroup infoGroup;
    public static SpriteGroup calibrateGroup;
    public static SpriteGroup backgroundLayer;
    public static SpriteGroup materialLayer;
    public static SpriteGroup hudSpriteGroup;
    public static SpriteGroup hudLayerB;
    public static SpriteGroup hudPanel;
    public static SpriteGroup buttonLayer;
    public static SpriteGroup bossSprite;
    public static SpriteGroup creditsGroup;
    public static SpriteGroup digitLayer;
    public static SpriteGroup bossHpTextSprite;
    public static SpriteGroup enemyHealthBarHud;
    public static SpriteGroup enemySprite;
    public static SpriteGroup bulletList;
    public static EnemyGroup bulletGroup;
    public static EnemyGroup bulletPool1;
    public static EnemyGroup bulletPool3;
    public static EnemyGroup bulletPool4;
    public static EnemyGroup bulletPool5;
    public static EnemyGroup bulletPool6;
    public static EnemyGroup bulletPool7;
    public static EnemyGroup bulletPool8;
    public static EnemyGroup bulletPool9;
    public static EnemyGroup bulletPool10;
    public static EnemyGroup bossPool;
    public static EnemyGroup effectGroup;
    public static EnemyGroup ballGroup;
    public static SpriteGroup coinSprite;
    public static SpriteGroup missileSprite;
    public static SpriteGroup asteroidSprites;
    public static SpriteGroup bombSprite;
    public static int bonusMax;
    public static int bonusCount;
    public static int comboCount;
    public static int ammoCount;
    public static int coinCount;
    public static boolean adPending;
    public static int hitCount;
    public static int activeEnemies;
    public static int healthValue;
    public static SpriteGroup[] hudSprites = new SpriteGroup[3];
    public static SpriteGroup[] flameSprites = new SpriteGroup[2];
    public int currentStage;
    public TextureCache textureCache;
    float bulletDx;
    float bulletDy;
    private long lastFireTime;
    public long lastFrameTime;
    public int flashFrames;
    private long pauseStartTime;
    public int alphaLocation;
    public int frameRate;
    public long respawnTime;
    long comboTime;
    float remainingValue;
    public long lastFrameTime2;
    private long deathTime;
    private long flickerStartMillis;
    public int programHandle;
    private long bossTimer;
    /**
     * Each matrix is 16 floats, one 4x4 matrix.
     */
    public float[] projectionMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] modelMatrix = new float[16];
    public float[] mvpMatrix = new float[16];
    public byte phase = 0;
    public GameState gameState = GameState.None;
    private boolean isDragging = false;
    private boolean isFiring = false;
    private boolean firePressed = false;
    private boolean bombPressed = false;
    public ArrayList activeSprites = new ArrayList<>();
    public ArrayList unlockedLevels = new ArrayList<>();
    public boolean dirty = false;
    /**
     * One flag per slot, five in all.
     */
    public boolean[] achieved = {false, false, false, false, false};
    public boolean unlocked = true;
    public boolean achievementDirty = false;
    private boolean bgInfoBuilt = false;
    private boolean initialized = false;
    public byte difficulty = 1;
    float frameSeconds = 16.5f;
    float avgFrameMs = 16.5f;
    public boolean introDone = false;
    private byte phase2 = 0;
    public boolean gamesCounted = false;
    public boolean gameOverSeen = false;
    public boolean running = false;
    public boolean hasMissile = false;
    public boolean paused2 = false;
    private boolean bossDefeated = false;
    public boolean bonusCollected = false;
    public boolean extraLifeGiven = false;
    public boolean doubleBonusShown = false;
    public boolean firing = false;
    public int frameCounter = 0;
    public int maxFrameTime = 3000;
    public long lastStageTime = 0L;
    public boolean finishSent = false;
    private boolean bossFlashReady = true;
    private long fadeTime = 100L;
    private long invisibleDuration = 0L;
    int lastScore = 0;
    public int selectedItem = 0;
    public int scrollOffset = 0;
    public Context context;
    public final FloatBuffer quadVertices;
    public final FloatBuffer enemyVertices;
    public final FloatBuffer[] vertexBuffers;
    public final FloatBuffer[] gridTexCoords;
    public final FloatBuffer bulletVertices;
    public final FloatBuffer bulletVertices2;
    public final FloatBuffer colorBuffer;
    public final FloatBuffer bombVertices;
    public final FloatBuffer region40TexCoords;
    public final FloatBuffer region39TexCoords;
    public final FloatBuffer region38TexCoords;
    public final FloatBuffer region37TexCoords;
    public final FloatBuffer colorBuffer3;
    public final FloatBuffer colorBuffer2;
    public final FloatBuffer alphaBuffer;
    public final FloatBuffer buttonVertices;
    public final FloatBuffer iconVerts;
    public final FloatBuffer itemVertices;
    public final FloatBuffer fontVertices;
    public final FloatBuffer beamVertices;
    public final FloatBuffer finTexCoords;
    public final FloatBuffer nozzleTexCoords;
    public final FloatBuffer coreTexCoords;
    public final FloatBuffer orbTexCoords;
    public final FloatBuffer hullTexCoords;
    public final FloatBuffer cannonTexCoords;
    public final FloatBuffer doorTexCoords;
    public final FloatBuffer flashTexCoords;
    public final FloatBuffer beamTexCoords;
    public final FloatBuffer cannonVertices;
    public final FloatBuffer finVertices;
    public final FloatBuffer nozzleVertices;
    public final FloatBuffer coreVertices;
    public final FloatBuffer orbVertices;
    public final FloatBuffer hullVertices;
    public final FloatBuffer doorVertices;
    public final FloatBuffer flashVertices;
    public final FloatBuffer asteroidVertices;
    public final FloatBuffer cometVerts;
    public final FloatBuffer pickupVertices;
    public final FloatBuffer region55TexCoords;
    public final FloatBuffer region56TexCoords;
    public final FloatBuffer noteVerts;
    public final FloatBuffer plateVertices;
    public final FloatBuffer armorTexCoords;
    public final FloatBuffer region63TexCoords;
    public final FloatBuffer plateTexCoords;
    public final FloatBuffer armorVertices;
    public final FloatBuffer coverTexCoords;
    public final FloatBuffer coverVertices;
    public final FloatBuffer fontTexCoords;
    public final FloatBuffer circleVertices;
    public final FloatBuffer quadTexCoords;
    public final FloatBuffer laserVertices;
    public final FloatBuffer bulletTexCoords;
    public final FloatBuffer powerupTexCoords;
    public final FloatBuffer laserTexCoords;
    public final FloatBuffer hudVertices;
    public final FloatBuffer hudTexCoords;
    public final FloatBuffer bonusVertices;
    public final FloatBuffer barVerts;
    public final FloatBuffer bossVertices;
    public final FloatBuffer bombTexCoords;
    public final FloatBuffer fullScreenVertices;
    public final FloatBuffer region16TexCoords;
    public final FloatBuffer gearTexCoords;
    public final FloatBuffer colorBuffer4;
    public final FloatBuffer explosionVertices;
    public final FloatBuffer backgroundVertices;
    public final FloatBuffer cursorVertices;
    public final FloatBuffer[] digitTexCoords;
    public final FloatBuffer[] vertexBuffers4;
    public final FloatBuffer[] flameFrames;

    /**
     * Runs once per frame for each pool. Only active enemies whose deathEffect is Enemy are
     * handled. Each one may be released at the edge, is moved by its pattern, may fire, and then
     * has its bullets updated. All rates scale with frameTimeMs, except the fixed 0.01 steps in
     * cases 6, 18, 19 and 20.
     */
    private void updateEnemies(float frameTimeMs, EnemyGroup pool) {
        EnemyPattern flowConstant = EnemyPattern.FlowConstant;
        PickupType noPickup = PickupType.None;
        DeathEffect enemyEffect = DeathEffect.Enemy;
        // The size is read once, so the loop bound is fixed for this frame.
        int poolSize = pool.size();
        for (int i = 0; i < poolSize; i++) {
            Sprite2 enemy = (Sprite2) pool.enemies.get(i);
            if (!enemy.active || enemy.deathEffect != enemyEffect) {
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
                // pool counter drop, but activeEnemies does not.
                enemy.active = false;
                enemyCount--;
                pool.enemyCount--;
                continue;
            }
            // movement by pattern ordinal
            switch (enemy.pattern.ordinal()) {
                // These are ordinal numbers, not names. Reordering or inserting EnemyPattern
                // constants changes which movement each pattern gets.
                case 0:
                case 1:
                case 2:
                case 3:
                case 5:
                case 7:
                case 8:
                    enemy.moveX(enemy.velocityX * frameTimeMs);
                    enemy.moveY(enemy.velocityY * frameTimeMs);
                    break;
                case 4:
                    // This continue leaves the for loop body, not just the switch. While x is
                    // above 2.85 the enemy skips firing and updateBullets for the frame.
                    if (enemy.x > 2.85d) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                        continue;
                    }
                    // This happens once, on the first frame inside 2.85. The fire interval is
                    // drawn here, from 1000 up to but not including 5000 ms.
                    if (enemy.timerC == 0L) {
                        enemy.timerC = SystemClock.uptimeMillis();
                        enemy.spawnTime = SystemClock.uptimeMillis();
                        enemy.lifeTime = (int) (Math.random() * 4000.0d + 1000.0d);
                    }
                    if (enemy.x < 2.1d) {
                        // timerA becomes nonzero once x falls below 2.1, and nothing here clears
                        // it. From then on the plain move below stops.
                        enemy.timerA = SystemClock.uptimeMillis();
                    }
                    if (enemy.timerA == 0L) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                    }
                    // After timerB ms from arrival, the enemy leaves at four times its speed.
                    if (enemy.timerC + enemy.timerB < SystemClock.uptimeMillis()) {
                        enemy.moveX(enemy.velocityX * frameTimeMs * 4.0f);
                    }
                    break;
                case 6:
                case 18:
                case 19:
                    enemy.moveX(enemy.velocityX * frameTimeMs);
                    enemy.moveY(enemy.velocityY * frameTimeMs);
                    // offsetX swings between 0 and just over 0.2 in fixed steps per frame, so the
                    // wobble rate follows the frame rate.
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
                case 9:
                    enemy.moveX(enemy.velocityX * frameTimeMs);
                    if (enemy.flipY) {
                        // y is set from the angle before it advances, so it lags one step. The
                        // angle sweeps past ±90 before turning, so y stays within ±1/baseScale;
                        // with baseScale 2 that is ±0.5.
                        enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.speedY)) / enemy.baseScale);
                        enemy.speedY = frameTimeMs * 147.0f + enemy.speedY;
                        if (enemy.speedY > 90.0f) {
                            enemy.flipY = false;
                        }
                    } else {
                        enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.speedY)) / enemy.baseScale);
                        enemy.speedY = enemy.speedY - frameTimeMs * 147.0f;
                        if (enemy.speedY < -90.0f) {
                            enemy.flipY = true;
                        }
                    }
                    break;
                case 10:
                case 11:
                    // spread rises by 12 per unit of frameTimeMs. Below 5 the enemy moves only
                    // horizontally, from 5 to 10 only vertically, and past 10 the cycle restarts.
                    // The result is a staircase path.
                    if (enemy.spread < 5.0f) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                    } else {
                        enemy.moveY(enemy.velocityY * frameTimeMs);
                    }
                    enemy.spread = 12.0f * frameTimeMs + enemy.spread;
                    if (enemy.spread > 10.0f) {
                        enemy.spread = 0.0f;
                    }
                    break;
                case 12:
                    // This is a staged path keyed on x. It flies in to 1.8, wobbles vertically
                    // down to 1.0, drops at three times velocityY until y reaches -0.6, wobbles
                    // again until x reaches 0, then flies straight out.
                    if (((double) enemy.x) > 1.8d) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                    } else if (((double) enemy.x) > 1.0d) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                        if (enemy.flipY) {
                            // The wobble amplitude is 1/3. Once flipY is false the angle only
                            // grows, so the sine keeps cycling without a turn check.
                            enemy.offsetY = (float) (Math.sin((float) Math.toRadians(enemy.speedY)) / 3.0d);
                            enemy.speedY = enemy.speedY - frameTimeMs * 350.0f;
                            if (enemy.speedY < -90.0f) {
                                enemy.flipY = false;
                            }
                        } else {
                            enemy.offsetY = (float) (Math.sin((float) Math.toRadians(enemy.speedY)) / 3.0d);
                            enemy.speedY = frameTimeMs * 350.0f + enemy.speedY;
                        }
                    } else if (((double) enemy.x) > 0.7d && enemy.y > -0.6d) {
                        enemy.moveY(enemy.velocityY * frameTimeMs * 3.0f);
                    } else if (enemy.y > -0.9d && enemy.x > 0.0f) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                        if (enemy.flipY) {
                            enemy.offsetY = (float) (Math.sin((float) Math.toRadians(enemy.speedY)) / 3.0d);
                            enemy.speedY = enemy.speedY - frameTimeMs * 350.0f;
                            if (enemy.speedY < -90.0f) {
                                enemy.flipY = false;
                            }
                        } else {
                            enemy.offsetY = (float) (Math.sin((float) Math.toRadians(enemy.speedY)) / 3.0d);
                            enemy.speedY = frameTimeMs * 350.0f + enemy.speedY;
                        }
                    } else if (enemy.x > -5.0f) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                    }
                    break;
                // baseScale must differ from 1, because baseScale - 1 is the divisor for offsetX.
                // With baseScale 3 the orbit is an ellipse, ±1/3 in y and ±1/2 in x.
                case 14:
                    enemy.moveX(enemy.velocityX * frameTimeMs);
                    enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.speedY)) / enemy.baseScale);
                    enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.speedY)) / (enemy.baseScale - 1.0f));
                    enemy.speedY = frameTimeMs * 147.0f + enemy.speedY;
                    break;
                // This is a unit circle, advancing 50 degrees per unit of frameTimeMs.
                case 15:
                case 21:
                    enemy.moveX(enemy.velocityX * frameTimeMs);
                    enemy.y = (float) Math.sin((float) Math.toRadians(enemy.speedY));
                    enemy.offsetX = (float) Math.cos((float) Math.toRadians(enemy.speedY));
                    enemy.speedY = frameTimeMs * 50.0f + enemy.speedY;
                    break;
                case 16:
                    if (((double) enemy.x) > 1.7d) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                    }
                    // Sprite2.screenWidth, worldScale and screenHeight are static. They are shared
                    // by every pattern-16 enemy and advanced once per such enemy each frame.
                    enemy.offsetY = (float) (Math.cos((float) Math.toRadians(Sprite2.screenWidth)) / 2.0d);
                    // A speedY of -999 freezes the orbit. The offsetY line above still runs.
                    if (enemy.speedY != -999.0f) {
                        // The divisor ranges from 1.5 to 5.5, so the orbit radius pulses between
                        // about 0.18 and 0.67.
                        Sprite2.screenHeight = (float) (Math.cos((float) Math.toRadians(Sprite2.worldScale)) * 2.0d + 3.5d);
                        enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.speedY)) / Sprite2.screenHeight);
                        enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.speedY)) / Sprite2.screenHeight);
                        enemy.speedY = frameTimeMs * 50.0f + enemy.speedY;
                        Sprite2.screenWidth = frameTimeMs * 5.0f + Sprite2.screenWidth;
                        Sprite2.worldScale = 13.0f * frameTimeMs + Sprite2.worldScale;
                    }
                    break;
                case 17:
                    enemy.moveX(enemy.velocityX * frameTimeMs);
                    // The bounce keeps y + offsetY within ±1.1. offsetY is clamped on each turn,
                    // so overshoot never builds up.
                    if (enemy.flipY) {
                        enemy.offsetY = 6.0f * frameTimeMs + enemy.offsetY;
                        if (enemy.offsetY + enemy.y > 1.1d) {
                            enemy.flipY = false;
                            enemy.offsetY = 1.1f - enemy.y;
                        }
                    } else {
                        enemy.offsetY = enemy.offsetY - 6.0f * frameTimeMs;
                        if (enemy.offsetY + enemy.y < -1.1d) {
                            enemy.flipY = true;
                            enemy.offsetY = -1.1f - enemy.y;
                        }
                    }
                    break;
                // This is the same per-frame wobble as cases 6, 18 and 19, but it reaches 0.4.
                case 20:
                    enemy.moveX(enemy.velocityX * frameTimeMs);
                    enemy.moveY(enemy.velocityY * frameTimeMs);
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
                case 22:
                    enemy.moveX(enemy.velocityX * frameTimeMs);
                    // The radius is 1/4, at 150 degrees per unit of frameTimeMs.
                    enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.speedY)) / 4.0d);
                    enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.speedY)) / 4.0d);
                    enemy.speedY = frameTimeMs * 150.0f + enemy.speedY;
                    break;
                case 23:
                    enemy.moveX(enemy.velocityX * frameTimeMs);
                    // The radius is 2, at 200 degrees per unit of frameTimeMs.
                    enemy.y = (float) (Math.sin((float) Math.toRadians(enemy.speedY)) * 2.0d);
                    enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.speedY)) * 2.0d);
                    enemy.speedY = 200.0f * frameTimeMs + enemy.speedY;
                    break;
                case 24:
                    enemy.moveX(enemy.velocityX * frameTimeMs);
                    // The vertical swing is ±1 and the horizontal swing is ±0.2.
                    enemy.y = (float) Math.sin((float) Math.toRadians(enemy.speedY));
                    enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.speedY)) / 5.0d);
                    enemy.speedY = frameTimeMs * 150.0f + enemy.speedY;
                    break;
                case 25:
                    // The enemy alternates a vertical leg along velocityY (up to 0.8) with a
                    // horizontal leg along velocityX. Case 26 mirrors this with the vertical sign
                    // reversed, down to -0.8.
                    if (enemy.flipX) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                        if (enemy.x < 0.5d && enemy.y < 0.0f) {
                            enemy.flipX = false;
                        }
                    } else {
                        enemy.moveY(enemy.velocityY * frameTimeMs);
                        if (enemy.y > 0.8f) {
                            enemy.flipX = true;
                        }
                    }
                    break;
                case 26:
                    if (enemy.flipX) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                        if (enemy.x < 0.5d && enemy.y > 0.0f) {
                            enemy.flipX = false;
                        }
                    } else {
                        enemy.moveY(enemy.velocityY * (-frameTimeMs));
                        if (enemy.y < -0.8f) {
                            enemy.flipX = true;
                        }
                    }
                    break;
                case 27:
                    // This is a four-leg loop around the rectangle from x -2 to 2 and y -1 to 0.8.
                    // flipY selects a horizontal leg and flipX selects the direction. Each corner
                    // snaps the position to the bound. The corners are reached only with negative
                    // velocityX and positive velocityY.
                    if (enemy.flipY) {
                        if (enemy.flipX) {
                            enemy.moveX(enemy.velocityX * frameTimeMs);
                            if (enemy.x < -2.0f && enemy.y < 0.0f) {
                                enemy.flipY = false;
                                enemy.x = -2.0f;
                            }
                        } else {
                            enemy.moveX(enemy.velocityX * (-frameTimeMs));
                            if (enemy.x > 2.0f && enemy.y > 0.0f) {
                                enemy.flipY = false;
                                enemy.x = 2.0f;
                            }
                        }
                    } else if (enemy.flipX) {
                        enemy.moveY(enemy.velocityY * frameTimeMs);
                        if (enemy.y > 0.8f) {
                            enemy.flipY = true;
                            enemy.flipX = false;
                            enemy.y = 0.8f;
                        }
                    } else {
                        enemy.moveY(enemy.velocityY * (-frameTimeMs));
                        if (enemy.y < -1.0f) {
                            enemy.flipY = true;
                            enemy.flipX = true;
                            enemy.y = -1.0f;
                        }
                    }
                    break;
                case 28:
                case 29:
                    // The enemy flies in to 1.75, then holds x while y sweeps ±1 and offsetX
                    // sweeps ±0.2.
                    if (((double) enemy.x) > 1.75d) {
                        enemy.moveX(enemy.velocityX * frameTimeMs);
                    }
                    enemy.y = (float) Math.sin((float) Math.toRadians(enemy.speedY));
                    enemy.offsetX = (float) (Math.cos((float) Math.toRadians(enemy.speedY)) / 5.0d);
                    enemy.speedY = frameTimeMs * 150.0f + enemy.speedY;
                    break;
                default:
                    break;
            }

            // Until x is below 2.8 the spawn clock keeps resetting. The first shot comes lifeTime
            // ms after the enemy crosses 2.8.
            if (enemy.x < 2.8d) {
                if (SystemClock.uptimeMillis() - enemy.spawnTime > enemy.lifeTime) {
                    EnemyPattern pattern = enemy.pattern;
                    // For these two patterns spawnTime is not reset. lifeTime becomes 9999 and is
                    // measured from the last time spawnTime was set.
                    if (pattern != EnemyPattern.AirStrike && pattern != EnemyPattern.FlowConstantFire2) {
                        enemy.spawnTime = SystemClock.uptimeMillis();
                    } else {
                        enemy.lifeTime = 9999L;
                    }
                    switch (enemy.pattern.ordinal()) {
                        case 16:
                            bulletList.activate(this, SpriteId.BulletEnemy1Boss, enemy.x + enemy.offsetX, enemy.y + enemy.offsetY, 0.06f);
                            break;
                        case 27:
                            // This enemy fires only on horizontal legs. The last argument is 3 on
                            // the bottom leg and -3 on the top leg.
                            if (enemy.flipY) {
                                if (enemy.flipX) {
                                    spawnSprite(enemy.x + enemy.offsetX, enemy.y + enemy.offsetY, SpriteId.BulletEnemy1, 0.0f, 3.0f);
                                } else {
                                    spawnSprite(enemy.x + enemy.offsetX, enemy.y + enemy.offsetY, SpriteId.BulletEnemy1, 0.0f, -3.0f);
                                }
                            }
                            break;
                        case 28:
                            // This is a three-way spread at x speed -8, with y speeds -0.75, 0 and
                            // 0.7.
                            bulletPool1.spawnEnemy(enemy.x + enemy.offsetX, enemy.y, -8.0f, -0.75f, noPickup, (byte) 2, 0.0f, flowConstant, 99, 0);
                            bulletPool1.spawnEnemy(enemy.x + enemy.offsetX, enemy.y, -8.0f, 0.0f, noPickup, (byte) 2, 0.0f, flowConstant, 99, 0);
                            bulletPool1.spawnEnemy(enemy.x + enemy.offsetX, enemy.y, -8.0f, 0.7f, noPickup, (byte) 2, 0.0f, flowConstant, 99, 0);
                            // One is subtracted per spawnEnemy call above.
                            activeEnemies -= 3;
                            break;
                        case 29: {
                            // takes the first free slot of the group and launches it from this enemy
                            EnemyGroup grp = bulletPool3;
                            float spawnX = enemy.x + enemy.offsetX;
                            float spawnY = enemy.y;
                            // The x speed is drawn between -4 and -2.
                            float velX = RandomUtil.range(-4.0f, -2.0f);
                            int size = grp.enemies.size();
                            for (int idx = 0; idx < size; idx++) {
                                Sprite2 slot = (Sprite2) grp.enemies.get(idx);
                                if (slot.active) {
                                    continue;
                                }
                                // Every per-instance field is rewritten so that nothing carries
                                // over from the slot's last use.
                                slot.active = true;
                                grp.enemyCount++;
                                // The enemy counters rise only for slots whose deathEffect is
                                // Enemy.
                                if (slot.deathEffect == enemyEffect) {
                                    activeEnemies++;
                                    enemyCount++;
                                }
                                slot.x = spawnX;
                                slot.y = spawnY;
                                slot.offsetX = 0.0f;
                                slot.offsetY = 0.0f;
                                slot.flipY = false;
                                slot.flipX = false;
                                slot.velocityX = velX;
                                slot.velocityY = 0.0f;
                                slot.pickup = noPickup;
                                slot.frameIndex = 2;
                                slot.rotation = 0.0f;
                                slot.pattern = flowConstant;
                                slot.lives = 99;
                                slot.shotDelay = 0;
                                slot.visible = true;
                                // 99999999 ms is about 27.8 hours, so in play this shot never
                                // fires by its own timer.
                                slot.lifeTime = 99999999L;
                                slot.spawnTime = SystemClock.uptimeMillis();
                                slot.scaleX = 0.15f;
                                slot.scaleY = 0.15f;
                                slot.animStep = 0.0f;
                                slot.timerC = 0L;
                                slot.timerA = 0L;
                                slot.spread = 0.0f;
                                break;
                            }
                            // This runs whether or not a slot was taken.
                            activeEnemies--;
                            break;
                        }
                        default:
                            bulletList.activate(this, SpriteId.BulletEnemy1, enemy.x + enemy.offsetX, enemy.y + enemy.offsetY, 0.06f);
                            break;
                    }
                }
            } else {
                enemy.spawnTime = SystemClock.uptimeMillis();
            }
            // This runs for every enemy that reached this point, whether or not it fired this
            // frame.
            updateBullets(enemy, frameTimeMs);
            // If updateBullets left the enemy inactive, only the pool counter is lowered here.
            if (!enemy.active) {
                pool.enemyCount--;
            }
        }
    }
}
