/*
 * Runs one small action picked by an integer code, casting the stored target and payload to the
 * types that code expects, so one Runnable class can carry many different callbacks. Capture codes
 * 4 to 7 check the thread and do nothing further once the capture is finished. Otherwise they hand
 * follow-up work to the dispatcher's executor, in some cases as new DispatchTask instances with
 * codes 9 and 10. Any code not matched by 0 through 28 treats the payload as a policy violation,
 * logs it and rethrows it.
 */
package app.tasks

import B.w0_2
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.widget.EditText
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.billing.BillingRequestBuilder
import app.camera.ObserverEvent
import app.camera.ObserverState
import app.camera.ResultConsumer
import app.capture.BitmapTask
import app.capture.CaptureDispatcher
import app.capture.CaptureHolder
import app.capture.CaptureRegistry
import app.capture.CaptureState
import app.checks.Checks
import app.dao.ConversationLoader
import app.deferred.DeferredValue
import app.deferred.PendingValues
import app.effects.SurfaceKey
import app.effects.SurfaceListener
import app.effects.SurfaceReleaseCallback
import app.effects.SurfaceSession
import app.functions.Acceptor
import app.futures.CancelTarget
import app.futures.CancellableFuture
import app.gl.GlChecks
import app.handlers.SurfaceEventTask
import div.render.DivViewHelper
import logging.AppLogger
import app.observers.ObserverHolder
import app.providers.ResultListener
import app.providers.Supplied
import dispatch.ImageTask
import app.runner.RequestTask
import app.settings.SettingsStore
import app.speech2.TranslationFragment
import app.store.Store
import app.strictmode.PolicyViolation
import app.textures.TextureCallback
import app.textures.TextureSession
import app.threads.ResultFuture
import app.threads.ThreadConfig
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import com.torrovel.languagetranslate.ui.permissions.PermissionsFragment
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import app.databinding.FragmentInputTextTranslationBinding

