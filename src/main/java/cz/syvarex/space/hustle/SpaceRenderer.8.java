package cz.syvarex.space.hustle;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import java.nio.FloatBuffer;

public class SpaceRenderer implements GLSurfaceView.Renderer
{
    public static SpriteGroup introGroup;

    public static SpriteGroup bulletSprite;

    /**
     * Static, so the hint step is shared by all renderer instances and kept across them.
     */
    private static byte animStep;
    public final FloatBuffer quadVertices;
    public final FloatBuffer bossVertices;
    public final FloatBuffer barVerts;
    public final FloatBuffer colorBuffer;
    public final FloatBuffer colorBuffer3;
    public final FloatBuffer beamVertices;
    public final FloatBuffer beamTexCoords;

    public long lastFrameTime2;
    public float[] transformMatrix = new float[16];
    public GameState gameState = GameState.None;
    public boolean achievementDirty = false;
    public boolean paused2 = false;
    public boolean firing = false;
    /**
     * Uptime in milliseconds when the current flicker of intro sprite 8 began.
     */
    private long flickerStartMillis;
    /**
     * isDragging, isFiring, firePressed and bombPressed mark that intro sprites 4, 5, 6 and 7 have
     * landed.
     */
    private boolean isDragging = false;
    private boolean isFiring = false;
    private boolean firePressed = false;
    private boolean bombPressed = false;
    private byte phase2 = 0;
    /**
     * Cleared while a flicker runs so a second one cannot start.
     */
    private boolean bossFlashReady = true;
    /**
     * Length in milliseconds of the current flicker, drawn from 50 to 200 each time one starts.
     */
    private long fadeTime = 100;
    /**
     * Advances the menu animations by dt. It reads introGroup indices up to 8 and bulletSprite
     * indices up to 26.
     */
    private void animate(float dt)
    {
        // Rotation runs before the state checks, so sprites 0 to 2 keep spinning in every state.
        moveSprites(dt);

        int i;
        float x1 = 0.0f;
        Sprite launch = introGroup.get(4);
        Sprite tutorial = introGroup.get(5);
        Sprite fire = introGroup.get(6);
        Sprite bomb = introGroup.get(7);

        if (!isDragging)
        {
            // delay is an angle in degrees that advances 424 per unit of dt. The sine moves y up
            // for the first 180 degrees and down after, by sin / 30 per call.
            launch.y += (Math.sin((float) Math.toRadians(launch.delay)) / 30.0);
            launch.delay += 424.0f * dt;

            // scaleX grows at 2 per unit of dt and stops once it reaches 0.8; from 0 this takes
            // 0.4 units.
            if(launch.scaleX < 0.8)
                launch.scaleX += dt * 2.0;

            // Landing requires delay past 180, so the sprite cannot lock during its upward half.
            // At 424 per unit that is at least about 0.42 units. Landing pins y at -1.3 and scaleX
            // at 0.8, and the flag stops this block while it stays set.
            if(launch.y <= -1.3 && launch.delay > 180.0f)
            {
                isDragging = true;
                launch.y = -1.3f;
                launch.scaleX = 0.8f;
            }
        }

        // The next intro sprite starts only once sprite 4 is at or above -1.4 or has landed, so
        // sprites 4 to 7 bounce in one after another.
        if (( launch.y >= -1.4) || isDragging)
        {
            if (!isFiring)
            {
                tutorial.y += (Math.sin((float) Math.toRadians(tutorial.delay)) / 30.0);
                tutorial.delay += 424.0f * dt;

                if(tutorial.scaleX < 0.8)
                    tutorial.scaleX += dt * 2.0;

                if(tutorial.y <= -1.3 && tutorial.delay > 180.0f)
                {
                    isFiring = true;
                    tutorial.y = -1.3f;
                    tutorial.scaleX = 0.8f;
                }
            }
        }

        if ((tutorial.y >= -1.4) || isFiring)
        {
            if (!firePressed)
            {
                fire.y += (Math.sin((float) Math.toRadians(fire.delay)) / 30.0);
                fire.delay += 424.0f * dt;

                if(fire.scaleX < 0.8)
                    fire.scaleX += dt * 2.0;

                if(fire.y <= -1.3 && fire.delay > 180.0f)
                {
                    firePressed = true;
                    fire.y = -1.3f;
                    fire.scaleX = 0.8f;
                }
            }
        }

        if ((fire.y >= -1.4) || firePressed)
        {
            if (!bombPressed)
            {
                bomb.y += (Math.sin((float) Math.toRadians(bomb.delay)) / 30.0);
                bomb.delay += 424.0f * dt;

                if(bomb.scaleX < 0.8)
                    bomb.scaleX += dt * 2.0;

                if(bomb.y <= -1.3 && bomb.delay > 180.0f)
                {
                    bombPressed = true;
                    bomb.y = -1.3f;
                    bomb.scaleX = 0.8f;
                }
            }
        }

        float animate_alpha;
        animate_alpha = 0.625f * dt;

        // Outside Title, every intro and bullet sprite fades out each frame, and a clicked state
        // switches screens once its fade is far enough along.
        if (gameState != GameState.Title)
        {
            for (i = 0; i < introGroup.size(); i++)
            {
                // The clicked entry fades at animate_alpha, slower than the rest, so it stays
                // visible longest. Each clicked state owns one index: 4, 5, 7, 6 and 8.
                if (gameState == GameState.LevelsClicked && i == 4)
                {
                    introGroup.get(i).alpha -= animate_alpha;
                    // The state switches when the sprite before the clicked one drops below 0; x1
                    // is still 0.0 in this branch. That sprite fades at the faster general rate,
                    // so from alpha 1.0 it takes 1 / 1.56 ≈ 0.64 time units, while the clicked
                    // sprite is still at about 0.6.
                    if (introGroup.get(i-1).alpha < x1)
                        gameState = GameState.Levels;
                }
                else if (gameState == GameState.OptionsClicked && i == 5)
                {
                    introGroup.get(i).alpha -= animate_alpha;
                    if (introGroup.get(i-1).alpha < x1)
                        gameState = GameState.Options;
                }
                else if (gameState == GameState.ScoresClicked && i == 7)
                {
                    introGroup.get(i).alpha -= animate_alpha;
                    if (introGroup.get(i-1).alpha < x1)
                    {
                        // The score screen is prepared first, and only then is the state set to
                        // Scores.
                        initScoreScreen();
                        gameState = GameState.Scores;
                    }
                }
                else if (gameState == GameState.InfoClicked && i == 6)
                {
                    introGroup.get(i).alpha -= animate_alpha;
                    if (introGroup.get(i-1).alpha < x1)
                        gameState = GameState.Info;
                }
                else if (gameState == GameState.AchievementsClicked && i == 8)
                {
                    introGroup.get(i).alpha -= animate_alpha;
                    if (introGroup.get(i-1).alpha < x1)
                        gameState = GameState.Achievements;
                }
                else
                {
                    introGroup.get(i).alpha -= dt * 1.560;
                }
            }
            for (i = 0; i < bulletSprite.size(); i++)
            {
                bulletSprite.get(i).alpha -= dt * 0.9375;
            }
        }

        else
        {
            // x1 is reused here: 0.8 sets the flicker's dim level, and each case then overwrites
            // it with 1.5 as the fade peak and floor.
            x1 = 0.8f;
            Sprite tile;
            if (achievementDirty)
            {
                tile = introGroup.get(8);
                double r = Math.random();
                // There is about a 2% chance per frame to start a flicker, so how often sprite 8
                // flickers rises with frame rate. bossFlashReady blocks a new flicker until the
                // current one ends.
                if (r > 0.98f && bossFlashReady)
                {
                    bossFlashReady = false;
                    flickerStartMillis = SystemClock.uptimeMillis();
                    fadeTime = (long) GameUtils.randomRange(50.0f,200.0f);

                    // 0.8 * 0.75 gives a dimmed alpha of 0.6.
                    tile.alpha = x1 * 0.75f;
                }
                // The dim ends once fadeTime milliseconds have passed since flickerStartMillis, so
                // each flicker lasts 50 to 200 ms whatever the frame rate. This check runs every
                // frame, so it also holds alpha at 1.0 while no flicker is pending.
                long delta = SystemClock.uptimeMillis() - fadeTime;
                if (delta > flickerStartMillis)
                {
                    bossFlashReady = true;
                    tile.alpha = 1.0f;
                }
            }
            Sprite sprite;
            // Each step fades its hint sprites in, then out, and moves on to the next step
            switch (animStep)
            {
                // Alpha rises at 0.41 per unit of dt up to 1.5, then falls at 0.59 down to -1.5.
                // From 0.0 that is about 3.7 units in and 5.1 out, so each phase lasts longer than
                // the span where alpha lies in 0..1.
                case 0:
                    x1 = 1.5f;
                    // Every bulletSprite entry used by this switch must be a FadeSprite, or the
                    // cast throws ClassCastException.
                    sprite = (FadeSprite) bulletSprite.get(0);
                    if (sprite.active)
                    {
                        sprite.enabled = true;
                        sprite.alpha += dt * 0.41;
                        if (sprite.alpha >= x1)
                            sprite.active = false;
                        // Breaking here ends the step for this frame, so the fade-out starts on
                        // the next frame after active is cleared.
                        break;
                    }
                    sprite.alpha -= dt * 0.59;
                    // While the hint fades from 1 to 0, companion 1 fades in as 1 - alpha, giving
                    // a crossfade. The companion keeps its last value once alpha leaves that
                    // range.
                    if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                    {
                        bulletSprite.get(1).alpha = 1.0f - sprite.alpha;
                        bulletSprite.get(1).enabled = true;
                    }
                    if (sprite.alpha <= -x1)
                    {
                        animStep++;
                        sprite.enabled = false;
                    }
                    break;
                case 1:
                    x1 = 1.5f;
                    sprite = (FadeSprite) bulletSprite.get(2);
                    if (sprite.active)
                    {
                        sprite.enabled = true;
                        sprite.alpha += dt * 0.41;
                        if (sprite.alpha >= x1)
                        {
                            sprite.active = false;
                            // The previous companion is hidden only when this hint reaches its
                            // peak, so the two overlap for the whole fade-in.
                            bulletSprite.get(1).alpha = 0.0f;
                            bulletSprite.get(1).enabled = false;
                        }
                        break;
                    }
                    sprite.alpha -= dt * 0.59;
                    if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                    {
                        bulletSprite.get(3).alpha = 1.0f - sprite.alpha;
                        bulletSprite.get(3).enabled = true;
                    }
                    if (sprite.alpha <= -x1)
                    {
                        animStep++;
                        sprite.enabled = false;
                    }
                    break;
                // Steps 2 to 4 all reuse sprite 3 as their companion. Each hides it at its peak
                // and fades it back in while fading out.
                case 2:
                    x1 = 1.5f;
                    sprite = (FadeSprite) bulletSprite.get(4);
                    if (sprite.active)
                    {
                        sprite.enabled = true;
                        sprite.alpha += dt * 0.41;
                        if (sprite.alpha >= x1)
                        {
                            sprite.active = false;
                            bulletSprite.get(3).alpha = 0.0f;
                            bulletSprite.get(3).enabled = false;
                        }
                        break;
                    }
                    sprite.alpha -= dt * 0.59;
                    if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                    {
                        bulletSprite.get(3).alpha = 1.0f - sprite.alpha;
                        bulletSprite.get(3).enabled = true;
                    }
                    if (sprite.alpha <= -x1)
                    {
                        animStep++;
                        sprite.enabled = false;
                    }
                    break;
                case 3:
                    x1 = 1.5f;
                    sprite = (FadeSprite) bulletSprite.get(5);
                    if (sprite.active)
                    {
                        sprite.enabled = true;
                        sprite.alpha += dt * 0.41;
                        if (sprite.alpha >= x1)
                        {
                            sprite.active = false;
                            bulletSprite.get(3).alpha = 0.0f;
                            bulletSprite.get(3).enabled = false;
                        }
                        break;
                    }
                    sprite.alpha -= dt * 0.59;
                    if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                    {
                        bulletSprite.get(3).alpha = 1.0f - sprite.alpha;
                        bulletSprite.get(3).enabled = true;
                    }
                    if (sprite.alpha <= -x1)
                    {
                        animStep++;
                        sprite.enabled = false;
                    }
                    break;
                case 4:
                    x1 = 1.5f;
                    sprite = (FadeSprite) bulletSprite.get(6);
                    if (sprite.active)
                    {
                        sprite.enabled = true;
                        sprite.alpha += dt * 0.41;
                        if (sprite.alpha >= x1)
                        {
                            sprite.active = false;
                            bulletSprite.get(3).alpha = 0.0f;
                            bulletSprite.get(3).enabled = false;
                        }
                        break;
                    }
                    sprite.alpha -= dt * 0.59;
                    if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                    {
                        bulletSprite.get(3).alpha = 1.0f - sprite.alpha;
                        bulletSprite.get(3).enabled = true;
                    }
                    if (sprite.alpha <= -x1)
                    {
                        animStep++;
                        sprite.enabled = false;
                    }
                    break;
                case 5:
                    x1 = 1.5f;
                    // Sprites 7 and 8 run side by side: 7 drives companion 9 and 8 drives
                    // companion 10. Only sprite 8 reaching -1.5 advances the step, so its timing
                    // governs.
                    for (int i2 = 7; i2 < 9; i2++)
                    {
                        sprite = (FadeSprite) bulletSprite.get(i2);
                        if (sprite.active)
                        {
                            sprite.enabled = true;
                            sprite.alpha += dt * 0.41;
                            if (sprite.alpha >= x1)
                            {
                                sprite.active = false;
                                if (i2 == 7)
                                {
                                    bulletSprite.get(3).alpha = 0.0f;
                                    bulletSprite.get(3).enabled = false;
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
                                    bulletSprite.get(9).alpha = 1.0f - sprite.alpha;
                                    bulletSprite.get(9).enabled = true;
                                }
                            }
                            if (i2 == 8)
                            {
                                if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                                {
                                    bulletSprite.get(10).alpha = 1.0f - sprite.alpha;
                                    bulletSprite.get(10).enabled = true;
                                }
                                if (sprite.alpha <= -x1)
                                {
                                    animStep = (byte) (animStep + 1);
                                    sprite.enabled = false;
                                }
                            }
                        }
                    }
                    break;
                case 6:
                    x1 = 1.5f;
                    // The same pattern applies to 11 and 12. At their peaks they hide companions 9
                    // and 10, then fade them back in; sprite 12 advances the step.
                    for (int i2 = 11; i2 < 13; i2++)
                    {
                        sprite = (FadeSprite) bulletSprite.get(i2);
                        if (sprite.active)
                        {
                            sprite.enabled = true;
                            sprite.alpha += dt * 0.41;
                            if (sprite.alpha >= x1)
                            {
                                sprite.active = false;
                                if (i2 == 11)
                                {
                                    bulletSprite.get(9).alpha = 0.0f;
                                    bulletSprite.get(9).enabled = false;
                                }
                                if (i2 == 12)
                                {
                                    bulletSprite.get(10).alpha = 0.0f;
                                    bulletSprite.get(10).enabled = false;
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
                                    bulletSprite.get(9).enabled = true;
                                    bulletSprite.get(9).alpha = 1.0f - sprite.alpha;
                                }
                            }
                            if (i2 == 12)
                            {
                                if (sprite.alpha < 1.0f && sprite.alpha > 0.0f)
                                {
                                    bulletSprite.get(10).enabled = true;
                                    bulletSprite.get(10).alpha = 1.0f - sprite.alpha;
                                }
                                if (sprite.alpha <= -x1)
                                {
                                    animStep = (byte) (animStep + 1);
                                    sprite.enabled = false;
                                }
                            }
                        }
                    }
                    break;


                case 7:
                    x1 = 1.5f;
                    // Sprite 13 only hides companion 9 at its peak. Sprite 14 alone drives
                    // companion 17 and advances the step.
                    for (int i2 = 13; i2 < 15; i2++)
                    {
                        sprite = (FadeSprite) bulletSprite.get(i2);
                        if (sprite.active)
                        {
                            sprite.enabled = true;
                            sprite.alpha += dt * 0.41;
                            if (sprite.alpha >= x1)
                            {
                                sprite.active = false;
                                if (i2 == 13)
                                {
                                    bulletSprite.get(9).alpha = 0.0f;
                                    bulletSprite.get(9).enabled = false;
                                }
                                if (i2 == 14)
                                {
                                    bulletSprite.get(10).alpha = 0.0f;
                                    bulletSprite.get(10).enabled = false;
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
                                    bulletSprite.get(17).alpha = 1.0f - sprite.alpha;
                                    bulletSprite.get(17).enabled = true;
                                }
                                if (sprite.alpha <= -x1)
                                {
                                    animStep = (byte) (animStep + 1);
                                    sprite.enabled = false;
                                }
                            }
                        }
                    }
                    break;
                case 8:
                    x1 = 1.5f;
                    // Sprites 18 to 20 fade together, and only 19 touches companion 17 and
                    // advances the step.
                    for (int i2 = 18; i2 < 21; i2++)
                    {
                        sprite = (FadeSprite) bulletSprite.get(i2);
                        if (sprite.active)
                        {
                            sprite.enabled = true;
                            sprite.alpha += dt * 0.41;
                            if (sprite.alpha >= x1)
                            {
                                sprite.active = false;
                                if (i2 == 19)
                                {
                                    bulletSprite.get(17).alpha = 0.0f;
                                    bulletSprite.get(17).enabled = false;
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
                                    bulletSprite.get(17).alpha = 1.0f - sprite.alpha;
                                    bulletSprite.get(17).enabled = true;
                                }
                                if (sprite.alpha <= -x1)
                                {
                                    animStep = (byte) (animStep + 1);
                                    sprite.enabled = false;
                                }
                            }
                        }
                    }
                    break;
                // The switch has no default, so any animStep past 9 leaves the hints untouched.
                case 9:
                    for (int i2 = 24; i2 < 27; i2++)
                    {
                        x1 = 1.5f;
                        sprite = (FadeSprite) bulletSprite.get(i2);
                        if (sprite.active)
                        {
                            sprite.enabled = true;
                            sprite.alpha += dt * 0.41;
                            if (sprite.alpha >= x1)
                            {
                                sprite.active = false;
                                if (i2 == 26)
                                {
                                    bulletSprite.get(17).alpha = 0.0f;
                                    bulletSprite.get(17).enabled = false;
                                }
                            }
                        }
                        else
                        {
                            sprite.alpha -= dt * 0.59;
                            if (i2 == 26)
                            {
                                // This last step never increments animStep; once sprite 26 reaches
                                // -1.5, control passes to layoutSprites.
                                if (sprite.alpha <= -x1)
                                {
                                    layoutSprites();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Each of introGroup sprites 0 to 2 turns by its depth per unit of dt.
     */
    private void moveSprites(float dt)
    {
        Sprite sprite = introGroup.get(0);
        sprite.rotation += sprite.depth * dt;
        sprite = introGroup.get(1);
        sprite.rotation += sprite.depth * dt;
        sprite = introGroup.get(2);
        sprite.rotation += sprite.depth * dt;


    }

}
