/*
 * Holds the position, scale, rotation, alpha and state of one textured quad and draws it with
 * OpenGL ES 2.0 through a shared SpaceRenderer. The sprite type drives both methods: updateTexture
 * turns it into textureId, and draw turns it into a texture-coordinate buffer, so many types share
 * one texture and differ only in the region they sample. draw skips disabled or None sprites and
 * handles a Flashing blink. It then binds the texture only when it changes, builds a translate,
 * scale and optional rotate transform, and combines it with the renderer's view and model matrices
 * before drawing six vertices. updateTexture has to run after each type change and before draw,
 * and banner text textures are built lazily on their first lookup. Each draw writes renderer-wide
 * state such as boundTextureId, projectionMatrix and mvpMatrix, so draws run one at a time with
 * the GL context current.
 */
package cz.syvarex.space.hustle;

import android.opengl.GLES20;
import android.opengl.Matrix;

public class Sprite {
    public double exitSpeed;
    /**
     * GL texture name that draw binds. It is set by updateTexture from type and stays at the Java
     * default 0 until that runs.
     */
    public int textureId;
    /**
     * Counts draws within the current Flashing blink cycle and goes back to 0 once it passes
     * frameDelay*3.
     */
    public int frameCounter;
    /**
     * Selects the texture in updateTexture and the coordinate buffer in draw, and None makes draw
     * return early. It starts null, and a switch on a null enum throws NullPointerException, so it
     * must be set before draw or updateTexture.
     */
    public SpriteId type;
    /**
     * Scratch matrix for the rotated path and the view product, kept per sprite so draw allocates
     * nothing.
     */
    private final float[] tmpMatrix = new float[16];
    public float velocityX = 0;
    public float velocityY = 0;
    /**
     * Translation that draw applies to the quad before the view matrix; moveX and moveY add to x
     * and y.
     */
    public float x = 0;
    public float y = 0;
    public float spinSpeed;
    public float z = 0;
    /**
     * Angle about the z axis in degrees, as Matrix.setRotateM takes it. Exactly 0 selects the draw
     * path that builds no rotation matrix.
     */
    public float rotation = 0;
    public float phase = 0;
    /**
     * Sent on every draw as a constant attribute value at renderer.alphaLocation, so each sprite
     * overwrites the value the previous sprite left.
     */
    public float alpha = 1.0f;
    public boolean alphaRising = false;
    public boolean active;
    /**
     * When false, draw returns before any GL call and before the Flashing counter moves, so a
     * disabled flashing sprite resumes its blink where it stopped.
     */
    public boolean enabled = true;
    /**
     * Index into renderer.weaponLevelTexCoords for PanelWeapIndicator; a negative value hides the sprite.
     */
    public byte weaponLevel = 0;
    /**
     * Index into renderer.digitTexCoords for LivesP1 and number.
     */
    public byte frame = 0;
    /**
     * Rebuilt by setRotateM on each draw with a non-zero rotation. Inside this class it is read
     * only by the multiply that follows that rebuild.
     */
    public float[] rotationMatrix;
    /**
     * Scale along x and y, with z kept at 1. When rotation is non-zero the scale is applied after
     * the rotation, along the screen axes rather than the quad's own axes.
     */
    public float scaleX = 1;
    public float scaleY = 1;
    /**
     * Allocates the per-sprite rotationMatrix and zeroes the Flashing counters. type, state and
     * textureId keep their Java defaults (null, null, 0) until the caller sets them.
     */
    public Sprite() {
        active = true;
        collected = false;
        rotationMatrix = new float[16];
        frameCounter = 0;
        frameDelay = 0;
    }
    public float height=0;
    public float width=0;
    public boolean collected;
    public boolean canHit = true;
    public long lastTime;
    public long createdTime;
    /**
     * Number of draws in the hidden phase of a Flashing blink. draw raises it by 0.2 each cycle,
     * starting from the constructor's 0.
     */
    public float frameDelay;
    /**
     * draw checks only for Flashing here; any other value, null included, lets the sprite draw
     * every frame.
     */
    public SpriteId state;
    /**
     * The compound assignment narrows the double sum back to float, so steps below float
     * resolution are lost: with x at 1e8f, adding 1.0 leaves x unchanged, because floats near 1e8
     * are spaced 8 apart.
     */
    public void moveX(double val){
        x += val;
    }
    /**
     * Same narrowing to float as moveX, applied to y.
     */
    public void moveY(double val){
        y += val;
    }
    /**
     * Reads the renderer's handles, buffers and matrices, and writes its boundTextureId,
     * projectionMatrix and mvpMatrix. It expects the GL context to be current and updateTexture to
     * have run for the current type.
     */
    public void draw(SpaceRenderer renderer){
        if (enabled==false) return;
        // Filtering None here keeps it from reaching the texture bind and the default coordinate
        // case below.
        if(type==SpriteId.None) return;
        // Flashing blink: each draw bumps frameCounter. Below frameDelay the sprite is skipped;
        // otherwise it is drawn. Past frameDelay*3 the counter resets and frameDelay grows by 0.2,
        // so both phases slowly lengthen. With frameDelay 10 it is hidden for counts 1 to 9 and
        // drawn for 10 to 31, since the reset frame is still drawn, then restarts with 10.2.
        // Starting from the constructor's 0, it is drawn every frame until frameDelay exceeds 1.
        // While SpaceRenderer.gamePaused is set, the counter is frozen and the sprite is drawn
        // every frame.
        if (state == SpriteId.Flashing && !SpaceRenderer.gamePaused) {
            frameCounter ++;
            if (frameCounter < frameDelay) return;
            if (frameCounter > frameDelay*3){
                frameCounter = 0;
                // As a further example, with frameDelay 10.6 the sprite is hidden for counts 1 to
                // 10 and shown for 11 to 32; the reset comes at 32 because 32 > 31.8.
                frameDelay += 0.2;
            }
        }

        // renderer.boundTextureId holds the id of the last bound texture, so glBindTexture is skipped
        // when consecutive sprites share a texture. Any other code that binds a texture has to
        // update it too, or this check may leave the wrong texture bound.
        if (textureId !=  renderer.boundTextureId) {
            // The cache stores only the texture id, not which texture unit it went to, so code
            // that switches the active unit also has to reset boundTextureId.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            renderer.boundTextureId = textureId;
        }

        // Sets a constant value for the alpha attribute instead of a per-vertex array; GL feeds it
        // to all six vertices while that attribute's array is disabled.
        GLES20.glVertexAttrib1f(renderer.alphaLocation, alpha);

        // Texture coordinates are chosen by the sprite type
        switch (type){
            case GameOver1:
                renderer.gameOverTexCoords1.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.gameOverTexCoords1);
                break;
            case GameOver2:
                renderer.gameOverTexCoords2.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.gameOverTexCoords2);
                break;
            case GamePause:
                renderer.gamePauseTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.gamePauseTexCoords);
                break;
            case Recalibration:
                renderer.recalibrationTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.recalibrationTexCoords);
                break;
            case TitleLogo:
                renderer.titleLogoTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleLogoTexCoords);
                break;
            case TitleStart:
                renderer.titleStartTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleStartTexCoords);
                break;
            case TitleOptions:
                renderer.titleOptionsTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleOptionsTexCoords);
                break;
            case TitleInfo:
                renderer.titleInfoTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleInfoTexCoords);
                break;
            case TitleScores:
                renderer.titleScoresTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleScoresTexCoords);
                break;
            case TitleAchievements:
                renderer.titleAchievementsTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleAchievementsTexCoords);
                break;
            case TitleNews:
                renderer.titleNewsTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleNewsTexCoords);
                break;
            case TitleTrollBox:
                renderer.titleTrollBoxTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleTrollBoxTexCoords);
                break;
            case TitleGalaxy:
                renderer.titleGalaxyTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleGalaxyTexCoords);
                break;
            case TitleGalaxy2:
                renderer.titleGalaxy2TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleGalaxy2TexCoords);
                break;
            case BgTitle:
                renderer.bgTitleTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bgTitleTexCoords);
                break;
            case PadLock:
                renderer.padLockTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.padLockTexCoords);
                break;
            case Done:
                renderer.doneTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.doneTexCoords);
                break;
            case OptMusicOn:
                renderer.optMusicOnTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.optMusicOnTexCoords);
                break;
            case OptSoundsOn:
                renderer.optSoundsOnTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.optSoundsOnTexCoords);
                break;
            case OptVibrationsOn:
                renderer.optVibrationsOnTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.optVibrationsOnTexCoords);
                break;
            case A1:
                renderer.awardTexCoords1.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.awardTexCoords1);
                break;
            case A2:
                renderer.awardTexCoords2.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.awardTexCoords2);
                break;
            case A3:
                renderer.awardTexCoords3.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.awardTexCoords3);
                break;
            case A4:
                renderer.awardTexCoords4.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.awardTexCoords4);
                break;
            case A5:
                renderer.awardTexCoords5.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.awardTexCoords5);
                break;
            case TitleCommanche:
                renderer.titleCommancheTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleCommancheTexCoords);
                break;
            case TitleCommanchee:
                renderer.titleCommancheeTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleCommancheeTexCoords);
                break;
            case TitlePresents:
                renderer.titlePresentsTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titlePresentsTexCoords);
                break;
            case TitlePresentse:
                renderer.titlePresentseTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titlePresentseTexCoords);
                break;
            case TitleAGame:
                renderer.titleAGameTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleAGameTexCoords);
                break;
            case TitleCalled:
                renderer.titleCalledTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleCalledTexCoords);
                break;
            case TitleZybexR:
                renderer.titleZybexRTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleZybexRTexCoords);
                break;
            case TitleCodedBy:
                renderer.titleCodedByTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleCodedByTexCoords);
                break;
            case TitleCodedByBy:
                renderer.titleCodedByByTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleCodedByByTexCoords);
                break;
            case TitleMusicBy:
                renderer.titleMusicByTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleMusicByTexCoords);
                break;
            case TitleKeynoise:
                renderer.titleKeynoiseTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleKeynoiseTexCoords);
                break;
            case TitleTheOriginal:
                renderer.titleTheOriginalTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleTheOriginalTexCoords);
                break;
            case TitleGameBym:
                renderer.titleGameBymTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleGameBymTexCoords);
                break;
            case TitleMusicByi:
                renderer.titleMusicByiTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleMusicByiTexCoords);
                break;
            case TitleAdam:
                renderer.titleAdamTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleAdamTexCoords);
                break;
            case TitlePlayIt:
                renderer.titlePlayItTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titlePlayItTexCoords);
                break;
            case TitleAnd:
                renderer.titleAndTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleAndTexCoords);
                break;
            case TitleEnjoyIt:
                renderer.titleEnjoyItTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.titleEnjoyItTexCoords);
                break;
            // These three types get the same weaponindicator texture in updateTexture and the same
            // coordinate buffer here, so they show the same image and differ only through their
            // other fields.
            case Player1:
            case Player1Invisible:
            case bonusLive:
                renderer.playerTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.playerTexCoords);
                break;
            case Bullet1:
                renderer.bulletTexCoords1.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bulletTexCoords1);
                break;
            case Bullet2:
                renderer.bulletTexCoords2.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bulletTexCoords2);
                break;
            case Bullet3:
                renderer.bulletTexCoords3.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bulletTexCoords3);
                break;
            case Bullet4:
                renderer.bulletTexCoords4.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bulletTexCoords4);
                break;
            case Bullet5:
                renderer.bulletTexCoords5.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bulletTexCoords5);
                break;
            case BulletEnemy1:
            case BulletEnemy1Boss:
                renderer.enemyBulletTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.enemyBulletTexCoords);
                break;
            // Each panel weapon icon and its matching bonus pickup share one coordinate buffer,
            // and updateTexture maps both to the weaponindicator texture.
            case PanelWeap1:
            case bonusWeapon1:
                renderer.weaponIconTexCoords1.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.weaponIconTexCoords1);
                break;
            case PanelWeap2:
            case bonusWeapon2:
                renderer.weaponIconTexCoords2.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.weaponIconTexCoords2);
                break;
            case PanelWeap3:
            case bonusWeapon3:
                renderer.weaponIconTexCoords3.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.weaponIconTexCoords3);
                break;
            case PanelWeap4:
            case bonusWeapon4:
                renderer.weaponIconTexCoords4.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.weaponIconTexCoords4);
                break;
            case PanelWeap5:
            case bonusWeapon5:
                renderer.weaponIconTexCoords5.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.weaponIconTexCoords5);
                break;
            case PanelWeapIndicator:
                // A negative weaponLevel skips the draw entirely, after texture and alpha are already
                // set. Otherwise weaponLevel has to be below the length of renderer.weaponLevelTexCoords.
                if (weaponLevel < 0) return;
                // The buffer is picked on each draw from weaponLevel, so changing weaponLevel
                // takes effect at the next draw without calling updateTexture.
                renderer.weaponLevelTexCoords[weaponLevel].position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.weaponLevelTexCoords[weaponLevel]);
                break;
            case ScoreLabelP1:
                renderer.scoreLabelP1TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.scoreLabelP1TexCoords);
                break;
            case ScoreLabelP2:
                renderer.scoreLabelP2TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.scoreLabelP2TexCoords);
                break;
            case LivesP1:
            case number:
                // frame picks the buffer on each draw, so frame 7 reads digitTexCoords[7].
                // Changing frame needs no updateTexture call, because LivesP1 and number keep the
                // weaponindicator texture. A negative frame, or one at or past the array length,
                // throws ArrayIndexOutOfBoundsException.
                renderer.digitTexCoords[this.frame].position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.digitTexCoords[this.frame]);
                break;
            case LivesP2:
                renderer.livesP2TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.livesP2TexCoords);
                break;
            case GunP1:
                // the coordinates depend on the currentWeapon, other values keep the previous ones
                switch (renderer.currentWeapon){
                    case 1:
                        renderer.gunLabelTexCoords1.position(0);
                        GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.gunLabelTexCoords1);
                        break;
                    case 2:
                        renderer.gunLabelTexCoords2.position(0);
                        GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.gunLabelTexCoords2);
                        break;
                    case 3:
                        renderer.gunLabelTexCoords3.position(0);
                        GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.gunLabelTexCoords3);
                        break;
                    case 4:
                        renderer.gunLabelTexCoords4.position(0);
                        GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.gunLabelTexCoords4);
                        break;
                    case 5:
                        renderer.gunLabelTexCoords5.position(0);
                        GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.gunLabelTexCoords5);
                        break;
                }
                break;
            case GunP2:
                renderer.gunP2TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.gunP2TexCoords);
                break;
            case num0b:
                renderer.num0bTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.num0bTexCoords);
                break;
            case bonusPoints:
                renderer.bonusPointsTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bonusPointsTexCoords);
                break;
            // Types without a case here all share fullScreenTexCoords. That includes every bg
            // type, BgScore, BgLevelsNames, BgLevelsStars, BgOptions, BgInfo, Loading, Calibrate,
            // CalibrateBubble, LevelCompleted and the Text banners.
            default:
                renderer.fullScreenTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.fullScreenTexCoords);
                break;
        }
        // fullScreenVertices is not rewound here, so its position must already be at the start. It
        // supplies three floats per vertex, 18 for the six vertices drawn, and every sprite shares
        // this one quad, so size and placement come only from the matrices.
        GLES20.glVertexAttribPointer(SpaceRenderer.positionHandle, 3, GLES20.GL_FLOAT, false, 0, renderer.fullScreenVertices);
        GLES20.glEnableVertexAttribArray(SpaceRenderer.positionHandle);
        // The comparison is exact, so any non-zero rotation, however small, takes the second path.
        // Both paths leave the sprite transform in renderer.projectionMatrix, which serves as
        // scratch and is overwritten on every draw.
        if (this.rotation == 0){
            Matrix.setIdentityM(renderer.projectionMatrix, 0);
            // translateM and then scaleM post-multiply, giving T*S, so a vertex is scaled first
            // and then moved. With scaleX 2 and x 5, a vertex at 1 on the x axis lands at 7.
            Matrix.translateM(renderer.projectionMatrix, 0, x, y, z);
            Matrix.scaleM(renderer.projectionMatrix, 0, scaleX, scaleY, 1);
        }
        else {
            Matrix.setIdentityM(tmpMatrix, 0);
            Matrix.translateM(tmpMatrix, 0, x, y, z);
            Matrix.scaleM(tmpMatrix, 0, scaleX, scaleY, 1);
        // Create a rotation transformation around the z axis
            Matrix.setRotateM(rotationMatrix, 0, rotation, 0, 0, 1.0f);
            // The product is T*S*R, so the quad is rotated, then scaled along the screen axes,
            // then moved. With rotation 90, scaleX 2 and scaleY 1, vertex (1,0) rotates to (0,1),
            // keeps y under scaleY 1 and ends at (x, y+1); the factor 2 stretches what was the
            // quad's height. The result goes to projectionMatrix because multiplyMM's output must
            // not overlap tmpMatrix, its left input.
            Matrix.multiplyMM(renderer.projectionMatrix, 0, tmpMatrix, 0, rotationMatrix, 0);
        }
        // Combine the sprite transformation with the view matrix and the projection in modelMatrix
        Matrix.multiplyMM(tmpMatrix, 0, renderer.viewMatrix, 0, renderer.projectionMatrix, 0);
        // multiplyMM(result, lhs, rhs) stores lhs times rhs, so mvpMatrix is modelMatrix *
        // viewMatrix * sprite transform, and each vertex meets the sprite transform first.
        // tmpMatrix can hold the middle product because the rotated path has already moved its
        // contents into projectionMatrix, and it stays apart from both inputs, as multiplyMM
        // requires.
        Matrix.multiplyMM(renderer.mvpMatrix, 0, renderer.modelMatrix, 0, tmpMatrix, 0);
        // Apply the projection and view transformation
        GLES20.glUniformMatrix4fv(renderer.mvpMatrixLocation, 1, false, renderer.mvpMatrix, 0);
        // Draw the quad as two triangles
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
    }

    /**
     * Sets textureId from the sprite type. It must run again after type changes,
     * because draw only binds whatever textureId holds. Ordinals without a case leave textureId
     * unchanged.
     */
    public void updateTexture(SpaceRenderer renderer) {
        // The texture is chosen by the sprite type
        switch (this.type){
            // Each lookup runs on every call and its result is dereferenced at once, so every
            // fixed name below must already be loaded in renderer.textures before this runs for
            // that type. The texture chosen here and the buffer chosen in draw together pick the
            // image: GameOver1 and GameOver2 bind the same gameover texture and differ only in
            // gameOverTexCoords1 versus gameOverTexCoords2.
            case GameOver1:
            case GameOver2:
                textureId = renderer.textures.getTexture("gameover").getId();
                break;
            case GamePause:
            case Recalibration:
                textureId = renderer.textures.getTexture("gamepause").getId();
                break;
            case TitleLogo:
            case TitleStart:
            case TitleOptions:
            case TitleInfo:
            case TitleScores:
            case TitleAchievements:
            case TitleNews:
            case TitleTrollBox:
            case TitleGalaxy:
            case TitleGalaxy2:
            case BgTitle:
            case TitleCommanche:
            case TitleCommanchee:
            case TitlePresents:
            case TitlePresentse:
            case TitleAGame:
            case TitleCalled:
            case TitleZybexR:
            case TitleCodedBy:
            case TitleCodedByBy:
            case TitleMusicBy:
            case TitleKeynoise:
            case TitleTheOriginal:
            case TitleGameBym:
            case TitleMusicByi:
            case TitleAdam:
            case TitlePlayIt:
            case TitleAnd:
            case TitleEnjoyIt:
                // All title screen types, BgTitle included, share this one texture, and draw tells
                // them apart only through their own coordinate buffers.
                textureId = renderer.textures.getTexture("titlebgslogo").getId();
                break;
            case BgScore:
                textureId = renderer.textures.getTexture("bgscore").getId();
                break;
            case BgLevelsNames:
                textureId = renderer.textures.getTexture("bglevels").getId();
                break;
            case BgLevelsStars:
                textureId = renderer.textures.getTexture("bglevelsstars").getId();
                break;
            case BgOptions:
                textureId = renderer.textures.getTexture("bgoptions").getId();
                break;
            case BgInfo:
                textureId = renderer.textures.getTexture("bginfo").getId();
                break;
            case PadLock:
            case Done:
                textureId = renderer.textures.getTexture("done").getId();
                break;
            case OptMusicOn:
            case OptSoundsOn:
            case OptVibrationsOn:
                textureId = renderer.textures.getTexture("options").getId();
                break;
            case A1:
            case A2:
            case A3:
            case A4:
            case A5:
                textureId = renderer.textures.getTexture("awards").getId();
                break;
            case Loading:
                textureId = renderer.textures.getTexture("loading").getId();
                break;
            case Calibrate:
                textureId = renderer.textures.getTexture("calibrate").getId();
                break;
            case CalibrateBubble:
                textureId = renderer.textures.getTexture("calibratebubble").getId();
                break;
            case Player1:
            case Player1Invisible:
            case Bullet1:
            case Bullet2:
            case Bullet3:
            case Bullet4:
            case Bullet5:
            case BulletEnemy1:
            case PanelWeap1:
            case PanelWeap2:
            case PanelWeap3:
            case PanelWeap4:
            case PanelWeap5:
            case BulletEnemy1Boss:
            case PanelWeapIndicator:
            case ScoreLabelP1:
            case ScoreLabelP2:
            case LivesP1:
            case LivesP2:
            case GunP1:
            case GunP2:
            case number:
            case num0b:
            case bonusWeapon1:
            case bonusWeapon2:
            case bonusWeapon3:
            case bonusWeapon4:
            case bonusWeapon5:
            case bonusPoints:
            case bonusLive:
                // Gameplay sprites, HUD elements and bonus pickups all share this texture, so draw
                // skips the rebind when they are drawn one after another. The region each shows
                // comes from its matching buffer in draw.
                textureId = renderer.textures.getTexture("weaponindicator").getId();
                break;

            // These background types, like BgScore through CalibrateBubble above, have no case in
            // draw's coordinate switch and fall through to fullScreenTexCoords there.
            case bg1:
                textureId = renderer.textures.getTexture("bg1").getId();
                break;
            case bg2:
                textureId = renderer.textures.getTexture("bg2").getId();
                break;
            case bg2callisto:
                textureId = renderer.textures.getTexture("bg2callisto").getId();
                break;
            case bg2europa:
                textureId = renderer.textures.getTexture("bg2europa").getId();
                break;
            case bg2wired:
                textureId = renderer.textures.getTexture("bg2wired").getId();
                break;
            case bg3:
                textureId = renderer.textures.getTexture("bg3").getId();
                break;
            case bg3red:
                textureId = renderer.textures.getTexture("bg3red").getId();
                break;
            case bg3blue:
                textureId = renderer.textures.getTexture("bg3blue").getId();
                break;
            case bg3purple:
                textureId = renderer.textures.getTexture("bg3purple").getId();
                break;
            case bgmeteors:
                textureId = renderer.textures.getTexture("bgmeteors").getId();
                break;
            case bgmeteorssmall:
                textureId = renderer.textures.getTexture("bgmeteorssmall").getId();
                break;
            case bgwhitestars:
                textureId = renderer.textures.getTexture("bgwhitestars").getId();
                break;
            case LevelCompleted:
                textureId = renderer.textures.getTexture("levelcompleted").getId();
                break;

            // Banner textures are created on first use
            case TextScore:
                // texturename and text are declared in this case but are in scope for the whole
                // switch block, so the later Text cases assign them without declaring them again.
                // Moving or removing this case would leave those cases without the declarations.
                String texturename = "textscore";
                TextureRegion text = renderer.textures.getTexture(texturename);
                // A null lookup means the banner texture is not built yet. createBannerTexture has
                // to register it under texturename, because the second lookup is dereferenced
                // straight away. Later calls take the else branch and reuse the stored texture, so
                // editing the string has no effect on a name already built while the program runs.
                if (text == null){
                    renderer.textures.createBannerTexture(texturename, "     YOUR SCORE:", 512);
                    text = renderer.textures.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case TextCollected:
                texturename = "textcollected";
                text = renderer.textures.getTexture(texturename);
                if (text == null){
                    renderer.textures.createBannerTexture(texturename, " PICKED DOLLARS:", 512);
                    text = renderer.textures.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case TextKilled:
                texturename = "textkilled";
                text = renderer.textures.getTexture(texturename);
                if (text == null){
                    renderer.textures.createBannerTexture(texturename, " KILLED ENEMIES:", 512);
                    text = renderer.textures.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case TextContinue:
                texturename = "textcontinue";
                text = renderer.textures.getTexture(texturename);
                if (text == null){
                    // TextContinue passes 1024 as the third argument, TextSlash 32 and the other
                    // banners 512. That value only matters on the first miss for each name, since
                    // the texture is built once and then reused.
                    renderer.textures.createBannerTexture(texturename, "  touch the screen to continue  ", 1024);
                    text = renderer.textures.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case TextSlash:
                texturename = "textslash";
                text = renderer.textures.getTexture(texturename);
                if (text == null){
                    renderer.textures.createBannerTexture(texturename, "|", 32);
                    text = renderer.textures.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case TextDoubleBonus:
                texturename = "textdoublebonus";
                text = renderer.textures.getTexture(texturename);
                if (text == null){
                    renderer.textures.createBannerTexture(texturename, "  DOUBLE BONUS  ", 512);
                    text = renderer.textures.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            // A new banner type needs its own case with a distinct name, because that name is the
            // only key shared by the lookup and the create step.
            case TextExtraLive:
                texturename = "textextralive";
                text = renderer.textures.getTexture(texturename);
                if (text == null){
                    renderer.textures.createBannerTexture(texturename, "ADDED EXTRA LIVE", 512);
                    text = renderer.textures.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
        }
    }
}
