/*
 * Runs one of many unrelated actions when posted or called as a Runnable, and an integer tag fixed
 * at construction picks the action. The receiver is held as an untyped target. Each run casts the
 * target to the type its tag expects and calls into it, so a target that does not match its tag
 * throws ClassCastException inside run. Both fields are set once by the constructors and never
 * reassigned, so an instance repeats the same action every time it runs.
 */
package app.tasks2

import app.handlers.DelayedAction
import app.callbacks.TranslationResultCallback
import android.app.Activity
import android.app.Application
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import androidx.lifecycle.c0_2
import app.tasks.TaskStore
import app.tasks3.MultiTaskRunnable
import app.history.actions.HostFragment
import app.ui.binding.Observer
import app.ui.binding.StringBuilderHelper
import app.ui.binding.SyncQueue
import app.ui.binding.TranslationCoroutineUpdate
import app.ui.binding.YandexAdBinding
import app.widget.DragHelper
import ads4.AdCompletionListener
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import app.input.PopupHelper
import app.input.StateController
import app.util.Asserts
import io.appmetrica.analytics.impl.e_2
import io.appmetrica.analytics.impl.h2_2
import io.appmetrica.analytics.impl.m1_2
import io.appmetrica.analytics.impl.p0_2
import java.lang.reflect.Method
import java.util.LinkedHashSet
import app.compat.RecreateHelper
import app.compat.RecreationCallbacks
import app.views.ResizableView
import app.camera.OnboardingBinding
import app.ads.AdLoader
import app.dispatch.DispatchHost

// Runnable that performs one of several actions on [target], selected by [tag].
class TaggedTask : Runnable {
    /**
     * Untyped receiver that run casts according to tag, so it stays valid only with the pairing
     * the caller chose.
     */
    @JvmField
    val target: Any?
    @JvmField
    val tag: Int

    /**
     * A bare function gets tag 9, whose branch simply invokes it.
     */
    constructor(function0: Function0<*>) : this(function0, 9)

    /**
     * Neither argument is checked here, so a wrong pairing only fails when run executes.
     */
    constructor(obj: Any?, i: Int) {
        target = obj
        tag = i
    }

