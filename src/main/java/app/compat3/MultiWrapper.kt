/*
 * Adapts one untyped delegate object to many unrelated callback and provider interfaces. Each
 * override casts delegate to the type that method needs, so which calls work depends on which
 * constructor built the instance. The secondary constructors supply those delegates: repositories,
 * a parameter builder, a gesture detector, a cached-style thread pool, a torch quirk, or a
 * type-coded buffer, map or set. The banner listener methods write to static AdState, and
 * InterAdCallback later reads those flags to drop stored banners. Calling a method whose expected
 * type does not match the delegate fails at the cast.
 */
package app.compat3

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.GestureDetector
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import accessibility.ViewCommand
import app.ads3.AdState
import cache.KeyUpdater
import callbacks.ResultCallback
import client.ContextClient
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.impl.X3_2
import core.ContextHolder
import data.favourite.FavouriteRepository
import data.offline.TranslateOfflineRepository
import descriptors.TypeDescriptor
import device.DeviceQuirkRegistry
import div.render.DivViewHelper
import http.EncodedParamsBuilder
import http.ParamsBuilder
import http.decodeUrlComponent
import http.encodeUrlParameter
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loaders.HelperLoader
import logging.AppLogger
import logging.AdLogger
import pager.PagerView
import inject.InstanceProvider
import quirks.QuirkSet
import routes.ConnectionRoute
import schema.SchemaKey
import utils.ActivityUtils

/**
 * delegate is set once and never reassigned, and no override checks its type first, so a wrong
 * pairing only fails when that method runs.
 */
