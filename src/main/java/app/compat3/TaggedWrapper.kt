/*
 * Wraps a single untyped target object behind many unrelated interfaces, with an integer kind
 * chosen by the constructor that built it. Each interface method casts target to the type it
 * expects, such as an InputStream, a camera characteristics accessor, a ContentInfo, a WebView
 * provider factory or a callback dispatcher, so only the methods matching the constructed target
 * can be called without a cast failure. The typed constructors set kind and target together. The
 * kind-only constructor fills target through initialize. The companion also builds typed values
 * from JSON and a wrapped accessibility collection info.
 */
package app.compat3

import android.content.ClipData
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.ViewUtils
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import app.emoji.EmojiHolder
import app.callbacks.CallbackDispatcher
import app.data.repository.ConversationRepository
import app.network.flow.NetworkWorkCorrectionRepository
import app.ads3.AdState
import app.ui.binding.StringBuilderHelper
import app.ui.binding.WindowInsetsListener
import data.favourite.FavouriteRepository
import net.connection.ConnectionPool
import app.callbacks.ImageSavedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import view.children.RootInsets
import view.children.WebViewProviderFactory
import view.children.ValueProvider
import elvania.callbacks.LazyInitializer
import kotlinsupport.LazyFactory
import logging.AdLogger
import proxy.ProxyUtils
import permissionlog.PermissionErrorLog
import inject.StorageLazy
import app.events.EventCallback
import supply.ValueSupplier
import variables.ArrayValue
import variables.BooleanValue
import variables.ColorValue
import variables.ObjectValue
import variables.DoubleValue
import variables.LongValue
import variables.StringValue
import variables.ValueType
import variables.UrlValue
import model.Value
import stream.EndOfStreamException
import stream.StreamSource
import capture.CaptureCallback
import androidx.core.content.ContextCompat
import events.EventTarget
import lifecycle.AppLifecycleListener
import camera.CharacteristicsAccessor
import camera.CaptureSessionCompat
import app.threads.HandlerExecutor
import app.common.ComponentRegistry
import tasks.ConnectionDefaults

class TaggedWrapper : WebViewProviderFactory, BannerAdEventListener, CaptureCallback, ValueSupplier, StreamSource, EventTarget, WindowInsetsListener, AppLifecycleListener, ValueProvider {
    /**
     * Mutable and nullable: the kind-only constructor leaves it null for any kind initialize does
     * not handle, and the camera session constructor overwrites it after delegating.
     */
    var target: Any? = null
    /**
     * Set once by every constructor; here only toString reads it, to pick the ContentInfo
     * rendering for 16.
     */
    val kind: Int

    constructor(target: ConversationRepository) : this(target as Any, 5)

    constructor(target: FavouriteRepository) : this(target as Any, 6)

    constructor(target: NetworkWorkCorrectionRepository) : this(target as Any, 9)

    /**
     * The storage lazy is not stored directly: it is wrapped in a LazyInitializer and passed
     * through LazyFactory.create, and that result becomes target.
     */
    constructor(target: StorageLazy) : this(LazyFactory.create(LazyInitializer(target, 6)) as Any, 7)

    /**
     * Delegates with the raw session first so kind is set, then replaces target: on API 28 and
     * later with a CaptureSessionCompat, below that with an ImageSavedCallback that runs on the
     * given handler through a HandlerExecutor.
     */
    constructor(target: CameraCaptureSession, handler: Handler) : this(target, 14) {
        this.target = if (Build.VERSION.SDK_INT >= 28) CaptureSessionCompat(target, null) else ImageSavedCallback(target, HandlerExecutor(handler))
    }

    constructor(target: ContentInfo) : this(target as Any, 16)

