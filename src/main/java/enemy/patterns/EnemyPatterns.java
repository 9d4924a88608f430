/*
 * Turns a stage number into spawns in the static pools of SpaceRenderer. Each runLevel method runs
 * the switch case for one stage, which places meteors, enemies, bonuses or BulletPatterns groups,
 * mostly through the formation helpers, and usually writes render.stepDelay before returning.
 * Nothing is kept between calls inside this class; everything a later stage sees lives in
 * SpaceRenderer: the shared pools, enemyCount, spareLives, shipGroup and the renderer's stepDelay.
 * Most scripts end with a case that calls render.finishLevel. The utilities at the end (null
 * checks, GL shader compilation, theme attributes, colors, HTTP codes, animator sets) share no
 * state with the spawning code.
 */
package enemy.patterns;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import cz.syvarex.space.hustle.EnemyPattern;
import cz.syvarex.space.hustle.GameUtils;
import cz.syvarex.space.hustle.PickupType;
import cz.syvarex.space.hustle.SpaceHustleActivity;
import cz.syvarex.space.hustle.SpaceRenderer;
import cz.syvarex.space.hustle.SpriteId;
import cz.syvarex.space.hustle.patterns.BulletPatterns;

import java.util.List;

import kotlin.KotlinVersion;

/**
 * Static helpers that place enemy and meteor formations, the per-level step tables runLevel2 to
 * runLevel14, and a set of unrelated color, theme, shader and animation utilities. Formation
 * methods read their pickup arrays by fixed index, so each array must be at least as long as the
 * highest index the method reads.
 */
public class EnemyPatterns {

