package cz.syvarex.space.hustle;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import java.nio.FloatBuffer;

public class SpaceRenderer implements GLSurfaceView.Renderer {

	public static SpriteGroup bossSprite;
	public static SpriteGroup[] bullet2Layers = new SpriteGroup[3];
	
	public static SpriteGroup[] bullet4Layers = new SpriteGroup[2];
	
	public static SpriteGroup bullet3Layer;
	public static EnemyGroup enemyBulletGroup;
	public static SpriteGroup bulletList;
	public static SpriteGroup asteroidSprites;	
	public static EnemyGroup effectGroup;
	public static SpriteGroup coinSprite;
	public static SpriteGroup hudPanel;
	public static SpriteGroup helpGroup;
	public static int score;
	public long lastFrameTime;
	private long lastFireTime;
	public long lastFrameTime2;

	public float[] mvpMatrix = new float[16];
	public GameState gameState = GameState.None;
	public static SpriteGroup digitLayer;
	public byte difficulty = 1;
	private byte phase2 = 0;
	
	public boolean running = false;
	public boolean paused2 = false;
	private boolean bossDefeated = false;
	public static int bonusCount;

	public boolean firing = false;

	public static SpriteGroup bonusGroup;
	public static float leftBound;
	public static float rightBound;
	public static int comboCount;
	long elapsedTime;
	private long invisibleDuration = 0L;
	
	public Context context;

	public final FloatBuffer vertexBuffer;

	public final FloatBuffer textureBuffer;

	public final FloatBuffer bulletVertices;

	public final FloatBuffer bulletVertices2;

	public final FloatBuffer explosionVertices;

	public final FloatBuffer bossVertices;

	public final FloatBuffer playerVertices;

	public final FloatBuffer enemyVertices;

	public final FloatBuffer bonusVertices;

	public final FloatBuffer asteroidVertices;

	public final FloatBuffer shardVertices;

	public final FloatBuffer planetVertices;

	public final FloatBuffer hudVertices;

	public final FloatBuffer digitVertices;

	public final FloatBuffer helpVertices;

	public final FloatBuffer backgroundVertices;

