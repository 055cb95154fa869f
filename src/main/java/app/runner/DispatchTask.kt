/*
 * Wraps a target object and an integer kind into a Runnable, so one class can be posted anywhere a
 * Runnable is accepted to perform many unrelated follow-up actions. run() casts target to the type
 * its kind expects, so a mismatched pair fails with ClassCastException only when the task runs.
 * Most kinds call a single method on the target. A few hold the target's lock or monitor while
 * they update shared fields. Kinds 13 and 21 hand their work to the two private helpers, which
 * load emoji font metadata and persist marked key-value snapshots.
 */
package app.runner

import android.animation.ValueAnimator
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.l0_2
import androidx.lifecycle.lifecycleScope
import app.animation.FrameAnimator
import app.base.FontFiles
import app.base.FrameProcessor
import app.volley.Request
import app.base.RequestQueue
import app.base.SessionHandle
import app.base.TimeoutTask
import app.cache.BatchLoader
import app.cache.Connection
import app.cache.Entry
import app.cache.EntryMap
import app.device.DeviceCallback
import app.device.DeviceImpl
import app.divview.DivContainerView
import app.divview.VisibilityController
import app.emoji.FontMetadataLoader
import app.errors.Failures
import app.fontsupport.FontSupport
import app.futures.Completer
import app.futures.PendingFuture
import app.handlers.DelayedAction
import app.io.StreamHelper
import app.jobs.DeviceTask
import app.list.EmptyStateBinder
import app.loader.BackgroundLoader
import app.metadata.PersistedKeys
import app.model.EmojiMetadataRepo
import app.model.EntryOwner
import app.model.MetadataSession
import app.processing.BatchProcessor
import app.state.SessionCallback
import app.state.SessionController
import app.state.SessionRegistry
import app.storage.KeyValues
import app.storage.MetadataStore
import app.tasks.QueuedTask
import app.tasks.ScheduledTask
import app.text.TraceNames
import app.typeface.TypefaceFactory
import app.update.DeferredUpdater
import app.views.ChildViews
import app.visitors.ViewTreeWalker
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import com.google.android.material.carousel.CarouselLayoutManager
import java.io.ByteArrayInputStream
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A [Runnable] that performs one of several small actions on [target],
 * selected by [kind].
 */
class DispatchTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * Fixes kind at 4, routing run() to the SessionCallback branch.
     */
    constructor(callback: SessionCallback, request: Request) : this(callback, 4)

    /**
     * Dispatches on kind; any value outside 0 to 28 falls to the else branch, which treats target
     * as a list of views.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as DeferredCompletion
                // Completes the completer with null once and then clears the reference, so running
                // this task again does nothing.
                val completer = holder.completer as Completer?
                if (completer != null) {
                    completer.set(null)
                    holder.completer = null
                }
            }

            1 -> {
                val queue = target as RequestQueue
                // Holding the queue lock makes clearing the current request and taking the pending
                // one a single step, so no other thread sees the slot cleared while the pending
                // request is still queued.
                synchronized(queue.lock) {
                    queue.currentRequest = null
                    val request = queue.pendingRequest
                    if (request != null) {
                        // The pending slot is emptied before execute, so each run starts at most
                        // one queued request.
                        queue.pendingRequest = null
                        queue.execute(request)
                    }
                }
            }

            2 -> (target as FrameProcessor).process()

            3 -> {
                val registry = (target as SessionHandle).registry as SessionRegistry
                // The registry may have no controller, and listeners are notified only when one
                // exists.
                val controller = registry.controller as SessionController?
                if (controller != null) controller.listener.notifyChanged()
            }

            // This action always fails.
            4 -> {
                target as SessionCallback
                throw NullPointerException()
            }

            5 -> {
                val callback = target as DeviceCallback
                if (callback.device.state == 4) callback.device.finishClose(false)
            }

            6 -> {
                val task = target as DeviceTask
                val device = task.device as DeviceImpl
                if (device.state == 9) device.reopen()
            }

            7 -> (target as PendingFuture).cancel(true)

            8 -> {
                val container = target as DivContainerView
                // Each direct child's subtree is walked with the container's release visitor
                // before removeAllViews, so the visitor reaches views while they are still
                // attached.
                for (view in ChildViews(container)) {
                    ViewTreeWalker.walk(container.releaseViewVisitor, view)
                }
                container.removeAllViews()
            }

            9 -> {
                val controller = target as VisibilityController
                // The observer list is expected to stay empty here.
                val iterator = (controller.tracker.observers as ArrayList<*>).iterator()
                // A leftover observer is reported through Failures rather than ignored, and the
                // throw skips the reset below, so scheduled keeps its value.
                if (iterator.hasNext()) {
                    throw Failures.unexpectedElement(iterator)
                }
                controller.scheduled = false
            }

            10 -> {
                val updater = target as DeferredUpdater
                if (updater.pending) updater.update(updater.state, true)
                // pending is cleared whether or not an update ran, so running again without a new
                // pending flag does nothing.
                updater.pending = false
            }

            11 -> StreamHelper.release(target as ByteArrayInputStream)

            12 -> (target as BackgroundLoader).finish()

            13 -> loadEmojiMetadata()

            14 -> (target as Connection).close()

            15 -> {
                val loader = target as BatchLoader
                // Marks the loader finished and then advances it; kind 19 follows the same order
                // for BatchProcessor.
                loader.finished = true
                loader.advance()
            }

            16 -> (target as TimeoutTask).execute()

            17 -> (target as ScheduledTask).execute()

            18 -> {
                // The owner may have no map; when one exists, every entry in it is released.
                val entries = (target as EntryOwner).entries as EntryMap?
                if (entries != null) {
                    for (entry in entries.values) (entry as Entry).release()
                }
            }

            19 -> {
                val processor = target as BatchProcessor
                processor.finished = true
                processor.advance()
            }

            20 -> {
                val entries = (target as SessionRegistry).entries as EntryMap?
                if (entries != null) {
                    for (entry in entries.values) (entry as Entry).release()
                }
            }

            21 -> flushPendingMetadata()

            22 -> {
                val binder = target as EmptyStateBinder
                // Content is shown only when the adapter has items, and an empty adapter makes it
                // GONE rather than INVISIBLE, so it takes no layout space.
                binder.contentView.setVisibility(if (binder.adapter.itemCount != 0) View.VISIBLE else View.GONE)
            }

            23 -> (target as CarouselLayoutManager).requestLayout()

            24 -> (target as DelayedAction).perform()

            25 -> (target as QueuedTask).execute()

            26 -> {
                val editText = target as View
                val imm = ContextCompat.getSystemService(editText.context, InputMethodManager::class.java) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }

            27 -> {
                val fragment = target as NewOfflineLanguagesFragment
                // Every binding access is null-safe, so without a view the UI steps are skipped,
                // but the adapter still receives the list.
                fragment.binding?.placeholderLayout?.visibility = View.GONE
                fragment.binding?.let {
                    it.shimmerLayout.stopShimmer()
                }
                fragment.binding?.shimmerLayout?.visibility = View.GONE
                fragment.binding?.contentScroll?.visibility = View.VISIBLE
                fragment.languagesAdapter?.submitList(fragment.languages as List<app.model2.CountryModel>)
                // languagesShown lets onLanguagesShown run at most once per fragment. The flag is
                // set even when no activity is attached, and in that case the call is skipped for
                // good.
                if (!fragment.languagesShown) {
                    fragment.languagesShown = true
                    val activity = fragment.activity
                    if (activity != null) {
                        // Launched in the view lifecycle scope, so the coroutine is cancelled
                        // along with the fragment's view.
                        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            fragment.onLanguagesShown(activity)
                        }
                    }
                }
            }

            28 -> FrameAnimator.step(target as FrameAnimator)

            else -> {
                @Suppress("UNCHECKED_CAST")
                l0_2.a(target as ArrayList<View>, 4)
            }
        }
    }

    /**
     * Returns early if no callback is registered. Otherwise it fetches the font, builds a typeface
     * from it, maps the font file and creates the metadata repo. The result, or any failure, goes
     * to the callback, which is read under the loader lock each time. cleanUp() runs on both the
     * success path and the failure path.
     */
    private fun loadEmojiMetadata() {
        val loader = target as FontMetadataLoader
        synchronized(loader.lock) {
            if (loader.callback == null) return
        }
        try {
            val font = loader.fetchFont()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) { }
            }
            if (resultCode != 0) {
                // Any nonzero result aborts with the code in the message, and the catch below
                // hands it to onFailed.
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Trace sections nest. The outer buildTypeface section ends in the outer finally, and
            // each inner section ends in its own finally, so begin and end calls stay paired even
            // when a step throws.
            val repo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(font)
                Trace.beginSection(TraceNames.section("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceFactory.impl.createTypeface(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = FontFiles.mapFile(loader.context, font.uri)
                // Both the typeface and the mapped buffer are required, and either one being null
                // becomes the "Unable to open file." failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadataRepo(typeface, FontSupport.readMetadata(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(loader.lock) {
                val callback = loader.callback
                if (callback != null) callback.onLoaded(repo)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                val callback = loader.callback
                if (callback != null) callback.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    /**
     * Writes the key-values to the session store only when they were marked as changed.
     */
    private fun flushPendingMetadata() {
        val keys = target as PersistedKeys
        var pending: Map<String, String>? = null
        @Suppress("UNCHECKED_CAST")
        (keys.pendingTask as AtomicReference<Any?>).set(null)
        synchronized(keys) {
            @Suppress("UNCHECKED_CAST")
            val ref = keys.current as AtomicMarkableReference<KeyValues>
            // Taking the snapshot and clearing the mark happen together under the keys monitor.
            // For example, a run that finds the mark true copies the values and sets it false, and
            // a second run then finds it false and writes nothing.
            if (ref.isMarked) {
                pending = ref.reference.snapshot()
                ref.set(ref.reference, false)
            }
        }
        // The write uses the captured snapshot and happens outside the synchronized block, so the
        // keys monitor is not held while the store writes.
        pending?.let { map ->
            val session = keys.owner as MetadataSession
            (session.store as MetadataStore).write(session.sessionId as String, map, keys.isInternal)
        }
    }
}
