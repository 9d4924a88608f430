package cz.syvarex.space.hustle;

import android.content.Context;
import android.opengl.GLSurfaceView;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public class SpaceRenderer
    implements GLSurfaceView.Renderer
{
    /**
     * Static, so every renderer instance shares these groups; they must be assigned before
     * resetSprites or layoutSprites runs.
     */
    public static SpriteGroup introGroup;

    public static SpriteGroup bulletSprite;

    private static byte animStep;

    public float mvpMatrix[] = new float[16];

    public byte phase = 0;

    private boolean isDragging = false;

    private boolean isFiring = false;

    private boolean firePressed = false;

    private boolean bombPressed = false;

    public ArrayList unlockedLevels = new ArrayList();

    public boolean achieved[] = {false, false, false, false, false};

    public boolean running = false;

    private boolean bossDefeated = false;

    public Context context;

    public final FloatBuffer bossVertices;

    public final FloatBuffer colorBuffer2;

    public final FloatBuffer colorBuffer3;

    public final FloatBuffer enemyVertices;

    public final FloatBuffer fontTexCoords;

    public final FloatBuffer fontVertices;

    public void resetSprites()
    {
        int count = introGroup.size();
        for (int i = 0; i < count; i++)
        {
            introGroup.get(i).alpha = 1f;
            introGroup.get(i).enabled = true;
        }
        final int bcount = bulletSprite.size();
        for (int i = 0; i < bcount; i++)
        {
            bulletSprite.get(i).enabled = false;
        }
        // Needs at least eight sprites in introGroup. Sprites 4 to 7 restart below the view at y
        // -1.5 with zero width and no delay.
        introGroup.get(4).y = -1.5f;
        introGroup.get(4).delay = 0f;
        introGroup.get(4).scaleX = 0;
        introGroup.get(5).y = -1.5f;
        introGroup.get(5).delay = 0f;
        introGroup.get(5).scaleX = 0;
        introGroup.get(6).y = -1.5f;
        introGroup.get(6).delay = 0f;
        introGroup.get(6).scaleX = 0;
        introGroup.get(7).y = -1.5f;
        introGroup.get(7).delay = 0f;
        introGroup.get(7).scaleX = 0;

        // Clearing the input flags stops a press held before the reset from carrying over.
        isDragging = false;
        isFiring = false;
        firePressed = false;
        bombPressed = false;
    }

    public void layoutSprites()
    {
        // animStep is static, so this resets it for all instances.
        animStep = 0;
        final int count = bulletSprite.size();
        for (int i = 0; i < count; i++)
        {
            Sprite sprite = bulletSprite.get(i);
            // Every bullet is marked active but starts disabled.
            sprite.active = true;
            sprite.enabled = false;
            // Indices not listed start with alpha 0; alpha here can be negative.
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
     * Unlocks the levels that follow the current phase and passes the
     * phase on to addPendingLevel.
     */
    public void unlockStage()
    {
        // Phases outside 1 to 21 change nothing and are not passed to addPendingLevel. Phases 6,
        // 8, 10, 12 and 14 to 21 unlock no level.
        switch (this.phase)
        {
            case 1:
                this.unlockLevel(2);
                addPendingLevel(1);
                break;

            case 2:
                this.unlockLevel(3);
                this.unlockLevel(4);
                addPendingLevel(2);
                break;

            case 3:
                this.unlockLevel(5);
                addPendingLevel(3);
                break;

            case 4:
                this.unlockLevel(6);
                addPendingLevel(4);
                break;

            case 5:
                this.unlockLevel(7);
                addPendingLevel(5);
                break;

            case 6:
                addPendingLevel(6);
                break;

            case 7:
                this.unlockLevel(8);
                this.unlockLevel(9);
                this.unlockLevel(11);
                addPendingLevel(7);
                break;

            case 8:
                addPendingLevel(8);
                break;

            case 9:
                addPendingLevel(9);
                this.unlockLevel(10);
                break;

            case 10:
                addPendingLevel(10);
                break;

            case 11:
                addPendingLevel(11);
                this.unlockLevel(12);
                this.unlockLevel(13);
                break;

            case 12:
                addPendingLevel(12);
                break;

            case 13:
                addPendingLevel(13);
                this.unlockLevel(14);
                break;

            case 14:
                addPendingLevel(14);
                break;

            case 15:
                addPendingLevel(15);
                break;

            case 16:
                addPendingLevel(16);
                break;

            case 17:
                addPendingLevel(17);
                break;

            case 18:
                addPendingLevel(18);
                break;

            case 19:
                addPendingLevel(19);
                break;

            case 20:
                addPendingLevel(20);
                break;

            case 21:
                addPendingLevel(21);
                break;
        }
    }

    public void unlockLevel(int level)
    {
        // Only once achieved[0] is set are duplicates filtered and the level saved; before that
        // the level is only added to the in-memory list, with no duplicate check.
        if (!achieved[0])
        {
            unlockedLevels.add(level);
            return;
        }
        else if (unlockedLevels.indexOf(level) != -1)
        {
            return;
        }
        GameDatabase gamedb = new GameDatabase(context);
        // The database is closed in the finally block even if reading or writing the setting
        // throws.
        try {
            unlockedLevels.add(level);
            // The saved value keeps a comma before and after every number, starting from ",1,".
            // Appending level 3 to ",1,2," gives ",1,2,3,".
            StringBuilder list = new StringBuilder(gamedb.getSetting("LevelsUnlocked", ",1,").toString());
            list.append(String.valueOf(level)).append(",");
            gamedb.putSetting("LevelsUnlocked", list.toString(), "string");
        }
        finally {
            gamedb.close();
        }
    }

}