	private void updateBonuses(float timeDelta, MovingSprite player) {		
		for (int i = 0, count = bonusGroup.sprites.size(); i < count; i++) {
			Sprite enemy = bonusGroup.sprites.get(i);
			if (!enemy.enabled) continue;
			enemy.rotation += enemy.depth;
			enemy.moveX( -0.55 * timeDelta);
			
			// Vertical bob is applied per frame and is not scaled by timeDelta. delay advances 147
			// degrees per second and wraps to 0 past 360.
			enemy.y -= Math.cos((float) Math.toRadians((float)enemy.delay)) / 200f;
			enemy.delay +=  147 * timeDelta ;
			if (enemy.delay > 360) enemy.delay = 0;
			if (enemy.state == SpriteId.BonusDying) {
				enemy.scaleX  -= 0.31*timeDelta;
				enemy.scaleY  -= 0.31*timeDelta;
			} else if (enemy.scaleX < 0.12) {
				enemy.scaleX += 0.125*timeDelta;
				enemy.scaleY += 0.125*timeDelta;
			}
			
			// Bonus lifetime: it starts flashing after 4 s and starts dying after 8 s. A collected
			// (hidden) bonus skips the flashing step.
			if (!enemy.hidden && enemy.createdTime + 4000 < SystemClock.uptimeMillis()) {
				if (enemy.state != SpriteId.Flashing)
				enemy.state = SpriteId.Flashing;
			}
			
			if (enemy.state == SpriteId.Flashing && enemy.createdTime + 8000 < SystemClock.uptimeMillis()) {
				enemy.state = SpriteId.BonusDying;
			}
			
			if (enemy.scaleX <= 0 && enemy.state == SpriteId.BonusDying) {
				enemy.enabled = false;
				continue;
			}
			
			if (player.type != SpriteId.Player1Dead) {
				
				// Pickup box: the player's x must be within 0.25 of the bonus, and player.y must
				// lie between 0.5 below and 0.25 above bonus.y.
				if (player.y + 0.25 > enemy.y- 0.25 && player.y < enemy.y+ 0.25 && player.x > enemy.x-0.25 && player.x < enemy.x + 0.25) {

					MovingSprite balls = (MovingSprite) hudPanel.get(1);
					MovingSprite tri = (MovingSprite) hudPanel.get(3);
					MovingSprite las = (MovingSprite) hudPanel.get(5);
					MovingSprite t2b = (MovingSprite) hudPanel.get(7);
					MovingSprite omx = (MovingSprite) hudPanel.get(9);
					Sprite powerup = enemy;
					
					// hidden marks a bonus as collected, so each one can be picked up once only
					// while it fades out below.
					if (!powerup.hidden) {
						switch(powerup.type) {
							case PowerUp6:
								((SpaceHustleActivity) context).playPickBonusSound();
								comboCount += 1;
								powerup.hidden = true;
								powerup.state = SpriteId.None;
								break;
							case PowerUp7:
								((SpaceHustleActivity) context).playPickTwoBackSound();
								hudPanel.get(6).enabled = true;
								int slot = t2b.slot;
								// Each weapon's slot count is capped at 5. At the cap the pickup
								// is still used up, but no extra shot is fired.
								if (slot < 5) {
									t2b.slot += 1;
									fireWeapon(4,-3f, player);
								}
								powerup.hidden = true;
								powerup.state = SpriteId.None;
								break;
							case PowerUp8:
								((SpaceHustleActivity) context).playPickBallsSound();
								slot = balls.slot;
								if (slot < 5) {
									balls.slot += 1;
									fireWeapon(1,3f, player);
								}
								powerup.hidden = true;
								powerup.state = SpriteId.None;
								break;
							case PowerUp9:
								((SpaceHustleActivity) context).playPickOmnixSound();
								hudPanel.get(8).enabled = true;
								slot = omx.slot;
								if (slot < 5) {
									omx.slot += 1;
									fireWeapon(5, 3f, player);
								}
								powerup.hidden = true;
								powerup.state = SpriteId.None;
								break;
							case PowerUp10:
								((SpaceHustleActivity) context).playPickTriadSound();
								hudPanel.get(2).enabled = true;
								
								slot = tri.slot;
								if (slot < 5) {
									tri.slot += 1;
									fireWeapon(2, 3f, player);
								}
								powerup.hidden = true;
								powerup.state = SpriteId.None;
								break;
							case PowerUp11:
								((SpaceHustleActivity) context).playPickLaserSound();
								hudPanel.get(4).enabled = true;
								slot = las.slot;
								if (slot < 5) {
									las.slot += 1;
									fireWeapon(3, 3f, player);
								}
								powerup.hidden = true;
								powerup.state = SpriteId.None;
								break;
							case PowerUp12:
								((SpaceHustleActivity) context).playPickLifeSound();
								bonusCount += 1;
								updateAmmoDigit();
								powerup.hidden = true;
								powerup.state = SpriteId.None;
								break;
						}
					}
				}
			}
			
			if (enemy.hidden) {
				enemy.scaleX += 0.75 * timeDelta;
				enemy.scaleY += 0.75 * timeDelta;
				enemy.alpha -= 0.94 * timeDelta;
				enemy.depth += 6.25 * timeDelta;
				if (enemy.alpha <= 0) {
					enemy.enabled = false;
					continue;
				}
			}
		}
	}
	
