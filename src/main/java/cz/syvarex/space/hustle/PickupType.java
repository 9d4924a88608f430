package cz.syvarex.space.hustle;

/**
 * Pickup a sprite drops. Sprite2.pickup defaults to None.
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
