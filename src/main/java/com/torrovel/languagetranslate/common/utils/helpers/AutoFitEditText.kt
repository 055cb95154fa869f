/*
 * An EditText that shrinks its own text to fit the space inside its padding. Changes to the text,
 * view size, line limits, minimum size, cache setting or requested size call autoFit. autoFit
 * binary-searches between the minimum and the requested size. It tries each candidate on the
 * view's paint and measures the text either as one line or as a wrapped StaticLayout. The
 * requested size is kept in textSize and is only read as the upper bound of that search, and
 * cached results keyed by text length are dropped whenever the bounds or the requested size
 * change.
 */
package com.torrovel.languagetranslate.common.utils.helpers

import Oc.b_2

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseIntArray
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatEditText


class AutoFitEditText(context: Context?, attrs: AttributeSet?) :
    AppCompatEditText(context!!, attrs, 0) {
    /**
     * Available area for the text; left and top stay 0, and autoFit sets right and bottom before
     * each search so trial rectangles can be tested against it.
     */
    private val bounds = RectF()
    /**
     * Chosen pixel sizes keyed by text length; a stored 0 is read as no entry, matching
     * SparseIntArray's default for missing keys.
     */
    private val sizeCache = SparseIntArray()
    /**
     * False while the init block runs, so the minTextSize setter called there does not trigger
     * autoFit before textSize and maxLines are set.
     */
    private var initialized = false
    /**
     * Requested size in pixels; autoFit uses it as the upper bound of its search and never writes
     * the fitted size back here.
     */
    private var textSize = 0f
    /**
     * Setting this refits at once; autoFit passes the value through b_2.b before using it as the
     * search's lower bound.
     */
    var minTextSize = 0f
        set(value) {
            field = value
            autoFit()
        }
    /**
     * Mirrored from setLineSpacing so the StaticLayout built while measuring wraps with the same
     * spacing as the view.
     */
    var _spacingMult = 1f
    var _spacingAdd = 0f
    var textpaint: TextPaint? = null
    /**
     * Line limit read by the measuring code: 1 selects the single-line check and -1 means no
     * limit.
     */
    private var maxLines = 0
    private var enableSizeCache = true

    private val helper :SizeTester=SizeTester(this)
    /**
     * Content width from the last autoFit; findBestTextSize reads it through the view as the
     * StaticLayout wrap width.
     */
    var _widthLimit = 0

    init {
        initialized = false

        // using 12sp default minimum text size
        minTextSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textSize = getTextSize()
        maxLines = super.getMaxLines()
        // Both 0 and Int.MAX_VALUE are treated as no limit and folded into -1, so the measuring
        // code checks a single sentinel.
        if (maxLines == 0 || maxLines == Int.MAX_VALUE) {
            maxLines = -1 // -1 means no line limit
        }
        initialized = true
    }

    /** Resize the text size with default width and height  */
    fun autoFit() {
        if (initialized) {

            val minTextSize = b_2.b(minTextSize)
            // Get the width and height of the textview excluding padding.
            var textviewHeight =
                measuredHeight - compoundPaddingBottom - compoundPaddingTop
            val textviewWidth =
                measuredWidth - compoundPaddingLeft - compoundPaddingRight

            _widthLimit = textviewWidth
            // Before the view has been measured the width is 0 or less, so the text size is left
            // unchanged.
            if (_widthLimit > 0) {
                bounds.right = _widthLimit.toFloat()
                bounds.bottom = textviewHeight.toFloat()
                var targetTextSize: Int
                val textSize2 = textSize.toInt()

                if (!enableSizeCache) {
                    targetTextSize =
                        findBestTextSize(minTextSize, textSize2, helper, bounds)
                } else {
                    val text = text.toString()
                    // Texts of the same length share one entry, so replacing "abc" with "xyz"
                    // reuses the size found for "abc" without measuring again.
                    val key = text.length
                    targetTextSize = sizeCache[key]
                    if (targetTextSize == 0) {
                        targetTextSize =
                            findBestTextSize(minTextSize, textSize2, helper, bounds)
                        sizeCache.put(key, targetTextSize)
                    }
                }
                // Goes to the superclass directly so the overridden setTextSize neither replaces
                // the requested size nor clears the cache; this also resets the paint size left by
                // the last trial.
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize.toFloat())
            }
        }
    }

    override fun getMaxLines(): Int {
        return maxLines
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Cached sizes were found for the old bounds, so they are dropped on every call, even when
        // the size did not change.
        sizeCache.clear()
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            autoFit()
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        autoFit()
    }

    fun setEnableSizeCache(enable: Boolean) {
        enableSizeCache = enable
        sizeCache.clear()
        autoFit()
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        _spacingMult = mult
        _spacingAdd = add
    }

    override fun setLines(lines: Int) {
        super.setLines(lines)
        maxLines = lines
        autoFit()
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        this.maxLines = maxLines
        autoFit()
    }

    override fun setSingleLine() {
        super.setSingleLine()
        maxLines = 1
        autoFit()
    }

    override fun setTextSize(size: Float) {
        // Stored with no unit conversion, unlike the two-argument form below, which converts to
        // pixels.
        textSize = size
        sizeCache.clear()
        autoFit()
    }

    override fun setTypeface(tf: Typeface?) {
        if (paint == null) {
            textpaint = TextPaint(paint)
        }
        paint!!.typeface = tf
        super.setTypeface(tf)
    }

    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine)
        if (singleLine) {
            maxLines = 1
        } else {
            maxLines = -1
        }
        autoFit()
    }

    /**
     * @param unit The desired dimension unit.
     * @param size The desired size in the given units.
     * @see TextView.setTextSize
     */
    override fun setTextSize(unit: Int, size: Float) {
        val c = context
        // Falls back to system resources when context is null, so the conversion still has display
        // metrics.
        val r = c?.resources ?: Resources.getSystem()
        textSize =
            TypedValue.applyDimension(unit, size, r.displayMetrics)
        sizeCache.clear()
        autoFit()
    }

    /** The view being fitted and the rectangle its trial sizes are measured into. */
    class SizeTester(val view: AutoFitEditText) {
        val rect = RectF()
    }

    companion object {
        // Binary search for the largest text size whose text still fits in bounds.
        private fun findBestTextSize(
            minTextSize: Int,
            textSize: Int,
            helper: SizeTester,
            bounds: RectF
        ): Int {

            // Example: with min 10 and requested 21, lo starts at 10 and hi at 20, so the first
            // trial is 15; if 15 fits, lo becomes 16, otherwise hi and best become 14, and the
            // loop ends when lo passes hi.
            var lo = minTextSize
            var hi = textSize - 1
            var best = lo
            while (lo <= hi) {
                // Parsed as (lo + hi) ushr 1, because infix ushr binds looser than +.
                val mid = lo + hi ushr 1

                val view2 = helper.view as AutoFitEditText
                val paint = view2.paint

                // Each trial size is written into the view's real paint; the setTextSize call at
                // the end of autoFit replaces it.
                paint!!.textSize = mid.toFloat()

                val text = view2.text.toString()
                val compareResult: Int =
                    if (view2.maxLines == 1) {
                        val rect = helper.rect as RectF
                        rect.bottom = view2.paint!!.fontSpacing
                        rect.right = view2.paint!!.measureText(text)
                        // Moved to the origin so contains compares it with bounds, whose left and
                        // top are 0.
                        rect.offsetTo(0f, 0f)
                        if (bounds.contains(rect)) -1 else 1
                    } else {
                        // Wraps at _widthLimit with the view's spacing so the line breaks match
                        // the widget's.
                        val layout = StaticLayout(
                            text, view2.paint!!, view2._widthLimit, Layout.Alignment.ALIGN_NORMAL, view2._spacingMult,
                            view2._spacingAdd, true
                        )
                        // Going over the line limit counts as too big, whatever the height is.
                        if (view2.maxLines != -1 && layout.lineCount > view2.maxLines) 1 else {
                            val rect2= helper.rect as RectF
                            rect2.bottom = layout.height.toFloat()
                            var maxWidth = -1
                            // The widest line, cut to an int, is the text's width, because wrapped
                            // lines can be narrower than the wrap width.
                            for (v in 0 until layout.lineCount) {
                                if (maxWidth < layout.getLineWidth(v)) {
                                    maxWidth = layout.getLineWidth(v).toInt()
                                }
                            }
                            rect2.right = maxWidth.toFloat()
                            rect2.offsetTo(0f, 0f)
                            if (bounds.contains(rect2)) -1 else 1
                        }
                    }
                if (compareResult < 0) {
                    best = lo
                    lo = mid + 1
                } else if (compareResult > 0) {
                    best = mid - 1
                    hi = best
                } else {
                    return mid
                }
            }
            return best

        }
    }
}
