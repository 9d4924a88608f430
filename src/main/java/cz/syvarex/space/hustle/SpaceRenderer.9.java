package cz.syvarex.space.hustle;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import javax.microedition.khronos.opengles.GL10;

public class SpaceRenderer implements GLSurfaceView.Renderer {

	public static float LEFT, RIGHT;
	public float[] projectionMatrix = new float[16];
	public float[] modelMatrix = new float[16];

	float bulletDx, bulletDy;
	public long lastFrameTime2;

	public Context context;
	public GameState gameState = GameState.None;
	public ArrayList activeSprites = new ArrayList();
	public boolean[] achieved = { false, false, false, false, false };
	public byte difficulty = 1;
	private byte phase2 = 0;
	public static int score, livesCount, ammoCount, healthValue, enemyCount, hitCount,
			activeEnemies, bonusCount;

	public static SpriteGroup hudPanel, coinSprite, coinSpawner, helpGroup, digitLayer,
			hudLayerB, buttonLayer, backgroundLayer, bulletList,
			bossSprite, asteroidSprites, bullet3Layer, bonusGroup, bombSprite;
	public static SpriteGroup[] bullet2Layers = new SpriteGroup[3], bullet4Layers = new SpriteGroup[2];
	public static EnemyGroup effectGroup, bulletPool1, bulletGroup, bulletPool3,
			bulletPool4, bulletPool5, bulletPool6,bulletPool7,  bulletPool8, bulletPool10, enemyBulletGroup;
	public static EnemyGroup bombGroup;
	public static EnemyGroup bossPool;
	public boolean running = false, paused2 = false, firing = false;
	private boolean bossDefeated = false;
	public static boolean adPending = false;

	public final FloatBuffer[] vertexBuffers;
	public final FloatBuffer quadVertices, enemyVertices, bulletVertices2, circleVertices, bonusVertices,
			explosionVertices, bossVertices, hudVertices, hudTexCoords, colorBuffer,
			region16TexCoords, colorBuffer3, backgroundVertices, fontVertices, fontTexCoords,
			bombTexCoords, gearTexCoords, buttonVertices;

	/**
	 * Tests one enemy against every player shot of weapons 1 to 5. Weapon 1 (bossSprite) has no
	 * activeCount gate, and collideBullet still skips disabled shots.
	 */
	private void updateBullets(Sprite2 bullet2, float elapsedTime) {
		// Player bullets of weapon1
		for (int i = 0, size = bossSprite.sprites.size(); i < size; i++) {
			collideBullet(bullet2, (Sprite) bossSprite.sprites.get(i), elapsedTime);
		}

		// Player bullets of weapon2
		if (bullet2Layers[0].activeCount > 0) {
			for (int i = 0, size = bullet2Layers[0].sprites.size(); i < size; i++) {
				collideBullet(bullet2, (Sprite) bullet2Layers[0].sprites.get(i), elapsedTime);
			}
			for (int i = 0, size = bullet2Layers[1].sprites.size(); i < size; i++) {
				collideBullet(bullet2, (Sprite) bullet2Layers[1].sprites.get(i), elapsedTime);
			}
			for (int i = 0, size = bullet2Layers[2].sprites.size(); i < size; i++) {
				collideBullet(bullet2, (Sprite) bullet2Layers[2].sprites.get(i), elapsedTime);
			}
		}

		// Player bullets of weapon3
		if (bullet3Layer.activeCount > 0) {
			for (int i = 0, size = bullet3Layer.sprites.size(); i < size; i++) {
				collideBullet(bullet2, (Sprite) bullet3Layer.sprites.get(i), elapsedTime);
			}
		}

		// Player bullets of weapon4
		if (bullet4Layers[0].activeCount > 0) {
			for (int i = 0, size = bullet4Layers[0].sprites.size(); i < size; i++) {
				collideBullet(bullet2, (Sprite) bullet4Layers[0].sprites.get(i), elapsedTime);
			}
			for (int i = 0, size = bullet4Layers[1].sprites.size(); i < size; i++) {
				collideBullet(bullet2, (Sprite) bullet4Layers[1].sprites.get(i), elapsedTime);
			}
		}

		// Player bullets of weapon5
		if (asteroidSprites.activeCount > 0) {
			for (int i = 0, size = asteroidSprites.sprites.size(); i < size; i++) {
				collideBullet(bullet2, (Sprite) asteroidSprites.sprites.get(i), elapsedTime);
			}
		}
	}