class MultiWrapper(@JvmField val delegate: Any?) :
    MenuPresenter.Callback,
    BannerAdEventListener,
    LoaderFactory,
    InstanceProvider,
    ParamsBuilder,
    KeyUpdater,
    ResultCallback,
    androidx.viewpager.widget.g_2, ViewCommand {

    /**
     * A new HelperLoader is made on every call, wrapping the same DivViewHelper, which the
     * type-code constructor creates for any unlisted code.
     */
    override fun build(registry: LoaderRegistry): Loader =
        HelperLoader(delegate as DivViewHelper)

    /**
     * The name and the values are encoded with different encodeUrlParameter flags before storage,
     * so the wrapped builder only ever holds encoded text; getAll and names reverse this on the
     * way out.
     */
    override fun appendAll(values: Iterable<String>, name: String) {
        val encodedName = name.encodeUrlParameter(false)
        (delegate as EncodedParamsBuilder).appendAll(values.map { it.encodeUrlParameter(true) }, encodedName)
    }

    /**
     * The lookup uses the encoded name so it matches the key appendAll stored. An absent name
     * gives null rather than an empty list, and each value is decoded with plusIsSpace set.
     */
    override fun getAll(name: String): List<String>? {
        val list = (delegate as EncodedParamsBuilder).getAll(name.encodeUrlParameter(false))
        return list?.map { encoded ->
            encoded.decodeUrlComponent(plusIsSpace = true)
        }
    }

    /**
     * Decoding of the whole parameter set is left to ActivityUtils.decodeParameters.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> =
        ActivityUtils.decodeParameters(delegate as EncodedParamsBuilder).entries()

    /**
     * Keys are decoded with the default options, and toSet merges any two stored keys that decode
     * to the same text into one name.
     */
    override fun names(): Set<String> =
        (delegate as EncodedParamsBuilder)
            .storage.keys
            .map { key ->
                key.decodeUrlComponent()
            }
            .toSet()


    /**
     * Builds a new ContextClient on each call. The delegate must be a ComponentHolder whose
     * component is a ContextHolder.
     */
    override fun get(): Any {
        val ctx = ((delegate as ComponentHolder).component as ContextHolder).context
        return ContextClient(ctx)
    }

    /**
     * The target index comes from the passed view, but the scroll runs on the pager held by
     * delegate, and only when that pager accepts user input. The call reports handled either
     * way.
     */
    override fun perform(view: View?): Boolean {
        val vp = view as PagerView
        val next = vp.currentItem + 1
        val newState = delegate as PagerView
        if (newState.userInputEnabled) {
            newState.scrollToItem(next, true)
        }
        return true
    }

    /**
     * Feeds the key bytes and then the 8 bytes of the long into the digest. ByteBuffer writes
     * big-endian by default, so a value of 1 adds 00 00 00 00 00 00 00 01.
     */
    override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
        val time = value as Long
        messageDigest.update(keyBytes)
        // The shared buffer from type code 5 holds exactly one long. Resetting the position lets
        // each putLong start at 0, since a second write would otherwise overflow. The lock stops
        // two threads from interleaving the reset, the write and the read of array().
        synchronized(delegate as ByteBuffer) {
            (delegate as ByteBuffer).position(0)
            messageDigest.update((delegate as ByteBuffer).putLong(time).array())
        }
    }

    /**
     * With no quirk this returns false. Below API 28 it returns true. From 28 it returns false
     * only when the quirk finds the torch flash mode is not required.
     */
    fun shouldUseTorchFor3a(): Boolean {
        var returnValue = false
        val quirk = delegate as TorchFlashRequiredFor3aUpdateQuirk?
        if (quirk != null) {
            // 0 means use the torch and 1 means don't; the comparison below turns this back into a
            // boolean.
            val isFlashModeTorch = if (Build.VERSION.SDK_INT < 28) {
                0
            } else if (!quirk.isFlashModeTorchRequired) {
                1
            } else {
                0
            }
            returnValue = isFlashModeTorch == 0
        }
        // Logged on every call, including when there is no quirk.
        AppLogger.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $returnValue")
        return returnValue
    }

    companion object {
        /**
         * The heading argument of obtain is always passed as false; only the position, spans and
         * selection come from the caller.
         */
        @JvmStatic
        fun obtainCollectionItem(
            rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean
        ): MultiWrapper {
            return MultiWrapper(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, columnIndex, columnSpan, false, selected
                )
            )
        }
    }

    override fun onSuccess() {}

    /**
     * The delegate here is a string callback that receives a status message. Setting clearBannerAd
     * lets InterAdCallback later null the stored banner.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        AdLogger.log(this, "failed to load yandex banner with error = ${error.description}")
        AdState.clearBannerAd = true
        AdState.bannerRequested = false
        AdState.adListener?.onBannerFailed()
        (delegate as (String) -> Unit)("inner banner failed to load")
    }

    /**
     * The listener gets the banner only when AdState already holds one. The listener is told
     * before the delegate callback runs.
     */
    override fun onAdLoaded() {
        AdState.bannerRequested = false
        AdState.bannerAd?.let { AdState.adListener?.onBannerLoaded(it) }
        (delegate as(String)
            -> Unit)("inner banner loaded"); AdLogger.log(this, "yandex banner ad loaded")
    }

    /**
     * An impression also resets bannerRequested, as the load and failure paths do.
     */
    override fun onImpression(impressionData: ImpressionData?) {
        AdLogger.log(this, "yandex banner ad Impression")
        AdState.bannerRequested = false
        (delegate as(String) -> Unit)("inner banner impression")
    }

    override fun onAdClicked() {}
    override fun onLeftApplication() {}
    override fun onReturnedToApplication() {}
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (delegate as CompatDelegate).closeActionMenu(menu)
    }

    /**
     * Always reports the submenu as handled, even when the window has no callback and the safe
     * call skips the notification.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        // 108 is the support action bar window feature id
        (delegate as CompatDelegate).window.callback?.onMenuOpened(108, subMenu)
        return true
    }

    /**
     * Performs a two-level lookup on the map made by type code 7: descriptor to inner map, then
     * key to state. It gives null when either level is missing.
     */
    fun find(descriptor: TypeDescriptor, key: SchemaKey): Any? {
        val cardData = delegate as ConcurrentHashMap<Any,
                *>

        val stateMap = cardData.get(descriptor)

        val state = (stateMap as Map<*, *>?)?.get(key)

        return state
    }

    /**
     * The lock is this wrapper, not the set, so it only orders this call against other
     * synchronized calls on the same wrapper.
     */
    @Synchronized
    fun removeRoute(route: ConnectionRoute) {
        (delegate as LinkedHashSet<Any?>).remove(route)
    }

    /**
     * Casting to Any selects the primary constructor. Without the cast, overload resolution would
     * pick this same constructor again.
     */
    constructor(translateOfflineRepository: TranslateOfflineRepository) : this(translateOfflineRepository as Any)
    constructor(favouriteRepository: FavouriteRepository) : this(favouriteRepository as Any)
    constructor(encodedParametersBuilder: EncodedParamsBuilder) : this(encodedParametersBuilder as Any)
    /**
     * The cast is nullable, so a quirk the set does not return is stored as null, and
     * shouldUseTorchFor3a then gives false.
     */
    constructor(quirks: QuirkSet) : this(
        quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?
    )

    /**
     * listener!! throws before any detector is built if no listener is given; context and handler
     * pass through as they are.
     */
    constructor(context: Context?, listener: GestureDetector.SimpleOnGestureListener?, handler: Handler?) : this(
        GestureDetector(
            context, listener!!, handler
        )
    )

    /**
     * With zero core threads and a SynchronousQueue, each task that finds no idle thread starts a
     * new one, up to Integer.MAX_VALUE. Idle threads end after 60 seconds.
     */
    constructor(threadFactory: X3_2) : this(
        ThreadPoolExecutor(
            0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory
        )
    )

    /**
     * Each code builds the delegate one method expects: 5 gives the 8-byte buffer for update, 7
     * the map for find, and 13 the set for removeRoute. Code 18 may store null, and any other code
     * yields DivViewHelper(27) for build.
     */
    constructor(type: Int) : this(
        when (type) {
            5 -> ByteBuffer.allocate(java.lang.Long.BYTES)
            7 -> ConcurrentHashMap<Any, Any>(16)
            13 -> LinkedHashSet<Any>()
            14 -> Any()
            18 -> DeviceQuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            else -> DivViewHelper(27)
        }
    )

    /**
     * The exception itself is not read. Nothing happens unless the fragment is attached to a
     * MainActivity and the current destination id matches the fixed one.
     */
    override fun handleException(e: Exception) {
        val cropOcrFragment = delegate as CropOcrFragment
        val activity = cropOcrFragment.activity
        if (activity != null) {
            if (activity is MainActivity) {
                val currentDestination = ActivityUtils.findNavController(cropOcrFragment).currentDestination
                if (currentDestination != null && currentDestination.id == 2131297702) {
                    val dialog = cropOcrFragment.loadingDialog
                    dialog?.dismiss()
                    // The loading dialog is dismissed before popping, because the dialog is held
                    // by the fragment that the pop leaves.
                    ActivityUtils.findNavController(cropOcrFragment).popBackStack()
                }
            }
        }
    }
}
