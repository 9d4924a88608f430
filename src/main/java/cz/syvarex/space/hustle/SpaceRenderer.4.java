package cz.syvarex.space.hustle;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import java.nio.FloatBuffer;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders every screen from one callback, chosen by gameState. Sprite groups are static, so other
 * classes reach them without holding the renderer.
 */
public class SpaceRenderer implements GLSurfaceView.Renderer {
	public static int bonusRoast;
	public static boolean linein;
	public static int jackpotCount;
	public static float avgFrame;
	public static SpriteGroup introGroup;
	public static SpriteGroup bulletSprite;
	public static SpriteGroup enemySprite;
	public static SpriteGroup calibrateGroup;
	public static SpriteGroup scoreLayer;
	public static SpriteGroup coinSprite;
	public static SpriteGroup buttonLayer;
	public static SpriteGroup creditsGroup;
	public static SpriteGroup infoGroup;
	public static SpriteGroup hudPanel;
	public static SpriteGroup bombSprite;
	public static SpriteGroup helpGroup;
	public static SpriteGroup hudLayerB;
	public static SpriteGroup backgroundLayer;
	public static SpriteGroup bossSprite;
	public static SpriteGroup bullet3Layer;
	public static SpriteGroup asteroidSprites;
	public static SpriteGroup bulletList;
	public static SpritePool bulletPool1;
	public static SpritePool bulletGroup;
	public static SpritePool bulletPool3;
	public static SpritePool bulletPool4;
	public static SpritePool bulletPool5;
	public static SpritePool bulletPool6;
	public static SpritePool bulletPool7;
	public static SpritePool bulletPool8;
	public static SpritePool bombGroup;
	public static SpritePool bulletPool10;
	public static SpritePool bossPool;
	public static SpritePool enemyBulletGroup;
	public static SpritePool effectGroup;
	public static SpriteGroup bonusGroup;
	public static SpriteGroup ballGroup;
	public static SpriteGroup digitLayer;
	public static int score;
	public static int raisedHits;
	public static int lowestHealth;
	public static int healthCount;
	public static int hitCounter;
	public static boolean doubled;
	public static int hitCount;
	public static int activeEnemies;
	public static int bonusHits;
	public static SpriteGroup[] bullet2Layers = new SpriteGroup[3];
	public static SpriteGroup[] bullet4Layers = new SpriteGroup[2];

	public Context context;
	public TextureCache level;
	
	public final FloatBuffer quadVertices;
	public final FloatBuffer enemyVertices;
	public final FloatBuffer circleVertices;
	public final FloatBuffer bonusVertices;
	public final FloatBuffer cometVerts;
	public final FloatBuffer bossVertices;
	public final FloatBuffer alphaBuffer;
	public final FloatBuffer barVerts;
	public final FloatBuffer colorBuffer;
	public final FloatBuffer colorBuffer3;
	public final FloatBuffer backgroundVertices;
	public final FloatBuffer bombTexCoords;
	public final FloatBuffer borderVertices;
	public final FloatBuffer gearTexCoords;
	public final FloatBuffer iconVerts;
	public final FloatBuffer buttonVertices;
	public final FloatBuffer cursorVertices;
	public final FloatBuffer noteVerts;
	public final FloatBuffer beamVertices;
	public final FloatBuffer beamTexCoords;

	public long lastFrameTime;
	long elapsedTime;
	public long lastFrameTime2;
	private long lastSpawnTime2;
	private long lastExtraLife;
	public float[] mvpMatrix = new float[16];
	public GameState gameState = GameState.None; // state of game to quick switch between modes of game (menu etc.)
	public boolean[] achieved = {false,false,false,false,false};
	public boolean unlocked = true;
	public boolean achievementDirty = false;
	private boolean bgInfoBuilt = false;

	public byte difficulty = 1;
	/**
	 * Frame time in seconds used to scale animation. It starts at 16.5 and settles near 0.0167
	 * after a few frames at about 60 fps (see the update at the end of onDrawFrame).
	 */
	float frameSeconds = 16.5f;
	float avgFrameMs = 16.5f;

