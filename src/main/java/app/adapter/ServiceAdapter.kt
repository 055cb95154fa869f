/*
 * Each instance of one class acts as a callback, listener or factory for image loading, Play
 * services tasks, ad networks, crash handling, session events and window insets. The role is fixed
 * at construction by the integer type and by the object stored in target. Each method casts target
 * to the type it expects and works on that object, so a caller must only use the methods that
 * match how the instance was built. The constructors pair codes with targets: 10 holds a
 * RenderScript, 8 a lazy transport-factory provider, 5 a CountDownLatch, 2 an HTTP client with a
 * disk cache. Ad callbacks mostly forward to a callback or listener reached through target, and
 * the Yandex banner callbacks also update shared flags on ExitBannerManager.
 */
package app.adapter

import ads.ExitBannerManager
import binding.ValueBinder
import binding.ValueUpdater
import callbacks.ScheduleCallback
import crash.core.CrashController
import crashlytics.TaskUtils
import crashlytics.UncaughtExceptionTask
import app.ui.actions.LanguageDialogFragment
import errors.TranslateException
import functions.ValueConsumer
import http.DiskCache
import http.HttpClient
import http.HttpClientBuilder
import inject.LazyProvider
import layout.ChildLayoutParams
import loader.AssetFetcherProvider
import loader.AssetLoader
import loader.ContentUriLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.UriFetcherProvider
import logging.AdLogger
import optional.OptionalValue
import pangle.PangleRewardedAd
import rewards.RewardedAdHandler
import runtime.EventTransportFactoryImpl
import sessions.SessionEvent
import transport.EventEncoding
import transport.EventPriority
import transport.EventTransportFactory
import transport.EventWrapper
import modelmanagers.ModelManager
import translate.TranslateModelLoader
import app.support.Utils
import view.InsetsImpl
import insets.InsetsListener
import view.ViewCallback
import view.ViewHelper
import view.WindowInsetsWrapper
import widgets.ToggleSwitch
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.StatFs
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.load.data.DataFetcher
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.mlkit_translate.zzoe
import com.google.android.gms.internal.mlkit_translate.zzoq
import com.google.android.gms.internal.mlkit_translate.zzor
import com.google.android.gms.internal.mlkit_translate.zzoz
import com.google.android.gms.internal.mlkit_translate.zzvd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.vungle.ads.C0_2
import com.vungle.ads.M_2
import com.vungle.mediation.VungleInterstitialAdapter
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException

/**
 * Only build and the no-argument onAdClicked branch on type. Every other method casts target
 * directly, so calling it on an instance built for another role throws ClassCastException.
 */