    /**
     * Primary constructor that every typed constructor delegates to; it stores target as given
     * with no type check.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * kind must be assigned before initialize runs, because initialize receives this partly built
     * object and only writes target.
     */
    constructor(kind: Int) {
        this.kind = kind
        initialize(this, kind)
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {
    }

    /**
     * All three factory methods cast target to WebViewProviderFactoryBoundaryInterface;
     * getStatics, createWebView and getWebkitToCompatConverter also wrap the returned object in a
     * ProxyUtils proxy of its boundary interface, while the feature list is returned as is.
     */
    override fun getSupportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Big-endian: the first byte read becomes the high byte, so bytes 0x12 then 0x34 give 0x1234,
     * which is 4660. Kotlin evaluates the left operand first, which fixes this order, and a stream
     * end on either read throws EndOfStreamException.
     */
    override fun readUnsignedShort(): Int {
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        return ProxyUtils.createProxy(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView),
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Loops because one InputStream.read may return fewer bytes than asked; fills buffer from
     * offset 0 with up to byteCount bytes and returns how many arrived, stopping early at stream
     * end.
     */
    override fun readFully(byteCount: Int, buffer: ByteArray): Int {
        var byteRead: Int
        var totalRead = 0
        // Starting at 0 means a byteCount of 0 skips the loop and the end-of-stream check below
        // cannot fire, so 0 is returned.
        byteRead = 0
        while (totalRead < byteCount) {
            byteRead = (target as InputStream).read(buffer, totalRead, byteCount - totalRead)
            if (byteRead == -1) {
                break
            }
            totalRead += byteRead
        }
        // Throws only when nothing at all was read and the stream ended; a partial read, such as 3
        // of 8 bytes before the end, returns 3 instead.
        if (totalRead == 0 && byteRead == -1) {
            throw EndOfStreamException()
        }
        return totalRead
    }

    /**
     * Fixed lower bound; getMaxZoom likewise never returns less than 1.0.
     */
    override fun getMinZoom(): Float {
        return 1.0f
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return ProxyUtils.createProxy(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getStatics(),
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return ProxyUtils.createProxy(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter(),
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * The ContentInfo accessors assume target was built by the ContentInfo constructor and read
     * straight through to it.
     */
    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSource(): Int {
        return (target as ContentInfo).getSource()
    }

    override fun getClip(): ClipData? {
        return (target as ContentInfo).getClip()
    }

    override fun release() {
    }

    /**
     * Returns the byte as 0 to 255 in a Short; InputStream.read yields -1 at the end, which
     * becomes EndOfStreamException rather than a value.
     */
    override fun readUnsignedByte(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    override fun getMaxZoom(): Float {
        // A missing or below-1.0 reported maximum is clamped to 1.0, so the zoom range is at least
        // 1.0 to 1.0; a reported 4.0 passes through as 4.0.
        val availableMax = (target as CharacteristicsAccessor).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
        if (availableMax == null) {
            return 1.0f
        }
        if (availableMax < 1.0f) {
            return 1.0f
        }
        return availableMax
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).getFlags()
    }

    override fun getActiveArraySize(): Rect {
        // Non-null asserted: throws NullPointerException if the characteristics lack the active
        // array size.
        return (target as CharacteristicsAccessor).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)!!
    }

    override fun setEventCallback(callback: EventCallback) {
    }

    override fun onAdClicked() {
    }

    /**
     * On failure it logs the error description, resets the shared AdState flags, asks the main
     * fragment, if any, to hide the banner, then reports through the dispatcher held in target.
     */
    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        AdLogger.info(this, "failed to load yandex banner with error = " + adRequestError.getDescription())
        // exitRequested is cleared in all three ad callbacks that do work; clearExitBannerAd is
        // set only here.
        AdState.exitRequested = false
        AdState.clearExitBannerAd = true
        val mainFragment = AdState.mainFragment
        if (mainFragment != null) {
            mainFragment.hideYandexBanner()
        }
        (target as CallbackDispatcher).invoke("inner banner failed to load")
    }

    override fun onAdLoaded() {
        AdState.exitRequested = false
        // The banner attached is the one held in AdState.exitBannerAd, not one passed in; nothing
        // is attached if it or the main fragment is null, but the dispatcher is still notified.
        val bannerView: BannerAdView? = AdState.exitBannerAd
        if (bannerView != null) {
            val mainFragment = AdState.mainFragment
            if (mainFragment != null) {
                mainFragment.attachYandexBanner(bannerView)
            }
        }
        (target as CallbackDispatcher).invoke("inner banner loaded")
        AdLogger.info(this, "yandex banner ad loaded")
    }

    override fun onImpression(impressionData: ImpressionData?) {
        AdLogger.info(this, "yandex banner ad Impression")
        AdState.exitRequested = false
        // An impression drops the AdState reference to the main fragment, so later load or failure
        // callbacks skip their fragment step until it is set again.
        if (AdState.mainFragment != null) {
            AdState.mainFragment = null
        }
        (target as CallbackDispatcher).invoke("inner banner impression")
    }

    override fun onLeftApplication() {
    }

    override fun onReturnedToApplication() {
    }

    /**
     * Negative counts skip nothing and return 0. InputStream.skip may return 0 without being at
     * the end, so when it makes no progress one byte is read instead: -1 stops the loop, otherwise
     * that byte counts as skipped. Skipping 10 with 6 bytes left returns 6.
     */
    override fun skip(count: Long): Long {
        if (count < 0) {
            return 0L
        }
        var remaining = count
        while (remaining > 0) {
            val skipped = (target as InputStream).skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else if ((target as InputStream).read() == -1) {
                break
            } else {
                remaining--
            }
        }
        return count - remaining
    }

    override fun toString(): String {
        // Only kind 16 gets a custom form around the ContentInfo's own string; every other kind
        // uses the default Any.toString.
        return when (kind) {
            16 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    // Keeps the status guard view sized to the top inset above the inset view.
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Keeps the incoming top inset so the end of the method can tell whether topInset was
        // lowered and new insets must be built.
        val topPadding = windowInsets.systemWindowInsetTop
        // target must be an InsetHost holding the inset view, its parent, context, cached rects,
        // status guard and keepInsets flag.
        val insetProxy = target as InsetHost
        var topInset = windowInsets.systemWindowInsetTop
        val statusGuardVisible: Boolean
        val insetView = insetProxy.insetView
        // Without a view that has margin layout params nothing is resized, and any existing guard
        // ends up hidden below.
        if (insetView != null && insetView.getLayoutParams() is ViewGroup.MarginLayoutParams) {
            val lParam = insetProxy.insetView!!.getLayoutParams() as ViewGroup.MarginLayoutParams
            var relayout = true
            if (insetProxy.insetView!!.isShown()) {
                // The two rects are allocated once, on the first pass while the view is shown, and
                // reused on later inset passes.
                if (insetProxy.insetsRect == null) {
                    insetProxy.insetsRect = Rect()
                    insetProxy.frameRect = Rect()
                }
                val insets = insetProxy.insetsRect!!
                val frame = insetProxy.frameRect!!
                insets.set(
                    windowInsets.systemWindowInsetLeft,
                    windowInsets.systemWindowInsetTop,
                    windowInsets.systemWindowInsetRight,
                    windowInsets.systemWindowInsetBottom
                )
                // computeFitSystemWindows adjusts insets against the parent; the resulting left,
                // top and right become the inset view's new margins.
                ViewUtils.computeFitSystemWindows(insetProxy.parent, insets, frame)
                val newTopMargin = insets.top
                val newLeftMargin = insets.left
                val newRightMargin = insets.right
                val parent = insetProxy.parent
                // RootInsets supplies the parent's root window insets; when it returns null the
                // guard's side margins fall back to 0.
                val newWindowInsets = RootInsets.get(parent)
                val windowInsetLeft = newWindowInsets?.systemWindowInsetLeft ?: 0
                val windowInsetRight = newWindowInsets?.systemWindowInsetRight ?: 0
                val marginsChanged = lParam.topMargin != newTopMargin || lParam.leftMargin != newLeftMargin || lParam.rightMargin != newRightMargin
                if (marginsChanged) {
                    lParam.topMargin = newTopMargin
                    lParam.leftMargin = newLeftMargin
                    lParam.rightMargin = newRightMargin
                }
                val context = insetProxy.context
                // The guard is created hidden only when the top margin is positive and no guard
                // exists yet, with its height equal to that margin; otherwise an existing guard's
                // params are rewritten only if its height or side margins differ.
                if (newTopMargin > 0 && insetProxy.statusGuard == null) {
                    insetProxy.statusGuard = View(context).apply { setVisibility(View.GONE) }
                    val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lParam.topMargin, 51)
                    lp.leftMargin = windowInsetLeft
                    lp.rightMargin = windowInsetRight
                    // Index -1 appends the guard as the last child of the parent.
                    insetProxy.parent.addView(insetProxy.statusGuard, -1, lp)
                } else {
                    val statusGuard = insetProxy.statusGuard
                    if (statusGuard != null) {
                        val viewLp = statusGuard.getLayoutParams() as ViewGroup.MarginLayoutParams
                        if (viewLp.height != lParam.topMargin || viewLp.leftMargin != windowInsetLeft || viewLp.rightMargin != windowInsetRight) {
                            viewLp.height = lParam.topMargin
                            viewLp.leftMargin = windowInsetLeft
                            viewLp.rightMargin = windowInsetRight
                            insetProxy.statusGuard!!.setLayoutParams(viewLp)
                        }
                    }
                }
                val statusGuard = insetProxy.statusGuard
                statusGuardVisible = statusGuard != null
                // The color is set only while the guard is not yet visible, choosing one of two
                // color resources by whether the window has the light status bar flag.
                if (statusGuard != null && statusGuard.getVisibility() != View.VISIBLE) {
                    statusGuard.setBackgroundColor(
                        if ((statusGuard.getWindowSystemUiVisibility() and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                            ContextCompat.getColor(context, 2131034118)
                        } else {
                            ContextCompat.getColor(context, 2131034117)
                        },
                    )
                }
                // Unless keepInsets is set, an existing guard consumes the top inset, so the view
                // receives a top inset of 0.
                if (!insetProxy.keepInsets && statusGuardVisible) {
                    topInset = 0
                }
                // While the view is shown, it needs new layout params only if its margins changed.
                relayout = marginsChanged
            } else if (lParam.topMargin != 0) {
                lParam.topMargin = 0
                statusGuardVisible = false
            } else {
                statusGuardVisible = false
                relayout = false
            }

            if (relayout) {
                insetProxy.insetView!!.setLayoutParams(lParam)
            }
        } else {
            statusGuardVisible = false
        }

        // Visibility is applied once here for every branch, so a guard left from an earlier pass
        // is hidden whenever statusGuardVisible is false.
        val statusGuard = insetProxy.statusGuard
        if (statusGuard != null) {
            statusGuard.setVisibility(if (statusGuardVisible) View.VISIBLE else View.GONE)
        }

        // Replacement insets are built only when the top value changed, for example 63 becoming 0
        // with left, right and bottom kept; otherwise the original insets pass through.
        return ViewCompat.onApplyWindowInsets(
            view,
            if (topPadding != topInset) {
                windowInsets.replaceSystemWindowInsets(
                    windowInsets.systemWindowInsetLeft,
                    topInset,
                    windowInsets.systemWindowInsetRight,
                    windowInsets.systemWindowInsetBottom
                )
            } else {
                windowInsets
            },
        )
    }

    /**
     * Valid only when target is an EmojiHolder.
     */
    override fun getValue(): Any? {
        return (target as EmojiHolder).value
    }

    companion object {
        /**
         * Handles only kinds 8, 17 and 19; any other kind leaves target null.
         */
        private fun initialize(self: TaggedWrapper, kind: Int) {
            when (kind) {
                8 -> {
                    // Kind 8 gets a new ConnectionPool built from the shared ConnectionDefaults
                    // instance with minutes as the time unit; kind 17 an empty insertion-ordered
                    // map; kind 19 the ExtraCroppingQuirk entry from the shared ComponentRegistry.
                    self.target = ConnectionPool(ConnectionDefaults.instance, TimeUnit.MINUTES)
                }
                17 -> {
                    self.target = LinkedHashMap<Any, Any>()
                }
                19 -> {
                    self.target = ComponentRegistry.instance.get(ExtraCroppingQuirk::class.java)
                }
            }
        }

        @JvmStatic
        fun collectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): TaggedWrapper {
            // The false argument builds the collection info as non-hierarchical; the result is
            // wrapped as kind 18.
            val target = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode)
            return TaggedWrapper(target, 18)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseValue(json: JSONObject, valueType: ValueType, key: String): Value {
            return when (valueType) {
                ValueType.STRING -> StringValue(key, json.getString("value"))

                ValueType.NUMBER -> LongValue(key, json.getLong("value"))

                ValueType.BOOLEAN -> BooleanValue(key, json.getBoolean("value"))

                ValueType.DOUBLE -> DoubleValue(key, json.getDouble("value"))

                // Colors arrive as strings and are converted by PermissionErrorLog.parseColor
                // before wrapping.
                ValueType.COLOR -> {
                    val value = json.getString("value")
                    val parseColor = PermissionErrorLog.parseColor(value)
                    ColorValue(key, parseColor)
                }

                ValueType.URL -> {
                    val value = json.getString("value")
                    // The URL object is built only to validate the string; UrlValue keeps the
                    // original text, and a malformed one becomes IllegalArgumentException with the
                    // text appended.
                    try {
                        URL(value)
                    } catch (e: MalformedURLException) {
                        throw IllegalArgumentException(StringBuilderHelper.concat("Invalid url ", value))
                    }
                    UrlValue(key, value)
                }
                ValueType.ARRAY -> ArrayValue(key, json.getJSONArray("value"))

                ValueType.OBJECT -> ObjectValue(key, json.getJSONObject("value"))
            }
        }
    }
}
