/*
 * A NestedScrollView that swallows any Exception thrown while the superclass handles a size
 * change, so the exception does not propagate out of the layout pass.
 */
package com.torrovel.languagetranslate.common.utils.scrollView

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class VeryBadNestedScrollView : NestedScrollView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        try {
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (ex: java.lang.Exception) {
            // Exceptions thrown while handling the size change are ignored.
        }
    }

}
