package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorTools;

/**
 * Holds the paints, path and gradient buffers used to draw a soft shadow.
 */
public final class ShadowPainter {
    /**
     * These arrays are static, so every ShadowPainter shares the same buffers; writing them
     * through one painter changes them for all.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowPositions = {0.0F, 0.5F, 1.0F};

    public static final int[] penumbraColors = new int[4];
    /**
     * The first two stops are both 0.0, so the first two penumbra colors start at the same
     * position.
     */
    public static final float[] penumbraPositions = {0.0F, 0.0F, 0.5F, 1.0F};

    public final Path shadowPath = new Path();

    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint blurPaint;
    public final Paint blurCopyPaint;

    public int ambientAlpha;
    public int penumbraAlpha;
    public int umbraAlpha;


    /**
     * Initializes shadow color, clear color, and shadow gradient defaults.
     */
    public ShadowPainter() {
        // Initialize shadow color, clear color
        setShadowColor(Color.BLACK);
        // shadowPaint is built by its field initializer before this body runs, so setShadowColor
        // can use it here.
        clearPaint.setColor(Color.TRANSPARENT);

        // Initialize shadow gradient
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy is taken after the style is set, so it starts with DITHER_FLAG and FILL. Later
        // changes to either paint do not carry over to the other.
        blurCopyPaint = new Paint(blurPaint);
    }

    /**
     * Derives the three shadow colors from the given color at decreasing alpha
     * and applies the first one to the shadow paint.
     */
    public final void setShadowColor(final int color) {
        // Despite their names, these fields hold whole colors, not bare alpha values;
        // shadowPaint.setColor below takes ambientAlpha as a color.
        ambientAlpha = ColorTools.withAlpha(color, 68);
        penumbraAlpha = ColorTools.withAlpha(color, 20);
        umbraAlpha = ColorTools.withAlpha(color, 0);

        shadowPaint.setColor(ambientAlpha);
    }
}
