/*
 * Like ComponentFactory, one class serves many interfaces, and kind selects what create builds and
 * how zza converts recognized text. create returns a model-file migrator already started on its
 * executor, a translate logger, or a text recognizer factory. Lifecycle, decode and load callbacks
 * are mostly no-ops. addListener starts a hook immediately, and onSuccess only logs.
 */
package app.vision

import app.container.RestrictedLookup

import app.components.ComponentCreator
import app.components.ComponentLookup

import app.floating.handlers.TextHelper

import app.mlkit.ExecutorSelector
import app.mlkit.TaskExecutor

import app.modelfiles.ModelFileHelper
import app.models.RemoteModelTask

import app.tasks.TaskRunnable

import app.recognition.TextRecognizerFactory
import app.recognition.TextRecognizerPool

import app.textresult.TextElementWrapper
import app.textresult.TextSymbolInfo

import app.bridge.BitmapRecyclePool

import app.viewhelpers.ViewTarget

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.fragment.app.b0_2

import com.google.android.gms.internal.mlkit_translate.zzvy
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkf
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboe
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj

import app.loaders.BitmapLoaderFactory
import app.loaders.ImageModelLoader
import app.loaders.ImageModelLoaderFactory
import app.loaders.CompositeLoaderFactory
import app.loaders.LoggerHandle
import app.loaders.ImageUrl

import app.translate.TranslateLogger
import app.modelfiles.ModelFileMigrator
import app.language2.LanguageSelectionListener

import java.io.IOException
import java.io.InputStream

import app.video.MediaSourceInitializer
import app.video.BitmapDecodeCallbacks

import app.lifecycle.LifecycleSource
import app.lifecycle.LifecycleHook
import app.lifecycle.LifecycleTreeNode

import app.imaging.LoadCallback

class VisionFactory(val kind: Int) : ComponentCreator, ImageModelLoaderFactory, BitmapDecodeCallbacks, MediaSourceInitializer,
    com.google.android.gms.internal.mlkit_vision_text_common.zzu, LifecycleSource, LifecycleTreeNode,
    zbkf, LoadCallback {
    /**
     * Ignores both arguments and fixes kind 13, which falls to the else branch in create and zza.
     */
    constructor(target: ViewTarget, state: b0_2) : this(13)

    override fun create(arg: ComponentLookup): Any = when (kind) {
        // The migrator is wrapped and submitted to its own executor before it is returned, so
        // callers receive a task that is already running.
        2 -> (arg as RestrictedLookup).let { lookup ->
            val task: RemoteModelTask = ModelFileMigrator(lookup.get(Context::class.java) as Context, lookup.get(ModelFileHelper::class.java) as ModelFileHelper)
            val runnable = TaskRunnable(task, 15)
            (task.executor as TaskExecutor).execute(runnable)
            task
        }
        // zzvy.zze is called twice with the same context, once for the logger and once for its
        // LoggerHandle.
        3 -> (arg as RestrictedLookup).let { lookup -> TranslateLogger(zzvy.zze(lookup.get(Context::class.java) as Context), LoggerHandle(zzvy.zze(lookup.get(Context::class.java) as Context)), lookup.get(LanguageSelectionListener::class.java) as LanguageSelectionListener, lookup.get(ModelFileHelper::class.java) as ModelFileHelper) }
        else -> (arg as RestrictedLookup).let { lookup -> TextRecognizerFactory(lookup.get(TextRecognizerPool::class.java) as TextRecognizerPool, lookup.get(ExecutorSelector::class.java) as ExecutorSelector) }
    }

    override fun removeListener(arg: LifecycleHook) = Unit
    override fun onDecodeComplete(arg1: Bitmap, arg2: BitmapRecyclePool) = Unit
    /**
     * Calls onStart at once on registration, so a hook never waits for a real lifecycle start, and
     * removeListener keeps nothing to undo.
     */
    override fun addListener(arg: LifecycleHook) = arg.onStart()
    override fun onObtainBounds() = Unit
    override fun onError(arg: Exception) = Unit
    /**
     * Builds a bitmap loader on top of whichever loader the composite factory has for ImageUrl to
     * InputStream.
     */
    override fun build(arg: CompositeLoaderFactory): ImageModelLoader = BitmapLoaderFactory(arg.build(ImageUrl::class.java, InputStream::class.java), 1)
    /**
     * arg2 must be a ParcelFileDescriptor, and both media readers read from its underlying file
     * descriptor.
     */
    override fun initialize(arg1: MediaMetadataRetriever, arg2: Any) = arg1.setDataSource((arg2 as ParcelFileDescriptor).fileDescriptor)
    @Throws(IOException::class)
    override fun initializeExtractor(arg1: MediaExtractor, arg2: Any) = arg1.setDataSource((arg2 as ParcelFileDescriptor).fileDescriptor)
    override fun onSuccess() {
        Log.d("check_lifecycle", "crop onSuccess: called")
    }
    override fun zza(arg: Any): Any = when (kind) {
        11 -> (arg as zzvj).let {
            // Kind 11 captures the symbol's data, with an empty last field, before calling zzb and
            // zza, and returns that copy.
            val info = TextSymbolInfo(it.zzd(), it.zzc(), it.zze(), "")
            it.zzb()
            it.zza()
            info
        }
        else -> (arg as TextElementWrapper).unwrap()
    }

    companion object {
        /**
         * A shared, nullable slot that is never set here, so readers must handle null.
         */
        @JvmField
        var instance: VisionFactory? = null;
        @JvmStatic
        fun dpToPx(hostView: View): Float  = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, hostView.resources.displayMetrics)
    }

    /**
     * Unwraps a zboe the same way for every kind.
     */
    override fun zba(arg: Any): Any = (arg as zboe).zba()
}
