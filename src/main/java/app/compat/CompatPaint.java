/*
 * A Paint subclass whose variant, fixed at construction, chooses between clamped alpha handling
 * and plain Paint behaviour. The no-argument and Porter-Duff constructors both select variant 0;
 * the two-int constructor passes the first value to Paint as flags and stores the second as the
 * variant.
 */
package app.compat;

import geometry.PaintDefaults;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    // Variant 0 clamps alpha and ignores text locales; other variants keep the plain Paint behaviour.
    public final int variant;

    public CompatPaint() {
        this.variant = 0;
    }

    public CompatPaint(PorterDuff.Mode porterDuffMode) {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG; the transfer mode is then built from the given
        // Porter-Duff mode.
        super(1);
        this.variant = 0;
        setXfermode(new PorterDuffXfermode(porterDuffMode));
    }

    public CompatPaint(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    private final void applyLocales(LocaleList localeList) {
    }

    @Override // android.graphics.Paint
    public void setAlpha(int i) {
        switch (this.variant) {
            case 0:
                if (Build.VERSION.SDK_INT < 30) {
                    int color = getColor();
                    PointF pointF = PaintDefaults.defaultQuadBezierPoint;
                    // Below API 30, alpha is written by rebuilding the colour: the clamped value
                    // fills the top byte and the low 24 bits keep red, green and blue. For
                    // example, alpha 300 with colour 0x80112233 gives 0xFF112233.
                    setColor((Math.max(0, Math.min(255, i)) << 24) | (color & 16777215));
                    return;
                } else {
                    PointF pointF = PaintDefaults.defaultQuadBezierPoint;
                    // From API 30 the clamped value goes to Paint.setAlpha, so a negative input
                    // becomes 0.
                    super.setAlpha(Math.max(0, Math.min(255, i)));
                    return;
                }
            default:
                super.setAlpha(i);
                return;
        }
    }

    @Override // android.graphics.Paint
    public void setTextLocales(LocaleList localeList) {
        switch (this.variant) {
            case 0:
                return;
            default:
                super.setTextLocales(localeList);
                return;
        }
    }
}
