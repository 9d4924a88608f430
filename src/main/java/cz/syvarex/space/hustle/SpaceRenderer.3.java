package cz.syvarex.space.hustle;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import java.nio.FloatBuffer;

/**
 * Renderer that builds and keeps the title, intro, achievement and bullet sprite groups. The
 * groups are static, so all instances share them.
 */
public class SpaceRenderer implements GLSurfaceView.Renderer
{
    public final FloatBuffer bossVertices, colorBuffer, colorBuffer2;
    public float[] mvpMatrix = new float[16];
    public Context context;
    public static SpriteGroup titleGroup, introGroup, achievementGroup, bulletList;
    public boolean[] achieved = new boolean[] {false, false, false, false, false};
    public boolean running = false;
    private boolean bossDefeated = false;

    /**
     * Reuses the first disabled sprite in the bullet pool instead of allocating one. If every
     * pooled sprite is enabled, nothing is spawned and the request is silently dropped.
     */
    private void spawnSprite(float x, float y, SpriteId spriteId, float originX, float originY)
    {
        SpriteGroup group = bulletList;
        int groupSize = group.sprites.size();

        for (int spriteIndex = 0; spriteIndex < groupSize; spriteIndex++)
        {
            Sprite sprite = (Sprite) group.sprites.get(spriteIndex);

            // A reused sprite still carries the previous occupant's state, so every per-spawn
            // field below must be reset here.
            if (!sprite.enabled)
            {
                sprite.enabled = true;
                // activeCount rises only on the disabled-to-enabled transition, which keeps it
                // equal to the number of enabled sprites.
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
                // Runs after type is assigned, so the texture is chosen for the new sprite type.
                sprite.updateTexture(this);
                sprite.hidden = false;
                sprite.alpha = 1;
                sprite.delay = GameUtils.randomRange(0, 360);
                sprite.originX = originX;
                sprite.originY = originY;
                break;
            }
        }
    }

    /**
     * Fills introGroup and titleGroup, then calls resetSprites last, once both groups are fully
     * populated.
     */
    private void initTitleSprites()
    {
        // Intro sprites are inserted at explicit indexes 0 to 26. The None entries hold their
        // slots so later entries keep their positions, so do not remove them or reorder the list.
        introGroup = new SpriteGroup();

        MovingSprite cs = new MovingSprite(this, SpriteId.TitleCommanche, 0, -0.25f, 3.8f, 0.90f, 0, 0);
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
        Sprite sprite = new MovingSprite(this, SpriteId.BgTitle, 0, 0, 6, 6, 0, 0);
        sprite.rotation = 2.2f;
        sprite.depth = 0.375f;
        sprite.enabled = false;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        // Requires the context to be a SpaceHustleActivity, otherwise this cast throws
        // ClassCastException.
        SpaceHustleActivity act = (SpaceHustleActivity) context;
        ScoreStore store = new ScoreStore(act);
        int sca;
        try
        {
            // This launch uses the stored value. Only the value saved below affects the next
            // launch.
            sca = (Integer) store.getSetting("gsize", 8);

            // The galaxy size used on the next launch grows by 3 and wraps back to 8
            int nextSca = sca + 3;
            // Starting from the default, the sequence is 8, 11, 14, then 17 exceeds 15 and wraps
            // back to 8.
            store.putSetting("gsize", nextSca > 15 ? 8 : nextSca, "int");
        }
        finally
        {
            // The store is closed even if reading or writing throws. In that case the exception
            // propagates before sca is used.
            store.close();
        }

        sprite = new MovingSprite(this, SpriteId.TitleGalaxy, 0, 0.95f, sca, sca, 0, 0);
        sprite.z = -2.2f;
        sprite.depth = 1.875f;
        sprite.enabled = false;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        // The second galaxy layer is always 5 larger than the first, for example 8 and 13. It sits
        // at the same z but with a greater depth.
        sca += 5;
        sprite = new MovingSprite(this, SpriteId.TitleGalaxy2, 0, 0.95f, sca, sca, 0, 0);
        sprite.z = -2.2f;
        sprite.depth = 3.125f;
        sprite.enabled = false;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        sprite = new MovingSprite(this, SpriteId.TitleLogo, 0, 0.60f, 4.8f, 2.4f, 0, 0);
        sprite.enabled = false;
        sprite.draw(this);
        titleGroup.sprites.add(sprite);

        sprite = new MovingSprite(this, SpriteId.TitleStart, -1.8f, -1.6f, 1.66f, 0.2f, 0, 0);
        // The four menu buttons are created with zero horizontal scale, unlike the two labels and
        // the box added after them.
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

        resetSprites();
    }

    /**
     * Builds the five achievement sprites on the first call only. Later calls refresh their alpha
     * in place, so index i always corresponds to achieved[i].
     */
    public void updateMenuSprites()
    {
        // Because achievementGroup is static, a group built by one renderer instance is reused by
        // any later instance.
        if (achievementGroup == null)
        {
            achievementGroup = new SpriteGroup();
            Sprite sprite = new MovingSprite(this, SpriteId.A1, -1, 1.2f, 2.4f, 0.60f, 0, 0);

            if (achieved[0])
            {
                sprite.alpha = 0.3f;
            }
            achievementGroup.sprites.add(sprite);

            sprite = new MovingSprite(this, SpriteId.A2, -1, 0.6f, 2.4f, 0.60f, 0, 0);

            if (achieved[1])
            {
                sprite.alpha = 0.3f;
            }
            achievementGroup.sprites.add(sprite);

            sprite = new MovingSprite(this, SpriteId.A3, -1, 0f, 2.4f, 0.60f, 0, 0);

            if (achieved[2])
            {
                sprite.alpha = 0.3f;
            }
            achievementGroup.sprites.add(sprite);

            sprite = new MovingSprite(this, SpriteId.A4, -1, -0.6f, 2.4f, 0.60f, 0, 0);

            if (achieved[3])
            {
                sprite.alpha = 0.3f;
            }
            achievementGroup.sprites.add(sprite);

            sprite = new MovingSprite(this, SpriteId.A5, -1, -1.2f, 2.4f, 0.60f, 0, 0);

            if (achieved[4])
            {
                sprite.alpha = 0.3f;
            }
            achievementGroup.sprites.add(sprite);
        }
        else
        {
            // Indexes 0 to 4 rely on the insertion order of A1 to A5 in the branch above.
            achievementGroup.get(0).alpha = achieved[0] ? 1f : 0.3f;
            achievementGroup.get(1).alpha = achieved[1] ? 1f : 0.3f;
            achievementGroup.get(2).alpha = achieved[2] ? 1f : 0.3f;
            achievementGroup.get(3).alpha = achieved[3] ? 1f : 0.3f;
            achievementGroup.get(4).alpha = achieved[4] ? 1f : 0.3f;
        }
    }

}
