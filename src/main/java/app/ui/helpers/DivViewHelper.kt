/*
 * Serves as one class whose four untyped fields change meaning with each role. The constructors
 * fill them with onboarding views, with expression providers, or with visibility handlers plus a
 * TagMap, and getInstance fills them with four trackers. Each instance method casts the fields to
 * the types it needs, so calling it on an object built for another role fails at the cast. For
 * example, registerFactory, obtainView and setPoolCapacity read viewPool as a TagMap, while
 * drawItem reads the same field as a RectF. Companion functions handle image binding: the color
 * filter, the alpha fade, bitmap filters and picking the newest Message with a given code.
 */
package app.ui.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.torrovel.languagetranslate.R
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext
import app.actions.ActionHandler
import app.animation.InterpolatorFactory
import views.ViewFinder
import app.collections.TagMap
import app.compat3.ExpressionResolver
import app.datastore.RunInitTasksCoroutine
import app.datastore.StoreEngine
import app.divcore.BindingContext
import app.divimage.ActionBeaconSender
import app.divimage.ImageBindingUtils
import app.divimage.ImageDownloadCallback
import app.divimage.ImageViewCallback
import app.divimage.PreviewLoadCallback
import app.divmodel.BlendModeType
import div.background.ImageModel
import app.divmodel.InterpolatorType
import app.errors.ErrorCollector
import app.functions.FunctionProvider
import app.images.ImageLoader
import app.indicator.IndicatorItemDrawer
import app.indicator.shapes.IndicatorStyle
import app.indicator.shapes.RoundedRectShape
import app.indicator.shapes.RoundedRectSize
import app.placeholder.PlaceholderLoader
import app.poolsession.SessionProfiler
import app.profiling.PoolProfiler
import app.runner.VariableStore
import app.sessions.SendQueuedMessagesCoroutine
import app.sizes.ItemSize
import app.translate.TranslationCoroutine
import app.ui.binding.TranslationCoroutineUpdate
import usecase.LanguageModelDownloaderUseCase
import app.values.StoredValueProvider
import app.viewpool.FactoryChannel
import app.viewpool.ViewCreator
import app.viewpool.ViewFactory
import app.viewpool.ViewFactoryPool
import app.warnings.WarningSender

class DivViewHelper : ViewFactoryPool, IndicatorItemDrawer {
    /**
     * Holds a layout, VariableStore, listener list, tracker, IndicatorStyle, PoolProfiler, Mutex
     * or CoroutineContext, depending on how the object was built. Every reader casts it.
     */
    @JvmField
    var state: Any? = null
    @JvmField
    var fillPaint: Any? = null
    /**
     * Read as a Paint for borders, a PlaceholderLoader, a ViewCreator, a message deque or a list
     * of init tasks, depending on the caller.
     */
    @JvmField
    var strokePaint: Any? = null
    /**
     * Read as a TagMap of factory channels, a scratch RectF or a StoreEngine. Methods that lock on
     * it need the TagMap form.
     */
    @JvmField
    var viewPool: Any? = null

