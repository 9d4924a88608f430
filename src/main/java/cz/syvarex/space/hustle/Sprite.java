package cz.syvarex.space.hustle;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * A textured quad drawn through the renderer's shared GL state. Position, scale and rotation build
 * its transform. type picks both the texture in updateTexture and the texture coordinates in draw,
 * while state matters only when it is Flashing.
 */
public class Sprite {
    public double elapsed;
    public int textureId;
    public int frameCounter;
    public SpriteId type;
    /**
     * Scratch matrix for the rotated path and the view product, kept per sprite so draw allocates
     * nothing.
     */
    private final float[] tmpMatrix = new float[16];
    public float originX = 0;
    public float originY = 0;
    public float x = 0;
    public float y = 0;
    public float depth;
    public float z = 0;
    /**
     * Degrees around the z axis, as Matrix.setRotateM expects; exactly 0 takes the cheaper path in
     * draw.
     */
    public float rotation = 0;
    public float delay = 0;
    public float alpha = 1.0f;
    public boolean flipX = false;
    public boolean active;
    public boolean enabled = true;
    /**
     * Index into renderer.vertexBuffers for ordinal 84; a negative value hides the sprite.
     */
    public byte slot = 0;
    /**
     * Index into renderer.digitTexCoords for ordinals 89 and 101.
     */
    public byte frame = 0;
    public float[] rotationMatrix;
    public float scaleX = 1;
    public float scaleY = 1;
    public Sprite() {
        active = true;
        hidden = false;
        rotationMatrix = new float[16];
        frameCounter = 0;
        frameDelay = 0;
    }
    public float offsetX=0;
    public float offsetY=0;
    public boolean hidden;
    public boolean loop = true;
    public long lastTime;
    public long createdTime;
    /**
     * Hidden-phase length in draw calls while flashing; it grows by 0.2 per blink cycle.
     */
    public float frameDelay;
    public SpriteId state;
    /**
     * The compound assignment narrows the double to float, so precision beyond float is lost.
     */
    public void moveX(double val){
        x += val;
    }
    public void moveY(double val){
        y += val;
    }
    public void draw(SpaceRenderer renderer){
        // Disabled sprites and SpriteId.None return before any GL state is touched.
        if (enabled==false) return;
        if(type==SpriteId.None) return;
        // Flashing blink: each draw bumps frameCounter. Below frameDelay the sprite is skipped;
        // otherwise it is drawn. Past frameDelay*3 the counter resets and frameDelay grows by 0.2,
        // so both phases slowly lengthen. With frameDelay 10 it is hidden for counts 1 to 9 and
        // drawn for 10 to 31, since the reset frame is still drawn, then restarts with 10.2.
        // Starting from the constructor's 0, it is drawn every frame until frameDelay exceeds 1.
        // While SpaceRenderer.adPending is set, the counter is frozen and the sprite is drawn
        // every frame.
        if (state == SpriteId.Flashing && !SpaceRenderer.adPending) {
            frameCounter ++;
            if (frameCounter < frameDelay) return;
            if (frameCounter > frameDelay*3){
                frameCounter = 0;
                // The compound assignment narrows the double step to float, so repeated additions
                // of 0.2 carry float rounding.
                frameDelay += 0.2;
            }
        }

        // renderer.frameRate holds the id of the last bound texture, so glBindTexture is skipped
        // when consecutive sprites share a texture. Any other code that binds a texture has to
        // update it too, or this check may leave the wrong texture bound.
        if (textureId !=  renderer.frameRate) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            renderer.frameRate = textureId;
        }

        // glVertexAttrib1f sets one value for the whole draw call, as long as no array is enabled
        // for that attribute.
        GLES20.glVertexAttrib1f(renderer.alphaLocation, alpha);

