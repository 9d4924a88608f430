package cz.syvarex.space.hustle;

/**
 * Chooses the frame table in AnimatedSprite.draw: Explosion1 uses explosionFrameTexCoords, Enemy uses
 * enemyFrameTexCoords and Meteor uses meteorFrameTexCoords.
 */
public enum DeathEffect
{
    Explosion1,
    Enemy,
    Meteor
}