    companion object {
        /**
         * Clears the filter when no color is given. It also clears the filter when the image is
         * not loaded yet and the auto-image tag is anything but false. An unset tag is null, and
         * null != false, so an unloaded view with no tag gets no tint. Otherwise the view is
         * tinted with the Porter-Duff mode mapped from blendMode.
         */
        @JvmStatic
        fun applyColorFilter(view: TranslationCoroutineUpdate, color: Int?, blendMode: BlendModeType) {
            val isNeedToHide = !view.isImageLoaded() && view.getTag(R.id.div_auto_image_tag_id) != false
            if (isNeedToHide || color == null) {
                view.setColorFilter(null)
            } else {
                view.setColorFilter(color, ImageBindingUtils.toPorterDuffMode(blendMode))
            }
        }

        /**
         * Singleton slot, written only inside the synchronized getInstance.
         */
        @JvmField
        var instance: DivViewHelper? = null

        /**
         * Keeps only messages whose what matches, then takes the one with the largest getWhen.
         * Only a strictly later time replaces the current pick, so with times 5, 9, 9 the first 9
         * wins. No match returns null.
         */
        @JvmStatic
        fun findLatestMessage(helper: DivViewHelper, messages: ArrayList<Message>, what: Int): Message? {
            val matching = ArrayList<Message>()
            for (message in messages) {
                if (message.what == what) {
                    matching.add(message)
                }
            }
            val iterator: Iterator<*> = matching.iterator()
            var latest: Message?
            if (!iterator.hasNext()) {
                latest = null
            } else {
                latest = iterator.next() as Message
                if (iterator.hasNext()) {
                    var latestWhen = latest.getWhen()
                    do {
                        val candidate = iterator.next() as Message
                        val candidateWhen = candidate.getWhen()
                        if (latestWhen < candidateWhen) {
                            latest = candidate
                            latestWhen = candidateWhen
                        }
                    } while (iterator.hasNext())
                }
            }
            return latest
        }

        /**
         * Starts from the view's bitmap without filters and passes the filtered result to
         * ImageViewCallback. A null bitmap clears the image instead.
         */
        @JvmStatic
        fun applyBitmapFilters(view: TranslationCoroutine, context: BindingContext, filters: List<Any>?) {
            val bitmap = view.currentBitmapWithoutFilters
            if (bitmap == null) {
                view.setImageBitmap(null)
            } else {
                ImageBindingUtils.applyFilters(view, context, bitmap, filters, ImageViewCallback(view, 0))
            }
        }

        @JvmStatic
        fun applyAlpha(
            helper: DivViewHelper,
            view: TranslationCoroutine,
            div: ImageModel,
            resolver: ExpressionResolver,
            mode: Int
        ) {
            // Cancels any running fade first, so it cannot overwrite the alpha set below.
            view.animate().cancel()
            val alpha = (div.alpha.evaluate(resolver) as Number).toDouble().toFloat()
            val animation = div.appearanceAnimation
            // Mode 3, or no appearance animation, sets the target alpha at once. Otherwise the
            // view jumps to the animation's own alpha and then fades to div.alpha. For example,
            // with a start alpha of 0.0, a target of 1.0 and a duration of 300, it fades in over
            // 300 ms after startDelay.
            if (animation == null || mode == 3) {
                view.alpha = alpha
            } else {
                val duration = (animation.duration.evaluate(resolver) as Number).toLong()
                val interpolator = InterpolatorFactory.create(animation.interpolator.evaluate(resolver) as InterpolatorType)
                view.alpha = (animation.alpha.evaluate(resolver) as Number).toDouble().toFloat()
                val startDelay = (animation.startDelay.evaluate(resolver) as Number).toLong()
                view.animate()
                    .alpha(alpha)
                    .setDuration(duration)
                    .setInterpolator(interpolator)
                    .setStartDelay(startDelay)
            }
        }

        /**
         * Lazy singleton under a lock. The first call builds four trackers from the application
         * context and the executor. Later calls ignore their arguments and return the same object.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, taskExecutor: LanguageModelDownloaderUseCase): DivViewHelper {
            if (instance == null) {
                val helper = DivViewHelper()
                val applicationContext = context.applicationContext
                helper.state = BatteryChargingTracker(applicationContext, taskExecutor)
                helper.fillPaint = BatteryNotLowTracker(applicationContext, taskExecutor)
                helper.strokePaint = TextHelper(applicationContext, taskExecutor)
                helper.viewPool = StorageNotLowTracker(applicationContext, taskExecutor)
                instance = helper
            }
            return instance!!
        }

        /**
         * Inflates the onboarding layout with no parent and checks the required children in order.
         * id always holds the id just looked up, so the exception names the first missing view. If
         * btnNext is absent, for example, the message names btnNext. Only the root, back image and
         * two buttons are kept in the result.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DivViewHelper {
            val view = inflater.inflate(R.layout.fragment_onboarding, null, false)
            var id = R.id.btnBack
            val imageView = ViewFinder.find(R.id.btnBack, view) as ImageView?
            if (imageView != null) {
                id = R.id.btnGetStarted
                val button = ViewFinder.find(R.id.btnGetStarted, view) as AppCompatButton?
                if (button != null) {
                    id = R.id.btnNext
                    val button2 = ViewFinder.find(R.id.btnNext, view) as AppCompatButton?
                    if (button2 != null) {
                        id = R.id.completeImage
                        if (ViewFinder.find(R.id.completeImage, view) as ImageView? != null) {
                            id = R.id.completeSubtitle
                            if (ViewFinder.find(R.id.completeSubtitle, view) as TextView? != null) {
                                id = R.id.completeTitle
                                if (ViewFinder.find(R.id.completeTitle, view) as TextView? != null) {
                                    id = R.id.layout
                                    if (ViewFinder.find(R.id.layout, view) as TextView? != null) {
                                        return DivViewHelper(view as ConstraintLayout, imageView, button, button2)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        /**
         * Returns true only when no image is loaded yet and the div's syncPreview evaluates to
         * true.
         */
        @JvmStatic
        fun isFilterEnabled(
            resolver: ExpressionResolver,
            view: TranslationCoroutine,
            div: ImageModel
        ): Boolean {
            return !view.isImageLoaded() && (div.syncPreview.evaluate(resolver) as Boolean)
        }
    }