class ServiceAdapter : ValueConsumer, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, ValueBinder,
    OnUserEarnedRewardListener, ViewCallback, AdViewParentApi, M_2, PAGRewardedAdInteractionListener, LoaderFactory, AssetFetcherProvider, UriFetcherProvider,
    OnCompleteListener<Any?>, Continuation<Any?, Any?>, InsetsListener,BannerAdEventListener {
    // Selects which role the shared callbacks of this class play
    @JvmField
    val type: Int
    /**
     * Set by most constructors. It stays null for the (type, flag) constructor unless assigned
     * later, and any method that casts it would then fail.
     */
    @JvmField
    var target: Any? = null

    /**
     * instance is a volatile slot, so a write from one thread is seen by reads on other threads.
     * mirrorBitmap uses no instance state.
     */
    companion object Static {
        @JvmField
        @Volatile
        var instance: ServiceAdapter? = null
        @JvmStatic
        fun mirrorBitmap(bitmap: Bitmap):Bitmap{
            val matrix = Matrix()
            matrix.preScale(-1f,1f)
            val mirrordBitmap = Bitmap.createBitmap(bitmap, 0 ,0,bitmap.width,bitmap.height,matrix,false)
            // The result is tagged with the default density of 160 dpi, whatever density the
            // source bitmap had.
            mirrordBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT)
            return mirrordBitmap
        }
    }
    /**
     * Only type is stored. The flag argument does not affect the instance.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }
    constructor(o: Any?, type: Int) {
        this.type = type
        this.target = o
    }
    constructor(optional: OptionalValue) : this(optional, 19)
    constructor(renderScript: RenderScript) : this(renderScript, 10)
    /**
     * Only the ViewStub is kept as target under code 14, and the layout argument is dropped.
     */
    constructor(layout: ConstraintLayout, viewStub: ViewStub) : this(viewStub, 14)
    /**
     * The provider is read later by reportSessionEvent, which expects it to yield an
     * EventTransportFactoryImpl.
     */
    constructor(transportFactoryProvider: LazyProvider) : this(transportFactoryProvider, 8)
    constructor(type: Int) {
        this.type = type
        // Code 5 gives a one-shot latch for the task listeners, code 4 an empty Rect, and any
        // other code a HashSet that the items property reads.
        target = when (type) {
            // A count of one means the first of onSuccess, onFailure or onCanceled releases
            // waiters. Later countDown calls on a latch already at zero have no effect.
            5 -> CountDownLatch(1)
            4 -> Rect()
            else -> HashSet<Any>()
        }
    }
    /**
     * Builds type 2 with an HTTP client whose response cache lives in a subdirectory of the app
     * cache.
     */
    constructor(context: Context) {
        type = 2
        val stringBuilder = Utils.stringBuilder
        // The application context is used so the cache path and client do not depend on a
        // short-lived context.
        val androidContext = context.applicationContext
        val cacheDirectory = File(androidContext.cacheDir, "picasso-cache")
        // If the directory cannot be created, StatFs may reject the path. The catch below then
        // keeps the 5 MiB default.
        if (!cacheDirectory.exists()) cacheDirectory.mkdirs()
        var max: Long = 5242880
        try {
            val statFs = StatFs(cacheDirectory.absolutePath)
            // Takes 2% of the total size of the filesystem holding the cache. A 64 GiB volume
            // gives about 1.3 GiB before clamping.
            max = statFs.blockCountLong * statFs.blockSizeLong / 50
        } catch (ignored: IllegalArgumentException) {
        }
        // Clamps the size to between 5 MiB and 50 MiB. The 64 GiB example drops to 50 MiB, and a
        // 100 MiB volume (2 MiB raw) is raised to 5 MiB.
        max = max.coerceAtMost(50L * 1024 * 1024).coerceAtLeast(5L * 1024 * 1024)
        val builder = HttpClientBuilder()
        builder.cache = DiskCache(cacheDirectory, max)
        target = HttpClient(builder)
    }
    /**
     * Type 24 serves assets from the AssetManager in target, and any other type serves content
     * URIs. In both cases this instance is passed as the fetcher provider, and the registry is not
     * consulted.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (type) {
            24 -> {
                AssetLoader(0, target as AssetManager, this)
            }
            else -> {
                ContentUriLoader(this)
            }
        }
    }
    /**
     * Needs target to be a RenderScript (code 10). A radius of 0 returns the same bitmap object,
     * not a copy.
     */
    fun blurBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        var radius = radius
        if (radius == 0) return bitmap
        var scale = 1f

        // The blur intrinsic accepts radii only up to 25. Larger blurs are approximated by
        // shrinking the image first: radius 50 gives scale 2, so a 400x300 bitmap is blurred at 25
        // as 200x150, and the smaller bitmap is returned.
        if (radius > 25) {
            scale = radius * 1f / 25
            radius = 25
        }

        val outBitmap: Bitmap
        // A bitmap whose config is null is copied as ARGB_8888, so the allocation always has a
        // concrete pixel format.
        if (scale == 1f) outBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false) else {
            outBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width / scale).toInt(),
                (bitmap.height / scale).toInt(),
                false
            )
        }

        val renderScript = target as RenderScript?
        val tmpIn = Allocation.createFromBitmap(renderScript, outBitmap)
        val tmpOut = Allocation.createTyped(renderScript, tmpIn.type)
        // U8_4 matches four 8-bit channels per pixel, the layout of the ARGB_8888 data being
        // blurred.
        val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        theIntrinsic.setRadius(radius.toFloat())
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        // Writes the blurred pixels over the working copy. The caller's bitmap is never modified
        // when radius is above 0.
        tmpOut.copyTo(outBitmap)

        // Frees the native RenderScript resources made for this call. The RenderScript context in
        // target stays alive for reuse.
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()

        return outBitmap
    }
    /**
     * A null value leaves the switch unchanged. Non-null values are applied to the ToggleSwitch
     * held in target.
     */
    override fun updateChecked(t: Any?) {
        val checked = t as Boolean?
        checked?.let { (target as ToggleSwitch).setChecked(it) }
    }

    /**
     * Locks the HashSet only while wrapping it. The result is a read-only view backed by the set,
     * so later additions show through it, and reads through the view are not under the lock.
     */
    val items: Set<Any>
        get() {
            synchronized(target as HashSet<Any>) {
                return Collections.unmodifiableSet(
                    (target as HashSet<Any>)
                )
            }
        }
    fun reportSessionEvent(sessionEvent: SessionEvent) {
        val transportFactory =
            (target as LazyProvider).get() as EventTransportFactory
        // The transport is requested with JSON encoding and with a LanguageDialogFragment built
        // with code 16 as its third argument.
        val encoding = EventEncoding("json")
        val aboutModelServiceNameFactory = LanguageDialogFragment(this, 16)
        val transportWithName = (transportFactory as EventTransportFactoryImpl).getTransport(
            "FIREBASE_APPQUALITY_SESSION",
            encoding,
            aboutModelServiceNameFactory,
        )
        // The event is wrapped at default priority and handed to the transport together with a
        // ScheduleCallback built with code 23.
        val encodedProto = EventWrapper(sessionEvent, EventPriority.DEFAULT, null)
        val transport = transportWithName.schedule(encodedProto, ScheduleCallback(23))
    }
    private fun doNothing() {}
    /**
     * Needs target to be the MainActivity. The premium flag is read and logged only, not returned.
     */
    fun checkPremiumStatus(){
        val mainActivity = target as MainActivity
        // On Android N and above, preferences come from device-protected storage, so this file
        // differs from the one read through the activity's normal storage on older versions.
        val preferences = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val deviceProtectedContext: Context =
                mainActivity.createDeviceProtectedStorageContext()
            deviceProtectedContext.getSharedPreferences(
                "billing_preferences",
                Context.MODE_PRIVATE
            )
        } else {
            mainActivity.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
        }

        preferences.getBoolean("is_premium_user", false)
        // A missing key is logged as false.
        AdLogger.logDebug(this,"checkStatus : ${preferences.getBoolean("is_premium_user", false)}")
    }

    /**
     * The second argument, named width, is passed to the fetcher as the asset path inside the
     * AssetManager.
     */
    override fun buildDataFetcher(model: AssetManager, width: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(model, width)
    }

    override fun setValueUpdater(valueUpdater: ValueUpdater) {
        (target as ToggleSwitch).setOnCheckedChangeListener(valueUpdater)
    }

    /**
     * Locks on the CrashController, so concurrent uncaught exceptions are handled one at a time.
     * Each call blocks its thread until the submitted task finishes or TaskUtils.await gives up.
     */
    fun handleUncaughtException(
        binding: Any?,
        thread: Thread,
        ex: Throwable
    ) {
        val controller = target as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            // The debug message is written only when the FirebaseCrashlytics tag is enabled at
            // DEBUG level.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            // The timestamp is taken before the task is queued, so it records when the exception
            // was handled, not when the worker ran.
            val timestampMillis = System.currentTimeMillis()
            val runAsync =
                controller.workers.common
                    .submit(UncaughtExceptionTask(controller, timestampMillis, ex, thread, binding))
            // A timeout and any other Exception are logged and swallowed, so this method never
            // rethrows them to the crashing thread.
            try {
                TaskUtils.await(runAsync)
            } catch (e: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (ae: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ae)
            }
        }
    }
    /**
     * Only code 23 reacts, reporting a click to the Pangle callback if one is set. Other codes
     * ignore the click.
     */
    override fun onAdClicked() {
        when (type) {
            23 -> {
                (target as PangleRewardedAd).callback?.reportAdClicked()
            }
        }
    }

    /**
     * The Vungle callbacks share one shape: target must be a VungleInterstitialAdapter, and when
     * k(it) is non-null, the matching method is called on its result with the adapter.
     */
    override fun onAdClicked(ad: com.vungle.ads.x_2?) {
        (target as VungleInterstitialAdapter).let {
            if (VungleInterstitialAdapter.k(it) != null) {
                VungleInterstitialAdapter.k(it).onAdClicked(it)
            }
        }
    }

    /**
     * A Pangle dismissal is reported as a close. Nothing happens when the callback is null.
     */
    override fun onAdDismissed() {
        (target as PangleRewardedAd).callback?.onAdClosed()
    }

    override fun onAdEnd(ad: com.vungle.ads.x_2?) {
        (target as VungleInterstitialAdapter).let {
            if (VungleInterstitialAdapter.k(it) != null) {
                VungleInterstitialAdapter.k(it).onAdClosed(it)
            }
        }
    }


    /**
     * The Vungle error is converted and logged at warning level before being forwarded, so it is
     * logged even when there is nothing to forward to.
     */
    override fun onAdFailedToLoad(ad: com.vungle.ads.x_2, error: C0_2) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        (target as VungleInterstitialAdapter).let {
            if (VungleInterstitialAdapter.k(it) != null) {
                VungleInterstitialAdapter.k(it).onAdFailedToLoad(it, adError)
            }
        }
    }

    /**
     * Marks the exit banner as failed, hides its layout if an exit fragment exists, and only then
     * tells the function in target with a fixed message.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        AdLogger.logInfo(this, "failed to load yandex Exit banner with error = " + error.description)
        ExitBannerManager.isExit = false
        ExitBannerManager.loadFailed = true
        ExitBannerManager.exitFragment?.hideBannerLayout()
        (target as Function1<String,Unit>).invoke("inner banner failed to load")
    }

    /**
     * A playback failure is only converted and logged. No listener is notified.
     */
    override fun onAdFailedToPlay(ad: com.vungle.ads.x_2, error: C0_2?) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())

    }

    override fun onAdImpression(ad: com.vungle.ads.x_2?) {
    }

    override fun onAdLeftApplication(ad: com.vungle.ads.x_2?) {
        (target as VungleInterstitialAdapter).let {
            if (VungleInterstitialAdapter.k(it) != null) {
                VungleInterstitialAdapter.k(it).onAdLeftApplication(it)
            }
        }
    }

    override fun onAdLoaded(ad: com.vungle.ads.x_2) {
        (target as VungleInterstitialAdapter).let {
            if (VungleInterstitialAdapter.k(it) != null) {
                VungleInterstitialAdapter.k(it).onAdLoaded(it)
            }

        }
    }

    /**
     * Shows the stored banner view in the exit fragment only when both exist, then notifies the
     * function in target.
     */
    override fun onAdLoaded() {
        ExitBannerManager.isExit = false
        val bannerAdView = ExitBannerManager.bannerAdView
        if (bannerAdView != null) {
            ExitBannerManager.exitFragment?.showYandexBanner(bannerAdView)
        }
        (target as Function1<String,Unit>).invoke("inner banner loaded")
        AdLogger.logInfo(this,"yandex Exit banner ad loaded")
    }


    /**
     * Opened is reported before the impression, and both are skipped when the Pangle callback is
     * null.
     */
    override fun onAdShowed() {
        (target as PangleRewardedAd).callback?.let {
            it.onAdOpened()
            it.reportAdImpression() }
    }


    override fun onAdStart(ad: com.vungle.ads.x_2?) {
        (target as VungleInterstitialAdapter).let {
            if (VungleInterstitialAdapter.k(it) != null) {
                VungleInterstitialAdapter.k(it).onAdOpened(it)
            }
        }
    }

    /**
     * Cancel, failure and success all count the same latch down, so a thread waiting on it wakes
     * on any outcome and must inspect the task itself.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * task.result is read without checking, so the task must have succeeded with a Boolean. That
     * value is logged through the ModelManager's event logger as the base translate model's
     * download state, under REMOTE_MODEL_IS_DOWNLOADED.
     */
    override fun onComplete(task: Task<Any?>) {
        val aboutModelHandler = target as ModelManager
        val result = task.result as Boolean
        val eventBuilder = zzor()
        val modelInfoBuilder = zzoe()
        modelInfoBuilder.zzb(zzoz.BASE_TRANSLATE)
        modelInfoBuilder.zza(result)
        eventBuilder.zzh(modelInfoBuilder.zzc())
        aboutModelHandler.eventLogger.zzd(
            zzvd.zzf(eventBuilder),
            zzoq.REMOTE_MODEL_IS_DOWNLOADED
        )
    }
    /**
     * The cast throws if target is not an AdView. Nothing else is done with the configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        // access$001 only reaches View.onConfigurationChanged, whose body is empty.
        target as AdView
    }
    override fun onFailure(e: java.lang.Exception) {
        (target as CountDownLatch).countDown()
    }
    /**
     * Clearing exitFragment means later banner callbacks on ExitBannerManager no longer reach that
     * fragment.
     */
    override fun onImpression(imp: ImpressionData?) {
        AdLogger.logInfo(this,"yandex Exit banner ad Impression")
        ExitBannerManager.isExit = false
        if (ExitBannerManager.exitFragment != null){
            ExitBannerManager.exitFragment = null
        }
        (target as Function1<String,Unit>).invoke("inner banner impression")


    }
    override fun onLeftApplication() {
    }

    override fun onReturnedToApplication() {
    }

    override fun onSuccess(obj: Any?) {
        (target as CountDownLatch).countDown();
    }
    /**
     * The AdMob reward is forwarded to the RewardedAdHandler's callback, and the RewardItem
     * contents are not used.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardedAdHandler).callback.onUserEarnedReward();
    }

    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        (target as PangleRewardedAd).callback?.onUserEarnedReward()
    }

    /**
     * The failure is wrapped as an AdError under the com.pangle.ads domain and only logged at
     * debug level. No callback is told.
     */
    override fun onUserEarnedRewardFail(codeInt: Int, codeMessage: String) {
        val error = com.google.android.gms.ads.AdError(codeInt, "Failed to reward user: $codeMessage", "com.pangle.ads")
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    /**
     * Needs target to be a ContentResolver, through which the fetcher opens the URI.
     */
    override fun createUriFetcher(uri: Uri): DataFetcher<*> {
        return com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(target as ContentResolver, uri)
    }

    /**
     * Continuation for model loading. A successful task passes its result through. A failed task
     * falls back first to the newly downloaded model, then to an existing one, and returns null if
     * either loads.
     */
    @Throws(TranslateException::class)
    override fun then(task: Task<Any?>): Any? {
        val loader = (target as TranslateModelLoader)
        val modelLoader = loader.modelFiles
        val logger = TranslateModelLoader.logger
        val result: Void?
        if (task.isSuccessful) {
            result = task.result as Void?
        } else {
            try {

                logger.d("TranslateModelLoader", "Try to load newly downloaded model file.")
                // A null from loadDownloadedModel throws here and is caught just below, as is a
                // TranslateException raised inside loadDownloadedModel itself. Either way control
                // moves to the existing-model fallback.
                if (modelLoader.loadDownloadedModel() == null) {
                    throw TranslateException(
                        "Newly downloaded model file could not be loaded.",
                        13
                    )
                }
            } catch (t: TranslateException) {
                logger.d("TranslateModelLoader", "Loading existing model file.")
                // Only when the existing model also fails to load does a TranslateException with
                // code 13 leave this method.
                if (!modelLoader.loadExistingModel()) {
                    TranslateModelLoader.logger.d("TranslateModelLoader", "No existing model file")
                    throw TranslateException(
                        "No existing model file",
                        13
                    )
                }
            }
            result = null
        }
        return result
    }

    /**
     * Reads and writes the private CoordinatorLayout fields mLastInsets and
     * mDrawStatusBarBackground by reflection. A missing field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val coordinatorLayout = target as CoordinatorLayout
        val lastInsets = CoordinatorLayout::class.java.getDeclaredField("mLastInsets").apply { isAccessible = true }
        // Objects.equals also handles a null stored value. Unchanged insets skip all work,
        // including the relayout.
        if (!Objects.equals(lastInsets.get(coordinatorLayout), insets)) {
            lastInsets.set(coordinatorLayout, insets)
            // Any positive top inset turns on the status-bar background. A top inset of 0 turns it
            // off.
            val topInset = insets.systemWindowInsetTop > 0
            CoordinatorLayout::class.java.getDeclaredField("mDrawStatusBarBackground").apply { isAccessible = true }
                .setBoolean(coordinatorLayout, topInset)

            // Make sure we don't need to draw behind the inset
            coordinatorLayout.setWillNotDraw(
                !topInset && coordinatorLayout.background == null
            )

            val insetsImpl: InsetsImpl = insets
            if (!insetsImpl.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    val viewMap = ViewHelper.viewMap
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as ChildLayoutParams).behavior != null &&
                        insetsImpl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            // Requests a new layout so children are measured against the new insets. The insets
            // object is returned as received.
            coordinatorLayout.requestLayout()
        }
        return insets
    }
}