	// Collision between player and enemy bullets
	private void checkEnemyCollisions(MovingSprite dude, EnemyGroup bullets2) {
		// A dead or invisible player cannot be hit. killPlayer sets Player1Dead, so later checks
		// in the same frame skip the player.
		if ((dude.type == SpriteId.Player1Dead) || (dude.type == SpriteId.Player1Invisible)) {
			return;
		}
		// Enemy bullets to player
		int i = 0;
		for (int size = bullets2.enemies.size(); i < size; ++i) {
			Sprite2 bullet2 = (Sprite2) bullets2.enemies.get(i);
			if (!bullet2.active) continue;

			float x = dude.x - bullet2.x - bullet2.offsetX;
			float y = dude.y - bullet2.y - bullet2.offsetY;
			float dist = (float) Math.sqrt((x * x) + (y * y));
			// Radius 0.45 is measured from the bullet's offset centre. Only the first hit counts,
			// because the method returns after killing the player.
			if (dist < 0.45) {
				bullet2.active = false;
				((SpaceHustleActivity) this.context).vibrate2(400);
				enemyBulletGroup.spawnEnemy((bullet2.x + bullet2.offsetX),
						(bullet2.y + bullet2.offsetY), bullet2.accelX, bullet2.accelY,
						PickupType.None, (byte) 14, 42f, EnemyPattern.FlowConstant, 1, 0);
				// A bullet hit credits score and hitCount and decrements both the global and the
				// group's enemy counters.
				score += bullet2.shotDelay;
				hitCount++;
				enemyCount--;
				bullets2.enemyCount--;
				killPlayer(dude);
				return;
			}
		}

		// Regular bullets to player
		if (bulletList.activeCount > 0) {
			for (int i2 = 0, size = bulletList.sprites.size(); i2 < size; i2++) {
				Sprite sprite = (Sprite) bulletList.sprites.get(i2);
				if (!sprite.enabled) continue;

				float x = (dude.x - sprite.x);
				float y = (dude.y - sprite.y);
				// Regular bullets use the tighter radius 0.31, measured from the sprite's own x
				// and y.
				if ((float) Math.sqrt((x * x) + (y * y)) < 0.31) {
					((SpaceHustleActivity) this.context).vibrate2(400);
					killPlayer(dude);
					return;
				}
			}
		}
	}

	// Collision between player and enemy bodies
	private void checkBodyCollisions(MovingSprite dude, EnemyGroup group) {
		if ((dude.type == SpriteId.Player1Dead) || (dude.type == SpriteId.Player1Invisible)) {
			return;
		}
		for (int i = 0, size = group.enemies.size(); i < size; i++) {
			Sprite2 enemy = (Sprite2) group.enemies.get(i);
			if (!enemy.active) continue;

			float x = (dude.x - enemy.x);
			float y = (dude.y - enemy.y);
			// Ramming destroys the enemy but, unlike an enemy-bullet hit, changes no score or
			// enemy counter.
			if (Math.sqrt((x * x) + (y * y)) < 0.42) {
				enemy.active = false;
				((SpaceHustleActivity) this.context).vibrate2(400);
				enemyBulletGroup.spawnEnemy(enemy.x, enemy.y, enemy.accelX, enemy.accelY,
						PickupType.None, (byte) 14, 42f, EnemyPattern.FlowConstant, 1, 0);
				killPlayer(dude);
				return;
			}
		}
	}

