/*
 * Holds a pool of Sprite objects filled through add or insertAt and reuses them through the
 * enabled flag. activate resets the first disabled sprite for a new type and position, refreshes
 * its texture and picks its velocity, while deactivate disables the first enabled one; both keep
 * activeCount in step. countActive recounts enabled sprites directly, and draw calls every sprite
 * whether enabled or not.
 */
package cz.syvarex.space.hustle;

import android.os.SystemClock;

import java.util.Vector;

public class SpriteGroup extends Sprite {
    public Vector<Sprite> sprites = new Vector<>();
    /**
     * Changed only by activate and deactivate; countActive gives the figure recounted from the
     * flags.
     */
    public int activeCount = 0;

    @Override
    public void draw(SpaceRenderer game) {
        int count = this.sprites.size();
        for (int index = 0; index < count; index++) {
            this.sprites.get(index).draw(game);
        }
    }

    public int countActive() {
        int s = this.sprites.size();
        int a = 0;
        for (int i = 0; i < s; i++) {
            Sprite sp = this.sprites.get(i);
            if (sp.enabled) {
                a++;
            }
        }

        return a;
    }

    /**
     * Takes the first disabled sprite; when every sprite is enabled the call does nothing. A
     * negative scale, such as -1, keeps the sprite's current scale.
     */
    public void activate(SpaceRenderer game, SpriteId type, float x, float y, float scale) {
        Sprite sp;
        int s = sprites.size();
        for (int i = 0; i < s; i++) {
            sp = sprites.get(i);

            if (!sp.enabled) {
                sp.enabled = true;
                activeCount++;

                sp.type = type;
                sp.state = SpriteId.None;
                sp.x = x;
                sp.y = y;
                sp.createdTime = SystemClock.uptimeMillis();

                sp.frameCounter = 0;
                sp.frameDelay = 0;

                if (scale >= 0) {
                    sp.scaleX = scale;
                    sp.scaleY = scale;
                }

                // Called after type, position and scale are assigned, so it sees the new values.
                sp.updateTexture(game);

                sp.collected = false;
                sp.alpha = 1;
                // spinSpeed and phase are randomised on every activation.
                sp.spinSpeed = GameUtils.randomRange(0.7f, 6);

                // phase is random between 0 and 360.
                sp.phase = GameUtils.randomRange(0, 360);

                // Bullet5 and BulletEnemy1 get fixed velocities. Every other type gets a random
                // velocity.
                switch (type) {
                    case Bullet5:
                        sp.velocityX = 0;
                        sp.velocityY = 0;
                        break;

                    case BulletEnemy1:
                        sp.velocityX = -3.3f;
                        sp.velocityY = 0;
                        break;

                    default:
                        sp.velocityX = GameUtils.randomRange(-3.3f, -0.8f);
                        sp.velocityY = GameUtils.randomRange(-3, 3);
                        break;

                }

                break;
            }
        }
    }

    /**
     * Disables the first enabled sprite in list order rather than a chosen one; with none enabled
     * nothing changes.
     */
    public void deactivate() {
        int s = sprites.size();
        for (int i = 0; i < s; i++) {
            Sprite sp = sprites.get(i);
            if (sp.enabled) {
                sp.enabled = false;
                activeCount--;
                break;
            }
        }
    }

    public void insertAt(int index, Sprite object) {
        // Shifts later sprites up one index; index must lie between 0 and size, or Vector throws
        // ArrayIndexOutOfBoundsException.
        sprites.add(index, object);
    }

    public boolean add(Sprite object) {
        return sprites.add(object);
    }

    public Sprite get(int index) {
        return sprites.get(index);
    }

    public int size() {
        return sprites.size();
    }
}