	public boolean introDone = false;
	private byte phase2 = 0;
	public boolean gamesCounted = false;
	public boolean gameOverSeen = false;
	public boolean running = false;
	public boolean hasMissile = false;
	public boolean paused2 = false;
	private boolean flickerReady = false;
	public boolean bonusCollected = false;
	public boolean extraLifeGiven = false;
	public boolean bonusTwiceCollected = false;
	public boolean firing = false;

	float speedFactor;

	public int maxFrameTime = 3000;

	int lastScore = 0;
	public int deathCount = 0;
	public int menuIndex = 0;

	@Override
	public void onDrawFrame(GL10 gl) {

		// Branches on the enum ordinal, so reordering or inserting GameState constants changes
		// which branch each state runs.
		switch (gameState.ordinal()) {
			case 2:
			case 7:
			case 8:
			case 10:
			case 14:
				animate(frameSeconds);
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				introGroup.draw(this);
				bulletSprite.draw(this);
				break;

			case 3:
				enemySprite.draw(this);
				// phase2 counts frames spent in this state. The heavy load waits until at least
				// three frames of enemySprite have been drawn. introDone makes it run once.
				if (phase2 > 2 && !introDone) {
					introDone = true;
					// Drops every static group and pool before the textures are reloaded, so the
					// old sprites can be collected by the System.gc() call below.
					introGroup = bulletSprite = enemySprite = calibrateGroup = scoreLayer = coinSprite = buttonLayer = infoGroup = hudPanel = bombSprite = helpGroup = hudLayerB = backgroundLayer = bossSprite = null;
					bullet2Layers = new SpriteGroup[3];
					bullet3Layer = null;
					bullet4Layers = new SpriteGroup[2];
					asteroidSprites = bulletList = null;
					bulletPool1 = bulletGroup = bulletPool3 = bulletPool4 = bulletPool5 = bulletPool6 = bulletPool7 = bulletPool8 = bombGroup = bulletPool10 = bossPool = enemyBulletGroup = effectGroup = null;
					bonusGroup = ballGroup = null;
					digitLayer = null;
					((SpaceHustleActivity) context).loadSounds(context);
					level.loadGameTextures();
					
					updateMenuSprites();
					initScoreScreen();
					initTitleSprites();
					layoutSprites();
					
					calibrateGroup = new SpriteGroup();
					// calibrate screen
					Sprite calibrateTitle = new MovingSprite(this, SpriteId.Calibrate, 0.0f, 0.0f, 6.0f, 3.0f, 0f, 0f);
					calibrateTitle.alpha = 0;
					calibrateTitle.enabled = false;
					calibrateTitle.draw(this);
					calibrateTitle.enabled = true;
					calibrateGroup.sprites.add(calibrateTitle);
					MovingSprite player1 = new MovingSprite(this, SpriteId.Player1, 0.0f, 0.37f, 0.50f, 0.50f);
					calibrateGroup.sprites.add(player1);
					
					loadLevel(0);
					drawLayers(false);
					initLevelSelect();
					
					if(!bgInfoBuilt) {
						infoGroup = new SpriteGroup();
						Sprite bg = new MovingSprite(this, SpriteId.BgInfo, 0.0f, 0.0f, 6.0f, 6.0f, 0f, 0f);
						bg.alpha = 0;
						infoGroup.sprites.add(bg);
						bgInfoBuilt = true;
					}
					System.gc();

					gameState = GameState.Title;
					// Resetting lastFrameTime makes the next timing step fall back to frameSeconds
					// rather than measuring the long loading pause.
					lastFrameTime = 0;
					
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
						
						GameDatabase myDB = new GameDatabase(context);
						// The finally closes the database even if a stored value fails the Boolean
						// cast. Every option defaults to true when unset.
						try {
							SpaceHustleActivity.musicOn = (Boolean) myDB.getSetting("optionMusicOn", true);
							SpaceHustleActivity.soundsOn = (Boolean) myDB.getSetting("optionSoundsOn", true);
							SpaceHustleActivity.vibrationsOn = (Boolean) myDB.getSetting("optionVibrationsOn", true);
							SpaceHustleActivity.controlAccelerometer = (Boolean) myDB.getSetting("optionControlAcc", true);
						} finally {
							myDB.close();
						}
						setIndicatorBrightness(null, null, null);
					}
					
					((SpaceHustleActivity) context).resumeEndlessSpaceMusic(true);

					// Asked only after more than 20 games, and again each time this load runs.
					if (SpaceHustleActivity.getGamesPlayed() > 20) {
						// ask the player for a review
						ReviewManager manager = ReviewManagerFactory.create(context);
						manager.requestReviewFlow().a(new ReviewFlowListener(this, manager));
					}
				}
				phase2++;
				break;

			case 4: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				float restOfSecond = frameSeconds;
				Sprite title = calibrateGroup.get(0);
				MovingSprite pl = (MovingSprite)calibrateGroup.get(1);
				// Fades in at 1.5 alpha per second, about 0.67 s to full.
				if (title.alpha < 1) title.alpha+=((double)1.5f*restOfSecond);
				pl.moveHorizontal(restOfSecond);
				pl.moveVertical(restOfSecond);
				if (pl.scaleX < 0.25) {
					pl.scaleX += 0.005f;
					pl.scaleY += 0.005f;
				}
				updatePlanets(true, frameSeconds);
				updateFrame(frameSeconds, false);
				calibrateGroup.draw(this);
				break;
			}

