/*
 * Holds one payload object and an integer kind, and the constructor's choice of kind decides which
 * of many callback and helper roles the instance plays, since each interface method casts payload
 * to the one type it needs. The largest role turns background specs into drawables. bindBackground
 * and bindFocusableBackground convert specs through createBackgroundModel, build layers in
 * buildLayerDrawable and install them with setLayeredBackground. They cache the models and extra
 * drawable in view tags, so input that has not changed skips the rebuild. observeItems subscribes
 * to the same expressions, so a change in them can prompt a new bind. Other roles cover image
 * loading on an executor, text extraction from HTML nodes, ad, billing and task callbacks, a file
 * cache named from URLs, and finding where JPEG data ends. Calling a method whose payload type
 * does not match the constructed kind fails with a ClassCastException.
 */
package div.render

import activityresult.ActivityLaunchResult
import adcache.AdCache
import adload.AdRequestInfo
import adrequest.AdLoadRequest
import app.util.StringUtils
import ads3.InterstitialAdManager
import app.ads3.AdState
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.ResultReceiver
import android.util.DisplayMetrics
import android.util.Log
import android.util.StateSet
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.c0_2
import app.ads.manager.TimeZoneChecker
import app.dispatch.TaskDispatcher
import app.error.OnboardingBinding
import app.tasks.CloseableTask
import app.ui.actions.LanguageDialogFragment
import camera.config.ConfigHolder
import camera.config.ConfigOption
import camera.config.ConfigPriority
import camera.config.ConfigStore
import camera.core.OptionVisitor
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.main.MainFragment
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.mlkit_translate.zznh
import com.google.android.gms.internal.mlkit_translate.zzoq
import com.google.android.gms.internal.mlkit_translate.zzor
import com.google.android.gms.internal.mlkit_translate.zzoz
import com.google.android.gms.internal.mlkit_translate.zzup
import com.google.android.gms.internal.mlkit_translate.zzvd
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.errors.UnmatchedBranchException
import compat.ResourceCompat
import consent.ConsentHelper
import crash.core.CrashController
import crash.reports.ReportTask
import app.settings.Settings
import div.background.BackgroundModel
import div.background.BlurFilterModel
import div.background.FilterModel
import div.background.FixedCenter
import div.background.FixedRadius
import div.background.ImageBackgroundLoadCallback
import div.background.ImageBackgroundModel
import div.background.LinearGradientModel
import div.background.ListItemViewHolder
import div.background.MirrorFilterModel
import div.background.NinePatchLoadCallback
import div.background.RadialGradientModel
import div.background.RelativeCenter
import div.background.RelativeRadius
import div.background.SizeConverter
import div.background.SolidModel
import div.drawable.FixedGradientRadius
import div.drawable.HorizontalAlign
import div.drawable.LinearGradientDrawable
import div.drawable.NinePatchDrawableBox
import div.drawable.RelativeGradientRadius
import div.drawable.RelativeRadiusKind
import div.drawable.ScaleType
import div.drawable.ScalingImageDrawable
import div.drawable.VerticalAlign
import app.errors.ErrorCollector
import app.compat3.ExpressionResolver
import div.loading.ImageResultDispatcher
import div.model.BackgroundSpec
import div.model.BlurFilterSpec
import bundles.BundleFactory
import div.model.CenterSpec
import div.model.FixedCenterSpec
import div.model.FixedRadiusSpec
import div.model.HorizontalAlignment
import div.model.ImageBackgroundSpec
import div.model.ImageScale
import div.model.LinearGradientSpec
import div.model.MirrorFilterSpec
import div.model.NinePatchSpec
import div.model.RadialGradientSpec
import div.model.RelativeCenterSpec
import div.model.RelativeRadiusSpec
import div.model.RelativeRadiusType
import div.model.SizeUnit
import div.model.SolidBackgroundSpec
import div.model.VerticalAlignment
import div.subscriptions.SubscriptionHolder
import div.values.ValueSource
import app.divcore.BindingContext
import div.view.ImageLoadCallback
import div.widgets.LoadableImage
import gradient.GradientRadius
import mainfragment.MainFragmentAdCallback
import mainfragment.MainFragmentResultCallback
import html.nodes.CDataNode
import html.nodes.ElementNode
import html.nodes.TextNodeItem
import app.translate.TranslationCoroutine
import html.util.WhitespaceUtil
import imageload.CachedLoader
import imageload.FetcherFactory
import loader.Loader
import imageload.LoaderCache
import loader.LoaderFactory
import imageload.LoaderLruCache
import loader.LoaderRegistry
import imageload.UriLoader
import imageloader.ImageLoaderApi
import app.quirks.DeviceQuirks
import app.callbacks.TranslationResultCallback
import shared.ModelDeleteTracker
import shared.RadialCenter
import store.StoreConfig
import store.StoreHandle
import store.StoreSerializer
import concurrent.TaskScope
import app.ui.binding.TranslationCoroutineUpdate
import app.util2.AdLayoutUtils
import view.children.ViewStateRegistry
import accessibility.FragmentOnboardingBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import org.json.JSONArray

/**
 * One object serves many unrelated interfaces: kind selects behaviour where a method branches on
 * it, and payload must hold the type that each called method casts to.
 */
