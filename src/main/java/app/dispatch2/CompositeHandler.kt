/*
 * Bundles unrelated behaviours into one class selected by an integer `type`, with two untyped
 * slots, `postMethod` and `postBody`, whose meaning depends on which constructor filled them. Each
 * constructor fixes `type` and stores the objects for one role, such as an image loader pair, an
 * observer map, two configuration caches, a template provider or trimming strategies. Each method
 * then casts the slots to the types its role expects. A method is only usable on an instance built
 * by the matching constructor; any other pairing fails with a ClassCastException. The callback
 * methods `then`, `onFailure`, `onSuccess` and `toString` branch on `type` to pick the behaviour
 * for the role.
 */
package app.dispatch2

import adapters.JsonParsers
import analytics.EventReceiver
import android.animation.TimeInterpolator
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.work.impl.WorkDatabase_Impl
import animations.Interpolators
import arraymaps.EntryCursor
import arraymaps.EntrySetView
import arraymaps.IndexedMap
import arraymaps.SimpleIndexedMap
import cache.FileHolder
import callbacks.IndexedCallback
import app.dispatch.DispatchRunnable
import cameracore.ImageCaptureException
import cameracore.ListUtils
import cameracore.OperationCanceledException
import cameracore.OperationResult
import camerautil.CameraExecutors
import capture.CaptureError
import capture.CaptureRequestHandler
import capture.CaptureRequestState
import capture.NodeInput
import capture.NodeState
import capture.ProcessingRequest
import collectionsutil.Containers
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.yandex.mobile.ads.impl.m10
import completers.StateBundle
import app.futures.Completer
import concurrent.ListenableTask
import coroutines.ScopeFactory
import crashfiles.FileStore
import crashfiles.ReportPersistence
import crashlytics.CrashUtils
import crashlytics.CrashlyticsController
import crashstack.TrimmingStrategy
import crashtasks.SettingsFetcher
import data.InsertionAdapter
import data.SettingsController
import divbinding.DivBaseBinder
import divbinding.DivSizeUtils
import divdata.AnimationInterpolator
import divdata.AppearanceSet
import divdata.AppearanceTransition
import divdata.ChangeBoundsChange
import divdata.ChangeTransition
import divdata.ChangeTransitionSet
import divdata.CircleIndicatorShape
import divdata.DefaultItemPlacement
import divdata.Div
import divdata.DivIndicator
import divdata.FadeAppearance
import divdata.FixedSize
import divdata.IndicatorAnimation
import divdata.RoundedIndicatorShape
import divdata.RoundedRectangleShape
import divdata.ScaleAppearance
import div.model.SizeUnit
import divdata.SlideAppearance
import divdata.SlideEdge
import divdata.StretchItemPlacement
import divdata.SwitchConstructor
import divitems.DivItem
import divruntime.DivEnvironment
import divtag.DivTag
import divtags.DivTagPair
import divtransitions.FadeEffect
import divtransitions.ScaleEffect
import divtransitions.SlideEffect
import emoji.EmojiMetadata
import emoji.EmojiProcessCallback
import emoji.EmojiSpanImpl
import emoji.SpannableBuilder
import expressions.Expression
import app.compat3.ExpressionResolver
import futures.FutureCallback
import gsonconstructors.EnumCollectionFactory
import app.components.InstanceFactory
import gsonconstructors.ReflectionFilters
import gsonconstructors.ReflectiveFactory
import gsonconstructors.ThrowingFactory
import gsonreflect.ReflectionUtils
import gsontypes.TypeInfo
import http.HttpClient
import http.HttpClientBuilder
import images.ImageCallback
import app.images.ImageLoader
import images.LoadReference
import indicator.DivPagerView
import indicator.PagerIndicatorView
import indicatorshape.ItemStyle
import indicatorstyle.CircleSize
import indicatorstyle.CircleStyle
import indicatorstyle.DefaultPlacement
import indicatorstyle.IndicatorAnimationType
import indicatorstyle.IndicatorParams
import indicatorstyle.ItemPlacementStyle
import indicatorstyle.RoundedRectStyle
import indicatorstyle.StretchPlacement
import initializers.IndexedInit
import insets.InsetsListener
import insets.WindowInsetsData
import installations.InstallationIds
import kotlinsupport.LazyFactory
import common.errors.UnmatchedBranchException
import app.logging.Logger
import naming.TargetNames
import observable.CaptureConfig
import observable.Observable
import app.ui.binding.Observer
import observable.ObserverSwapRunnable
import observable.ObserverWrapper
import observers.StateObserver
import org.json.JSONException
import org.json.JSONObject
import padding.InsetsCallback
import padding.RelativePadding
import pagerlayout.PageCallback
import pagerlayout.PageSizeProvider
import pagerlayout.Paddings
import pagerlayout.PagerAdapter
import parsing.ParsingContext
import parsingenv.TemplateParsingEnv
import app.template.JsonTemplate
import parsingsupport.ParsingErrorLogger
import parsingsupport.ParsingException
import processing.OutputConfig
import processing.ProcessorSurface
import processing.SurfaceConsumer
import properties.ReadWriteDelegate
import reflection.PropertyRef
import remoteconfig.ConfigCache
import remoteconfig.ConfigContainer
import remoteconfigerrors.ConfigException
import remoteconfigerrors.IndexedCallable
import rollouts.Assignment
import rollouts.AssignmentBuilder
import rollouts.RolloutStateSet
import room.RoomDb
import room.SqlQuery
import roomutil.DbUtils
import sequences.ItemIterator
import sequences.ItemSequence
import svg.SvgImageLoader
import app.storage.ValueHolder
import svgcache.SvgDecoder
import templatecache.InMemoryTemplates
import templatecontainer.TemplateContainer
import templatejson.TemplateDependencies
import templateparsing.TemplateParser
import templateproviders.CachingTemplateProvider
import templateproviders.MapTemplateProvider
import templates.TemplateProvider
import app.checks.Checks
import transitions.BaseTransition
import transitions.BoundsTransition
import transitions.TransitionGroup
import trimming.MultiStrategy
import util.Strings
import viewids.IndexedContinuation
import viewids.ViewIdProvider
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.EnumMap
import java.util.EnumSet
import java.util.Locale
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil

/**
 * Implements many unrelated interfaces at once, so one instance can be handed to any of these
 * APIs. Only the methods that fit the constructor used are meaningful for a given instance.
 */