	private void updateHazards(float timeDelta, MovingSprite player) {
		
		for (int i = 0, count = bossSprite.sprites.size(); i < count; i++) {
			Sprite enemy = bossSprite.sprites.get(i);
			if (!enemy.enabled) continue;
			
			
			
			// The difficulty value picks the weapon group that re-fires: 1 this group, 2
			// bullet2Layers, 3 bullet3Layer, 4 bullet4Layers, 5 asteroidSprites. lastFireTime is
			// shared by all groups, so firing any weapon resets the gap for every weapon.
			if (difficulty == 1) {
				if (player.type != SpriteId.Player1Dead) {
					// A shot is recycled only after it has passed rightBound and at least 150 ms
					// have gone by since the last shot of any weapon.
					if (enemy.x > rightBound && SystemClock.uptimeMillis() - lastFireTime > 150 
							&& gameState == GameState.Game) {
						
						((SpaceHustleActivity) context).playGunBallsSound();						
						
						lastFireTime = SystemClock.uptimeMillis();
						enemy.y = player.y;
						enemy.x = player.x + 0.1f;
					}
				}
			}
			double fac = 4.5f * timeDelta;
			enemy.moveX(fac);			
		}	
		
		if (bullet2Layers[0].activeCount > 0) {
			for (int i = 0, count = bullet2Layers[0].size(); i < count; i++) {
				MovingSprite enemy = (MovingSprite) bullet2Layers[0].get(i);
				if (!enemy.enabled) continue;				
				
				// The three layers are indexed in step, so layers 1 and 2 must hold at least as
				// many sprites as layer 0.
				MovingSprite topEnemy = (MovingSprite) bullet2Layers[1].get(i);
				MovingSprite bottomEnemy = (MovingSprite) bullet2Layers[2].get(i);
				
				double fac = 4.5f * timeDelta;
				enemy.moveX(fac);
				topEnemy.moveX(fac);
				topEnemy.moveY(-2.0f * timeDelta);
				bottomEnemy.moveX(fac);
				bottomEnemy.moveY(2.0f * timeDelta);
				
				if (difficulty == 2) {
					if (player.type != SpriteId.Player1Dead) {
						// All three shots must be past the bound before any is reused, so the
						// spread always restarts as a set.
						if (enemy.x > rightBound && topEnemy.x > rightBound && bottomEnemy.x > rightBound) {
							if (SystemClock.uptimeMillis() - lastFireTime > 150 && gameState == GameState.Game) {
								((SpaceHustleActivity) context).playGunTripleSound();								
								
								lastFireTime = SystemClock.uptimeMillis();
								enemy.y = player.y;
								enemy.x = player.x + 0.1f;
								topEnemy.y = player.y;
								topEnemy.x = player.x + 0.1f;
								bottomEnemy.y = player.y;
								bottomEnemy.x = player.x + 0.1f;
								
							}
						}
					}
				}
			}
		}
		
		if (bullet4Layers[0].activeCount > 0) {
			for (int i = 0, count = bullet4Layers[0].size(); i < count; i++) {
				MovingSprite enemy = (MovingSprite) bullet4Layers[0].get(i);
				if (!enemy.enabled) continue;				
				
				MovingSprite bottomEnemy = (MovingSprite) bullet4Layers[1].get(i);
				
				double fac = -4.5f * timeDelta;
				enemy.moveX(fac);
				enemy.moveY(-2.8 * timeDelta);
				bottomEnemy.moveX(fac);
				bottomEnemy.moveY(2.8 * timeDelta);
				
				if (difficulty == 4) {
					if (player.type != SpriteId.Player1Dead) {
						if (enemy.x < leftBound && bottomEnemy.x < leftBound) {
							if (SystemClock.uptimeMillis() - lastFireTime > 150 && gameState == GameState.Game) {
								((SpaceHustleActivity) context).playGunBackSound();								
								
								lastFireTime = SystemClock.uptimeMillis();
								enemy.y = player.y;
								enemy.x = player.x;
								bottomEnemy.y = player.y;
								bottomEnemy.x = player.x;
								
							}
						}
					}
				}
			}
		}
		
		if (bullet3Layer.activeCount > 0) {
			for (int i = 0, count = bullet3Layer.size(); i < count; i++) {
				Sprite enemy = bullet3Layer.sprites.get(i);
				if (!enemy.enabled) continue;				
				
				enemy.moveX(10.0f * timeDelta);				
				
				if (difficulty == 3) {
					if (player.type != SpriteId.Player1Dead) {
						// Besides the shared 80 ms gap, each sprite has its own 500 ms gate before
						// it can be placed again.
						if (enemy.x > 2.8f && SystemClock.uptimeMillis() - lastFireTime > 80 
								&& SystemClock.uptimeMillis() - enemy.lastTime > 500
								&& gameState == GameState.Game) {
							
							enemy.loop = true;
							
							((SpaceHustleActivity) context).playGunOmnixSound();							
												
							enemy.lastTime = SystemClock.uptimeMillis();
							lastFireTime = SystemClock.uptimeMillis();
							enemy.y = player.y + 0f;
							enemy.x = player.x + 2.85f;							
						}
					}
				}
			}
		}
		
		if (asteroidSprites.activeCount > 0) {
			for (int i = 0, count = asteroidSprites.sprites.size(); i < count; i++) {
				Sprite enemy = asteroidSprites.sprites.get(i);
				if (!enemy.enabled) continue;
			
				if (difficulty == 5) {
					if (player.type != SpriteId.Player1Dead) {
						if (enemy.x > rightBound || enemy.x < leftBound || enemy.y > 1.4 || enemy.y < -1.4) {
						if (SystemClock.uptimeMillis() - lastFireTime > 150 && gameState == GameState.Game) {
							
							((SpaceHustleActivity) context).playGunLaserSound();							
												
							lastFireTime = SystemClock.uptimeMillis();
							enemy.y = player.y;
							enemy.x = player.x + 0.1f;
							// Launch velocity has |originX| + |originY| = 4. For example,
							// screenScaleY 0.5 gives originY 1.4 and originX 2.6. originY is
							// clamped to ±4, so originX never goes negative before the sign flip
							// from screenScaleX.
							enemy.originY = 2.8f * SpaceHustleActivity.screenScaleY;
							if (enemy.originY > 4f) enemy.originY = 4f;
							else if (enemy.originY < -4f) enemy.originY = -4f;
							enemy.originX = 4f - Math.abs(enemy.originY);
							if (SpaceHustleActivity.screenScaleX < 0) enemy.originX *= -1;
						}
					  }						
					}
				}
				// Movement is the negative of origin, so the shot travels opposite to the signs
				// set at launch.
				enemy.moveX(-enemy.originX *timeDelta);
				enemy.moveY(-enemy.originY *timeDelta);			
				enemy.rotation += 4f;
				if (enemy.delay > 360) enemy.delay = 2;				
			}
		}
		
	}
	
