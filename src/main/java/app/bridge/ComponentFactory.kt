/*
 * One class implements many small interfaces, and kind picks the behaviour of the two methods that
 * branch on it. create builds translation components from a RestrictedLookup, and zza wraps or
 * unwraps recognized text. Most other overrides are no-ops or direct pass-throughs. Bitmaps are
 * freshly allocated and recycled on put, file cache lookups always miss, and media readers take
 * their data from a ByteBuffer.
 */
package app.bridge

import app.data.OpenHelperConfiguration

import app.sqlitecallback.OpenHelperCallback

import com.bumptech.glide.load.engine.cache.DiskCache.Writer as AdContainerBinding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.media.CamcorderProfile
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.SystemClock

import androidx.fragment.app.G_2

import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd

import app.translate.FragmentOnboardingBinding
import app.translate.TranslationCoroutine
import app.language2.LanguageSelectionListener
import app.translate.HistoryRepository
import app.translate.TranslationModule
import app.translate.TranslatorFactory
import app.translate.ModelDownloadManager
import app.translate.TranslateLogger

import app.mlkit.ExecutorSelector
import app.mlkit.ModelStorage
import app.mlkit.MlKitContext
import app.mlkit.SharedPrefsStore

import app.modelfiles.ModelFileHelper
import app.identify.IdentifierFactory

import app.cache.FileCache
import app.components.ComponentCreator
import app.components.ComponentLookup
import app.container.RestrictedLookup
import app.data.OpenHelperFactory
import app.data.OpenHelper
import app.data.FrameworkOpenHelper
import app.lifecycle.FrameWaitHook
import app.imaging.ImageCallbacks
import app.supply.ObjectFactory
import app.templateprovider.TemplateSource
import app.template.JsonTemplate
import app.templatehelper.TemplateLookups
import app.camera.CamcorderProfileSource
import app.clock.RealtimeClock
import app.keys.CacheKey
import app.textresult.TextElementWrapper
import app.textresult.TextLineWrapper

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList

import app.video.ByteBufferMediaSource
import app.video.MediaSourceInitializer

import org.json.JSONException
import org.json.JSONObject

class ComponentFactory(val kind: Int) : BitmapRecyclePool, FileCache, ComponentCreator, OpenHelperFactory, MediaSourceInitializer,
    zzu, FrameWaitHook, ImageCallbacks, ObjectFactory, TemplateSource, CamcorderProfileSource, RealtimeClock {
    /**
     * The container must be a RestrictedLookup or the cast throws. Kinds 2, 3 and 4 build
     * translation parts, and any other kind builds an IdentifierFactory.
     */
    override fun create(container: ComponentLookup): Any = when (kind) {
        2 -> (container as RestrictedLookup).let { lookup -> TranslationModule(lookup.get(HistoryRepository::class.java) as HistoryRepository, lookup.get(TranslationCoroutine::class.java) as TranslationCoroutine) }
        // HistoryRepository is passed as a provider rather than an instance, so TranslatorFactory
        // resolves it only when it asks.
        3 -> (container as RestrictedLookup).let { lookup -> TranslatorFactory(lookup.getProvider(HistoryRepository::class.java), lookup.get(FragmentOnboardingBinding::class.java) as FragmentOnboardingBinding, lookup.get(LanguageSelectionListener::class.java) as LanguageSelectionListener, lookup.get(TranslateLogger::class.java) as TranslateLogger, lookup.get(ExecutorSelector::class.java) as ExecutorSelector, lookup.get(TranslationCoroutine::class.java) as TranslationCoroutine, lookup.get(ModelStorage::class.java) as ModelStorage) }
        4 -> (container as RestrictedLookup).let { lookup -> ModelDownloadManager(lookup.get(MlKitContext::class.java) as MlKitContext, lookup.get(Context::class.java) as Context, lookup.get(LanguageSelectionListener::class.java) as LanguageSelectionListener, lookup.get(TranslateLogger::class.java) as TranslateLogger, lookup.get(ModelFileHelper::class.java) as ModelFileHelper, lookup.get(SharedPrefsStore::class.java) as SharedPrefsStore) }
        else -> (container as RestrictedLookup).let { lookup -> IdentifierFactory(lookup.get(MlKitContext::class.java) as MlKitContext) }
    }

    /**
     * Always returns null, so templates come only through resolve.
     */
    override fun get(templateId: String): JsonTemplate? = null
    override fun trimMemory(arg: Int) = Unit
    /**
     * Both obtain variants allocate a new bitmap of the requested size and config on every call,
     * and nothing is pooled.
     */
    override fun obtainDirty(arg1: Int, arg2: Int, arg3: Bitmap.Config): Bitmap = Bitmap.createBitmap(arg1, arg2, arg3)
    override fun obtain(arg1: Int, arg2: Int, arg3: Bitmap.Config): Bitmap = Bitmap.createBitmap(arg1, arg2, arg3)
    /**
     * Each configuration field is cast to a non-null type, so a missing context, name or callback
     * fails here rather than inside the helper.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper = configuration.let { c -> FrameworkOpenHelper(c.context as Context, c.name as String, c.callback as OpenHelperCallback, c.useNoBackupDirectory) }
    override fun clearCache() = Unit
    override fun release() = Unit
    override fun hasProfile(arg1: Int, arg2: Int): Boolean = CamcorderProfile.hasProfile(arg1, arg2)
    override fun getProfile(arg1: Int, arg2: Int): CamcorderProfile = CamcorderProfile.get(arg1, arg2)
    @Throws(JSONException::class)
    override fun resolve(arg1: String, arg2: JSONObject): JsonTemplate = TemplateLookups.resolveOrThrow(this, arg1, arg2)
    /**
     * Returns a fresh empty list on each call, never a shared instance.
     */
    override fun newInstance(): Any = ArrayList<Any>()
    override fun clearMemory() = Unit
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    /**
     * Always null, so every cache lookup misses, and putFile below discards what it is given.
     */
    override fun getFile(arg: CacheKey): File? = null
    /**
     * Recycles at once instead of pooling, so the caller must not use the bitmap after handing it
     * over.
     */
    override fun put(arg: Bitmap) = arg.recycle()
    override fun setSizeMultiplier(arg: Float) = Unit
    override fun putFile(arg1: CacheKey, arg2: AdContainerBinding) = Unit
    override fun register(arg: G_2) = Unit
    /**
     * arg2 must be a ByteBuffer. Both media readers wrap it in ByteBufferMediaSource.
     */
    override fun initialize(arg1: MediaMetadataRetriever, arg2: Any) = arg1.setDataSource(ByteBufferMediaSource(arg2 as ByteBuffer))
    @Throws(IOException::class)
    override fun initializeExtractor(arg1: MediaExtractor, arg2: Any) = arg1.setDataSource(ByteBufferMediaSource(arg2 as ByteBuffer))
    override fun zza(arg: Any): Any = when (kind) {
        // Kind 12 calls zzb and then zza on the element, discarding their results, before wrapping
        // it. Any other kind unwraps a TextLineWrapper.
        12 -> (arg as zzvd).let {
            it.zzb()
            it.zza()
            TextElementWrapper(it)
        }
        else -> (arg as TextLineWrapper).unwrap()
    }


    companion object {
        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            return Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }
        }
    }
}
