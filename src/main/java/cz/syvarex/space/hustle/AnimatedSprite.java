package cz.syvarex.space.hustle;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import java.nio.Buffer;

/**
 * Textured quad with position, motion, animation and game data. Each draw issues one 6-vertex draw
 * call.
 */
public class AnimatedSprite
{
    public static float bossSwayAngle;
    public static float bossOrbitDivisor;

    public static float bossPulseAngle;

    // Object parameters

    public float x = 0.0f; // x coordinate
    public float y = 0.0f; // y coordinate

    public float offsetX = 0.0f; // x coordinate offset
    public float offsetY = 0.0f; // y coordinate offset

    public float spread = 0.0f;

    public boolean flipX = false;
    public boolean flipY = false;

    public int textureId; // Identification of the OpenGL texture

    public float spinSpeed = 0.0f;
    public float pathAngle = 0.0f;
    public float rotation = 0.0f;

    public float amplitudeDivisor = 1.0f;

    public float accelX = 0.0f;
    public float accelY = 0.0f;

    public float velocityX = 0.0f;
    public float velocityY = 0.0f;

    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public float spawnScaleX = 1.0f;
    public float spawnScaleY = 1.0f;
    public float animStep = 0.02f;

    public int lives = 3;
    public boolean animated = false;
    public boolean active = false; // Control for drawing
    public boolean looping = false;

    /**
     * Start of the current fire interval, on the uptime clock.
     */
    public long fireTimerStart = SystemClock.uptimeMillis();

    public long fireInterval = 999999;

    public float frameIndex = 0.0f;

    // Enemy parameters

    public EnemyType enemyType;
    public EnemyPattern pattern;
    public DeathEffect deathEffect;

    // Pickup parameters

    public PickupType pickup = PickupType.None;

    public long stoppedTime = 0;
    public long waitTime = 0;
    public long arrivalTime = 0;

    public int scoreValue = 10;

    public float[] rotationMatrix = new float[16];
    /**
     * Per-sprite scratch for the model and view products.
     */
    final float[] modelMatrix = new float[16]; // model matrix

    /**
     * Inactive sprites draw nothing. deathEffect must be non-null, since switching on a null enum
     * throws NullPointerException.
     */
    public void draw(SpaceRenderer renderer) {
        if (!active) {
            return;
        }

        // renderer.boundTextureId is compared with and set to textureId, so the bind call is skipped
        // while consecutive sprites share a texture.
        if (renderer.boundTextureId != textureId) {
            // Bind the OpenGL texture
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            renderer.boundTextureId = textureId;
        }

        // Set alpha for alpha mixing
        GLES20.glVertexAttrib1f(renderer.alphaLocation, 1.00f);

        // Selects the texture-coordinate frame. The float frameIndex is cast to byte, so indexes
        // above 127 wrap negative.
        switch (deathEffect) {

            case Meteor: {
                // Pass in the texture coordinate information
                ((Buffer) renderer.meteorFrameTexCoords[(byte)frameIndex]).position(0);

                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle,
                        2, GLES20.GL_FLOAT,
                        false, 0, renderer.meteorFrameTexCoords[(byte)frameIndex]);

                // While the game is paused, frames still draw but do not advance. Sprites that
                // do not animate also hold their frame.
                if (!SpaceRenderer.gamePaused && animated) {
                    frameIndex = frameIndex + 1.0f;
                }

                // Wraps once the index reaches length - 1, so with 8 frames only indexes 0 to 6
                // are drawn.
                if (frameIndex >= renderer.meteorFrameTexCoords.length - 1) {

                    frameIndex = 0;
                }

                break;
            }

            case Explosion1: {
                // The explosion grows by animStep per drawn frame in both axes.
                if (!SpaceRenderer.gamePaused) {
                    scaleX = scaleX + animStep;
                    scaleY = scaleY + animStep;
                }

                // Pass in the texture coordinate information
                ((Buffer) renderer.explosionFrameTexCoords[(byte)frameIndex]).position(0);

                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle,
                        2, GLES20.GL_FLOAT,
                        false, 0, renderer.explosionFrameTexCoords[(byte)frameIndex]);

                if (!SpaceRenderer.gamePaused && animated) {
                    frameIndex = frameIndex + 1.0f;
                }

                // A finished explosion deactivates the sprite. Because inactive sprites return
                // early, enemyCount is decremented once per explosion.
                if (frameIndex >= renderer.explosionFrameTexCoords.length - 1) {
                    frameIndex = 0;
                    active = false;

                    SpaceRenderer.explosionPool.enemyCount--;

                    break;
                }

                break;
            }

            case Enemy: {
                // Pass in the texture coordinate information
                ((Buffer) renderer.enemyFrameTexCoords[(byte)frameIndex]).position(0);

                GLES20.glVertexAttribPointer(renderer.textureCoordinateHandle,
                        2, GLES20.GL_FLOAT,
                        false, 0, renderer.enemyFrameTexCoords[(byte)frameIndex]);

                if (!SpaceRenderer.gamePaused && animated) {
                    frameIndex = frameIndex + 1.0f;
                }

                // Looping sprites restart after the last frame; the others hold it.
                boolean endReached = frameIndex > renderer.enemyFrameTexCoords.length - 1;

                if (endReached) {
                    frameIndex = looping ? 0 : renderer.enemyFrameTexCoords.length - 1;

                    break;
                }

                break;
            }
        }

        // Pass in the position information
        GLES20.glVertexAttribPointer(SpaceRenderer.positionHandle, 3, GLES20.GL_FLOAT, false, 0, renderer.fullScreenVertices);

        // The unrotated path uses translate then scale, so scaling does not move the sprite's
        // position.
        if (rotation == 0.0f) {
            // Model transform without rotation
            Matrix.setIdentityM(renderer.projectionMatrix, 0);
            Matrix.translateM(renderer.projectionMatrix, 0, x + offsetX, y + offsetY, 0.0f);
            Matrix.scaleM(renderer.projectionMatrix, 0, scaleX, scaleY, 1.0f);
        }
        else {
            // Calculate model matrix
            Matrix.setIdentityM(modelMatrix, 0);
            // The vertices are rotated first, then scaled, then translated.
            Matrix.translateM(modelMatrix, 0, x + offsetX, y + offsetY, 0.0f);
            Matrix.scaleM(modelMatrix, 0, scaleX, scaleY, 1.0f);

            // Rotation around the z axis
            Matrix.setRotateM(rotationMatrix, 0, rotation, 0.0f, 0.0f, 1.0f);

            // Connect model matrix with rotation matrix
            Matrix.multiplyMM(renderer.projectionMatrix, 0, modelMatrix, 0, rotationMatrix, 0);
        }

        // The model transform, built in renderer.projectionMatrix, is combined with the view
        // matrix and then premultiplied by the projection in renderer.modelMatrix.
        Matrix.multiplyMM(modelMatrix, 0, renderer.viewMatrix, 0, renderer.projectionMatrix, 0);
        Matrix.multiplyMM(renderer.mvpMatrix, 0, renderer.modelMatrix, 0, modelMatrix, 0);

        // Apply MVP
        GLES20.glUniformMatrix4fv(renderer.mvpMatrixLocation, 1, false, renderer.mvpMatrix, 0);

        // Draw the square
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
    }

    /**
     * Adds in double and stores as float.
     */
    public void moveX(double speed) {
        x = (float)(x + speed);
    }

    public void moveY(double speed) {
        y = (float)(y + speed);
    }
}
