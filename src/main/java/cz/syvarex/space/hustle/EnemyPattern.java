/*
 * Holds only constants, with no fields or methods, so each pattern's movement is defined wherever
 * pattern is read.
 */
package cz.syvarex.space.hustle;

/**
 * Movement patterns a sprite can use through AnimatedSprite.pattern.
 */
public enum EnemyPattern
{
    FlowConstant,
    FlowConstantNoAnimate,
    FlowConstantFire,
    FlowConstantFire2,

    WaitAndGoLeft,
    AirStrike,

    WormVertical,
    SikmoDolu,
    SikmoNahoru,
    WaveHorizontal,

    StairsRightDown,
    StairsRightUp,

    SnakeFromUp,
    SnakeFromDown,

    Circling,
    Circling2,
    /**
     * Circling2Boss is its own constant apart from Circling2, so code that switches on pattern can
     * treat the boss variant separately.
     */
    Circling2Boss,
    Saw,

    Spiders,
    Spiders2,

    Snow,

    Whip,

    CircleFast,
    CircleBig,
    Ellipse,
    SnakeSharpD,
    SnakeSharpU,

    SnakeBoss,
    BallBoss,
    BallBoss2
}