	// Kolize hráèovy støely s nepøátelem
	private void collideBullet(Sprite2 bullet2, Sprite sprite, float elapsedTime) {
		if (!sprite.enabled) {
			return;
		}
		if (sprite.x > 2.8) {
			return;
		}
		if (!sprite.loop) {
			return;
		}

		// Axis-aligned box overlap, where bullet2's centre includes its offset. Example: widths
		// 0.2 and 0.4 overlap when the centres are at most 0.3 apart.
		if (Math.abs(bullet2.x + bullet2.offsetX - sprite.x) <= (bullet2.width + sprite.width) / 2) {
			if (Math.abs(bullet2.y + bullet2.offsetY - sprite.y) <= (bullet2.height + sprite.height) / 2) {
				// Spent shots are parked off screen: Bullet4 at x = -3, the rest at x = 3, which
				// the x > 2.8 check then skips. Bullet3 and Bullet5 stay in place and can hit
				// again.
				if (sprite.type == SpriteId.Bullet4) {
					sprite.x = -3f;
				} else if (sprite.type == SpriteId.Bullet3 || sprite.type == SpriteId.Bullet5) {  // laser, meteorit
					;
				} else {
					sprite.x = 3f;
				}
				if (sprite.type == SpriteId.Bullet5) {
					if (bullet2.enemyType == EnemyType.Enemy6
							|| bullet2.deathEffect == DeathEffect.Meteor
							|| bullet2.enemyType == EnemyType.Enemy3
							|| bullet2.pattern == EnemyPattern.BallBoss
							|| bullet2.pattern == EnemyPattern.SnakeBoss
							|| bullet2.pattern == EnemyPattern.Circling2
							|| bullet2.pattern == EnemyPattern.Circling2Boss) {
						((SpaceHustleActivity) this.context).playBounceSound();

						// Bounce off the enemy: flip horizontally on a side hit, otherwise vertically
						if (Math.abs(bullet2.y + bullet2.offsetY - sprite.y) <= (bullet2.height + sprite.height) / 2.25f) {
							// The 2.25 divisor gives a narrower band than the hit test's 2, and a
							// vertical offset inside it counts as a side hit. Example: heights 0.4
							// and 0.5 hit within 0.45, but count as a side hit only within 0.4.
							sprite.originX *= -1f;
						} else {
							sprite.originY *= -1f;
						}
						// Steps the shot by its flipped velocity times -elapsedTime, then returns
						// before lives-- so a bounce costs the enemy nothing.
						sprite.moveX(sprite.originX * -elapsedTime);
						sprite.moveY(sprite.originY * -elapsedTime);

						return;
					}
				}
				// Hráèovy støely se snižuje životy
				bullet2.lives--;

				// Pokud je zmrašovaný, tak zvýšit frame
				if (bullet2.pattern == EnemyPattern.FlowConstantNoAnimate) {
					bullet2.frameIndex = (byte) (int) (bullet2.frameIndex + 2f);
				} else if (bullet2.pattern == EnemyPattern.Whip
						|| bullet2.pattern == EnemyPattern.CircleFast) {
					bullet2.frameIndex += 1;
				}

				// Only the hit that brings lives to exactly 0 destroys the enemy. Every other hit
				// stops here.
				if (bullet2.lives != 0) {
					return;
				} // Kolize slouží k dekremetaci životù!

				((SpaceHustleActivity) this.context).playExplosionSound();

				score += bullet2.shotDelay;
				hitCount += 1;
				enemyCount -= 1;

				// Nastaví rychlost letu rozštípané èásti
				float randYaw = (float) (Math.random() * (360 - 0) + 0);
				bulletDx = bullet2.accelX;
				bulletDy = bullet2.accelY;
				// Fragment speed is clamped per axis to ±0.7. For example, accelX 1.2 becomes 0.7
				// while accelY -0.3 is kept.
				if (bulletDx > 0.7f) {
					bulletDx = 0.7f;
				} else if (bulletDx < -0.7f) {
					bulletDx = -0.7f;
				}
				if (bulletDy > 0.7f) {
					bulletDy = 0.7f;
				} else if (bulletDy < -0.7f) {
					bulletDy = -0.7f;
				}

				enemyBulletGroup.spawnEnemy(bullet2.x + bullet2.offsetX, bullet2.y
						+ bullet2.offsetY, bulletDx, bulletDy, PickupType.None, (byte) 14,
						randYaw, EnemyPattern.FlowConstant, 1, 0);

				// Vybere Bonus
				switch (bullet2.pickup.ordinal()) {
				// Cases follow the PickupType ordinal, so reordering that enum changes which bonus
				// drops. Ordinal 0 and anything above 7 drop nothing.
				case 1 :
					bonusGroup.activate(this, SpriteId.bonusPoints, bullet2.x, bullet2.y, 0f);
					break;
				case 2 :
					bonusGroup.activate(this, SpriteId.bonusLive, bullet2.x, bullet2.y, 0f);
					break;
				case 3 :
					bonusGroup.activate(this, SpriteId.bonusWeapon1, bullet2.x, bullet2.y, 0f);
					break;
				case 4 :
					bonusGroup.activate(this, SpriteId.bonusWeapon2, bullet2.x, bullet2.y, 0f);
					break;
				case 5 :
					bonusGroup.activate(this, SpriteId.bonusWeapon3, bullet2.x, bullet2.y, 0f);
					break;
				case 6 :
					bonusGroup.activate(this, SpriteId.bonusWeapon4, bullet2.x, bullet2.y, 0f);
					break;
				case 7 :
					bonusGroup.activate(this, SpriteId.bonusWeapon5, bullet2.x, bullet2.y, 0f);
					break;
				default :
					break;
				}

				bullet2.active = false;
			}
		}
	}