			case 5:
			case 15:
				updateGameplay(frameSeconds);
				drawLayers(true);
				break;
				
			case 6: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				buttonLayer.draw(this);
				float restOfSecond = frameSeconds;
				Sprite optionsFrame = buttonLayer.get(0);
				// Once the frame is fully shown, running latches and the fade stops for good.
				if (!running && optionsFrame.alpha < 1) {
					optionsFrame.alpha+=((double)3.125f*restOfSecond);
				}else{
					running = true;
				}
				optionsFrame.rotation += (double)1.25f*restOfSecond;
				
				Sprite optMusic = buttonLayer.get(1);
				Sprite optSounds = buttonLayer.get(2);
				Sprite optVibrations = buttonLayer.get(3);
				setIndicatorBrightness(optMusic, optSounds, optVibrations);
				if (hasMissile) {
					// About a 2% chance each frame, with at least 100 ms between triggers.
					if (Math.random() > 0.98f && flickerReady) {
						flickerReady = false;
						lastSpawnTime2 = SystemClock.uptimeMillis();
					}
					if (SystemClock.uptimeMillis() - 100 > lastSpawnTime2) {
						flickerReady = true;
					}
				}
				// delay runs from 0 to 380 at 80 per second and is read as degrees. The cosine
				// scale goes 1.1 at 0, 0 at 90 and -1.1 at 180, so the item shrinks, flips and
				// returns. At 280 (3.5 s) the next item starts, giving the order vibrations, then
				// sounds, then music.
				if ((float)optVibrations.delay < 380) {
					optVibrations.scaleX = (float) (1.1f * Math.cos((float) Math.toRadians((float) optVibrations.delay)));
					optVibrations.scaleY = (float) (1.1f * Math.cos((float) Math.toRadians((float) optVibrations.delay)) / 4);
					optVibrations.delay += restOfSecond * 80f;
					if (optVibrations.delay >= 280) {
						paused2 = true;
					}
				}
				if (paused2) {
					if ((float)optSounds.delay < 380) {
						optSounds.scaleX = (float) (1.1f * Math.cos((float) Math.toRadians((float) optSounds.delay)));
						optSounds.scaleY = (float) (1.1f * Math.cos((float) Math.toRadians((float) optSounds.delay)) / 4);
						optSounds.delay += restOfSecond * 80f;
						if (optSounds.delay >= 280) {
							hasMissile = true;
						}
					}
				}
				
