/*
 * Turns a wave index into spawns for three stages. runLevel5, runLevel8 and runLevel9 each switch
 * on the index and spawn in one of three ways: a formation helper in this class, a helper in
 * EnemyPatterns, or spawnEnemy, spawnMeteor or activate called directly. Each case then writes
 * renderer.stepDelay, the wait before the next wave; the last case of each table calls
 * renderer.finishLevel instead. The helpers keep no state of their own and write only into static
 * pools on SpaceRenderer. Where a helper takes a PickupType array, each slot is read by a fixed
 * index, so the array must be long enough for that helper.
 */
package cz.syvarex.space.hustle.patterns;

import cz.syvarex.space.hustle.SpaceRenderer;
import cz.syvarex.space.hustle.GameUtils;
import cz.syvarex.space.hustle.EnemyPattern;
import cz.syvarex.space.hustle.PickupType;
import cz.syvarex.space.hustle.SpriteId;

import enemy.patterns.EnemyPatterns;

/**
 * Static wave tables for three stages. Each run method maps a wave index to its spawns, and the
 * spawn helpers place fixed formations through the pools and groups in SpaceRenderer.
 */
public class BulletPatterns {

    // Spawns the given wave and sets the delay before the next one.
    public static void runLevel5(int wave, SpaceRenderer renderer) {
        // Short aliases keep the pickup arrays readable. In each array, slot k is the pickup for
        // whichever enemy the helper reads that slot for. For spawnTwoRows, slots 0 to 2 are the
        // upper row and slots 3 to 5 the lower row.
        PickupType wp5 = PickupType.Weapon5, liv = PickupType.Live, wp4 = PickupType.Weapon4,
                   wp1 = PickupType.Weapon1, pts = PickupType.Points,  no = PickupType.None;
        // A wave value with no case spawns nothing and leaves stepDelay unchanged. The final
        // case calls finishLevel without setting stepDelay.
        switch (wave) {
            // Wave 0 is the only wave in this table that places two bonuses before its formation,
            // both Weapon4, at x 2.6 and y 0.5 and -0.5. activate receives the renderer itself,
            // not a pool.
            case 0:
                SpaceRenderer.bonusGroup.activate(renderer, SpriteId.bonusWeapon4, 2.6f, 0.5f, 0f);
                SpaceRenderer.bonusGroup.activate(renderer, SpriteId.bonusWeapon4, 2.6f, -0.5f, 0f);
                // With dx and dy both 0 the rows sit at y 0.7 and 0.1. Weapon1 goes to the first
                // upper enemy at (-2.8, 0.7), and Weapon4 and Points go to the last two lower
                // enemies at x -4.0 and -4.8.
                spawnTwoRows(0f, 0f, 0.55f, 2, new PickupType[]{wp1, no, no, no, wp4, pts});
                renderer.stepDelay = 5000; break;
            // dy 0.8 is subtracted from y, so the rows drop to y -0.1 and -0.7. Wave 2 below uses
            // dy 0.4, which gives y 0.3 and -0.3 and places that formation between the two earlier
            // ones.
            case 1: spawnTwoRows(0f, 0.8f, 0.55f, 2, new PickupType[]{no, no, no, no, wp4, liv}); renderer.stepDelay = 5000; break;
            case 2: spawnTwoRows(0f, 0.4f, 0.55f, 2, new PickupType[]{no, no, no, no, no, pts}); renderer.stepDelay = 20000; break;
            case 3: {
                // The array is indexed in spawn order below. The second enemy (byte 28) drops
                // Weapon5 and the third drops Points.
                PickupType[] ptypes = new PickupType[]{no, wp5, pts, no, no, no};
                EnemyPattern pat = EnemyPattern.WaveHorizontal;
                // Across the six calls x steps by -0.4 from -2.7 to -4.7, and the second argument
                // steps by 15 from 15 to 90. Velocity, pattern, lives and the seventh argument are
                // shared by all six enemies.
                SpaceRenderer.enemyPool3.spawnEnemy(-2.7f, 15f, 0.6f, 0f, ptypes[0],  (byte)0,  1f, pat, 2, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(-3.1f, 30f, 0.6f, 0f, ptypes[1],  (byte)28, 1f, pat, 2, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(-3.5f, 45f, 0.6f, 0f, ptypes[2],  (byte)12, 1f, pat, 2, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(-3.9f, 60f, 0.6f, 0f, ptypes[3],  (byte)6,  1f, pat, 2, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(-4.3f, 75f, 0.6f, 0f, ptypes[4],  (byte)18, 1f, pat, 2, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(-4.7f, 90f, 0.6f, 0f, ptypes[5],  (byte)5,  1f, pat, 2, 50);
                renderer.stepDelay = 7000; break;
            }
            // This calls this class's spawnWormColumn, a leaning column from enemyPool4 near x -3.
            // Waves 12 and 13 of runLevel8 call EnemyPatterns.spawnWormColumn instead.
            case 4: spawnWormColumn(0.7f, 0f, 2, new PickupType[]{no, no, wp4, pts, no, no}); renderer.stepDelay = 7000; break;
            case 5: spawnWormColumn(0.7f, 0f, 2, new PickupType[]{no, no, pts, pts, no, no}); renderer.stepDelay = 10000; break;
            // Waves 6 to 9 and 21 to 29 hand the formation to EnemyPatterns. Each of these passes
            // a six-slot pickup array, except spawnFireColumn in wave 25, which gets seven slots.
            case 6: EnemyPatterns.spawnStairsDown(1.6f, 2, new PickupType[]{no, liv, no, pts, no, pts}); renderer.stepDelay = 7500; break;
            case 7: EnemyPatterns.spawnStairsUp(1.6f, 2, new PickupType[]{wp1, pts, no, pts, no, no}); renderer.stepDelay = 7500; break;
            case 8: EnemyPatterns.spawnStairsUp(1.6f, 2, new PickupType[]{pts, pts, no, wp5, no, no}); renderer.stepDelay = 7500; break;
            case 9: EnemyPatterns.spawnWaitColumnRandom(0f, -0.83f, 2, new PickupType[]{no, no, wp4, no, no, no}); renderer.stepDelay = 6000; break;
            // Waves 10 to 13 each call spawnRandomFive again and alternate 2 and 1 lives, with
            // delays of 2000 or 3000. spawnRandomFive draws new random values on every call, so no
            // two of these waves start at the same positions.
            case 10: spawnRandomFive(2); renderer.stepDelay = 2000; break;
            case 11: spawnRandomFive(1); renderer.stepDelay = 2000; break;
            case 12: spawnRandomFive(2); renderer.stepDelay = 3000; break;
            case 13: spawnRandomFive(1); renderer.stepDelay = 2000; break;
            // Both spider waves pass velocityX -0.8, velocityY 0 and 8 lives. spawnSpiders2 uses
            // the same positions and bytes as spawnSpiders, so wave 15 differs from wave 14 only
            // in the Spiders2 pattern.
            case 14: spawnSpiders(-0.8f, 0f, 8); renderer.stepDelay = 10000; break;
            case 15: spawnSpiders2(-0.8f, 0f, 8); renderer.stepDelay = 10000; break;
            case 16:
                // Every enemy drops Points and has 3 lives, one more than the 2 lives in the
                // earlier spawnTwoRows waves 0 to 2.
                spawnTwoRows(0f, 0f, 0.55f, 3, new PickupType[]{pts, pts, pts, pts, pts, pts});
                renderer.stepDelay = 15000; break;
            // Saw waves use 1 life. Waves 18 and 34 pass -2.2 instead of -1.6; wave 34 also waits
            // 6000 rather than 4000.
            case 17: spawnSaw(-1.6f, 1); renderer.stepDelay = 4000; break;
            case 18: spawnSaw(-2.2f, 1); renderer.stepDelay = 4000; break;
            case 19:
                // A Weapon2 bonus appears at (2.6, 0) together with the ring. withLive is true, so
                // spawnCirclingRing adds its seventh enemy, and the 50000 delay is much longer
                // than the waves on either side.
                SpaceRenderer.bonusGroup.activate(renderer, SpriteId.bonusWeapon2, 2.6f, 0f, 0f);
                spawnCirclingRing(-0.12f, 16, true); renderer.stepDelay = 50000; break;
            // With dy 0.8 the rows sit at y -0.1 and -0.7, as in wave 1. Weapon1 goes to the
            // second upper enemy (-3.6) and to the last lower enemy (-4.8), and Points goes to the
            // first.
            case 20: spawnTwoRows(0f, 0.8f, 0.55f, 2, new PickupType[]{pts, wp1, no, no, no, wp1}); renderer.stepDelay = 15000; break;
            case 21: EnemyPatterns.spawnWaitColumnRandom(0f, -0.83f, 2, new PickupType[]{no, no, no, no, no, no}); renderer.stepDelay = 6000; break;
            case 22: EnemyPatterns.spawnWaveDouble(-0.83f, 2, new PickupType[]{no, wp1, no, wp4, no, no}); renderer.stepDelay = 6000; break;
            case 23: EnemyPatterns.spawnWaitColumnRandom(0f, -0.83f, 2, new PickupType[]{no, no, no, no, no, no}); renderer.stepDelay = 6000; break;
            case 24: EnemyPatterns.spawnArrowFormation(-1.6f, 2, new PickupType[]{no, no, wp5, no, no, no}); renderer.stepDelay = 6000; break;
            case 25: EnemyPatterns.spawnFireColumn(-1.3f, 2, new PickupType[]{wp1, pts, no, liv, no, pts, wp1}); renderer.stepDelay = 6000; break;
            case 26: EnemyPatterns.spawnWaitColumnRandom(0f, -0.83f, 2, new PickupType[]{no, no, no, no, no, no}); renderer.stepDelay = 6000; break;
            case 27: EnemyPatterns.spawnStairsDown(1.6f, 2, new PickupType[]{no, no, no, pts, no, pts}); renderer.stepDelay = 7500; break;
            case 28: EnemyPatterns.spawnStairsUp(1.6f, 2, new PickupType[]{pts, pts, no, pts, no, no}); renderer.stepDelay = 14000; break;
            case 29: EnemyPatterns.spawnStaticColumn(-0.83f, 8, new PickupType[]{no, no, no, no, wp1, wp5}); renderer.stepDelay = 6000; break;
            // Waves 30 to 33 alternate spawnDiagonalUp and spawnDiagonalDown with the same
            // arguments, each followed by a 2500 wait.
            case 30: EnemyPatterns.spawnDiagonalUp(-2.0f, 2); renderer.stepDelay = 2500; break;
            case 31: EnemyPatterns.spawnDiagonalDown(-2.0f, 2); renderer.stepDelay = 2500; break;
            case 32: EnemyPatterns.spawnDiagonalUp(-2.0f, 2); renderer.stepDelay = 2500; break;
            case 33: EnemyPatterns.spawnDiagonalDown(-2.0f, 2); renderer.stepDelay = 2500; break;
            case 34: spawnSaw(-2.2f, 1); renderer.stepDelay = 6000; break;
            case 35: {
                EnemyPattern p = EnemyPattern.BallBoss2;
                // Two BallBoss2 enemies from enemyPool3 have 30 lives each and start at (2.8,
                // -0.4) and (3.2, 0.4). The first drops Live and the second Weapon2, and their
                // seventh arguments differ by 180 (0 and 180).
                SpaceRenderer.enemyPool3.spawnEnemy(2.8f, -0.4f, -0.4f, 0f, liv,               (byte)2,  0f,   p, 30, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(3.2f,  0.4f, -0.4f, 0f, PickupType.Weapon2, (byte)16, 180f, p, 30, 50);
                renderer.stepDelay = 990000; break;
            }
            // Wave 36 spawns nothing. It increments the static SpaceRenderer.enemyCount and waits
            // 4000 before wave 37 calls finishLevel. runLevel8 wave 25 repeats this step.
            case 36: SpaceRenderer.enemyCount++; renderer.stepDelay = 4000; break;
            case 37: renderer.finishLevel(); break;
        }
    }

    // Spawns the given wave and sets the delay before the next one.
    public static void runLevel8(int wave, SpaceRenderer renderer) {
        // Array lengths in this table vary with the helper: 12 slots for the nine-enemy helpers
        // and 6 for the rest.
        PickupType pLive = PickupType.Live, pWp4 = PickupType.Weapon4, pWp5 = PickupType.Weapon5,
                   pWp1 = PickupType.Weapon1, pPoints = PickupType.Points, pNone = PickupType.None;
        // As in runLevel5, an unmatched wave spawns nothing and leaves stepDelay unchanged.
        switch (wave) {
            // The 12-entry arrays in these spawnNineScattered and spawnNineGrid waves are sized for
            // those helpers. Which slots take effect depends on the helper's index list, not on
            // the slot's position in the array.
            case 0:  spawnNineScattered(-0.55f, 5, new PickupType[]{pWp1, pNone, pNone, pNone, pNone, pPoints, pNone, pNone, pNone, pNone, pNone, pNone}); renderer.stepDelay = 6500; break;
            // In wave 0, spawnNineScattered reads slot 0 (Weapon1) for the enemy at (2.8, 0.7) and
            // slot 5 (Points) for the one at (3.3, -0.9). In wave 1, spawnNineGrid gives slot 1
            // (Weapon5) to the enemy at (3.6, 0.7) and slots 5 and 6 (Points) to the enemies at
            // (4.8, 0.1) and (2.8, -0.5).
            case 1:  spawnNineGrid(-0.55f, 5, new PickupType[]{pNone, pWp5, pNone, pNone, pNone, pPoints, pPoints, pNone, pNone, pNone, pNone, pNone}); renderer.stepDelay = 6500; break;
            // spawnNineScattered reads slots 5, 8, 9 and 10 here. The enemies at (3.3, -0.9) and
            // (3.9, -0.6) get Points, and the one at (4.4, -1.0) gets Weapon5. The Points in slots
            // 6 and 7 are not read by this helper.
            case 2:  spawnNineScattered(-0.55f, 5, new PickupType[]{pWp4, pNone, pNone, pNone, pNone, pPoints, pPoints, pPoints, pPoints, pWp5, pNone, pNone});  renderer.stepDelay = 6500; break;
            // Slot 1 gives Weapon4 to the enemy at (3.6, 0.7), and slots 5 and 6 give Weapon1 to
            // the enemies at (4.8, 0.1) and (2.8, -0.5). The 20000 delay ends the opening block of
            // nine-enemy waves.
            case 3:  spawnNineGrid(-0.55f, 5, new PickupType[]{pNone, pWp4, pNone, pNone, pNone, pWp1, pWp1, pNone, pNone, pNone, pNone, pNone});              renderer.stepDelay = 20000; break;
            // Waves 4 to 7 all use 4 lives and a 6000 wait. Only the first two arguments change:
            // (-1.3, 1.6), (-1.3, 2.6), (-1.3, 6.0) and then (-4.0, 1.0).
            case 4:  EnemyPatterns.spawnSnakeAlternating(-1.3f, 1.6f, 4); renderer.stepDelay = 6000; break;
            case 5:  EnemyPatterns.spawnSnakeAlternating(-1.3f, 2.6f, 4); renderer.stepDelay = 6000; break;
            case 6:  EnemyPatterns.spawnSnakeAlternating(-1.3f, 6.0f, 4); renderer.stepDelay = 6000; break;
            case 7:  EnemyPatterns.spawnSnakeAlternating(-4.0f, 1.0f, 4); renderer.stepDelay = 6000; break;
            // Wave 8 gives Weapon2 to the first enemy only. Wave 9 gives Points to all six and
            // waits 6500 instead of 6000.
            case 8:  EnemyPatterns.spawnWaveDouble(-0.83f, 2, new PickupType[]{PickupType.Weapon2, pNone, pNone, pNone, pNone, pNone}); renderer.stepDelay = 6000; break;
            case 9:  EnemyPatterns.spawnWaveDouble(-0.83f, 2, new PickupType[]{pPoints, pPoints, pPoints, pPoints, pPoints, pPoints}); renderer.stepDelay = 6500; break;
            case 10: EnemyPatterns.spawnWaitColumnRandom(0f, -0.83f, 2, new PickupType[]{pNone, pNone, pNone, pNone, pNone, pNone}); renderer.stepDelay = 6000; break;
            case 11: EnemyPatterns.spawnSlantDown(-1.6f, 2, new PickupType[]{pNone, pNone, pNone, pNone, pNone, pNone}); renderer.stepDelay = 5500; break;
            // This calls EnemyPatterns.spawnWormColumn, not the spawnWormColumn in this class.
            // Wave 12 is followed by the short 3000 wait, and wave 13 by 6500.
            case 12: EnemyPatterns.spawnWormColumn(-0.8f, 0f, 2, new PickupType[]{pNone, pNone, pWp1, pPoints, pNone, pNone}); renderer.stepDelay = 3000; break;
            case 13: EnemyPatterns.spawnWormColumn(-0.8f, 0f, 2, new PickupType[]{pNone, pWp5, pNone, pNone, pNone, pNone});   renderer.stepDelay = 6500; break;
            // The same spawnSaw helper as in runLevel5, here with -1.5 and -2.0.
            case 14: spawnSaw(-1.5f, 1); renderer.stepDelay = 4000; break;
            case 15: spawnSaw(-2.0f, 1); renderer.stepDelay = 4000; break;
            // The column starts at x -2.7 and gets a positive velocityX of 0.83, with 8 lives. The
            // pickups read top to bottom as Weapon1, Weapon4, Points, Points, Weapon4, Weapon1, so
            // they are the same from either end.
            case 16: spawnRearColumnWithPickups(0.83f, 8, new PickupType[]{pWp1, pWp4, pPoints, pPoints, pWp4, pWp1}); renderer.stepDelay = 6000; break;
            // Wave 18 repeats wave 17 with 8 lives instead of 4, then waits 30000.
            case 17: EnemyPatterns.spawnEllipseSix(-0.4f, 4); renderer.stepDelay = 4000; break;
            case 18: EnemyPatterns.spawnEllipseSix(-0.4f, 8); renderer.stepDelay = 30000; break;
            // spawnDiagonalRight places six enemies with velocity (-3, -5). Wave 20's
            // spawnDiagonalLeft places four enemies with velocity (3, -4). Both use 1 life.
            case 19: spawnDiagonalRight(-3.0f, -5.0f, 1); renderer.stepDelay = 10000; break;
            case 20: spawnDiagonalLeft(3.0f, -4.0f, 1);  renderer.stepDelay = 10000; break;
            // The row from the top gets 0.6 below zero in its second argument, the row from the
            // bottom gets 0.6 above zero, and both have 2 lives.
            case 21: EnemyPatterns.spawnRowFromTop(0.0f, -0.6f, 2); renderer.stepDelay = 2700; break;
            case 22: EnemyPatterns.spawnRowFromBottom(0.0f, 0.6f, 2); renderer.stepDelay = 6000; break;
            // spawnNineScattered reads slot 1 (Live) for the enemy at (3.5, 0.5), slot 5 (Points)
            // for (3.3, -0.9) and slot 8 (Weapon1) for (3.9, -0.6). The Weapon5 in slot 7 is not
            // read.
            case 23: spawnNineScattered(-0.55f, 5, new PickupType[]{pNone, pLive, pNone, pNone, pNone, pPoints, pNone, pWp5, pWp1, pNone, pNone, pNone}); renderer.stepDelay = 23000; break;
            case 24: {
                // A single BallBoss from enemyPool4 with the Live pickup. As in runLevel5 wave 35,
                // the delay is set to 990000.
                SpaceRenderer.enemyPool4.spawnEnemy(2.8f, 0f, -0.5f, 0f, pLive, (byte)2, 0f, EnemyPattern.BallBoss, 70, 50);
                renderer.stepDelay = 990000; break;
            }
            // Same as runLevel5 wave 36: it spawns nothing, increments SpaceRenderer.enemyCount
            // and waits 4000 before finishLevel.
            case 25: SpaceRenderer.enemyCount++; renderer.stepDelay = 4000; break;
            case 26: renderer.finishLevel(); break;
        }
    }

    // Spawns the given wave and sets the delay before the next one.
    public static void runLevel9(int wave, SpaceRenderer renderer) {
        // Weapon1, Weapon2 and Weapon3 are written in full where they appear, since only the four
        // common pickups have aliases.
        PickupType fLive = PickupType.Live, fWp5 = PickupType.Weapon5,
                   fPoints = PickupType.Points, fNone = PickupType.None;
        // As in runLevel5, an unmatched wave spawns nothing and leaves stepDelay unchanged.
        switch (wave) {
            // Wave 0 uses the same formation as waves 4, 11, 27 and 50. It is the only wave in
            // this table that first increments SpaceRenderer.enemyCount.
            case 0:  SpaceRenderer.enemyCount++; spawnMeteorScatterFive(-4f); renderer.stepDelay = 1200; break;
            // Stacked case labels make several wave indexes share one formation. Every meteor wave
            // up to 35 passes velocityX -4 and waits 1200, so only the helper chosen for each
            // index changes the sequence.
            case 1: case 5: case 15: case 28: case 51: spawnMeteorScatterFour(-4f); renderer.stepDelay = 1200; break;
            case 2: case 6: case 10: case 12: case 26: case 52: case 53: spawnMeteorLine(-4f); renderer.stepDelay = 1200; break;
            // spawnColumn draws six enemies from enemyPool2 at x 2.5 with 1 life, and the fifth
            // one drops Points.
            case 3: case 7: spawnColumn(-4f, 1); renderer.stepDelay = 1200; break;
            case 4: case 11: case 27: case 50: spawnMeteorScatterFive(-4f); renderer.stepDelay = 1200; break;
            case 8: case 9: spawnMeteorZigzag(-4f); renderer.stepDelay = 1200; break;
            case 13:
                // Wave 13 spawns three meteors inline. Their last two arguments (7 and 1.0, 25 and
                // 0.2, 30 and 0.1) are the same as in spawnMeteorLine, but they are placed at
                // different positions.
                SpaceRenderer.meteorPool.spawnMeteor(3.6f,  0.8f, -4f,  0f, 7,  1.0f);
                SpaceRenderer.meteorPool.spawnMeteor(4.2f,  0.5f, -4f,  0f, 25, 0.2f);
                SpaceRenderer.meteorPool.spawnMeteor(5.8f, -0.1f, -4f,  0f, 30, 0.1f);
                renderer.stepDelay = 1200; break;
            case 14:
                // Each meteor in wave 14 sits 0.5 further in x and 0.3 lower in y than the one
                // before, from (3.6, 0.0) to (4.6, -0.6).
                SpaceRenderer.meteorPool.spawnMeteor(3.6f,  0.0f, -4f,  0f, 7,  1.0f);
                SpaceRenderer.meteorPool.spawnMeteor(4.1f, -0.3f, -4f,  0f, 25, 0.2f);
                SpaceRenderer.meteorPool.spawnMeteor(4.6f, -0.6f, -4f,  0f, 30, 0.1f);
                renderer.stepDelay = 1200; break;
            case 16: case 17: case 33: case 34: spawnMeteorWallWide(-4f); renderer.stepDelay = 1200; break;
            case 18: case 21: case 35:           spawnMeteorWallNarrow(-4f); renderer.stepDelay = 1200; break;
            case 19: case 22: case 25:           spawnMeteorClusterSixMirrored(-4f); renderer.stepDelay = 1200; break;
            case 20: case 23:                    spawnMeteorClusterSix(-4f); renderer.stepDelay = 1200; break;
            // Waves 24, 30 and 32 place the cross with dy 0. Wave 29's dy of -0.5 puts its rows at
            // y -0.1, -0.5 and -0.9. Wave 31 uses dy 0.5.
            case 24: case 30: case 32:           spawnMeteorCross(-4f, 0.0f); renderer.stepDelay = 1200; break;
            case 29:                             spawnMeteorCross(-4f, -0.5f); renderer.stepDelay = 1200; break;
            case 31:                             spawnMeteorCross(-4f,  0.5f); renderer.stepDelay = 1200; break;
            case 36:
                // These meteors move at velocityX -2, unlike the -4 used by the other meteor waves. Five
                // meteors stand in one vertical line at x 3.0, spaced 0.5 apart. The three bonuses
                // are also spaced evenly: y -0.7, 0 and 0.7.
                SpaceRenderer.meteorPool.spawnMeteor(3.0f,  1.0f, -2f, 0f, 7,  1f);
                SpaceRenderer.meteorPool.spawnMeteor(3.0f,  0.5f, -2f, 0f, 12, 1f);
                SpaceRenderer.meteorPool.spawnMeteor(3.0f,  0.0f, -2f, 0f, 25, 1f);
                SpaceRenderer.meteorPool.spawnMeteor(3.0f, -0.5f, -2f, 0f, 0,  1f);
                SpaceRenderer.meteorPool.spawnMeteor(3.0f, -1.0f, -2f, 0f, 5,  1f);
                SpaceRenderer.bonusGroup.activate(renderer, SpriteId.bonusLive,    2.6f, -0.7f, 0f);
                SpaceRenderer.bonusGroup.activate(renderer, SpriteId.bonusWeapon1, 2.6f,  0.0f, 0f);
                SpaceRenderer.bonusGroup.activate(renderer, SpriteId.bonusLive,    2.6f,  0.7f, 0f);
                renderer.stepDelay = 5000; break;
            // The enemy columns in this section pass velocityX -6, faster than the -4 of the
            // meteor waves. Wave 37 gives Weapon1 to the first and third enemies and Points to the
            // second, fourth and sixth.
            case 37: spawnColumnWithPickups(-6f, 1, new PickupType[]{PickupType.Weapon1, fPoints, PickupType.Weapon1, fPoints, fNone, fPoints}); renderer.stepDelay = 1200; break;
            case 38: spawnColumnWithPickups(-6f, 1, new PickupType[]{fPoints, fNone, fNone, fNone, fNone, fWp5});    renderer.stepDelay = 1200; break;
            case 39: spawnColumnWithPickups(-6f, 1, new PickupType[]{fNone, fLive, fNone, fWp5, fNone, fNone});      renderer.stepDelay = 1200; break;
            // Waves 40 to 42 change only the first argument (-0.55, 0.0 and 0.55). Wave 42 adds
            // Weapon5 in slot 4, and each of these waves waits 2000.
            case 40: EnemyPatterns.spawnSixRowFlow(-0.55f, -6f, 1, new PickupType[]{fNone, fNone, fNone, fPoints, fNone, fPoints}); renderer.stepDelay = 2000; break;
            case 41: EnemyPatterns.spawnSixRowFlow(0.0f, -6f, 1, new PickupType[]{fNone, fNone, fNone, fPoints, fNone, fPoints});   renderer.stepDelay = 2000; break;
            case 42: EnemyPatterns.spawnSixRowFlow(0.55f, -6f, 1, new PickupType[]{fNone, fNone, fNone, fPoints, fWp5, fPoints}); renderer.stepDelay = 2000; break;
            case 43: spawnColumnWithPickups(-6f, 1, new PickupType[]{fNone, fLive, fNone, fPoints, fNone, fNone});   renderer.stepDelay = 1200; break;
            // Waves 44 to 49 wait 600, half the usual 1200, so six columns follow one another
            // closely. Among them only wave 46 (Live) and wave 49 (Weapon5) drop anything.
            case 44: spawnColumnWithPickups(-6f, 1, new PickupType[]{fNone, fNone, fNone, fNone, fNone, fNone});     renderer.stepDelay = 600;  break;
            case 45: spawnColumnWithPickups(-6f, 1, new PickupType[]{fNone, fNone, fNone, fNone, fNone, fNone});     renderer.stepDelay = 600;  break;
            case 46: spawnColumnWithPickups(-6f, 1, new PickupType[]{fNone, fLive, fNone, fNone, fNone, fNone});     renderer.stepDelay = 600;  break;
            case 47: spawnColumnWithPickups(-6f, 1, new PickupType[]{fNone, fNone, fNone, fNone, fNone, fNone});     renderer.stepDelay = 600;  break;
            case 48: spawnColumnWithPickups(-6f, 1, new PickupType[]{fNone, fNone, fNone, fNone, fNone, fNone});     renderer.stepDelay = 600;  break;
            case 49: spawnColumnWithPickups(-6f, 1, new PickupType[]{fNone, fNone, fNone, fNone, fNone, fWp5});      renderer.stepDelay = 600;  break;
            // Wave 54 returns to the slower -4 column from enemyPool2, with a 1400 wait. Wave 55
            // puts Weapon2 and Weapon3 on its lowest two enemies and waits 1600.
            case 54: spawnColumn(-4f, 1);                                                                            renderer.stepDelay = 1400; break;
            case 55: spawnColumnWithPickups(-6f, 1, new PickupType[]{fNone, fNone, fNone, fPoints, PickupType.Weapon2, PickupType.Weapon3}); renderer.stepDelay = 1600; break;
            case 56: spawnColumnWithPickups(-6f, 1, new PickupType[]{fNone, fNone, fNone, fNone, fNone, fWp5});      renderer.stepDelay = 1200; break;
            // Wave 57 spawns nothing. It only sets a 5000 wait before wave 58 calls finishLevel.
            case 57: renderer.stepDelay = 5000; break;
            case 58: renderer.finishLevel(); break;
        }
    }

    /**
     * Six FlowConstant enemies from enemyPool1 with velocityY 0. dx is added to every x and dy is
     * subtracted from every y, so a positive dy lowers the whole formation. pt must have at least
     * six slots.
     */
    public static void spawnTwoRows(float dx, float dy, float velocityX, int lives,
                                     PickupType[] pt) {
        EnemyPattern fc = EnemyPattern.FlowConstant;
        // The upper row sits at x -2.8, -3.6 and -4.4. The lower row sits 0.6 below it at x -3.2,
        // -4.0 and -4.8, shifted 0.4 so its enemies fall between those of the upper row.
        SpaceRenderer.enemyPool1.spawnEnemy(-2.8f + dx, 0.7f - dy, velocityX, 0, pt[0], (byte)2,  0, fc, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-3.6f + dx, 0.7f - dy, velocityX, 0, pt[1], (byte)29, 0, fc, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-4.4f + dx, 0.7f - dy, velocityX, 0, pt[2], (byte)16, 0, fc, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-3.2f + dx, 0.1f - dy, velocityX, 0, pt[3], (byte)6,  0, fc, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-4.0f + dx, 0.1f - dy, velocityX, 0, pt[4], (byte)22, 0, fc, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-4.8f + dx, 0.1f - dy, velocityX, 0, pt[5], (byte)10, 0, fc, lives, 50);
    }

    /**
     * velocityY is passed as the fourth spawnEnemy argument and is not added to y. The y values step down
     * by about 0.33 from 0.9 while x steps by -0.05, so the column leans slightly. These y values
     * match spawnColumn and spawnColumnWithPickups. pt needs six entries.
     */
    public static void spawnWormColumn(float velocityX, float velocityY, int lives,
                                        PickupType[] pt) {
        EnemyPattern wv = EnemyPattern.WormVertical;
        // pt follows index order, so pt[0] goes to the top enemy at (-2.95, 0.9) and pt[5] to the
        // bottom one at (-3.2, -0.75). In runLevel5 wave 4 this puts Weapon4 on the third enemy
        // and Points on the fourth.
        SpaceRenderer.enemyPool4.spawnEnemy(-2.95f, 0.9f,         velocityX, velocityY, pt[0], (byte)30, 0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(-3.0f,  0.56999993f,  velocityX, velocityY, pt[1], (byte)21, 0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(-3.05f, 0.23999995f,  velocityX, velocityY, pt[2], (byte)0,  0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(-3.1f,  -0.09000003f, velocityX, velocityY, pt[3], (byte)8,  0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(-3.15f, -0.42000008f, velocityX, velocityY, pt[4], (byte)27, 0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(-3.2f,  -0.7500001f,  velocityX, velocityY, pt[5], (byte)12, 0f, wv, lives, 50);
    }

    /**
     * Seven Circling enemies from enemyPool3, all at y 0. x steps by 0.4 from 3.0 to 5.4 and the
     * fourth argument by 0.2 from 2.4 to 3.6. The last two enemies drop Points and Weapon1.
     */
    public static void spawnCircling(float velocityX, int lives) {
        EnemyPattern circ = EnemyPattern.Circling;
        PickupType no     = PickupType.None;
        // The seventh argument steps by 30 from -90 to 90, so each of the seven enemies gets a
        // different value even though all share y 0.
        SpaceRenderer.enemyPool3.spawnEnemy(3.0f, 0f, velocityX, 2.4f, no, (byte)5,  -90f, circ, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.4f, 0f, velocityX, 2.6f, no, (byte)30, -60f, circ, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.8f, 0f, velocityX, 2.8f, no, (byte)15, -30f, circ, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.2f, 0f, velocityX, 3.0f, no, (byte)5,    0f, circ, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.6f, 0f, velocityX, 3.2f, no, (byte)22,  30f, circ, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(5.0f, 0f, velocityX, 3.4f, PickupType.Points,  (byte)10, 60f, circ, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(5.4f, 0f, velocityX, 3.6f, PickupType.Weapon1, (byte)0,  90f, circ, lives, 50);
    }

    /**
     * Six Circling2 enemies from enemyPool10 with no pickups. The withLive flag decides whether a
     * seventh enemy is added.
     */
    public static void spawnCirclingRing(float velocityX, int lives, boolean withLive) {
        EnemyPattern c2 = EnemyPattern.Circling2;
        PickupType no = PickupType.None;
        // All six ring enemies share the start position (4, 0) and the fourth argument 2. Only the
        // byte and the seventh argument set them apart, and the seventh argument steps by 60 from
        // -180 to 120.
        SpaceRenderer.enemyPool10.spawnEnemy(4f, 0f, velocityX, 2f, no, (byte)5,  -180f, c2, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4f, 0f, velocityX, 2f, no, (byte)30, -120f, c2, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4f, 0f, velocityX, 2f, no, (byte)15,  -60f, c2, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4f, 0f, velocityX, 2f, no, (byte)5,     0f, c2, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4f, 0f, velocityX, 2f, no, (byte)22,   60f, c2, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4f, 0f, velocityX, 2f, no, (byte)10,  120f, c2, lives, 50);
        if (withLive) {
            // The extra enemy comes from enemyPool3 rather than enemyPool10 and gets twice the
            // lives value, e.g. 16 becomes 32 in runLevel5 wave 19.
            SpaceRenderer.enemyPool3.spawnEnemy(4f, 0f, velocityX, 0f, PickupType.Live, (byte)10, 0f, EnemyPattern.FlowConstantFire, lives * 2, 50);
        }
    }

    /**
     * Five meteors spread over x 2.8 to 6.4 and y -1.0 to 0.82. Each has its own values for the
     * last two arguments.
     */
    public static void spawnMeteorScatterFive(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(2.8f,  0.82f, velocityX, 0f, 2,  0.3f);
        SpaceRenderer.meteorPool.spawnMeteor(4.6f,  0.7f,  velocityX, 0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(3.5f, -1.0f,  velocityX, 0f, 4,  0.25f);
        SpaceRenderer.meteorPool.spawnMeteor(5.6f, -0.6f,  velocityX, 0f, 0,  0.23f);
        SpaceRenderer.meteorPool.spawnMeteor(6.4f, -0.8f,  velocityX, 0f, 9,  0.02f);
    }

    /**
     * Of the six meteors, two take 7 and 1.0 in their last two arguments, one takes 25 and 0.2,
     * and three take 30 and 0.1.
     */
    public static void spawnMeteorClusterSix(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(3.0f,  0.0f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(4.7f, -0.8f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(5.6f, -0.6f, velocityX, 0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(3.6f,  0.4f, velocityX, 0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(4.2f,  0.2f, velocityX, 0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(5.0f,  0.8f, velocityX, 0f, 30, 0.1f);
    }

    /**
     * Five meteors in an X shape: corners at x 3.0 and 3.8 with y ±0.4, and the centre at x 3.4.
     * dy moves the whole cross vertically. With dy 0.5 the rows sit at y 0.9, 0.5 and 0.1.
     */
    public static void spawnMeteorCross(float velocityX, float dy) {
        SpaceRenderer.meteorPool.spawnMeteor(3.0f,  0.4f + dy, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.8f,  0.4f + dy, velocityX, 0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(3.4f,  0.0f + dy, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.0f, -0.4f + dy, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.8f, -0.4f + dy, velocityX, 0f, 25, 0.2f);
    }

    /**
     * Four meteors, two in the upper half (y 0.7 and 0.5) and two in the lower half (y -0.5 and
     * -0.7), spread from x 3.2 to 6.4.
     */
    public static void spawnMeteorScatterFour(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(3.6f,  0.7f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(5.8f,  0.5f, velocityX, 0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(3.2f, -0.5f, velocityX, 0f, 4,  0.25f);
        SpaceRenderer.meteorPool.spawnMeteor(6.4f, -0.7f, velocityX, 0f, 9,  0.02f);
    }

    /**
     * Three meteors with x rising by 1.6 from 3.6 to 6.8 and y falling from 0.5 to 0.1.
     */
    public static void spawnMeteorLine(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(3.6f,  0.5f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(5.2f,  0.2f, velocityX, 0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(6.8f,  0.1f, velocityX, 0f, 30, 0.1f);
    }

    /**
     * Same first x and the same last-two arguments as spawnMeteorLine, but the middle meteor dips
     * to y -0.2 while the outer ones sit at 0.5 and 0.1.
     */
    public static void spawnMeteorZigzag(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(3.6f,  0.5f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(4.2f, -0.2f, velocityX, 0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(5.8f,  0.1f, velocityX, 0f, 30, 0.1f);
    }

    /**
     * Same x values and meteor arguments as spawnMeteorWallNarrow, but the y values are ±0.9 and
     * ±0.5 instead of ±0.6 and ±0.2.
     */
    public static void spawnMeteorWallWide(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(3.6f,  0.9f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.7f,  0.5f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.7f, -0.5f, velocityX, 0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(3.6f, -0.9f, velocityX, 0f, 30, 0.1f);
    }

    /**
     * The inner pair sits at x 3.7, 0.1 behind the outer pair at 3.6, and leaves a 0.4 gap around
     * y 0.
     */
    public static void spawnMeteorWallNarrow(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(3.6f,  0.6f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.7f,  0.2f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.7f, -0.2f, velocityX, 0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(3.6f, -0.6f, velocityX, 0f, 30, 0.1f);
    }

    /**
     * Uses the same x values and the same last-two arguments, in the same order, as
     * spawnMeteorClusterSix. Only the six y values differ.
     */
    public static void spawnMeteorClusterSixMirrored(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(3.0f,  0.8f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(4.7f,  0.2f, velocityX, 0f, 7,  1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(5.6f,  0.4f, velocityX, 0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(3.6f, -0.6f, velocityX, 0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(4.2f, -0.8f, velocityX, 0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(5.0f, -0.5f, velocityX, 0f, 30, 0.1f);
    }

    /**
     * Reads pt[0] to pt[5] and pt[8] to pt[10], so pt needs at least 11 entries or Java throws
     * ArrayIndexOutOfBoundsException. Entries 6, 7 and 11 are never read here. Nine enemies are
     * spawned, alternating between enemyPool9 and enemyPool11, starting and ending with enemyPool9.
     */
    public static void spawnNineScattered(float velocityX, int lives, PickupType[] pt) {
        // All nine enemies share FlowConstant, velocityY 0 and lives. Their first six bytes (2,
        // 29, 16, 6, 22, 10) match those of spawnTwoRows.
        EnemyPattern fc = EnemyPattern.FlowConstant;
        SpaceRenderer.enemyPool9.spawnEnemy(2.8f,  0.7f, velocityX, 0, pt[0],  (byte)2,  0, fc, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy( 3.5f,  0.5f, velocityX, 0, pt[1],  (byte)29, 0, fc, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.4f,  0.3f, velocityX, 0, pt[2],  (byte)16, 0, fc, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy( 5.0f,  0.6f, velocityX, 0, pt[3],  (byte)6,  0, fc, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(2.9f, -0.1f, velocityX, 0, pt[4],  (byte)22, 0, fc, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy( 3.3f, -0.9f, velocityX, 0, pt[5],  (byte)10, 0, fc, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(3.9f, -0.6f, velocityX, 0, pt[8],  (byte)7,  0, fc, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy( 4.4f, -1.0f, velocityX, 0, pt[9],  (byte)13, 0, fc, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(3.8f,  0.0f, velocityX, 0, pt[10], (byte)24, 0, fc, lives, 50);
    }

    /**
     * Reads pt[0] to pt[6], pt[8] and pt[10], so pt needs at least 11 entries. Entries 7, 9 and 11
     * are never read. Like spawnNineScattered it spawns nine enemies, alternating enemyPool9 and
     * enemyPool11, but on three rows at y 0.7, 0.1 and -0.5 plus one enemy at -1.1.
     */
    public static void spawnNineGrid(float velocityX, int lives, PickupType[] pt) {
        // The first six calls mirror spawnTwoRows with dx and dy 0: x is 2.8, 3.6 and 4.4 above
        // and 3.2, 4.0 and 4.8 below, with the same bytes. The last three calls add the lower
        // enemies.
        EnemyPattern fc = EnemyPattern.FlowConstant;
        SpaceRenderer.enemyPool9.spawnEnemy(2.8f, 0.7f, velocityX, 0, pt[0],  (byte)2,  0, fc, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy( 3.6f, 0.7f, velocityX, 0, pt[1],  (byte)29, 0, fc, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.4f, 0.7f, velocityX, 0, pt[2],  (byte)16, 0, fc, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy( 3.2f, 0.1f, velocityX, 0, pt[3],  (byte)6,  0, fc, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f, 0.1f, velocityX, 0, pt[4],  (byte)22, 0, fc, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy( 4.8f, 0.1f, velocityX, 0, pt[5],  (byte)10, 0, fc, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(2.8f,-0.5f, velocityX, 0, pt[6],  (byte)4,  0, fc, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy( 4.4f,-0.5f, velocityX, 0, pt[8],  (byte)7,  0, fc, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,-1.1f, velocityX, 0, pt[10], (byte)24, 0, fc, lives, 50);
    }

    /**
     * Same six y values as spawnColumnWithPickups, but drawn from enemyPool2. Only the fifth
     * enemy drops Points.
     */
    public static void spawnColumn(float velocityX, int lives) {
        // Every enemy starts at x 2.5, so the column is straight, unlike the leaning
        // spawnWormColumn that uses the same y values.
        EnemyPattern fc = EnemyPattern.FlowConstant;
        PickupType no    = PickupType.None;
        SpaceRenderer.enemyPool2.spawnEnemy(2.5f,  0.9f,         velocityX, 0, no, (byte)10, 0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.5f,  0.56999993f,  velocityX, 0, no, (byte)2,  0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.5f,  0.23999995f,  velocityX, 0, no, (byte)15, 0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.5f,  -0.09000003f, velocityX, 0, no, (byte)5,  0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.5f,  -0.42000008f, velocityX, 0, PickupType.Points, (byte)25, 0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.5f,  -0.7500001f,  velocityX, 0, no, (byte)19, 0, fc, lives, 50);
    }

    /**
     * pt supplies one pickup per enemy from top to bottom and needs six entries. Enemies come from
     * enemyPool1, while spawnColumn uses enemyPool2.
     */
    public static void spawnColumnWithPickups(float velocityX, int lives, PickupType[] pt) {
        EnemyPattern fc = EnemyPattern.FlowConstant;
        SpaceRenderer.enemyPool1.spawnEnemy(2.5f,  0.9f,         velocityX, 0, pt[0], (byte)10, 0, fc, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(2.5f,  0.56999993f,  velocityX, 0, pt[1], (byte)2,  0, fc, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(2.5f,  0.23999995f,  velocityX, 0, pt[2], (byte)15, 0, fc, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(2.5f,  -0.09000003f, velocityX, 0, pt[3], (byte)5,  0, fc, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(2.5f,  -0.42000008f, velocityX, 0, pt[4], (byte)25, 0, fc, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(2.5f,  -0.7500001f,  velocityX, 0, pt[5], (byte)19, 0, fc, lives, 50);
    }

    /**
     * Six FlowConstantNoAnimate enemies from enemyPool6 at x -2.7, with byte 0 and no pickups. The
     * y values are the same six used by spawnColumn.
     */
    public static void spawnRearColumn(float velocityX, int lives) {
        EnemyPattern fcna = EnemyPattern.FlowConstantNoAnimate;
        PickupType no = PickupType.None;
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  0.9f,         velocityX, 0, no, (byte)0, 0, fcna, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  0.56999993f,  velocityX, 0, no, (byte)0, 0, fcna, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  0.23999995f,  velocityX, 0, no, (byte)0, 0, fcna, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  -0.09000003f, velocityX, 0, no, (byte)0, 0, fcna, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  -0.42000008f, velocityX, 0, no, (byte)0, 0, fcna, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  -0.7500001f,  velocityX, 0, no, (byte)0, 0, fcna, lives, 50);
    }

    /**
     * Same positions, pool, pattern and byte as spawnRearColumn, but each enemy takes its pickup
     * from pt[0] to pt[5], top to bottom.
     */
    public static void spawnRearColumnWithPickups(float velocityX, int lives, PickupType[] pt) {
        EnemyPattern fcna = EnemyPattern.FlowConstantNoAnimate;
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  0.9f,         velocityX, 0, pt[0], (byte)0, 0, fcna, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  0.56999993f,  velocityX, 0, pt[1], (byte)0, 0, fcna, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  0.23999995f,  velocityX, 0, pt[2], (byte)0, 0, fcna, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  -0.09000003f, velocityX, 0, pt[3], (byte)0, 0, fcna, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  -0.42000008f, velocityX, 0, pt[4], (byte)0, 0, fcna, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(-2.7f,  -0.7500001f,  velocityX, 0, pt[5], (byte)0, 0, fcna, lives, 50);
    }

    /**
     * Six enemies on a line. Each step adds 0.6 in x and 0.4 in y, from (0, 2) to (3, 4). velocityY goes
     * in the fourth spawnEnemy slot.
     */
    public static void spawnDiagonalRight(float velocityX, float velocityY, int lives) {
        EnemyPattern fc = EnemyPattern.FlowConstant;
        PickupType no = PickupType.None;
        SpaceRenderer.enemyPool7.spawnEnemy(0.0f,  2.0f, velocityX, velocityY, no, (byte)2,  0, fc, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(0.6f,  2.4f, velocityX, velocityY, no, (byte)29, 0, fc, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(1.2f,  2.8f, velocityX, velocityY, no, (byte)16, 0, fc, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(1.8f,  3.2f, velocityX, velocityY, no, (byte)6,  0, fc, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(2.4f,  3.6f, velocityX, velocityY, no, (byte)22, 0, fc, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(3.0f,  4.0f, velocityX, velocityY, no, (byte)10, 0, fc, lives, 50);
    }

    /**
     * Four enemies with the same 0.6 x and 0.4 y step as spawnDiagonalRight, from (-3.2, 2.0) to
     * (-1.4, 3.2). Their bytes equal that helper's first four.
     */
    public static void spawnDiagonalLeft(float velocityX, float velocityY, int lives) {
        EnemyPattern fc = EnemyPattern.FlowConstant;
        PickupType no = PickupType.None;
        SpaceRenderer.enemyPool7.spawnEnemy(-3.2f, 2.0f, velocityX, velocityY, no, (byte)2,  0, fc, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(-2.6f, 2.4f, velocityX, velocityY, no, (byte)29, 0, fc, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(-2.0f, 2.8f, velocityX, velocityY, no, (byte)16, 0, fc, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(-1.4f, 3.2f, velocityX, velocityY, no, (byte)6,  0, fc, lives, 50);
    }

    /**
     * Every enemy flies left 0.5 to 1.9 faster than velocityX. With velocityX = -1, the speeds lie
     * between -1.5 and -2.9.
     */
    public static void spawnSpeedScatter(float velocityX, int lives) {
        EnemyPattern fc = EnemyPattern.FlowConstant;
        PickupType no = PickupType.None;
        // The offsets are 1.2, 1.0, 0.7, 0.5, 1.9 and 1.4. The enemy furthest out, at x 4.4, gets
        // the largest offset (1.9), and the nearest, at x 2.8, gets 0.7.
        SpaceRenderer.enemyPool2.spawnEnemy(3.7f, 1.0f, velocityX - 1.2f, 0, no, (byte)5,  0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(3.4f, 0.2f, velocityX - 1.0f, 0, no, (byte)30, 0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.8f, 0.5f, velocityX - 0.7f, 0, no, (byte)2,  0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(3.7f,-0.7f, velocityX - 0.5f, 0, no, (byte)28, 0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(4.4f, 0.6f, velocityX - 1.9f, 0, no, (byte)7,  0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(4.1f,-0.2f, velocityX - 1.4f, 0, no, (byte)0,  0, fc, lives, 50);
    }

    /**
     * Unlike spawnSpeedScatter, two of the four enemies get a non-zero fourth argument (0.5 and
     * -0.7). The speed offsets are also larger, 1.6 to 2.5.
     */
    public static void spawnSpeedScatterDrift(float velocityX, int lives) {
        // The four positions and bytes equal those of four enemies in spawnSpeedScatter: (3.4,
        // 0.2), (2.8, 0.5), (4.4, 0.6) and (4.1, -0.2).
        EnemyPattern fc = EnemyPattern.FlowConstant;
        PickupType no = PickupType.None;
        SpaceRenderer.enemyPool2.spawnEnemy(3.4f,  0.2f, velocityX - 1.6f,  0, no, (byte)30, 0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.8f,  0.5f, velocityX - 2.5f, 0.5f, no, (byte)2,  0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(4.4f,  0.6f, velocityX - 2.2f,-0.7f, no, (byte)7,  0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(4.1f, -0.2f, velocityX - 1.8f,  0, no, (byte)0,  0, fc, lives, 50);
    }

    /**
     * Six Saw enemies from enemyPool1 with no pickups. Each step adds 0.2 to x and takes 0.4 from
     * y, from (3.0, 1.0) to (4.0, -1.0).
     */
    public static void spawnSaw(float velocityX, int lives) {
        EnemyPattern saw = EnemyPattern.Saw;
        PickupType no = PickupType.None;
        SpaceRenderer.enemyPool1.spawnEnemy(3.0f,  1.0f, velocityX, 0, no, (byte)0, 0, saw, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.2f,  0.6f, velocityX, 0, no, (byte)0, 0, saw, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.4f,  0.2f, velocityX, 0, no, (byte)0, 0, saw, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.6f, -0.2f, velocityX, 0, no, (byte)0, 0, saw, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.8f, -0.6f, velocityX, 0, no, (byte)0, 0, saw, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.0f, -1.0f, velocityX, 0, no, (byte)0, 0, saw, lives, 50);
    }

    /**
     * Eight WormVertical enemies in four pairs at y 1.1, 0.44, -0.22 and -0.88, which are 0.66
     * apart. Each pair has one enemy at x 2.75 and one at 2.9.
     */
    public static void spawnWormPairs(float velocityX, float velocityY, int lives) {
        EnemyPattern wv = EnemyPattern.WormVertical;
        PickupType no = PickupType.None;
        SpaceRenderer.enemyPool4.spawnEnemy(2.75f, 1.1f,         velocityX, velocityY, no, (byte)30, 0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.9f,  1.1f,         velocityX, velocityY, no, (byte)21, 0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.9f,  0.44f,        velocityX, velocityY, no, (byte)0,  0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.75f, 0.44f,        velocityX, velocityY, no, (byte)8,  0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.75f, -0.22000003f, velocityX, velocityY, no, (byte)0,  0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.9f,  -0.22000003f, velocityX, velocityY, no, (byte)8,  0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.9f,  -0.88f,       velocityX, velocityY, no, (byte)0,  0f, wv, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.75f, -0.88f,       velocityX, velocityY, no, (byte)8,  0f, wv, lives, 50);
    }

    /**
     * Six Spiders enemies from enemyPool4 with no pickups. All share the given velocities and
     * lives and are spread from x 2.9 to 4.7.
     */
    public static void spawnSpiders(float velocityX, float velocityY, int lives) {
        EnemyPattern sp = EnemyPattern.Spiders;
        PickupType no = PickupType.None;
        SpaceRenderer.enemyPool4.spawnEnemy(2.9f,  0.0f, velocityX, velocityY, no, (byte)21, 0f, sp, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(3.2f,  0.6f, velocityX, velocityY, no, (byte)30, 0f, sp, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(3.6f,  0.0f, velocityX, velocityY, no, (byte)0,  0f, sp, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(4.1f, -0.3f, velocityX, velocityY, no, (byte)21, 0f, sp, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(4.3f,  0.4f, velocityX, velocityY, no, (byte)30, 0f, sp, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(4.7f,  0.6f, velocityX, velocityY, no, (byte)0,  0f, sp, lives, 50);
    }

    /**
     * Same positions, bytes, pool and arguments as spawnSpiders; only the pattern differs
     * (Spiders2).
     */
    public static void spawnSpiders2(float velocityX, float velocityY, int lives) {
        EnemyPattern sp2 = EnemyPattern.Spiders2;
        PickupType no = PickupType.None;
        SpaceRenderer.enemyPool4.spawnEnemy(2.9f,  0.0f, velocityX, velocityY, no, (byte)21, 0f, sp2, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(3.2f,  0.6f, velocityX, velocityY, no, (byte)30, 0f, sp2, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(3.6f,  0.0f, velocityX, velocityY, no, (byte)0,  0f, sp2, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(4.1f, -0.3f, velocityX, velocityY, no, (byte)21, 0f, sp2, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(4.3f,  0.4f, velocityX, velocityY, no, (byte)30, 0f, sp2, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(4.7f,  0.6f, velocityX, velocityY, no, (byte)0,  0f, sp2, lives, 50);
    }

    /**
     * Five FlowConstant enemies from enemyPool2 with no pickups. Only the bytes are fixed;
     * position and velocityX come from GameUtils.randomRange.
     */
    public static void spawnRandomFive(int lives) {
        EnemyPattern fc = EnemyPattern.FlowConstant;
        PickupType no = PickupType.None;
        // Every call evaluates its own three randomRange calls, so each enemy gets a separate draw
        // for x (3.0, 5.0), y (-1.1, 1.1) and velocityX (-3.0, -1.2).
        SpaceRenderer.enemyPool2.spawnEnemy(GameUtils.randomRange(3.0f, 5.0f), GameUtils.randomRange(-1.1f, 1.1f), GameUtils.randomRange(-3.0f, -1.2f), 0, no, (byte)0,  0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(GameUtils.randomRange(3.0f, 5.0f), GameUtils.randomRange(-1.1f, 1.1f), GameUtils.randomRange(-3.0f, -1.2f), 0, no, (byte)9,  0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(GameUtils.randomRange(3.0f, 5.0f), GameUtils.randomRange(-1.1f, 1.1f), GameUtils.randomRange(-3.0f, -1.2f), 0, no, (byte)28, 0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(GameUtils.randomRange(3.0f, 5.0f), GameUtils.randomRange(-1.1f, 1.1f), GameUtils.randomRange(-3.0f, -1.2f), 0, no, (byte)11, 0, fc, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(GameUtils.randomRange(3.0f, 5.0f), GameUtils.randomRange(-1.1f, 1.1f), GameUtils.randomRange(-3.0f, -1.2f), 0, no, (byte)20, 0, fc, lives, 50);
    }
}