	/**
	 * With alpha blending, later groups cover earlier ones, so the background goes first and the
	 * HUD last. Empty groups are skipped.
	 */
	private void drawLayers(boolean clearBuffer) {
		// Blending is set only together with the clear. When clearBuffer is false, the existing GL
		// blend state is used.
		if (clearBuffer) {
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			GLES20.glEnable(GLES20.GL_BLEND);
			GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		}
		backgroundLayer.draw(this); // BG
		if (effectGroup.enemyCount > 0) {
			effectGroup.draw(this);
		}
		if (bulletPool1.enemyCount > 0) {
			bulletPool1.draw(this);
		}
		if (bulletGroup.enemyCount > 0) {
			bulletGroup.draw(this);
		}
		if (bulletPool3.enemyCount > 0) {
			bulletPool3.draw(this);
		}
		if (bulletPool4.enemyCount > 0) {
			bulletPool4.draw(this);
		}
		if (bulletPool5.enemyCount > 0) {
			bulletPool5.draw(this);
		}
		if (bulletPool6.enemyCount > 0) {
			bulletPool6.draw(this);
		}
		if (bulletPool7.enemyCount > 0) {
			bulletPool7.draw(this);
		}
		if (bulletPool8.enemyCount > 0) {
			bulletPool8.draw(this);
		}
		if (bombGroup.enemyCount > 0) {
			bombGroup.draw(this);
		}
		if (bulletPool10.enemyCount > 0) {
			bulletPool10.draw(this);
		}
		if (bossPool.enemyCount > 0) {
			bossPool.draw(this);
		}
		if (enemyBulletGroup.enemyCount > 0) {
			enemyBulletGroup.draw(this);
		}
		// Player bullets
		bossSprite.draw(this);
		// fireWeapon fills the three weapon-2 layers together, so layer 0's count gates all three.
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
		if (asteroidSprites.activeCount > 0) {
			asteroidSprites.draw(this);
		}
		if (bulletList.activeCount > 0) {
			bulletList.draw(this);
		}
		if (bonusGroup.activeCount > 0) {
			bonusGroup.draw(this);
		}
		if (bombSprite.get(0).type != SpriteId.Player1Dead) {
			bombSprite.draw(this);
		}
		hudPanel.draw(this);
		helpGroup.draw(this);
		hudLayerB.draw(this);
		if (adPending && gameState == GameState.Game) {
			coinSpawner.draw(this);
		}
	}

	
	/**
	 * Alpha rises by 5 * 0.625 = 3.125 per unit of elapsedTime, so a fade from 0 takes 0.32 units
	 * and the last step can overshoot 1. While loading, only the first sprite is drawn.
	 */
	private void updateFade(boolean loading, float elapsedTime) {
		if (loading) {
			Sprite sprite = coinSprite.get(0);
			sprite.draw(this);
			if (sprite.alpha < 1) {
				sprite.alpha += 5 * 0.625 * elapsedTime;
			} else {
				return;
			}
		} else {
			coinSprite.draw(this);
			if (coinSprite.get(0).alpha < 1) {
				coinSprite.get(0).alpha += 5 * 0.625 * elapsedTime;
			}
			if (coinSprite.get(1).alpha < 1) {
				coinSprite.get(1).alpha += 5 * 0.625 * elapsedTime;
			}
		}
	}

