/*
 * Packs many unrelated one-argument callbacks into one Function1: the integer t picks the branch,
 * and id is the captured receiver that each branch casts to its own type. Each call also casts p1
 * to the type its branch expects, so a mismatched t, id and argument fails with a
 * ClassCastException. The branches cover a raw_json lookup, store shutdown, view property binders,
 * an error overlay renderer, HTTP plugin installation, and request and job completion handlers.
 * Branches that compute a value return it, and the rest fall through to Unit. An instance holds
 * nothing but id and t, so it can be invoked repeatedly.
 */
package ui.binding


import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import attributes.AttributeMap

import client.ClientConfig
import client.ConcurrentAttributesLambda

import components.ComponentHost
import components.EllipsizedTextView
import components.OverlayContainer

import datastore.FinalState
import datastore.StorageConnection
import datastore.StoreImpl

import descriptors.DescriptorBuilder

import div.BindingInfo
import div.CompositeLogId
import div.DelayedActionTracker
import div.DisposableCallback

import drawables.ImageDrawable

import engine.ClientEngine

import errors.CounterClickListener
import errors.DetailsCallback
import errors.ErrorDetailsView
import errors.ErrorModel
import errors.ErrorMonitor
import errors.ErrorOverlay
import errors.ErrorViewModel
import errors.VariableMonitor

import focus.clearInputFocus

import gallery.PagerBinding

import http.ClientPlugin
import http.INSTALLED_PLUGINS_KEY
import http.TimeoutConfig
import http.engineLogger

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import jobs.ParentJob
import jobs.RequestJob

import kotlin.jvm.internal.Lambda

import navigation.BackStackEntry

import navigator.EntryLifecycleObserver
import navigator.NavigatorImpl

import pages.PageAdapter

import request.HttpRequestData

import schema.ContainerOrientation

import serializers.SerializerImpl

import storage.ObserverLambda
import storage.SqlStore

import app.ui.binding.TranslationCoroutineUpdate

import tags.DivDataTag

import timeouts.RequestSocketTimeoutException

import app.runner.VariableStore

import view.children.ViewCompatHelper

import views.ComponentParams
import views.dp

import callbacks.CallbackHolder
import widgets.ClippingLayout
import android.widget.GridLayout
import widgets.InteractiveView
import widgets.OrientableLayout
import widgets.PagerContainer
import widgets.PathHolderView
import widgets.ScrollInterceptListener
import widgets.WrapLayout

/**
 * id carries whatever each branch needs, and t selects the branch. Any t outside 0 to 28 takes the
 * else branch.
 */