				if (hasMissile) {
					if ((float)optMusic.delay < 380) {
						optMusic.scaleX = (float) (1.1f * Math.cos((float) Math.toRadians((float) optMusic.delay)));
						optMusic.scaleY = (float) (1.1f * Math.cos((float) Math.toRadians((float) optMusic.delay)) / 4);
						optMusic.delay += restOfSecond * 80f;
					}
				}
				
				Sprite spaceShip = introGroup.get(5);
				// Fades the ship left over from the previous screen at 0.625 alpha per second.
				spaceShip.alpha -= (double)frameSeconds*0.625f;
				spaceShip.draw(this);
				break;
			}
			
			case 9: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				updateFrame(frameSeconds, true);
				updatePlanets(false, frameSeconds);
				Sprite spaceShip3 = introGroup.get(4);
				spaceShip3.alpha -= (double)frameSeconds*0.625f;
				spaceShip3.draw(this);
				break;
			}
				
			case 11: {
				// Set only while frameTime is still 0.
				if (SpaceHustleActivity.frameTime == 0) SpaceHustleActivity.frameTime = avgFrame;
				drawLayers(true);
				float restOfSecond = frameSeconds;
				Sprite ufo = ballGroup.get(0);
				Sprite photon = ballGroup.get(1);
				// delay reaches 90 degrees in about 1.55 s at 58 per second. The cosine makes the
				// shrink fastest at the start and zero at 90.
				if (ufo.delay < 90) {
					float angle = (float) (Math.cos((float) Math.toRadians(ufo.delay)) / 20.0);
					ufo.scaleX -= (angle*restOfSecond)*150;
					ufo.scaleY -= (angle*restOfSecond)*30;
					ufo.delay += (58*restOfSecond);
					if (ufo.alpha < 1f) ufo.alpha+=angle/3;
				}
				
				// photon starts once ufo has passed 20 degrees, which staggers the two.
				if (ufo.delay > 20) {
					if (photon.delay < 90) {
						float angle = (float) (Math.cos((float) Math.toRadians(photon.delay)) / 20.0);
						photon.scaleX -= (angle*restOfSecond)*150;
						photon.scaleY -= (angle*restOfSecond)*30;
						photon.delay += (58*restOfSecond);
						if (photon.alpha < 1f) photon.alpha+=angle/3;
					}
				}

				if (photon.delay >= 90) {
					gameOverSeen = true;
				}
				// gamesCounted limits the gamesPlayed increment to once per game over.
				if (gameOverSeen && !gamesCounted) {
					gamesCounted = true;
					GameDatabase myDB = new GameDatabase(SpaceHustleActivity.getAppContext());
					try {
						int games = Integer.parseInt(myDB.getSetting("gamesPlayed", 0).toString()) + 1;
						myDB.putSetting("gamesPlayed", games, "int");
					} finally {
						myDB.close();
					}
					((SpaceHustleActivity) SpaceHustleActivity.getAppContext()).handler.sendEmptyMessage(1);
				}
				
				ufo.enabled = true;
				photon.enabled = true;

				ballGroup.draw(this);
				break;
			}
				
			case 12:
				drawLayers(true);
				break;
				
			case 13: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				updatePlanets(true, frameSeconds);
				updateFrame(frameSeconds, false);
				
				creditsGroup.draw(this);
				Sprite spaceShip2 = introGroup.get(8);
				spaceShip2.alpha -= (double)frameSeconds*0.625f;
				spaceShip2.draw(this);
				break;
			}
				
			case 16: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				updatePlanets(true, frameSeconds);
				digitLayer.draw(this);
				updateFrame(frameSeconds, false);
				float restOfSecond = frameSeconds;
				// Each achievement is stored only the first time its array flag is set.
				if (deathCount == menuIndex && !achieved[1]) {
					achieved[1] = true;
					achievementDirty = true;
					((SpaceHustleActivity) context).saveBooleanPref("a2");
				}
				if (hitCount == 0 && !achieved[3]) {
					achieved[3] = true;
					achievementDirty = true;
					((SpaceHustleActivity) context).saveBooleanPref("a4");
				}
				if (unlocked && difficulty == 4 && !achieved[4]) {
					achieved[4] = true;
					achievementDirty = true;
					((SpaceHustleActivity) context).saveBooleanPref("a5");
				}
				// fade in the rows one after another; stop once a fully shown one is reached
				if (!bonusCollected) {
					// All rows gain the same alpha per frame. The block counts as done when the
					// first row checked is fully shown.
					for (int j = 1; j < 8; j++) {
						if (!(digitLayer.get(j).alpha < 1.0f)) {
							bonusCollected = true;
							break;
						}
						digitLayer.get(j).alpha += ((double)1.25f*restOfSecond);
					}
				}
				if (bonusCollected && !extraLifeGiven) {
					for (int j = 8; j < 16; j++) {
						if (!(digitLayer.get(j).alpha < 1.0f)) {
							extraLifeGiven = true;
							// Puts the next step one second in the future, adding a pause before
							// the count-up begins.
							lastExtraLife = SystemClock.uptimeMillis() + 1000;
							break;
						}
						digitLayer.get(j).alpha += ((double)1.25f*restOfSecond);
					}
				}
				
				// firing latches so the jackpot fires once per results screen.
				if (!firing && activeEnemies == hitCount) {
					firing = true;
					jackpotCount++;
					Jackpot();
					if (!achieved[2]) {
						achieved[2] = true;
						achievementDirty = true;
						((SpaceHustleActivity) context).saveBooleanPref("a3");
					}
				}
				
				// Counts healthCount up to raisedHits, adding 10 points per step. Steps wait more
				// than hitCounter+50 ms. In the last 12 before lowestHealth each wait grows by 25
				// ms, so the count slows near the end.
				if (extraLifeGiven && healthCount < raisedHits && SystemClock.uptimeMillis() - lastExtraLife > hitCounter+50) {
					healthCount++;
					score += 10;
					updateHud();
					lastScore = 0;
					updateScoreDisplay();
					updateLivesDigits();
					if (healthCount > lowestHealth-12) hitCounter += 25;
					lastExtraLife =  SystemClock.uptimeMillis();
					// With more than 30 steps left, 47 ms is taken off the wait and only every
					// third step clicks. With hitCounter 0 a step then waits just over 3 ms.
					if (raisedHits-healthCount >30) {
						lastExtraLife -= 47;
						if (healthCount%3 == 0)
							((SpaceHustleActivity) context).playClickSound();
					}else{
						((SpaceHustleActivity) context).playClickSound();
					}
				}
				Sprite BG = digitLayer.get(25);
				// Full-match bonus, paid once through doubled: lowestHealth*10 points, e.g. 40 for
				// 4.
				if (extraLifeGiven && lowestHealth != 0 && (raisedHits == lowestHealth && raisedHits == healthCount)) {
					if (raisedHits == lowestHealth && !doubled) {
						doubled = true;
						if (!achieved[0]) {
							achieved[0] = true;
							achievementDirty = true;
							((SpaceHustleActivity) context).saveBooleanPref("a1");
						}
						((SpaceHustleActivity) context).playDoubleBonusSound();
						score += lowestHealth*10;
						updateHud();
						lastScore = 0;
						updateScoreDisplay();
					}
					// Starts the pulse. It fades 0.0058 and widens 0.013 per frame, not per
					// second, until scaleX reaches 4.
					if (BG.alpha == 0) BG.alpha = 1;
					if (BG.scaleX < 4) {
						BG.alpha -= 0.0058;
						BG.scaleX += 0.013f;
						BG.scaleY += 0.0013f;
					}
				}

				// The third block starts after the count finishes and either the pulse passes 2.5
				// or, without the full-match bonus, 500 ms pass. With lowestHealth 0 it starts at
				// once.
				if ((extraLifeGiven && !bonusTwiceCollected && raisedHits == healthCount && (BG.scaleX >= 2.5
					|| (raisedHits != lowestHealth && SystemClock.uptimeMillis() - lastExtraLife > 500))) || (lowestHealth == 0 && extraLifeGiven && !bonusTwiceCollected)) {
					for (int j = 16; j < 24; j++) {
						if (!(digitLayer.get(j).alpha < 1.0f)) {
							bonusTwiceCollected = true;
							lastExtraLife = SystemClock.uptimeMillis() + 1000;
							break;
						}
						digitLayer.get(j).alpha += ((double)1.25f*restOfSecond);
					}
				}
				
				// Same stepping as above for bonusHits toward hitCount. The slowdown begins once
				// bonusHits exceeds activeEnemies-15.
				if (bonusTwiceCollected && bonusHits < hitCount && SystemClock.uptimeMillis() - lastExtraLife > bonusRoast+50) {
					bonusHits++;
					raiseBonusHits();
					if (bonusHits > activeEnemies-15) bonusRoast += 25;
					lastExtraLife =  SystemClock.uptimeMillis();
					if (hitCount-bonusHits >30) {
						lastExtraLife -= 47;
						if (bonusHits%3 == 0)
							((SpaceHustleActivity) context).playClickSound();
					}
					else{
						((SpaceHustleActivity) context).playClickSound();
					}
				}
				
				BG = digitLayer.get(26);
				// The second pulse runs only within 3 s of the last step. The static linein limits
				// its sound to once.
				if (hitCount == bonusHits && bonusTwiceCollected && firing && SystemClock.uptimeMillis() - lastExtraLife < 3000) {
					if (!linein) {
						linein = true;
						((SpaceHustleActivity) context).playDoubleBonusSound();
					}
					if (BG.alpha == 0) BG.alpha = 1;
					if (BG.scaleX < 4) {
						BG.alpha -= 0.0058;
						BG.scaleX += 0.013f;
						BG.scaleY += 0.0013f;
					}
				}
				
				// Row 24 appears when the second pulse passes 2.5, or when all hits are counted
				// but not every enemy was hit.
				if (BG.scaleX >= 2.5 || (hitCount == bonusHits && bonusTwiceCollected && hitCount != activeEnemies)) {
					if (digitLayer.get(24).alpha < 1.0f) digitLayer.get(24).alpha += ((double)1.25f*restOfSecond);
				}
				
				break;
			}

			case 18:
			case 20:
				moveSprites(frameSeconds);
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				// Only the first three intro sprites are drawn here.
				for (int j = 0; j < 3; j++) {
					introGroup.get(j).draw(this);
				}
				break;
				
			case 19: {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

				infoGroup.draw(this);
				if (infoGroup.get(0).alpha < 1.0f) {
					Sprite infoSquare = infoGroup.get(0);
					infoSquare.alpha += ((double)3.125f * frameSeconds);
				}

				Sprite flyingShip2 = introGroup.get(6);
				flyingShip2.alpha -= (double)frameSeconds*0.625f;
				flyingShip2.draw(this);
				break;
			}

			default:
				break;
		}
		// Timing is updated after drawing, so each frame animates with the previous frame's
		// measurement.
		long clock = SystemClock.uptimeMillis();
		elapsedTime = clock;
		// Milliseconds since the last frame, or the current frameSeconds right after a reset.
		speedFactor = lastFrameTime > 0 ? clock - lastFrameTime : frameSeconds;
		// A 30-frame running average. One 46.5 ms frame against an average of 16.5 gives
		// (29*16.5+46.5)/30 = 17.5.
		avgFrameMs = (29 * avgFrameMs + speedFactor) / 30;
		// Eases toward the average and divides by 100. It settles where fs = (0.1*avg +
		// 0.9*fs)/100, i.e. fs = avg/991, about 0.0167 for 16.5 ms.
		frameSeconds = ((avgFrameMs - frameSeconds) * 0.1f + frameSeconds) / 100;
		lastFrameTime = clock;
		// Halves the gap to the current frameSeconds each frame.
		avgFrame = (avgFrame+frameSeconds)/2;
	}

}
