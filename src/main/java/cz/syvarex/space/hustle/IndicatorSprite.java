package cz.syvarex.space.hustle;

/**
 * The texture is picked from deathEffect, and for Circle also from enemyType.
 */
public class IndicatorSprite extends Sprite2 {
    public IndicatorSprite(GameActivityWrapper game, DeathEffect deathEffect, EnemyType enemyType,
                           float x, float y, float accelX, float accelY, float velocityX, int life,
                           EnemyPattern pattern) {
        this.velocityX = velocityX;

        this.lives = life;
        this.x = x;
        this.y = y;
        this.accelX = accelY;
        this.accelY = accelX;
        this.pattern = pattern;
        // Sizes come from the accel arguments halved: accelX 0.3 gives scaleX and alpha 0.15.
        this.scaleX = accelX / 2.0f;
        this.scaleY = accelY / 2.0f;
        this.alpha = accelX / 2.0f;
        this.fade = accelY / 2.0f;
        this.deathEffect = deathEffect;
        this.enemyType = enemyType;

        // A null deathEffect throws NullPointerException here. A value with no case leaves
        // textureId as it was.
        switch (this.deathEffect) {
            case None: {
                textureId = game.level.getTextureId("weaponindicator");
            }
            break;
            case Circle: {
                // Under Circle, a null enemyType throws NullPointerException. None and unlisted
                // types leave textureId unchanged.
                switch (this.enemyType) {
                    case None:
                    default:
                        break;

                    case Sphere: {
                        textureId = game.level.getTextureId("enemy1");
                    }
                    break;
                    case Pyramid: {
                        textureId = game.level.getTextureId("enemy2");
                    }
                    break;
                    case Hexagon: {
                        textureId = game.level.getTextureId("enemy3");
                    }
                    break;
                    case Nuclear: {
                        textureId = game.level.getTextureId("enemy4");
                    }
                    break;
                    case Nummer5: {
                        textureId = game.level.getTextureId("enemy5");
                    }
                    break;
                    case Iris: {
                        textureId = game.level.getTextureId("enemy6");
                    }
                    break;
                    case Dash: {
                        textureId = game.level.getTextureId("enemy7");
                    }
                    break;
                    case Cactus: {
                        textureId = game.level.getTextureId("enemy8");
                    }
                    break;
                    case Ring: {
                        textureId = game.level.getTextureId("enemy9");
                    }
                    break;
                    case DaVinci: {
                        textureId = game.level.getTextureId("enemy10");
                    }
                    break;
                    case Orchid: {
                        textureId = game.level.getTextureId("enemy11");
                    }
                    break;

                }
            }
            break;
            // Destruct always uses the rock texture, whatever the enemyType.
            case Destruct:
                textureId = game.level.getTextureId("enemyrock64");
                break;
        }
    }
}