    /**
     * Four meteors from meteorPool, each with fourth argument 0. Three take velocityX unchanged as
     * their third argument. The lowest one, at -1.0 in the second argument, gets velocityX - 0.2,
     * so runLevel14's -0.5 gives it -0.7. No enemies are spawned and no pickup array is read, so
     * this helper only touches meteorPool.
     */
    public static void spawnFourMeteors(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.5f,  velocityX, 0, 2, 0.3f);
        SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.0f,  velocityX, 0, 7, 1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(2.8f, -0.5f,  velocityX, 0, 19, 0.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.8f, -1.0f,  velocityX - 0.2f, 0, 14, 0.0f);
    }
    /**
     * Six enemies in a column, each with a random startFrame and a random shift rr. pickupType needs
     * at least six entries, one per row, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public static void spawnRandomRain(float velocityX, int lives, PickupType[] pickupType) {
        // The pattern is fixed at AirStrike for all six enemies. Only the two random draws and the
        // row index change from one enemy to the next. Every call makes fresh draws, so the layout
        // differs from one call to the next.
        EnemyPattern pat = EnemyPattern.AirStrike;
        // Row i sits at 1.12 - 0.42 * i in the second argument. For i = 0 to 5 that gives 1.12,
        // 0.70, 0.28, -0.14, -0.56 and -0.98.
        for (int i = 0; i < 6; i++) {
            // Math.random() lies in [0, 1), so the cast gives 0 to 29 and never wraps.
            byte startFrame = (byte) (Math.random() * 30.0);
            // rr lies in [-0.5, 3.0), so the first argument ranges over [2.3, 5.8). The third
            // argument moves the other way by rr / 1.3. For example, rr = 1.3 gives velocityX - 1.0.
            float rr = (float) (Math.random() * 3.5 - 0.5);
            // The last two arguments are lives and 100. Most other formations in this class pass
            // 50 in that final slot, so these enemies differ from them there.
            SpaceRenderer.enemyPool5.spawnEnemy(2.8f + rr, 1.12f - i * 0.42f,  velocityX - rr / 1.3f, 0, pickupType[i], startFrame, 0.0f, pat, lives, 100);
        }
    }
    /**
     * All six enemies share the row y. The first argument covers 2.8 to 4.8 in 0.4 steps, but in
     * the order 2.8, 3.6, 4.4, 3.2, 4.0, 4.8, so pickupType[i] does not follow left-to-right
     * order. Indexes 0 to 5 are read. runLevel10 passes six-entry arrays at every call.
     */
    public static void spawnSixRowFlow(float y, float velocityX, int lives, PickupType[] pickupType) {
        SpaceRenderer.enemyPool1.spawnEnemy(2.8f, y,  velocityX, 0, pickupType[0], (byte)2,   0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.6f, y,  velocityX, 0, pickupType[1], (byte)29,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.4f, y,  velocityX, 0, pickupType[2], (byte)16,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.2f, y,  velocityX, 0, pickupType[3], (byte)6,   0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.0f, y,  velocityX, 0, pickupType[4], (byte)22,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.8f, y,  velocityX, 0, pickupType[5], (byte)10,  0, EnemyPattern.FlowConstant, lives, 50);
    }
    /**
     * Mirrors spawnSixRowFlow: every first argument is the same value negated, with identical
     * startFrames and pickup order. runLevel10 calls it with velocityX 6.0 where spawnSixRowFlow
     * gets -6.0. Between the two methods, the signs of both the first and third arguments flip.
     */
    public static void spawnSixRowFlowLeft(float y, float velocityX, int lives, PickupType[] pickupType) {
        SpaceRenderer.enemyPool1.spawnEnemy(-2.8f, y,  velocityX, 0, pickupType[0], (byte)2,   0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-3.6f, y,  velocityX, 0, pickupType[1], (byte)29,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-4.4f, y,  velocityX, 0, pickupType[2], (byte)16,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-3.2f, y,  velocityX, 0, pickupType[3], (byte)6,   0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-4.0f, y,  velocityX, 0, pickupType[4], (byte)22,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-4.8f, y,  velocityX, 0, pickupType[5], (byte)10,  0, EnemyPattern.FlowConstant, lives, 50);
    }
    /**
     * dx shifts every first argument, and dy is subtracted from every second argument, so dy lowers
     * all three by the same amount. The second argument then climbs 0.2 per enemy. Pickups are
     * read from indexes 0 to 2.
     */
    public static void spawnTriRowFlow(float dx, float dy, float velocityX, int lives, PickupType[] pickupType) {
        // With dx and dy both 0, these three enemies match the first three of spawnSixRowFlow:
        // same first arguments 2.8, 3.6, 4.4 and same startFrames 2, 29, 16. The difference is the
        // rising second argument.
        SpaceRenderer.enemyPool1.spawnEnemy(2.8f + dx, 0.0f - dy,  velocityX, 0, pickupType[0], (byte)2,   0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.6f + dx, 0.2f - dy,  velocityX, 0, pickupType[1], (byte)29,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.4f + dx, 0.4f - dy,  velocityX, 0, pickupType[2], (byte)16,  0, EnemyPattern.FlowConstant, lives, 50);
    }
    // Grid of 4 rows by 3 enemies, shifted by dx (horizontally) and dy (vertically).
    public static void spawnTwelveGrid(float dx, float dy, float velocityX, int lives, PickupType[] pickupType) {
        // All twelve pickupType entries are read in row order, so a shorter array throws
        // ArrayIndexOutOfBoundsException. Rows sit 0.6 apart, from 0.7 - dy down to -1.1 - dy. The
        // odd rows start 0.4 further out than the even rows.
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 2.8f, 0.7f - dy,  velocityX, 0, pickupType[0], (byte)2,   0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 3.6f, 0.7f - dy,  velocityX, 0, pickupType[1], (byte)29,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 4.4f, 0.7f - dy,  velocityX, 0, pickupType[2], (byte)16,  0, EnemyPattern.FlowConstant, lives, 50);
        // The second row starts here. runLevel13 passes dy -0.25, which lifts the four rows to
        // 0.95, 0.35, -0.25 and -0.85.
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 3.2f, 0.1f - dy,  velocityX, 0, pickupType[3], (byte)6,   0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 4.0f, 0.1f - dy,  velocityX, 0, pickupType[4], (byte)22,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 4.8f, 0.1f - dy,  velocityX, 0, pickupType[5], (byte)10,  0, EnemyPattern.FlowConstant, lives, 50);
        // The third row repeats the first row's first arguments 2.8, 3.6 and 4.4 with different
        // startFrames, 4, 24 and 7, and sits 1.2 lower.
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 2.8f, -0.5f - dy,  velocityX, 0, pickupType[6], (byte)4,   0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 3.6f, -0.5f - dy,  velocityX, 0, pickupType[7], (byte)24,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 4.4f, -0.5f - dy,  velocityX, 0, pickupType[8], (byte)7,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 3.2f, -1.1f - dy,  velocityX, 0, pickupType[9], (byte)13,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 4.0f, -1.1f - dy,  velocityX, 0, pickupType[10], (byte)24,  0, EnemyPattern.FlowConstant, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(dx + 4.8f, -1.1f - dy,  velocityX, 0, pickupType[11], (byte)1,  0, EnemyPattern.FlowConstant, lives, 50);
    }

    /**
     * Takes its enemies from enemyPool7, and spawnRowFromBottom takes its enemies from enemyPool8.
     * No other method here uses either pool. runLevel6 passes velocityY -0.6 here and +0.6 to
     * spawnRowFromBottom, whose row starts at -2.0. In both cases velocityY has the opposite sign
     * to the starting second argument.
     */
    public static void spawnRowFromTop(float velocityX, float velocityY, int lives) {
        EnemyPattern pat = EnemyPattern.FlowConstant;
        // Five enemies 1.0 apart from -2.0 to 2.0, all at 2.0 in the second argument. velocityX and velocityY pass
        // straight through as the third and fourth arguments. No pickup array is taken, so every
        // enemy carries PickupType.None.
        SpaceRenderer.enemyPool7.spawnEnemy(-2.0f, 2.0f,  velocityX, velocityY, PickupType.None, (byte)2,   0, pat, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(-1.0f, 2.0f,  velocityX, velocityY, PickupType.None, (byte)29,  0, pat, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(0.0f, 2.0f,  velocityX, velocityY, PickupType.None, (byte)16,  0, pat, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(1.0f, 2.0f,  velocityX, velocityY, PickupType.None, (byte)2,  0, pat, lives, 50);
        SpaceRenderer.enemyPool7.spawnEnemy(2.0f, 2.0f,  velocityX, velocityY, PickupType.None, (byte)29,  0, pat, lives, 50);
    }
    /**
     * Four enemies 1.0 apart, from -1.5 to 1.5. That is one fewer than spawnRowFromTop, offset by
     * half a step, so each value here falls between two of the top row's values. Every enemy
     * carries PickupType.None, and the fourth reuses startFrame 2 like the first.
     */
    public static void spawnRowFromBottom(float velocityX, float velocityY, int lives) {
        EnemyPattern pat = EnemyPattern.FlowConstant;
        SpaceRenderer.enemyPool8.spawnEnemy(-1.5f, -2.0f,  velocityX, velocityY, PickupType.None, (byte)2,   0, pat, lives, 50);
        SpaceRenderer.enemyPool8.spawnEnemy(-0.5f, -2.0f,  velocityX, velocityY, PickupType.None, (byte)29,  0, pat, lives, 50);
        SpaceRenderer.enemyPool8.spawnEnemy(0.5f, -2.0f,  velocityX, velocityY, PickupType.None, (byte)16,  0, pat, lives, 50);
        SpaceRenderer.enemyPool8.spawnEnemy(1.5f, -2.0f,  velocityX, velocityY, PickupType.None, (byte)2,  0, pat, lives, 50);
    }
    /**
     * The first argument steps the same way as spawnDiagonalDown (2.8 to 4.8 by 0.4). The second
     * argument climbs from -0.7 to 0.8 in 0.3 steps instead of falling. Each enemy takes its
     * pickup from pickupType[0] to [5]. runLevel6 stage 9 writes the falling version inline to
     * give it pickups, which spawnDiagonalDown cannot take.
     */
    public static void spawnDiagonalUpWithPickups(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.FlowConstant;
        SpaceRenderer.enemyPool1.spawnEnemy(2.8f, -0.7f,  velocityX, 0, pickupType[0], (byte)2,   0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.2f, -0.4f,  velocityX, 0, pickupType[1], (byte)29,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.6f, -0.1f,  velocityX, 0, pickupType[2], (byte)16,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.0f, 0.2f,  velocityX, 0, pickupType[3], (byte)6,   0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.4f, 0.5f,  velocityX, 0, pickupType[4], (byte)22,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.8f, 0.8f,  velocityX, 0, pickupType[5], (byte)10,  0, pat, lives, 50);
    }

    /**
     * Seven enemies in a chevron. The first argument rises 2.8, 3.2, 3.6 to 4.0 at the middle
     * enemy and falls back to 2.8. The second argument steps by about -0.33 per enemy, from 1.0 to
     * -0.98. pickupType needs seven entries; runLevel6 stage 10 passes exactly seven.
     */
    public static void spawnFireColumn(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.FlowConstantFire;
        SpaceRenderer.enemyPool2.spawnEnemy(2.8f, 1.0f,  velocityX, 0, pickupType[0], (byte)5,   0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(3.2f, 0.66999996f,  velocityX, 0, pickupType[1], (byte)30,  0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(3.6f, 0.33999997f,  velocityX, 0, pickupType[2], (byte)15,  0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(4.0f, 0.00999999f,  velocityX, 0, pickupType[3], (byte)2,   0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(3.6f, -0.32000005f,  velocityX, 0, pickupType[4], (byte)28,  0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(3.2f, -0.6500001f,  velocityX, 0, pickupType[5], (byte)7,   0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.8f, -0.98f,  velocityX, 0, pickupType[6], (byte)0,   0, pat, lives, 50);
    }

    /**
     * The second argument falls from 0.8 to -0.7 in 0.3 steps while the first rises from 2.8 to
     * 4.8. Every enemy carries PickupType.None. The startFrame sequence 2, 29, 16, 6, 22, 10 is
     * the same as in spawnSixRowFlow.
     */
    public static void spawnDiagonalDown(float velocityX, int lives) {
        EnemyPattern pat = EnemyPattern.FlowConstant;
        SpaceRenderer.enemyPool1.spawnEnemy(2.8f, 0.8f,  velocityX, 0, PickupType.None, (byte)2,   0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.2f, 0.5f,  velocityX, 0, PickupType.None, (byte)29,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.6f, 0.2f,  velocityX, 0, PickupType.None, (byte)16,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.0f, -0.1f,  velocityX, 0, PickupType.None, (byte)6,   0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.4f, -0.4f,  velocityX, 0, PickupType.None, (byte)22,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.8f, -0.7f,  velocityX, 0, PickupType.None, (byte)10,  0, pat, lives, 50);
    }

    /**
     * Same shape as spawnDiagonalUpWithPickups, but every first argument is 0.2 smaller (2.6 to
     * 4.6) and every pickup is PickupType.None.
     */
    public static void spawnDiagonalUp(float velocityX, int lives) {
        EnemyPattern pat = EnemyPattern.FlowConstant;
        SpaceRenderer.enemyPool1.spawnEnemy(2.6f, -0.7f,  velocityX, 0, PickupType.None, (byte)2,   0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.0f, -0.4f,  velocityX, 0, PickupType.None, (byte)29,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.4f, -0.1f,  velocityX, 0, PickupType.None, (byte)16,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.8f, 0.2f,  velocityX, 0, PickupType.None, (byte)6,   0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.2f, 0.5f,  velocityX, 0, PickupType.None, (byte)22,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.6f, 0.8f,  velocityX, 0, PickupType.None, (byte)10,  0, pat, lives, 50);
    }


    /**
     * Six enemies from enemyPool9, all starting at (4.0, 0) with fourth argument 2. They differ
     * only in startFrame and in the seventh argument, which takes six values 60 apart. runLevel2
     * and runLevel13 call it with velocityX -0.4.
     */
    public static void spawnEllipseSix(float velocityX, int lives) {
        EnemyPattern pat = EnemyPattern.Ellipse;
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)5,   -180, pat, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)30,  -120, pat, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)15,  -60, pat, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)5,  0, pat, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)22,  60, pat, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)10,  120, pat, lives, 50);
    }
    /**
     * Identical to spawnEllipseSix except that pickups come from pickupType[0] to [5], so the
     * array needs at least six entries. The runLevel6 calls pass arrays of six and of seven
     * entries; only the first six entries are read.
     */
    public static void spawnEllipseWithTypes(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.Ellipse;
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, pickupType[0], (byte)5,   -180, pat, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, pickupType[1], (byte)30,  -120, pat, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, pickupType[2], (byte)15,  -60, pat, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, pickupType[3], (byte)5,  0, pat, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, pickupType[4], (byte)22,  60, pat, lives, 50);
        SpaceRenderer.enemyPool9.spawnEnemy(4.0f,  0,  velocityX, 2, pickupType[5], (byte)10,  120, pat, lives, 50);
    }
    /**
     * Six enemies from enemyPool3 at (4.0, 0). The seventh argument runs from 15 to 90 in steps of
     * 15, which is a quarter of spawnEllipseSix's step and a quarter of its span. runLevel6 gives
     * these enemies 3 lives, fewer than any ellipse or circle group it spawns.
     */
    public static void spawnCircleBig(float velocityX, int lives) {
        EnemyPattern pat = EnemyPattern.CircleBig;
        SpaceRenderer.enemyPool3.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)5,   15, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)30,  30, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)15,  45, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)5,  60, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)22,  75, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.0f,  0,  velocityX, 2, PickupType.None, (byte)10,  90, pat, lives, 50);
    }

    /**
     * The same seventh-argument spread as spawnEllipseSix, but starting from 3.0 rather than 4.0
     * and using enemyPool6 with CircleFast.
     */
    public static void spawnCircleFast(float velocityX, int lives) {
        EnemyPattern pat = EnemyPattern.CircleFast;
        SpaceRenderer.enemyPool6.spawnEnemy(3.0f,  0,  velocityX, 2, PickupType.None, (byte)5,   -180, pat, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(3.0f,  0,  velocityX, 2, PickupType.None, (byte)30,  -120, pat, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(3.0f,  0,  velocityX, 2, PickupType.None, (byte)15,  -60, pat, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(3.0f,  0,  velocityX, 2, PickupType.None, (byte)5,  0, pat, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(3.0f,  0,  velocityX, 2, PickupType.None, (byte)22,  60, pat, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(3.0f,  0,  velocityX, 2, PickupType.None, (byte)10,  120, pat, lives, 50);
    }

    /**
     * Six enemies with negative first arguments, from -3.0 down to -5.5 in 0.5 steps, while the
     * second argument rises from 1.0 to 2.0 in 0.2 steps. The pattern is StairsRightDown.
     * pickupType is read at indexes 0 to 5.
     */
    public static void spawnStairsDown(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.StairsRightDown;
        SpaceRenderer.enemyPool1.spawnEnemy(-3.0f,  1.0f,  velocityX, 0, pickupType[0], (byte)2, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-3.5f,  1.2f,  velocityX, 0, pickupType[1], (byte)8,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-4.0f,  1.4f,  velocityX, 0, pickupType[2], (byte)22, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-4.5f,  1.6f,  velocityX, 0, pickupType[3], (byte)13, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-5.0f,  1.8f,  velocityX, 0, pickupType[4], (byte)9,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-5.5f,  2.0f,  velocityX, 0, pickupType[5], (byte)26, 0, pat, lives, 50);
    }
    /**
     * Mirrors spawnStairsDown in the second argument (-1.0 to -2.0) and uses pattern
     * StairsRightUp. The last two startFrames are 19 and 28, where spawnStairsDown uses 9 and 26.
     */
    public static void spawnStairsUp(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.StairsRightUp;
        SpaceRenderer.enemyPool1.spawnEnemy(-3.0f,  -1.0f,  velocityX, 0, pickupType[0], (byte)2, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-3.5f,  -1.2f,  velocityX, 0, pickupType[1], (byte)8,  0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-4.0f,  -1.4f,  velocityX, 0, pickupType[2], (byte)22, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-4.5f,  -1.6f,  velocityX, 0, pickupType[3], (byte)13, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-5.0f,  -1.8f,  velocityX, 0, pickupType[4], (byte)19, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(-5.5f,  -2.0f,  velocityX, 0, pickupType[5], (byte)28, 0, pat, lives, 50);
    }
    /**
     * Six enemies in a row at -0.9. The first argument steps by 0.4 while the seventh counts down
     * by 2 from 10 to 0, so the enemy at 3.0 carries 10 and the one at 5.0 carries 0. velocityX and velocityY
     * pass through as the third and fourth arguments.
     */
    public static void spawnSnakeDown(float velocityX, float velocityY, int lives) {
        EnemyPattern pat = EnemyPattern.SnakeSharpD;
        SpaceRenderer.enemyPool10.spawnEnemy(3.0f, -0.9f,  velocityX, velocityY, PickupType.None, (byte)25,  10, pat, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(3.4f, -0.9f,  velocityX, velocityY, PickupType.None, (byte)20,  8, pat, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(3.8f, -0.9f,  velocityX, velocityY, PickupType.None, (byte)15,  6, pat, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4.2f, -0.9f,  velocityX, velocityY, PickupType.None, (byte)10,  4, pat, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4.6f, -0.9f,  velocityX, velocityY, PickupType.None, (byte)5,   2, pat, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(5.0f, -0.9f,  velocityX, velocityY, PickupType.None, (byte)0,   0, pat, lives, 50);
    }
    /**
     * First arguments, startFrames and seventh arguments match spawnSnakeDown. The second argument
     * and pattern alternate: the first, third and fifth enemies sit at 0.9 with SnakeSharpU, and
     * the others sit at -0.9 with SnakeSharpD. Enemies come from enemyPool11 instead of
     * enemyPool10.
     */
    public static void spawnSnakeAlternating(float velocityX, float velocityY, int lives) {
        EnemyPattern pat1 = EnemyPattern.SnakeSharpU;
        EnemyPattern pat2 = EnemyPattern.SnakeSharpD;
        SpaceRenderer.enemyPool11.spawnEnemy(3.0f, 0.9f,   velocityX, velocityY, PickupType.None, (byte)25,  10, pat1, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy(3.4f, -0.9f,  velocityX, velocityY, PickupType.None, (byte)20,  8, pat2, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy(3.8f, 0.9f,   velocityX, velocityY, PickupType.None, (byte)15,  6, pat1, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy(4.2f, -0.9f,  velocityX, velocityY, PickupType.None, (byte)10,  4, pat2, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy(4.6f, 0.9f,   velocityX, velocityY, PickupType.None, (byte)5,   2, pat1, lives, 50);
        SpaceRenderer.enemyPool11.spawnEnemy(5.0f, -0.9f,  velocityX, velocityY, PickupType.None, (byte)0,   0, pat2, lives, 50);
    }
    /**
     * spawnSnakeDown mirrored to 0.9, with SnakeSharpU for every enemy. The pool, the startFrames
     * and the seventh-argument countdown from 10 to 0 are unchanged.
     */
    public static void spawnSnakeUp(float velocityX, float velocityY, int lives) {
        EnemyPattern pat1 = EnemyPattern.SnakeSharpU;
        SpaceRenderer.enemyPool10.spawnEnemy(3.0f, 0.9f,   velocityX, velocityY, PickupType.None, (byte)25,  10, pat1, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(3.4f, 0.9f,   velocityX, velocityY, PickupType.None, (byte)20,  8, pat1, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(3.8f, 0.9f,   velocityX, velocityY, PickupType.None, (byte)15,  6, pat1, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4.2f, 0.9f,   velocityX, velocityY, PickupType.None, (byte)10,  4, pat1, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4.6f, 0.9f,   velocityX, velocityY, PickupType.None, (byte)5,   2, pat1, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(5.0f, 0.9f,  velocityX, velocityY, PickupType.None, (byte)0,   0, pat1, lives, 50);
    }

    /**
     * Six WaveHorizontal enemies from enemyPool3. The second argument here is large: 15 to 90 in
     * steps of 15, the same series as spawnCircleBig's seventh argument. The seventh argument is
     * fixed at 1. runLevel11 also passes values from 10 to 90 in this slot with the same pattern.
     */
    public static void spawnWaveRising(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.WaveHorizontal;
        SpaceRenderer.enemyPool3.spawnEnemy(2.8f,  15, velocityX, 0, pickupType[0], (byte)0,   1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.2f,  30, velocityX, 0, pickupType[1], (byte)28, 1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.6f,  45, velocityX, 0, pickupType[2], (byte)12, 1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.0f,  60, velocityX, 0, pickupType[3], (byte)6,  1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.4f,  75, velocityX, 0, pickupType[4], (byte)18, 1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.8f,  90, velocityX, 0, pickupType[5], (byte)5,  1, pat, lives, 50);
    }
    /**
     * The second arguments -90, -60, -30, 30, 60, 90 skip 0. The first argument goes out 3.0, 3.8,
     * 4.6 and back, so the six enemies form a symmetric arc around 0. The enemies come from
     * enemyPool10; runLevel10 calls this with velocityX -0.83 and 4 lives.
     */
    public static void spawnWaveArc(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.WaveHorizontal;
        SpaceRenderer.enemyPool10.spawnEnemy(3.0f,  -90, velocityX, 0, pickupType[0], (byte)0,   1, pat, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(3.8f,  -60, velocityX, 0, pickupType[1], (byte)28, 1, pat, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4.6f,  -30, velocityX, 0, pickupType[2], (byte)12, 1, pat, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(4.6f,  30, velocityX, 0, pickupType[3], (byte)6,  1, pat, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(3.8f,  60, velocityX, 0, pickupType[4], (byte)18, 1, pat, lives, 50);
        SpaceRenderer.enemyPool10.spawnEnemy(3.0f,  90, velocityX, 0, pickupType[5], (byte)5,  1, pat, lives, 50);
    }
    /**
     * Eight enemies in two arms. One arm takes second arguments 22.5 to 90 in steps of 22.5, the
     * other the same values negated, and each arm uses first arguments 2.8 to 4.0. Only pickupType
     * indexes 0 to 5 are read, so a six-entry array is enough.
     */
    public static void spawnWaveDouble(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.WaveHorizontal;
        SpaceRenderer.enemyPool3.spawnEnemy(2.8f,  22.5f, velocityX, 0, pickupType[0], (byte)2,   1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.2f,  45.0f, velocityX, 0, pickupType[1], (byte)7, 1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.6f,  67.5f, velocityX, 0, pickupType[2], (byte)10, 1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.0f,  90.0f, velocityX, 0, pickupType[3], (byte)28, 1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(2.8f, -22.5f, velocityX, 0, pickupType[4], (byte)3,  1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.2f, -45.0f, velocityX, 0, pickupType[5], (byte)19, 1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.6f, -67.5f, velocityX, 0, pickupType[2], (byte)16,  1, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.0f, -90.0f, velocityX, 0, pickupType[3], (byte)22,  1, pat, lives, 50);
    }
    /**
     * Six WormVertical enemies from enemyPool4 in a near-vertical column. The first argument
     * creeps from 2.75 to 3.00 in 0.05 steps while the second drops about 0.33 per enemy, from 0.9
     * to -0.75. The array parameter is pickType, read at indexes 0 to 5.
     */
    public static void spawnWormColumn(float velocityX, float velocityY, int lives, PickupType[] pickType) {
        EnemyPattern pat = EnemyPattern.WormVertical;
        SpaceRenderer.enemyPool4.spawnEnemy(2.75f, 0.9f,  velocityX, velocityY, pickType[0], (byte)30,   0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.80f, 0.56999993f,  velocityX, velocityY, pickType[1], (byte)21,  0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.85f, 0.23999995f,  velocityX, velocityY, pickType[2], (byte)0,  0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.90f, -0.09000003f,  velocityX, velocityY, pickType[3], (byte)8,  0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(2.95f, -0.42000008f,  velocityX, velocityY, pickType[4], (byte)27,  0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(3.00f, -0.7500001f,  velocityX, velocityY, pickType[5], (byte)12,  0, pat, lives, 50);
    }

    // Five enemies at random positions and depths.
    public static void spawnRandomFireGroup(int lives) {
        EnemyPattern pat = EnemyPattern.FlowConstantFire2;
        // Each spawn makes its own random draws, so positions change on every call: the first
        // argument falls in 2.7 to 5.0 and the second in -1.1 to 1.1. Later enemies get wider
        // ranges: the third argument's range grows from (-3.0, -1.2) to (-5.0, -1.2), and the
        // fourth from about ±0.3 to ±0.6.
        SpaceRenderer.enemyPool2.spawnEnemy(GameUtils.randomRange(2.7f, 5.0f), GameUtils.randomRange(-1.1f, 1.1f), GameUtils.randomRange(-3.0f, -1.2f), GameUtils.randomRange(-0.3f, 0.3f), PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(GameUtils.randomRange(2.7f, 5.0f), GameUtils.randomRange(-1.1f, 1.1f), GameUtils.randomRange(-4.0f, -1.2f), GameUtils.randomRange(-0.4f, 0.4f), PickupType.None, (byte)9, 0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(GameUtils.randomRange(2.7f, 5.0f), GameUtils.randomRange(-1.1f, 1.1f), GameUtils.randomRange(-4.0f, -1.2f), GameUtils.randomRange(-0.5f, 0.5f), PickupType.None, (byte)28, 0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(GameUtils.randomRange(2.7f, 5.0f), GameUtils.randomRange(-1.1f, 1.1f), GameUtils.randomRange(-5.0f, -1.2f), GameUtils.randomRange(-0.6f, 0.6f), PickupType.None, (byte)11, 0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(GameUtils.randomRange(2.7f, 5.0f), GameUtils.randomRange(-1.1f, 1.1f), GameUtils.randomRange(-5.0f, -1.2f), GameUtils.randomRange(-0.6f, 0.6f), PickupType.None, (byte)20, 0, pat, lives, 50);
    }

    /**
     * The three top meteors step 1.0 in the first argument and lower velocityY by 0.2 each. The fourth
     * meteor differs: it sits at 0.0 in the second argument, uses velocityX halved, and ignores velocityY.
     */
    public static void spawnMeteorsFromTop(float velocityX, float velocityY) {
        SpaceRenderer.meteorPool.spawnMeteor(0.0f, 1.6f, velocityX, velocityY, 2, 0.3f);
        SpaceRenderer.meteorPool.spawnMeteor(1.0f, 1.6f, velocityX, velocityY - 0.2f, 7, 1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(2.0f, 1.6f, velocityX, velocityY - 0.4f, 19, 0.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.0f, 0.0f, velocityX / 2.0f, 0.0f, 19, 0.0f);
    }

    /**
     * The same three meteors as spawnMeteorsFromTop, mirrored to -1.6, without the fourth one.
     */
    public static void spawnMeteorsFromBottom(float velocityX, float velocityY) {
        SpaceRenderer.meteorPool.spawnMeteor(0.0f, -1.6f, velocityX, velocityY, 2, 0.3f);
        SpaceRenderer.meteorPool.spawnMeteor(1.0f, -1.6f, velocityX, velocityY - 0.2f, 7, 1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(2.0f, -1.6f, velocityX, velocityY - 0.4f, 19, 0.0f);
    }

    /**
     * Five meteors with velocityX and fourth argument 0. Two sit above zero (0.82 and 0.7) and
     * three below, spread from 2.8 to 6.4 in the first argument. runLevel2 calls this with -0.95
     * at stages 0, 19 and 20.
     */
    public static void spawnFiveMeteors(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.82f, velocityX, 0.0f, 2, 0.3f);
        SpaceRenderer.meteorPool.spawnMeteor(4.6f, 0.7f, velocityX, 0.0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(3.5f, -1.0f, velocityX, 0.0f, 4, 0.25f);
        SpaceRenderer.meteorPool.spawnMeteor(5.6f, -0.6f, velocityX, 0.0f, 0, 0.23f);
        SpaceRenderer.meteorPool.spawnMeteor(6.4f, -0.8f, velocityX, 0.0f, 9, 0.02f);
    }

    /**
     * Three meteors plus four enemies. The enemies always get 8 lives, whatever level calls this. The
     * enemies' second arguments are 0.9, 0.5, -0.3 and -0.7: two pairs 0.4 apart with a 0.8 gap
     * between them.
     */
    public static void spawnMeteorsWithMines(float velocityX) {
        // All three meteors and the four enemies after them take the same velocityX and a zero
        // fourth argument.
        SpaceRenderer.meteorPool.spawnMeteor(2.8f, -0.4f, velocityX, 0.0f, 2, 0.3f);
        SpaceRenderer.meteorPool.spawnMeteor(5.2f, -0.6f, velocityX, 0.0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(6.8f, 0.4f, velocityX, 0.0f, 30, 0.1f);
        // FlowConstantNoAnimate with startFrame 0 for all four enemies. spawnStaticColumn uses the
        // same pattern and pool.
        EnemyPattern pat = EnemyPattern.FlowConstantNoAnimate;
        SpaceRenderer.enemyPool6.spawnEnemy(4.0f, 0.9f, velocityX, 0, PickupType.None, (byte)0, 0, pat, 8, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(4.4f, 0.49999997f, velocityX, 0, PickupType.None, (byte)0, 0, pat, 8, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(4.0f, -0.30000007f, velocityX, 0, PickupType.None, (byte)0, 0, pat, 8, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(4.4f, -0.70000005f, velocityX, 0, PickupType.None, (byte)0, 0, pat, 8, 50);
    }

    /**
     * Six meteors 0.8 apart, from 2.8 to 6.8. Their second arguments lie between -0.6 and -0.4.
     * runLevel7 uses this at stages 4 and 5.
     */
    public static void spawnSixMeteorsLow(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(2.8f, -0.4f, velocityX, 0.0f, 2, 0.3f);
        SpaceRenderer.meteorPool.spawnMeteor(3.6f, -0.5f, velocityX, 0.0f, 7, 1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(4.4f, -0.4f, velocityX, 0.0f, 19, 0.0f);
        SpaceRenderer.meteorPool.spawnMeteor(5.2f, -0.6f, velocityX, 0.0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(6.0f, -0.4f, velocityX, 0.0f, 13, 0.05f);
        SpaceRenderer.meteorPool.spawnMeteor(6.8f, -0.4f, velocityX, 0.0f, 30, 0.1f);
    }

    /**
     * Six meteors 0.8 apart, from 3.0 to 7.0, with second arguments between 0.08 and 0.28.
     * runLevel2 stages 7 to 9 call it with -0.95 and add their own enemies on top.
     */
    public static void spawnSixMeteorsMid(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(3.0f, 0.08f, velocityX, 0.0f, 4, 0.25f);
        SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.28f, velocityX, 0.0f, 25, 0.02f);
        SpaceRenderer.meteorPool.spawnMeteor(4.6f, 0.18f, velocityX, 0.0f, 16, 0.4f);
        SpaceRenderer.meteorPool.spawnMeteor(5.4f, 0.12f, velocityX, 0.0f, 0, 0.23f);
        SpaceRenderer.meteorPool.spawnMeteor(6.2f, 0.16f, velocityX, 0.0f, 9, 0.02f);
        SpaceRenderer.meteorPool.spawnMeteor(7.0f, 0.1f, velocityX, 0.0f, 17, 0.09f);
    }

    /**
     * Two rows of six. The upper row near 0.7 reuses spawnSixMeteorsLow's first, fifth and sixth
     * arguments. The lower row near -0.45 reuses spawnSixMeteorsMid's.
     */
    public static void spawnTwelveMeteors(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.7f, velocityX, 0.0f, 2, 0.3f);
        SpaceRenderer.meteorPool.spawnMeteor(3.6f, 0.8f, velocityX, 0.0f, 7, 1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(4.4f, 0.68f, velocityX, 0.0f, 19, 0.0f);
        SpaceRenderer.meteorPool.spawnMeteor(5.2f, 0.78f, velocityX, 0.0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(6.0f, 0.75f, velocityX, 0.0f, 13, 0.05f);
        SpaceRenderer.meteorPool.spawnMeteor(6.8f, 0.67f, velocityX, 0.0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(3.0f, -0.38f, velocityX, 0.0f, 4, 0.25f);
        SpaceRenderer.meteorPool.spawnMeteor(3.8f, -0.58f, velocityX, 0.0f, 25, 0.02f);
        SpaceRenderer.meteorPool.spawnMeteor(4.6f, -0.48f, velocityX, 0.0f, 16, 0.4f);
        SpaceRenderer.meteorPool.spawnMeteor(5.4f, -0.42f, velocityX, 0.0f, 0, 0.23f);
        SpaceRenderer.meteorPool.spawnMeteor(6.2f, -0.46f, velocityX, 0.0f, 9, 0.02f);
        SpaceRenderer.meteorPool.spawnMeteor(7.0f, -0.4f, velocityX, 0.0f, 17, 0.09f);
    }

    /**
     * Three meteors 0.8 apart with second arguments near -0.3. runLevel2 stages 10 to 12 call it
     * and then spawn their own enemies.
     */
    public static void spawnThreeMeteors(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(3.0f, -0.31f, velocityX, 0.0f, 4, 0.25f);
        SpaceRenderer.meteorPool.spawnMeteor(3.8f, -0.25f, velocityX, 0.0f, 25, 0.02f);
        SpaceRenderer.meteorPool.spawnMeteor(4.6f, -0.35f, velocityX, 0.0f, 9, 0.02f);
    }

    /**
     * The first six reuse spawnSixMeteorsLow's first, fifth and sixth arguments near 0.75. The
     * last three are exactly spawnThreeMeteors.
     */
    public static void spawnNineMeteors(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.8f, velocityX, 0.0f, 2, 0.3f);
        SpaceRenderer.meteorPool.spawnMeteor(3.6f, 0.73f, velocityX, 0.0f, 7, 1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(4.4f, 0.67f, velocityX, 0.0f, 19, 0.0f);
        SpaceRenderer.meteorPool.spawnMeteor(5.2f, 0.79f, velocityX, 0.0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(6.0f, 0.8f, velocityX, 0.0f, 13, 0.05f);
        SpaceRenderer.meteorPool.spawnMeteor(6.8f, 0.76f, velocityX, 0.0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(3.0f, -0.31f, velocityX, 0.0f, 4, 0.25f);
        SpaceRenderer.meteorPool.spawnMeteor(3.8f, -0.25f, velocityX, 0.0f, 25, 0.02f);
        SpaceRenderer.meteorPool.spawnMeteor(4.6f, -0.35f, velocityX, 0.0f, 9, 0.02f);
    }

    /**
     * Five meteors. The last one moves at velocityX - 0.3, while the rest share velocityX.
     */
    public static void spawnFiveMeteorsLastFaster(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.5f, velocityX, 0.0f, 2, 0.3f);
        SpaceRenderer.meteorPool.spawnMeteor(3.6f, 0.0f, velocityX, 0.0f, 7, 1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(4.4f, -0.4f, velocityX, 0.0f, 19, 0.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.2f, -1.0f, velocityX, 0.0f, 19, 0.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.8f, 1.0f, velocityX - 0.3f, 0.0f, 14, 0.0f);
    }

    /**
     * Two meteors share 3.2 at 0.45 and -0.35. The five with fifth argument 30 trace a curve: out
     * from (4.25, 0.1) to 4.85 and back to 4.65 at both -0.6 and 0.8.
     */
    public static void spawnEightMeteors(float velocityX) {
        SpaceRenderer.meteorPool.spawnMeteor(3.2f, 0.45f, velocityX, 0.0f, 7, 1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.2f, -0.35f, velocityX, 0.0f, 7, 1.0f);
        SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.1f, velocityX, 0.0f, 25, 0.2f);
        SpaceRenderer.meteorPool.spawnMeteor(4.25f, 0.1f, velocityX, 0.0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(4.65f, -0.6f, velocityX, 0.0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(4.85f, -0.15f, velocityX, 0.0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(4.85f, 0.35f, velocityX, 0.0f, 30, 0.1f);
        SpaceRenderer.meteorPool.spawnMeteor(4.65f, 0.8f, velocityX, 0.0f, 30, 0.1f);
    }

    /**
     * Six FlowConstantNoAnimate enemies from enemyPool6, all at 2.8 with startFrame 0. They are
     * spaced about 0.33 apart from 0.9 down to -0.75, the same second arguments spawnWormColumn
     * uses. runLevel13 stage 9 gives them 8 lives each.
     */
    public static void spawnStaticColumn(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.FlowConstantNoAnimate;
        SpaceRenderer.enemyPool6.spawnEnemy(2.8f, 0.9f, velocityX, 0, pickupType[0], (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(2.8f, 0.56999993f, velocityX, 0, pickupType[1], (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(2.8f, 0.23999995f, velocityX, 0, pickupType[2], (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(2.8f, -0.09000003f, velocityX, 0, pickupType[3], (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(2.8f, -0.42000008f, velocityX, 0, pickupType[4], (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool6.spawnEnemy(2.8f, -0.7500001f, velocityX, 0, pickupType[5], (byte)0, 0, pat, lives, 50);
    }

    /**
     * Six Saw enemies on a straight slant: each step adds 0.2 to the first argument and takes 0.4
     * from the second, from (3.0, 1.0) to (4.0, -1.0). All use startFrame 0 and PickupType.None.
     * Between calls, runLevel12 changes only velocityX (-2.2 or -4.0) and lives (1 to 3).
     */
    public static void spawnSawLine(float velocityX, int lives) {
        EnemyPattern pat = EnemyPattern.Saw;
        SpaceRenderer.enemyPool1.spawnEnemy(3.0f, 1.0f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.2f, 0.6f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.4f, 0.2f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.6f, -0.2f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(3.8f, -0.6f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool1.spawnEnemy(4.0f, -1.0f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
    }

    /**
     * Identical positions to spawnSawLine. Only the pool differs: enemyPool3 instead of
     * enemyPool1.
     */
    public static void spawnSawWaveLine(float velocityX, int lives) {
        EnemyPattern pat = EnemyPattern.Saw;
        SpaceRenderer.enemyPool3.spawnEnemy(3.0f, 1.0f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.2f, 0.6f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.4f, 0.2f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.6f, -0.2f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(3.8f, -0.6f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
        SpaceRenderer.enemyPool3.spawnEnemy(4.0f, -1.0f, velocityX, 0, PickupType.None, (byte)0, 0, pat, lives, 50);
    }

    /**
     * Same row spacing as spawnRandomRain (second argument 1.12 - 0.42 * i), but every enemy sits
     * at 2.8 + dx with startFrame 0 and pattern WaitAndGoLeft. The loop reads pickupType[0] to
     * [5]. runLevel10 passes dx 0 at every call.
     */
    public static void spawnWaitColumn(float dx, float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.WaitAndGoLeft;
        for (int i = 0; i < 6; i++) {
            SpaceRenderer.enemyPool10.spawnEnemy(2.8f + dx, 1.12f - i * 0.42f, velocityX, 0, pickupType[i], (byte)0, 0, pat, lives, 50);
        }
    }

    /**
     * Same rows as spawnWaitColumn, but with a random startFrame from 0 to 29 per enemy and
     * enemyPool5 in place of enemyPool10.
     */
    public static void spawnWaitColumnRandom(float dx, float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.WaitAndGoLeft;
        for (int i = 0; i < 6; i++) {
            byte startFrame = (byte) (Math.random() * 30.0);
            SpaceRenderer.enemyPool5.spawnEnemy(2.8f + dx, 1.12f - i * 0.42f, velocityX, 0, pickupType[i], startFrame, 0, pat, lives, 50);
        }
    }

    /**
     * Six enemies from enemyPool4 with pattern SikmoDolu. Each enemy adds 0.5 to the first
     * argument and 0.2 to the second, from (2.8, 1.0) to (5.3, 2.0).
     */
    public static void spawnSlantDown(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.SikmoDolu;
        SpaceRenderer.enemyPool4.spawnEnemy(2.8f, 1.0f, velocityX, 0, pickupType[0], (byte)5, 0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(3.3f, 1.2f, velocityX, 0, pickupType[1], (byte)10, 0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(3.8f, 1.4f, velocityX, 0, pickupType[2], (byte)20, 0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(4.3f, 1.6f, velocityX, 0, pickupType[3], (byte)28, 0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(4.8f, 1.8f, velocityX, 0, pickupType[4], (byte)15, 0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(5.3f, 2.0f, velocityX, 0, pickupType[5], (byte)25, 0, pat, lives, 50);
    }

    /**
     * Mirrors spawnSlantDown in the second argument (-1.0 to -2.0), with pattern SikmoNahoru and a
     * different startFrame order. runLevel13 runs it right after spawnSlantDown, at stages 5 and
     * 6.
     */
    public static void spawnSlantUp(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.SikmoNahoru;
        SpaceRenderer.enemyPool4.spawnEnemy(2.8f, -1.0f, velocityX, 0, pickupType[0], (byte)28, 0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(3.3f, -1.2f, velocityX, 0, pickupType[1], (byte)12, 0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(3.8f, -1.4f, velocityX, 0, pickupType[2], (byte)25, 0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(4.3f, -1.6f, velocityX, 0, pickupType[3], (byte)18, 0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(4.8f, -1.8f, velocityX, 0, pickupType[4], (byte)8, 0, pat, lives, 50);
        SpaceRenderer.enemyPool4.spawnEnemy(5.3f, -2.0f, velocityX, 0, pickupType[5], (byte)3, 0, pat, lives, 50);
    }

    /**
     * Seven enemies whose first argument dips from 3.4 to 2.5 at the middle enemy and returns to
     * 3.4. The second arguments are the same as in spawnFireColumn. Only pickupType indexes 0 to 5
     * are read, so six entries are enough.
     */
    public static void spawnArrowFormation(float velocityX, int lives, PickupType[] pickupType) {
        EnemyPattern pat = EnemyPattern.FlowConstant;
        SpaceRenderer.enemyPool2.spawnEnemy(3.4f, 1.0f, velocityX, 0, pickupType[0], (byte)5, 0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(3.1f, 0.66999996f, velocityX, 0, pickupType[1], (byte)30, 0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.8f, 0.33999997f, velocityX, 0, pickupType[2], (byte)15, 0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.5f, 0.00999999f, velocityX, 0, pickupType[3], (byte)2, 0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(2.8f, -0.32000005f, velocityX, 0, pickupType[4], (byte)28, 0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(3.1f, -0.6500001f, velocityX, 0, pickupType[5], (byte)7, 0, pat, lives, 50);
        SpaceRenderer.enemyPool2.spawnEnemy(3.4f, -0.98f, velocityX, 0, pickupType[5], (byte)0, 0, pat, lives, 50);
    }


    /* Levels: each call spawns one step of a level and sets the delay before the next step. */

    public static void runLevel14(int stage, SpaceRenderer render) {
        // Each stage number maps to one step. A stage with no case, such as 67 here, takes the
        // default and returns without touching stepDelay. stepDelay then keeps whatever the
        // previous step set.
        switch (stage) {
            // Stage 0 is the only stage in this level that changes SpaceRenderer.enemyCount; no
            // later case raises or lowers it.
            case 0:
                SpaceRenderer.enemyCount++;
                spawnFourMeteors(-0.5f);
                // The opening stages use 7000 and 9000, and stages 3 to 5 use 4000. Later stages
                // mostly set 500 to 2000, with the 15000 wait at stage 70.
                render.stepDelay = 7000;
                return;
            case 1:
                spawnFiveMeteorsLastFaster(-0.5f);
                render.stepDelay = 9000;
                return;
            case 2:
                // Stage 2 uses the fifth and sixth arguments of spawnFourMeteors' first three
                // meteors but places them differently. It adds two meteors at 3.8 with third
                // arguments -0.7 and -0.8, lower than the -0.5 the others use.
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.5f,  -0.5f, 0, 2, 0.3f);
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.0f,  -0.5f, 0, 7, 1.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, -0.5f,  -0.5f, 0, 19, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, -1.0f,  -0.7f, 0, 14, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, 1.0f,  -0.8f, 0, 14, 0.0f);
                // This extra Weapon2 enemy has 200 lives.
                SpaceRenderer.enemyPool1.spawnEnemy(5.5f,  0.6f, -0.2f, 0, PickupType.Weapon2, (byte)0,   0, EnemyPattern.FlowConstant, 200, 50);
                render.stepDelay = 9000;
                return;
            case 3:
                spawnMeteorsFromTop(-0.5f, -0.7f);
                render.stepDelay = 4000;
                return;
            case 4:
                spawnMeteorsFromBottom(-0.5f, 0.5f);
                render.stepDelay = 4000;
                return;
            case 5:
                spawnMeteorsFromTop(-0.4f, -0.5f);
                render.stepDelay = 4000;
                return;
            case 6:
                // Both meteors start at (0, -1.6) with the same fourth argument 0.4. Their third
                // arguments have opposite signs, -0.2 and 0.2, so their velocityX values point in
                // opposite directions.
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.2f, 0.4f, 19, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.2f, 0.4f, 6, 0.0f);
                render.stepDelay = 2000;
                return;
            case 7:
            // Stages 7, 12 and 27 share this body and spawn the identical pair of meteors from
            // -1.6.
            case 12:
            case 27:
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                render.stepDelay = 2000;
                return;
            case 8:
                // This three-meteor group from 1.6 recurs unchanged at stages 13, 16, 28, 34, 40,
                // 52 and 58 and again inside stage 66. Only the stepDelay differs between those
                // stages.
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  -0.2f, -0.6f, 1, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.2f, -0.6f, 14, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.0f, -0.2f, 8, 0.0f);
                render.stepDelay = 2000;
                return;
            case 9:
                // The pair at -2.8 and -3.2 with positive third arguments recurs at stages 11, 18,
                // 21, 25, 45 and 49; only the delay changes.
                SpaceRenderer.meteorPool.spawnMeteor(-2.8f, 0.0f,  0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(-3.2f, 0.0f,  0.4f, 0.1f, 23, 0.0f);
                render.stepDelay = 3000;
                return;
            case 10:
                // The three meteors at 2.8, 3.2 and 3.8, with fourth arguments -0.1, 0.05 and 0.1,
                // recur at stages 14, 22, 30, 36, 46, 54 and 60.
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.0f,  -0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, 0.0f,  -0.4f, 0.05f, 23, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.0f,  -0.3f, 0.1f, 23, 0.0f);
                render.stepDelay = 3000;
                return;
            case 11:
                SpaceRenderer.meteorPool.spawnMeteor(-2.8f, 0.0f,  0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(-3.2f, 0.0f,  0.4f, 0.1f, 23, 0.0f);
                render.stepDelay = 3000;
                return;
            case 13:
            case 28:
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  -0.2f, -0.6f, 1, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.2f, -0.6f, 14, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.0f, -0.2f, 8, 0.0f);
                render.stepDelay = 2000;
                return;
            case 14:
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.0f,  -0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, 0.0f,  -0.4f, 0.05f, 23, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.0f,  -0.3f, 0.1f, 23, 0.0f);
                render.stepDelay = 2000;
                return;
            case 15:
                // The (0, -1.6) pair from stage 7 returns here and at stages 19, 23, 31, 33, 37,
                // 39, 41, 43, 47, 51, 55, 57, 61, 63 and 68, each time with its own delay.
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                // The Weapon3 carrier here has 220 lives; the one at stage 31 has 280.
                SpaceRenderer.enemyPool1.spawnEnemy(5.5f,  -0.6f, -0.2f, 0, PickupType.Weapon3, (byte)0,   0, EnemyPattern.FlowConstant, 220, 50);
                render.stepDelay = 1500;
                return;
            case 16:
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  -0.2f, -0.6f, 1, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.2f, -0.6f, 14, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.0f, -0.2f, 8, 0.0f);
                render.stepDelay = 1000;
                return;
            case 17:
                spawnFourMeteors(-0.5f);
                render.stepDelay = 2000;
                return;
            case 18:
                SpaceRenderer.meteorPool.spawnMeteor(-2.8f, 0.0f,  0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(-3.2f, 0.0f,  0.4f, 0.1f, 23, 0.0f);
                render.stepDelay = 2000;
                return;
            case 19:
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                render.stepDelay = 1000;
                return;
            case 20:
            case 42:
            case 44:
            case 69:
                // These four stages, spread across the level, reuse stage 1's
                // spawnFiveMeteorsLastFaster call with a 1000 delay instead of 9000.
                spawnFiveMeteorsLastFaster(-0.5f);
                render.stepDelay = 1000;
                return;
            case 21:
                SpaceRenderer.meteorPool.spawnMeteor(-2.8f, 0.0f,  0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(-3.2f, 0.0f,  0.4f, 0.1f, 23, 0.0f);
                render.stepDelay = 1000;
                return;
            case 22:
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.0f,  -0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, 0.0f,  -0.4f, 0.05f, 23, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.0f,  -0.3f, 0.1f, 23, 0.0f);
                render.stepDelay = 2000;
                return;
            case 23:
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                render.stepDelay = 1500;
                return;
            case 24:
            case 48:
                // With velocityY -0.2, the three top meteors get fourth arguments -0.2, -0.4 and
                // -0.6. The fourth meteor gets third argument -0.2, which is -0.4 / 2.
                spawnMeteorsFromTop(-0.4f, -0.2f);
                render.stepDelay = 1000;
                return;
            case 25:
                SpaceRenderer.meteorPool.spawnMeteor(-2.8f, 0.0f,  0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(-3.2f, 0.0f,  0.4f, 0.1f, 23, 0.0f);
                render.stepDelay = 500;
                return;
            case 26:
            case 32:
            case 50:
            case 56:
                // spawnMeteorsFromBottom(-0.3, 0.2) gives its three meteors fourth arguments 0.2,
                // 0.0 and -0.2, so the last one is negative even though all three start at -1.6.
                spawnMeteorsFromBottom(-0.3f, 0.2f);
                render.stepDelay = 1000;
                return;
            case 29:
            case 35:
            case 53:
            case 59:
                // The three top meteors get fourth arguments -0.5, -0.7 and -0.9. The fourth
                // meteor sits at 0.0 with third argument -0.2, which is -0.4 / 2.
                spawnMeteorsFromTop(-0.4f, -0.5f);
                render.stepDelay = 1000;
                return;
            case 30:
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.0f,  -0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, 0.0f,  -0.4f, 0.05f, 23, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.0f,  -0.3f, 0.1f, 23, 0.0f);
                render.stepDelay = 500;
                return;
            case 31:
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                SpaceRenderer.enemyPool1.spawnEnemy(5.5f,  -0.6f, -0.2f, 0, PickupType.Weapon3, (byte)0,   0, EnemyPattern.FlowConstant, 280, 50);
                render.stepDelay = 1500;
                return;
            case 33:
            case 37:
            case 39:
            case 61:
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                render.stepDelay = 500;
                return;
            case 34:
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  -0.2f, -0.6f, 1, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.2f, -0.6f, 14, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.0f, -0.2f, 8, 0.0f);
                render.stepDelay = 500;
                return;
            case 36:
            case 46:
            case 60:
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.0f,  -0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, 0.0f,  -0.4f, 0.05f, 23, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.0f,  -0.3f, 0.1f, 23, 0.0f);
                render.stepDelay = 2000;
                return;
            case 38:
            case 62:
                // Stages 38 and 62 extend stage 6's pair with two more meteors at 1.0 and 1.5; the
                // last one starts lower, at -1.8.
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.2f, 0.4f, 19, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.2f, 0.4f, 6, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(1.0f, -1.6f,  0.2f, 0.4f, 6, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(1.5f, -1.8f,  -0.2f, 0.4f, 6, 0.0f);
                render.stepDelay = 500;
                return;
            case 40:
            case 52:
            case 58:
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  -0.2f, -0.6f, 1, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.2f, -0.6f, 14, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.0f, -0.2f, 8, 0.0f);
                render.stepDelay = 2000;
                return;
            case 41:
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                render.stepDelay = 500;
                return;
            case 43:
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                render.stepDelay = 1000;
                return;
            case 45:
                SpaceRenderer.meteorPool.spawnMeteor(-2.8f, 0.0f,  0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(-3.2f, 0.0f,  0.4f, 0.1f, 23, 0.0f);
                render.stepDelay = 1000;
                return;
            case 47:
            case 55:
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                render.stepDelay = 1500;
                return;
            case 49:
                SpaceRenderer.meteorPool.spawnMeteor(-2.8f, 0.0f,  0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(-3.2f, 0.0f,  0.4f, 0.1f, 23, 0.0f);
                render.stepDelay = 500;
                return;
            case 51:
            case 57:
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                render.stepDelay = 2000;
                return;
            case 54:
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.0f,  -0.5f, -0.1f, 8, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, 0.0f,  -0.4f, 0.05f, 23, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.0f,  -0.3f, 0.1f, 23, 0.0f);
                render.stepDelay = 500;
                return;
            case 63:
            case 68:
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  -0.5f, 0.6f, 9, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, -1.6f,  0.5f, 0.6f, 12, 0.0f);
                render.stepDelay = 500;
                return;
            case 64:
                // velocityY is -0.7 here even though the meteors start at -1.6. With the -0.2
                // steps, their fourth arguments become -0.7, -0.9 and -1.1. The 200 delay is the
                // shortest in this level.
                spawnMeteorsFromBottom(-0.5f, -0.7f);
                render.stepDelay = 200;
                return;
            case 65:
                spawnMeteorsFromTop(-0.5f, -0.7f);
                render.stepDelay = 1000;
                return;
            case 66:
                spawnMeteorsFromBottom(-0.5f, 0.5f);
                render.stepDelay = 1000;
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  -0.2f, -0.6f, 1, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.2f, -0.6f, 14, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(0, 1.6f,  0.0f, -0.2f, 8, 0.0f);
                render.stepDelay = 2000;
                return;
            case 70:
                // Stage 70 spawns nothing. It only sets this level's longest delay, 15000, before
                // closing step 71.
                render.stepDelay = 15000;
                return;
            case 71:
                // The closing step resets spareLives and switches the first shipGroup's type to
                // SpriteId.Player1Dead. It leaves stepDelay as it was.
                SpaceRenderer.spareLives = 0;
                SpaceRenderer.shipGroup.get(0).type = SpriteId.Player1Dead;
                return;
            default:
                return;
        }
    }

    /**
     * Script for one level. Stages 0 to 21 mix meteors, small enemy groups, bonuses and
     * BulletPatterns groups. Stage 22 spawns a seven-enemy Circling2Boss group with a 900000
     * delay, and stage 23 raises enemyCount again. Stage 24 calls finishLevel. Every listed stage
     * sets render.stepDelay except stage 24; stage 4 gets its delay by falling through into stage
     * 5.
     */
    public static void runLevel2(int stage, SpaceRenderer render) {
        PickupType none = PickupType.None;
        switch (stage) {
            case 0:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.6f, 0.0f, 0.0f);
                // enemyCount rises here, falls at stage 22 and rises again at stage 23, so across
                // the whole script it ends one higher than it started.
                SpaceRenderer.enemyCount++;
                spawnFiveMeteors(-0.95f);
                // spawnTriRowFlow reads all three entries. dx 2.0 and dy 0.2 place the enemies at
                // (4.8, -0.2), (5.6, 0.0) and (6.4, 0.2), and only the middle one carries Points.
                spawnTriRowFlow(2.0f, 0.2f, -1.2f, 8, new PickupType[]{none, PickupType.Points, none});
                render.stepDelay = 5000;
                return;
            case 1:
                SpaceRenderer.meteorPool.spawnMeteor(3.6f, 0.7f, -0.95f, 0.0f, 7, 1.0f);
                SpaceRenderer.meteorPool.spawnMeteor(4.4f, 0.0f, -0.95f, 0.0f, 19, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(5.8f, 0.5f, -0.95f, 0.0f, 30, 0.1f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, -0.5f, -0.95f, 0.0f, 4, 0.25f);
                SpaceRenderer.meteorPool.spawnMeteor(6.4f, -0.7f, -0.95f, 0.0f, 9, 0.02f);
                // These two enemyPool4 enemies have only 3 lives and carry Points, unlike the
                // 8-life enemies without pickups at stage 3.
                SpaceRenderer.enemyPool4.spawnEnemy(4.2f, 0.7f, -0.95f, 0.0f, PickupType.Points, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 3, 50);
                SpaceRenderer.enemyPool4.spawnEnemy(3.8f, -0.5f, -0.95f, 0.0f, PickupType.Points, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 3, 50);
                render.stepDelay = 5000;
                return;
            case 2:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon4, 2.6f, 0.0f, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(3.6f, 0.5f, -0.95f, 0.0f, 7, 1.0f);
                SpaceRenderer.meteorPool.spawnMeteor(5.2f, 0.2f, -0.95f, 0.0f, 25, 0.2f);
                SpaceRenderer.meteorPool.spawnMeteor(6.8f, 0.1f, -0.95f, 0.0f, 30, 0.1f);
                SpaceRenderer.meteorPool.spawnMeteor(4.0f, -0.6f, -0.95f, 0.0f, 25, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(5.6f, -0.85f, -0.95f, 0.0f, 0, 0.23f);
                SpaceRenderer.meteorPool.spawnMeteor(7.2f, -1.0f, -0.95f, 0.0f, 17, 0.09f);
                render.stepDelay = 5000;
                return;
            case 3:
                SpaceRenderer.meteorPool.spawnMeteor(3.8f, 0.1f, -0.95f, 0.0f, 2, 0.3f);
                SpaceRenderer.meteorPool.spawnMeteor(5.2f, -0.3f, -0.95f, 0.0f, 13, 0.05f);
                SpaceRenderer.meteorPool.spawnMeteor(6.8f, -0.4f, -0.95f, 0.0f, 30, 0.1f);
                SpaceRenderer.meteorPool.spawnMeteor(4.2f, -1.0f, -0.95f, 0.0f, 4, 0.25f);
                // Four 8-life enemies with startFrame 0 form a bracket: first arguments 3.0, 2.6,
                // 2.6, 3.0 and second arguments 0.4 apart, from 0.9 to -0.3.
                SpaceRenderer.enemyPool4.spawnEnemy(3.0f, 0.9f, -0.95f, 0.0f, none, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 8, 50);
                SpaceRenderer.enemyPool4.spawnEnemy(2.6f, 0.49999997f, -0.95f, 0.0f, none, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 8, 50);
                SpaceRenderer.enemyPool4.spawnEnemy(2.6f, 0.099999964f, -0.95f, 0.0f, none, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 8, 50);
                SpaceRenderer.enemyPool4.spawnEnemy(3.0f, -0.30000007f, -0.95f, 0.0f, none, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 8, 50);
                // In this level, enemyPool10 enemies get 10 lives at every stage except stage 21,
                // where the single enemyPool10 enemy gets 9.
                SpaceRenderer.enemyPool10.spawnEnemy(4.8f, 0.8f, -0.95f, 0.0f, PickupType.Points, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 10, 50);
                render.stepDelay = 5000;
                return;
            case 4:
                // Stage 4 activates the Weapon3 bonus and then runs stage 5's body too. Both
                // stages therefore spawn the same meteors and enemies with the same 5000 delay.
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon3, 2.6f, 0.0f, 0.0f);
                // falls through
            case 5:
                spawnMeteorsWithMines(-0.95f);
                render.stepDelay = 5000;
                return;
            case 6:
                SpaceRenderer.meteorPool.spawnMeteor(4.4f, 0.5f, -0.95f, 0.0f, 19, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(6.0f, 0.73f, -0.95f, 0.0f, 13, 0.05f);
                SpaceRenderer.meteorPool.spawnMeteor(4.8f, -0.9f, -0.95f, 0.0f, 16, 0.4f);
                SpaceRenderer.meteorPool.spawnMeteor(6.4f, -0.85f, -0.95f, 0.0f, 9, 0.02f);
                // Three FlowConstantNoAnimate enemies from enemyPool6, the same pattern and pool
                // spawnMeteorsWithMines uses. The first carries PickupType.Live.
                SpaceRenderer.enemyPool6.spawnEnemy(4.9f, 0.5f, -0.95f, 0.0f, PickupType.Live, (byte) 0, 0.0f, EnemyPattern.FlowConstantNoAnimate, 8, 50);
                SpaceRenderer.enemyPool6.spawnEnemy(7.2f, -0.5f, -0.95f, 0.0f, none, (byte) 0, 0.0f, EnemyPattern.FlowConstantNoAnimate, 8, 50);
                SpaceRenderer.enemyPool6.spawnEnemy(7.8f, -0.8f, -0.95f, 0.0f, none, (byte) 0, 0.0f, EnemyPattern.FlowConstantNoAnimate, 8, 50);
                SpaceRenderer.enemyPool10.spawnEnemy(3.4f, 0.0f, -0.95f, 0.0f, PickupType.Points, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 10, 50);
                render.stepDelay = 5000;
                return;
            case 7:
            case 8:
                spawnSixMeteorsMid(-0.95f);
                // Stages 7 and 8 spawn the same two enemies without pickups on top of
                // spawnSixMeteorsMid.
                SpaceRenderer.enemyPool10.spawnEnemy(4.8f, 0.8f, -0.95f, 0.0f, none, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 10, 50);
                SpaceRenderer.enemyPool10.spawnEnemy(5.8f, -0.6f, -0.95f, 0.0f, none, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 10, 50);
                render.stepDelay = 5000;
                return;
            case 9:
                spawnSixMeteorsMid(-0.95f);
                // Six 5-life enemyPool9 enemies in two clusters of three, one near 0.8 and one
                // between -0.8 and -0.6. The first enemy carries Weapon1, the last carries
                // Weapon2, and the other four carry Points.
                SpaceRenderer.enemyPool9.spawnEnemy(2.8f, 0.85f, -0.95f, 0.0f, PickupType.Weapon1, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 5, 50);
                SpaceRenderer.enemyPool9.spawnEnemy(3.2f, 0.75f, -0.95f, 0.0f, PickupType.Points, (byte) 29, 0.0f, EnemyPattern.FlowConstant, 5, 50);
                SpaceRenderer.enemyPool9.spawnEnemy(3.6f, 0.85f, -0.95f, 0.0f, PickupType.Points, (byte) 29, 0.0f, EnemyPattern.FlowConstant, 5, 50);
                SpaceRenderer.enemyPool9.spawnEnemy(4.2f, -0.8f, -0.95f, 0.0f, PickupType.Points, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 5, 50);
                SpaceRenderer.enemyPool9.spawnEnemy(4.6f, -0.6f, -0.95f, 0.0f, PickupType.Points, (byte) 29, 0.0f, EnemyPattern.FlowConstant, 5, 50);
                SpaceRenderer.enemyPool9.spawnEnemy(5.0f, -0.8f, -0.95f, 0.0f, PickupType.Weapon2, (byte) 29, 0.0f, EnemyPattern.FlowConstant, 5, 50);
                render.stepDelay = 5000;
                return;
            case 10:
                spawnThreeMeteors(-0.95f);
                // Three enemies share first argument 6.0, at -0.7, 0.0 and 0.7. The middle one
                // carries Weapon1.
                SpaceRenderer.enemyPool10.spawnEnemy(6.0f, -0.7f, -0.95f, 0.0f, PickupType.Points, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 10, 50);
                SpaceRenderer.enemyPool10.spawnEnemy(6.0f, 0.0f, -0.95f, 0.0f, PickupType.Weapon1, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 10, 50);
                SpaceRenderer.enemyPool10.spawnEnemy(6.0f, 0.7f, -0.95f, 0.0f, PickupType.Points, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 10, 50);
                render.stepDelay = 5000;
                return;
            case 11:
                spawnThreeMeteors(-0.95f);
                // Two 3-life enemyPool3 enemies at -0.32. runLevel7 stage 13 stacks six enemies at
                // that same second argument.
                SpaceRenderer.enemyPool3.spawnEnemy(5.1f, -0.32f, -0.95f, 0.0f, PickupType.Weapon1, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 3, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(5.5f, -0.32f, -0.95f, 0.0f, PickupType.Points, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 3, 50);
                render.stepDelay = 5000;
                return;
            case 12:
                spawnThreeMeteors(-0.95f);
                render.stepDelay = 6000;
                // dx 3.0 and dy -0.2 place the three enemies at (5.8, 0.2), (6.6, 0.4) and (7.4,
                // 0.6). Each one carries a pickup.
                spawnTriRowFlow(3.0f, -0.2f, -1.2f, 8, new PickupType[]{PickupType.Weapon1, PickupType.Points, PickupType.Weapon5});
                return;
            case 13:
                // Stages 13 and 14 repeat the same ellipse with 5 lives.
                spawnEllipseSix(-0.4f, 5);
                render.stepDelay = 9000;
                return;
            case 14:
                spawnEllipseSix(-0.4f, 5);
                render.stepDelay = 9000;
                return;
            case 15:
                // Six meteors with the larger third argument -1.35 form a rising line from (2.8,
                // -0.6) to (5.9, 0.8). runLevel7 stage 16 spawns the identical set.
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, -0.6f, -1.35f, 0.0f, 9, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(3.5f, -0.4f, -1.35f, 0.0f, 0, 0.23f);
                SpaceRenderer.meteorPool.spawnMeteor(4.2f, -0.1f, -1.35f, 0.0f, 17, 0.09f);
                SpaceRenderer.meteorPool.spawnMeteor(4.8f, 0.3f, -1.35f, 0.0f, 25, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(5.3f, 0.6f, -1.35f, 0.0f, 16, 0.4f);
                SpaceRenderer.meteorPool.spawnMeteor(5.9f, 0.8f, -1.35f, 0.0f, 4, 0.25f);
                render.stepDelay = 7000;
                return;
            case 16:
                // Stages 16 and 17 make the same BulletPatterns.spawnDiagonalRight call. Stage 18
                // switches to spawnDiagonalLeft with a shorter 1000 delay.
                BulletPatterns.spawnDiagonalRight(-2.0f, -2.5f, 1);
                render.stepDelay = 1500;
                return;
            case 17:
                BulletPatterns.spawnDiagonalRight(-2.0f, -2.5f, 1);
                render.stepDelay = 1500;
                return;
            case 18:
                BulletPatterns.spawnDiagonalLeft(3.0f, -3.0f, 1);
                render.stepDelay = 1000;
                return;
            case 19:
                spawnFiveMeteors(-0.95f);
                render.stepDelay = 5000;
                SpaceRenderer.enemyPool10.spawnEnemy(2.8f, -0.2f, -0.95f, 0.0f, PickupType.Points, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 10, 50);
                SpaceRenderer.enemyPool10.spawnEnemy(3.4f, 0.0f, -0.95f, 0.0f, none, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 10, 50);
                SpaceRenderer.enemyPool10.spawnEnemy(4.0f, 0.2f, -0.95f, 0.0f, PickupType.Points, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 10, 50);
                return;
            case 20:
                spawnFiveMeteors(-0.95f);
                render.stepDelay = 5000;
                // Three 5-life enemies in a row at 0.3, with startFrames 2, 29 and 16 like the
                // first three of spawnSixRowFlow. All three carry weapon pickups.
                SpaceRenderer.enemyPool1.spawnEnemy(2.8f, 0.3f, -1.2f, 0.0f, PickupType.Weapon1, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 5, 50);
                SpaceRenderer.enemyPool1.spawnEnemy(3.6f, 0.3f, -1.2f, 0.0f, PickupType.Weapon1, (byte) 29, 0.0f, EnemyPattern.FlowConstant, 5, 50);
                SpaceRenderer.enemyPool1.spawnEnemy(4.4f, 0.3f, -1.2f, 0.0f, PickupType.Weapon5, (byte) 16, 0.0f, EnemyPattern.FlowConstant, 5, 50);
                return;
            case 21:
                SpaceRenderer.meteorPool.spawnMeteor(2.9f, 0.0f, -0.55f, 0.0f, 9, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(3.4f, 0.0f, -0.55f, 0.0f, 9, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(4.6f, 0.0f, -0.55f, 0.0f, 25, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(5.1f, 0.0f, -0.55f, 0.0f, 25, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(4.0f, -0.5f, -0.55f, 0.0f, 16, 0.4f);
                SpaceRenderer.meteorPool.spawnMeteor(4.0f, 0.5f, -0.55f, 0.0f, 0, 0.23f);
                // Stage 21 places two enemies on the same point (4.0, 0.0), one from enemyPool9
                // and one from enemyPool10, each with its own pickup. Around them is a cross of
                // six meteors. Its 15000 delay is the longest in this level apart from stage 22.
                SpaceRenderer.enemyPool9.spawnEnemy(4.0f, 0.0f, -0.55f, 0.0f, PickupType.Live, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 8, 50);
                SpaceRenderer.enemyPool10.spawnEnemy(4.0f, 0.0f, -0.55f, 0.0f, PickupType.Weapon3, (byte) 16, 0.0f, EnemyPattern.FlowConstant, 9, 50);
                render.stepDelay = 15000;
                return;
            case 22:
                // enemyCount goes down before the group is spawned and comes back up at stage 23.
                // runLevel7 stage 17 follows the same order.
                SpaceRenderer.enemyCount--;
                // Six enemies share one position and differ only in the seventh argument, 60 apart
                // from -180 to 120, as in spawnEllipseSix. Each has 28 lives and score value 10.
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, none, (byte) 5, -180, EnemyPattern.Circling2Boss, 28, 10);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, PickupType.Points, (byte) 30, -120, EnemyPattern.Circling2Boss, 28, 10);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, none, (byte) 15, -60, EnemyPattern.Circling2Boss, 28, 10);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, none, (byte) 5, 0, EnemyPattern.Circling2Boss, 28, 10);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, PickupType.Weapon1, (byte) 22, 60, EnemyPattern.Circling2Boss, 28, 10);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, none, (byte) 10, 120, EnemyPattern.Circling2Boss, 28, 10);
                // The seventh spawn uses enemyPool3, a seventh argument of -999, 52 lives
                // and score value 200, unlike the six around it.
                SpaceRenderer.enemyPool3.spawnEnemy(4.0f, 0.0f, -0.8f, 0.0f, PickupType.Live, (byte) 10, -999, EnemyPattern.Circling2Boss, 52, 200);
                // 900000 (also used in runLevel7) holds the level at this step until the enemies
                // are cleared, which moves the script on early.
                render.stepDelay = 900000;
                return;
            case 23:
                SpaceRenderer.enemyCount++;
                // Stage 23 spawns nothing. It only raises enemyCount and waits 4000 before stage
                // 24.
                render.stepDelay = 4000;
                return;
            case 24:
                render.finishLevel();
                return;
            default:
                return;
        }
    }

    /**
     * A script with no meteors. Stages 0 to 7 and 18 to 25 alternate spawnRowFromTop and
     * spawnRowFromBottom at 2700 intervals. The middle stages run ellipse, circle and whip groups,
     * several with delays from 30000 to 100000. Snakes, diagonals and a BulletPatterns saw follow,
     * and finishLevel runs at stage 34. This level never calls bonusGroup and raises enemyCount
     * only at stage 33.
     */
    public static void runLevel6(int stage, SpaceRenderer render) {
        // pt is assigned only in stages 15 and 27, where it stands for PickupType.None inside the
        // arrays.
        PickupType pt;
        switch (stage) {
            case 0:
                // velocityX is 0 here. Stages 4 to 7 and 22 to 25 pass ±0.2 instead, and the sign
                // flips between each top row and the bottom row after it: -0.2 then 0.2, then 0.2
                // then -0.2.
                spawnRowFromTop(0.0f, -0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 1:
                spawnRowFromBottom(0.0f, 0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 2:
                spawnRowFromTop(0.0f, -0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 3:
                spawnRowFromBottom(0.0f, 0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 4:
                spawnRowFromTop(-0.2f, -0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 5:
                spawnRowFromBottom(0.2f, 0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 6:
                spawnRowFromTop(0.2f, -0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 7:
                spawnRowFromBottom(-0.2f, 0.6f, 2);
                // Stage 7 closes the first alternation with a longer 6000 wait.
                render.stepDelay = 6000;
                return;
            case 8:
                // Six entries for the six reads. Weapon1 goes to the first enemy, at (2.8, -0.7).
                spawnDiagonalUpWithPickups(-2.0f, 2, new PickupType[]{PickupType.Weapon1, PickupType.Points, PickupType.None, PickupType.None, PickupType.Points, PickupType.None});
                render.stepDelay = 2500;
                return;
            case 9:
                // Stage 9 writes spawnDiagonalDown out inline, with pickups from types, velocityX
                // -2.0 and 2 lives. Its positions and startFrames match that method exactly.
                PickupType[] types = new PickupType[]{PickupType.Points, PickupType.Weapon1, PickupType.None, PickupType.Points, PickupType.None, PickupType.Points};
                SpaceRenderer.enemyPool1.spawnEnemy(2.8f, 0.8f, -2.0f, 0.0f, types[0], (byte) 2, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                SpaceRenderer.enemyPool1.spawnEnemy(3.2f, 0.5f, -2.0f, 0.0f, types[1], (byte) 29, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                SpaceRenderer.enemyPool1.spawnEnemy(3.6f, 0.2f, -2.0f, 0.0f, types[2], (byte) 16, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                SpaceRenderer.enemyPool1.spawnEnemy(4.0f, -0.1f, -2.0f, 0.0f, types[3], (byte) 6, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                SpaceRenderer.enemyPool1.spawnEnemy(4.4f, -0.4f, -2.0f, 0.0f, types[4], (byte) 22, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                SpaceRenderer.enemyPool1.spawnEnemy(4.8f, -0.7f, -2.0f, 0.0f, types[5], (byte) 10, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                render.stepDelay = 2500;
                return;
            case 10:
                // Seven entries, one per spawnFireColumn enemy. The middle enemy, at 4.0, carries
                // Live.
                spawnFireColumn(-1.3f, 3, new PickupType[]{PickupType.Weapon1, PickupType.Points, PickupType.None, PickupType.Live, PickupType.Weapon5, PickupType.Points, PickupType.Weapon1});
                render.stepDelay = 6000;
                return;
            case 11:
                // Both Weapon4 pickups go to the enemies with seventh arguments 0 and 60.
                spawnEllipseWithTypes(-0.4f, 7, new PickupType[]{PickupType.None, PickupType.Points, PickupType.None, PickupType.Weapon4, PickupType.Weapon4, PickupType.Points, PickupType.None});
                render.stepDelay = 50000;
                return;
            case 12:
                // spawnCircleFast with 16 lives per enemy. runLevel13 stage 18 makes the same
                // call.
                spawnCircleFast(-0.12f, 16);
                render.stepDelay = 50000;
                return;
            case 13:
                // Stage 13 spawns seven Whip enemies from enemyPool6 inline. The first argument
                // rises 0.4 per enemy from 3.0 to 5.4, the fourth rises 0.2 from 2.4 to 3.6, and
                // the seventh steps 30 from -90 to 90. Its 100000 delay is the longest in
                // runLevel6.
                SpaceRenderer.enemyPool6.spawnEnemy(3.0f, 0.0f, -0.12f, 2.4f, PickupType.None, (byte) 5, -90, EnemyPattern.Whip, 16, 50);
                SpaceRenderer.enemyPool6.spawnEnemy(3.4f, 0.0f, -0.12f, 2.6f, PickupType.None, (byte) 30, -60, EnemyPattern.Whip, 16, 50);
                SpaceRenderer.enemyPool6.spawnEnemy(3.8f, 0.0f, -0.12f, 2.8f, PickupType.None, (byte) 15, -30, EnemyPattern.Whip, 16, 50);
                SpaceRenderer.enemyPool6.spawnEnemy(4.2f, 0.0f, -0.12f, 3.0f, PickupType.None, (byte) 5, 0, EnemyPattern.Whip, 16, 50);
                SpaceRenderer.enemyPool6.spawnEnemy(4.6f, 0.0f, -0.12f, 3.2f, PickupType.None, (byte) 22, 30, EnemyPattern.Whip, 16, 50);
                SpaceRenderer.enemyPool6.spawnEnemy(5.0f, 0.0f, -0.12f, 3.4f, PickupType.None, (byte) 10, 60, EnemyPattern.Whip, 16, 50);
                SpaceRenderer.enemyPool6.spawnEnemy(5.4f, 0.0f, -0.12f, 3.6f, PickupType.None, (byte) 0, 90, EnemyPattern.Whip, 16, 50);
                render.stepDelay = 100000;
                return;
            case 14:
            case 17:
                // Stages 14 and 17 both wait 50000 after spawnCircleBig. Stage 16 spawns the same
                // group with only a 3000 delay, so stage 17 repeats it soon after.
                spawnCircleBig(-0.2f, 3);
                render.stepDelay = 50000;
                return;
            case 15:
                pt = PickupType.None;
                // Six entries. Only the enemies with seventh arguments 0, 60 and 120 carry
                // pickups.
                spawnEllipseWithTypes(-0.4f, 9, new PickupType[]{pt, pt, pt, PickupType.Points, PickupType.Weapon5, PickupType.Points});
                render.stepDelay = 50000;
                return;
            case 16:
                spawnCircleBig(-0.2f, 3);
                render.stepDelay = 3000;
                return;
            case 18:
            case 20:
                spawnRowFromTop(0.0f, -0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 19:
            case 21:
                spawnRowFromBottom(0.0f, 0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 22:
                spawnRowFromTop(-0.2f, -0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 23:
                spawnRowFromBottom(0.2f, 0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 24:
                spawnRowFromTop(0.2f, -0.6f, 2);
                render.stepDelay = 2700;
                return;
            case 25:
                spawnRowFromBottom(-0.2f, 0.6f, 2);
                render.stepDelay = 6000;
                return;
            case 26:
                spawnEllipseWithTypes(-0.4f, 5, new PickupType[]{PickupType.Points, PickupType.None, PickupType.None, PickupType.Points, PickupType.None, PickupType.Points});
                render.stepDelay = 4000;
                return;
            case 27:
                pt = PickupType.None;
                // Stage 27 puts Weapon1 on the enemy at seventh argument 0 and Live on the one at
                // 120. Its 10 lives are the most any ellipse group in this level gets.
                spawnEllipseWithTypes(-0.4f, 10, new PickupType[]{pt, pt, pt, PickupType.Weapon1, pt, PickupType.Live});
                render.stepDelay = 30000;
                return;
            case 28:
                // Stages 28 to 30 run the three snake formations with the same velocities (-1.3,
                // 2.6) and 4 lives.
                spawnSnakeDown(-1.3f, 2.6f, 4);
                render.stepDelay = 5000;
                return;
            case 29:
                spawnSnakeUp(-1.3f, 2.6f, 4);
                render.stepDelay = 5000;
                return;
            case 30:
                spawnSnakeAlternating(-1.3f, 2.6f, 4);
                render.stepDelay = 5000;
                return;
            case 31:
                spawnDiagonalUpWithPickups(-2.0f, 2, new PickupType[]{PickupType.Points, PickupType.Points, PickupType.Weapon5, PickupType.None, PickupType.Points, PickupType.None});
                render.stepDelay = 2500;
                return;
            case 32:
                spawnDiagonalDown(-2.0f, 2);
                render.stepDelay = 2500;
                return;
            case 33:
                // The enemyCount increment follows the saw spawn. The level's only other change to
                // that count is none, and stage 34 then calls finishLevel.
                BulletPatterns.spawnSaw(-2.2f, 1);
                render.stepDelay = 6000;
                SpaceRenderer.enemyCount++;
                return;
            case 34:
                render.finishLevel();
                return;
            default:
                return;
        }
    }
    /**
     * A script made mostly of meteor fields, with a few small enemy groups. Stage 17 is a boss
     * step laid out like runLevel2 stage 22, and stage 18 raises enemyCount again. Stage 19 calls
     * checkSignature on the activity before finishLevel. Every meteor uses third argument -0.95
     * except at stage 16, which uses -1.35.
     */
    public static void runLevel7(int stage, SpaceRenderer render) {
        PickupType none = PickupType.None;
        switch (stage) {
            case 0:
                // enemyCount goes up here, down at stage 17 and up again at stage 18, the same +1,
                // -1, +1 sequence as runLevel2.
                SpaceRenderer.enemyCount++;
                // The only bonus in this level: Live at 2.8 with last argument 0.2, where the
                // other levels pass 0.0 in that slot.
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.8f, 0.0f, 0.2f);
                // Twelve meteors written inline. The upper row runs 0.8 apart from 2.8 to 6.8,
                // with second arguments falling from 0.82 to 0.5. The lower row runs from 3.2 to
                // 7.2, between -1.0 and -0.5. Stages 1 to 3 reuse the same fifth and sixth
                // arguments with shifted second arguments.
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.82f, -0.95f, 0.0f, 2, 0.3f);
                SpaceRenderer.meteorPool.spawnMeteor(3.6f, 0.78f, -0.95f, 0.0f, 7, 1.0f);
                SpaceRenderer.meteorPool.spawnMeteor(4.4f, 0.75f, -0.95f, 0.0f, 19, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(5.2f, 0.7f, -0.95f, 0.0f, 25, 0.2f);
                SpaceRenderer.meteorPool.spawnMeteor(6.0f, 0.6f, -0.95f, 0.0f, 13, 0.05f);
                SpaceRenderer.meteorPool.spawnMeteor(6.8f, 0.5f, -0.95f, 0.0f, 30, 0.1f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, -1.0f, -0.95f, 0.0f, 4, 0.25f);
                SpaceRenderer.meteorPool.spawnMeteor(4.0f, -0.9f, -0.95f, 0.0f, 25, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(4.8f, -0.7f, -0.95f, 0.0f, 16, 0.4f);
                SpaceRenderer.meteorPool.spawnMeteor(5.6f, -0.6f, -0.95f, 0.0f, 0, 0.23f);
                SpaceRenderer.meteorPool.spawnMeteor(6.4f, -0.5f, -0.95f, 0.0f, 9, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(7.2f, -0.5f, -0.95f, 0.0f, 17, 0.09f);
                render.stepDelay = 5000;
                return;
            case 1:
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.5f, -0.95f, 0.0f, 2, 0.3f);
                SpaceRenderer.meteorPool.spawnMeteor(3.6f, 0.6f, -0.95f, 0.0f, 7, 1.0f);
                SpaceRenderer.meteorPool.spawnMeteor(4.4f, 0.4f, -0.95f, 0.0f, 19, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(5.2f, 0.5f, -0.95f, 0.0f, 25, 0.2f);
                SpaceRenderer.meteorPool.spawnMeteor(6.0f, 0.6f, -0.95f, 0.0f, 13, 0.05f);
                SpaceRenderer.meteorPool.spawnMeteor(6.8f, 0.5f, -0.95f, 0.0f, 30, 0.1f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, -0.5f, -0.95f, 0.0f, 4, 0.25f);
                SpaceRenderer.meteorPool.spawnMeteor(4.0f, -0.5f, -0.95f, 0.0f, 25, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(4.8f, -0.55f, -0.95f, 0.0f, 16, 0.4f);
                SpaceRenderer.meteorPool.spawnMeteor(5.6f, -0.75f, -0.95f, 0.0f, 0, 0.23f);
                SpaceRenderer.meteorPool.spawnMeteor(6.4f, -0.6f, -0.95f, 0.0f, 9, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(7.2f, -0.5f, -0.95f, 0.0f, 17, 0.09f);
                render.stepDelay = 5000;
                return;
            case 2:
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.4f, -0.95f, 0.0f, 2, 0.3f);
                SpaceRenderer.meteorPool.spawnMeteor(3.6f, 0.5f, -0.95f, 0.0f, 7, 1.0f);
                SpaceRenderer.meteorPool.spawnMeteor(4.4f, 0.3f, -0.95f, 0.0f, 19, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(5.2f, 0.2f, -0.95f, 0.0f, 25, 0.2f);
                SpaceRenderer.meteorPool.spawnMeteor(6.0f, 0.3f, -0.95f, 0.0f, 13, 0.05f);
                SpaceRenderer.meteorPool.spawnMeteor(6.8f, 0.1f, -0.95f, 0.0f, 30, 0.1f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, -0.5f, -0.95f, 0.0f, 4, 0.25f);
                SpaceRenderer.meteorPool.spawnMeteor(4.0f, -0.6f, -0.95f, 0.0f, 25, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(4.8f, -0.75f, -0.95f, 0.0f, 16, 0.4f);
                SpaceRenderer.meteorPool.spawnMeteor(5.6f, -0.85f, -0.95f, 0.0f, 0, 0.23f);
                SpaceRenderer.meteorPool.spawnMeteor(6.4f, -0.9f, -0.95f, 0.0f, 9, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(7.2f, -1.0f, -0.95f, 0.0f, 17, 0.09f);
                render.stepDelay = 5000;
                return;
            case 3:
                // Stage 3 spawns only eight meteors. The upper six have second arguments falling
                // by 0.1 per meteor, from 0.1 to -0.4.
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, 0.1f, -0.95f, 0.0f, 2, 0.3f);
                SpaceRenderer.meteorPool.spawnMeteor(3.6f, 0.0f, -0.95f, 0.0f, 7, 1.0f);
                SpaceRenderer.meteorPool.spawnMeteor(4.4f, -0.1f, -0.95f, 0.0f, 19, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(5.2f, -0.2f, -0.95f, 0.0f, 25, 0.2f);
                SpaceRenderer.meteorPool.spawnMeteor(6.0f, -0.3f, -0.95f, 0.0f, 13, 0.05f);
                SpaceRenderer.meteorPool.spawnMeteor(6.8f, -0.4f, -0.95f, 0.0f, 30, 0.1f);
                SpaceRenderer.meteorPool.spawnMeteor(3.2f, -1.0f, -0.95f, 0.0f, 4, 0.25f);
                SpaceRenderer.meteorPool.spawnMeteor(4.0f, -1.0f, -0.95f, 0.0f, 25, 0.02f);
                render.stepDelay = 5000;
                return;
            case 4:
            case 5:
                spawnSixMeteorsLow(-0.95f);
                render.stepDelay = 5000;
                return;
            case 6:
                // Stage 6 spreads nine meteors: six rising from -0.2 to 0.8 and three low ones
                // between -0.9 and -0.8.
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, -0.2f, -0.95f, 0.0f, 2, 0.3f);
                SpaceRenderer.meteorPool.spawnMeteor(3.6f, 0.3f, -0.95f, 0.0f, 7, 1.0f);
                SpaceRenderer.meteorPool.spawnMeteor(4.4f, 0.5f, -0.95f, 0.0f, 19, 0.0f);
                SpaceRenderer.meteorPool.spawnMeteor(5.2f, 0.7f, -0.95f, 0.0f, 25, 0.2f);
                SpaceRenderer.meteorPool.spawnMeteor(6.0f, 0.73f, -0.95f, 0.0f, 13, 0.05f);
                SpaceRenderer.meteorPool.spawnMeteor(6.8f, 0.8f, -0.95f, 0.0f, 30, 0.1f);
                SpaceRenderer.meteorPool.spawnMeteor(4.8f, -0.9f, -0.95f, 0.0f, 16, 0.4f);
                SpaceRenderer.meteorPool.spawnMeteor(5.6f, -0.8f, -0.95f, 0.0f, 0, 0.23f);
                SpaceRenderer.meteorPool.spawnMeteor(6.4f, -0.85f, -0.95f, 0.0f, 9, 0.02f);
                render.stepDelay = 5000;
                return;
            case 7:
            case 8:
            case 10:
            case 11:
                // Stage 9 spawns the same spawnTwelveMeteors call plus six enemies.
                spawnTwelveMeteors(-0.95f);
                render.stepDelay = 5000;
                return;
            case 9:
                spawnTwelveMeteors(-0.95f);
                // enemyPool3 and enemyPool4 alternate, so two enemy types mix. Apart from
                // position, the pool is the only difference between the first two spawns.
                SpaceRenderer.enemyPool3.spawnEnemy(2.6f, 0.3f, -0.95f, 0.0f, PickupType.Weapon1, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                SpaceRenderer.enemyPool4.spawnEnemy(3.0f, 0.3f, -0.95f, 0.0f, PickupType.Points, (byte) 29, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(3.4f, 0.3f, -0.95f, 0.0f, PickupType.Points, (byte) 29, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, -1.0f, -0.95f, 0.0f, PickupType.Weapon2, (byte) 2, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(4.4f, -0.9f, -0.95f, 0.0f, PickupType.Points, (byte) 29, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(4.8f, -0.9f, -0.95f, 0.0f, PickupType.Points, (byte) 29, 0.0f, EnemyPattern.FlowConstant, 2, 50);
                render.stepDelay = 5000;
                return;
            case 12:
                spawnNineMeteors(-0.95f);
                render.stepDelay = 5000;
                return;
            case 13:
                spawnNineMeteors(-0.95f);
                // Six enemies share one point (5.1, -0.32), startFrame 0 and 3 lives. Only their
                // pickups differ: two Weapon1 and four Points.
                SpaceRenderer.enemyPool3.spawnEnemy(5.1f, -0.32f, -0.95f, 0.0f, PickupType.Weapon1, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 3, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(5.1f, -0.32f, -0.95f, 0.0f, PickupType.Points, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 3, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(5.1f, -0.32f, -0.95f, 0.0f, PickupType.Points, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 3, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(5.1f, -0.32f, -0.95f, 0.0f, PickupType.Weapon1, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 3, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(5.1f, -0.32f, -0.95f, 0.0f, PickupType.Points, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 3, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(5.1f, -0.32f, -0.95f, 0.0f, PickupType.Points, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 3, 50);
                render.stepDelay = 5000;
                return;
            case 14:
                spawnNineMeteors(-0.95f);
                render.stepDelay = 6000;
                return;
            case 15:
                SpaceRenderer.meteorPool.spawnMeteor(3.1f, -0.75f, -0.95f, 0.0f, 9, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(6.0f, -0.1f, -0.95f, 0.0f, 25, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(6.2f, 0.5f, -0.95f, 0.0f, 16, 0.4f);
                SpaceRenderer.meteorPool.spawnMeteor(5.0f, -0.15f, -0.95f, 0.0f, 0, 0.23f);
                SpaceRenderer.meteorPool.spawnMeteor(5.5f, -0.3f, -0.95f, 0.0f, 17, 0.09f);
                SpaceRenderer.meteorPool.spawnMeteor(6.8f, 0.8f, -0.95f, 0.0f, 4, 0.25f);
                // A single enemy with 40 lives and score value 100, where the usual
                // value is 50.
                SpaceRenderer.enemyPool4.spawnEnemy(5.5f, 0.79f, -0.95f, 0.0f, PickupType.Weapon3, (byte) 0, 0.0f, EnemyPattern.FlowConstant, 40, 100);
                render.stepDelay = 7500;
                return;
            case 16:
                // Identical to runLevel2 stage 15, including the -1.35 third argument. Here it is
                // followed by a 9000 wait before the boss step.
                SpaceRenderer.meteorPool.spawnMeteor(2.8f, -0.6f, -1.35f, 0.0f, 9, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(3.5f, -0.4f, -1.35f, 0.0f, 0, 0.23f);
                SpaceRenderer.meteorPool.spawnMeteor(4.2f, -0.1f, -1.35f, 0.0f, 17, 0.09f);
                SpaceRenderer.meteorPool.spawnMeteor(4.8f, 0.3f, -1.35f, 0.0f, 25, 0.02f);
                SpaceRenderer.meteorPool.spawnMeteor(5.3f, 0.6f, -1.35f, 0.0f, 16, 0.4f);
                SpaceRenderer.meteorPool.spawnMeteor(5.9f, 0.8f, -1.35f, 0.0f, 4, 0.25f);
                render.stepDelay = 9000;
                return;
            case 17:
                // Stage 17 follows runLevel2 stage 22 with three changes: every enemy gets final
                // argument 100, the six ring enemies get 30 lives instead of 28, and the ring
                // carries no pickups.
                SpaceRenderer.enemyCount--;
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, none, (byte) 5, -180, EnemyPattern.Circling2Boss, 30, 100);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, none, (byte) 30, -120, EnemyPattern.Circling2Boss, 30, 100);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, none, (byte) 15, -60, EnemyPattern.Circling2Boss, 30, 100);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, none, (byte) 5, 0, EnemyPattern.Circling2Boss, 30, 100);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, none, (byte) 22, 60, EnemyPattern.Circling2Boss, 30, 100);
                SpaceRenderer.enemyPool4.spawnEnemy(4.0f, 0.0f, -0.8f, 2.0f, none, (byte) 10, 120, EnemyPattern.Circling2Boss, 30, 100);
                SpaceRenderer.enemyPool3.spawnEnemy(4.0f, 0.0f, -0.8f, 0.0f, PickupType.Live, (byte) 10, -999, EnemyPattern.Circling2Boss, 52, 100);
                render.stepDelay = 900000;
                return;
            case 18:
                SpaceRenderer.enemyCount++;
                render.stepDelay = 4000;
                return;
            case 19:
                ((SpaceHustleActivity) render.context).checkSignature();
                render.finishLevel();
                return;
            default:
                return;
        }
    }

    /**
     * The script has three parts. Stages 0 to 79 spawn one 1-life enemy per step from enemyPool11,
     * making five laps of a 16-point loop of edge positions. The delay shrinks by lap: 750, 500,
     * 250, then 150 for the last two laps. Stages 80 and 81 place meteors and bonuses. Stage 82
     * lowers enemyCount, stages 82 to 106 run wave arcs, six-row flows and wait columns, stage 107
     * raises enemyCount, and stage 108 calls finishLevel.
     */
    public static void runLevel10(int stage, SpaceRenderer render) {
        PickupType none = PickupType.None;
        // pat is FlowConstant for every enemy in the loop stages.
        EnemyPattern pat = EnemyPattern.FlowConstant;
        switch (stage) {
            case 0:
                SpaceRenderer.enemyCount++;
                // At each loop point only one of the third and fourth arguments is nonzero. Its
                // sign is opposite to the start coordinate: top points (2.0) get fourth argument
                // -4.0, left points (-2.5) get third argument 4.0, bottom points (-2.0) get fourth
                // 4.0, and right points (2.5) get third -4.0.
                SpaceRenderer.enemyPool11.spawnEnemy(1.5f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                // The Live bonus is activated after the first enemy spawns. Stage 81 adds five
                // more bonuses later.
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.6f, 0.0f, 0.0f);
                render.stepDelay = 750;
                return;
            case 1:
                SpaceRenderer.enemyPool11.spawnEnemy(0.75f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 2:
                SpaceRenderer.enemyPool11.spawnEnemy(0.0f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 3:
                // Only a few loop points carry pickups: Weapon1 here, Weapon4 at stage 8, Weapon5
                // at 11, Weapon2 at 12, and Weapon5 again at 19, 29 and 44. Stages 48 to 79 carry
                // none.
                SpaceRenderer.enemyPool11.spawnEnemy(-0.75f, 2.0f, 0.0f, -4.0f, PickupType.Weapon1, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 4:
                SpaceRenderer.enemyPool11.spawnEnemy(-1.5f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 5:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, 0.9f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 6:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, 0.0f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 7:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, -0.9f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 8:
                SpaceRenderer.enemyPool11.spawnEnemy(-1.5f, -2.0f, 0.0f, 4.0f, PickupType.Weapon4, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 9:
                SpaceRenderer.enemyPool11.spawnEnemy(-0.75f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 10:
                SpaceRenderer.enemyPool11.spawnEnemy(0.0f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 11:
                SpaceRenderer.enemyPool11.spawnEnemy(0.75f, -2.0f, 0.0f, 4.0f, PickupType.Weapon5, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 12:
                SpaceRenderer.enemyPool11.spawnEnemy(1.5f, -2.0f, 0.0f, 4.0f, PickupType.Weapon2, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 13:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, -0.9f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 14:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, 0.0f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 15:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, 0.9f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 750;
                return;
            case 16:
                SpaceRenderer.enemyPool11.spawnEnemy(1.5f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                // Second lap: the same sixteen positions and velocities as stages 0 to 15, with
                // delay 500.
                render.stepDelay = 500;
                return;
            case 17:
                SpaceRenderer.enemyPool11.spawnEnemy(0.75f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 18:
                SpaceRenderer.enemyPool11.spawnEnemy(0.0f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 19:
                SpaceRenderer.enemyPool11.spawnEnemy(-0.75f, 2.0f, 0.0f, -4.0f, PickupType.Weapon5, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 20:
                SpaceRenderer.enemyPool11.spawnEnemy(-1.5f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 21:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, 0.9f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 22:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, 0.0f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 23:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, -0.9f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 24:
                SpaceRenderer.enemyPool11.spawnEnemy(-1.5f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 25:
                SpaceRenderer.enemyPool11.spawnEnemy(-0.75f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 26:
                SpaceRenderer.enemyPool11.spawnEnemy(0.0f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 27:
                SpaceRenderer.enemyPool11.spawnEnemy(0.75f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 28:
                SpaceRenderer.enemyPool11.spawnEnemy(1.5f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 29:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, -0.9f, -4.0f, 0.0f, PickupType.Weapon5, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 30:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, 0.0f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 31:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, 0.9f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 500;
                return;
            case 32:
                SpaceRenderer.enemyPool11.spawnEnemy(1.5f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                // Third lap, with delay 250.
                render.stepDelay = 250;
                return;
            case 33:
                SpaceRenderer.enemyPool11.spawnEnemy(0.75f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 34:
                SpaceRenderer.enemyPool11.spawnEnemy(0.0f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 35:
                SpaceRenderer.enemyPool11.spawnEnemy(-0.75f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 36:
                SpaceRenderer.enemyPool11.spawnEnemy(-1.5f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 37:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, 0.9f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 38:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, 0.0f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 39:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, -0.9f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 40:
                SpaceRenderer.enemyPool11.spawnEnemy(-1.5f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 41:
                SpaceRenderer.enemyPool11.spawnEnemy(-0.75f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 42:
                SpaceRenderer.enemyPool11.spawnEnemy(0.0f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 43:
                SpaceRenderer.enemyPool11.spawnEnemy(0.75f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 44:
                SpaceRenderer.enemyPool11.spawnEnemy(1.5f, -2.0f, 0.0f, 4.0f, PickupType.Weapon5, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 45:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, -0.9f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 46:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, 0.0f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 47:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, 0.9f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 250;
                return;
            case 48:
            case 64:
                SpaceRenderer.enemyPool11.spawnEnemy(1.5f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                // Stages 48 to 63 and 64 to 79 share case bodies, so the fourth and fifth laps are
                // identical, both at 150.
                render.stepDelay = 150;
                return;
            case 49:
            case 65:
                SpaceRenderer.enemyPool11.spawnEnemy(0.75f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 50:
            case 66:
                SpaceRenderer.enemyPool11.spawnEnemy(0.0f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 51:
            case 67:
                SpaceRenderer.enemyPool11.spawnEnemy(-0.75f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 52:
            case 68:
                SpaceRenderer.enemyPool11.spawnEnemy(-1.5f, 2.0f, 0.0f, -4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 53:
            case 69:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, 0.9f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 54:
            case 70:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, 0.0f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 55:
            case 71:
                SpaceRenderer.enemyPool11.spawnEnemy(-2.5f, -0.9f, 4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 56:
            case 72:
                SpaceRenderer.enemyPool11.spawnEnemy(-1.5f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 57:
            case 73:
                SpaceRenderer.enemyPool11.spawnEnemy(-0.75f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 58:
            case 74:
                SpaceRenderer.enemyPool11.spawnEnemy(0.0f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 59:
            case 75:
                SpaceRenderer.enemyPool11.spawnEnemy(0.75f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 60:
            case 76:
                SpaceRenderer.enemyPool11.spawnEnemy(1.5f, -2.0f, 0.0f, 4.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 61:
            case 77:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, -0.9f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 62:
            case 78:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, 0.0f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                render.stepDelay = 150;
                return;
            case 63:
            case 79:
                SpaceRenderer.enemyPool11.spawnEnemy(2.5f, 0.9f, -4.0f, 0.0f, none, (byte) 2, 0.0f, pat, 1, 50);
                // Stages 63 and 79 close the two 150-step laps with this longer pause. For stage 79 it is the wait
                // before the meteors at stage 80.
                render.stepDelay = 3150;
                return;
            case 80:
                // Stage 80 is the first meteor step of this level, after the 3150 wait set at
                // stage 79.
                spawnEightMeteors(-0.95f);
                render.stepDelay = 5000;
                return;
            case 81:
                // Five bonuses at once: a Live at 2.6, then a Weapon1 pair and a Weapon4 pair,
                // each pair with one bonus above zero and one below.
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.6f, 0.0f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 3.1f, -0.4f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 3.2f, 0.3f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon4, 3.6f, -0.8f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon4, 3.7f, 0.7f, 0.0f);
                render.stepDelay = 5000;
                return;
            case 82:
                // enemyCount drops here and rises again at stage 107. The wave, flow and
                // wait-column stages run in between.
                SpaceRenderer.enemyCount--;
                // Six pickup entries, one per spawnWaveArc enemy. Weapon2 goes to the enemy at
                // -60.
                spawnWaveArc(-0.83f, 4, new PickupType[]{PickupType.Points, PickupType.Weapon2, PickupType.Points, none, PickupType.Points, none});
                render.stepDelay = 8000;
                return;
            case 83:
                spawnWaveArc(-0.83f, 4, new PickupType[]{none, PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points, none});
                render.stepDelay = 8000;
                return;
            case 84:
                // spawnSixRowFlow takes the row first: -0.65 is the shared second argument and
                // -6.0 is velocityX. Stage 85 mirrors it with spawnSixRowFlowLeft and +6.0, and
                // stages 86 and 87 repeat the pair at 0.45.
                spawnSixRowFlow(-0.65f, -6.0f, 1, new PickupType[]{none, none, none, PickupType.Points, none, PickupType.Weapon5});
                render.stepDelay = 2000;
                return;
            case 85:
                spawnSixRowFlowLeft(-0.65f, 6.0f, 1, new PickupType[]{none, PickupType.Live, none, PickupType.Points, none, PickupType.Points});
                render.stepDelay = 2000;
                return;
            case 86:
                spawnSixRowFlow(0.45f, -6.0f, 1, new PickupType[]{PickupType.Weapon1, none, none, PickupType.Points, none, PickupType.Points});
                render.stepDelay = 2000;
                return;
            case 87:
                spawnSixRowFlowLeft(0.45f, 6.0f, 1, new PickupType[]{none, PickupType.Live, none, PickupType.Points, none, PickupType.Points});
                render.stepDelay = 2000;
                return;
            case 88:
                // dx 0.0 keeps the column at 2.8. The enemies in rows 1 and 2 carry Weapon1.
                spawnWaitColumn(0.0f, -0.83f, 4, new PickupType[]{none, PickupType.Weapon1, PickupType.Weapon1, none, none, none});
                render.stepDelay = 6000;
                return;
            case 89:
                spawnWaitColumn(0.0f, -0.83f, 4, new PickupType[]{none, none, PickupType.Weapon5, none, none, none});
                render.stepDelay = 6000;
                return;
            case 90:
                // Stages 90 to 93 move the row through -0.8, -0.3, 0.3 and 0.8 with velocityX
                // -4.0, -4.0, -5.0 and -6.0. Stages 96 to 99 repeat that. Stages 100 to 103 take
                // the rows in reverse order while keeping the same velocity order.
                spawnSixRowFlow(-0.8f, -4.0f, 1, new PickupType[]{none, none, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 91:
                spawnSixRowFlow(-0.3f, -4.0f, 1, new PickupType[]{none, none, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 92:
                spawnSixRowFlow(0.3f, -5.0f, 1, new PickupType[]{none, none, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 93:
                spawnSixRowFlow(0.8f, -6.0f, 1, new PickupType[]{none, none, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 94:
                spawnWaitColumn(0.0f, -0.83f, 4, new PickupType[]{none, none, none, PickupType.Weapon4, PickupType.Weapon4, none});
                render.stepDelay = 6000;
                return;
            case 95:
                spawnWaitColumn(0.0f, -0.83f, 4, new PickupType[]{PickupType.Weapon2, none, none, PickupType.Weapon1, none, none});
                render.stepDelay = 6000;
                return;
            case 96:
                spawnSixRowFlow(-0.8f, -4.0f, 1, new PickupType[]{none, none, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 97:
                spawnSixRowFlow(-0.3f, -4.0f, 1, new PickupType[]{none, PickupType.Weapon5, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 98:
                spawnSixRowFlow(0.3f, -5.0f, 1, new PickupType[]{none, none, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 99:
                spawnSixRowFlow(0.8f, -6.0f, 1, new PickupType[]{none, PickupType.Weapon1, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 100:
                spawnSixRowFlow(0.8f, -4.0f, 1, new PickupType[]{none, none, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 101:
                spawnSixRowFlow(0.3f, -4.0f, 1, new PickupType[]{none, PickupType.Weapon5, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 102:
                spawnSixRowFlow(-0.3f, -5.0f, 1, new PickupType[]{none, none, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 103:
                spawnSixRowFlow(-0.8f, -6.0f, 1, new PickupType[]{none, PickupType.Weapon1, none, none, none, none});
                render.stepDelay = 2000;
                return;
            case 104:
                spawnWaitColumn(0.0f, -0.83f, 4, new PickupType[]{none, none, none, none, none, none});
                render.stepDelay = 6000;
                return;
            case 105:
                // Stage 105 gives stage 82's wave arc different pickups. Stage 106 repeats stage
                // 83 exactly.
                spawnWaveArc(-0.83f, 4, new PickupType[]{PickupType.Points, none, PickupType.Points, none, PickupType.Points, none});
                render.stepDelay = 8000;
                return;
            case 106:
                spawnWaveArc(-0.83f, 4, new PickupType[]{none, PickupType.Points, PickupType.Points, PickupType.Points, PickupType.Points, none});
                render.stepDelay = 8000;
                return;
            case 107:
                // No more spawns follow. enemyCount goes back up, and stage 108 calls finishLevel
                // after 4000.
                SpaceRenderer.enemyCount++;
                render.stepDelay = 4000;
                return;
            case 108:
                render.finishLevel();
                return;
            default:
                return;
        }
    }

    /**
     * A script built almost entirely from spawnRandomFireGroup and spawnSawLine, with frequent
     * bonus activations. Each fire group draws new random positions. Delays tighten over the
     * level: mostly 2000 or 4000 up to stage 40, then 1000 from stage 41 to 60. Stage 62 raises
     * enemyCount and stage 63 calls finishLevel; no stage lowers enemyCount.
     */
    public static void runLevel12(int stage, SpaceRenderer render) {
        switch (stage) {
            case 0:
                // Stage 0 opens with five bonuses: two Live at 1.4, two Weapon1 at 2.0 and a
                // Weapon5 at 0.8. No other bonusGroup call in this class passes a first argument
                // below 1.0.
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 1.4f, -0.6f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 1.4f, 0.6f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.0f, -0.2f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.0f, 0.2f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon5, 0.8f, 0.0f, 0.0f);
                spawnRandomFireGroup(2);
                render.stepDelay = 2000;
                return;
            case 1:
            case 3:
            case 5:
                // The number passed to spawnRandomFireGroup is each enemy's lives. It stays at 1 or 2
                // early on, reaches 3 in stages 28 to 36, then drops back.
                spawnRandomFireGroup(1);
                render.stepDelay = 2000;
                return;
            case 2:
            case 4:
            case 19:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(2);
                render.stepDelay = 2000;
                return;
            case 6:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.0f, 0.0f, 0.0f);
                spawnRandomFireGroup(1);
                render.stepDelay = 4000;
                return;
            case 7:
                // spawnSawLine first appears here with velocityX -2.2. Stage 8 runs it again at
                // -4.0.
                spawnSawLine(-2.2f, 1);
                render.stepDelay = 4000;
                return;
            case 8:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.6f, 0.0f, 0.0f);
                spawnSawLine(-4.0f, 1);
                render.stepDelay = 4000;
                return;
            case 9:
            case 11:
            case 13:
            case 18:
            case 20:
            case 22:
            case 27:
            case 29:
            case 31:
            case 35:
                // Ten stages spread over the level share this body: a fire group with 2 lives and
                // a 2000 wait.
                spawnRandomFireGroup(2);
                render.stepDelay = 2000;
                return;
            case 10:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(1);
                render.stepDelay = 2000;
                return;
            case 12:
            case 14:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon4, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(1);
                render.stepDelay = 2000;
                return;
            case 15:
                spawnRandomFireGroup(1);
                render.stepDelay = 4000;
                return;
            case 16:
                // Paired Live bonuses at 2.0, ±0.7 appear here and at stages 34 and 52.
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.0f, -0.7f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.0f, 0.7f, 0.0f);
                spawnSawLine(-2.2f, 1);
                render.stepDelay = 4000;
                return;
            case 17:
            case 26:
            case 39:
                spawnSawLine(-4.0f, 2);
                render.stepDelay = 4000;
                return;
            case 21:
            case 23:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon2, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(2);
                render.stepDelay = 2000;
                return;
            case 24:
            case 33:
                spawnRandomFireGroup(2);
                render.stepDelay = 4000;
                return;
            case 25:
            case 38:
                spawnSawLine(-2.2f, 2);
                render.stepDelay = 4000;
                return;
            case 28:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(3);
                render.stepDelay = 2000;
                return;
            case 30:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon3, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(3);
                render.stepDelay = 2000;
                return;
            case 32:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(3);
                render.stepDelay = 2000;
                return;
            case 34:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.0f, -0.7f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.0f, 0.7f, 0.0f);
                spawnRandomFireGroup(3);
                render.stepDelay = 2000;
                return;
            case 36:
                spawnRandomFireGroup(3);
                render.stepDelay = 2000;
                return;
            case 37:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.0f, 0.0f, 0.0f);
                spawnRandomFireGroup(2);
                render.stepDelay = 4000;
                return;
            case 40:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.6f, 0.0f, 0.0f);
                spawnSawLine(-4.0f, 3);
                render.stepDelay = 5000;
                return;
            case 41:
            case 43:
            case 45:
            case 47:
            case 49:
            case 54:
            case 56:
                spawnRandomFireGroup(2);
                // From stage 41 through stage 60 every step waits 1000; stage 61 returns to 2000.
                render.stepDelay = 1000;
                return;
            case 42:
            case 51:
            case 53:
            case 55:
            case 57:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon1, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(1);
                render.stepDelay = 1000;
                return;
            case 44:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon2, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(1);
                render.stepDelay = 1000;
                return;
            case 46:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon3, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(1);
                render.stepDelay = 1000;
                return;
            case 48:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon4, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(1);
                render.stepDelay = 1000;
                return;
            case 50:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(2);
                render.stepDelay = 1000;
                return;
            case 52:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.0f, -0.7f, 0.0f);
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusLive, 2.0f, 0.7f, 0.0f);
                spawnRandomFireGroup(2);
                render.stepDelay = 1000;
                return;
            case 58:
            case 60:
                spawnRandomFireGroup(1);
                render.stepDelay = 1000;
                return;
            case 59:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon4, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(2);
                render.stepDelay = 1000;
                return;
            case 61:
                SpaceRenderer.bonusGroup.activate(render, SpriteId.bonusWeapon5, 2.6f, 0.0f, 0.0f);
                spawnRandomFireGroup(2);
                render.stepDelay = 2000;
                return;
            case 62:
                SpaceRenderer.enemyCount++;
                render.stepDelay = 4000;
                return;
            case 63:
                render.finishLevel();
                return;
            default:
                return;
        }
    }

    /**
     * A script that runs most of the formation helpers once, each with its own pickup array, plus
     * several BulletPatterns groups. It goes from the twelve-enemy grid at stage 0 to finishLevel
     * at stage 29. Stage 23 is the only place enemyCount changes. Stage 25 falls through into
     * stage 28 to share its delay.
     */
    public static void runLevel13(int stage, SpaceRenderer render) {
        PickupType none = PickupType.None;
        PickupType points = PickupType.Points;
        switch (stage) {
            case 0:
                // Twelve entries; spawnTwelveGrid reads every one of them.
                spawnTwelveGrid(0.0f, -0.25f, -0.55f, 1, new PickupType[]{none, points, none, none, none, points, PickupType.Weapon1, none, none, none, PickupType.Weapon1, points});
                render.stepDelay = 18000;
                return;
            case 1:
                // Six entries for the seven arrow enemies; spawnArrowFormation reads indexes 0 to
                // 5 only.
                spawnArrowFormation(-1.6f, 1, new PickupType[]{points, none, PickupType.Weapon1, points, none, points});
                render.stepDelay = 6000;
                return;
            case 2:
                spawnWaveRising(-0.83f, 2, new PickupType[]{points, none, points, none, none, points});
                render.stepDelay = 10000;
                return;
            case 3:
                spawnWormColumn(-0.8f, 0.0f, 2, new PickupType[]{none, none, PickupType.Weapon1, points, none, points});
                render.stepDelay = 10000;
                return;
            case 4:
                // Six entries, one per row of spawnRandomRain. Row 2 carries Weapon5. Positions
                // change each run because that helper draws random values.
                spawnRandomRain(-1.5f, 1, new PickupType[]{none, none, PickupType.Weapon5, none, none, points});
                render.stepDelay = 4500;
                return;
            case 5:
                spawnSlantDown(-1.6f, 2, new PickupType[]{none, none, points, none, none, none});
                render.stepDelay = 5500;
                return;
            case 6:
                // Every enemy in stage 6 except the third, which carries Weapon5, carries Points.
                spawnSlantUp(-1.6f, 2, new PickupType[]{points, points, PickupType.Weapon5, points, points, points});
                render.stepDelay = 6000;
                return;
            case 7:
                spawnWaitColumnRandom(0.0f, -0.83f, 4, new PickupType[]{none, points, PickupType.Weapon2, none, none, none});
                render.stepDelay = 6000;
                return;
            case 8:
                spawnWaveDouble(-0.83f, 2, new PickupType[]{none, PickupType.Weapon1, none, PickupType.Weapon4, none, points});
                render.stepDelay = 6000;
                return;
            case 9:
                spawnStaticColumn(-0.83f, 8, new PickupType[]{none, none, none, none, PickupType.Weapon5, points});
                render.stepDelay = 6000;
                return;
            case 10:
                // This step holds the level for 55000, the longest delay in runLevel13.
                BulletPatterns.spawnCirclingRing(-0.12f, 14, false);
                render.stepDelay = 55000;
                return;
            case 11:
                BulletPatterns.spawnSpeedScatter(-1.6f, 2);
                render.stepDelay = 3000;
                return;
            case 12:
                BulletPatterns.spawnSpeedScatterDrift(-1.6f, 3);
                render.stepDelay = 2000;
                return;
            case 13:
            case 14:
                BulletPatterns.spawnDiagonalRight(-3.0f, -5.0f, 1);
                render.stepDelay = 10000;
                return;
            case 15:
                BulletPatterns.spawnWormPairs(-0.8f, 0.0f, 4);
                render.stepDelay = 10000;
                return;
            case 16:
                BulletPatterns.spawnSpiders2(-0.8f, 0.0f, 8);
                render.stepDelay = 10000;
                return;
            case 17:
                spawnEllipseSix(-0.4f, 8);
                render.stepDelay = 50000;
                return;
            case 18:
                spawnCircleFast(-0.12f, 16);
                render.stepDelay = 50000;
                return;
            case 19:
                spawnSnakeDown(-1.3f, 2.6f, 4);
                render.stepDelay = 5000;
                return;
            case 20:
                spawnSnakeUp(-1.3f, 2.6f, 4);
                render.stepDelay = 5000;
                return;
            case 21:
                BulletPatterns.spawnNineScattered(-0.55f, 5, new PickupType[]{none, none, none, points, none, points, PickupType.Weapon1, points, none, PickupType.Weapon4, none, none});
                render.stepDelay = 6500;
                return;
            case 22:
                BulletPatterns.spawnNineGrid(-0.55f, 5, new PickupType[]{none, points, PickupType.Weapon4, none, none, points, PickupType.Weapon5, none, PickupType.Weapon1, none, none, none});
                render.stepDelay = 15000;
                return;
            case 23:
                BulletPatterns.spawnSaw(-2.2f, 1);
                render.stepDelay = 6000;
                SpaceRenderer.enemyCount++;
                return;
            case 24:
                BulletPatterns.spawnSpiders(-0.8f, 0.0f, 8);
                render.stepDelay = 3000;
                return;
            case 25:
                BulletPatterns.spawnSpiders(-0.8f, 0.0f, 8);
                // falls through
            case 28:
                // Stage 28 spawns nothing and only sets this 4000 delay. Stage 25 reaches the same
                // line by falling through after its spiders.
                render.stepDelay = 4000;
                return;
            case 26:
                BulletPatterns.spawnSpiders(-0.8f, 0.0f, 8);
                render.stepDelay = 10000;
                return;
            case 27:
                // Stage 27 is the last spawn in this level. With 2 lives, its wait column is
                // weaker than stage 7's, which has 4.
                spawnWaitColumnRandom(0.0f, -0.83f, 2, new PickupType[]{none, PickupType.Weapon5, none, points, none, none});
                render.stepDelay = 6000;
                return;
            case 29:
                render.finishLevel();
                return;
            default:
                return;
        }
    }

    /**
     * A script built around single WaveHorizontal enemies from enemyPool3, written inline, each
     * starting at 2.7 with velocityX -0.95. The second argument takes values from 10 to 90, and
     * the seventh usually lies between 0.5 and 3.0. Stages 0 to 22 and 44 to 65 mostly spawn one
     * enemy every 700. Stages 23 to 43 and 74 to 79 spawn faster, at 300 or 200. The other stages
     * from 66 on use the helpers. Stage 84 raises enemyCount and stage 86 calls finishLevel.
     */
    public static void runLevel11(int stage, SpaceRenderer render) {
        PickupType none = PickupType.None;
        PickupType points = PickupType.Points;
        // pat is WaveHorizontal for every inline spawn; the helper stages choose their own
        // patterns.
        EnemyPattern pat = EnemyPattern.WaveHorizontal;
        switch (stage) {
            case 0:
            case 3:
            case 8:
            case 13:
            case 15:
                // Five stages spawn this exact enemy: second argument 15, seventh 0.8, 10 lives
                // and no pickup. Stages 20, 44, 47, 48 and 52 spawn the same one.
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 1:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 3.0f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 2:
                // A meteor at 2.7 with a smaller third argument of -0.7 joins the enemy. Stages 7,
                // 12, 16, 46, 51, 56 and 60 add one in the same way at different heights.
                SpaceRenderer.meteorPool.spawnMeteor(2.7f, 0.5f, -0.7f, 0.0f, 30, 0.1f);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 1.0f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 4:
            case 5:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 1.0f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 6:
            case 11:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 2.5f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 7:
                SpaceRenderer.meteorPool.spawnMeteor(2.7f, -0.6f, -0.5f, 0.0f, 30, 0.1f);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, PickupType.Weapon1, (byte) 0, 2.5f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 9:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 0.9f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 10:
            case 14:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 2.0f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 12:
                SpaceRenderer.meteorPool.spawnMeteor(2.7f, 0.0f, -0.7f, 0.0f, 30, 0.1f);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, PickupType.Weapon5, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 16:
                SpaceRenderer.meteorPool.spawnMeteor(2.7f, 0.7f, -0.9f, 0.0f, 30, 0.1f);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 0.7f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 17:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, PickupType.Weapon4, (byte) 0, 2.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 18:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 1.6f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 19:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 1.4f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 20:
            case 44:
            case 47:
            case 48:
            case 52:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 21:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 1.0f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 22:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, PickupType.Weapon4, (byte) 0, 0.8f, pat, 10, 50);
                // Stage 22 closes the first run with a 10000 wait.
                render.stepDelay = 10000;
                return;
            case 23:
            case 28:
                // Stages 23 to 31 switch to second argument 42 and 5 lives, spaced 300 apart, and
                // every enemy carries a pickup. Stage 31 ends the run with a 5000 wait.
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 42.0f, -0.95f, 0.0f, points, (byte) 0, 1.0f, pat, 5, 50);
                render.stepDelay = 300;
                return;
            case 24:
            case 27:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 42.0f, -0.95f, 0.0f, points, (byte) 0, 2.0f, pat, 5, 50);
                render.stepDelay = 300;
                return;
            case 25:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 42.0f, -0.95f, 0.0f, points, (byte) 0, 1.5f, pat, 5, 50);
                render.stepDelay = 300;
                return;
            case 26:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 42.0f, -0.95f, 0.0f, PickupType.Live, (byte) 0, 3.0f, pat, 5, 50);
                render.stepDelay = 300;
                return;
            case 29:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 42.0f, -0.95f, 0.0f, PickupType.Weapon5, (byte) 0, 1.5f, pat, 5, 50);
                render.stepDelay = 300;
                return;
            case 30:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 42.0f, -0.95f, 0.0f, PickupType.Weapon2, (byte) 0, 31.0f, pat, 5, 50);
                render.stepDelay = 300;
                return;
            case 31:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 42.0f, -0.95f, 0.0f, points, (byte) 0, 1.0f, pat, 5, 50);
                render.stepDelay = 5000;
                return;
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
                // Each burst step spawns two 3-life enemies with random seventh arguments:
                // randomRange(1.0, 2.0) for the Points carrier and (1.0, 3.0) for the other.
                // Stages 32 to 37 share this body, so the if picks out stage 37 and replaces the
                // 200 delay with 5000.
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, points, (byte) 0, GameUtils.randomRange(1.0f, 2.0f), pat, 3, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 60.0f, -0.95f, 0.0f, none, (byte) 0, GameUtils.randomRange(1.0f, 3.0f), pat, 3, 50);
                render.stepDelay = 200;
                if (stage == 37) {
                    render.stepDelay = 5000;
                }
                return;
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
                // The same burst, with the first enemy at second argument 30 instead of 15. Stage
                // 43 ends it with 5000.
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 30.0f, -0.95f, 0.0f, points, (byte) 0, GameUtils.randomRange(1.0f, 2.0f), pat, 3, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 60.0f, -0.95f, 0.0f, none, (byte) 0, GameUtils.randomRange(1.0f, 3.0f), pat, 3, 50);
                render.stepDelay = 200;
                if (stage == 43) {
                    render.stepDelay = 5000;
                }
                return;
            case 45:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 30.0f, -0.95f, 0.0f, PickupType.Weapon1, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 46:
                SpaceRenderer.meteorPool.spawnMeteor(2.7f, 0.5f, -0.7f, 0.0f, 30, 0.1f);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 90.0f, -0.95f, 0.0f, none, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 49:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 60.0f, -0.95f, 0.0f, none, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 50:
            case 55:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 30.0f, -0.95f, 0.0f, none, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 51:
                SpaceRenderer.meteorPool.spawnMeteor(2.7f, -0.6f, -0.5f, 0.0f, 30, 0.1f);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, PickupType.Weapon5, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 53:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 80.0f, -0.95f, 0.0f, none, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 54:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 70.0f, -0.95f, 0.0f, PickupType.Weapon1, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 56:
                SpaceRenderer.meteorPool.spawnMeteor(2.7f, 0.0f, -0.7f, 0.0f, 30, 0.1f);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, PickupType.Weapon2, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 57:
            case 58:
            case 63:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 59:
            case 61:
            case 62:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 30.0f, -0.95f, 0.0f, none, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 60:
                SpaceRenderer.meteorPool.spawnMeteor(2.7f, -1.0f, -0.5f, 0.0f, 30, 0.1f);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 60.0f, -0.95f, 0.0f, PickupType.Weapon4, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 64:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 60.0f, -0.95f, 0.0f, PickupType.Weapon1, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 700;
                return;
            case 65:
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, 15.0f, -0.95f, 0.0f, none, (byte) 0, 0.8f, pat, 10, 50);
                render.stepDelay = 4000;
                return;
            case 66:
                // Stage 66 draws the second argument from randomRange(15.0, 90.0) and the seventh
                // from (0.5, 5.0), then waits 10000.
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, GameUtils.randomRange(15.0f, 90.0f), -0.95f, 0.0f, none, (byte) 0, GameUtils.randomRange(0.5f, 5.0f), pat, 10, 50);
                render.stepDelay = 10000;
                return;
            case 67:
                // Only index 1 carries a pickup. spawnWaveDouble spawns eight enemies from these
                // six entries.
                spawnWaveDouble(-0.83f, 2, new PickupType[]{none, PickupType.Weapon1, none, none, none, none});
                render.stepDelay = 6000;
                return;
            case 68:
                spawnWaveDouble(-0.83f, 2, new PickupType[]{points, points, points, points, points, points});
                render.stepDelay = 6500;
                return;
            case 69:
            case 80:
                // spawnSawWaveLine draws from enemyPool3, like the inline stages. Here and at
                // stage 80 it gets velocityX -2.0 and 2 lives; stage 70 uses -2.2 and 1.
                spawnSawWaveLine(-2.0f, 2);
                render.stepDelay = 6000;
                return;
            case 70:
                spawnSawWaveLine(-2.2f, 1);
                render.stepDelay = 6000;
                return;
            case 71:
                spawnWaveRising(-0.83f, 3, new PickupType[]{none, none, PickupType.Weapon1, PickupType.Weapon4, none, none});
                // Stage 71 waits only 1500 before stage 72 spawns another spawnWaveRising group.
                render.stepDelay = 1500;
                return;
            case 72:
                spawnWaveRising(-0.83f, 2, new PickupType[]{none, none, points, none, none, none});
                render.stepDelay = 6500;
                return;
            case 73:
                spawnWaveDouble(-0.83f, 2, new PickupType[]{PickupType.Weapon5, none, points, none, points, none});
                render.stepDelay = 6500;
                return;
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
                // Stages 74 to 79 draw the second argument of both enemies at random from 10 to
                // 90, where the earlier bursts use fixed values of 15 or 30 and 60. The if makes
                // stage 79 wait 5000.
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, GameUtils.randomRange(10.0f, 90.0f), -0.95f, 0.0f, points, (byte) 0, GameUtils.randomRange(1.0f, 2.0f), pat, 3, 50);
                SpaceRenderer.enemyPool3.spawnEnemy(2.7f, GameUtils.randomRange(10.0f, 90.0f), -0.95f, 0.0f, none, (byte) 0, GameUtils.randomRange(1.0f, 3.0f), pat, 3, 50);
                render.stepDelay = 300;
                if (stage == 79) {
                    render.stepDelay = 5000;
                }
                return;
            case 81:
                spawnWaitColumnRandom(0.0f, -0.83f, 2, new PickupType[]{PickupType.Weapon2, points, none, none, points, none});
                render.stepDelay = 6000;
                return;
            case 82:
                spawnWaitColumnRandom(0.0f, -0.83f, 3, new PickupType[]{none, none, none, none, none, none});
                render.stepDelay = 6000;
                return;
            case 83:
                spawnWaitColumnRandom(0.0f, -0.83f, 4, new PickupType[]{none, none, none, none, PickupType.Weapon5, none});
                render.stepDelay = 6000;
                return;
            case 84:
                spawnSawWaveLine(-2.2f, 2);
                render.stepDelay = 6000;
                // enemyCount rises after the last spawn, and nothing in this level lowers it.
                // Stage 85 only waits, and stage 86 finishes the level.
                SpaceRenderer.enemyCount++;
                return;
            case 85:
                render.stepDelay = 4000;
                return;
            case 86:
                render.finishLevel();
                return;
            default:
                return;
        }
    }


    /* Utilities */

    public static Object checkNotNull(Object obj, String message) {
        // The same reference comes back, so callers can check and use a value in one expression.
        // The return type is Object, so callers must cast it.
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * Returns obj when it is not null. Otherwise it throws NullPointerException carrying message,
     * which may itself be null.
     */
    public static Object requireNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * Creates a shader of shaderType, uploads source, compiles it and returns the GL handle. A
     * failed glCreateShader (handle 0) and a failed compile both end in RuntimeException; the
     * compile case first logs the info log under the tag ShaderHelper and deletes the shader. Like
     * every GLES20 call, it needs a current GL context on the calling thread.
     */
    public static int compileShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            // glGetShaderiv writes the compile status into element 0 of this one-slot array.
            int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            if (compileStatus[0] == GLES20.GL_FALSE) {
                Log.e("ShaderHelper",
                        new StringBuilder("Error compiling shader: ").append(GLES20.glGetShaderInfoLog(shader))
                        .toString());
                // The failed shader is deleted before shader is reset to 0. The 0 then leads into
                // the shared throw below.
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        // This single check covers both failures: glCreateShader returning 0, and a compile
        // failure that set shader to 0 above.
        if (shader == 0) {
            throw new RuntimeException("Error creating shader.");
        }
        return shader;
    }

    /**
     * Returns KotlinVersion.CURRENT as text. It returns null when the Kotlin standard library
     * class cannot be loaded at run time, which is caught as NoClassDefFoundError, so callers must
     * handle null.
     */
    public static String getKotlinVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

    /**
     * Resolves a theme attribute through resolve and returns its raw data field, or defaultValue
     * when the theme does not define it. The data is returned whatever the TypedValue type is, so
     * an attribute holding something other than a color still yields its data.
     */
    public static int getColor(Context context, int attributeResId, int defaultValue) {
        TypedValue value = resolve(context, attributeResId);
        if (value != null) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * Uses the view's own context and its class's canonical name, so a missing attribute throws
     * IllegalArgumentException from resolveOrThrow naming that class. getCanonicalName returns
     * null for anonymous and local classes, and the message then shows null.
     */
    public static int getColor(View view, int attributeResId) {
        return resolveOrThrow(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }

    /**
     * Scales the overlay's own alpha by overlayAlpha, then composites the overlay over
     * backgroundColor. Example: an opaque overlay (alpha 255) with overlayAlpha 0.5 gets alpha
     * Math.round(127.5) = 128 before blending. An overlayAlpha above 1 or below 0 can push the
     * alpha outside 0 to 255, and setAlphaComponent rejects that with IllegalArgumentException.
     */
    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor);
    }

    // 0 for 2xx and 4xx codes, 1 for everything else.
    public static int classifyStatusCode(int code) {
        // Each range is inclusive. For example, 204 and 404 give 0, while 302, 100 and 503 give 1;
        // negative codes also reach the final return 1.
        if (code >= 200 && code <= 299) {
            return 0;
        }
        if (code >= 300 && code <= 399) {
            return 1;
        }
        if (code >= 400 && code <= 499) {
            return 0;
        }
        return 1;
    }

    /**
     * Returns false only for the exact upper-case strings GET and HEAD, so "get" and "POST" both
     * return true. A null method throws NullPointerException from the first equals call.
     */
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    // Adds an empty animator spanning the longest child so the set lasts as long as all of them.
    public static void playTogether(AnimatorSet animatorSet, List animators) {
        // The list is raw, so each element is cast to Animator; an element of another type throws
        // ClassCastException.
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            long startDelay = animator.getStartDelay();
            // Each child ends at its start delay plus its duration. For example, a 300 duration
            // with delay 100 and a 350 duration with no delay give totalDuration 400.
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // A ValueAnimator from 0 to 0 produces no changing value; it only gives the set a child
        // lasting totalDuration. With an empty list, its duration is 0.
        Animator filler = ValueAnimator.ofInt(0, 0);
        filler.setDuration(totalDuration);
        // The filler is inserted at index 0 of the caller's list, so the list must be mutable, and
        // it grows by one on every call.
        animators.add(0, filler);
        animatorSet.playTogether(animators);
    }

    /**
     * Looks up attributeResId in the context's theme with resolveRefs true, so references are
     * followed to their final value. Returns a new TypedValue on success and null when the theme
     * does not define the attribute. getColor, resolveBoolean and resolveOrThrow all build on this
     * method.
     */
    public static TypedValue resolve(Context context, int attributeResId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, value, true)) {
            return value;
        }
        return null;
    }

    /**
     * Uses the theme's value only when the resolved type is TYPE_INT_BOOLEAN: nonzero data gives
     * true and zero gives false. A missing attribute, or any other type such as an integer,
     * returns defaultValue unchanged.
     */
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue value = resolve(context, attributeResId);
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            if (value.data != 0) {
                defaultValue = true;
            } else {
                defaultValue = false;
            }
        }
        return defaultValue;
    }

    /**
     * Returns the raw data of the resolved attribute. When the attribute is missing, the
     * IllegalArgumentException message names componentName and the attribute's resource name.
     * getResourceName itself throws Resources.NotFoundException if attributeResId is not a valid
     * resource id.
     */
    public static int resolveOrThrow(Context context, int attributeResId, String componentName) {
        TypedValue value = resolve(context, attributeResId);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attributeResId)));
        }
        return value.data;
    }

    /**
     * Builds a PorterDuffColorFilter from the tint color that matches the drawable's current
     * state, using 0 (fully transparent) when no state matches. Returns null if tint or tintMode
     * is null, so callers must handle the case of no filter.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint != null && tintMode != null) {
            int color = tint.getColorForState(drawable.getState(), 0);
            return new PorterDuffColorFilter(color, tintMode);
        }
        return null;
    }
}
