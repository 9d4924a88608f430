package cz.syvarex.space.hustle;

/**
 * Kinds of enemy an AnimatedSprite can carry in enemyType.
 */
public enum EnemyType
{
    None,

    Enemy1,
    Enemy2,
    Enemy3,
    Enemy4,
    Enemy5,
    Enemy6,
    Enemy7,
    Enemy8,
    Enemy9,
    Enemy10,
    Enemy11,

    Meteor
}