	private void updateDebris(float timeDelta) {
		for (int i = 0, count = bulletList.size(); i < count; i++) {
			Sprite enemy = bulletList.sprites.get(i);
			if (!enemy.enabled) continue;
			enemy.moveX(enemy.originX * timeDelta);
			enemy.moveY(enemy.originY * timeDelta);
			
			// Debris is dropped only when it is moving outward past the bound on that side.
			// activeCount must drop together with enabled.
			if (((enemy.originX < 0 && enemy.x < leftBound) ||
					(enemy.originX > 0 && enemy.x > rightBound)) || ((enemy.originY < 0 && enemy.y < -1.4) ||
					(enemy.originY > 0 && enemy.y > 1.4))) {
				enemy.enabled = false;
				bulletList.activeCount--;
				continue;
			}
			
		}
	}
	
	private void updateParticles(float timeDelta) {
		for (int i = 0, count = enemyBulletGroup.size(); i < count; i++) {
			Sprite2 enemy = enemyBulletGroup.enemies.get(i);
			if (!enemy.active) continue;		
			
			enemy.rotation += enemy.speedX ;
			
			enemy.moveX(enemy.velocityX * timeDelta);
			enemy.moveY(enemy.velocityY * timeDelta);
			
		}
	}
	
	private void updatePlanets(float timeDelta, boolean isRunning) {
		Sprite moon = coinSprite.get(0);
		moon.rotation += 0.04;
		// The moon traces an ellipse 1.6 high and about 0.67 wide. At 3 degrees per second one
		// orbit takes 120 s.
		moon.y = 0+(float) (1.6f * Math.sin((float) Math.toRadians((float)moon.delay)));
		moon.x = 0+(float) (Math.cos((float) Math.toRadians((float)moon.delay)) / 1.5);
		moon.delay +=  3f * timeDelta ;
		if (moon.delay > 360) moon.delay = 0;
		
		if (isRunning) {
			// Sprites 0 and 1 are skipped, and the moon at 0 is handled above.
			for (int i = 2, size = coinSprite.size(); i < size; i++) {
				Sprite pad = coinSprite.get(i);
				if (pad.type == SpriteId.PadLock) {
					// The padlock swings ±30 degrees and moves 255 degrees of phase per second.
					pad.rotation = (float) (30.0f * Math.sin((float) Math.toRadians((float)pad.delay)));
					pad.delay += 255f * timeDelta;
					if (pad.delay > 360) pad.delay = 0;
				} else if (pad.type == SpriteId.Done) {
					// delay wraps at 180, so the sine stays non-negative and the scale pulses
					// between 0.1 and 0.15.
					pad.scaleX = 0.1f + (float) (Math.sin((float) Math.toRadians((float)pad.delay)) / 20.0);					
					pad.scaleY = pad.scaleX;
					pad.delay += 255f * timeDelta;
					if (pad.delay > 180) pad.delay = 0;
				}
				
			}
		}
	}
	