class DivViewHelper : ConfigHolder, com.google.common.util.concurrent.FutureCallback<Any?>, FragmentOnboardingBinding, OnboardingBinding,
    SuccessContinuation<Any?, Any?>, adload.AdLoadListener, OnUserEarnedRewardListener,
    activityresult.ActivityResultListener, androidx.appcompat.view.menu.MenuBuilder.Callback, inject.InstanceProvider, PAGAppOpenAdInteractionListener,
    OnCompleteListener<Any?>, ValueSource, LoaderFactory, FetcherFactory {

    /**
     * Role selector, set once per constructor. Of the methods, only build, onAdLoaded, onComplete,
     * onFailure and onSuccess branch on it; the others rely on the payload's type alone.
     */
    val kind: Int
    /**
     * The single shared object that every role casts. It is nullable, and the kind-20 constructor
     * leaves it null.
     */
    var payload: Any? = null

    /**
     * Kind 15 stores the dispatcher's target, which must be a List or the cast throws.
     */
    constructor(dispatcher: TaskDispatcher) {
        kind = 15
        payload = dispatcher.target as List<*>
    }

    /**
     * General constructor: the caller picks the kind and must supply the payload that kind's
     * methods cast to.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 4 holds the executor that loadImage submits asynchronous decode tasks to.
     */
    constructor(executorService: ExecutorService) {
        kind = 4
        payload = executorService
    }

    /**
     * Chooses a default payload per kind. Kind 20 keeps null, 25 gets an empty JSONArray for
     * getValue, 26 a LoaderCache(7) used by build, and 27 a LoaderLruCache of 500L. Any other kind
     * gets the LargeJpegImageQuirk from DeviceQuirks, which may be null and is read by
     * findJpegEnd.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> return
            25 -> payload = JSONArray()
            26 -> payload = LoaderCache(7)
            27 -> payload = LoaderLruCache(500L)
            else -> payload = DeviceQuirks.instance.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
        }
    }

    /**
     * Kind 18 keeps only the TextView; the layout argument is not stored.
     */
    constructor(layout: ConstraintLayout, textView: TextView) {
        kind = 18
        payload = textView
    }

    /**
     * Kind 7 holds the image loader that buildLayerDrawable uses for image and nine-patch layers.
     */
    constructor(imageLoader: ImageLoaderApi) {
        kind = 7
        payload = imageLoader
    }

    /**
     * Rebuilds the view background only when the converted models or the extra drawable differ
     * from those cached in view tags, so repeated binds with equal specs do no drawable work.
     * Models are compared with list equality, so the check depends on the model classes' equals.
     */
    fun bindBackground(context: BindingContext, drawable: Drawable?, view: View, backgrounds: List<BackgroundSpec>?) {
        val displayMetrics = view.resources.displayMetrics
        val resolver = context.resolver
        val models: List<BackgroundModel>
        // A null spec list becomes an empty model list, and the extra drawable can still be drawn
        // alone.
        if (backgrounds != null) {
            val newModels = ArrayList<BackgroundModel>()
            models = newModels
            for (item in backgrounds) {
                newModels.add(createBackgroundModel(item, displayMetrics, resolver))
            }
        } else {
            models = emptyList()
        }
        // Tag 2131296903 holds the model list from the last bind. A missing or non-list tag reads
        // as null and forces a rebuild.
        val tag = view.getTag(2131296903)
        val oldModels = tag as? List<*>
        val oldDrawable = getTaggedDrawable(view)
        if (oldModels != models || oldDrawable != drawable) {
            setLayeredBackground(view, buildLayerDrawable(context, drawable, view, models))
            // The tags are written only after the new background is installed. The focused-model
            // tag is cleared, so a later bindFocusableBackground sees a change and rebuilds.
            view.setTag(2131296903, models)
            view.setTag(2131296904, null)
            view.setTag(2131296901, drawable)
        }
    }

    /**
     * Works like bindBackground but installs a StateListDrawable: the focused state shows
     * focusedBackgrounds, the default state shows backgrounds, and the extra drawable is layered
     * into both.
     */
    fun bindFocusableBackground(view: View, context: BindingContext, drawable: Drawable?, backgrounds: List<BackgroundSpec>?,
                                focusedBackgrounds: List<BackgroundSpec>) {
        val displayMetrics = view.resources.displayMetrics
        val resolver = context.resolver
        val models: List<BackgroundModel>
        if (backgrounds != null) {
            val newModels = ArrayList<BackgroundModel>()
            models = newModels
            for (item in backgrounds) {
                newModels.add(createBackgroundModel(item, displayMetrics, resolver))
            }
        } else {
            models = emptyList()
        }
        // Focused specs are never null here, so an empty list yields an empty focused model list
        // rather than null.
        val focusedModels = ArrayList<BackgroundModel>()
        for (item in focusedBackgrounds) {
            focusedModels.add(createBackgroundModel(item, displayMetrics, resolver))
        }
        val tag = view.getTag(2131296903)
        val oldModels = tag as? List<*>
        val focusedTag = view.getTag(2131296904)
        val oldFocusedModels = focusedTag as? List<*>
        val oldDrawable = getTaggedDrawable(view)
        // If any of the three cached values differs, both states are rebuilt.
        if (oldModels != models || oldFocusedModels != focusedModels || oldDrawable != drawable) {
            val stateDrawable = StateListDrawable()
            // The focused entry is added first because a StateListDrawable uses the first entry
            // that matches the view's state, and the wildcard entry would also match a focused
            // view.
            stateDrawable.addState(intArrayOf(android.R.attr.state_focused), buildLayerDrawable(context, drawable, view, focusedModels))
            // With neither normal specs nor an extra drawable, no wildcard entry is added, so an
            // unfocused view shows nothing from this drawable.
            if (backgrounds != null || drawable != null) {
                stateDrawable.addState(StateSet.WILD_CARD, buildLayerDrawable(context, drawable, view, models))
            }
            setLayeredBackground(view, stateDrawable)
            view.setTag(2131296903, models)
            view.setTag(2131296904, focusedModels)
            view.setTag(2131296901, drawable)
        }
    }

    /**
     * Loads url into imageView through a c0_2 decode task that reports to ImageLoadCallback via
     * ImageResultDispatcher. Any earlier loading task on the image is cancelled first, so only the
     * newest request keeps running. Synchronous loads run on the caller's thread; otherwise the
     * task goes to the ExecutorService held as the kind-4 payload.
     */
    fun loadImage(imageView: LoadableImage, errorCollector: ErrorCollector, url: String?, placeholderColor: Int,
                  synchronous: Boolean, onSetPlaceholder: (Drawable) -> Unit, onSetPreview: (Any?) -> Unit) {
        var result: Any? = null
        if (url != null) {
            val callback = ImageLoadCallback(errorCollector, onSetPlaceholder, this, placeholderColor, onSetPreview)
            val image = imageView
            val loadingTask: Future<*>? = image.loadingTask
            loadingTask?.cancel(true)
            val dispatcher = ImageResultDispatcher(2, callback, image)
            val decodeTask = c0_2(url, synchronous, dispatcher)
            if (synchronous) {
                decodeTask.run()
            } else {
                result = (payload as ExecutorService).submit(decodeTask)
            }
            // Only the asynchronous path yields a Future, which is stored on the image under tag
            // 2131296578.
            if (result != null) {
                image.setTag(2131296578, result)
            }
            // Marks that a load started, so the placeholder below is applied only when url is
            // null.
            result = Unit
        }
        // With a null url, the placeholder color is shown directly as a ColorDrawable.
        if (result == null) {
            onSetPlaceholder(ColorDrawable(placeholderColor))
        }
    }

    /**
     * ConfigHolder queries are forwarded to StringUtils with this helper, whose getConfig supplies
     * the ConfigStore payload.
     */
    override fun containsOption(option: ConfigOption): Boolean {
        return StringUtils.containsOption(this, option)
    }

    override fun getPriorities(option: ConfigOption): Set<*> {
        return StringUtils.getPriorities(this, option)
    }

    /**
     * Dismisses a swiped view. When the behavior allows it, the view is shifted one full width
     * sideways, made fully transparent and reported to the behavior's listener. Otherwise the view
     * is left untouched and false is returned.
     */
    override fun perform(view: View): Boolean {
        val behavior = payload as SwipeDismissBehavior<*>
        val canDismiss = behavior.canSwipeDismissView(view)
        var isRtl = 0
        if (canDismiss) {
            val registry = ViewStateRegistry.registry
            // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.layoutDirection == 1) {
                isRtl = 1
            }
            // swipeDirection is read by reflection from the behavior's private field, so renaming
            // that field makes this throw NoSuchFieldException at runtime.
            val direction = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(behavior)
            // Direction 0 in RTL and direction 1 in LTR move the view left by its width; every
            // other combination moves it right. For a 300 px view with direction 0 in LTR, the
            // offset is +300.
            view.offsetLeftAndRight(if ((direction == 0 && isRtl != 0) || (direction == 1 && isRtl == 0)) -view.width else view.width)
            view.alpha = 0.0F
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * Returns the kind-25 payload, the JSONArray created by the constructor.
     */
    fun getValue(): Any {
        return payload as JSONArray
    }

    /**
     * Kind 26 wraps the shared LoaderCache in a CachedLoader. Every other kind returns a UriLoader
     * built around this helper, whose buildFetcher reads a ContentResolver payload.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            26 -> CachedLoader(payload as LoaderCache, 1)
            else -> UriLoader(this)
        }
    }

    /**
     * Appends the text of each visited HTML node to the StringBuilder payload and separates block
     * content with single spaces.
     */
    override fun onNodeEnter(node: Any, depth: Int) {
        val isText = node is TextNodeItem
        val builder = payload as StringBuilder
        if (isText) {
            val textNode = node as TextNodeItem
            val text = textNode.wholeText()
            // Outside whitespace-preserving parents and CDATA, the text goes through
            // appendNormalized, along with whether the builder already ends in whitespace.
            // Otherwise the text is appended exactly.
            if (!ElementNode.preservesWhitespace(textNode.parentNode) && textNode !is CDataNode) {
                WhitespaceUtil.appendNormalized(text, builder, TextNodeItem.endsWithWhitespace(builder))
            } else {
                builder.append(text)
            }
        } else if (node is ElementNode) {
            val element = node
            // Entering a block element or a br adds one space before its content, but never at the
            // start of the text and never after existing whitespace.
            if (builder.length > 0 && (element.tag.isBlock || element.tagName() == "br") && !TextNodeItem.endsWithWhitespace(builder)) {
                builder.append(' ')
            }
        }
    }

    /**
     * Accepts only JSONArray values, the same type that getValue returns.
     */
    override fun matches(value: Any): Boolean {
        return value is JSONArray
    }

    /**
     * Builds a new StoreHandle on every call from the StoreConfig payload's serializer and scope.
     */
    override fun get(): Any {
        val config = payload as StoreConfig
        return StoreHandle(config.serializer as StoreSerializer, config.scope as TaskScope)
    }

    override fun listOptions(): Set<*> {
        return StringUtils.listOptions(this)
    }

    /**
     * The payload must be a ConfigStore here; visitOptions reads it through this method too.
     */
    override fun getConfig(): ConfigStore {
        return payload as ConfigStore
    }

    override fun retrieveOptionWithPriority(option: ConfigOption, priority: ConfigPriority): Any? {
        return StringUtils.retrieveOptionWithPriority(this, option, priority)
    }

    override fun retrieveOption(option: ConfigOption): Any? {
        return StringUtils.retrieveOption(this, option)
    }

    override fun retrieveOptionOrDefault(option: ConfigOption, defaultValue: Any?): Any? {
        return StringUtils.retrieveOptionOrDefault(this, option, defaultValue)
    }

    /**
     * Forwards a click on the app-open ad to the mediation callback when one is set.
     */
    override fun onAdClicked() {
        val adCallback: MediationAdCallback? = (payload as mediation.AppOpenAdAdapter).adCallback
        adCallback?.reportAdClicked()
    }

    override fun onAdDismissed() {
        val adCallback: MediationAdCallback? = (payload as mediation.AppOpenAdAdapter).adCallback
        adCallback?.onAdClosed()
    }

    /**
     * Stores the loaded ad in the cache map under the request's key. Kind 12 treats it as an
     * interstitial and any other kind as a rewarded ad; a mismatched ad type throws
     * ClassCastException. put replaces any ad already cached under the same key.
     */
    override fun onAdLoaded() {
        when (kind) {
            12 -> {
                val request = payload as AdLoadRequest
                (((request.cache as AdCache).entries) as ConcurrentHashMap<Any, Any>).put((request.info as AdRequestInfo).key,
                    request.ad as com.google.android.gms.ads.interstitial.InterstitialAd)
            }
            else -> {
                val request = payload as AdLoadRequest
                (((request.cache as AdCache).entries) as ConcurrentHashMap<Any, Any>).put((request.info as AdRequestInfo).key,
                    request.ad as com.google.android.gms.ads.rewarded.RewardedAd)
            }
        }
    }

    /**
     * Reports the open before the impression, and reports neither when no callback is set.
     */
    override fun onAdShowed() {
        val adapter = payload as mediation.AppOpenAdAdapter
        val adCallback: MediationAdCallback? = adapter.adCallback
        if (adCallback != null) {
            adCallback.onAdOpened()
            adapter.adCallback.reportAdImpression()
        }
    }

    /**
     * Kind 24 releases one count of the latch, which wakes waiters once the count reaches zero.
     * Other kinds log a remote model delete event whose success flag is task.isSuccessful.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            24 -> {
                (payload as CountDownLatch).countDown()
            }
            else -> {
                val tracker = payload as ModelDeleteTracker
                val successful = task.isSuccessful
                val event = zzor()
                val details = zznh()
                details.zzb(zzoz.BASE_TRANSLATE)
                details.zza(successful)
                event.zzf(details.zzc())
                val loggedEvent: zzup = zzvd.zzf(event)
                tracker.logger.zzd(loggedEvent, zzoq.REMOTE_MODEL_DELETE_ON_DEVICE)
            }
        }
    }

    /**
     * Only kind 2 reacts, by closing its CloseableTask; failures for other kinds are ignored.
     */
    override fun onFailure(throwable: Throwable) {
        when (kind) {
            2 -> (payload as CloseableTask).close()
            else -> {}
        }
    }

    /**
     * Handles bottom navigation taps. It reads the view's selectedListener, which must be a
     * MainFragmentResultCallback, then acts on the tapped item's id. It returns false when no
     * listener is set or after one of the four known ids, and true for any other id.
     */
    override fun onMenuItemSelected(menu: androidx.appcompat.view.menu.MenuBuilder, item: MenuItem): Boolean {
        val handled = true
        // The private field name selectedListener is read by reflection, so this code breaks at
        // runtime if that field is renamed.
        val listener = com.google.android.material.navigation.NavigationBarView::class.java.getDeclaredField("selectedListener").apply { isAccessible = true }.get(payload as BottomNavigationView)
        if (listener != null) {
            val callback = listener as MainFragmentResultCallback
            val itemId = item.itemId
            val fragment: MainFragment = callback.mainFragment
            // Home logs an event and opens a new NewHomeFragment. When containsRussiaTimeZone is
            // true, it also clears the cached and current ads in AdState.
            if (itemId == 2131297113) {
                val mainActivity = fragment.requireActivity() as MainActivity
                mainActivity.logEvent("home_clicked_new")
                fragment.openFragment(NewHomeFragment())
                if (TimeZoneChecker.containsRussiaTimeZone()) {
                    // hasCachedAd and cachedAd are reset together, so the flag never claims an ad
                    // that was cleared.
                    if (AdState.hasCachedAd) {
                        AdState.cachedAd = null
                        AdState.hasCachedAd = false
                    }
                    AdState.currentAd = null
                }
            } else if (itemId == 2131296818) {
                val activity = fragment.activity
                if (activity != null && activity is MainActivity && AdLayoutUtils.isCurrentDestination(fragment, 2131297401)) {
                    val mainActivity = activity as MainActivity
                    mainActivity.logEvent("home_conversation_clicked_new")
                    if (!MainActivity.skipInterstitial) {
                        val manager = InterstitialAdManager
                        InterstitialAdManager.showAd(activity, StringUtils.getStringChecked(mainActivity, 2131952377, "getString(...)"), "home", false,
                            MainFragmentAdCallback(fragment, 4))
                    } else {
                        ConsentHelper.instance.requestConsent(activity, false, MainFragmentAdCallback(fragment, 5))
                    }
                }
            } else if (itemId == 2131296755) {
                val mainActivity = fragment.requireActivity() as MainActivity
                mainActivity.logEvent("home_capture_clicked_new")
                if (TimeZoneChecker.containsRussiaTimeZone()) {
                    if (AdState.hasCachedAd) {
                        AdState.cachedAd = null
                        AdState.hasCachedAd = false
                    }
                    AdState.currentAd = null
                }
                AdLayoutUtils.navigateTo(fragment, 2131297401, 2131296361, null, null, 12)
            } else {
                // Any id other than 2131297643 leaves here without action and returns true.
                if (itemId != 2131297643) {
                    return handled
                }
                val activity = fragment.activity
                // The more item mirrors conversation but uses callback values 0 and 1 instead of 4
                // and 5.
                if (activity != null && activity is MainActivity && AdLayoutUtils.isCurrentDestination(fragment, 2131297401)) {
                    val mainActivity = activity as MainActivity
                    mainActivity.logEvent("home_more_clicked_new")
                    if (!MainActivity.skipInterstitial) {
                        val manager = InterstitialAdManager
                        InterstitialAdManager.showAd(activity, StringUtils.getStringChecked(mainActivity, 2131952377, "getString(...)"), "home", false,
                            MainFragmentAdCallback(fragment, 0))
                    } else {
                        ConsentHelper.instance.requestConsent(activity, false, MainFragmentAdCallback(fragment, 1))
                    }
                }
            }
        }
        return false
    }

    override fun onMenuModeChange(menu: androidx.appcompat.view.menu.MenuBuilder) {}

    /**
     * Kind 2 ignores success, since its close runs only on failure; other kinds run the Runnable
     * payload.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {}
            else -> (payload as Runnable).run()
        }
    }

    /**
     * Forwards the reward to the RewardedAdHandler's callback; the RewardItem's type and amount
     * are not read.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (payload as rewards.RewardedAdHandler).callback.onUserEarnedReward()
    }

    override fun getOptionPriority(option: ConfigOption): ConfigPriority {
        return StringUtils.getOptionPriority(this, option)
    }

    /**
     * Every fetcher reads asset file descriptors for the uri through the ContentResolver payload.
     */
    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*> {
        return com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(payload as ContentResolver, uri)
    }

    /**
     * Continuation that runs once app settings arrive. With null settings it only logs a warning.
     * Otherwise it sends pending crash reports on the controller's background executor and
     * completes unsentReportsAvailable. Both paths return an already completed task with a null
     * result, so the chain continues either way.
     */
    override fun then(settings: Any?): Task<Any?> {
        val task: Task<Any?>
        if (settings as Settings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult(null)
        } else {
            val reportTask = payload as ReportTask
            CrashController.checkState(reportTask.controller as CrashController)
            val controller = reportTask.controller as CrashController
            controller.reportManager.sendReports(null, controller.backgroundWorker.executor)
            controller.unsentReportsAvailable.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    override fun visitOptions(visitor: OptionVisitor) {
        getConfig().visitOptions(visitor)
    }

    /**
     * After leaving a block element, a space is added when the next sibling is text or an element
     * not formatted as a block, so following inline content does not run into the block's last
     * word.
     */
    override fun onNodeExit(node: Any, depth: Int) {
        if (node is ElementNode) {
            val element = node
            val next = node.nextSibling()
            if (element.tag.isBlock && (next is TextNodeItem || (next is ElementNode && !next.tag.formatAsBlock()))) {
                val builder = payload as StringBuilder
                if (!TextNodeItem.endsWithWhitespace(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    companion object {
        /** Watches what a radial gradient's center reads: value and unit when fixed, the ratio when relative. */
        private fun observeCenter(subscriptions: SubscriptionHolder, center: CenterSpec, resolver: ExpressionResolver, callback: (Any?) -> Unit) {
            when (center) {
                is FixedCenterSpec -> {
                    subscriptions.addSubscription(center.value.unit.observe(resolver, callback))
                    subscriptions.addSubscription(center.value.value.observe(resolver, callback))
                }
                is RelativeCenterSpec -> subscriptions.addSubscription(center.value.ratio.observe(resolver, callback))
            }
        }

        /**
         * Subscribes callback to every expression that createBackgroundModel evaluates, so any
         * change in a background's inputs notifies the caller. Each subscription is handed to
         * subscriptions, which keeps it. A null list or null entries add nothing.
         */
        @JvmStatic
        fun observeItems(list: List<BackgroundSpec>?, resolver: ExpressionResolver, subscriptions: SubscriptionHolder,
                         callback: (Any?) -> Unit) {
            if (list != null) {
                for (item in list) {
                    if (item == null) continue
                    if (item is SolidBackgroundSpec) {
                        subscriptions.addSubscription(item.value.color.observe(resolver, callback))
                        continue
                    }
                    if (item is ImageBackgroundSpec) {
                        val data = item.value
                        subscriptions.addSubscription(data.alpha.observe(resolver, callback))
                        subscriptions.addSubscription(data.imageUrl.observe(resolver, callback))
                        subscriptions.addSubscription(data.alignmentHorizontal.observe(resolver, callback))
                        subscriptions.addSubscription(data.alignmentVertical.observe(resolver, callback))
                        subscriptions.addSubscription(data.preloadRequired.observe(resolver, callback))
                        subscriptions.addSubscription(data.scale.observe(resolver, callback))
                        val filters = data.filters
                        if (filters != null) {
                            for (filter in filters) {
                                // Only blur filters add a subscription, for their radius; mirror
                                // filters add none.
                                if (filter != null && filter !is MirrorFilterSpec && filter is BlurFilterSpec) {
                                    subscriptions.addSubscription(filter.value.radius.observe(resolver, callback))
                                }
                            }
                        }
                        continue
                    }
                    if (item is LinearGradientSpec) {
                        val data = item.value
                        subscriptions.addSubscription(data.angle.observe(resolver, callback))
                        subscriptions.addSubscription(data.colors.observe(resolver, callback))
                        continue
                    }
                    if (item is RadialGradientSpec) {
                        val data = item.value
                        subscriptions.addSubscription(data.colors.observe(resolver, callback))
                        observeCenter(subscriptions, data.centerX, resolver, callback)
                        observeCenter(subscriptions, data.centerY, resolver, callback)
                        val radius = data.radius
                        if (radius != null) {
                            if (radius is FixedRadiusSpec) {
                                val size = radius.value
                                subscriptions.addSubscription(size.unit.observe(resolver, callback))
                                subscriptions.addSubscription(size.value.observe(resolver, callback))
                                // A fixed radius ends this item early; a relative one falls
                                // through to the same continue.
                                continue
                            }
                            if (radius is RelativeRadiusSpec) {
                                subscriptions.addSubscription(radius.value.type.observe(resolver, callback))
                            }
                        }
                        continue
                    }
                    if (item is NinePatchSpec) {
                        val data = item.value
                        subscriptions.addSubscription(data.imageUrl.observe(resolver, callback))
                        // Without insets, only the image URL is observed.
                        val insets = data.insets ?: continue
                        subscriptions.addSubscription(insets.left.observe(resolver, callback))
                        subscriptions.addSubscription(insets.top.observe(resolver, callback))
                        subscriptions.addSubscription(insets.right.observe(resolver, callback))
                        subscriptions.addSubscription(insets.bottom.observe(resolver, callback))
                    }
                }
            }
        }

        /**
         * Turns url into a cache file name. Non-word characters are stripped, and the prefix
         * lottie_cache_ plus the format's extension are added, with .temp placed before the
         * extension for temporary files. A name longer than 242 minus the extension length is
         * replaced by its MD5 hex digest of 32 characters.
         */
        @JvmStatic
        fun buildCacheFileName(url: String, format: CacheFileFormat, isTemp: Boolean): String {
            var extension = format.extension
            if (isTemp) {
                extension = ".temp".plus(extension)
            }
            var name = url.replace(Regex("\\W+"), "")
            val maxLength = 242 - extension.length
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // If MD5 is unavailable, the stripped name is cut to maxLength instead of
                    // hashed.
                    name = name.substring(0, maxLength)
                    return BundleFactory.concat("lottie_cache_", name, extension)
                }
                val hash = digest.digest(name.toByteArray())
                val builder = StringBuilder()
                for (b in hash) {
                    // Each digest byte is formatted as two lowercase hex digits, negative bytes
                    // included, so 16 bytes give 32 characters.
                    builder.append(String.format("%02x", b))
                }
                name = builder.toString()
            }
            return BundleFactory.concat("lottie_cache_", name, extension)
        }

        /**
         * Reads the extra drawable that the bind methods store under tag 2131296901; a tag of any
         * other type gives null.
         */
        @JvmStatic
        fun getTaggedDrawable(view: View): Drawable? {
            val tag = view.getTag(2131296901)
            return tag as? Drawable
        }

        /**
         * Evaluates a spec's expressions once with the resolver and freezes the results into a
         * BackgroundModel, converting sizes to pixels through metrics. An unknown spec, radius,
         * center or filter subtype throws UnmatchedBranchException.
         */
        @JvmStatic
        fun createBackgroundModel(spec: BackgroundSpec, metrics: DisplayMetrics, resolver: ExpressionResolver): BackgroundModel {
            val model: BackgroundModel
            if (spec is LinearGradientSpec) {
                val longValue = (spec.value.angle.evaluate(resolver) as Number).toLong()
                // Clamps the evaluated Long to Int: shr 31 is 0 or -1 exactly when the value fits,
                // and otherwise the result saturates. For 3,000,000,000 the shift gives 1, so the
                // angle becomes Int.MAX_VALUE; for 45 the shift gives 0 and 45 is kept.
                val high = longValue shr 31
                val angle = if (high != 0L && high != -1L) (if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE) else longValue.toInt()
                val colors = spec.value.colors.evaluate(resolver)
                model = LinearGradientModel(angle, colors)
            } else if (spec is RadialGradientSpec) {
                val centerX = createCornerRadius(spec.value.centerX, metrics, resolver)
                val data = spec.value
                val centerY = createCornerRadius(data.centerY, metrics, resolver)
                val colors = data.colors.evaluate(resolver)
                val radiusSpec = data.radius
                val radius: Any
                if (radiusSpec is FixedRadiusSpec) {
                    // A fixed radius is converted to pixels with metrics at this point; a relative
                    // radius keeps only its evaluated type.
                    val size = SizeConverter.fixedSizeToPx(radiusSpec.value, metrics, resolver)
                    radius = FixedRadius(size)
                } else {
                    if (radiusSpec !is RelativeRadiusSpec) {
                        throw UnmatchedBranchException(0)
                    }
                    val type = radiusSpec.value.type.evaluate(resolver) as RelativeRadiusType
                    radius = RelativeRadius(type)
                }
                model = RadialGradientModel(centerX, centerY, colors, radius)
            } else if (spec is ImageBackgroundSpec) {
                val alpha = (spec.value.alpha.evaluate(resolver) as Number).toDouble()
                val data = spec.value
                val horizontal = data.alignmentHorizontal.evaluate(resolver) as HorizontalAlignment
                val vertical = data.alignmentVertical.evaluate(resolver) as VerticalAlignment
                val uri = data.imageUrl.evaluate(resolver) as Uri
                val preloadRequired = data.preloadRequired.evaluate(resolver) as Boolean
                val scale = data.scale.evaluate(resolver) as ImageScale
                val filterSpecs = data.filters
                val filters: ArrayList<FilterModel>?
                if (filterSpecs != null) {
                    filters = ArrayList()
                    for (filter in filterSpecs) {
                        val filterModel: FilterModel
                        if (filter is BlurFilterSpec) {
                            // The blur radius uses the same Long-to-Int saturation as the angle.
                            val longValue = (filter.value.radius.evaluate(resolver) as Number).toLong()
                            val high = longValue shr 31
                            val blurRadius = if (high != 0L && high != -1L) (if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE) else longValue.toInt()
                            filterModel = BlurFilterModel(blurRadius, filter)
                        } else {
                            if (filter !is MirrorFilterSpec) {
                                throw UnmatchedBranchException(0)
                            }
                            filterModel = MirrorFilterModel(filter)
                        }
                        filters.add(filterModel)
                    }
                } else {
                    filters = null
                }
                // Opaque and without filters
                val isOpaquePlain: Boolean
                // The flag is true only when alpha is exactly 1.0 and the filter list is null or
                // empty. Alpha 0.999 gives false, and so does alpha 1.0 with one blur filter.
                if ((data.alpha.evaluate(resolver) as Number).toDouble() == 1.0) {
                    val filterCollection = data.filters as Collection<*>?
                    isOpaquePlain = filterCollection == null || filterCollection.isEmpty()
                } else {
                    isOpaquePlain = false
                }
                model = ImageBackgroundModel(alpha, horizontal, vertical, uri, preloadRequired, scale, filters, isOpaquePlain)
            } else if (spec is SolidBackgroundSpec) {
                // The color expression is evaluated as a Number and truncated to Int.
                val color = (spec.value.color.evaluate(resolver) as Number).toInt()
                model = SolidModel(color)
            } else {
                if (spec !is NinePatchSpec) {
                    throw UnmatchedBranchException(0)
                }
                val uri = spec.value.imageUrl.evaluate(resolver) as Uri
                val data = spec.value
                // Each inset is clamped to the Int range like the angle, so -5,000,000,000 shifts
                // to -3 and becomes Int.MIN_VALUE.
                val leftValue = (data.insets.left.evaluate(resolver) as Number).toLong()
                val leftHigh = leftValue shr 31
                val left = if (leftHigh != 0L && leftHigh != -1L) (if (leftValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE) else leftValue.toInt()
                val topValue = (data.insets.top.evaluate(resolver) as Number).toLong()
                val topHigh = topValue shr 31
                val top = if (topHigh != 0L && topHigh != -1L) (if (topValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE) else topValue.toInt()
                val rightValue = (data.insets.right.evaluate(resolver) as Number).toLong()
                val rightHigh = rightValue shr 31
                val right = if (rightHigh != 0L && rightHigh != -1L) (if (rightValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE) else rightValue.toInt()
                val bottomValue = (data.insets.bottom.evaluate(resolver) as Number).toLong()
                val bottomHigh = bottomValue shr 31
                val bottom = if (bottomHigh != 0L && bottomHigh != -1L) (if (bottomValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE) else bottomValue.toInt()
                val rect = Rect(left, top, right, bottom)
                // A nine-patch spec becomes a ListItemViewHolder model holding the image uri and
                // the inset rect.
                model = ListItemViewHolder(uri, rect)
            }
            return model
        }

        /**
         * Converts a radial gradient center to a RadialCenter. A fixed center becomes pixels
         * through SizeConverter.toPx with its evaluated unit; a relative center keeps its ratio,
         * narrowed from Double to Float.
         */
        @JvmStatic
        fun createCornerRadius(center: CenterSpec, metrics: DisplayMetrics, resolver: ExpressionResolver): RadialCenter {
            val result: RadialCenter
            if (center is FixedCenterSpec) {
                val data = center.value
                val px = SizeConverter.toPx((data.value.evaluate(resolver) as Number).toLong(), data.unit.evaluate(resolver) as SizeUnit, metrics)
                result = FixedCenter(px)
            } else {
                if (center !is RelativeCenterSpec) {
                    throw UnmatchedBranchException(0)
                }
                val ratio = (center.value.ratio.evaluate(resolver) as Number).toDouble().toFloat()
                result = RelativeCenter(ratio)
            }
            return result
        }

        /**
         * Installs drawable as the view background inside a new LayerDrawable, and keeps the layer
         * with id 2131166311 if the current background has one.
         */
        @JvmStatic
        fun setLayeredBackground(view: View, drawable: Drawable?) {
            val layers = ArrayList<Drawable>()
            if (drawable != null) {
                layers.add(drawable)
            }
            val background = view.background
            val layerBackground = background as? LayerDrawable
            val hasOverlay: Int
            // Only an existing LayerDrawable that carries that id counts. The overlay is then
            // reloaded from resources rather than taken from the old background.
            if (layerBackground?.findDrawableByLayerId(2131166311) != null) {
                val overlay = ResourceCompat.getDrawable(view.context, 2131166311)
                if (overlay != null) {
                    // The overlay goes last, so it draws above the new background.
                    layers.add(overlay)
                }
                hasOverlay = 1
            } else {
                hasOverlay = 0
            }
            view.background = LayerDrawable(layers.toTypedArray())
            if (hasOverlay != 0) {
                val newBackground = view.background as LayerDrawable
                val currentBackground = view.background as LayerDrawable
                // The id is set again on the new top layer, so the next call can find the overlay
                // and keep it.
                newBackground.setId(currentBackground.numberOfLayers - 1, 2131166311)
            }
        }
    }

    /**
     * Turns models into one LayerDrawable in list order, with the first model drawn at the bottom,
     * and appends the extra drawable last so it draws on top. Returns null when there is nothing
     * to draw.
     */
    fun buildLayerDrawable(context: BindingContext, drawable: Drawable?, view: View, models: List<BackgroundModel>?): LayerDrawable? {
        // The extra drawable is mutated, so state changes made through these layers do not reach
        // other drawables sharing its constant state.
        drawable?.mutate()
        // With null models, the result is the extra drawable alone, or null if there is none.
        if (models == null) {
            return if (drawable != null) LayerDrawable(arrayOf(drawable)) else null
        }
        val layers = ArrayList<Drawable>()
        for (model in models) {
            // payload must be the kind-7 ImageLoaderApi. The cast runs per model, so an empty list
            // never touches it.
            val imageLoader = payload as ImageLoaderApi
            val layer: Drawable
            if (model is ImageBackgroundModel) {
                val image = model
                val imageDrawable = ScalingImageDrawable()
                // Alpha in 0..1 is scaled to 0..255 and truncated, so 0.5 gives 127.
                imageDrawable.setAlpha((image.alpha * 255).toInt())
                val scale = image.scale
                // These mappings rely on enum ordinals, so reordering ImageScale,
                // HorizontalAlignment, VerticalAlignment or RelativeRadiusType changes the chosen
                // setting. ImageScale ordinal 1, like any unlisted ordinal, falls to NO_SCALE.
                imageDrawable.scaleType = when (scale.ordinal) {
                    0 -> ScaleType.FILL
                    2 -> ScaleType.FIT
                    3 -> ScaleType.STRETCH
                    else -> ScaleType.NO_SCALE
                }
                val horizontal = image.alignmentHorizontal
                imageDrawable.horizontalAlign = when (horizontal.ordinal) {
                    1 -> HorizontalAlign.CENTER
                    2 -> HorizontalAlign.RIGHT
                    else -> HorizontalAlign.LEFT
                }
                val vertical = image.alignmentVertical
                imageDrawable.verticalAlign = when (vertical.ordinal) {
                    1 -> VerticalAlign.CENTER
                    2 -> VerticalAlign.BOTTOM
                    else -> VerticalAlign.TOP
                }
                val url = image.imageUrl.toString()
                val divView = context.divView
                // The image arrives later through ImageBackgroundLoadCallback, and the load
                // reference is registered with divView against this view.
                val reference = imageLoader.loadImage(url, ImageBackgroundLoadCallback(view, context, image, imageDrawable, divView))
                context.divView.addLoadReference(reference, view)
                layer = imageDrawable
            } else if (model is ListItemViewHolder) {
                val ninePatchModel = model
                val divView = context.divView
                val ninePatch = NinePatchDrawableBox()
                layer = ninePatch
                val url = ninePatchModel.imageUrl.toString()
                // The nine-patch bitmap also loads asynchronously, and its reference is tied to
                // the same view.
                val reference = imageLoader.loadImage(url, NinePatchLoadCallback(divView, ninePatch, ninePatchModel))
                divView.addLoadReference(reference, view)
            } else if (model is SolidModel) {
                val color = model.color
                layer = ColorDrawable(color)
            } else if (model is LinearGradientModel) {
                val angle = model.angle
                val colors = model.colors.toIntArray()
                layer = LinearGradientDrawable(angle, colors)
            } else {
                if (model !is RadialGradientModel) {
                    throw UnmatchedBranchException(0)
                }
                val radiusModel = model.radius
                val radius: GradientRadius
                if (radiusModel is FixedRadius) {
                    radius = FixedGradientRadius(radiusModel.value)
                } else {
                    if (radiusModel !is RelativeRadius) {
                        throw UnmatchedBranchException(0)
                    }
                    // Unknown ordinals throw UnmatchedBranchException instead of falling back to a
                    // default.
                    val radiusKind = when (radiusModel.type.ordinal) {
                        0 -> RelativeRadiusKind.NEAREST_CORNER
                        1 -> RelativeRadiusKind.FARTHEST_CORNER
                        2 -> RelativeRadiusKind.NEAREST_SIDE
                        3 -> RelativeRadiusKind.FARTHEST_SIDE
                        else -> throw UnmatchedBranchException(0)
                    }
                    radius = RelativeGradientRadius(radiusKind)
                }
                val centerX = model.centerX.toDrawableCenter()
                val centerY = model.centerY.toDrawableCenter()
                val colors = model.colors.toIntArray()
                layer = com.facebook.shimmer.d_2(radius, centerX, centerY, colors)
            }
            // Each layer is mutated before use, so per-layer state such as alpha stays private to
            // it.
            val mutated = layer.mutate()
            if (mutated != null) {
                layers.add(mutated)
            }
        }
        val allLayers = layers.toMutableList()
        if (drawable != null) {
            allLayers.add(drawable)
        }
        // Empty models with no extra drawable give null rather than an empty LayerDrawable.
        return if (!allLayers.isEmpty()) LayerDrawable(allLayers.toTypedArray()) else null
    }

    /**
     * Looks up a finished download for url by checking the non-temp JSON, ZIP and GZIP names in
     * that order. Returns the first file that exists, or null.
     */
    fun findCachedFile(url: String): File? {
        val jsonFile = File(getCacheDirectory(), buildCacheFileName(url, CacheFileFormat.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getCacheDirectory(), buildCacheFileName(url, CacheFileFormat.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getCacheDirectory(), buildCacheFileName(url, CacheFileFormat.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    /**
     * Returns how many leading bytes make up the image: the index just past the end marker when
     * one is found, and bytes.size in every other case. payload is the quirk looked up by the kind
     * constructor's default branch.
     */
    fun findJpegEnd(bytes: ByteArray): Int {
        // Segment scanning only runs when the quirk is present and its own check passes (a listed
        // device, or a buffer over 10,000,000 bytes). In every other case the whole buffer counts
        // as the image.
        if ((payload as LargeJpegImageQuirk?)?.shouldCheckInvalidJpegData(bytes) == true) {
            var segmentLength: Int
            var end = -1
            // The walk starts at index 2, after the first two bytes, and each step needs four
            // bytes: a marker pair and a two-byte length.
            var offset = 2
            while (offset + 4 <= bytes.size) {
                val marker = bytes[offset]
                // A byte other than 0xFF where a marker should be stops the walk, and the whole
                // buffer is returned.
                if (marker != (-1).toByte()) {
                    break
                }
                var position = offset + 2
                // The length is read big-endian from the two bytes after the marker, and the next
                // marker sits at offset + length + 2. A marker at 2 with length 16 puts the next
                // one at 20.
                segmentLength = ((bytes[position].toInt() and 0xff) shl 8) or (bytes[offset + 3].toInt() and 0xff)
                // The marker pair 0xFF, 0xDA (-1, -38) switches to a byte-by-byte search that
                // starts at the length field.
                if (marker == (-1).toByte() && bytes[offset + 1] == (-38).toByte()) {
                    // Scan the entropy-coded data for the end-of-image marker
                    while (true) {
                        end = position + 2
                        // Running out of bytes without finding the terminating pair returns
                        // bytes.size.
                        if (end > bytes.size) {
                            val notFound = -1
                            return if (notFound == -1) bytes.size else notFound
                        }
                        // On the pair 0xFF, 0xD9 the index just past it is returned. A pair at 100
                        // and 101 gives 102, so any bytes after it are excluded.
                        if (bytes[position] == (-1).toByte() && bytes[position + 1] == (-39).toByte()) {
                            return if (end == -1) bytes.size else end
                        }
                        position++
                    }
                }
                offset += segmentLength + 2
            }
            end = -1
            return if (end == -1) bytes.size else end
        }
        return bytes.size
    }

    /**
     * Returns the network cache directory under the app's cache dir, which it takes from the
     * LanguageDialogFragment payload's appContext. A plain file occupying that name is deleted and
     * the directory is created, so the cache paths can write into it.
     */
    fun getCacheDirectory(): File {
        val holder = payload as LanguageDialogFragment
        val file = File((holder.appContext as Context).cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Finishes the billing proxy activity after its dialog returns. The billing response code is
     * extracted from the result intent and, when the launching intent carried a ResultReceiver,
     * forwarded to it along with the intent extras. The outcome is logged unless the activity
     * result is RESULT_OK (-1) and the response code is 0. finish() runs on every path.
     */
    override fun onResult(result: Any) {
        val launchResult = result as ActivityLaunchResult
        val activity = payload as ProxyBillingActivityV2
        val data: Intent? = launchResult.data
        val responseCode = com.google.android.gms.internal.play_billing.zze.zzf(data, "ProxyBillingActivityV2").responseCode
        val receiver: ResultReceiver? = activity.intent.getParcelableExtra("alternative_billing_only_dialog_result_receiver")
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = launchResult.resultCode
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.zze.zzl("ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode)
        }
        activity.finish()
    }

    /**
     * Copies stream into the temp-named cache file for url and format, 1 KB at a time, and returns
     * that file. use closes both streams even when a read or write throws, an existing file with
     * that name is truncated and overwritten, and any IOException propagates to the caller.
     */
    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, format: CacheFileFormat): File {
        val fileName = buildCacheFileName(url, format, true)
        val file = File(getCacheDirectory(), fileName)
        stream.use { input ->
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(1024)
                while (true) {
                    val read = input.read(buffer)
                    // read returns -1 only at end of stream, which ends the copy; any other count
                    // is written as is.
                    if (read == -1) {
                        break
                    }
                    out.write(buffer, 0, read)
                }
                out.flush()
            }
        }
        return file
    }
}
