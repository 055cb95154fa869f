/*
 * Bundles many unrelated callback roles into one class: each constructor records an integer kind
 * and a target object, and each interface method casts target to the type its role needs and
 * delegates to it. The roles include forwarding profile-install results, preview surface requests,
 * ad video completion, network response delivery, Glide loader creation, settings parsing,
 * crash-report sending and billing errors. Camera capture packets become JPEG-backed ImagePacket
 * objects, either by encoding YUV data or by copying existing JPEG bytes and trimming them when a
 * metadata quirk is present. A job-scheduler id counter is kept in the work database and handed
 * out under a class-wide lock. Because target is shared and untyped, calling a method that does
 * not match how the instance was built fails at the cast.
 */
package app.dispatch

import app.tasks.CameraImage
import app.tasks.CaptureException
import app.tasks.PreviewSurfaceRequest
import app.tasks.SurfaceRequestListener

import app.camera.DataObserver

import app.net.Response

import app.ads.NativeAdMapper
import app.analytics.Analytics
import app.billing.BillingTag
import app.camerainfo.CameraQuirkInfo
import app.capture.CaptureInput
import app.codec.EncodeException
import app.common.Exif
import app.common.Logs
import app.common.TransformUtils
import app.compat.ContextHelper
import app.concurrent.CompletionTask
import app.concurrent.ListFuture
import com.torrovel.languagetranslate.common.Constants
import crash.core.CrashController
import app.crash.CrashHandler
import app.datastore.DataReadFailure
import app.datastore.DataRecoveryHandler
import app.defaults.DefaultSettingsTransform
import app.delivery.DeliveryRunnable
import app.events.EventCallback
import app.media.ExifReader
import app.functional.Consumer
import app.futures.FutureCompleter
import app.futures.FutureResolver
import app.handlers.MainCallback
import app.http.ContentType
import app.http.ContentTypeMatcher
import app.imaging.ImagePacket
import app.images.ImageLoader
import app.loaders.AssetFetcherFactory
import app.loaders.ContextLoader
import app.loaders.DelegateFactory
import loader.Loader
import app.loaders.LoaderAdapter
import loader.LoaderFactory
import loader.LoaderRegistry
import app.loaders.UriFetcherFactory
import app.loaders.WrappingLoader
import app.logging.Logger
import app.pager.ScrollableViewPager
import app.parsing.ErrorLogger
import app.preview.PreviewTask
import app.products.ProductQuery
import app.profile.InstallDiagnostics
import app.quirks.QuirkHolder
import app.reporting.ReportCallback
import app.settings.Settings
import app.settings.SettingsTransform
import app.support.Utils
import app.threads.HandlerExecutor
import app.transforms.SettingsV3Transform
import app.checks.Checks
import app.volley.Request
import app.work.StoredPreference

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.work.impl.WorkDatabase

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.funsol.iap.billing.model.ErrorType
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

import kotlin.system.exitProcess

import org.json.JSONException
import org.json.JSONObject