/** Runs one of several small tasks, chosen by [code], on [target] and [payload]. */
class DispatchTask(val code: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        // Each branch casts target and payload directly, so a code paired with the wrong object
        // types fails here with a ClassCastException.
        when (code) {
            0 -> (target as BillingRequestBuilder).let { (payload as ResultConsumer).accept(it) }
            // The target is always stopped first; the payload is stopped only when it is not null.
            1 -> { (target as Stoppable).stop(); (payload as Stoppable?)?.stop() }
            2 -> (target as ResultRequest).let { (payload as ResultConsumer).accept(it) }
            3 -> (target as Dispatcher).dispatch(payload as w0_2)
            4 -> {
                val s = (target as CaptureHolder).capture
                Checks.checkThread()
                val image = payload as CapturedImage
                // Once the capture is finished, the image is closed here instead of being passed
                // to the dispatcher.
                if (s.finished) {
                    image.close()
                } else {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", s.completion.future.isDone)
                    // prepare() runs on this thread before the image task is queued, so it always
                    // comes before the dispatched work.
                    s.prepare()
                    s.dispatcher.executor.execute(ImageTask(s.dispatcher, image))
                }
            }
            5 -> {
                val s = (target as CaptureHolder).capture
                Checks.checkThread()
                if (!s.finished) {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", s.completion.future.isDone)
                    s.prepare()
                    // The failure is forwarded as code 10, which passes it to the dispatcher
                    // callback's fail method.
                    s.dispatcher.executor.execute(DispatchTask(10, s.dispatcher, payload as CaptureFailure))
                }
            }
            6 -> {
                val s = (target as CaptureHolder).capture
                Checks.checkThread()
                if (!s.finished) {
                    // Unlike codes 4, 5 and 7, a bitmap is queued without the completion check and
                    // without calling prepare().
                    s.dispatcher.executor.execute(BitmapTask(s.dispatcher, payload as Bitmap))
                }
            }
            7 -> {
                val s = (target as CaptureHolder).capture
                Checks.checkThread()
                if (!s.finished) {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", s.completion.future.isDone)
                    s.prepare()
                    val result = payload as CaptureResult
                    Checks.checkThread()
                    // The result is forwarded as code 9, which completes the dispatcher's callback
                    // on the executor.
                    s.dispatcher.executor.execute(DispatchTask(9, s.dispatcher, result))
                }
            }
            8 -> (target as CaptureRegistry).sessions.remove(payload as CaptureState)
            // When no callback is set, the safe call yields null and the elvis branch throws the
            // "One and only one callback" error.
            9 -> (target as CaptureDispatcher).callback?.complete(payload as CaptureResult)
                ?: throw IllegalStateException("One and only one callback is allowed.")
            // Unlike code 9, a missing callback here fails with a NullPointerException from the
            // non-null assertion.
            10 -> (target as CaptureDispatcher).callback!!.fail(payload as CaptureFailure)
            11 -> {
                val s = target as D.N_2
                val stackTrace = payload as String
                // If the get or the call throws, the captured stack trace is logged and the error
                // is rethrown, wrapped in an IllegalArgumentException built while holding the lock
                // on s.a.
                try {
                    s.e.get()
                    s.e(D.N_2.n.decrementAndGet(), D.N_2.m.get(), "Surface terminated")
                } catch (thr: Exception) {
                    AppLogger.log("DeferrableSurface", "Unexpected surface termination for $s\nStack Trace:\n$stackTrace")
                    synchronized(s.a) {
                        throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", s, s.c, s.b), thr)
                    }
                }
            }
            12 -> ((target as ObserverHolder).liveData as androidx.lifecycle.G_2).h(payload as ObserverState)
            13 -> {
                val s = target as ObserverState
                // The event's data reaches the observer only while the state's active flag is set;
                // otherwise it is dropped.
                if (s.active.get()) {
                    val data = (payload as ObserverEvent).data
                    s.observer.onValue(data)
                }
            }
            14 -> provideValue()
            15 -> addCallback()
            16 -> run {
                val s = target as ThreadConfig
                // The thread priority is applied, and the strict-mode policy when one is given,
                // before the payload runs on this same thread.
                android.os.Process.setThreadPriority(s.priority)
                val policy = s.policy
                if (policy != null) StrictMode.setThreadPolicy(policy)
                (payload as Runnable).run()
            }
            17 -> (payload as DivViewHelper).let {
                val task = target as Callable<*>
                val future = it.payload as ResultFuture
                // The callable's result or exception is stored in the future, so a failure reaches
                // the future's readers instead of being thrown from run().
                try { future.set(task.call()) }
                catch (e: Exception) { future.setException(e) }
            }
            // The target reference is cleared before the future is cancelled with interruption
            // allowed.
            18 -> { (target as CancelTarget).set(null); (payload as CancellableFuture).cancel(true) }
            // The input field takes focus before the keyboard is prepared and shown for the
            // fragment's activity.
            19 -> (target as FragmentInputTextTranslationBinding).let {
                (it.etInputText as EditText).requestFocus()
                (payload as InputTranslationFragment).run {
                    prepareKeyboard(requireActivity())
                    TranslationFragment.showKeyboard(it.etInputText as EditText, requireActivity())
                }
            }
            20 -> (target as PermissionsFragment).binding!!.let {
                val s = target as PermissionsFragment
                (it.scrollView as ScrollView).fullScroll(ScrollView.FOCUS_DOWN)
                // After scrolling to the bottom, each permission button whose permission is still
                // missing is highlighted.
                if (!TranslationFragment.hasAccessibilityPermission(payload as FragmentActivity)) PermissionsFragment.highlightButton(it.permissionAccessibilityBtn as ConstraintLayout)
                if (!s.overlayGranted) PermissionsFragment.highlightButton(it.permissionDisplayBtn as ConstraintLayout)
            }
            // Stores false under the key given as the payload.
            21 -> (target as SettingsStore).put(payload as String, false)
            22 -> {
                val s = target as SurfaceSession
                s.listeners.add(payload as SurfaceListener)
            }
            23 -> {
                val s = target as SurfaceSession
                val type = payload as SurfaceKey
                // Event callbacks for this surface come back as SurfaceEventTask code 1 on the
                // session executor. The surface is then registered with the output and recorded
                // under its key.
                val surface = type.getSurface(s.executor, SurfaceEventTask(1, s, type))
                s.output.registerSurface(surface)
                s.surfaces.put(type, surface)
            }
            24 -> {
                val s = target as SurfaceSession
                // The counter rises before the GL checks, so it still counts an attempt that fails
                // one of them.
                s.frameCount = s.frameCount + 1
                GlChecks.checkInitialized(true, s.output.initialized)
                GlChecks.checkGlThread(s.output.glThread)
                val surfaceTexture = SurfaceTexture(s.output.textureId)
                val request = payload as w0_2
                val resolution = request.b
                // The buffer takes the request's resolution, so a 1280 by 720 request gives a 1280
                // by 720 texture buffer.
                surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(surfaceTexture)
                val requestCallback = RequestTask(13, s, request)
                request.b(s.executor, requestCallback)
                // The release callback is handed the texture and surface created here.
                request.a(surface, s.executor, SurfaceReleaseCallback(s, request, surfaceTexture, surface))
                // New frames are reported to the session itself on its handler.
                surfaceTexture.setOnFrameAvailableListener(s, s.handler)
            }
            25 -> (target as SurfaceKey).let {
                ((payload as AtomicReference<*>).get() as Acceptor).accept(SurfaceKeyWrapper(it))
            }
            26 -> {
                val s = target as TextureSession
                // The counter rises before the GL checks, as with code 24.
                s.openCount = s.openCount + 1
                val request = payload as w0_2
                GlChecks.checkInitialized(true, s.output.initialized)
                GlChecks.checkGlThread(s.output.glThread)
                val useFirstSlot = request.e
                // When request.e is true, the primary id is used and the texture is kept as
                // primaryTexture with no frame listener. When it is false, the secondary id is
                // used and only that texture reports frames to the session.
                val slotId = if (useFirstSlot) s.output.primaryId else s.output.secondaryId
                val surfaceTexture = SurfaceTexture(slotId)
                val bounds = request.b
                surfaceTexture.setDefaultBufferSize(bounds.width, bounds.height)
                val surface = Surface(surfaceTexture)
                val closeCallback = TextureCallback(s, surfaceTexture, surface)
                request.a(surface, s.executor, closeCallback)
                if (useFirstSlot) s.primaryTexture = surfaceTexture
                else {
                    s.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(s, s.handler)
                }
            }
            27 -> {
                val s = target as TextureSession
                val type = payload as SurfaceKey
                // Same flow as code 23, but surface events come back as SurfaceEventTask code 2.
                val surface = type.getSurface(s.executor, SurfaceEventTask(2, s, type))
                s.output.registerSurface(surface)
                s.surfaces.put(type, surface)
            }
            28 -> {
                // The store entry keyed by the loader's secondary string is replaced with the
                // payload list.
                val s = target as ConversationLoader
                (s.host as Store).update(s.secondary as String, payload as MutableList<*>)
            }
            else -> {
                val violation = payload as PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${target as String}", violation)
                // The violation is logged with the target string as context and then rethrown, so
                // it is raised on whatever thread runs this task.
                throw violation
            }
        }
    }

    /**
     * Under the lock on the pending values, the callback is queued while values is null. Once
     * values exists, the callback's get() runs at once and its result is appended.
     */
    private fun addCallback() {
        val s = target as PendingValues
        val callback = payload as Supplied
        synchronized(s) {
            if (s.values == null) s.callbacks.add(callback)
            else s.values!!.add(callback.get())
        }
    }

    private fun provideValue() {
        val s = target as DeferredValue
        val value = payload as Supplied
        // The state is checked before the lock is taken, and a second call throws.
        if (s.state !== DeferredValue.UNSET) throw IllegalStateException("provide() can be called only once.")
        val callback: ResultListener?
        synchronized(s) {
            callback = s.listener
            s.listener = null
            s.state = value
        }
        // The listener is notified outside the lock. If no listener was set, the non-null
        // assertion throws after the state has already been stored.
        callback!!.onResult(value)
    }
}