    /**
     * Finds the channel while holding the map's lock, but calls obtain after the lock is released,
     * so other tags are not held up while a view is produced. An unregistered tag throws
     * NoSuchElementException.
     */
    override fun obtainView(tag: String): View {
        val channel: FactoryChannel
        synchronized(viewPool as TagMap) {
            val factories = viewPool as TagMap
            val entry = factories.get(tag)
            if (entry == null) {
                throw NoSuchElementException("Factory is not registered")
            }
            channel = entry as FactoryChannel
        }
        return channel.obtain() as View
    }

    /**
     * Fills rect with the shape's fill color and corner radius. A border is drawn on top with
     * strokePaint only when both the stroke color and the stroke width are nonzero.
     */
    override fun drawRoundedBackground(canvas: Canvas, rect: RectF) {
        val style = state as IndicatorStyle
        val shape = style.shape as RoundedRectShape
        val itemSize = shape.itemSize
        val paint = fillPaint as Paint
        paint.color = style.shape.fillColor()
        val radius = itemSize.cornerRadius
        canvas.drawRoundRect(rect, radius, radius, paint)
        val strokeColor = shape.strokeColor
        if (strokeColor != 0) {
            val strokeWidth = shape.strokeWidth
            if (strokeWidth != 0.0f) {
                val borderPaint = strokePaint as Paint
                borderPaint.color = strokeColor
                borderPaint.strokeWidth = strokeWidth
                canvas.drawRoundRect(rect, itemSize.cornerRadius, itemSize.cornerRadius, borderPaint)
            }
        }
    }

    override fun drawItem(
        canvas: Canvas,
        x: Float,
        y: Float,
        itemSize: ItemSize,
        color: Int,
        strokeWidth: Float,
        strokeColor: Int
    ) {
        val size = itemSize as RoundedRectSize
        val paint = fillPaint as Paint
        paint.color = color
        val rect = viewPool as RectF
        // Builds a box of itemWidth by itemHeight centered on (x, y), rounding each edge up with
        // ceil. For example, x=10 with width 5 gives left ceil(7.5)=8 and right ceil(12.5)=13.
        rect.left = Math.ceil((x - (size.itemWidth / 2.0f)).toDouble()).toFloat()
        val height = size.itemHeight
        rect.top = Math.ceil((y - (height / 2.0f)).toDouble()).toFloat()
        rect.right = Math.ceil((size.itemWidth / 2.0f + x).toDouble()).toFloat()
        val bottom = Math.ceil((height / 2.0f + y).toDouble()).toFloat()
        rect.bottom = bottom
        // Moves each edge inward by half the stroke width, so the fill and the border share the
        // smaller rect. A stroke of 4 moves every side in by 2.
        if (strokeWidth > 0.0f) {
            val inset = strokeWidth / 2.0f
            rect.left += inset
            rect.top += inset
            rect.right -= inset
            rect.bottom = bottom - inset
        }
        val radius = size.cornerRadius
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (strokeColor != 0 && strokeWidth != 0.0f) {
            val borderPaint = strokePaint as Paint
            borderPaint.color = strokeColor
            borderPaint.strokeWidth = strokeWidth
            canvas.drawRoundRect(rect, radius, radius, borderPaint)
        }
    }

