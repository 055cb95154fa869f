/*
 * Draws a set of OverlayGraphic objects on top of the view on each onDraw. Add and clear calls
 * change the set under the lock and then request a redraw. onDraw holds the same lock while
 * drawing.
 */
package com.torrovel.languagetranslate.common.utils.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import helpers.OverlayGraphic;

public class GraphicOverlay extends View {
   // guards overlays, which may be changed off the UI thread
   public final Object lock = new Object();
   /**
    * A HashSet, so adding the same graphic twice keeps one copy, and draw order does not follow
    * insertion order.
    */
   public final HashSet overlays = new HashSet();

   public final void addOverlay(OverlayGraphic graphic) {
      synchronized (this.lock) {
         this.overlays.add(graphic);
      }

      // postInvalidate works from any thread, and it is called after the lock is released.
      this.postInvalidate();
   }

   /**
    * A null list makes addAll throw before any redraw is requested.
    */
   public final void addOverlays(ArrayList graphics) {
      synchronized (this.lock) {
         this.overlays.addAll(graphics);
      }

      this.postInvalidate();
   }

   public final void clearOverlays() {
      synchronized (this.lock) {
         this.overlays.clear();
      }

      this.postInvalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      synchronized (this.lock) {
         Iterator iterator = this.overlays.iterator();

         // Drawing under the lock makes any concurrent add or clear wait until this frame's pass
         // is done.
         while (iterator.hasNext()) {
            ((OverlayGraphic) iterator.next()).draw(canvas);
         }
      }

   }

   public GraphicOverlay(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