        // Texture coordinates are chosen by the ordinal of the sprite type
        switch (type.ordinal()){
            case 3:
                // glVertexAttribPointer reads a client-side Buffer from its current position, so
                // each buffer is rewound before it is passed.
                renderer.quadVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.quadVertices);
                break;
            case 4:
                renderer.bulletTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bulletTexCoords);
                break;
            case 5:
                renderer.coreTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.coreTexCoords);
                break;
            case 6:
                renderer.orbVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.orbVertices);
                break;
            case 7:
                renderer.flashTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.flashTexCoords);
                break;
            case 8:
                renderer.beamVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.beamVertices);
                break;
            case 9:
                renderer.beamTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.beamTexCoords);
                break;
            case 10:
                renderer.region37TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.region37TexCoords);
                break;
            case 11:
                renderer.trimTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.trimTexCoords);
                break;
            case 12:
                renderer.region39TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.region39TexCoords);
                break;
            case 13:
                renderer.region40TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.region40TexCoords);
                break;
            case 14:
                renderer.doorVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.doorVertices);
                break;
            case 15:
                renderer.cursorVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.cursorVertices);
                break;
            case 16:
                renderer.noteVerts.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.noteVerts);
                break;
            case 17:
                renderer.flashVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.flashVertices);
                break;
            case 23:
                renderer.doorTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.doorTexCoords);
                break;
            case 24:
                renderer.coreVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.coreVertices);
                break;
            case 25:
                renderer.gearTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.gearTexCoords);
                break;
            case 26:
                renderer.iconVerts.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.iconVerts);
                break;
            case 27:
                renderer.buttonVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.buttonVertices);
                break;
            case 29:
                renderer.bombVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bombVertices);
                break;
            case 30:
                renderer.bombTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bombTexCoords);
                break;
            case 31:
                renderer.itemVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.itemVertices);
                break;
            case 32:
                renderer.pickupVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.pickupVertices);
                break;
            case 33:
                renderer.borderVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.borderVertices);
                break;
            case 34:
                renderer.orbTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.orbTexCoords);
                break;
            case 35:
                renderer.hullVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.hullVertices);
                break;
            case 36:
                renderer.hullTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.hullTexCoords);
                break;
            case 37:
                renderer.finVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.finVertices);
                break;
            case 38:
                renderer.finTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.finTexCoords);
                break;
            case 39:
                renderer.nozzleVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.nozzleVertices);
                break;
            case 40:
                renderer.nozzleTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.nozzleTexCoords);
                break;
            case 41:
                renderer.cannonVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.cannonVertices);
                break;
            case 42:
                renderer.cannonTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.cannonTexCoords);
                break;
            case 43:
                renderer.region55TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.region55TexCoords);
                break;
            case 44:
                renderer.region56TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.region56TexCoords);
                break;
            case 45:
                renderer.plateVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.plateVertices);
                break;
            case 46:
                renderer.plateTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.plateTexCoords);
                break;
            case 47:
                renderer.armorVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.armorVertices);
                break;
            case 49:
                renderer.armorTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.armorTexCoords);
                break;
            case 51:
                renderer.coverVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.coverVertices);
                break;
            case 52:
                renderer.coverTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.coverTexCoords);
                break;
            case 53:
                renderer.region63TexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.region63TexCoords);
                break;
            case 57:
            case 59:
            case 119:
                renderer.enemyVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.enemyVertices);
                break;
            case 60:
                renderer.powerupTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.powerupTexCoords);
                break;
            case 61:
                renderer.hudVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.hudVertices);
                break;
            case 62:
                renderer.hudTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.hudTexCoords);
                break;
            case 63:
                renderer.laserVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.laserVertices);
                break;
            case 64:
                renderer.laserTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.laserTexCoords);
                break;
            case 65:
            case 83:
                renderer.alphaBuffer.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.alphaBuffer);
                break;
            case 66:
            case 113:
                renderer.bulletVertices2.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bulletVertices2);
                break;
            case 67:
            case 114:
                renderer.circleVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.circleVertices);
                break;
            case 68:
            case 115:
                renderer.bonusVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bonusVertices);
                break;
            case 69:
            case 116:
                renderer.explosionVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.explosionVertices);
                break;
            case 70:
            case 117:
                renderer.cometVerts.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.cometVerts);
                break;
            case 84:
                // A negative slot skips the draw entirely, after texture and alpha are already
                // set. Otherwise slot has to be below the length of renderer.vertexBuffers.
                if (slot < 0) return;
                renderer.vertexBuffers[slot].position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.vertexBuffers[slot]);
                break;
            case 85:
                renderer.backgroundVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.backgroundVertices);
                break;
            case 86:
                renderer.fontVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.fontVertices);
                break;
            case 89:
            case 101:
                // frame selects the digit coordinates and has to be a valid index into
                // renderer.digitTexCoords; a negative byte throws.
                renderer.digitTexCoords[this.frame].position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.digitTexCoords[this.frame]);
                break;
            case 90:
                renderer.fontTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.fontTexCoords);
                break;
            case 91:
                // the coordinates depend on the difficulty, other values keep the previous ones
                switch (renderer.difficulty){
                    case 1:
                        renderer.colorBuffer.position(0);
                        GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.colorBuffer);
                        break;
                    case 2:
                        renderer.colorBuffer2.position(0);
                        GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.colorBuffer2);
                        break;
                    case 3:
                        renderer.region16TexCoords.position(0);
                        GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.region16TexCoords);
                        break;
                    case 4:
                        renderer.bulletVertices.position(0);
                        GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bulletVertices);
                        break;
                    case 5:
                        renderer.colorBuffer3.position(0);
                        GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.colorBuffer3);
                        break;
                }
                break;
            case 92:
                renderer.barVerts.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.barVerts);
                break;
            case 112:
                renderer.asteroidVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.asteroidVertices);
                break;
            case 118:
                renderer.bossVertices.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.bossVertices);
                break;
            default:
                renderer.fullScreenTexCoords.position(0);
                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, renderer.fullScreenTexCoords);
                break;
        }
        // The position buffer is not rewound here, so its position has to stay at 0. It must hold
        // the 6 vertices of 3 floats that glDrawArrays reads, 18 floats in all.
        GLES20.glVertexAttribPointer(SpaceRenderer.positionHandle, 3, GLES20.GL_FLOAT, false, 0, renderer.fullScreenVertices);
        GLES20.glEnableVertexAttribArray(SpaceRenderer.positionHandle);
        // Zero rotation skips building and multiplying the rotation matrix. Both branches leave
        // translate, scale and, if needed, rotate in renderer.projectionMatrix, which is per-draw
        // scratch overwritten by every sprite.
        if (this.rotation == 0){
            Matrix.setIdentityM(renderer.projectionMatrix, 0);
            Matrix.translateM(renderer.projectionMatrix, 0, x, y, z);
            Matrix.scaleM(renderer.projectionMatrix, 0, scaleX, scaleY, 1);
        }
        else {
            Matrix.setIdentityM(tmpMatrix, 0);
            Matrix.translateM(tmpMatrix, 0, x, y, z);
            Matrix.scaleM(tmpMatrix, 0, scaleX, scaleY, 1);
        // Create a rotation transformation around the z axis
            Matrix.setRotateM(rotationMatrix, 0, rotation, 0, 0, 1.0f);
            // The transform is built in tmpMatrix first because Matrix.multiplyMM gives undefined
            // results when the result array overlaps an input. Vertices are rotated, then scaled,
            // then translated. With scaleX different from scaleY, the rotated quad is stretched
            // along the screen axes, not its own.
            Matrix.multiplyMM(renderer.projectionMatrix, 0, tmpMatrix, 0, rotationMatrix, 0);
        }
        // Combine the sprite transformation with the view and model matrices
        Matrix.multiplyMM(tmpMatrix, 0, renderer.viewMatrix, 0, renderer.projectionMatrix, 0);
        Matrix.multiplyMM(renderer.mvpMatrix, 0, renderer.modelMatrix, 0, tmpMatrix, 0);
        // Apply the projection and view transformation
        GLES20.glUniformMatrix4fv(renderer.mvpMatrixLocation, 1, false, renderer.mvpMatrix, 0);
        // Draw the quad as two triangles
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
    }

    /**
     * Sets textureId from the ordinal of the sprite type. It must run again after type changes,
     * because draw only binds whatever textureId holds. Ordinals without a case leave textureId
     * unchanged.
     */
    public void updateTexture(SpaceRenderer renderer) {
        // The texture is chosen by the ordinal of the sprite type
        switch (this.type.ordinal()){
            case 3:
            case 4:
                // Fixed names have to be loaded already; if getTexture returns null for one of
                // them, getId throws NullPointerException.
                textureId = renderer.level.getTexture("gameover").getId();
                break;
            case 5:
            case 6:
                textureId = renderer.level.getTexture("gamepause").getId();
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 49:
            case 51:
            case 52:
            case 53:
                textureId = renderer.level.getTexture("titlebgslogo").getId();
                break;
            case 18:
                textureId = renderer.level.getTexture("bgscore").getId();
                break;
            case 19:
                textureId = renderer.level.getTexture("bglevels").getId();
                break;
            case 20:
                textureId = renderer.level.getTexture("bglevelsstars").getId();
                break;
            case 21:
                textureId = renderer.level.getTexture("bgoptions").getId();
                break;
            case 22:
                textureId = renderer.level.getTexture("bginfo").getId();
                break;
            case 23:
            case 24:
                textureId = renderer.level.getTexture("done").getId();
                break;
            case 25:
            case 26:
            case 27:
                textureId = renderer.level.getTexture("options").getId();
                break;
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
                textureId = renderer.level.getTexture("awards").getId();
                break;
            case 54:
                textureId = renderer.level.getTexture("loading").getId();
                break;
            case 55:
                textureId = renderer.level.getTexture("calibrate").getId();
                break;
            case 56:
                textureId = renderer.level.getTexture("calibratebubble").getId();
                break;
            case 57:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 83:
            case 84:
            case 85:
            case 86:
            case 89:
            case 90:
            case 91:
            case 92:
            case 101:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
                textureId = renderer.level.getTexture("weaponindicator").getId();
                break;

            case 71:
                textureId = renderer.level.getTexture("bg1").getId();
                break;
            case 72:
                textureId = renderer.level.getTexture("bg2").getId();
                break;
            case 73:
                textureId = renderer.level.getTexture("bg2callisto").getId();
                break;
            case 74:
                textureId = renderer.level.getTexture("bg2europa").getId();
                break;
            case 75:
                textureId = renderer.level.getTexture("bg2wired").getId();
                break;
            case 76:
                textureId = renderer.level.getTexture("bg3").getId();
                break;
            case 77:
                textureId = renderer.level.getTexture("bg3red").getId();
                break;
            case 78:
                textureId = renderer.level.getTexture("bg3blue").getId();
                break;
            case 79:
                textureId = renderer.level.getTexture("bg3purple").getId();
                break;
            case 80:
                textureId = renderer.level.getTexture("bgmeteors").getId();
                break;
            case 81:
                textureId = renderer.level.getTexture("bgmeteorssmall").getId();
                break;
            case 82:
                textureId = renderer.level.getTexture("bgwhitestars").getId();
                break;
            case 93:
                textureId = renderer.level.getTexture("levelcompleted").getId();
                break;

            // Banner textures are created on first use
            case 94:
                // The variables texturename and text are declared in this case and stay in scope
                // for the later cases, which only assign them. Moving or removing this case stops
                // the later cases from compiling.
                String texturename = "textscore";
                TextureRegion text = renderer.level.getTexture(texturename);
                if (text == null){
                    renderer.level.createBannerTexture(texturename, "     YOUR SCORE:", 512);
                    // The lookup is repeated after creation, so createBannerTexture has to
                    // register the texture under the same name; otherwise text is still null and
                    // getId throws NullPointerException. Once created, later calls take the else
                    // branch and reuse the banner.
                    text = renderer.level.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case 95:
                texturename = "textcollected";
                text = renderer.level.getTexture(texturename);
                if (text == null){
                    renderer.level.createBannerTexture(texturename, " PICKED DOLLARS:", 512);
                    text = renderer.level.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case 96:
                texturename = "textkilled";
                text = renderer.level.getTexture(texturename);
                if (text == null){
                    renderer.level.createBannerTexture(texturename, " KILLED ENEMIES:", 512);
                    text = renderer.level.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case 97:
                texturename = "textcontinue";
                text = renderer.level.getTexture(texturename);
                if (text == null){
                    renderer.level.createBannerTexture(texturename, "  touch the screen to continue  ", 1024);
                    text = renderer.level.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case 98:
                texturename = "textslash";
                text = renderer.level.getTexture(texturename);
                if (text == null){
                    renderer.level.createBannerTexture(texturename, "|", 32);
                    text = renderer.level.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case 99:
                texturename = "textdoublebonus";
                text = renderer.level.getTexture(texturename);
                if (text == null){
                    renderer.level.createBannerTexture(texturename, "  DOUBLE BONUS  ", 512);
                    text = renderer.level.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
            case 100:
                texturename = "textextralive";
                text = renderer.level.getTexture(texturename);
                if (text == null){
                    renderer.level.createBannerTexture(texturename, "ADDED EXTRA LIVE", 512);
                    text = renderer.level.getTexture(texturename);
                    textureId = text.getId();
                }
                else{
                    textureId = text.getId();
                }
                break;
        }
    }
}
