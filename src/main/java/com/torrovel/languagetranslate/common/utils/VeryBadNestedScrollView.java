/*
 * A NestedScrollView whose size-change handling swallows any exception thrown by the parent class.
 */
package com.torrovel.languagetranslate.common.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.google.android.libraries.vision.visionkit.pipeline.f3;

public final class VeryBadNestedScrollView extends NestedScrollView {
   public VeryBadNestedScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
      f3.j(context, "context");
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      // If the super call throws, whatever it had not yet done is skipped silently.
      try {
         super.onSizeChanged(width, height, oldWidth, oldHeight);
      } catch (Exception ignored) {
      }

   }
}
