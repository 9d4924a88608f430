package cz.syvarex.space.hustle;
import android.opengl.GLSurfaceView;
import java.nio.FloatBuffer;

public class SpaceRenderer implements GLSurfaceView.Renderer
{
	/**
	 * These groups are static and shared by every renderer instance, while initialized is per
	 * instance. The first loadLevel call on a new instance therefore rebuilds and replaces all of
	 * them.
	 */
	public static SpriteGroup backgroundLayer;
	public static SpriteGroup bossSprite;

	public static SpriteGroup asteroidSprites;
	public static SpriteGroup bullet3Layer;

	public static SpriteGroup helpGroup, hudLayerB, ballGroup, bonusGroup, hudPanel, coinSpawner, bombSprite;

	public static EnemyGroup bulletGroup, bulletPool1, bulletPool3, bulletPool4, bulletPool5;
	public static EnemyGroup bulletPool6, bulletPool7, bulletPool8, bulletPool10, bossPool, effectGroup;
	public static EnemyGroup bombGroup, enemyBulletGroup;
	public static SpriteGroup bulletList;
    public static SpriteGroup[] bullet2Layers = new SpriteGroup[3];
    public static SpriteGroup[] bullet4Layers = new SpriteGroup[2];

	/**
	 * Room for one 4x4 matrix stored as 16 floats.
	 */
	public float[] mvpMatrix = new float[16];

    private boolean initialized = false;
    public boolean running = false;
    private boolean surfaceCreated = false;
    public boolean levelFinished = false;

    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public final FloatBuffer quadVertexBuffer;
    public final FloatBuffer quadTextureBuffer;

