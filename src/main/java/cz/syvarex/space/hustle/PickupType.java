package cz.syvarex.space.hustle;

/**
 * Pickup a sprite drops. AnimatedSprite.pickup defaults to None.
 */
public enum PickupType
{
    None,
    Points,
    Live,
    Weapon1,
    Weapon2,
    Weapon3,
    Weapon4,
    Weapon5
}