	private void updateShards(float timeDelta) {
		for (int i = 0, count = effectGroup.enemies.size(); i < count; i++) {
			Sprite2 enemy = effectGroup.enemies.get(i);
			
			if (!enemy.active) continue;
			
			// Only left-moving shards are retired here. A shard moving right stays active.
			if (enemy.velocityX < 0 && enemy.x < -2.6f) {
				enemy.active = false;
				continue;
			}
			
			enemy.moveX(enemy.velocityX * timeDelta);
			enemy.moveY(enemy.velocityY * timeDelta);
			enemy.rotation += enemy.speedX;
			
			updateBullets(enemy, timeDelta);
		}
	}

	private void updatePlayerBob(float timeDelta) {
		if (difficulty == 0) return;
		
		// Slot (difficulty-1)*2 is the HUD icon of the current weapon: 1 gives 0 and 5 gives 8.
		// Difficulty 0 returns early, since it would index -2.
		MovingSprite bob = (MovingSprite) hudPanel.get((difficulty-1) * 2);
		if (!bob.flipX) {
			// flipX is the fade direction. Alpha swings between about 0.6 and 1.0 at 3.125 per
			// second.
			bob.alpha -= 3.125*timeDelta;				
			if (bob.alpha < 0.6) {					
				bob.flipX = true;
			}
		} else {
			bob.alpha += 3.125*timeDelta;				
			if (bob.alpha > 1.0f) {					
				bob.flipX = false;
			}
		}
	}
	
	// Each digit slot shows the last digit of the score divided by its place value.
	private void updateHud() {
		// This also sets lastScore, so a later updateScoreDisplay in the same frame sees no change
		// and skips its refresh.
		lastScore = score;
		// For score 12345: 12345/100000 = 0 shows "0", and 12345/1000 = 12 shows "2". With only
		// six slots, scores of 1,000,000 or more lose their leading digits.
		digitLayer.get(2).text = lastDigit(""+score/100000);
		digitLayer.get(3).text = lastDigit(""+score/10000);
		digitLayer.get(4).text = lastDigit(""+score/1000);
		digitLayer.get(5).text = lastDigit(""+score/100);
		digitLayer.get(6).text = lastDigit(""+score/10);
		digitLayer.get(7).text = lastDigit(""+score/1);
	}

	int lastScore = 0;
	
	private void updateScoreDisplay() {
		if (score != lastScore) {
			lastScore = score;
			helpGroup.get(0).text = lastDigit(""+score/100000);
			helpGroup.get(1).text = lastDigit(""+score/10000);
			helpGroup.get(2).text = lastDigit(""+score/1000);
			helpGroup.get(3).text = lastDigit(""+score/100);
			helpGroup.get(4).text = lastDigit(""+score/10);
			helpGroup.get(5).text = lastDigit(""+score/1);
		}
	}
	

}