	public void loadLevel(int level) { // Level transitions + level decorations

        // The first call only builds every pool and HUD sprite, all disabled, and marks the
        // renderer initialized. It enables nothing and applies no level background, so its level
        // argument is unused. Every later call takes the else branch, which shows the background,
        // player and HUD and sets the background textures for the level.
        if (!initialized) {
            initLevelCompleted();

            loadSettings();

            hudPanel = new SpriteGroup();
            coinSpawner = new SpriteGroup();
            Sprite gameOver = new MovingSprite(this, SpriteId.GamePause, 0f, -0.5f, 4f, 2f);
            gameOver.enabled = false;
            gameOver.draw(this);
            // The pause overlay is drawn at 0.6 alpha, while the recalibration sprite below uses
            // full alpha.
            gameOver.alpha = 0.6f;
            gameOver.flipX = false;
            coinSpawner.add(gameOver);
            gameOver = new MovingSprite(this, SpriteId.Recalibration, 0f, 0.7f, 2f, 0.5f);
            gameOver.enabled = false;
            gameOver.draw(this);
            gameOver.alpha = 1f;
            coinSpawner.add(gameOver);

            ballGroup = new SpriteGroup();
            // Both game-over sprites start fully transparent (alpha 0) as well as disabled.
            gameOver = new MovingSprite(this, SpriteId.GameOver1, 0f, 0.5f, 20f, 4f);
            gameOver.alpha = 0f;
            gameOver.enabled = false;
            gameOver.draw(this);
            ballGroup.add(gameOver);
            gameOver = new MovingSprite(this, SpriteId.GameOver2, 0f, -0.3f, 20f, 4f);
            gameOver.alpha = 0f;
            gameOver.enabled = false;
            gameOver.draw(this);
            ballGroup.add(gameOver);

            Sprite bonusSprite;
            bonusGroup = new SpriteGroup();
            // A pool of 15 bonusPoints sprites, all disabled, with depth 2.
            for (int i = 0; i < 15; i++) {
                bonusSprite = new MovingSprite(this, SpriteId.bonusPoints, 0f, 0f, 0.2f, 0.2f);
                bonusSprite.enabled = false;
                bonusSprite.depth = 2f;
                bonusGroup.add(bonusSprite);
            }

            Sprite sprite;
            bombSprite = new SpriteGroup();
            helpGroup = new SpriteGroup();
            hudLayerB = new SpriteGroup();
            backgroundLayer = new SpriteGroup();
            bossSprite = new SpriteGroup();
            // Only the first of these six sprites starts enabled, and the other five wait disabled
            // until used.
            for (int i = 0; i < 6; i++) {
                sprite = new MovingSprite(this, SpriteId.Bullet1, 3f, 0f, 0.12f, 0.12f);
                if (i == 0) {
                    sprite.enabled = true;
                } else {
                    sprite.enabled = false;
                }
                bossSprite.draw(this);
                bossSprite.add(sprite);
            }

            // Three parallel groups of six Bullet2 sprites, all starting disabled at x 3.
            for (int j = 0; j < 3; j++) {
                bullet2Layers[j] = new SpriteGroup();
            }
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
            // Two parallel groups of six Bullet4 sprites. Unlike Bullet1, Bullet2 and Bullet5,
            // they start at x -3.
            for (int j = 0; j < 2; j++) {
                bullet4Layers[j] = new SpriteGroup();
            }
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
                // Width 6 and height 0.03 make this a long, thin sprite.
                sprite = new MovingSprite(this, SpriteId.Bullet3, -3f, 0f,6f, 0.03f);
                sprite.enabled = false;
                sprite.draw(this);
                bullet3Layer.add(sprite);
            }
            asteroidSprites = new SpriteGroup();
            for (int i = 0; i < 6; i++) {
                sprite = new MovingSprite(this, SpriteId.Bullet5, 3f, 0f, 0.16f, 0.16f);
                sprite.enabled = false;
                // Origin is set to 0, 0 here, unlike the other bullet pools, which keep the
                // constructor default.
                sprite.originX = 0f;
                sprite.originY = 0f;
                asteroidSprites.draw(this);
                asteroidSprites.add(sprite);
            }

            // Each enemy type gets a fixed-size pool built up front: 36 for Enemy1, 18 for Enemy2,
            // 20 for Enemy11, and 12 or 15 for the others. Every entry starts inactive and parked
            // at x -4 with a lifeTime of 2500 and looping on, so it is reused rather than
            // allocated during play.
            Sprite2 sprite2;
            bulletPool1 = new EnemyGroup();
            for (int i = 0; i < 36; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy1, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bulletPool1.add(sprite2);
            }
            bulletGroup = new EnemyGroup();
            for (int i = 0; i < 18; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy2, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bulletGroup.add(sprite2);
            }

            bulletPool3 = new EnemyGroup();
            for (int i = 0; i < 12; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy3, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bulletPool3.add(sprite2);
            }
            bulletPool4 = new EnemyGroup();
            for (int i = 0; i < 15; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy4, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bulletPool4.add(sprite2);
            }
            bulletPool5 = new EnemyGroup();
            for (int i = 0; i < 15; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy5, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bulletPool5.add(sprite2);
            }
            bulletPool6 = new EnemyGroup();
            for (int i = 0; i < 12; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy6, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bulletPool6.add(sprite2);
            }
            bulletPool7 = new EnemyGroup();
            for (int i = 0; i < 12; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy7, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bulletPool7.add(sprite2);
            }
            bulletPool8 = new EnemyGroup();
            for (int i = 0; i < 12; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy8, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bulletPool8.add(sprite2);
            }
            bombGroup = new EnemyGroup();
            for (int i = 0; i < 12; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy9, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bombGroup.add(sprite2);
            }
            bulletPool10 = new EnemyGroup();
            for (int i = 0; i < 15; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy10, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bulletPool10.add(sprite2);
            }
            bossPool = new EnemyGroup();
            for (int i = 0; i < 20; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Enemy, EnemyType.Enemy11, 2.8f, 0.8f, 0.4f, 0.4f, -0.83f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.x = -4f;
                sprite2.looping = true;
                sprite2.lifeTime = 2500;
                sprite2.active = false;
                sprite2.draw(this);
                bossPool.add(sprite2);
            }

            effectGroup = new EnemyGroup();
            for (int i = 0; i < 25; i++) {
                sprite2 = new IndicatorSprite(this, DeathEffect.Meteor, EnemyType.None, 0f, 0f, 0.5f, 0.5f, 0f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.looping = true;
                sprite2.frameIndex = 0f;
                sprite2.x = -4f;
                // Each pooled entry gets a random rotation in [0, 360) and a random speedX in
                // [-0.8, 0.8). For example, Math.random() = 0.25 gives speedX -0.8 + 0.4 = -0.4.
                sprite2.rotation = (float) (0f + Math.random() * 360f);
                sprite2.speedX = (float) (-0.8 + Math.random() * 1.6);
                // Setting lives to 999 keeps these entries from running out of lives in normal
                // play.
                sprite2.lives = 999;
                sprite2.pattern = EnemyPattern.FlowConstant;
                sprite2.active = false;
                sprite2.draw(this);
                effectGroup.add(sprite2);
            }
            enemyBulletGroup = new EnemyGroup();
            for (int i = 0; i < 15; i++) {
                // Explosion entries do not loop and start at frame 14. Unlike the other
                // IndicatorSprite pools, their x is not set to -4.
                sprite2 = new IndicatorSprite(this, DeathEffect.Explosion1, EnemyType.None, 0f, 0f, 1f, 1f, 0f, 1, EnemyPattern.FlowConstant);
                sprite2.visible = true;
                sprite2.looping = false;
                sprite2.frameIndex = 14f;
                sprite2.rotation = (float) (0f + Math.random() * 360f);
                sprite2.speedX = (float) (-0.8 + Math.random() * 1.6);
                sprite2.active = false;
                sprite2.draw(this);
                enemyBulletGroup.add(sprite2);
            }
            bulletList = new SpriteGroup();
            // Ten BulletEnemy1 sprites, all starting disabled.
            for (int i = 0; i < 10; i++) {
                sprite = new MovingSprite(this, SpriteId.BulletEnemy1, 3f, 0f, 0.12f, 0.12f);
                sprite.enabled = false;
                sprite.draw(this);
                bulletList.add(sprite);
            }


            // Six digit sprites for player 1, spaced 0.1 apart from x -1.8 to -1.3 on the bottom
            // row y -1.35. All start at frame 0.
            sprite = new MovingSprite(this, SpriteId.number, -1.8f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            helpGroup.add(sprite);
            sprite = new MovingSprite(this, SpriteId.number, -1.7f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            helpGroup.add(sprite);
            sprite = new MovingSprite(this, SpriteId.number, -1.6f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            helpGroup.add(sprite);
            sprite = new MovingSprite(this, SpriteId.number, -1.5f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            helpGroup.add(sprite);
            sprite = new MovingSprite(this, SpriteId.number, -1.4f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            helpGroup.add(sprite);
            sprite = new MovingSprite(this, SpriteId.number, -1.3f, -1.35f, 0.13f, 0.17f);
            sprite.frame = 0;
            sprite.enabled = false;
            sprite.draw(this);
            helpGroup.add(sprite);
            // Six num0b digit sprites for player 2, spaced 0.1 apart from x 0.6 to 1.1 on the same
            // row.
            sprite = new MovingSprite(this, SpriteId.num0b, 0.6f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudLayerB.add(sprite);
            sprite = new MovingSprite(this, SpriteId.num0b, 0.7f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudLayerB.add(sprite);
            sprite = new MovingSprite(this, SpriteId.num0b, 0.8f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudLayerB.add(sprite);
            sprite = new MovingSprite(this, SpriteId.num0b, 0.9f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudLayerB.add(sprite);
            sprite = new MovingSprite(this, SpriteId.num0b, 1.0f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudLayerB.add(sprite);
            sprite = new MovingSprite(this, SpriteId.num0b, 1.1f, -1.35f, 0.13f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudLayerB.add(sprite);


            // Slots 0 and 1, and likewise 2 and 3, are pairs of 6-wide sprites placed at x 0 and x
            // 6, so together they span 12 units. Both sprites in a pair get the same seventh
            // constructor argument (-0.11 or -0.15), and slot 4 gets -0.05. Level changes only
            // swap textures on these five slots, so the count and order here fix what loadLevel
            // can reference.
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


            sprite = new MovingSprite(this, SpriteId.Player1, -1f, -0f, 0.5f, 0.5f);
            sprite.enabled = false;
            sprite.draw(this);
            bombSprite.add(sprite);

            // The weapon panel along y 1.24 alternates icon and indicator: PanelWeapN at its x,
            // then a PanelWeapIndicator 0.3 to the right. The pairs are 0.9 apart, from x -2.05 to
            // 1.85.
            sprite = new MovingSprite(this, SpriteId.PanelWeap1, -2.05f, 1.24f, 0.35f, 0.35f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeapIndicator, -1.75f, 1.24f, 0.35f, 0.35f, 0.f, 0f);
            // Only the first indicator starts with slot 0, and the other four start at -1.
            sprite.slot = 0;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeap2, -1.15f, 1.24f, 0.35f, 0.35f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeapIndicator, -0.85f, 1.24f, 0.35f, 0.35f, 0f, 0f);
            sprite.slot = -1;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeap3, -0.25f, 1.24f, 0.35f, 0.35f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeapIndicator, 0.05f, 1.24f, 0.35f, 0.35f, 0f, 0f);
            sprite.slot = -1;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeap4, 0.65f, 1.24f, 0.35f, 0.35f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeapIndicator, 0.95f, 1.24f, 0.35f, 0.35f, 0f, 0f);
            sprite.slot = -1;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeap5, 1.55f, 1.24f, 0.35f, 0.35f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.PanelWeapIndicator, 1.85f, 1.24f, 0.35f, 0.35f, 0f, 0f);
            sprite.slot = -1;
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);

            // Bottom-row HUD for both players. Player 1's lives sprite starts at frame 3, and
            // player 2's keeps the default frame.
            sprite = new MovingSprite(this, SpriteId.ScoreLabelP1, -2.1f, -1.35f, 0.225f, 0.17f);
            sprite.enabled = false;
            sprite.draw(this);
            hudPanel.add(sprite);
            sprite = new MovingSprite(this, SpriteId.LivesP1, -1.0f, -1.35f, 0.13f, 0.17f);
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


            // Set only after every group above exists, so the else branch can index into all of
            // them.
            initialized = true;
        } else {

            // Enables every background slot, including slot 4 when its type is set to None below.
            int size = backgroundLayer.size(); // Spawn actual background
            for (int i = 0; i < size; i++) {
                backgroundLayer.get(i).enabled = true;
            }
            // Index 0 is the Player1 sprite, the only entry added to bombSprite.
            bombSprite.get(0).enabled = true;

            size = hudPanel.size();
            for (int i = 0; i < size; i++) {
                // Indices 2, 4, 6 and 8 are PanelWeap2 to PanelWeap5, so those four icons stay
                // hidden. PanelWeap1, every PanelWeapIndicator and the score, lives and gun
                // entries (10 to 15) are shown. These indices follow the add order in the
                // first-call branch, so inserting or reordering hudPanel adds there shifts which
                // entries this skips.
                if (i != 2 && i != 4 && i != 6 && i != 8) {
                    hudPanel.get(i).enabled = true;
                }
            }
            size = helpGroup.size();
            for (int i = 0; i < size; i++) {
                helpGroup.get(i).enabled = true;
            }
            size = hudLayerB.size();
            for (int i = 0; i < size; i++) {
                hudLayerB.get(i).enabled = true;
            }

            // Puts the layers back at the x positions they were built with, so each level starts
            // with the same layout. Indices 0 to 4 must match the insertAt order used when they
            // were built.
            backgroundLayer.get(0).x = 0f;
            backgroundLayer.get(1).x = 6f;
            backgroundLayer.get(2).x = 0f;
            backgroundLayer.get(3).x = 6f;
            backgroundLayer.get(4).x = 7f;

            // Levels 1, 6 and 15 restore the textures the layers were built with. A level matching
            // none of these branches, such as 0 or 16, changes no textures and keeps those of the
            // previous level.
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

                // Levels 5 and 10 share the red sky and white stars. Only level 5 shows the
                // callisto decoration, and level 10 sets slot 4 to None.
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

                // Within this branch, slot 4 gets bg2 on level 8, bg2wired on level 12 and None on
                // level 3.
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
}
