/*
 * Watches global layout passes of an activity's content view and reports when the on-screen
 * keyboard appears or disappears. A static map keeps at most one detector per callback:
 * registering the same callback again unhooks and replaces the older detector. Each detector hooks
 * itself into the view tree in its constructor, compares the root height with the visible window
 * frame on every layout, and calls the callback only when the result changes. A lifecycle observer
 * unhooks the detector when the activity is destroyed.
 */
package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public final class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Keyed by callback, so the map holds callbacks and their activities' views until destroy or
     * re-registration.
     */
    public static final HashMap<KeyboardCallback, KeyboardVisibilityDetector> instances;
    public KeyboardCallback listener;
    public final View contentView;
    /**
     * Null until the first layout, so the first measurement is always reported.
     */
    public Boolean lastVisible;
    /**
     * Pixels per dp, used to turn the covered height into dp.
     */
    public final float density;

    static {
        HashMap<KeyboardCallback, KeyboardVisibilityDetector> map;
        map = new HashMap<>();
        instances = map;
    }

    public KeyboardVisibilityDetector(FragmentActivity activity, KeyboardCallback listener) {
        this.lastVisible = null;
        this.listener = listener;
        final ViewGroup viewById = (ViewGroup) activity.findViewById(android.R.id.content);
        // Throws NullPointerException if the content frame has no child yet, so construct only
        // after the activity's layout is set.
        this.contentView = viewById.getChildAt(0);
        ViewTreeObserver viewTreeObserver = this.contentView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    public static void register(final FragmentActivity activity, KeyboardCallback listener) {
        if (KeyboardVisibilityDetector.instances.containsKey(listener)) {
            final KeyboardVisibilityDetector keyboardVisibilityDetector = KeyboardVisibilityDetector.instances.get(listener);

            // Clearing the listener first stops the old detector from reporting even if a layout
            // pass still reaches it.
            keyboardVisibilityDetector.listener = null;
            keyboardVisibilityDetector.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardVisibilityDetector);
            KeyboardVisibilityDetector.instances.remove(listener);
        }
        final KeyboardVisibilityDetector detector = new KeyboardVisibilityDetector(activity, listener);
        KeyboardVisibilityDetector.instances.put(listener, detector);
        // The detector is unhooked and dropped when its activity is destroyed.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    detector.listener = null;
                    detector.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(detector);
                    // Checked so that a detector registered later for the same callback is not
                    // removed along with this one.
                    if (KeyboardVisibilityDetector.instances.get(listener) == detector) {
                        KeyboardVisibilityDetector.instances.remove(listener);
                    }
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect;
        boolean nowVisible;
        rect = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown when more than 200dp of the root view is covered.
        nowVisible = (this.contentView.getRootView().getHeight() - (rect.bottom - rect.top)) / this.density > 200.0f;
        // For example, a 2400 px root with a 1500 px visible frame at density 3 covers 900 / 3 =
        // 300 dp, so nowVisible is true.
        if (this.listener != null) {
            Boolean lastVisible = this.lastVisible;
            // Repeated layouts with the same state are dropped; only a change or the first pass
            // reaches the callback.
            if (lastVisible == null || nowVisible != lastVisible) {
                this.lastVisible = nowVisible ? Boolean.TRUE : Boolean.FALSE;
                this.listener.onKeyboardVisibilityChanged(nowVisible);
            }
        }
    }
}
