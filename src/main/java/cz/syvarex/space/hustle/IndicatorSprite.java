/*
 * Builds an animated sprite for an on-screen indicator. The constructor copies position,
 * horizontal speed, lives and pattern into inherited fields and derives the drawn size from the
 * two size arguments. It then looks up a texture by name in the renderer's texture table. All
 * setup happens in the constructor, so any later behaviour comes from AnimatedSprite.
 */
package cz.syvarex.space.hustle;

/**
 * The texture is picked from deathEffect, and for Enemy also from enemyType.
 */
public class IndicatorSprite extends AnimatedSprite {
    public IndicatorSprite(SpaceRenderer game, DeathEffect deathEffect, EnemyType enemyType,
                           float x, float y, float accelX, float accelY, float velocityX, int life,
                           EnemyPattern pattern) {
        // Only velocityX is taken from the arguments; velocityY keeps whatever value
        // AnimatedSprite starts it with.
        this.velocityX = velocityX;

        this.lives = life;
        this.x = x;
        this.y = y;
        this.accelX = accelY;
        this.accelY = accelX;
        this.pattern = pattern;
        // Sizes come from the accel arguments halved: accelX 0.3 gives scaleX and spawnScaleX 0.15.
        this.scaleX = accelX / 2.0f;
        this.scaleY = accelY / 2.0f;
        this.spawnScaleX = accelX / 2.0f;
        this.spawnScaleY = accelY / 2.0f;
        this.deathEffect = deathEffect;
        this.enemyType = enemyType;

        // Switching on a null deathEffect throws NullPointerException. Death effects not listed
        // here leave textureId at its inherited value.
        switch (this.deathEffect) {
            case Explosion1: {
                textureId = game.textures.getTextureId("weaponindicator");
            }
            break;
            case Enemy: {
                // Under Enemy, a null enemyType throws NullPointerException. None and unlisted
                // types leave textureId unchanged.
                switch (this.enemyType) {
                    case None:
                    default:
                        break;

                    // Enemy1 through Enemy11 each map to the texture named enemy plus its number;
                    // for example, Enemy7 looks up enemy7.
                    case Enemy1: {
                        textureId = game.textures.getTextureId("enemy1");
                    }
                    break;
                    case Enemy2: {
                        textureId = game.textures.getTextureId("enemy2");
                    }
                    break;
                    case Enemy3: {
                        textureId = game.textures.getTextureId("enemy3");
                    }
                    break;
                    case Enemy4: {
                        textureId = game.textures.getTextureId("enemy4");
                    }
                    break;
                    case Enemy5: {
                        textureId = game.textures.getTextureId("enemy5");
                    }
                    break;
                    case Enemy6: {
                        textureId = game.textures.getTextureId("enemy6");
                    }
                    break;
                    case Enemy7: {
                        textureId = game.textures.getTextureId("enemy7");
                    }
                    break;
                    case Enemy8: {
                        textureId = game.textures.getTextureId("enemy8");
                    }
                    break;
                    case Enemy9: {
                        textureId = game.textures.getTextureId("enemy9");
                    }
                    break;
                    case Enemy10: {
                        textureId = game.textures.getTextureId("enemy10");
                    }
                    break;
                    case Enemy11: {
                        textureId = game.textures.getTextureId("enemy11");
                    }
                    break;

                }
            }
            // This break ends the Enemy case, so an enemy never falls through into the Meteor
            // texture below.
            break;
            // Meteor always uses the rock texture, whatever the enemyType.
            case Meteor:
                textureId = game.textures.getTextureId("enemyrock64");
                break;
        }
    }
}