class CompositeHandler : FutureCallback<Any?>, Observable, ImageLoader, EmojiProcessCallback<Any?>,
    SuccessContinuation<Any?, Any?>, TrimmingStrategy, ReadWriteDelegate<View, Any?>, InsetsListener, ParsingContext {

    /**
     * Set exactly once by every constructor. It is read by `then`, `onFailure`, `onSuccess` and
     * `toString` to choose a branch. Constructors that fix it themselves use values such as 2, 8,
     * 9, 10, 13, 14, 15, 16, 19, 26 and 29.
     */
    @JvmField
    val type: Int

    /**
     * Untyped slot whose content depends on the constructor. Depending on the role, methods cast
     * it to a spannable builder, Completer, Task, loader, cache, Boolean flag, tag pair, creator
     * map, strategy array, database, Context or receiver. Some methods fill it lazily on first
     * use.
     */
    @JvmField
    var postMethod: Any? = null

    /**
     * Second untyped slot, paired with `postMethod`. Depending on the role it holds an observer
     * map, a loader, a cache, a list, a transform function, a padding snapshot or a receiver, and
     * each method casts it the same way.
     */
    @JvmField
    var postBody: Any? = null

    /**
     * General constructor used by callers that pick the role through `type` and supply both slots
     * directly.
     */
    constructor(type: Int, postMethod: Any?, postBody: Any?) {
        this.type = type
        this.postMethod = postMethod
        this.postBody = postBody
    }

    /**
     * Leaves both slots null and ignores `flag`. `getInstance` relies on this to build its empty
     * singleton.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Same effect as the three-argument constructor; only the parameter order differs, with `type`
     * last.
     */
    constructor(postBody: Any?, postMethod: Any?, flag: Boolean, type: Int) {
        this.type = type
        this.postBody = postBody
        this.postMethod = postMethod
    }

    /**
     * Returns the builder that `applySpan` creates on its first accepted span. It stays null when
     * no span was ever applied.
     */
    override fun getSpannableText(): Any? {
        return postMethod as SpannableBuilder?
    }

    /**
     * Returns the shared `ParsingErrorLogger.LOG` on every call, independent of the instance's
     * slots.
     */
    override fun getLogger(): ParsingErrorLogger {
        return ParsingErrorLogger.LOG
    }

    /**
     * Only valid for the type 29 constructor, which stores the same caching provider in both
     * slots.
     */
    override fun getTemplateProvider(): TemplateProvider {
        return postBody as CachingTemplateProvider
    }

    /**
     * Adds one emoji span over [start, end) to a lazily built spannable copy of the text. Every
     * path returns true.
     */
    override fun applySpan(
        text: CharSequence,
        start: Int,
        end: Int,
        span: EmojiMetadata
    ): Boolean {
        // When bit 4 of the metadata flags is set, no span is added, but the method still reports
        // true.
        if (span.flags and 4 > 0) {
            return true
        }
        // Wraps the text itself when it is already Spannable; otherwise a SpannableString is made
        // from it. The builder is created once and reused for later spans of the same instance.
        if (postMethod as SpannableBuilder? == null) {
            postMethod = SpannableBuilder(if (text is Spannable) text else SpannableString(text))
        }
        val customSpan = EmojiSpanImpl(span)
        // 33 = SPAN_EXCLUSIVE_EXCLUSIVE
        (postMethod as SpannableBuilder).setSpan(customSpan, start, end, 33)
        // Returns true after every added span, the same as the skipped case.
        return true
    }

    /**
     * Returns true unconditionally for this role.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Synchronizes on the observer map in `postBody`, so it only works on an instance whose slot
     * holds a HashMap (the fallback branch of the `type` constructor). An observer that was never
     * added is ignored. Otherwise its wrapper is marked inactive under the lock before a
     * DispatchRunnable of kind 12 carrying the wrapper is posted to the main-thread executor.
     */
    override fun removeListener(j0: Observer) {
        synchronized(postBody as HashMap<*, *>) {
            val wrapper = (postBody as HashMap<Any?, Any?>).remove(j0) as ObserverWrapper?
            if (wrapper != null) {
                wrapper.active.set(false)
                CameraExecutors.mainThreadExecutor().execute(DispatchRunnable(12, this, wrapper))
            }
        }
    }

    /**
     * Registers `j0` under the map lock, replacing any earlier registration of the same observer.
     * The previous wrapper, if any, is marked inactive first. An ObserverSwapRunnable carrying the
     * old wrapper (possibly null) and the new one is then posted to the main thread. `j0` must
     * also be a StateObserver, or the cast throws.
     */
    override fun addListener(executor: Executor, j0: Observer) {
        synchronized(postBody as HashMap<*, *>) {
            val previous = (postBody as HashMap<Any?, Any?>)[j0] as ObserverWrapper?
            if (previous != null) {
                previous.active.set(false)
            }
            val wrapper = ObserverWrapper(executor, j0 as StateObserver)
            (postBody as HashMap<Any?, Any?>)[j0] = wrapper
            CameraExecutors.mainThreadExecutor().execute(ObserverSwapRunnable(this, previous, wrapper, 0))
        }
    }

    companion object {
        /**
         * Singleton slot that `getInstance` fills on first call; it stays null until then.
         */
        @JvmField
        var INSTANCE: CompositeHandler? = null

        /**
         * Converts a change-transition model into a runtime transition. A set becomes a
         * TransitionGroup holding the recursive conversion of each child in list order. A bounds
         * change becomes a BoundsTransition with duration, start delay and interpolator evaluated
         * through `resolver`. Any other subtype throws UnmatchedBranchException.
         */
        @JvmStatic
        fun createTransition(transitionAnimation: ChangeTransition, resolver: ExpressionResolver): BaseTransition {
            val transition: BaseTransition
            if (transitionAnimation is ChangeTransitionSet) {
                val group = TransitionGroup()
                transition = group
                for (child in transitionAnimation.value.items as List<ChangeTransition>) {
                    group.add(createTransition(child, resolver))
                }
            } else {
                if (transitionAnimation !is ChangeBoundsChange) {
                    throw UnmatchedBranchException(0)
                }
                transition = BoundsTransition()
                // Expression results are read as Number and narrowed with toLong, so a fractional
                // value such as 250.9 becomes 250.
                transition.duration = (transitionAnimation.value.duration.evaluate(resolver) as Number).toLong()
                val data = transitionAnimation.value
                transition.startDelay = (data.startDelay.evaluate(resolver) as Number).toLong()
                transition.interpolator =
                    Interpolators.toInterpolator(data.interpolator.evaluate(resolver) as AnimationInterpolator) as TimeInterpolator
            }
            return transition
        }

        /**
         * Builds a rounded-rectangle item style from a shape model. The stroke width is converted
         * to pixels in the stroke's unit; item width, height and corner radius are converted
         * through the shared dimension helper. `borderFactor` is passed through unchanged as the
         * scaling argument.
         */
        @JvmStatic
        fun createShapeStyle(
            shape: RoundedRectangleShape,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver,
            defaultColor: Expression,
            borderFactor: Float,
        ): RoundedRectStyle {
            val unitStroke = shape.stroke
            // When the stroke or its unit is absent, DP is used as the unit for the stroke width.
            val strokeWidthUnit = (unitStroke?.unit?.evaluate(resolver) as SizeUnit?) ?: SizeUnit.DP
            var borderStrokeColor: Int? = null
            val stroke = shape.stroke
            val strokeWidthExpression = stroke?.width
            // A missing stroke width leaves both the pixel width and the border width null.
            val strokeWidth: Int? = if (strokeWidthExpression != null) {
                DivSizeUtils.sizeToPx((strokeWidthExpression.evaluate(resolver) as Number).toDouble(), metrics, strokeWidthUnit)
            } else {
                null
            }
            // The shape's own background colour wins; `defaultColor` is evaluated only when that
            // is null.
            val intValue = ((shape.backgroundColor ?: defaultColor).evaluate(resolver) as Number).toInt()
            val itemWidth = DivSizeUtils.dimensionToPx(shape.itemWidth, metrics, resolver)
            val itemHeight = DivSizeUtils.dimensionToPx(shape.itemHeight, metrics, resolver)
            val cornerRadius = DivSizeUtils.dimensionToPx(shape.cornerRadius, metrics, resolver)
            val borderWidth = strokeWidth?.toFloat()
            if (stroke != null) {
                val colorExpression = stroke.color
                if (colorExpression != null) {
                    // The border colour stays null when the stroke has no colour expression.
                    borderStrokeColor = colorExpression.evaluate(resolver) as Int?
                }
            }
            return DivSizeUtils.roundedRectStyle(
                intValue,
                itemWidth,
                itemHeight,
                cornerRadius,
                borderFactor,
                borderWidth,
                borderStrokeColor
            )
        }

        /**
         * Assembles the full indicator configuration: a base (inactive) item style, an active
         * style, a minimum style, the animation kind and the item placement. All are passed
         * together in one IndicatorParams to `setStyle`. Every expression is evaluated through
         * `resolver`, and every size is converted with the view's display metrics.
         */
        @JvmStatic
        fun applyIndicatorStyle(pagerIndicatorView: PagerIndicatorView, resolver: ExpressionResolver, styleDiv: DivIndicator) {
            val metrics = pagerIndicatorView.resources.displayMetrics
            // Despite the names, `widthItem` holds activeItemSize and `widthSelectedItem` holds
            // minimumItemSize. Both act as scale multipliers. With activeItemSize 1.3, a base
            // built from activeShape uses factor 1 / 1.3 ≈ 0.77, and an active style derived from
            // the base uses 1.3.
            val widthItem = (styleDiv.activeItemSize.evaluate(resolver) as Number).toDouble().toFloat()
            val widthSelectedItem = (styleDiv.minimumItemSize.evaluate(resolver) as Number).toDouble().toFloat()
            val indicatorBorderStrokeColor = styleDiv.inactiveItemColor
            val normalDiv = styleDiv.activeShape
            val selectedDiv = styleDiv.inactiveShape
            val itemsPlacementDiv = styleDiv.inactiveMinimumShape
            var indicatorItemBaseStyle: ItemStyle? = null
            // The base style comes from the first shape present: inactiveShape at factor 1, then
            // activeShape at 1 / activeItemSize, then inactiveMinimumShape at 1 / minimumItemSize.
            // When none of these is set, the plain `shape` below is used.
            if (selectedDiv != null) {
                indicatorItemBaseStyle = createShapeStyle(
                    selectedDiv,
                    metrics,
                    resolver,
                    indicatorBorderStrokeColor,
                    1.0f
                )
            } else if (normalDiv != null) {
                indicatorItemBaseStyle = createShapeStyle(
                    normalDiv,
                    metrics,
                    resolver,
                    indicatorBorderStrokeColor,
                    1 / widthItem
                )
            } else if (itemsPlacementDiv != null) {
                indicatorItemBaseStyle = createShapeStyle(
                    itemsPlacementDiv,
                    metrics,
                    resolver,
                    indicatorBorderStrokeColor,
                    1 / widthSelectedItem
                )
            }
            // Reached only when none of the three optional shapes is set. A rounded shape is then
            // used at factor 1, and a circle is built directly from its radius.
            if (indicatorItemBaseStyle == null) {
                val shapeDiv = styleDiv.shape
                when (shapeDiv) {
                    is RoundedIndicatorShape -> indicatorItemBaseStyle = createShapeStyle(
                        shapeDiv.value,
                        metrics,
                        resolver,
                        indicatorBorderStrokeColor,
                        1.0f
                    )
                    is CircleIndicatorShape -> {
                        // The circle radius is converted to pixels and kept at factor 1. Its
                        // colour comes from inactiveItemColor, like the rounded-shape branches.
                        val radius = DivSizeUtils.dimensionToPx(shapeDiv.value.radius, metrics, resolver)
                        val color = (indicatorBorderStrokeColor.evaluate(resolver) as Number).toInt()
                        indicatorItemBaseStyle = CircleStyle(color, CircleSize(radius * 1.0f))
                    }
                    else -> throw UnmatchedBranchException(0)
                }
            }
            val activeItemColor = styleDiv.activeItemColor
            // An explicit activeShape gives the active style at factor 1 in activeItemColor.
            // Otherwise the base style is scaled by activeItemSize and recoloured with
            // activeItemColor; a null colour keeps the base colour.
            val activeItemStyle: ItemStyle = if (normalDiv != null) {
                createShapeStyle(
                    normalDiv,
                    metrics,
                    resolver,
                    activeItemColor,
                    1.0f
                )
            } else {
                scaleStyle(indicatorItemBaseStyle, widthItem, activeItemColor.evaluate(resolver) as Int?)
            }
            // An explicit inactiveMinimumShape gives the minimum style at factor 1. Otherwise the
            // base style is scaled by minimumItemSize and keeps its own colour, since null is
            // passed as the colour.
            var selectedItemStyle: ItemStyle? = itemsPlacementDiv?.let {
                createShapeStyle(
                    it,
                    metrics,
                    resolver,
                    indicatorBorderStrokeColor,
                    1.0f
                )
            }
            if (selectedItemStyle == null) {
                selectedItemStyle =
                    scaleStyle(indicatorItemBaseStyle, widthSelectedItem, null)
            }
            // Only WORM and SLIDER map to their own types; every other animation value falls back
            // to SCALE.
            val animation = when (styleDiv.animation.evaluate(resolver) as IndicatorAnimation) {
                IndicatorAnimation.WORM -> IndicatorAnimationType.WORM
                IndicatorAnimation.SLIDER -> IndicatorAnimationType.SLIDER
                else -> IndicatorAnimationType.SCALE
            }
            // Without an explicit placement, a default placement is built from
            // spaceBetweenCenters.
            var cornersStyle = styleDiv.itemsPlacement
            if (cornersStyle == null) {
                cornersStyle = DefaultItemPlacement(FixedSize(styleDiv.spaceBetweenCenters))
            }
            val cornersRadius: ItemPlacementStyle = when (cornersStyle) {
                is DefaultItemPlacement -> {
                    val div = cornersStyle.value
                    DefaultPlacement(
                        DivSizeUtils.fixedSizeToPx(div.value, metrics, resolver)
                    )
                }
                is StretchItemPlacement -> {
                    val div = cornersStyle.value
                    val itemSpacing = DivSizeUtils.fixedSizeToPx(div.itemSpacing, metrics, resolver)
                    val longValue = (div.maxVisibleItems.evaluate(resolver) as Number).toLong()
                    // Shifting right by 31 leaves 0 or -1 exactly when the value fits in an Int.
                    // For 3,000,000,000 the shift gives 1, so Int.MAX_VALUE is used; for
                    // -3,000,000,000 it gives -2, so Int.MIN_VALUE is used.
                    val longValue2 = longValue shr 31
                    // clamps the long value into the int range
                    val longValue3 = if (longValue2 != 0L && longValue2 != -1L) {
                        if (longValue > 0) {
                            Int.MAX_VALUE
                        } else {
                            Int.MIN_VALUE
                        }
                    } else {
                        longValue.toInt()
                    }
                    StretchPlacement(itemSpacing, longValue3)
                }
                else -> {
                    throw UnmatchedBranchException(0)
                }
            }
            // All five parts go to the view in a single call, after every expression has been
            // evaluated.
            pagerIndicatorView.setStyle(
                IndicatorParams(
                    animation, activeItemStyle, indicatorItemBaseStyle,
                    selectedItemStyle, cornersRadius
                )
            )
        }

        /**
         * Returns an explanatory message for an interface or an abstract class, and null when
         * `rawType` is neither. A null result means reflective creation may proceed.
         */
        @JvmStatic
        fun checkInstantiable(rawType: Class<*>): String? {
            val modifiers = rawType.modifiers
            return if (Modifier.isInterface(modifiers)) {
                "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ${rawType.name}"
            } else {
                if (Modifier.isAbstract(modifiers)) "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ${rawType.name}\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class"
                else null
            }
        }

        /**
         * Synchronized on the companion, so concurrent first calls create only one instance. That
         * instance is built with type 0 and both slots explicitly null.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CompositeHandler {
            if (INSTANCE == null) {
                val handler = CompositeHandler(0, false)
                handler.postMethod = null
                handler.postBody = null
                INSTANCE = handler
            }
            return INSTANCE!!
        }

        /**
         * Rescales an existing item style and optionally recolours it; a null `borderStrokeColor`
         * keeps the style's colour. A rounded rectangle is rebuilt with its original size and
         * stroke, and the factor is passed as the scaling argument. A circle has its radius
         * multiplied directly: radius 10 with factor 1.3 gives 13. Other style types throw.
         */
        @JvmStatic
        fun scaleStyle(
            style: ItemStyle,
            borderFactor: Float,
            borderStrokeColor: Int?
        ): ItemStyle {
            return when (style) {
                is RoundedRectStyle -> {
                    val color = borderStrokeColor ?: style.color
                    val size = style.size
                    DivSizeUtils.roundedRectStyle(
                        color, size.width, size.height, size.cornerRadius,
                        borderFactor, style.strokeWidth, style.strokeColor
                    )
                }
                is CircleStyle -> {
                    val color = borderStrokeColor ?: style.color
                    val radius = style.size.radius
                    CircleStyle(color, CircleSize(radius * borderFactor))
                }
                else -> throw UnmatchedBranchException(0)
            }
        }
    }

    /**
     * Type 18 takes a Boolean decision and either deletes or sends cached crash reports. Every
     * other type loads settings and caches them; its return value is always a completed null task.
     */
    override fun then(o: Any?): Task<Any?> {
        when (type) {
            18 -> {
                // `o` must be a Boolean; a null or non-Boolean input fails at the cast. False
                // selects deletion and true selects sending.
                val cacheExpired = o as Boolean
                val booleanValue: Boolean = cacheExpired
                val controller = postBody as CrashlyticsController
                val task: Task<Any?>
                if (!booleanValue) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    // Crash files matching the controller's filter in its files directory are
                    // deleted first. The report, priority-report and native-report directories are
                    // cleared after that.
                    val filter = CrashlyticsController.CRASH_FILE_FILTER
                    for (file in FileStore.toList((controller.fileStore.filesDir as File).listFiles(filter)) as List<File>) {
                        file.delete()
                    }
                    val store = (controller.reportingCoordinator.persistence as ReportPersistence).fileStore
                    ReportPersistence.deleteFiles(FileStore.toList((store.reportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.toList((store.priorityReportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.toList((store.nativeReportsDir as File).listFiles()))
                    // Completes the unsent-reports signal only after every directory has been
                    // cleared. The method then returns an already completed task.
                    controller.unsentReportsHandled.trySetResult(null)
                    task = Tasks.forResult(null)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val booleanValue1: Boolean = cacheExpired
                    val arbiter = controller.dataCollectionArbiter
                    if (!booleanValue1) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (arbiter.explicitApproval as TaskCompletionSource<Any?>).trySetResult(null)
                    val executor = controller.backgroundWorker.executor
                    val continuation = IndexedContinuation(this, 11)
                    // The task held in `postMethod` is chained on the background worker's
                    // executor. IndexedContinuation of kind 11 runs on success, and the chained
                    // task becomes the result.
                    task = (postMethod as Task<Any?>).onSuccessTask(executor, continuation)
                }
                return task
            }
            else -> {
                // Blocks the calling thread until the settings worker returns the JSON from
                // IndexedCallable of kind 4. A null result skips caching and applying entirely.
                val settingsJson = (postMethod as SettingsFetcher).worker.executor.submit(IndexedCallable(this, 4)).get() as JSONObject?
                var writer: FileWriter? = null
                if (settingsJson != null) {
                    val settingsController = postBody as SettingsController
                    val currentRequestSettings = (settingsController.parser as JsonParsers).parseSettings(settingsJson)
                    val expiresAtMillis = currentRequestSettings.expiresAtMillis
                    val cachedFile = settingsController.cachedFile as FileHolder
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
                    }
                    try {
                        // `expires_at` is written into the JSON before the file write, so the
                        // cached copy carries the parsed expiry time.
                        settingsJson.put("expires_at", expiresAtMillis)
                        writer = FileWriter(cachedFile.file as File)
                        writer.write(settingsJson.toString())
                        writer.flush()
                    } catch (e: Exception) {
                        Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
                    } finally {
                        CrashUtils.closeQuietly(writer, "Failed to close settings writer.")
                    }
                    SettingsController.logSettings("Loaded settings: ", settingsJson)
                    val instanceId = (settingsController.request as settings.SettingsRequest).instanceId
                    val editor = (settingsController.context as Context)
                        .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
                    // Stores the request's instance identifier in shared preferences with apply,
                    // which writes asynchronously. The parsed settings are then published to the
                    // atomic reference, and the pending settings task is completed with them.
                    editor.putString("existing_instance_identifier", instanceId)
                    editor.apply()
                    (settingsController.settings as AtomicReference<Any?>).set(currentRequestSettings)
                    ((settingsController.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>)
                        .trySetResult(currentRequestSettings)
                }
                // Returned on both paths, whether or not settings were fetched.
                return Tasks.forResult(null)
            }
        }
    }

    override fun hasSvgSupport(): Boolean {
        return false
    }

    /**
     * The SVG loader is chosen only when it exists and the URL path before the first '?' ends with
     * ".svg", compared case-sensitively. "a/b.svg?x=1" gives the path "a/b.svg", which goes to the
     * SVG loader; "a/b.SVG" and "a/b.png" fall through.
     */
    fun getProperLoader2(imageUrl: String): ImageLoader {
        var loader2: ImageLoader? = postBody as SvgImageLoader?
        if (loader2 != null) {
            val characterIndex = imageUrl.indexOf('?')
            val path = imageUrl.substring(0, if (characterIndex == -1) imageUrl.length else characterIndex)
            if (path.endsWith(".svg", false)) {
                return loader2
            }
        }
        // Every other URL, and every URL when no SVG loader was built, goes to the loader in
        // `postMethod`.
        loader2 = postMethod as m10
        return loader2
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback): LoadReference {
        return getProperLoader2(imageUrl).loadImageBytes(imageUrl, callback)
    }

    override fun loadImage(imageUrl: String, callback: ImageCallback): LoadReference {
        return getProperLoader2(imageUrl).loadImage(imageUrl, callback)
    }

    /**
     * Builds one rollout assignment per entry of the rollout metadata array and tags each with the
     * container's template version. Each parameter value is resolved from the two caches in turn.
     */
    @Throws(ConfigException::class)
    fun parseRolloutsState(experimentJsonArray: ConfigContainer): RolloutStateSet {
        val rollouts = experimentJsonArray.rolloutMetadata
        val rolloutsStateSubscriptionsVersion = experimentJsonArray.templateVersion
        val rolloutAssignmentEntities = HashSet<Any?>()
        try {
            for (i in 0 until rollouts.length()) {
                val experiment = rollouts.getJSONObject(i)
                val rolloutId = experiment.getString("rolloutId")
                val affectedParameterKeys = experiment.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used. Extra keys produce a warning but do not
                // stop parsing.
                if (affectedParameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedParameterKeys
                        )
                    )
                }
                // An empty key array yields the key "".
                val affectedParameterKey: String = affectedParameterKeys.optString(0, "")
                // The cache in `postMethod` is consulted first. A missing key makes getString
                // throw JSONException, which is caught and treated as no value.
                val experimentPayloadJsonVersion_1 = (postMethod as ConfigCache).getBlocking()
                var defaultValue: String? = null
                var parameterValue: String? = null
                if (experimentPayloadJsonVersion_1 != null) {
                    try {
                        parameterValue = experimentPayloadJsonVersion_1.configs.getString(
                            affectedParameterKey
                        )
                    } catch (ignored: JSONException) {
                        parameterValue = null
                    }
                }
                if (parameterValue == null) {
                    val experimentPayloadJsonVersion_2 = (postBody as ConfigCache).getBlocking()
                    if (experimentPayloadJsonVersion_2 != null) {
                        try {
                            defaultValue = experimentPayloadJsonVersion_2.configs.getString(
                                affectedParameterKey
                            )
                        } catch (ignored: JSONException) {
                        }
                    }
                    // When neither cache has the key, the value becomes the empty string rather
                    // than null.
                    parameterValue = if (defaultValue != null) {
                        defaultValue
                    } else {
                        ""
                    }
                }

                val encodingMarker = Assignment.encodingMarker
                val rolloutAssignmentEntryBuilder = AssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                rolloutAssignmentEntryBuilder.rolloutId = rolloutId
                val variantId = experiment.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                rolloutAssignmentEntryBuilder.variantId = variantId
                if (affectedParameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                rolloutAssignmentEntryBuilder.parameterKey = affectedParameterKey
                rolloutAssignmentEntryBuilder.parameterValue = parameterValue
                rolloutAssignmentEntryBuilder.templateVersion = rolloutsStateSubscriptionsVersion
                // Bit 1 of the presence flags is set after all fields are assigned, and before
                // build is called.
                rolloutAssignmentEntryBuilder.presenceFlags =
                    (rolloutAssignmentEntryBuilder.presenceFlags.toInt() or 1).toByte()
                val rolloutAssignmentEntry = rolloutAssignmentEntryBuilder.build()
                rolloutAssignmentEntities.add(rolloutAssignmentEntry)
            }
            return RolloutStateSet(rolloutAssignmentEntities)
        } catch (exception: JSONException) {
            throw ConfigException(
                "Exception parsing rollouts metadata to create RolloutsState.", exception
            )
        }
    }

    /**
     * The permission check runs only on the first call; its result is cached in `postMethod` as a
     * Boolean. A denied permission is logged on every call when debug logging is enabled.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (postMethod as Boolean? == null) {
            postMethod = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(postMethod as Boolean) && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return postMethod as Boolean
    }

    /**
     * Same caching as the wake-lock check, but it uses `postBody`, so the two results are kept
     * apart.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (postBody as Boolean? == null) {
            postBody = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(postBody as Boolean) && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return postBody as Boolean
    }

    /**
     * Needs the type 9 slots: a tag pair and an observer list. The update is skipped only when the
     * tag is equal and the div is the very same instance. Otherwise the new pair is stored, and
     * every observer is invoked with it in list order.
     */
    fun setTagAndNotify(div: Div?, tag: DivTag) {
        if (tag == (postMethod as DivTagPair).tag && (postMethod as DivTagPair).div === div) {
            return
        }
        postMethod = DivTagPair(div, tag)

        val localObservers = postBody as ArrayList<Function1<Any?, Any?>>
        for (observer in localObservers) {
            observer.invoke(postMethod as DivTagPair)
        }
    }

    /**
     * Routes a failure according to `type`. Types 1, 3, 4, 20 and 21 have dedicated handling; all
     * others forward the exception to the Completer in `postMethod`.
     */
    override fun onFailure(exception: Throwable) {
        when (type) {
            1 -> {
                if (exception is OperationCanceledException) {
                    // A cancellation cancels the task in `postBody` without interrupting it. Any
                    // other failure completes the Completer with null rather than an exception.
                    Checks.verify(null, (postBody as ListenableTask).cancel(false))
                } else {
                    Checks.verify(null, (postMethod as Completer).set(null))
                }
            }
            3 -> {
                Checks.checkMainThread()
                val nodeState = postBody as NodeState
                // Clearing happens only if the failed request is still the node's current one; a
                // failure for an older request changes nothing. Before the request is dropped, the
                // pending bundle's secondary entry is cleared.
                val currentRequest = nodeState.current as ProcessingRequest?
                if (postMethod as ProcessingRequest? === currentRequest) {
                    Logger.info("CaptureNode", "request aborted, id=" + (nodeState.current as ProcessingRequest).requestId)
                    val afRunResult = nodeState.pendingBundle as StateBundle?
                    if (afRunResult != null) {
                        afRunResult.secondary = null
                    }
                    nodeState.current = null
                }
            }
            4 -> {
                val cameraControlCompleters = postMethod as StateBundle
                // Aborted requests are skipped, so no error is reported and the tracker is not
                // marked for them.
                if (!(cameraControlCompleters.secondary as CaptureRequestState).isAborted) {
                    val imageInfo = cameraControlCompleters.primary as ArrayList<*>
                    // The error is tagged with the id of the first capture config in the list,
                    // which must not be empty.
                    val repeatingRequest = (imageInfo[0] as CaptureConfig).getId()
                    val isCaptureError = exception is ImageCaptureException
                    val cameraControlSessionUpdateId = postBody as CaptureRequestHandler
                    // Capture exceptions pass through as they are. Any other throwable is wrapped
                    // in a capture-failed ImageCaptureException with the original as cause.
                    if (isCaptureError) {
                        val captureNode = cameraControlSessionUpdateId.captureNode
                        val error = CaptureError(repeatingRequest, exception as ImageCaptureException)
                        Checks.checkMainThread()
                        (captureNode.input as NodeInput).errorConsumer.accept(error)
                    } else {
                        val captureNode = cameraControlSessionUpdateId.captureNode
                        val error = CaptureError(repeatingRequest, ImageCaptureException(androidx.camera.core.ImageCapture.ERROR_CAPTURE_FAILED, "Failed to submit capture request", exception))
                        Checks.checkMainThread()
                        (captureNode.input as NodeInput).errorConsumer.accept(error)
                    }
                    // Marked after either error path, so the tracker sees the request as complete
                    // whether or not the failure was a capture error.
                    cameraControlSessionUpdateId.requestTracker.markCompleted()
                }
            }
            20 -> {
                val surfaceRequest = (postMethod as OutputConfig).targets
                // Only target 2 combined with cancellation, which the message describes as video
                // capture, is logged at debug. Every other failure is logged as an error with the
                // described target.
                if (surfaceRequest == 2 && exception is CancellationException) {
                    Logger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    Logger.error(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(surfaceRequest),
                        exception
                    )
                }
            }
            // Mirrors type 20 for the dual-surface node, with its own log tag.
            21 -> {
                val surface = (postMethod as OutputConfig).targets
                if (surface == 2 && exception is CancellationException) {
                    Logger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    Logger.error(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(surface),
                        exception
                    )
                }
            }
            else -> {
                (postMethod as Completer).setException(exception)
            }
        }
    }

    /**
     * Routes a success according to `type`. Type 3 ignores it, and the fallback completes the
     * Completer with `postBody` rather than with `o`.
     */
    override fun onSuccess(o: Any?) {
        when (type) {
            1 -> {
                Checks.verify(null, (postMethod as Completer).set(null))
            }
            3 -> {
            }
            // Only marks the request tracker complete; the result value is not used.
            4 -> {
                (postBody as CaptureRequestHandler).requestTracker.markCompleted()
            }
            // The produced surface goes to the consumer held in the ValueHolder of `postBody`.
            20 -> {
                val surface = o as ProcessorSurface
                ((postBody as ValueHolder).target as SurfaceConsumer).accept(surface)
            }
            // The produced surface goes to the consumer stored as the current entry of the
            // NodeState in `postBody`.
            21 -> {
                val surface = o as ProcessorSurface
                ((postBody as NodeState).current as SurfaceConsumer).accept(surface)
            }
            else -> {
                (postMethod as Completer).set(postBody as OperationResult)
            }
        }
    }

    /**
     * Needs the type 8 slots, where `postBody` is the view id provider. Builds one group in three
     * passes: exit animations of the old items (mode 2, old resolver), change animations of the
     * old items when both sequences exist, and entry animations of the new items (mode 1, new
     * resolver). Items lacking an id or the relevant transition are skipped.
     */
    fun buildTransition(
        fromItems: ItemSequence?,
        toItems: ItemSequence?,
        fromResolver: ExpressionResolver,
        toResolver: ExpressionResolver
    ): TransitionGroup {
        val transitionGroup = TransitionGroup()
        transitionGroup.setOrdering(0)
        val viewIdProvider = postBody as ViewIdProvider
        if (fromItems != null) {
            val list = ArrayList<BaseTransition>()
            val iterator = ItemIterator(fromItems)
            while (iterator.hasNext()) {
                val item = iterator.next() as DivItem
                val id = item.div.value().getId()
                val transitionOut = item.div.value().getTransitionOut()
                if (id != null && transitionOut != null) {
                    val transition = createAppearanceTransition(transitionOut, 2, fromResolver)
                    transition.addTarget(viewIdProvider.getViewId(id))
                    list.add(transition)
                }
            }
            ListUtils.addTransitions(transitionGroup, list)
        }
        // Change transitions are read from the old items only, and only when both old and new
        // sequences exist.
        if (fromItems != null && toItems != null) {
            val list = ArrayList<BaseTransition>()
            val iterator = ItemIterator(fromItems)
            while (iterator.hasNext()) {
                val item = iterator.next() as DivItem
                val id = item.div.value().getId()
                val transitionChange = item.div.value().getTransitionChange()
                if (id != null && transitionChange != null) {
                    val transition = createTransition(transitionChange, fromResolver)
                    transition.addTarget(viewIdProvider.getViewId(id))
                    list.add(transition)
                }
            }
            ListUtils.addTransitions(transitionGroup, list)
        }
        if (toItems != null) {
            val list = ArrayList<BaseTransition>()
            val iterator = ItemIterator(toItems)
            while (iterator.hasNext()) {
                val item = iterator.next() as DivItem
                val id = item.div.value().getId()
                val transitionIn = item.div.value().getTransitionIn()
                if (id != null && transitionIn != null) {
                    val transition = createAppearanceTransition(transitionIn, 1, toResolver)
                    transition.addTarget(viewIdProvider.getViewId(id))
                    list.add(transition)
                }
            }
            ListUtils.addTransitions(transitionGroup, list)
        }
        return transitionGroup
    }

    /**
     * Picks how to create instances of `typeInfo`. It checks registered creators, then enum
     * collections, then a no-argument constructor, then default collection or map kinds, then the
     * not-instantiable message, and falls back to a ReflectiveFactory on the raw type. The first
     * match returns.
     */
    fun findConstructor(typeInfo: TypeInfo<*>): InstanceFactory {
        val instanceCreators = postMethod as Map<Any?, Any?>
        val type = typeInfo.type
        // Both the exact type and its raw type are looked up in the creator map in `postMethod`;
        // either entry leads to the throw.
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        val rawType = typeInfo.rawType
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        // Any EnumSet subtype gets kind 0. Only EnumMap itself, checked by equality, gets kind 1.
        val assignableFrom = EnumSet::class.java.isAssignableFrom(rawType)
        var collectionConstructor: SwitchConstructor? = null
        val enumFactory: EnumCollectionFactory? = if (assignableFrom) {
            EnumCollectionFactory(type, 0)
        } else if (rawType == EnumMap::class.java) {
            EnumCollectionFactory(type, 1)
        } else {
            null
        }
        if (enumFactory != null) {
            return enumFactory
        }
        // The reflection filters in `postBody` are checked before any constructor lookup.
        ReflectionFilters.check(postBody as List<*>)
        var defaultFactory: InstanceFactory? = null
        // Abstract types skip the constructor lookup and move on to the collection and map checks.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val accessor = ReflectionUtils.accessor
                // If the constructor cannot be made accessible, the failure is returned as a
                // ThrowingFactory carrying the message instead of being thrown here.
                val message: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionUtils.describe(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message + ReflectionUtils.troubleshootingSuffix(e)
                }
                defaultFactory = if (message != null) {
                    ThrowingFactory(message, 1)
                } else {
                    ReflectiveFactory(declaredConstructor, 0)
                }
            }
        }
        if (defaultFactory != null) {
            return defaultFactory
        }
        // Most specific interfaces are tested first. SortedSet is also a Set, so testing Set first
        // would never give kind 17.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            collectionConstructor = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                SwitchConstructor(17)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                SwitchConstructor(18)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                SwitchConstructor(19)
            } else {
                SwitchConstructor(20)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // Map kinds follow the same rule: the concurrent navigable check comes before the
            // concurrent check, then the sorted check.
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                collectionConstructor = SwitchConstructor(21)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                collectionConstructor = SwitchConstructor(22)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                collectionConstructor = SwitchConstructor(23)
            } else {
                // maps with non-string keys get their own constructor
                var nonStringKeys = false
                // Only a parameterized map type is inspected. Map<Integer, String> has a
                // non-String key and gets kind 24; Map<String, X> and a raw Map get kind 16.
                if (type is ParameterizedType) {
                    val stringClass = String::class.java
                    val keyType = type.actualTypeArguments[0]
                    if (!stringClass.isAssignableFrom(TypeInfo<Any?>(keyType).rawType)) {
                        nonStringKeys = true
                    }
                }
                collectionConstructor = if (nonStringKeys) SwitchConstructor(24) else SwitchConstructor(16)
            }
        }
        if (collectionConstructor != null) {
            return collectionConstructor
        }
        // Reached only for types that are neither collections nor maps and have no usable
        // no-argument constructor. Interfaces and abstract classes produce a throwing factory.
        val message = checkInstantiable(rawType)
        if (message != null) {
            return ThrowingFactory(message, 0)
        }
        // A concrete class without a usable no-argument constructor still gets a
        // ReflectiveFactory, this time built from the class.
        return ReflectiveFactory(rawType, 1)
    }

    /**
     * Traces of 1024 frames or fewer come back untouched. For longer traces only the first
     * strategy in `postMethod` is applied, and it always receives the untrimmed input. If its
     * result still exceeds 1024, the MultiStrategy in `postBody` trims that result; a 3000-frame
     * trace reduced to 1500 goes on to the MultiStrategy.
     */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = postMethod as Array<TrimmingStrategy>
        var trimmed = elements
        for (index in 0 until 1) {
            val strategy = strategies[index]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.getTrimmedStackTrace(elements)
        }
        return if (trimmed.size > 1024) (postBody as MultiStrategy).getTrimmedStackTrace(trimmed) else trimmed
    }

    /**
     * Returns ids of work rows whose prerequisite is `id`, in cursor order. A null id is bound as
     * SQL NULL. The database in `postMethod` refuses main-thread use before querying.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        val query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val database: RoomDb = postMethod as WorkDatabase_Impl
        database.assertNotMainThread()
        val cursor = DbUtils.query(database, query, false)
        val list = try {
            // The list is sized from the row count before reading, and each value is read from
            // column 0.
            val result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0))
            }
            result
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Returns the value stored by `setValue`, or the initial slot content before any set.
     */
    override fun getValue(thisRef: View, property: PropertyRef): Any? {
        return postMethod
    }

    /**
     * The optional transform in `postBody` runs first; a null result from it keeps the raw value.
     * A layout pass is requested only when the final value differs by equals from the stored one,
     * so setting 5 twice lays out once.
     */
    override fun setValue(thisRef: View, property: PropertyRef, value: Any?) {
        var newValue = value
        val transform = postBody as Function1<Any?, Any?>?
        if (transform != null) {
            val transformed = transform.invoke(newValue)
            if (transformed != null) {
                newValue = transformed
            }
        }
        if (postMethod != newValue) {
            postMethod = newValue
            thisRef.requestLayout()
        }
    }

    /**
     * Only type 23 prints the map held in `postMethod`; every other type uses the default object
     * text.
     */
    override fun toString(): String {
        return when (type) {
            23 -> (postMethod as Map<*, *>).toString()
            else -> super.toString()
        }
    }

    /**
     * Messages whose bundle lacks "name" are only logged. A missing params bundle is replaced by
     * an empty one. "_o" equal to "clx" routes the event to the receiver in `postMethod`, and any
     * other origin to the one in `postBody`; a null receiver drops the event.
     */
    fun onMessageReceived(id: Int, bundle: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: $id, Extras: $bundle"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                postMethod as EventReceiver?
            } else {
                postBody as EventReceiver?
            }
            receiver?.onEvent(name, params)
        }
    }

    /**
     * Starts from the templates already cached, so new templates can refer to them. Each key found
     * by the dependency scan is parsed through a provider backed by the same map. A template
     * parsed earlier is therefore visible to those parsed after it, and every collected template
     * is written back to the cache at the end.
     */
    fun parseTemplates(json: JSONObject) {
        val templateProvider = postMethod as CachingTemplateProvider
        val logger = ParsingErrorLogger.LOG
        val parsedTemplates = IndexedMap<Any?, Any?>(0)
        val templateDependencies: SimpleIndexedMap<Any?, Any?> = IndexedMap(0)
        try {
            val dependencies = TemplateDependencies.collect(this, json)
            val cache = templateProvider.cache as InMemoryTemplates
            parsedTemplates.putAll(cache.templates)
            val provider = MapTemplateProvider(parsedTemplates as Any)
            // Keys are parsed in the order the dependency map yields them. A key without a JSON
            // object, or one that fails to parse, is skipped without stopping the loop.
            for (entry in (dependencies as Map<*, *>).entries) {
                val key = entry.key as String
                val value: Collection<*> = entry.value as Set<*>
                try {
                    val environment = TemplateParsingEnv(provider, JsonParsers(logger, key))
                    val jsonObject = json.getJSONObject(key)
                    parsedTemplates[key] = TemplateParser.parse(environment, jsonObject)
                    if (!value.isEmpty()) {
                        templateDependencies[key] = value
                    }
                } catch (e: ParsingException) {
                    // a template that fails to parse is skipped
                }
            }
        } catch (e: Exception) {
            // templates parsed so far are still stored below
        }
        // Runs after parsing whether or not an exception escaped, so templates collected before a
        // failure still reach the cache. The entries copied from the cache are written back too.
        val iterator = (parsedTemplates.entries as EntrySetView).iterator()
        while (true) {
            val cursor = iterator as EntryCursor
            if (!cursor.hasNext()) {
                return
            }
            cursor.next()
            val entry = cursor as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonTemplate
            val cache = templateProvider.cache as InMemoryTemplates
            cache.templates.put(key, value)
        }
    }

    /**
     * Converts an appearance model into a runtime transition and applies `mode` to each leaf
     * effect; `buildTransition` passes 1 for entry and 2 for exit. Fade, scale and slide each read
     * duration, start delay and interpolator from their own data. Unknown subtypes throw.
     */
    fun createAppearanceTransition(appearance: AppearanceTransition, mode: Int, resolver: ExpressionResolver): BaseTransition {
        val transition: BaseTransition
        if (appearance is AppearanceSet) {
            val group = TransitionGroup()
            transition = group
            for (child in appearance.value.items as List<AppearanceTransition>) {
                val childTransition = createAppearanceTransition(child, mode, resolver)
                // The group's total duration becomes the largest end time seen so far. Children
                // with delay 100 and duration 200, and delay 0 and duration 250, give 300.
                group.setTotalDuration(Math.max(transition.duration, childTransition.startDelay + childTransition.duration))
                group.add(childTransition)
            }
        } else if (appearance is FadeAppearance) {
            val alpha = (appearance.value.alpha.evaluate(resolver) as Number).toDouble().toFloat()
            val fade = FadeEffect(alpha)
            transition = fade
            fade.setMode(mode)
            val data = appearance.value
            transition.duration = (data.duration.evaluate(resolver) as Number).toLong()
            transition.startDelay = (data.startDelay.evaluate(resolver) as Number).toLong()
            transition.interpolator =
                Interpolators.toInterpolator(data.interpolator.evaluate(resolver) as AnimationInterpolator) as TimeInterpolator
        } else if (appearance is ScaleAppearance) {
            val scale = (appearance.value.scale.evaluate(resolver) as Number).toDouble().toFloat()
            val data = appearance.value
            val pivotX = (data.pivotX.evaluate(resolver) as Number).toDouble().toFloat()
            val pivotY = (data.pivotY.evaluate(resolver) as Number).toDouble().toFloat()
            val scaleEffect = ScaleEffect(scale, pivotX, pivotY)
            transition = scaleEffect
            scaleEffect.setMode(mode)
            transition.duration = (data.duration.evaluate(resolver) as Number).toLong()
            transition.startDelay = (data.startDelay.evaluate(resolver) as Number).toLong()
            transition.interpolator =
                Interpolators.toInterpolator(data.interpolator.evaluate(resolver) as AnimationInterpolator) as TimeInterpolator
        } else {
            if (appearance !is SlideAppearance) {
                throw UnmatchedBranchException(0)
            }
            val defaults: Any? = SlideEffect.DEFAULT
            val distance = appearance.value.distance
            // A missing distance becomes -1. Otherwise the distance is converted to whole pixels
            // with the metrics of the Context in `postMethod`, which the type 8 constructor
            // supplies.
            val distancePx: Int = if (distance != null) {
                val displayMetrics = (postMethod as Context).resources.displayMetrics
                DivSizeUtils.dimensionToPxInt(distance, displayMetrics, resolver)
            } else {
                -1
            }
            val data = appearance.value
            // Gravity values: LEFT, TOP, RIGHT, BOTTOM
            val gravity = when ((data.edge.evaluate(resolver) as SlideEdge).ordinal) {
                0 -> 3
                1 -> 48
                2 -> 5
                3 -> 80
                else -> throw UnmatchedBranchException(0)
            }
            val slide = SlideEffect(distancePx, gravity)
            transition = slide
            slide.setMode(mode)
            transition.duration = (data.duration.evaluate(resolver) as Number).toLong()
            transition.startDelay = (data.startDelay.evaluate(resolver) as Number).toLong()
            transition.interpolator =
                Interpolators.toInterpolator(data.interpolator.evaluate(resolver) as AnimationInterpolator) as TimeInterpolator
        }
        return transition
    }

    /**
     * Copies the stored initial padding into a fresh object on every call, so the callback in
     * `postMethod` may change it without altering the saved original.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val padding = RelativePadding()
        val initialPadding = postBody as RelativePadding
        padding.start = initialPadding.start
        padding.top = initialPadding.top
        padding.end = initialPadding.end
        padding.bottom = initialPadding.bottom
        return (postMethod as InsetsCallback).onApply(view, insets, padding)
    }

    /**
     * Type 16 setup for a pager. When the page size is 0 nothing is configured. Otherwise the
     * visible page count is parentSize divided by page size plus spacing. With 1000, 300 and 20
     * that gives 3.125, an item view cache of ceil(3.125) + 2 = 6, and an offscreen limit of
     * max(ceil(2.125), 1) = 3 when offscreen pages are needed.
     */
    constructor(
        parent: DivPagerView,
        parentSize: Int,
        itemSpacing: Float,
        pageSizeProvider: PageSizeProvider,
        paddings: Paddings,
        skipPaddingCheck: Boolean,
        adapter: PagerAdapter,
    ) {
        type = 16
        postMethod = parent
        postBody = adapter
        if (pageSizeProvider.getPageSize() != 0.0f) {
            val viewPager = parent.viewPager
            val visiblePages = parentSize / (pageSizeProvider.getPageSize() + itemSpacing)
            val recyclerView = parent.recyclerView
            recyclerView?.setItemViewCacheSize(ceil(visiblePages).toInt() + 2)
            // Both branches read the same property, so the variant does not change the outcome.
            val needsOffscreenPages = when (pageSizeProvider.variant) {
                0 -> pageSizeProvider.needsOffscreenPages
                else -> pageSizeProvider.needsOffscreenPages
            }
            if (needsOffscreenPages) {
                viewPager.setOffscreenPageLimit(Math.max(ceil(visiblePages - 1).toInt(), 1))
            } else {
                val neighbourPageSize = pageSizeProvider.getNeighbourPageSize()
                // A neighbour page wider than the spacing sets the limit to 1. Padding narrower
                // than the neighbour page runs an IndexedCallback of kind 15 once for the current
                // item and installs it as the page callback. Otherwise -1 is set.
                if (neighbourPageSize > itemSpacing) {
                    viewPager.setOffscreenPageLimit(1)
                } else if (!skipPaddingCheck && (paddings.start < neighbourPageSize || paddings.end < neighbourPageSize)) {
                    val pageCallback = IndexedCallback(this, 15)
                    pageCallback.invoke(viewPager.currentItem)
                    parent.changePageCallbackForOffScreenPages = PageCallback(pageCallback, 0)
                } else {
                    viewPager.setOffscreenPageLimit(-1)
                }
            }
        }
    }

    /**
     * Type 2: the environment is handed to IndexedInit of kind 2 through LazyFactory.create.
     */
    constructor(environment: DivEnvironment, templateContainer: TemplateContainer, parsingErrorLogger: ParsingErrorLogger) {
        type = 2
        postMethod = templateContainer
        postBody = parsingErrorLogger
        val init = IndexedInit(2, environment, this)
        LazyFactory.create(init)
    }

    /**
     * Type 15: an SVG loader, with its HTTP client, scope, decoder and cache, is built only when
     * the provided loader reports no SVG support. Otherwise `postBody` stays null, and
     * `getProperLoader2` routes every URL to the provided loader.
     */
    constructor(providedImageLoader: m10) {
        type = 15
        postMethod = providedImageLoader
        val svgLoader: SvgImageLoader?
        if (!providedImageLoader.hasSvgSupport()) {
            svgLoader = SvgImageLoader()
            val builder = HttpClientBuilder()
            svgLoader.client = HttpClient(builder)
            svgLoader.scope = ScopeFactory.create()
            svgLoader.decoder = SvgDecoder(0)
            svgLoader.cache = FileHolder(10)
        } else {
            svgLoader = null
        }
        postBody = svgLoader
    }

    /**
     * Type 29 stores the same provider in both slots, which `getTemplateProvider` and
     * `parseTemplates` both read.
     */
    constructor(templateProvider: CachingTemplateProvider) {
        type = 29
        val logger = ParsingErrorLogger.LOG
        postMethod = templateProvider
        postBody = templateProvider
    }

    /**
     * Type 7 gets an insertion adapter of kind 3; every other type gets kind 0.
     * `getDependentWorkIds` reads the database from `postMethod`.
     */
    constructor(database: WorkDatabase_Impl, type: Int) {
        this.type = type
        when (type) {
            7 -> {
                postMethod = database
                postBody = InsertionAdapter(database, 3)
            }
            else -> {
                postMethod = database
                postBody = InsertionAdapter(database, 0)
            }
        }
    }

    /**
     * Type 13 only stores the binder and the connector bundle.
     */
    constructor(baseBinder: DivBaseBinder, pagerIndicatorConnector: StateBundle) {
        type = 13
        postMethod = baseBinder
        postBody = pagerIndicatorConnector
    }

    /**
     * Type 26 supplies the strategy array and MultiStrategy of kind 14 that `getTrimmedStackTrace`
     * uses.
     */
    constructor(strategies: Array<TrimmingStrategy>) {
        type = 26
        postMethod = strategies
        postBody = MultiStrategy(14)
    }

    /**
     * Type 8: the Context serves slide distances in `createAppearanceTransition`, and the provider
     * maps ids in `buildTransition`.
     */
    constructor(context: Context, viewIdProvider: ViewIdProvider) {
        type = 8
        postMethod = context
        postBody = viewIdProvider
    }

    /**
     * Type 9 prepares the invalid tag pair and observer list for `setTagAndNotify`. Type 19 holds
     * two counters. Every other type gets a G_2 and the HashMap that `addListener` and
     * `removeListener` lock on.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            9 -> {
                val invalid = DivTag.INVALID
                postMethod = DivTagPair(null, invalid)
                postBody = ArrayList<Any?>()
            }
            19 -> {
                postMethod = AtomicInteger()
                postBody = AtomicInteger()
            }
            else -> {
                postMethod = androidx.lifecycle.G_2()
                postBody = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Type 10 pairs the installation ids with a fresh container from Containers.create.
     */
    constructor(installationIds: InstallationIds) {
        type = 10
        postBody = Containers.create()
        postMethod = installationIds
    }

    /**
     * Type 14 detects the development platform. A non-zero string resource id yields the first
     * platform label and the version read from that resource. Failing that, the bundled notices
     * asset yields the second label with no version. Otherwise both slots are null.
     */
    constructor(bundle: StateBundle) {
        type = 14
        val resourceId = CrashUtils.getResourceId(bundle.primary as Context, "com.google.firebase.crashlytics.unity_version", "string")
        val context = bundle.primary as Context
        if (resourceId != 0) {
            postMethod = "Unity"
            val version = context.resources.getString(resourceId)
            postBody = version
            val message = Strings.concat("Unity Editor version is: ", version)
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            // the Flutter platform is detected by its bundled notices asset
            var isFlutter = false
            if (context.assets != null) {
                try {
                    // Presence is tested by opening the asset; an IOException means absent and
                    // leaves the flag false. A null asset manager skips the test.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    isFlutter = true
                } catch (e: IOException) {
                }
            }
            if (isFlutter) {
                postMethod = "Flutter"
                postBody = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                postMethod = null
                postBody = null
            }
        }
    }
}
