package common.util.nio.buffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Turns a byte buffer into a float view for GL vertex data.
 */
public class BufferConverter {
    /**
     * Returns a float view of the buffer in native byte order, the order GL reads the floats in.
     * The view shares the buffer's memory, so a direct buffer gives a direct view.
     */
    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