	/**
	 * Returns the last decimal digit of the text, so "34" gives 4. A negative number yields its
	 * last digit without the sign.
	 */
	private byte lastDigit(String celek) {
		return Byte.valueOf(celek.substring(celek.length() - 1));
	}

	private void loadSettings() {
		GameDatabase gdb = new GameDatabase((SpaceHustleActivity) context);
		try {
			// Keys a1 to a5 map to achieved[0] to [4], and missing keys default to false.
			achieved[0] = (Boolean) gdb.getSetting("a1", false);
			achieved[1] = (Boolean) gdb.getSetting("a2", false);
			achieved[2] = (Boolean) gdb.getSetting("a3", false);
			achieved[3] = (Boolean) gdb.getSetting("a4", false);
			achieved[4] = (Boolean) gdb.getSetting("a5", false);
		} finally {
			// Runs in finally so the database is closed even if a read or cast throws.
			gdb.close();
		}
	}

	private long deathTime;
	public int deathCount = 0;

	/**
	 * Spawns a fast central blast (animStep 0.05) plus four slower ones (0.015), each 0.25 away on
	 * one axis.
	 */
	private void killPlayer(MovingSprite dude2) {
		deathCount++;
		((SpaceHustleActivity) context).playPlayerDeadSound();
		dude2.type = SpriteId.Player1Dead;
		deathTime = SystemClock.uptimeMillis();
		int newIndex = enemyBulletGroup.spawnEnemy(dude2.x, dude2.y, dude2.originX, dude2.originY,
				PickupType.None, (byte) 14, 42f, EnemyPattern.FlowConstant, 1, 0);
		enemyBulletGroup.get(newIndex).animStep = 0.05f; // rychlost výbuchu
		newIndex = enemyBulletGroup.spawnEnemy(dude2.x + .25f, dude2.y, dude2.originX,
				dude2.originY, PickupType.None, (byte) 14, 162f, EnemyPattern.FlowConstant, 1, 0);
		enemyBulletGroup.get(newIndex).animStep = 0.015f; // rychlost výbuchu
		newIndex = enemyBulletGroup.spawnEnemy(dude2.x - .25f, dude2.y, dude2.originX,
				dude2.originY, PickupType.None, (byte) 14, 162f, EnemyPattern.FlowConstant, 1, 0);
		enemyBulletGroup.get(newIndex).animStep = 0.015f; // rychlost výbuchu
		newIndex = enemyBulletGroup.spawnEnemy(dude2.x, dude2.y + .25f, dude2.originX,
				dude2.originY, PickupType.None, (byte) 14, 162f, EnemyPattern.FlowConstant, 1, 0);
		enemyBulletGroup.get(newIndex).animStep = 0.015f; // rychlost výbuchu
		newIndex = enemyBulletGroup.spawnEnemy(dude2.x, dude2.y - .25f, dude2.originX,
				dude2.originY, PickupType.None, (byte) 14, 162f, EnemyPattern.FlowConstant, 1, 0);
		enemyBulletGroup.get(newIndex).animStep = 0.015f; // rychlost výbuchu

		// Difficulty d uses the lives sprite at hudPanel index 2d-1 and hides the one at 2d-2 once
		// the count drops below 0. It also picks which weapon layer is cleared. Values outside 1
		// to 5 change nothing.
		switch (difficulty) {
			case 1 :
				MovingSprite lives1 = (MovingSprite) hudPanel.get(1);
				// At difficulty 1 the count stops at 0. It never goes negative and never advances
				// the level selection.
				if (lives1.slot > 0) {
					lives1.slot -= 1;
					clearWeaponLayer(difficulty);
				}
				break;
			case 2 :
				MovingSprite lives2 = (MovingSprite) hudPanel.get(3);
				// A count already below 0 means nothing is decremented or cleared again.
				if (lives2.slot < 0) {
						return;
				}
				lives2.slot -= 1;
				clearWeaponLayer(difficulty);

				if (lives2.slot < 0) {
					((SpaceHustleActivity) context).advanceLevelSelection();
					hudPanel.get(2).enabled = false;
				}
				break;
			case 3 :
				MovingSprite lives3 = (MovingSprite) hudPanel.get(5);
				if (lives3.slot < 0) {
					return;
				}
				lives3.slot -= 1;
				clearWeaponLayer(difficulty);

				if (lives3.slot < 0) {
					((SpaceHustleActivity) context).advanceLevelSelection();
					hudPanel.get(4).enabled = false;
				}
				break;
			case 4 :
				MovingSprite lives4 = (MovingSprite) hudPanel.get(7);
				if (lives4.slot < 0) {
					return;
				}
				lives4.slot -= 1;
				clearWeaponLayer(difficulty);

				if (lives4.slot < 0) {
					((SpaceHustleActivity) context).advanceLevelSelection();
					hudPanel.get(6).enabled = false;
				}
				break;
			case 5 :
				MovingSprite lives5 = (MovingSprite) hudPanel.get(9);
				if (lives5.slot < 0) {
					return;
				}
				lives5.slot -= 1;
				clearWeaponLayer(difficulty);

				if (lives5.slot < 0) {
					((SpaceHustleActivity) context).advanceLevelSelection();
					hudPanel.get(8).enabled = false;
				}
				break;
		}

	}
	
