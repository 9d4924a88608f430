/*
 * Keeps a set of AnimatedSprite entries filled through add and hands one out by resetting the
 * first inactive entry. spawnMeteor and spawnEnemy share that scan, raise enemyCount on success
 * and have no effect when every entry is active; spawnEnemy also returns the slot index or -1.
 * spawnEnemy resets motion, scale, timing and flip state, then a switch on the pattern adjusts
 * fire interval, path parameters and frame. draw calls every entry's draw, active or not.
 */
package cz.syvarex.space.hustle;

import android.os.SystemClock;

import java.util.Vector;

/**
 * Pool of AnimatedSprite entries reused through the active flag. Spawning never grows the pool.
 */
public class EnemyGroup extends AnimatedSprite {
    /**
     * Entries are appended through add and never removed here; enemyCount is only ever incremented
     * in this class.
     */
    public Vector<AnimatedSprite> enemies = new Vector<>();
    public int enemyCount = 0;

    /**
     * Takes the first inactive entry; with none free the call has no effect and the caller is not
     * told.
     */
    public void spawnMeteor(float x, float y, float dx, float dy, int frameIndex, float spread) {
        int s = this.enemies.size();
        for (int i = 0; i < s; i++) {
            AnimatedSprite e = this.enemies.get(i);
            if (e.active) {
                continue;
            } else {
                e.active = true;
                enemyCount++;
                e.x = x;
                e.y = y;
                e.velocityX = dx;
                e.velocityY = dy;
                e.frameIndex = frameIndex;
                e.rotation = spread;
                // Unlike spawnEnemy, meteors get a fixed 999 lives, FlowConstant and pathAngle 0,
                // and spread is stored as rotation; offsets, flips, scale and fire timing are left
                // over from the entry's previous use.
                e.lives = 999;

                e.pattern = EnemyPattern.FlowConstant;
                e.pathAngle = 0;

                break;
            }
        }
    }

    @Override
    public void draw(SpaceRenderer game) {
        int s = this.enemies.size();
        for (int i = 0; i < s; i++) {
            this.enemies.get(i).draw(game);
        }
    }

