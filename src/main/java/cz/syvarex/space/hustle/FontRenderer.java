package cz.syvarex.space.hustle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws text from a bitmap font. The font bitmap holds 32x32-pixel glyphs in ASCII order from ' ',
 * row by row.
 */
public class FontRenderer {
    private static final int CELL = 32;
    private final Bitmap font;
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    public FontRenderer(Bitmap font) {
        this.font = font;
    }

    /**
     * Draws up to cells characters of text, character i into the 32-pixel cell at (x + 32 * i, y).
     * Characters whose glyph lies outside the font bitmap are left blank.
     */
    public void drawText(Canvas canvas, String text, int x, int y, int cells) {
        int columns = font.getWidth() / CELL;
        int rows = font.getHeight() / CELL;
        int count = Math.min(text.length(), cells);
        for (int i = 0; i < count; i++) {
            int glyph = text.charAt(i) - ' ';
            if (glyph < 0 || columns == 0 || glyph / columns >= rows) {
                continue;
            }
            int u = (glyph % columns) * CELL;
            int v = (glyph / columns) * CELL;
            src.set(u, v, u + CELL, v + CELL);
            dst.set(x + CELL * i, y, x + CELL * i + CELL, y + CELL);
            canvas.drawBitmap(font, src, dst, null);
        }
    }
}
