package cz.syvarex.space.hustle;

import android.os.SystemClock;

import java.util.Vector;

/**
 * Fixed pool of sprites reused by toggling enabled. activate and deactivate never add or remove
 * entries.
 */
public class SpriteGroup extends Sprite {
    public Vector<Sprite> sprites = new Vector<>();
    /**
     * Only activate and deactivate change activeCount. countActive recounts the enabled flags, so
     * the two differ if flags are set elsewhere.
     */
    public int activeCount = 0;

    @Override
    public void draw(SpaceRenderer game) {
        int count = this.sprites.size();
        for (int index = 0; index < count; index++) {
            ((Sprite) this.sprites.get(index)).draw(game);
        }
    }

    public int countActive() {
        int s = this.sprites.size();
        int a = 0;
        for (int i = 0; i < s; i++) {
            Sprite sp = (Sprite) this.sprites.get(i);
            if (sp.enabled) {
                a++;
            }
        }

        return a;
    }

    /**
     * Reuses the first disabled sprite. If every sprite is enabled, the request is dropped.
     */
    public void activate(SpaceRenderer game, SpriteId type, float x, float y, float scale) {
        Sprite sp;
        int s = sprites.size();
        for (int i = 0; i < s; i++) {
            sp = (Sprite) sprites.get(i);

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

                // A negative scale keeps the sprite's previous scale.
                if (scale >= 0) {
                    sp.scaleX = scale;
                    sp.scaleY = scale;
                }

                sp.updateTexture(game);

                sp.hidden = false;
                sp.alpha = 1;
                // depth and delay are randomised on every activation.
                sp.depth = GameUtils.randomRange(0.7f, 6);

                sp.delay = GameUtils.randomRange(0, 360);

                // Bullet5 and BulletEnemy1 get fixed origins. Every other type gets a random
                // origin.
                switch (type) {
                    case Bullet5:
                        sp.originX = 0;
                        sp.originY = 0;
                        break;

                    case BulletEnemy1:
                        sp.originX = -3.3f;
                        sp.originY = 0;
                        break;

                    default:
                        sp.originX = GameUtils.randomRange(-3.3f, -0.8f);
                        sp.originY = GameUtils.randomRange(-3, 3);
                        break;

                }

                break;
            }
        }
    }

    /**
     * Disables the first enabled sprite found, not a chosen one.
     */
    public void deactivate() {
        int s = sprites.size();
        for (int i = 0; i < s; i++) {
            Sprite sp = (Sprite) sprites.get(i);
            if (sp.enabled) {
                sp.enabled = false;
                activeCount--;
                break;
            }
        }
    }

    public void insertAt(int index, Sprite object) {
        sprites.add(index, object);
    }

    public boolean add(Sprite object) {
        return sprites.add(object);
    }

    public Sprite get(int index) {
        return (Sprite) sprites.get(index);
    }

    public int size() {
        return sprites.size();
    }
}
