package cz.syvarex.space.hustle;

import android.content.Context;
import android.opengl.GLSurfaceView;

import common.util.nio.buffer.BufferConverter;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Builds every quad and atlas texture-coordinate buffer once, in the constructor, so drawing only
 * picks prebuilt buffers. The constructor fills Java buffers and makes no GL calls of its own. The
 * buffers are shared and stay writable despite final. Code that moves a buffer's position with
 * relative get or put must reset it to 0 before the buffer is drawn again.
 */
public class SpaceRenderer implements GLSurfaceView.Renderer {
    /**
     * Sized for one 4×4 matrix of 16 floats.
     */
    public float[] matrix = new float[16];
    public Context context;
    
    // Vertex and texture coordinate buffers
    public final FloatBuffer fullScreenVertices;
    public final FloatBuffer fullScreenTexCoords;
    /**
     * Indices 0 to 9 pick ten cells that are not laid out evenly in the atlas, so a cell's
     * position cannot be computed from its index. Always look it up in this array.
     */
    public final FloatBuffer[] digitTexCoords;
    /**
     * Eight cells of one atlas row, indexed by column.
     */
    public final FloatBuffer[] vertexBuffers;
    public final FloatBuffer quadVertices;
    public final FloatBuffer bulletTexCoords;
    public final FloatBuffer enemyVertices;
    public final FloatBuffer bulletVertices2;
    public final FloatBuffer circleVertices;
    public final FloatBuffer bonusVertices;
    public final FloatBuffer explosionVertices;
    public final FloatBuffer cometVerts;
    public final FloatBuffer bossVertices;
    public final FloatBuffer powerupTexCoords;
    public final FloatBuffer hudVertices;
    public final FloatBuffer hudTexCoords;
    public final FloatBuffer laserVertices;
    public final FloatBuffer laserTexCoords;
    public final FloatBuffer alphaBuffer;
    public final FloatBuffer barVerts;
    public final FloatBuffer colorBuffer;
    public final FloatBuffer colorBuffer2;
    public final FloatBuffer region16TexCoords;
    public final FloatBuffer colorBuffer3;
    public final FloatBuffer bulletVertices;
    public final FloatBuffer asteroidVertices;
    public final FloatBuffer backgroundVertices;
    public final FloatBuffer fontVertices;
    public final FloatBuffer fontTexCoords;
    public final FloatBuffer bombVertices;
    public final FloatBuffer bombTexCoords;
    public final FloatBuffer itemVertices;
    public final FloatBuffer pickupVertices;
    public final FloatBuffer borderVertices;
    public final FloatBuffer gearTexCoords;
    public final FloatBuffer iconVerts;
    public final FloatBuffer buttonVertices;
    public final FloatBuffer flashVertices;
    public final FloatBuffer flashTexCoords;
    public final FloatBuffer cursorVertices;
    public final FloatBuffer noteVerts;
    public final FloatBuffer beamVertices;
    public final FloatBuffer beamTexCoords;
    public final FloatBuffer region37TexCoords;
    public final FloatBuffer trimTexCoords;
    public final FloatBuffer region39TexCoords;
    public final FloatBuffer region40TexCoords;
    public final FloatBuffer doorVertices;
    public final FloatBuffer doorTexCoords;
    public final FloatBuffer coreVertices;
    public final FloatBuffer coreTexCoords;
    public final FloatBuffer orbVertices;
    public final FloatBuffer orbTexCoords;
    public final FloatBuffer hullVertices;
    public final FloatBuffer hullTexCoords;
    public final FloatBuffer finVertices;
    public final FloatBuffer finTexCoords;
    public final FloatBuffer nozzleVertices;
    public final FloatBuffer nozzleTexCoords;
    public final FloatBuffer cannonVertices;
    public final FloatBuffer cannonTexCoords;
    public final FloatBuffer region55TexCoords;
    public final FloatBuffer region56TexCoords;
    public final FloatBuffer plateVertices;
    public final FloatBuffer plateTexCoords;
    public final FloatBuffer armorVertices;
    public final FloatBuffer armorTexCoords;
    public final FloatBuffer coverVertices;
    public final FloatBuffer coverTexCoords;
    public final FloatBuffer region63TexCoords;
    /**
     * 64 cells of an 8×8 grid over the whole texture, indexed row * 8 + col.
     */
    public final FloatBuffer[] gridTexCoords;
    /**
     * 64 cells of an 8×8 grid over the top half of the texture, indexed row * 8 + col.
     */
    public final FloatBuffer[] gridRowTexCoords;
    /**
     * 32 full-height vertical strips, indexed left to right.
     */
    public final FloatBuffer[] flameFrames;
    
