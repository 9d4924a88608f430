package cz.syvarex.space.hustle;

/**
 * Chooses the frame table in Sprite2.draw: Explosion1 uses gridRowTexCoords, Enemy uses
 * flameFrames and Meteor uses gridTexCoords.
 */
public enum DeathEffect
{
    Explosion1,
    Enemy,
    Meteor
}