    /**
     * Changes only the capacity of an already registered channel. An unknown tag throws, just as
     * in obtainView.
     */
    override fun setPoolCapacity(capacity: Int, tag: String) {
        synchronized(viewPool as TagMap) {
            val factories = viewPool as TagMap
            val entry = factories.get(tag)
            if (entry == null) {
                throw NoSuchElementException("Factory is not registered")
            }
            (entry as FactoryChannel).capacity = capacity
        }
    }

    /**
     * Returns false and does nothing when the evaluated URL equals the view's current one.
     * Otherwise it resets the view, cancels the previous load, shows the preview or placeholder,
     * and starts a new load.
     */
    fun loadImage2(
        view: TranslationCoroutine,
        context: BindingContext,
        div: ImageModel,
        errors: ErrorCollector
    ): Boolean {
        val imageUrl = div.imageUrl
        val resolver = context.expressionResolver
        val uri = imageUrl.evaluate(resolver) as Uri
        if (uri == view.imageUrl) {
            return false
        }
        // Evaluated before the tag and filter are reset and before the new URL is stored.
        val filterEnabled = isFilterEnabled(resolver, view, div)
        // A null tag makes applyColorFilter withhold any tint until the image reports that it has
        // loaded.
        view.setTag(R.id.div_auto_image_tag_id, null)
        view.setColorFilter(null)
        val previousReference = view.loadReference
        if (previousReference != null) {
            previousReference.cancel()
        }
        prepareImage(view, context, div, filterEnabled, errors)
        view.imageUrl = uri
        val url = uri.toString()
        val callback = ImageDownloadCallback(view, this, context, div, resolver, uri, context.divView)
        // fillPaint must hold the ImageLoader in this role. The callback receives this helper, the
        // URI and the div view for when the download finishes.
        val reference = (fillPaint as ImageLoader).loadImage(url, callback)
        // The reference is kept on the view so the next call can cancel it, and is also registered
        // with the div view.
        context.divView.addLoadReference(reference, view)
        view.loadReference = reference
        return true
    }

    /**
     * Resolves the optional preview string and the placeholder color, then passes everything to
     * the PlaceholderLoader held in strokePaint. Two callbacks go with it, built with modes 1 and
     * 2.
     */
    fun prepareImage(
        view: TranslationCoroutine,
        context: BindingContext,
        div: ImageModel,
        filterEnabled: Boolean,
        errors: ErrorCollector
    ) {
        val resolver = context.expressionResolver
        val previewExpression = div.preview
        val preview = if (previewExpression != null) previewExpression.evaluate(resolver) as String? else null
        val placeholderColor = (div.placeholderColor.evaluate(resolver) as Number).toInt()
        val onPreviewSet = ImageViewCallback(view, 1)
        val onPreviewLoaded = PreviewLoadCallback(view, this, context, div, resolver, 2)
        (strokePaint as PlaceholderLoader).applyPlaceholder(
            view,
            errors,
            preview,
            placeholderColor,
            filterEnabled,
            onPreviewSet,
            onPreviewLoaded
        )
    }