    /**
     * Returns the index of the reused entry, or -1 when all entries are active; for example with 8
     * entries and slots 0 to 2 active, slot 3 is reset and 3 is returned.
     */
    public int spawnEnemy(float x, float y, float dx, float dy, PickupType pickup, byte frameIndex,
                          float spread, EnemyPattern pattern, int lives, int scoreValue) {
        int s = enemies.size();
        int i;
        for (i = 0; i < s; i++) {
            AnimatedSprite e = enemies.get(i);
            if (!e.active) {
                e.active = true;
                enemyCount++;
                // Only entries whose deathEffect is Enemy count toward the renderer's global spawn
                // and enemy counters, though every spawn still raises this group's enemyCount.
                if (e.deathEffect == DeathEffect.Enemy) {
                    SpaceRenderer.enemiesSpawned++;
                    SpaceRenderer.enemyCount++;
                }
                // A Points pickup raises the global dollarsDropped.
                if (pickup == PickupType.Points) {
                    SpaceRenderer.dollarsDropped++;
                }
                e.x = x;
                e.y = y;
                e.offsetX = 0.0f;
                e.offsetY = 0.0f;
                e.flipX = false;
                e.flipY = false;
                e.velocityX = dx;
                e.velocityY = dy;
                e.pickup = pickup;
                e.frameIndex = frameIndex;
                e.rotation = spread;
                e.pattern = pattern;
                e.lives = lives;
                e.scoreValue = scoreValue;
                e.animated = true;
                // The fire interval is effectively unlimited unless a pattern below sets one.
                e.fireInterval = 99999999;
                // The fire timer is stamped with the current uptime, so any interval set below is
                // measured from this spawn.
                e.fireTimerStart = SystemClock.uptimeMillis();

                // Scale is reset from the entry's spawnScaleX and spawnScaleY fields.
                e.scaleX = e.spawnScaleX;
                e.scaleY = e.spawnScaleY;

                e.animStep = 0.0f;
                e.arrivalTime = 0;
                e.stoppedTime = 0;

                // Cleared on every spawn; only the Saw and Snake cases below copy the spread
                // argument into it.
                e.spread = 0.0f;
                // per-pattern setup
                switch (pattern) {
                    // Ordinals 0, 13 and anything above 29 get no extra setup.
                    case FlowConstantNoAnimate:
                        e.animated = false;
                        e.frameIndex = 15.0f;
                        break;

                    case FlowConstantFire:
                        e.fireInterval = 3000;
                        break;

                    case FlowConstantFire2:
                        e.fireInterval = (long) GameUtils.randomRange(200, 2000);
                        break;

                    case WaitAndGoLeft:
                        e.waitTime = 3000;
                        break;

                    case AirStrike:
                        // The interval falls between 50 and 3550 ms, and vertical speed takes the
                        // opposite sign of the spawn y at a third and a half of it, so y 7 gives
                        // velocityY -2 and y -7 gives 2.
                        e.fireInterval = (int) (Math.random() * 3500.0 + 50.0);
                        e.velocityY = e.y / -3.5f;
                        break;

                    case WormVertical:
                        e.fireInterval = (long) GameUtils.randomRange(2000, 5000);
                        // offsetX is 3 minus the distance from centre and x snaps to 2.8 or -2.8
                        // by sign; x -3.5 gives offsetX -0.5 and x -2.8, while x 0 goes to -2.8.
                        e.offsetX = 3.0f - Math.abs(e.x);
                        e.x = e.x > 0.0f ? 2.8f : -2.8f;
                        break;

                    case SikmoDolu:
                    case StairsRightDown:
                    case SnakeFromUp:
                        // A fixed vertical speed replaces the passed dy for these patterns; the
                        // next group uses the same speed with the opposite sign.
                        e.velocityY = -0.6f;
                        break;

                    case SikmoNahoru:
                    case StairsRightUp:
                        e.velocityY = 0.6f;
                        break;

                    case WaveHorizontal:
                        // The passed y becomes pathAngle and the entry starts at y 0. A negative y
                        // flips it horizontally.
                        e.pathAngle = y;
                        e.y = 0.0f;
                        // Here spread feeds the amplitude divisor instead of rotation.
                        e.amplitudeDivisor = spread;
                        e.rotation = 0.0f;
                        if (y < 0.0f) {
                            e.flipX = true;
                        }
                        break;

                    case Circling:
                    case Circling2:
                    case Circling2Boss:
                        // spread goes to pathAngle and dy to amplitudeDivisor, and vertical velocity is
                        // zeroed. Only Circling2Boss also gets a 3000 ms fire interval.
                        e.pathAngle = spread;
                        e.rotation = 0.0f;
                        e.amplitudeDivisor = dy;
                        e.velocityY = 0.0f;

                        if (pattern == EnemyPattern.Circling2Boss) {
                            e.fireInterval = 3000;
                        }
                        break;

                    case Saw:
                    case SnakeSharpD:
                    case SnakeSharpU:
                    case SnakeBoss:
                        // rotation still holds spread here. Only values 0, 4, 8 or 12 get a random
                        // fire interval; the rest keep the long default.
                        if (e.rotation == 0.0f || e.rotation == 4.0f
                                || e.rotation == 8.0f || e.rotation == 12.0f) {
                            e.fireInterval = (long) GameUtils.randomRange(1000, 4000);
                        }
                        // Both flips are forced on for these patterns, and rotation is cleared
                        // afterwards so spread survives only in e.spread.
                        e.flipX = true;
                        e.flipY = true;

                        e.spread = spread;

                        e.rotation = 0.0f;
                        break;

                    case Spiders:
                        e.fireInterval = (long) GameUtils.randomRange(1500, 4000);
                        break;

                    case Spiders2:
                        e.fireInterval = (long) GameUtils.randomRange(1500, 4000);
                        // offsetX is random between 0 and 0.2, and flipY has roughly even odds of
                        // being set.
                        e.offsetX = GameUtils.randomRange(0.0f, 0.2f);
                        e.flipY = GameUtils.randomRange(0.0f, 1.0f) > 0.5;
                        break;

                    case Snow:
                        // Same random flip as Spiders2 but with a wider offset of up to 0.4.
                        e.offsetX = GameUtils.randomRange(0.0f, 0.4f);
                        e.flipY = GameUtils.randomRange(0.0f, 1.0f) > 0.5;
                        e.fireInterval = (long) GameUtils.randomRange(2000, 5000);
                        break;

                    case Whip:
                        // Same path setup as the Circling cases: spread into pathAngle, dy into
                        // amplitudeDivisor and vertical velocity zeroed.
                        e.pathAngle = spread;
                        e.rotation = 0.0f;
                        e.amplitudeDivisor = dy;
                        e.velocityY = 0.0f;

                        // Starts on frame 15 and does not animate, like FlowConstantNoAnimate and CircleFast.
                        e.animated = false;
                        e.frameIndex = 15.0f;

                        e.fireInterval = (long) GameUtils.randomRange(2000, 4000);
                        break;

                    case CircleFast:
                        // Same path setup as Circling, plus a fixed 3000 ms interval.
                        e.pathAngle = spread;
                        e.rotation = 0.0f;
                        e.amplitudeDivisor = dy;
                        e.velocityY = 0.0f;

                        e.fireInterval = 3000;
                        e.animated = false;
                        e.frameIndex = 15.0f;
                        break;

                    case CircleBig:
                        // Same path setup as Circling, with a random interval of 3000 to 5000 ms.
                        e.pathAngle = spread;
                        e.rotation = 0.0f;
                        e.amplitudeDivisor = dy;
                        e.velocityY = 0.0f;

                        e.fireInterval = (long) GameUtils.randomRange(3000, 5000);
                        break;

                    case Ellipse:
                        // Same path setup as Circling, with a random interval of 2000 to 4000 ms.
                        e.pathAngle = spread;
                        e.rotation = 0.0f;
                        e.amplitudeDivisor = dy;
                        e.velocityY = 0.0f;

                        e.fireInterval = (long) GameUtils.randomRange(2000, 4000);
                        break;

                    case BallBoss:
                        e.fireInterval = 1500;
                        // Both ball bosses start at 30% scale, overriding the spawn scale set
                        // above, and keep spread in pathAngle.
                        e.scaleX = 0.3f;
                        e.scaleY = 0.3f;
                        e.pathAngle = spread;
                        e.rotation = 0.0f;
                        break;

                    case BallBoss2:
                        // The fire interval grows with spread, so spread 50 gives 1000 ms.
                        e.fireInterval = (long) (spread * 2 + 900);
                        e.scaleX = 0.3f;
                        e.scaleY = 0.3f;
                        e.pathAngle = spread;
                        e.rotation = 0.0f;
                        break;

                    default:
                        break;
                }
                break;
            }
        }
        // The loop only ends early through break, so i equal to s means no inactive entry was
        // found.
        if (i == s) {
            i = -1;
        }


        return i;
    }

    public boolean add(AnimatedSprite enemy) {
        return this.enemies.add(enemy);
    }

    public AnimatedSprite get(int index) {
        // Indexes the pool directly, inactive entries included; an index out of range throws
        // ArrayIndexOutOfBoundsException.
        return this.enemies.get(index);
    }

    public int size() {
        return this.enemies.size();
    }
}