class MultiActionLambda(
        val id: Any?,
        val t: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The params argument is dropped, and the host view becomes id.
     */
    constructor(v: ComponentHost, off: ComponentParams, tid: Int) : this(v, tid)

    /**
     * Returns the branch's computed value where one exists, otherwise Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (t) {
            0 -> {
                val storage = p1 as SqlStore
                // Quotes are doubled so an id cannot break out of its SQL string literal
                val placeHolders = (id as Set<*>).joinToString("', '", "('", "')") {
                    it.toString().replace("'", "''")
                }
                val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " +
                        placeHolders
                // The ids are inlined into the query text, so the selection arguments are empty.
                return storage.rawQuery(query, arrayOf<String>())
            }

            1 -> {
                val cause = p1 as Throwable?
                val wrapper = id as StoreImpl
                // The failure is recorded in the cache only when a cause is present; a null cause
                // still closes the connection.
                if (cause != null) {
                    wrapper.inMemoryCache.tryUpdate(FinalState(cause))
                }
                // Checking isInitialized first means the lazy connection is never created just to
                // be closed.
                if (wrapper.storageConnectionDelegate.isInitialized()) {
                    (wrapper.storageConnectionDelegate.value as StorageConnection).close()
                }
            }

            2 -> {
                val msg = p1 as CompositeLogId
                // Acts as a predicate that matches log ids whose data tag equals the captured
                // tag's id.
                return msg.dataTag == (id as DivDataTag).id
            }

            3 -> {
                val token = p1 as Map<*, *>
                (id as DelayedActionTracker).handler.removeCallbacksAndMessages(token)
            }

            4 -> {
                val needClipping = p1 as Boolean
                val clippingLayout = id as ViewGroup
                (clippingLayout as ClippingLayout).setNeedClipping(needClipping)

                // Parent clipping is only relaxed, never restored here; turning clipping back on
                // leaves the parent's clipChildren as it was.
                val parentViewGroup = clippingLayout.parent as? ViewGroup
                // Without clipping the parent must let the view draw outside its bounds
                if (!needClipping && parentViewGroup != null) {
                    parentViewGroup.clipChildren = false
                }
            }

            5 -> {
                val childView = p1 as View
                // Returns false for path holders and true for every other view. A path holder with
                // a null path is not recorded, and a later holder with the same path replaces the
                // earlier one in the map.
                if (childView is PathHolderView) {
                    childView.getPath()?.let { path ->
                        (id as LinkedHashMap<Any?, Any?>)[path] = childView
                    }
                    return false
                }
                return true
            }

            6 -> {
                val result = p1 as Bitmap
                // The cast smart-casts id for the following assignments.
                id as ImageDrawable
                id.bitmap = result
                id.pendingImage = null
                // The ready flag and cleared pending image are set before invalidateSelf, so the
                // redraw it triggers sees the new bitmap.
                id.isReady = true
                id.invalidateSelf()
            }

            7 -> {
                val orientation = p1 as ContainerOrientation
                // Only HORIZONTAL maps to 0; every other orientation, present or future, maps to
                // 1.
                val orientationAttr = when (orientation) {
                    ContainerOrientation.HORIZONTAL -> 0
                    else -> 1
                }
                (id as OrientableLayout).setOrientation(orientationAttr)
            }

            8 -> {
                val wrapDirection = p1 as ContainerOrientation
                // Same mapping as the orientation branch: HORIZONTAL gives 0, anything else gives
                // 1.
                val wrapDirectionAttr = when (wrapDirection) {
                    ContainerOrientation.HORIZONTAL -> 0
                    else -> 1
                }
                (id as WrapLayout).setWrapDirection(wrapDirectionAttr)
            }

            9 -> {
                val strategy = (p1 as Number).toLong()
                // Shifting right by 31 yields 0 or -1 exactly when the long fits in an Int. For
                // example, 5 gives 0 and passes through; 3000000000 gives 1 and clamps to
                // Int.MAX_VALUE; -3000000000 gives -2 and clamps to Int.MIN_VALUE.
                val strategyValue = when (strategy shr 31) {
                    0L, -1L -> strategy.toInt()
                    else -> if (strategy > 0) Int.MAX_VALUE else Int.MIN_VALUE
                }
                (id as GridLayout).setColumnCount(strategyValue)
            }

            10 -> {
                val enabled = p1 as Boolean
                id as CallbackHolder
                // Focus is cleared before the view is disabled, so a disabled field does not keep
                // input focus.
                if (!enabled && id.isFocused) {
                    clearInputFocus(id)
                }
                id.enabled = enabled
            }

            11 -> {
                val interactive = p1 as Boolean
                (id as InteractiveView).setInteractive(interactive)
            }

            12 -> {
                val ellipsisText = p1 as Spanned
                (id as EllipsizedTextView).setEllipsis(ellipsisText)
            }

            13 -> {
                val textValue = p1 as Spanned
                (id as TextView).setText(textValue, TextView.BufferType.NORMAL)
            }

            14 -> {
                val hasScroll = p1 as Boolean
                (id as PagerContainer).setOnInterceptTouchEventListener(
                        if (hasScroll) ScrollInterceptListener else null
                )
            }

            15 -> {
                val page = (p1 as Number).toInt()
                id as PagerBinding
                val viewPager = (id.container as PagerContainer).viewPager
                // For example, with 5 items, pages 0 and 4 get a limit of 1 and pages 1 to 3 get
                // -1. With a single item, page 0 matches both tests.
                val isCentered = (page == 0 || page == (id.adapter as PageAdapter).items.size - 1)
                viewPager.offscreenPageLimit = if (isCentered) 1 else -1
            }

            16 -> {
                val instanceState = p1 as ErrorViewModel
                val overlay = id as ErrorOverlay
                val oldState = overlay.state
                val rootLayout = overlay.root
                // A first render or a switch between details and counter mode discards both views,
                // so the branch below rebuilds the view for the current mode.
                if (oldState == null || oldState.showDetails != instanceState.showDetails) {
                    // Mode has changed, clear overlay views
                    overlay.counterView?.let { rootLayout.removeView(it) }
                    overlay.counterView = null

                    overlay.detailsView?.let { rootLayout.removeView(it) }
                    overlay.detailsView = null
                }

                val div2Mode = instanceState.showDetails
                val itemsCount = instanceState.warningCount
                val rawItemsCount = instanceState.errorCount
                if (div2Mode) {
                    // Details panel
                    if (overlay.detailsView == null) {
                        val context = rootLayout.context
                        val variableTracker = overlay.errorModel.divView
                        val config = variableTracker
                        // The two DetailsCallback instances differ only in their selector
                        // argument, 0 or 1.
                        val insetsApplier = DetailsCallback(overlay, 0)
                        val adjuster = DetailsCallback(overlay, 1)
                        val newView = ErrorDetailsView(context, config, insetsApplier, adjuster)
                        rootLayout.addView(
                                newView,
                                ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                )
                        )
                        overlay.detailsView = newView
                    }

                    val div2View = overlay.detailsView
                    if (div2View != null) {
                        val text = instanceState.errorDetails
                        val buttonText = instanceState.warningDetails
                        // For example, 2 errors and 3 warnings show the error text, a blank line,
                        // then the warning text. Warnings alone show only the warning text, and
                        // anything else shows only the error text.
                        val finalText = if (rawItemsCount > 0 && itemsCount > 0) {
                            text + "\n\n" + buttonText
                        } else if (itemsCount > 0) {
                            buttonText
                        } else {
                            text
                        }
                        (div2View.messageView as AppCompatTextView).text = finalText
                    }

                    val div2Adapter = overlay.errorModel
                    val div2View2 = overlay.detailsView
                    if (div2View2 != null) {
                        val runtimeStore = div2Adapter.divView.runtimeStore

                        // Without a runtime store, the map is empty, and the any check below is
                        // then false, so the monitor is left untouched.
                        val uiStateVariables: Map<String, VariableStore> = if (runtimeStore == null) {
                            emptyMap()
                        } else {
                            val tempVariables = runtimeStore.tree.nodes.map {
                                it.key to it.value.runtime
                            }.toMap()
                            val commonVariables = LinkedHashMap<String, VariableStore>()
                            // The root controller is inserted first, so the LinkedHashMap iterates
                            // it ahead of the tree node controllers.
                            val cardId = runtimeStore.rootRuntime
                            if (cardId != null) {
                                commonVariables[""] = cardId.variableController
                            }
                            for ((k, v) in tempVariables) {
                                commonVariables[k] = v.variableController
                            }
                            commonVariables
                        }

                        val variablesView = div2View2.variablesView as VariableMonitor
                        val currentControllers = variablesView.controllers
                        // Re-subscribe only when some controller differs from the current ones
                        if (uiStateVariables.any { (key, value) -> currentControllers[key] != value }) {
                            val previousControllers = variablesView.controllers.values.toSet()
                            variablesView.controllers = uiStateVariables
                            val addedControllers = LinkedHashMap<String, VariableStore>()
                            for ((key, controller) in uiStateVariables) {
                                // Only controllers absent from the previous set are subscribed,
                                // which keeps an existing controller from getting a second
                                // observer.
                                if (controller !in previousControllers) {
                                    addedControllers[key] = controller
                                }
                            }
                            for ((key, controller) in addedControllers) {
                                val names = controller.allVariables().map { it.name() }
                                // Each new controller is observed for all of its current variable
                                // names, with the observer tied to this monitor and key.
                                controller.subscribe(names, ObserverLambda(10, variablesView, key), false)
                            }
                            val variables = variablesView.variables
                            // The variable table is rebuilt from scratch, keyed by controller key
                            // and variable name, so entries of dropped controllers disappear.
                            variables.clear()
                            for ((key, controller) in variablesView.controllers) {
                                for (variable in controller.allVariables()) {
                                    variables[key to variable.name()] = variable
                                }
                            }
                            // Notifies the monitor once, after the controllers and the variable
                            // table are both replaced.
                            variablesView.notifyChanged()
                        }
                    }
                } else {
                    // Counter button
                    val bottomButtonBg = 2131165711
                    // The counter stays visible when it has text or when the overlay is set to
                    // always show it; otherwise it is removed.
                    if (instanceState.counterText().length > 0 || overlay.alwaysShowCounter) {
                        // Shows button
                        if (overlay.counterView == null) {
                            val context = rootLayout.context
                            val textView = AppCompatTextView(context).apply {
                                setBackgroundResource(bottomButtonBg)
                                textSize = 12f
                                setTextColor(Color.BLACK)
                                gravity = Gravity.CENTER
                                elevation =
                                        resources.getDimension(2131100605)

                                setOnClickListener(CounterClickListener(overlay, 0))
                            }
                            val metrics = rootLayout.context.resources.displayMetrics

                            // The button is a 24dp square with 8dp margins on all sides, converted
                            // with the root's display metrics.
                            val fabSize = 24.dp(metrics)

                            val layoutParams =
                                    ViewGroup.MarginLayoutParams(fabSize, fabSize).apply {
                                        val margin = 8.dp(metrics)

                                        topMargin = margin
                                        leftMargin = margin
                                        rightMargin = margin

                                        bottomMargin = margin
                                    }

                            val container = OverlayContainer(
                                rootLayout.context,
                                null,
                                0
                            )
                            // The text view is child 0 of the container, which is where the text
                            // and background update below looks it up.
                            container.addView(textView, layoutParams)

                            val fab = container
                            // The container fills the root layout, since -1 is MATCH_PARENT for
                            // both width and height.
                            rootLayout.addView(fab, -1, -1)
                            overlay.counterView = fab
                        }
                    } else {
                        // Hides button
                        overlay.counterView?.let { rootLayout.removeView(it) }
                        overlay.counterView = null
                    }

                    // This is null when the counter is hidden, which skips the update.
                    val btnText = overlay.counterView?.getChildAt(0) as? AppCompatTextView
                    if (btnText != null) {
                        btnText.text = instanceState.counterText()
                        // Warnings with errors, neither, and warnings only each get their own
                        // background; errors only fall back to the default button background.
                        val background = when {
                            itemsCount > 0 && rawItemsCount > 0 -> 2131166739
                            itemsCount == 0 && rawItemsCount == 0 -> 2131166314
                            itemsCount > 0 -> 2131166738
                            else -> bottomButtonBg
                        }
                        btnText.setBackgroundResource(background)
                    }
                }

                // State is saved last, so the next call compares showDetails against what was just
                // rendered.
                overlay.state = instanceState
            }

            17 -> {
                val value = p1 as BindingInfo
                val container = (id as ErrorMonitor).model as ErrorModel
                // The previous subscription is closed first, so the shared observer stays attached
                // to at most the collector bound here.
                container.subscription?.close()
                val tag = value.tag
                // Collectors are looked up per data and tag, so rebinding the same pair reuses one
                // collector.
                val collector = container.collectors.getOrCreate(value.data, tag)
                val observer = container.observer
                collector.observers.add(observer)
                collector.refresh()
                // The observer receives the current errors and warnings immediately instead of
                // waiting for the next change.
                observer.invoke(collector.errors, collector.warnings)
                // The callback is stored so the next binding can close it before subscribing
                // again.
                container.subscription = DisposableCallback(1, collector, observer)
            }

            18 -> {
                val vto = p1 as Void?
                return (id as java.util.concurrent.atomic.AtomicReference<*>).get()
            }

            19 -> {
                val popup = p1 as RecyclerView
                // Every RecyclerView passed in shares the one captured pool.
                popup.setRecycledViewPool(id as RecyclerView.RecycledViewPool)
            }

            20 -> {
                val dateString = p1 as BackStackEntry
                // Creates a lifecycle observer tied to this navigator and the given back stack
                // entry.
                return EntryLifecycleObserver(0, id as NavigatorImpl, dateString)
            }

            21 -> {
                val param = p1 as ClientConfig
                // Gets or creates the attribute map that records installed plugins on the client
                // configuration.
                val httpClient = param.attributes.computeIfAbsent(
                        INSTALLED_PLUGINS_KEY, ConcurrentAttributesLambda
                ) as AttributeMap
                // The configuration blocks are private to Ktor's client config: read them as Ktor's own install lambda does.
                val clientConfig = param.javaClass.getMethod("getConfig\$ktor_client_core").invoke(param)
                @Suppress("UNCHECKED_CAST")
                val pluginConfigurations = clientConfig.javaClass.getDeclaredField("pluginConfigurations")
                        .apply { isAccessible = true }.get(clientConfig) as Map<Any, Any.() -> Unit>
                id as ClientPlugin
                // The configuration block is looked up by the plugin key, and !! throws if none
                // was registered for it. The prepared data is installed, then stored under the
                // same key.
                val pluginData = id.prepare(pluginConfigurations[id.key]!!)
                id.install(pluginData, param)
                httpClient.put(id.key, pluginData)
            }

            22 -> {
                val client = p1 as Throwable?
                (id as ClientEngine).close()
            }

            23 -> {
                val dateString = p1 as Map.Entry<*, *>
                val closure = id as Collection<*>
                // Acts as a predicate: an entry matches when its view's transition name is in the
                // captured collection.
                return closure.contains(ViewCompatHelper.getTransitionName(dateString.value as View))
            }

            24 -> {
                val value = p1 as Throwable?
                id as androidx.work.m_2
                if (value == null) {
                    require(id.b.isDone)
                } else if (value is CancellationException) {
                    id.b.cancel(true)
                } else {
                    // When the failure wraps a cause, setException receives that inner cause
                    // rather than the wrapper.
                    id.b.setException(value.cause ?: value)
                }
            }

            25 -> {
                val exception = p1 as Throwable?

                var rootCause: Throwable? = null
                if (exception != null) {
                    var previousCause: Throwable? = exception
                    // Walks to the deepest cause. For example, an IOException caused by a
                    // SocketTimeoutException ends on the SocketTimeoutException.
                    while (previousCause?.cause != null) {
                        previousCause = previousCause.cause
                    }
                    rootCause = previousCause
                }

                val cause = rootCause
                if (cause is SocketTimeoutException) {
                    val breadcrumbs = id as HttpRequestData
                    return RequestSocketTimeoutException(
                        "Socket timeout has expired [url=${breadcrumbs.url}, socket_timeout=${
                            (breadcrumbs.timeoutCapability() as TimeoutConfig?)?.socketTimeoutMillis ?: "unknown"
                        }] ms",
                        exception
                    )
                } else {
                    // Exceptions whose deepest cause is not a socket timeout, and a null input,
                    // are returned unchanged.
                    return exception
                }
            }

            26 -> {
                val resultFuture = id as RequestJob
                val value = p1 as Throwable?
                if (value != null) {
                    engineLogger.trace("Cancelling request because engine Job failed with error: $value")
                    val cancellation = CancellationException("Engine failed")
                    cancellation.initCause(value)
                    resultFuture.cancel(cancellation)
                } else {
                    engineLogger.trace("Cancelling request because engine Job completed")
                    resultFuture.complete()
                }
            }

            27 -> {
                val associateBy = p1 as Throwable?
                id as ParentJob
                // The parent job is cancelled whatever the completion cause was.
                id.cancel(null)
            }

            28 -> {
                val table = p1 as MutableList<Any?>
                // Appends the captured value to the list passed in.
                table.add(id)
            }

            else -> {
                val closure = p1 as DescriptorBuilder
                id as SerializerImpl
                // Every t outside 0 to 28 lands here and clears the descriptor's annotations.
                closure.annotations = emptyList()
            }
        }
        // Shared fall-through result for every branch that does not return its own value.
        return Unit
    }
}