    /**
     * Adds a FactoryChannel for a new tag, built from the profilers in state and fillPaint, the
     * ViewCreator in strokePaint, the factory and the capacity. A tag that is already registered
     * is left as it was, not replaced.
     */
    override fun registerFactory(
        tag: String,
        factory: ViewFactory,
        capacity: Int
    ) {
        synchronized(viewPool as TagMap) {
            val pool = viewPool as TagMap
            if (!pool.containsKey(tag)) {
                pool.put(
                    tag,
                    FactoryChannel(tag, state as PoolProfiler, fillPaint as SessionProfiler, factory, strokePaint as ViewCreator, capacity)
                )
                return
            }
        }
    }

    // Pending init tasks run under the store's lock; otherwise the state is read directly.
    suspend fun awaitAndPost() {
        // strokePaint is read as a nullable list of init tasks and viewPool as the StoreEngine.
        // Either way, the state that is read ends up in the engine's cache.
        val initTasks = strokePaint as List<*>?
        val store = viewPool as StoreEngine
        val data = if (initTasks != null && !initTasks.isEmpty()) {
            store.coordinator().lock(RunInitTasksCoroutine(store, this))
        } else {
            StoreEngine.readState(store, false)
        }
        (viewPool as StoreEngine).cache.update(data)
    }

    fun enqueueMessage(message: Message) {
        val queue = strokePaint as LinkedBlockingDeque<Message>
        // offer never blocks. When a bounded deque is full it returns false, and the message is
        // dropped with only a log line.
        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message ${message.what}. Queue size ${queue.size}")
        } else {
            Log.d("SessionLifecycleClient", "Failed to enqueue message ${message.what}. Dropping.")
        }
    }

    // Runs the initialization once; the completion flag is checked again under the lock.
    suspend fun notifyVisibilityListeners() {
        if ((fillPaint as CompletableDeferred<*>).isCompleted) {
            return
        }
        (state as Mutex).withLock {
            if ((fillPaint as CompletableDeferred<*>).isCompleted) {
                return
            }
            // awaitAndPost runs while the mutex is held, so concurrent callers wait and then find
            // the deferred already completed.
            awaitAndPost()
            (fillPaint as CompletableDeferred<Unit>).complete(Unit)
        }
    }

    /**
     * Drains every queued message and appends a new one with messageCode as its what, so it is
     * last in the batch. The batch is sent from a coroutine on the CoroutineContext held in state.
     */
    fun flushMessages(messageCode: Int) {
        val list = ArrayList<Message>()
        (strokePaint as LinkedBlockingDeque<Message>).drainTo(list)
        val message = Message.obtain(null, messageCode, 0, 0)
        list.add(message)

        val scope = CoroutineScope(state as CoroutineContext)
        scope.launch(block = SendQueuedMessagesCoroutine(this, list))
    }

    /**
     * Onboarding role: root layout, back image, and the get-started and next buttons, in that
     * field order.
     */
    constructor(layout: ConstraintLayout, backImage: ImageView, getStartedButton: View, nextButton: TextView) {
        state = layout
        fillPaint = backImage
        strokePaint = getStartedButton
        viewPool = nextButton
    }

    /**
     * Stores the variable, stored-value and function providers and the warning sender in the four
     * fields, in that order.
     */
    constructor(
        variableProvider: VariableStore,
        storedValueProvider: StoredValueProvider,
        functionProvider: FunctionProvider,
        warningSender: WarningSender
    ) {
        state = variableProvider
        fillPaint = storedValueProvider
        strokePaint = functionProvider
        viewPool = warningSender
    }

    /**
     * Visibility role: listener list, action handler and beacon sender, with a new empty TagMap in
     * viewPool.
     */
    constructor(
        visibilityListeners: ArrayList<Any>,
        divActionHandler: ActionHandler,
        divActionBeaconSender: ActionBeaconSender
    ) {
        state = visibilityListeners
        fillPaint = divActionHandler
        strokePaint = divActionBeaconSender
        viewPool = TagMap(0)
    }

    /**
     * Leaves all fields null until a caller such as getInstance assigns them.
     */
    constructor()
}