    private byte phase2 = 0;

    /**
     * Every 2-float buffer below holds six corners, two triangles, in one fixed order: (u0,v0),
     * (u0,v1), (u1,v0), (u0,v1), (u1,v1), (u1,v0). This matches the order of fullScreenVertices,
     * so any of them lines up corner for corner with a quad drawn in that order. A new region must
     * keep this order, or its image comes out mirrored or torn along the diagonal.
     */
    public SpaceRenderer(Context context) {
        this.context = context;
        // Full screen quad
        ByteBuffer bb = ByteBuffer.allocateDirect(72);
        // 6 vertices × 3 floats (x, y, z) × 4 bytes = 72. The buffers are direct because the
        // Android GL pointer calls need direct buffers.
        fullScreenVertices = BufferConverter.toFloatBuffer(bb);
        // Both triangles wind counter-clockwise, which is the GL default front face, so the quad
        // survives back-face culling. put leaves the position at the end, and GL reads from the
        // current position, so position(0) rewinds it. The same applies to every buffer below.
        fullScreenVertices.put(new float[]{
            -1,1,0,-1,-1,0,1,1,0,
            -1,-1,0,1,-1,0,1,1,0
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        // 6 vertices × 2 floats × 4 bytes = 48, the size used for every 2D buffer here. v = 0 is
        // paired with the top edge (y = 1), so texel row 0 lands at the top of the screen.
        fullScreenTexCoords = BufferConverter.toFloatBuffer(bb);
        fullScreenTexCoords.put(new float[]{
            0,0,0,1,1,0,
            0,1,1,1,1,0
        }).position(0);

        // Ten atlas regions
        digitTexCoords = new FloatBuffer[10];
        // Each cell is 1/16 of the texture wide and 1/32 tall. Indices 0 to 7 run left to right
        // from u = 0.5625 on the row v 0.6875 to 0.71875. Index 7 ends exactly at u = 1.
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[0] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[0].put(new float[]{
            0.5625f, 0.6875f, 0.5625f, 0.71875f, 0.625f, 0.6875f,
            0.5625f, 0.71875f, 0.625f, 0.71875f, 0.625f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[1] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[1].put(new float[]{
            0.5f, 0.71875f, 0.5f, 0.75f, 0.5625f, 0.71875f,
            0.5f, 0.75f, 0.5625f, 0.75f, 0.5625f, 0.71875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[2] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[2].put(new float[]{
            0.625f, 0.6875f, 0.625f, 0.71875f, 0.6875f, 0.6875f,
            0.625f, 0.71875f, 0.6875f, 0.71875f, 0.6875f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[3] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[3].put(new float[]{
            0.6875f, 0.6875f, 0.6875f, 0.71875f, 0.75f, 0.6875f,
            0.6875f, 0.71875f, 0.75f, 0.71875f, 0.75f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[4] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[4].put(new float[]{
            0.75f, 0.6875f, 0.75f, 0.71875f, 0.8125f, 0.6875f,
            0.75f, 0.71875f, 0.8125f, 0.71875f, 0.8125f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[5] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[5].put(new float[]{
            0.8125f, 0.6875f, 0.8125f, 0.71875f, 0.875f, 0.6875f,
            0.8125f, 0.71875f, 0.875f, 0.71875f, 0.875f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[6] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[6].put(new float[]{
            0.875f, 0.6875f, 0.875f, 0.71875f, 0.9375f, 0.6875f,
            0.875f, 0.71875f, 0.9375f, 0.71875f, 0.9375f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[7] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[7].put(new float[]{
            0.9375f, 0.6875f, 0.9375f, 0.71875f, 1f, 0.6875f,
            0.9375f, 0.71875f, 1f, 0.71875f, 1f, 0.6875f
        }).position(0);
        // Indices 8 and 9 move to the next row down (v 0.71875 to 0.75), at u 0.8125 and 0.875.
        // This row also holds index 1 at u 0.5.
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[8] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[8].put(new float[]{
            0.8125f, 0.71875f, 0.8125f, 0.75f, 0.875f, 0.71875f,
            0.8125f, 0.75f, 0.875f, 0.75f, 0.875f, 0.71875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        digitTexCoords[9] = BufferConverter.toFloatBuffer(bb);
        digitTexCoords[9].put(new float[]{
            0.875f, 0.71875f, 0.875f, 0.75f, 0.9375f, 0.71875f,
            0.875f, 0.75f, 0.9375f, 0.75f, 0.9375f, 0.71875f
        }).position(0);

        // Eight tiles along one atlas row
        vertexBuffers = new FloatBuffer[8];
        float uStart, uEnd;
        // Cell i spans u from i/8 to (i+1)/8 on the row v 0.5 to 0.5625. For example, i = 3 gives
        // u 0.375 to 0.5. All steps here are powers of two, so they are exact in float. The last
        // cell ends at exactly 1.0, and neighbouring cells share edges bit for bit.
        for (int i = 0; i < 8; ++i) {
            uStart = i * 0.125f;
            uEnd = uStart + 0.125f;
            float[] coords = {
                uStart, 0.5f, uStart, 0.5625f, uEnd, 0.5f,
                uStart, 0.5625f, uEnd, 0.5625f, uEnd, 0.5f
            };
            bb = ByteBuffer.allocateDirect(48);
            vertexBuffers[i] = BufferConverter.toFloatBuffer(bb);
            vertexBuffers[i].put(coords).position(0);
        }

        // Whole width, top half of the texture (v 0 to 0.5). bulletTexCoords below takes the
        // bottom half.
        float[] verts = {
            0,0, 0,0.5f, 1,0,
            0,0.5f, 1,0.5f, 1,0
        };
        bb = ByteBuffer.allocateDirect(48);
        quadVertices = BufferConverter.toFloatBuffer(bb);
        quadVertices.put(verts).position(0);
        bb = ByteBuffer.allocateDirect(48);
        bulletTexCoords = BufferConverter.toFloatBuffer(bb);
        bulletTexCoords.put(new float[]{
            0,0.5f, 0,1, 1,0.5f,
            0,1, 1,1, 1,0.5f
        }).position(0);

        // These seven take the row directly under vertexBuffers (v 0.5625 to 0.625), in the same
        // 1/8-wide columns. Column 0.75 to 0.875 is skipped, and bossVertices takes the last one.
        bb = ByteBuffer.allocateDirect(48);
        enemyVertices = BufferConverter.toFloatBuffer(bb);
        enemyVertices.put(new float[]{
            0,0.5625f, 0,0.625f, 0.125f,0.5625f,
            0,0.625f, 0.125f,0.625f, 0.125f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        bulletVertices2 = BufferConverter.toFloatBuffer(bb);
        bulletVertices2.put(new float[]{
            0.125f,0.5625f, 0.125f,0.625f, 0.25f,0.5625f,
            0.125f,0.625f, 0.25f,0.625f, 0.25f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        circleVertices = BufferConverter.toFloatBuffer(bb);
        circleVertices.put(new float[]{
            0.25f,0.5625f, 0.25f,0.625f, 0.375f,0.5625f,
            0.25f,0.625f, 0.375f,0.625f, 0.375f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        bonusVertices = BufferConverter.toFloatBuffer(bb);
        bonusVertices.put(new float[]{
            0.375f,0.5625f, 0.375f,0.625f, 0.5f,0.5625f,
            0.375f,0.625f, 0.5f,0.625f, 0.5f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        explosionVertices = BufferConverter.toFloatBuffer(bb);
        explosionVertices.put(new float[]{
            0.5f,0.5625f, 0.5f,0.625f, 0.625f,0.5625f,
            0.5f,0.625f, 0.625f,0.625f, 0.625f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        cometVerts = BufferConverter.toFloatBuffer(bb);
        cometVerts.put(new float[]{
            0.625f,0.5625f, 0.625f,0.625f, 0.75f,0.5625f,
            0.625f,0.625f, 0.75f,0.625f, 0.75f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        bossVertices = BufferConverter.toFloatBuffer(bb);
        bossVertices.put(new float[]{
            0.875f,0.5625f, 0.875f,0.625f, 1f,0.5625f,
            0.875f,0.625f, 1f,0.625f, 1f,0.5625f
        }).position(0);

        // Four 1/16 × 1/32 cells side by side from u = 0.75 on v 0.5 to 0.53125. The two after
        // them sit on the row below.
        bb = ByteBuffer.allocateDirect(48);
        powerupTexCoords = BufferConverter.toFloatBuffer(bb);
        powerupTexCoords.put(new float[]{
            0.75f,0.5f, 0.75f,0.53125f, 0.8125f,0.5f,
            0.75f,0.53125f, 0.8125f,0.53125f, 0.8125f,0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        hudVertices = BufferConverter.toFloatBuffer(bb);
        hudVertices.put(new float[]{
            0.8125f,0.5f, 0.8125f,0.53125f, 0.875f,0.5f,
            0.8125f,0.53125f, 0.875f,0.53125f, 0.875f,0.5f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        hudTexCoords = BufferConverter.toFloatBuffer(bb);
        hudTexCoords.put(new float[]{
            0.875f,0.5f, 0.875f,0.53125f, 0.9375f,0.5f,
            0.875f,0.53125f, 0.9375f,0.53125f, 0.9375f,0.5f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        laserVertices = BufferConverter.toFloatBuffer(bb);
        laserVertices.put(new float[]{
            0.9375f,0.5f, 0.9375f,0.53125f, 1f,0.5f,
            0.9375f,0.53125f, 1f,0.53125f, 1f,0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        laserTexCoords = BufferConverter.toFloatBuffer(bb);
        laserTexCoords.put(new float[]{
            0.75f,0.53125f, 0.75f,0.5625f, 0.8125f,0.53125f,
            0.75f,0.5625f, 0.8125f,0.5625f, 0.8125f,0.53125f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        alphaBuffer = BufferConverter.toFloatBuffer(bb);
        alphaBuffer.put(new float[]{
            0.8125f,0.53125f, 0.8125f,0.5625f, 0.875f,0.53125f,
            0.8125f,0.5625f, 0.875f,0.5625f, 0.875f,0.53125f
        }).position(0);

        // Half-width strips, 1/32 tall. Four run down the left half from v = 0.625 and two down
        // the right half.
        bb = ByteBuffer.allocateDirect(48);
        barVerts = BufferConverter.toFloatBuffer(bb);
        barVerts.put(new float[]{
            0,0.625f, 0,0.65625f, 0.5f,0.625f,
            0,0.65625f, 0.5f,0.65625f, 0.5f,0.625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        colorBuffer = BufferConverter.toFloatBuffer(bb);
        colorBuffer.put(new float[]{
            0,0.65625f, 0,0.6875f, 0.5f,0.65625f,
            0,0.6875f, 0.5f,0.6875f, 0.5f,0.65625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        colorBuffer2 = BufferConverter.toFloatBuffer(bb);
        colorBuffer2.put(new float[]{
            0,0.6875f, 0,0.71875f, 0.5f,0.6875f,
            0,0.71875f, 0.5f,0.71875f, 0.5f,0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        region16TexCoords = BufferConverter.toFloatBuffer(bb);
        region16TexCoords.put(new float[]{
            0,0.71875f, 0,0.75f, 0.5f,0.71875f,
            0,0.75f, 0.5f,0.75f, 0.5f,0.71875f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        colorBuffer3 = BufferConverter.toFloatBuffer(bb);
        colorBuffer3.put(new float[]{
            0.5f,0.625f, 0.5f,0.65625f, 1f,0.625f,
            0.5f,0.65625f, 1f,0.65625f, 1f,0.625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        bulletVertices = BufferConverter.toFloatBuffer(bb);
        bulletVertices.put(new float[]{
            0.5f,0.65625f, 0.5f,0.6875f, 1f,0.65625f,
            0.5f,0.6875f, 1f,0.6875f, 1f,0.65625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        asteroidVertices = BufferConverter.toFloatBuffer(bb);
        asteroidVertices.put(new float[]{
            0.5f,0.6875f, 0.5f,0.71875f, 0.5625f,0.6875f,
            0.5f,0.71875f, 0.5625f,0.71875f, 0.5625f,0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        backgroundVertices = BufferConverter.toFloatBuffer(bb);
        backgroundVertices.put(new float[]{
            0.5f,0.71875f, 0.5f,0.75f, 0.625f,0.71875f,
            0.5f,0.75f, 0.625f,0.75f, 0.625f,0.71875f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        fontVertices = BufferConverter.toFloatBuffer(bb);
        fontVertices.put(new float[]{
            0.625f,0.71875f, 0.625f,0.75f, 0.75f,0.71875f,
            0.625f,0.75f, 0.75f,0.75f, 0.75f,0.71875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        fontTexCoords = BufferConverter.toFloatBuffer(bb);
        fontTexCoords.put(new float[]{
            0.75f,0.71875f, 0.75f,0.75f, 0.8125f,0.71875f,
            0.75f,0.75f, 0.8125f,0.75f, 0.8125f,0.71875f
        }).position(0);

        // Five full-width strips, each 1/8 tall, stacked from v = 0 to 0.625.
        bb = ByteBuffer.allocateDirect(48);
        bombVertices = BufferConverter.toFloatBuffer(bb);
        bombVertices.put(new float[]{
            0,0, 0,0.125f, 1f,0,
            0,0.125f, 1f,0.125f, 1f,0
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        bombTexCoords = BufferConverter.toFloatBuffer(bb);
        bombTexCoords.put(new float[]{
            0,0.125f, 0,0.25f, 1f,0.125f,
            0,0.25f, 1f,0.25f, 1f,0.125f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        itemVertices = BufferConverter.toFloatBuffer(bb);
        itemVertices.put(new float[]{
            0,0.25f, 0,0.375f, 1f,0.25f,
            0,0.375f, 1f,0.375f, 1f,0.25f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        pickupVertices = BufferConverter.toFloatBuffer(bb);
        pickupVertices.put(new float[]{
            0,0.375f, 0,0.5f, 1f,0.375f,
            0,0.5f, 1f,0.5f, 1f,0.375f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        borderVertices = BufferConverter.toFloatBuffer(bb);
        borderVertices.put(new float[]{
            0,0.5f, 0,0.625f, 1f,0.5f,
            0,0.625f, 1f,0.625f, 1f,0.5f
        }).position(0);

        // Three full-width strips, each 1/4 tall, stacked from v = 0 to 0.75.
        bb = ByteBuffer.allocateDirect(48);
        gearTexCoords = BufferConverter.toFloatBuffer(bb);
        gearTexCoords.put(new float[]{
            0,0, 0,0.25f, 1f,0,
            0,0.25f, 1f,0.25f, 1f,0
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        iconVerts = BufferConverter.toFloatBuffer(bb);
        iconVerts.put(new float[]{
            0,0.25f, 0,0.5f, 1f,0.25f,
            0,0.5f, 1f,0.5f, 1f,0.25f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        buttonVertices = BufferConverter.toFloatBuffer(bb);
        buttonVertices.put(new float[]{
            0,0.5f, 0,0.75f, 1f,0.5f,
            0,0.75f, 1f,0.75f, 1f,0.5f
        }).position(0);

        // Top-left quarter of the texture. The next three buffers split the top-right quarter:
        // flashTexCoords takes its upper half, and cursorVertices and noteVerts take its lower
        // half side by side.
        bb = ByteBuffer.allocateDirect(48);
        flashVertices = BufferConverter.toFloatBuffer(bb);
        flashVertices.put(new float[]{
            0,0, 0,0.5f, 0.5f,0,
            0,0.5f, 0.5f,0.5f, 0.5f,0
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        flashTexCoords = BufferConverter.toFloatBuffer(bb);
        flashTexCoords.put(new float[]{
            0.5f,0, 0.5f,0.25f, 1f,0,
            0.5f,0.25f, 1f,0.25f, 1f,0
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        cursorVertices = BufferConverter.toFloatBuffer(bb);
        cursorVertices.put(new float[]{
            0.5f,0.25f, 0.5f,0.5f, 0.75f,0.25f,
            0.5f,0.5f, 0.75f,0.5f, 0.75f,0.25f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        noteVerts = BufferConverter.toFloatBuffer(bb);
        noteVerts.put(new float[]{
            0.75f,0.25f, 0.75f,0.5f, 1f,0.25f,
            0.75f,0.5f, 1f,0.5f, 1f,0.25f
        }).position(0);

        // Five strips in the column u 0.75 to 0.875, each 1/64 (0.015625) tall, stacked from v =
        // 0.5 to 0.59375.
        bb = ByteBuffer.allocateDirect(48);
        beamVertices = BufferConverter.toFloatBuffer(bb);
        beamVertices.put(new float[]{
            0.75f,0.5f, 0.75f,0.515625f, 0.875f,0.5f,
            0.75f,0.515625f, 0.875f,0.515625f, 0.875f,0.5f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        beamTexCoords = BufferConverter.toFloatBuffer(bb);
        beamTexCoords.put(new float[]{
            0.75f,0.515625f, 0.75f,0.53125f, 0.875f,0.515625f,
            0.75f,0.53125f, 0.875f,0.53125f, 0.875f,0.515625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        region37TexCoords = BufferConverter.toFloatBuffer(bb);
        region37TexCoords.put(new float[]{
            0.75f,0.53125f, 0.75f,0.546875f, 0.875f,0.53125f,
            0.75f,0.546875f, 0.875f,0.546875f, 0.875f,0.53125f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        trimTexCoords = BufferConverter.toFloatBuffer(bb);
        trimTexCoords.put(new float[]{
            0.75f,0.546875f, 0.75f,0.5625f, 0.875f,0.546875f,
            0.75f,0.5625f, 0.875f,0.5625f, 0.875f,0.546875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        region39TexCoords = BufferConverter.toFloatBuffer(bb);
        region39TexCoords.put(new float[]{
            0.75f,0.5625f, 0.75f,0.578125f, 0.875f,0.5625f,
            0.75f,0.578125f, 0.875f,0.578125f, 0.875f,0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        region40TexCoords = BufferConverter.toFloatBuffer(bb);
        region40TexCoords.put(new float[]{
            0.75f,0.578125f, 0.75f,0.59375f, 0.875f,0.578125f,
            0.75f,0.59375f, 0.875f,0.59375f, 0.875f,0.578125f
        }).position(0);

        // The single 1/16 × 1/16 cell in the bottom-right corner of the texture.
        bb = ByteBuffer.allocateDirect(48);
        doorVertices = BufferConverter.toFloatBuffer(bb);
        doorVertices.put(new float[]{
            0.9375f,0.9375f, 0.9375f,1f, 1f,0.9375f,
            0.9375f,1f, 1f,1f, 1f,0.9375f
        }).position(0);
        // Holds the same coordinates as coreTexCoords (top half). coreVertices covers the bottom
        // half.
        bb = ByteBuffer.allocateDirect(48);
        doorTexCoords = BufferConverter.toFloatBuffer(bb);
        doorTexCoords.put(new float[]{
            0,0, 0,0.5f, 1f,0,
            0,0.5f, 1f,0.5f, 1f,0
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        coreVertices = BufferConverter.toFloatBuffer(bb);
        coreVertices.put(new float[]{
            0,0.5f, 0,1f, 1f,0.5f,
            0,1f, 1f,1f, 1f,0.5f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        coreTexCoords = BufferConverter.toFloatBuffer(bb);
        coreTexCoords.put(new float[]{
            0,0, 0,0.5f, 1f,0,
            0,0.5f, 1f,0.5f, 1f,0
        }).position(0);

        // Whole width, v 0.5 to 0.75.
        bb = ByteBuffer.allocateDirect(48);
        orbVertices = BufferConverter.toFloatBuffer(bb);
        orbVertices.put(new float[]{
            0, 0.5f, 0, 0.75f, 1, 0.5f,
            0, 0.75f, 1, 0.75f, 1, 0.5f
        }).position(0);
        // From here on, the cells are 1/4 wide and 1/16 tall, filled top to bottom one column at a
        // time. Column u 0 to 0.25 runs from orbTexCoords down to cannonVertices, eight cells
        // covering v 0.5 to 1.
        bb = ByteBuffer.allocateDirect(48);
        orbTexCoords = BufferConverter.toFloatBuffer(bb);
        orbTexCoords.put(new float[]{
            0, 0.5f, 0, 0.5625f, 0.25f, 0.5f,
            0, 0.5625f, 0.25f, 0.5625f, 0.25f, 0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        hullVertices = BufferConverter.toFloatBuffer(bb);
        hullVertices.put(new float[]{
            0, 0.5625f, 0, 0.625f, 0.25f, 0.5625f,
            0, 0.625f, 0.25f, 0.625f, 0.25f, 0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        hullTexCoords = BufferConverter.toFloatBuffer(bb);
        hullTexCoords.put(new float[]{
            0, 0.625f, 0, 0.6875f, 0.25f, 0.625f,
            0, 0.6875f, 0.25f, 0.6875f, 0.25f, 0.625f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        finVertices = BufferConverter.toFloatBuffer(bb);
        finVertices.put(new float[]{
            0, 0.6875f, 0, 0.75f, 0.25f, 0.6875f,
            0, 0.75f, 0.25f, 0.75f, 0.25f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        finTexCoords = BufferConverter.toFloatBuffer(bb);
        finTexCoords.put(new float[]{
            0, 0.75f, 0, 0.8125f, 0.25f, 0.75f,
            0, 0.8125f, 0.25f, 0.8125f, 0.25f, 0.75f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        nozzleVertices = BufferConverter.toFloatBuffer(bb);
        nozzleVertices.put(new float[]{
            0, 0.8125f, 0, 0.875f, 0.25f, 0.8125f,
            0, 0.875f, 0.25f, 0.875f, 0.25f, 0.8125f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        nozzleTexCoords = BufferConverter.toFloatBuffer(bb);
        nozzleTexCoords.put(new float[]{
            0, 0.875f, 0, 0.9375f, 0.25f, 0.875f,
            0, 0.9375f, 0.25f, 0.9375f, 0.25f, 0.875f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        cannonVertices = BufferConverter.toFloatBuffer(bb);
        cannonVertices.put(new float[]{
            0, 0.9375f, 0, 1, 0.25f, 0.9375f,
            0, 1, 0.25f, 1, 0.25f, 0.9375f
        }).position(0);
        // Second column, u 0.25 to 0.5: eight cells from v = 0.5 down to 1, ending with
        // coverVertices.
        bb = ByteBuffer.allocateDirect(48);
        cannonTexCoords = BufferConverter.toFloatBuffer(bb);
        cannonTexCoords.put(new float[]{
            0.25f, 0.5f, 0.25f, 0.5625f, 0.5f, 0.5f,
            0.25f, 0.5625f, 0.5f, 0.5625f, 0.5f, 0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        region55TexCoords = BufferConverter.toFloatBuffer(bb);
        region55TexCoords.put(new float[]{
            0.25f, 0.5625f, 0.25f, 0.625f, 0.5f, 0.5625f,
            0.25f, 0.625f, 0.5f, 0.625f, 0.5f, 0.5625f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        region56TexCoords = BufferConverter.toFloatBuffer(bb);
        region56TexCoords.put(new float[]{
            0.25f, 0.625f, 0.25f, 0.6875f, 0.5f, 0.625f,
            0.25f, 0.6875f, 0.5f, 0.6875f, 0.5f, 0.625f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        plateVertices = BufferConverter.toFloatBuffer(bb);
        plateVertices.put(new float[]{
            0.25f, 0.6875f, 0.25f, 0.75f, 0.5f, 0.6875f,
            0.25f, 0.75f, 0.5f, 0.75f, 0.5f, 0.6875f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        plateTexCoords = BufferConverter.toFloatBuffer(bb);
        plateTexCoords.put(new float[]{
            0.25f, 0.75f, 0.25f, 0.8125f, 0.5f, 0.75f,
            0.25f, 0.8125f, 0.5f, 0.8125f, 0.5f, 0.75f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        armorVertices = BufferConverter.toFloatBuffer(bb);
        armorVertices.put(new float[]{
            0.25f, 0.8125f, 0.25f, 0.875f, 0.5f, 0.8125f,
            0.25f, 0.875f, 0.5f, 0.875f, 0.5f, 0.8125f
        }).position(0);
        bb = ByteBuffer.allocateDirect(48);
        armorTexCoords = BufferConverter.toFloatBuffer(bb);
        armorTexCoords.put(new float[]{
            0.25f, 0.875f, 0.25f, 0.9375f, 0.5f, 0.875f,
            0.25f, 0.9375f, 0.5f, 0.9375f, 0.5f, 0.875f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        coverVertices = BufferConverter.toFloatBuffer(bb);
        coverVertices.put(new float[]{
            0.25f, 0.9375f, 0.25f, 1, 0.5f, 0.9375f,
            0.25f, 1, 0.5f, 1, 0.5f, 0.9375f
        }).position(0);
        // Third column, u 0.5 to 0.75: only the two cells from v 0.5 to 0.625 are filled.
        bb = ByteBuffer.allocateDirect(48);
        coverTexCoords = BufferConverter.toFloatBuffer(bb);
        coverTexCoords.put(new float[]{
            0.5f, 0.5f, 0.5f, 0.5625f, 0.75f, 0.5f,
            0.5f, 0.5625f, 0.75f, 0.5625f, 0.75f, 0.5f
        }).position(0);

        bb = ByteBuffer.allocateDirect(48);
        region63TexCoords = BufferConverter.toFloatBuffer(bb);
        region63TexCoords.put(new float[]{
            0.5f, 0.5625f, 0.5f, 0.625f, 0.75f, 0.5625f,
            0.5f, 0.625f, 0.75f, 0.625f, 0.75f, 0.5625f
        }).position(0);

        // Grid textures (8x8 = 64 tiles)
        gridTexCoords = new FloatBuffer[64];
        float vStart, vEnd;
        int index = 0;
        // index = row * 8 + col, with each cell 1/8 × 1/8. For example, index 19 is row 2, col 3,
        // giving u 0.375 to 0.5 and v 0.25 to 0.375.
        for (int row = 0; row < 8; ++row) {
            vStart = row * 0.125f;
            vEnd = vStart + 0.125f;
            for (int col = 0; col < 8; ++col) {
                uStart = col * 0.125f;
                uEnd = uStart + 0.125f;
                float[] coords = {
                    uStart, vStart, uStart, vEnd, uEnd, vStart,
                    uStart, vEnd, uEnd, vEnd, uEnd, vStart
                };
                bb = ByteBuffer.allocateDirect(48);
                gridTexCoords[index] = BufferConverter.toFloatBuffer(bb);
                gridTexCoords[index].put(coords).position(0);
                index++;
            }
        }

        // Grid row textures (8x8 = 64 tiles, half height)
        gridRowTexCoords = new FloatBuffer[64];
        index = 0;
        // Same indexing as gridTexCoords, but each row is 1/16 tall, so the 8 rows reach only v =
        // 0.5. For example, index 19 gives u 0.375 to 0.5 and v 0.125 to 0.1875.
        for (int row = 0; row < 8; ++row) {
            vStart = row * 0.0625f;
            vEnd = vStart + 0.0625f;
            for (int col = 0; col < 8; ++col) {
                uStart = col * 0.125f;
                uEnd = uStart + 0.125f;
                float[] coords = {
                    uStart, vStart, uStart, vEnd, uEnd, vStart,
                    uStart, vEnd, uEnd, vEnd, uEnd, vStart
                };
                bb = ByteBuffer.allocateDirect(48);
                gridRowTexCoords[index] = BufferConverter.toFloatBuffer(bb);
                gridRowTexCoords[index].put(coords).position(0);
                index++;
            }
        }

        // 32 full-height vertical strips
        flameFrames = new FloatBuffer[32];
        index = 0;
        // Frame f spans u from f/32 to (f+1)/32 over the full height. For example, f = 31 gives u
        // 0.96875 to exactly 1.0.
        for (int frame = 0; frame < 32; ++frame) {
            uStart = frame * 0.03125f;
            uEnd = uStart + 0.03125f;
            float[] coords = {
                uStart, 0, uStart, 1, uEnd, 0,
                uStart, 1, uEnd, 1, uEnd, 0
            };
            bb = ByteBuffer.allocateDirect(48);
            flameFrames[index] = BufferConverter.toFloatBuffer(bb);
            flameFrames[index].put(coords).position(0);
            index++;
        }
    }
}