class TaskDispatcher : DataObserver, DataRecoveryHandler, FutureResolver, SuccessContinuation<Any?, Void?>,
    ReportCallback, EventCallback, SurfaceRequestListener, MediaViewListener, InstallDiagnostics,
    ContentTypeMatcher, ErrorLogger, LoaderFactory, AssetFetcherFactory, UriFetcherFactory {

    /**
     * Role selector fixed at construction; build() switches on it (26, 27 and 28 pick specific
     * loaders), and the dedicated constructors fix their own values such as 1, 3, 4, 7, 8, 13, 15
     * and 25.
     */
    @JvmField
    val kind: Int

    /**
     * Unwraps the observed value and passes it unchanged to target, which must be a Consumer.
     */
    override fun accept2(f: Any?) {
        val it = f
        (target as Consumer).accept(it)
    }

    /**
     * Routes failures through handleException, so they end up at the ErrorLogger held in target.
     */
    override fun onFailure(pk: Exception) {
        handleException(pk)
    }

    /**
     * Turns the installer's result code into a readable name for logging, then forwards the raw
     * code to the receiver held in target; an unknown code is logged with an empty name but is
     * still forwarded.
     */
    override fun onResultCode(resultCode: Int, extras: Serializable?) {
        val resultCodeName = when (resultCode) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Only the three failure results are logged at error level, with extras cast to a
        // Throwable as the cause; every other code is a debug line.
        when (resultCode) {
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND,
            ProfileInstaller.RESULT_IO_EXCEPTION,
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> Log.e(
                "ProfileInstaller", resultCodeName, extras as Throwable?
            )

            else -> Log.d("ProfileInstaller", resultCodeName)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Surface requests must be handled on the main thread; from any other thread the request is
     * reposted to the view's main executor wrapped in a PreviewTask, and this method returns
     * without touching the view.
     */
    override fun onSurfaceRequested(surfaceRequest: PreviewSurfaceRequest) {
        if (!Checks.isMainThread()) {
            ContextHelper.getMainExecutor((target as PreviewView).context)
                .execute(PreviewTask(0, this, surfaceRequest))
            return
        }
        Logger.debug("PreviewView", "Surface requested by Preview.")
        // The view's own surface provider picks the surface or texture implementation, follows
        // the camera state and adds the view; this role hands the request on to it.
        (target as PreviewView).surfaceProvider.onSurfaceRequested(surfaceRequest)
    }

    /**
     * Diagnostic hook only: records that the profile was compressed and changes no state.
     */
    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Recovers from a failed data read by passing the failure to the function stored in target and
     * returning whatever that function produces as the replacement value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun transform(transformer: DataReadFailure): Any? {
        return (target as Function1<DataReadFailure, Any?>).invoke(transformer)
    }

    /**
     * Forwards to the ErrorLogger in target, so an instance built around a logger relays every
     * exception to it.
     */
    override fun handleException(e: Exception) {
        (target as ErrorLogger).onFailure(e)
    }

    /**
     * Builds a Glide fetcher that streams the named asset from the given AssetManager; target is
     * not used here.
     */
    override fun createFetcher(
        context: AssetManager, asset: String
    ): com.bumptech.glide.load.data.DataFetcher<InputStream> {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(
            context, asset
        )
    }

    /**
     * Asks the given content type whether it matches the one held in target; which side does the
     * comparing follows ContentType.matches.
     */
    override fun matchesContentType(contentType: ContentType): Boolean {
        return contentType.matches(target as ContentType)
    }

    /**
     * Attaches the completer to the ListFuture in target exactly once; a second call fails the
     * state check, because completer is no longer null, before anything is overwritten.
     */
    override fun setFutureResult(future: FutureCompleter): Any? {
        val it = future
        val cp0 = target as ListFuture
        Checks.checkState(
            "The result can only set once!", cp0.completer == null
        )
        cp0.completer = it
        // Returned value serves as a readable description of the future for debugging.
        return "ListFuture[$this]"
    }

    /**
     * Converts a capture packet to a JPEG ImagePacket and closes the underlying camera image
     * whether reading the format, converting, or neither throws, so the image is released on both
     * the success and the error path.
     */
    @Throws(Exception::class)
    fun convertImageProxy(input: Any?): Any {
        val image = input as CaptureInput
        val imageProxy = image.packet
        val format = try {
            imageProxy.format
        } catch (e: Throwable) {
            (imageProxy.data as CameraImage).close()
            throw e
        }
        val data = imageProxy.data
        val result: ImagePacket = try {
            when (format) {
                // Format 35 goes through YUV-to-JPEG encoding; 256 and 4101 already hold
                // JPEG-style bytes and are copied; any other value is rejected.
                35 -> convertYuvToJpeg(image)
                256, 4101 -> extractJpegBytes(image, format)
                else -> throw IllegalArgumentException("Unexpected format: $format")
            }
        } catch (e: Throwable) {
            (imageProxy.data as CameraImage).close()
            throw e
        }
        (data as CameraImage).close()
        return result
    }

    /**
     * Copies the JPEG bytes of the first plane into a new array; with the metadata quirk present
     * the bytes may also be trimmed so that they start at a usable start-of-image marker.
     */
    fun extractJpegBytes(image: CaptureInput, format: Int): ImagePacket {
        val imageProxy = image.packet
        val cameraImage = imageProxy.data as CameraImage
        // The quirk object comes from the QuirkHolder built by the CameraQuirkInfo constructor, so
        // this method needs an instance made that way.
        val quirk = (target as QuirkHolder).jpegQuirk as IncorrectJpegMetadataQuirk?
        var startIndex = 0

        var jpegBytes: ByteArray
        if (quirk != null) {
            val jpegImage: ByteBuffer = cameraImage.getPlanes()[0].getBuffer()
            val capacity = jpegImage.capacity()
            jpegBytes = ByteArray(capacity)

            // Rewinding first makes the bulk get read from position 0 no matter how far the buffer
            // was read before.
            jpegImage.rewind()
            jpegImage.get(jpegBytes)

            // Walk the JPEG segments up to the start-of-scan marker; when they do not
            // lead there, keep the bytes from the next start-of-image marker, if any.
            var searchIndex = 2
            // Index 2 skips the leading two-byte start-of-image marker; each loop step expects a
            // 0xFF marker byte with at least four bytes left for the marker and its length.
            var segmentIndex = 2
            while (true) {
                if (segmentIndex + 4 <= capacity && jpegBytes[segmentIndex] == (-1).toByte()) {
                    if (jpegBytes[segmentIndex + 1] != (-38).toByte()) {
                        // Segment length is a big-endian 16-bit value following the marker and
                        // counts itself but not the two marker bytes, hence the +2; e.g. at index
                        // 2 the bytes FF E1 00 10 give length 16, so the next marker is read at 2
                        // + 16 + 2 = 20.
                        segmentIndex += (((jpegBytes[segmentIndex + 2].toInt() and 0xff) shl 8) or
                                (jpegBytes[segmentIndex + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // Reached when the walk leaves the marker chain; scans forward from index 2
                    // for the next 0xFF 0xD8 pair, so the image's own start at index 0 is never
                    // matched.
                    while (true) {
                        val nextIndex = searchIndex + 1
                        if (nextIndex > capacity) {
                            startIndex = -1
                            break
                        }
                        if (jpegBytes[searchIndex] == (-1).toByte() && jpegBytes[nextIndex] == (-40).toByte()) {
                            startIndex = searchIndex
                            break
                        }
                        searchIndex = nextIndex
                    }
                    // With no later start-of-image found, the full copied buffer is kept
                    // untouched.
                    if (startIndex == -1) {
                        break
                    }
                }
                // When the walk reaches start-of-scan, startIndex is still 0, so this only cuts
                // the array down to the buffer's limit; otherwise it drops everything before the
                // marker the search found.
                jpegBytes = Arrays.copyOfRange(jpegBytes, startIndex, jpegImage.limit())
                break
            }
        } else {
            // Without the quirk the whole buffer capacity is copied as is, with no scanning.
            val buffer: ByteBuffer = cameraImage.getPlanes()[0].getBuffer()
            jpegBytes = ByteArray(buffer.capacity())
            buffer.rewind()
            buffer.get(jpegBytes)
        }

        // Exif must be present on this path; requireNonNull throws rather than building a packet
        // without it, while size, crop, rotation, transform and metadata pass through from the
        // source unchanged.
        return ImagePacket(
            jpegBytes, Objects.requireNonNull<Exif>(imageProxy.exif),
            format,
            imageProxy.size,
            imageProxy.cropRect,
            imageProxy.rotationDegrees,
            imageProxy.transform,
            imageProxy.metadata
        )
    }

    /**
     * Hands out the stored counter value and stores its successor in one transaction, with a
     * class-wide lock so instances in the same process never interleave; e.g. stored 5 with maxId
     * 10 returns 5 and stores 6.
     */
    fun nextJobSchedulerIdWithRange(maxId: Int): Int {
        var allocatedId = 0
        synchronized(TaskDispatcher::class.java) {
            val workDatabase = target as WorkDatabase
            workDatabase.beginTransaction()
            val currentId = try {
                val storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id")
                // A missing preference counts as 0, so the first call returns 0 and stores 1; at
                // Int.MAX_VALUE the stored successor wraps to 0 instead of overflowing.
                val current = storedId?.toInt() ?: 0
                val nextId = if (current == Int.MAX_VALUE) 0 else current + 1
                workDatabase.preferenceDao()
                    .insertPreference(
                        StoredPreference(
                            "next_job_scheduler_id", nextId.toLong()
                        )
                    )
                workDatabase.setTransactionSuccessful()
                current
            } finally {
                // Ending the transaction in finally means a failed read or write rolls back, since
                // setTransactionSuccessful was not reached.
                workDatabase.endTransaction()
            }
            // An id outside the allowed range restarts the counter and yields 0
            if (currentId in 0..maxId) {
                // Out of range example: stored 11 with maxId 10 first stores 12 inside the
                // transaction, then this branch overwrites it with 1 outside the transaction and 0
                // is returned.
                allocatedId = currentId
            } else {
                (target as WorkDatabase).preferenceDao()
                    .insertPreference(
                        StoredPreference(
                            "next_job_scheduler_id",
                            1
                        )
                    )
            }
        }
        return allocatedId
    }

    /**
     * Every billing error is logged; only an acknowledge failure records an analytics event,
     * restarts the main activity in a fresh task and ends the process.
     */
    fun onBillingError(error: ErrorType) {
        val tag = BillingTag.instance
        Logs.debug(tag, "Billing error: error.name = " + error.name)
        when (error) {
            ErrorType.ACKNOWLEDGE_ERROR -> {
                val context = target as MainActivity
                // Device-protected storage on API 24 and above matches the store the Context
                // constructor opens for this same preference file.
                val sharedPref = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    val deviceContext = context.createDeviceProtectedStorageContext()
                    deviceContext.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                } else {
                    // Fallback for older devices
                    context.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                }

                sharedPref.getBoolean("is_premium_user", false)
                Analytics.logEvent(
                    context, "${Constants.eventPrefix}_purchased_error"
                )
                // NEW_TASK together with CLEAR_TASK drops the existing back stack so the restart
                // begins from a single MainActivity.
                val intent = Intent(
                    context, MainActivity::class.java
                ).apply {
                    setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }

                context.startActivity(intent)
                // Process exit follows the start request at once, so nothing after this line in
                // the branch runs.
                exitProcess(0)
            }

            else -> {
                Logs.debug(tag, "Billing error: ${error.name}")
            }
        }
    }

    /**
     * Only settings version 3 gets the dedicated transform; any other version logs an error and
     * falls back to default values, while a missing or non-integer version field throws
     * JSONException from getInt.
     */
    @Throws(JSONException::class)
    fun parseSettingsJson(json: JSONObject): Settings {
        val settingsVersion = json.getInt("settings_version")
        val transform: SettingsTransform =
            if (settingsVersion != 3) {
                Log.e(
                    "FirebaseCrashlytics", "Could not determine SettingsJsonTransform" +
                            " for settings version ${settingsVersion}. Using default settings values.", null
                )
                DefaultSettingsTransform(14)
            } else SettingsV3Transform(14)
        // target must hold a DefaultSettingsTransform, which is passed into parse alongside the
        // JSON.
        return transform.parse(target as DefaultSettingsTransform, json)
    }

    /**
     * Tells the mediation callback the ad video finished; with no callback attached, nothing
     * happens.
     */
    override fun onComplete(view: MediaView) {
        val callback: MediationNativeAdCallback? = (target as NativeAdMapper).callback
        callback?.onVideoComplete()
    }

    override fun onEnterFullscreen(p: MediaView?) {
        /* nothing */
    }

    /**
     * Logs unexpected observable errors and does not rethrow them.
     */
    override fun onError(throwable: Throwable) {
        Logger.error("ObserverToConsumerAdapter", "Unexpected error in Observable", throwable)
    }

    override fun onExitFullscreen(p: MediaView?) {
        /* nothing */
    }

    override fun onFullscreenBackground(p: MediaView?) {
        /* nothing */
    }

    override fun onFullscreenForeground(p: MediaView?) {
        /* nothing */
    }

    override fun onPause(p: MediaView?) {
        /* nothing */
    }

    override fun onPlay(p: MediaView?) {
        /* nothing */
    }

    override fun onVolumeChange(p: MediaView?, p1: Float) {
        /* nothing */
    }

    /**
     * Entering and leaving an empty block on target's monitor blocks until any thread holding that
     * monitor releases it; a null target throws from the !! check.
     */
    fun waitForLock() {
        synchronized(target!!) {
        }
    }

    fun postResponse(request: Request, response: Response?, runnable: CompletionTask?) {
        // The request is marked delivered (under its own lock) before the response is posted.
        request.markDelivered()
        // Marker is added before the handoff, so it is recorded ahead of anything the delivery
        // runnable does on the executor's thread.
        request.addMarker("post-response")
        (target as HandlerExecutor).execute(DeliveryRunnable(request, response, false, runnable, 8))
    }

    /**
     * Streams the URI's content through the ContentResolver held in target.
     */
    override fun createUriFetcher(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*> {
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    /**
     * Decides what to wait for once settings are loaded: null settings produce an already finished
     * task, so no reports are sent; otherwise the returned task completes only when both the
     * controller's pending task and the report send have finished.
     */
    override fun then(settingsData: Any?): Task<Void?> {
        val task: Task<Void?>
        if (settingsData as Settings? == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )
            task = Tasks.forResult(null)
        } else {
            val handler = target as CrashHandler
            val pendingTask = CrashController.pendingTask(handler.controller)
            val controller = handler.controller
            task = Tasks.whenAll(
                pendingTask, controller.reportSender.send(null, controller.worker.executor)
            )
        }
        return task
    }

    /**
     * Kind picks the loader: 26 wraps an AssetManager with this instance as its fetcher factory,
     * 27 uses a Context, 28 uses Resources with the shared delegate factory, and any other kind
     * wraps this instance.
     */
    override fun build(x: LoaderRegistry): Loader {
        return when (kind) {
            26 -> LoaderAdapter(0, target as AssetManager, this)
            27 -> ContextLoader(target as Context, 0)
            28 -> {
                val defaults = DelegateFactory.instance
                LoaderAdapter(target as Resources, defaults)
            }
            else -> WrappingLoader(this)
        }
    }

    /**
     * Checks the query list before storing an immutable copy of it in target, replacing whatever
     * target held.
     */
    @Suppress("UNCHECKED_CAST")
    fun setProductList(list: ArrayList<*>) {
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        // play_pass_subs entries are left out of the same-type check, so they may sit beside one
        // other type; e.g. subs plus play_pass_subs passes, while subs plus inapp throws.
        val uniqueProductTypes = HashSet<Any?>()
        for (product in list as ArrayList<ProductQuery>) {
            if ("play_pass_subs" != product.productType) {
                uniqueProductTypes.add(product.productType)
            }
        }
        if (uniqueProductTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        target = com.google.common.collect.ImmutableList.copyOf(list)
    }

    /**
     * Delegate of the instance's role; its runtime type depends on the constructor, and each
     * method casts it to the type it expects.
     */
    @JvmField
    var target: Any? = null

    /**
     * Only the kind is set; target stays null, so the delegating methods cannot be used until
     * target is assigned.
     */
    constructor(type: Int, field: Boolean) {
        this.kind = type
    }

    /**
     * General form: caller supplies both the delegate and the kind, which is how kinds such as 16
     * and 26 to 28 reach build().
     */
    constructor(callback: Any?, type: Int) {
        this.kind = type
        target = callback
    }

    /**
     * Kind 25 with the logger as target; templateId is not stored.
     */
    constructor(logger: ErrorLogger, templateId: String) {
        this.kind = 25
        target = logger
    }

    /**
     * Kind 13 holds the billing preferences, chosen from device-protected storage on API 24 and
     * above as in onBillingError.
     */
    constructor(context: Context) {
        this.kind = 13
        target = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            true -> context.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)

            false -> context.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
        }
    }

    /**
     * Kind 24 gets a plain lock object in target; any other kind gets an empty HashSet.
     */
    constructor(type: Int) {
        this.kind = type
        when (type) {
            24 -> {
                target = Any()
                Handler(Looper.getMainLooper(), MainCallback(this, 0))
            }

            else -> target = HashSet<Any?>()
        }
    }

    constructor(imageLoader: ImageLoader) {
        this.kind = 3
        target = imageLoader
    }

    /**
     * Kind 15 wraps the given Handler in a HandlerExecutor, the type postResponse casts target to.
     */
    constructor(executor: Handler?) {
        this.kind = 15
        target = HandlerExecutor(0, executor)
    }

    constructor(produceNewData: Function1<*, *>) {
        this.kind = 4
        target = produceNewData
    }

    /**
     * Kind 1 keeps the quirk info in a QuirkHolder, which extractJpegBytes reads for its JPEG
     * quirk.
     */
    constructor(info: CameraQuirkInfo?) {
        this.kind = 1
        target = QuirkHolder(info)
    }

    constructor(scrollableViewPager: ScrollableViewPager) {
        this.kind = 7
        target = scrollableViewPager
    }

    /**
     * Kind 8 holds the crash handler that then() uses to send reports; the string argument is not
     * stored.
     */
    constructor(callback: CrashHandler?, temp: String?) {
        this.kind = 8
        target = callback
    }

    companion object {
        @JvmField
        var instance: TaskDispatcher? = null

        /**
         * Both child views must exist; missingId tracks which lookup failed so the exception names
         * the first absent view, and the root must be a ConstraintLayout or the cast throws.
         */
        @JvmStatic
        fun bind(view: View): TaskDispatcher {
            var missingId = 2131296464
            val container = Utils.findChildViewById(2131296464, view) as FrameLayout?
            if (container != null) {
                missingId = 2131297391
                if ((Utils.findChildViewById(2131297391, view) as TextView?) != null) {
                    view as ConstraintLayout
                    return TaskDispatcher(container, 16)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Encodes the crop region of a YUV image to JPEG at the requested quality and rotation,
         * then rebuilds the geometry so it describes the cropped result instead of the full frame.
         */
        @JvmStatic
        @Throws(CaptureException::class)
        fun convertYuvToJpeg(image: CaptureInput): ImagePacket {
            val imageProxy = image.packet
            val cameraImage = imageProxy.data as CameraImage
            val cropRect = imageProxy.cropRect

            val jpegBytes: ByteArray = try {
                Utils.encodeYuvToJpeg(
                    cameraImage,
                    cropRect,
                    image.jpegQuality,
                    imageProxy.rotationDegrees
                )
            } catch (e: EncodeException) {
                throw CaptureException(
                    "Failed to encode the image to JPEG.", e
                )
            }
            // Exif is parsed back out of the freshly encoded bytes, so it reflects what the
            // encoder wrote rather than the source image.
            val exif: Exif = try {
                Exif(ExifReader(ByteArrayInputStream(jpegBytes)))
            } catch (e: IOException) {
                throw CaptureException(
                    "Failed to extract Exif from YUV-generated JPEG", e
                )
            }
            // Size and crop rect now span the cropped image with origin 0; e.g. a crop of (100,
            // 50, 740, 530) gives size 640x480 and rect (0, 0, 640, 480).
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(
                0,
                0,
                cropRect.width(),
                cropRect.height()
            )
            val normalizedRect: RectF = TransformUtils.NORMALIZED_RECT
            // Shifting by the negated crop origin, (-100, -50) in the example above, makes the
            // transform map onto coordinates of the cropped image instead of the full frame.
            val transform = Matrix(imageProxy.transform).apply {
                postTranslate(
                    -cropRect.left.toFloat(),
                    -cropRect.top.toFloat()
                )
            }
            return ImagePacket(
                jpegBytes,
                exif,
                ImageFormat.JPEG,
                size,
                rect,
                imageProxy.rotationDegrees,
                transform,
                imageProxy.metadata
            )
        }
    }
}