    override fun run() {
        // Tags 0 through 20 each have a branch, and every other value, negative ones included,
        // reaches the else branch.
        when (tag) {
            0 -> {
                var callback: TranslationResultCallback = target as TranslationResultCallback
                // posted is cleared first, so the callback can be posted again even when neither
                // condition below applies.
                callback.posted = false
                var ads4sideSheetBehavior: SideSheetBehavior<*> =
                    callback.behavior as SideSheetBehavior<*>
                var dragHelper: DragHelper? =
                    ads4sideSheetBehavior.i
                // While the drag helper is still settling, the callback settles again toward
                // targetState. Otherwise the behavior is only moved when its h value equals 2.
                if (dragHelper != null && dragHelper.isSettling()) {
                    callback.settleTo(callback.targetState)
                } else if (ads4sideSheetBehavior.h == 2) {
                    ads4sideSheetBehavior.w(callback.targetState)
                }
            }
            1 -> (target as StateController).update(true)
            2 -> {
                var helper: PopupHelper = target as PopupHelper
                var isPopupShowing: Boolean = helper.dropdown.isPopupShowing
                // update receives the current popup state before wasPopupShowing is overwritten,
                // so during update that field still holds the value from the previous run.
                helper.update(isPopupShowing)
                helper.wasPopupShowing = isPopupShowing
            }
            3 -> (target as TextInputLayout).e.requestLayout()
            4 -> (target as e_2).a()
            5 -> h2_2.a(target as h2_2)
            6 -> m1_2.a(target as Array<Any?>)
            7 -> (target as m1_2).e()
            8 -> (target as p0_2).q()
            9 -> (target as Function0<*>).invoke()
            10 -> {
                var activity: Activity = target as Activity
                if (!activity.isFinishing) {
                    // On API 28 and later the activity is recreated directly, and below that the
                    // reflective path is tried first.
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                    } else {
                        var z: Boolean =
                            Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                        var method: Method? = RecreateHelper.relaunchMethod
                        // On API 26 or 27 this path needs relaunchMethod, while below 26 it
                        // proceeds without it and later calls recreate in the inner branch. For
                        // example, on API 27 with relaunchMethod null the block is skipped and the
                        // plain recreate at the end runs.
                        if (!z || method != null) {
                            if (RecreateHelper.stopMethod != null || RecreateHelper.stopMethodCompat != null) {
                                try {
                                    // Both reflected values must be non-null, otherwise control
                                    // falls through to the plain recreate.
                                    var `object`: Any? = RecreateHelper.tokenField.get(activity)
                                    if (`object` != null) {
                                        var obj: Any? = RecreateHelper.threadField.get(activity)
                                        if (obj != null) {
                                            var application: Application = activity.getApplication()
                                            var callbacks: RecreationCallbacks = RecreationCallbacks(activity)
                                            // The callbacks are registered before the relaunch,
                                            // and the DelayedAction posted to the main handler can
                                            // only run after this method returns.
                                            application.registerActivityLifecycleCallbacks(callbacks)
                                            var handler: Handler = RecreateHelper.mainHandler
                                            handler.post(DelayedAction(19, callbacks, `object`))
                                            var z2: Boolean =
                                                Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                                            try {
                                                if (z2) {
                                                    // Relaunch through reflection on API 26/27
                                                    method!!.invoke(
                                                        obj,
                                                        `object`,
                                                        null,
                                                        null,
                                                        0,
                                                        false,
                                                        null,
                                                        null,
                                                        false,
                                                        false
                                                    )
                                                } else {
                                                    activity.recreate()
                                                }
                                            } finally {
                                                // The finally posts the MultiTaskRunnable with the
                                                // same application and callbacks even if the
                                                // relaunch throws. Such a throw still reaches the
                                                // outer catch and then the plain recreate below.
                                                handler.post(MultiTaskRunnable(17, application, callbacks))
                                            }
                                            // Returning here skips the fallback recreate, so a
                                            // successful reflective or direct recreate happens
                                            // only once.
                                            return
                                        }
                                    }
                                } catch (th2: Throwable) {
                                    // falls through to a plain recreate below
                                }
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            11 -> (target as ResizableView).requestLayout()
            12 -> {
                var hostFragment: HostFragment = target as HostFragment
                hostFragment.pending = false
                hostFragment.busy = false
                hostFragment.log(
                    "OpenCameraConfigAndClose is done, state: " + StringBuilderHelper.stateName(
                        hostFragment.state
                    ), null
                )
                // The state's ordinal picks the follow-up: 1 or 4 resume after asserting that no
                // items are left, 6 checks errorCode, and any other value is only logged.
                var m: Int = StringBuilderHelper.stateOrdinal(hostFragment.state)
                if (m == 1 || m == 4) {
                    Asserts.check(null, hostFragment.items.isEmpty())
                    hostFragment.resume()
                } else if (m != 6) {
                    hostFragment.log(
                        "OpenCameraConfigAndClose finished while in state: " + StringBuilderHelper.stateName(
                            hostFragment.state
                        ), null
                    )
                } else {
                    var i: Int = hostFragment.errorCode
                    // A nonzero errorCode is logged by name and handed to the controller. Zero
                    // means a clean finish, and the host stops asynchronously with the flag false.
                    if (i != 0) {
                        hostFragment.log(
                            "OpenCameraConfigAndClose in error: " + HostFragment.errorName(i),
                            null
                        )
                        hostFragment.controller.handleError()
                    } else {
                        hostFragment.stopAsync(false)
                    }
                }
            }
            13 -> (target as CameraDevice).close()
            14 -> {
                var observer: c0_2 = target as c0_2
                // Nothing happens when c is set. Otherwise the host state must be 7 or 6, and then
                // shouldStart decides between startAsync and stopAsync, both called with true.
                if (!observer.c) {
                    Asserts.check(
                        null,
                        (observer.e as TranslationCoroutineUpdate).host.state == 7 || (observer.e as TranslationCoroutineUpdate).host.state == 6
                    )
                    if ((observer.e as TranslationCoroutineUpdate).shouldStart()) {
                        (observer.e as TranslationCoroutineUpdate).host.startAsync(true)
                    } else {
                        (observer.e as TranslationCoroutineUpdate).host.stopAsync(true)
                    }
                }
            }
            15 -> (target as YandexAdBinding).controller.release()
            16 -> (target as TaskStore).clear()
            17 -> {
                var syncQueue: SyncQueue = target as SyncQueue
                // Flush and clear run under the queue's lock, so no other holder of that lock can
                // add items between them. An empty queue skips flush entirely.
                synchronized(syncQueue.lock) {
                    if (!syncQueue.queue.isEmpty()) {
                        try {
                            syncQueue.flush(syncQueue.queue)
                        } finally {
                            // Clearing in finally empties the queue even if flush throws, so those
                            // items are not flushed again on the next run.
                            syncQueue.queue.clear()
                        }
                    }
                }
            }
            18 -> {
                // Observers are visited in the set's insertion order, and each is passed itself as
                // the dispatch argument.
                for (item in (target as LinkedHashSet<Observer>)) {
                    item.dispatch(item)
                }
            }
            19 -> (target as OnboardingBinding).listener.onCameraAccessPrioritiesChanged()
            20 -> {
                // The ad loader is not called directly. An AdCompletionListener built with tag 26
                // is posted to its dispatcher, which must be a DispatchHost or the cast throws.
                var adLoader: AdLoader = target as AdLoader
                (adLoader.dispatcher as DispatchHost).post(AdCompletionListener(adLoader, 26))
            }
            else -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
        }
    }
}