	/**
	 * Numbers match fireWeapon: 1 bossSprite, 2 the three bullet2Layers, 3 bullet3Layer, 4 the two
	 * bullet4Layers, 5 asteroidSprites.
	 */
	private void clearWeaponLayer(int weapon) {
	    switch (weapon) {
	        case 1:
	            bossSprite.deactivate();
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
	            asteroidSprites.deactivate();
	            break;
	    }
	}

	/**
	 * A null argument falls back to buttonLayer sprites 1, 2 and 3. An enabled setting shows at
	 * alpha 1.0 and a disabled one dims to 0.3.
	 */
	public static void setIndicatorBrightness(Sprite musicButton, Sprite soundButton,
			Sprite vibeButton) {
		// Jména sprite indikátorù
		if (musicButton == null) {
			musicButton = (Sprite) buttonLayer.sprites.get(1);
		}
		if (soundButton == null) {
			soundButton = (Sprite) buttonLayer.sprites.get(2);
		}
		if (vibeButton == null) {
			vibeButton = (Sprite) buttonLayer.sprites.get(3);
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

	long elapsedTime;

	// Byte values for HUD digits
	public void updateLivesDigits() {
		// Hundreds, tens and ones, so only the last three digits show. For example, livesCount
		// 1234 displays 234 (12 → 2, 123 → 3, 1234 → 4).
		digitLayer.get(9).frame = lastDigit(String.valueOf(livesCount / 100));
		digitLayer.get(10).frame = lastDigit(String.valueOf(livesCount / 10));
		digitLayer.get(11).frame = lastDigit(String.valueOf(livesCount / 1));
		digitLayer.get(13).frame = lastDigit(String.valueOf(ammoCount / 100));
		digitLayer.get(14).frame = lastDigit(String.valueOf(ammoCount / 10));
		digitLayer.get(15).frame = lastDigit(String.valueOf(ammoCount / 1));
	}

	public void updateHealthDigits() {
		digitLayer.get(17).frame = lastDigit(String.valueOf(healthValue / 100));
		digitLayer.get(18).frame = lastDigit(String.valueOf(healthValue / 10));
		digitLayer.get(19).frame = lastDigit(String.valueOf(healthValue / 1));
		digitLayer.get(21).frame = lastDigit(String.valueOf(activeEnemies / 100));
		digitLayer.get(22).frame = lastDigit(String.valueOf(activeEnemies / 10));
		digitLayer.get(23).frame = lastDigit(String.valueOf(activeEnemies / 1));
	}

	public void updateAmmoDigit() {
		// Only the last digit is shown, so bonusCount 12 displays 2.
		hudPanel.get(11).frame = lastDigit(String.valueOf(bonusCount));
	}

	public void addPendingLevel(int levelId) {
		activeSprites.add(levelId);
	}
	
	public void finishLevel() {
	    // The state switches to GameLevelFinish only after the level data and HUD digits are
	    // refreshed.
	    initLevelCompleted();
	    updateHud(); 
	    updateLivesDigits();
	    updateHealthDigits();
	    gameState = GameState.GameLevelFinish;
	}
	
	public ArrayList parseLevelIds(String settings) {
	    ArrayList IDs = new ArrayList();
	    IDs.add(1);
	    // IDs 2 to 21 must appear wrapped in commas, so ",2,11," yields [1, 2, 11] and 1 never
	    // matches inside 11. An ID at either end without its comma is missed, and 1 is always
	    // included.
	    for (int i = 2; i < 22; i++) {
	        if (settings.contains("," + i + ","))
	            IDs.add(i);
	    }
	    return IDs;
	}
	
	public void fireWeapon(int weapon, float spawnX, MovingSprite player) {
	    // Nastaví spawnX jako default pro vystøelení nábojù
		if (spawnX == -99.0f) {
			// A spawnX of -99.0f means the shot starts at the player's x.
			spawnX = player.x;
		}

		switch (weapon) {
	        case 1:
	            bossSprite.activate(this, SpriteId.Bullet1, spawnX + 0.1f, player.y, 0.06f);
	            break;
	        case 2: // (3 støely)
	            bullet2Layers[0].activate(this, SpriteId.Bullet2, spawnX + 0.1f, player.y, 0.06f);
	            bullet2Layers[1].activate(this, SpriteId.Bullet2, spawnX + 0.1f, player.y, 0.06f);
	            bullet2Layers[2].activate(this, SpriteId.Bullet2, spawnX + 0.1f, player.y, 0.06f);
	            break;
	        case 3:
	            // Weapon 3 spawns 2.85 ahead of the player and takes -1.0f where the others take a
	            // positive value.
	            bullet3Layer.activate(this, SpriteId.Bullet3, spawnX + 2.85f, player.y, -1.0f);
	            break;
	        case 4: // (2 støely)
	            bullet4Layers[0].activate(this, SpriteId.Bullet4, spawnX + 0.1f, player.y, 0.06f);
	            bullet4Layers[1].activate(this, SpriteId.Bullet4, spawnX + 0.1f, player.y, 0.06f);
	            break;
	        case 5:
	            asteroidSprites.activate(this, SpriteId.Bullet5, spawnX + 0.1f, player.y, 0.08f);
	            break;
	    }
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		// The cast avoids integer division. LEFT and RIGHT are asymmetric: at 1920x1080 the ratio
		// is about 1.778, giving LEFT about -2.418 and RIGHT about 2.542, while the frustum stays
		// at ±ratio.
		float ratio = (float) width / height;
		LEFT = -1.36f * ratio;
		RIGHT = 1.43f * ratio;
		Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1, 1, 1, 1000);
	}

}
