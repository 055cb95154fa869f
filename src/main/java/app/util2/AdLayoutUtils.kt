/*
 * Collects static helpers for ad placeholder views, fragment navigation, view animations, vector
 * path parsing, serializer lookup, channel creation, billing bundle checks and TLS handshake
 * capture, all in the companion object and exposed to Java through @JvmStatic. Path data flows
 * from parsePathData, which cuts a string into command segments with nextStart and getFloats, to
 * applySvgPathData, which replays them onto an android Path while carrying pen and control points
 * across segments; createPathFromString chains the two. Ad views are inflated by inflateAdLayout
 * and styled and sized by applyAdSizeBackground, and several thin wrappers forward to these. The
 * navigation helpers route through isCurrentDestination and getNavController, so moves happen only
 * while the fragment is added and at the expected destination. The class itself is abstract:
 * subclasses supply the abstract members at the end and may override the two open defaults.
 */
package app.util2

import app.handlers.isCurrentDestination as isCurrentDestinationOf
import ads4.AdSizeType
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.SessionHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.language3.LanguageConfig
import app.ui.actions.LanguageDialogFragment
import app.ui.helpers2.AdSizeTypeMap
import com.android.billingclient.api.BillingResult
import billing.BillingResultCodes
import kotlinx.serialization.modules.SerializersModule
import certs.CertificateUtils
import kotlinx.coroutines.channels.BufferOverflow
import channels.BufferedChannel
import channels.ChannelConstants
import channels.OverflowChannel
import com.google.android.gms.internal.play_billing.zze
import androidx.core.os.ConfigurationCompat
import divitems.DivItem
import descriptors.FieldDescriptor
import descriptors.SourceDescriptor
import executor.MergeStrategy
import executor.TimeoutScope
import views.ViewFinder
import expression.ExpressionContext
import future.MergedFlow
import futures.FlowSource
import futures.ItemMapper
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import node.NodeContext
import logging.AdLogger
import purchase.DialogBuilderWrapper
import reflection.SourceInput
import reflection.TypeRef
import app.compat3.ExpressionResolver
import serialization.ParsedResult
import serializers.BuiltinSerializers
import serializers.CollectionSerializer
import serializers.EntrySerializer
import serializers.KeyValueSerializer
import serializers.ObjectArraySerializer
import serializers.SerializersLookup
import serializers.TripleSerializer
import serializers.WrappedDescriptor
import sqlite.CachedDatabase
import sqlite.DatabaseRef
import storage.SqlStore
import surface.FlowCombiner
import surface.FlowItem
import timeout.TimeoutFlow
import tls.CipherSuite
import tls.Handshake
import app.translate.TranslationCoroutine
import tuple.TripleValue
import utils.ActivityUtils
import vector.PathSegment
import java.io.Closeable
import java.io.IOException
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

abstract class AdLayoutUtils {
    companion object {
        /**
         * Shared application context slot; nothing in this class assigns or reads it, so any code
         * using it must handle null until something sets it.
         */
        @JvmField
        var appContext: Context? = null

        const val DEFAULT_FLAGS = 0

        /**
         * Interpolates both ids into a fixed console address without encoding them, so they must
         * already be valid path characters; an empty id still yields a string, just with an empty
         * segment.
         */
        @JvmStatic
        fun firebasePerformanceUrl(projectId: String, appId: String): String =
            "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"

        /**
         * Keeps one CachedDatabase per DatabaseRef: the wrapper stored in refHolder.cached is
         * reused while it wraps the same SQLiteDatabase, and a new one replaces it as soon as a
         * different database is passed.
         */
        @JvmStatic
        fun cachedDatabaseWrapper(
            refHolder: DatabaseRef,
            sqLiteDatabase: SQLiteDatabase,
        ): CachedDatabase {
            val cached = refHolder.cached
            // Equality with the held database is checked, not just a non-null cache, so a holder
            // reused for another connection does not hand back the old wrapper.
            if (cached != null && cached.database == sqLiteDatabase) return cached
            // also stores the new wrapper before returning it, so the next call with the same
            // database takes the early return above.
            return CachedDatabase(sqLiteDatabase).also { refHolder.cached = it }
        }

        /**
         * A getter, so LanguageDialogFragment.enabled is read at each access rather than copied
         * once when the companion loads.
         */
        @JvmStatic
        val isEnabled: Boolean get() = LanguageDialogFragment.enabled

        /**
         * Gives the view a rounded GradientDrawable background and then sets its height from the
         * ad size. Only whether backgroundRes is null picks the colour path; its value is not
         * read. The view must already have layout params, because every height branch writes into
         * this.layoutParams. Example: a null adSize gives -1, falls to the else branch and
         * collapses the view to height 0.
         */
        @JvmStatic
        fun View.applyAdSizeBackground(
            context: Activity,
            adSize: AdSizeType?,
            backgroundRes: Int?,
            cornerRadius: Float,
            strokeColor: Int,
            strokeWidth: Int
        ) {
            // A fresh drawable on each call, so repeated calls never share or change another
            // view's background.
            val background = GradientDrawable()
            background.cornerRadius = cornerRadius


            backgroundRes?.let {
                try {
                    // The night-mode check here uses the passed activity; both fallback branches
                    // below ask SessionHelper.currentContext() instead.
                    val color = if (ActivityUtils.isNightMode(context)) {
                        // Double quotes are stripped from the configured colour strings before
                        // parsing, so a value stored with surrounding quotes still parses.
                        LanguageConfig.textColor.replace("\"", "")
                    } else {
                        LanguageConfig.disabledColor.replace("\"", "")
                    }
                    // Color.parseColor throws IllegalArgumentException on a malformed string,
                    // which lands in the catch below and switches to the fixed fallback colours.
                    background.setColor(Color.parseColor(color))
                    val strokeColor1 = strokeColor
                    // The caller's strokeColor is applied only on this path; both fallbacks use
                    // their own fixed stroke colours.
                    background.setStroke(strokeWidth, strokeColor1)

                } catch (e: Exception) {

                    // Same fixed dark and light colours as the null branch below, so a malformed
                    // configured colour looks the same as having none.
                    if (ActivityUtils.isNightMode(SessionHelper.currentContext())) {
                        background.setColor(Color.parseColor("#535353"))
                        background.setStroke(strokeWidth, Color.parseColor("#33000000"))
                    } else {
                        background.setColor(Color.parseColor("#CECECE"))
                        background.setStroke(strokeWidth, Color.parseColor("#66FFFFFF"))
                    }

                }


            } ?: run {

                if (ActivityUtils.isNightMode(SessionHelper.currentContext())) {
                    background.setColor(Color.parseColor("#535353"))
                    background.setStroke(strokeWidth, Color.parseColor("#33000000"))
                } else {
                    background.setColor(Color.parseColor("#CECECE"))

                    background.setStroke(strokeWidth, Color.parseColor("#66FFFFFF"))
                }
            }


            // Assigned before the height switch, so the background is already set even if the
            // height step fails on missing layout params.
            this.background = background

            // The switch goes through AdSizeTypeMap.switchMap indexed by ordinal, not the ordinal
            // itself, so the case numbers are the map's values; a null adSize and any value
            // without a case take the else branch.
            when (if (adSize == null) -1 else AdSizeTypeMap.switchMap[adSize.ordinal]) {
                1 -> {
                    // Reassigning layoutParams after changing the height makes the view request a
                    // new layout; changing the height field alone would not.
                    val params = this.layoutParams
                    params.height = context.resources.getDimensionPixelSize(2131099678)
                    this.layoutParams = params
                }

                2, 3, 4 -> {
                    val params = this.layoutParams
                    params.height = context.resources.getDimensionPixelSize(2131099733)
                    this.layoutParams = params
                }

                5, 6 -> {
                    val params = this.layoutParams
                    params.height = context.resources.getDimensionPixelSize(2131099819)
                    this.layoutParams = params
                }

                7 -> {
                    val params = this.layoutParams
                    params.height = context.resources.getDimensionPixelSize(2131100282)
                    this.layoutParams = params
                }

                8 -> {
                    val params = this.layoutParams
                    params.height = context.resources.getDimensionPixelSize(2131100260)
                    this.layoutParams = params
                }

                9, 10 -> {
                    val params = this.layoutParams
                    params.height = context.resources.getDimensionPixelSize(2131099745)
                    this.layoutParams = params
                }

                11, 12, 13, 14 -> {
                    val params = this.layoutParams
                    params.height = context.resources.getDimensionPixelSize(2131099819)
                    this.layoutParams = params
                }

                15, 16, 17 -> {
                    val params = this.layoutParams
                    params.height = context.resources.getDimensionPixelSize(2131099648)
                    this.layoutParams = params
                }

                18 -> {
                    val params = this.layoutParams
                    params.height = context.resources.getDimensionPixelSize(2131099709)
                    this.layoutParams = params
                }

                else -> {
                    // Height 0 hides the slot without touching visibility, so the view stays in
                    // layout with no height.
                    val params = this.layoutParams
                    params.height = 0
                    this.layoutParams = params
                }
            }
        }

        /**
         * ConstraintLayout variant with stroke width 0 and colour 0, so no border is drawn.
         */
        @JvmStatic
        fun ConstraintLayout.applyAdSizeBackgroundDefault(
            activity: FragmentActivity,
            adSize: AdSizeType?,
            backgroundRes: Int?,
            cornerRadius: Float
        ) {
            return this.applyAdSizeBackground(
                context = activity,
                adSize = adSize,
                backgroundRes = backgroundRes,
                cornerRadius = cornerRadius,
                strokeWidth = 0,
                strokeColor = 0
            )
        }

        /**
         * Navigates only while the fragment is added and its current destination matches
         * currentDestinationId; a call made after the destination has already changed is dropped
         * without reaching NavController.navigate.
         */
        @JvmStatic
        fun Fragment.navigateIfCurrent(
            currentDestinationId: Int,
            actionId: Int,
            args: Bundle? = null,
            options: NavOptions? = null
        ) {
            if (isCurrentDestination(currentDestinationId)) {
                // The ?. also skips navigation when no controller is found.
                getNavController()?.navigate(actionId, args, options)
            }
        }

        /**
         * Pops one back-stack entry under the same condition as navigateIfCurrent; the Boolean
         * from popBackStack is discarded.
         */
        @JvmStatic
        fun Fragment.popNavigationIfCurrent(currentDestinationId: Int) {
            if (isCurrentDestination(currentDestinationId)) {
                getNavController()?.popBackStack()
            }
        }

        /**
         * Delegates to app.handlers.isCurrentDestination through its import alias; without the
         * alias, a two-argument call here would resolve to the companion's
         * isCurrentDestination(fragment, expectedId), which calls back into this extension.
         */
        @JvmStatic
        fun Fragment.isCurrentDestination(expectedId: Int): Boolean = isCurrentDestinationOf(this, expectedId)

        /**
         * Returns null for a fragment not added, before ActivityUtils.findNavController is asked,
         * so no controller lookup runs for a detached fragment.
         */
        @JvmStatic
        fun Fragment.getNavController(): NavController? {
            return if (isAdded) ActivityUtils.findNavController(this) else null
        }

        /**
         * One full turn about the view's own centre (0.5, 0.5 relative to itself) over 800 ms,
         * played once.
         */
        @JvmStatic
        fun View.startRotateAnimation() {
            val animation: Animation = RotateAnimation(
                0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 800L
            startAnimation(animation)
        }

        @JvmStatic
        fun View.startWobbleAnimation() {
            // Animates the rotation property between -3 and 3 degrees; with INFINITE repeat and
            // REVERSE mode it swings back and forth, one second per sweep, until the animator is
            // cancelled.
            val animator = ObjectAnimator.ofFloat(this, "rotation", -3.0f, 3.0f)
            animator.duration = 1000L
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.repeatMode = ObjectAnimator.REVERSE
            animator.start()
        }

        /**
         * Picks a layout by the raw ordinal of adLayoutId, unlike applyAdSizeBackground, which
         * maps through AdSizeTypeMap. Several ordinals share a layout, for example 4 and 5, or 8,
         * 9 and 17, and any ordinal past 17 falls back to the layout used for 15.
         */
        @JvmStatic
        fun View.inflateAdLayout(adLayoutId: AdSizeType): View {
            // The receiver view supplies only the context for the inflater; it is not attached to
            // or changed.
            val inflater = LayoutInflater.from(context)
            return when (adLayoutId.ordinal) {
                // Inflating with a null root leaves the new view detached and drops the layout
                // attributes of its root element, so the caller must add it to a container, which
                // then supplies its params.
                0 -> inflater.inflate(2131492901, null)
                1 -> inflater.inflate(2131492903, null)
                2 -> inflater.inflate(2131492905, null)
                3 -> inflater.inflate(2131492907, null)
                4, 5 -> inflater.inflate(2131492909, null)
                6 -> inflater.inflate(2131492912, null)
                7 -> inflater.inflate(2131492914, null)
                8, 9 -> inflater.inflate(2131492916, null)
                10, 11 -> inflater.inflate(2131492919, null)
                12 -> inflater.inflate(2131492922, null)
                13 -> inflater.inflate(2131492924, null)
                14 -> inflater.inflate(2131492926, null)
                15 -> inflater.inflate(2131492928, null)
                16 -> inflater.inflate(2131492930, null)
                17 -> inflater.inflate(2131492916, null)
                else -> inflater.inflate(2131492928, null)
            }
        }

        /**
         * Does nothing when the layout params are absent or are not margin params, for example
         * under a parent whose params carry no margins.
         */
        @JvmStatic
        fun View.updateMargins(left: Int, top: Int, right: Int, bottom: Int) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
                // setMargins only changes the params object; requestLayout makes the new margins
                // take effect.
                requestLayout()
            }
        }

        /**
         * Like animateShake, animateZoom, animateAppear, animateContainer and animateBounce, loads
         * an animation resource by id and starts it on the view; loadAnimation throws
         * Resources.NotFoundException when the id is missing.
         */
        @JvmStatic
        fun View.animateSlideIn() {
            val animation = AnimationUtils.loadAnimation(context, 2130772053)
            startAnimation(animation)
        }

        @JvmStatic
        fun View.animateShake() {
            val animation = AnimationUtils.loadAnimation(context, 2130772048)
            startAnimation(animation)
        }

        @JvmStatic
        fun View.animateZoom() {
            val animation = AnimationUtils.loadAnimation(context, 2130772072)
            startAnimation(animation)
        }

        @JvmStatic
        fun View.animateAppear() {
            val animation = AnimationUtils.loadAnimation(context, 2130771983)
            startAnimation(animation)
        }

        @JvmStatic
        fun ConstraintLayout.animateContainer() {
            val animation = AnimationUtils.loadAnimation(context, 2130772003)
            startAnimation(animation)
        }

        @JvmStatic
        fun View.animateBounce() {
            val animation = AnimationUtils.loadAnimation(context, 2130772011)
            startAnimation(animation)
        }

        /**
         * Replaces the background tint with one colour for every state; the background drawable
         * itself is left as it is.
         */
        @JvmStatic
        fun setBackgroundTint(color: Int, view: View) {
            view.backgroundTintList = ColorStateList.valueOf(color)
        }

        /**
         * Maps each item's future through ItemMapper, feeds the list to a FlowSource on Guava's
         * direct executor, wraps that in a TimeoutFlow driven by scheduler, then combines the
         * timed result with the original items through FlowCombiner on executor. Both wrapping
         * steps go through Futures.nonCancellationPropagating, so cancelling the returned future
         * does not cancel the inner ones.
         */
        @JvmStatic
        fun combineWithTimeout(
            items: List<FlowItem>,
            executor: MergeStrategy,
            scheduler: TimeoutScope
        ): MergedFlow {
            val futures = ArrayList<Any?>()
            for (item in items) {
                futures.add(ItemMapper.map(item.future()))
            }
            // A new ArrayList copy is passed, so later changes to futures would not reach the
            // FlowSource; the direct executor runs callbacks on whichever thread completes an
            // input.
            val combined = FlowSource(ArrayList(futures), false, com.google.common.util.concurrent.MoreExecutors.directExecutor())
            // The timeout wrapper sits between source and combiner, so FlowCombiner sees the timed
            // future rather than the raw FlowSource.
            val timed = com.google.common.util.concurrent.Futures.nonCancellationPropagating(TimeoutFlow(combined, scheduler, 5000L, 2))
            return com.google.common.util.concurrent.Futures.nonCancellationPropagating(FlowCombiner(timed, executor, items))
        }

        /**
         * Checks a bundle of owned items and reports the first problem as a DialogBuilderWrapper
         * built from a distinct number, 3 and a BillingResult. Checks run in order: null bundle,
         * non-zero response code, missing keys, then each of the three lists being null; only when
         * all pass does it return 1 with BillingResultCodes.OK.
         */
        @JvmStatic
        fun checkOwnedItemsBundle(bundle: Bundle?, operation: String): DialogBuilderWrapper {
            val errorResult = BillingResultCodes.ERROR
            if (bundle == null) {
                zze.zzl("BillingClient", "$operation got null owned items list")
                return DialogBuilderWrapper(54, 3, errorResult)
            }
            // Both values come from zze calls on the bundle; the BillingResult built from them is
            // returned only on the non-zero-code path, and every other failure uses
            // BillingResultCodes.ERROR.
            val responseCode = zze.zzb(bundle, "BillingClient")
            val debugMessage = zze.zzh(bundle, "BillingClient")
            val builder = BillingResult.newBuilder()
            builder.setResponseCode(responseCode)
            builder.setDebugMessage(debugMessage)
            val billingResult = builder.build()
            // Any non-zero response code fails here, before the list keys are looked at.
            if (responseCode != 0) {
                zze.zzl("BillingClient", "$operation failed. Response code: $responseCode")
                return DialogBuilderWrapper(23, 3, billingResult)
            }
            // All three keys must be present; presence alone passes this test, so a key mapped to
            // null, or to a value getStringArrayList cannot return as a string list, is caught by
            // the null checks below.
            if (bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") && bundle.containsKey("INAPP_PURCHASE_DATA_LIST")
                && bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")
            ) {
                val skus = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                val purchases = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                val signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                if (skus == null) {
                    zze.zzl("BillingClient", "Bundle returned from $operation contains null SKUs list.")
                    return DialogBuilderWrapper(56, 3, errorResult)
                }
                if (purchases == null) {
                    zze.zzl("BillingClient", "Bundle returned from $operation contains null purchases list.")
                    return DialogBuilderWrapper(57, 3, errorResult)
                }
                if (signatures == null) {
                    zze.zzl("BillingClient", "Bundle returned from $operation contains null signatures list.")
                    return DialogBuilderWrapper(58, 3, errorResult)
                }
                // The lists are not compared in length or parsed here; success only means all
                // three exist.
                return DialogBuilderWrapper(1, 3, BillingResultCodes.OK)
            }
            zze.zzl("BillingClient", "Bundle returned from $operation doesn't contain required fields.")
            return DialogBuilderWrapper(55, 3, errorResult)
        }

        /**
         * Maps capacity to a channel: -2 buffered with ChannelConstants.defaultCapacity, -1
         * conflated, 0 rendezvous, Int.MAX_VALUE unlimited, any other value that many slots. A
         * non-SUSPEND overflow policy switches to OverflowChannel, which for -2 and 0 holds one
         * element. Example: capacity 0 with DROP_LATEST gives OverflowChannel(1, DROP_LATEST);
         * capacity 5 with SUSPEND gives BufferedChannel(5).
         */
        @JvmStatic
        fun createChannel(
            capacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
        ): BufferedChannel {
            return when (capacity) {
                // Buffered with the default capacity
                -2 -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    BufferedChannel(ChannelConstants.defaultCapacity, null)
                } else {
                    OverflowChannel(1, onBufferOverflow, null)
                }

                // Conflated
                -1 -> {
                    // Only SUSPEND is accepted for conflated, and it becomes DROP_OLDEST with one
                    // slot, so each new element replaces the unread one.
                    if (onBufferOverflow != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    OverflowChannel(1, BufferOverflow.DROP_OLDEST, null)
                }

                // Rendezvous
                0 -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    BufferedChannel(0, null)
                } else {
                    OverflowChannel(1, onBufferOverflow, null)
                }

                // onBufferOverflow is not consulted here; an unlimited buffer gets the same
                // BufferedChannel whatever policy is passed.
                Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE, null)

                else -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    // Negative values other than -1 and -2 also reach this branch and are passed
                    // on unchanged.
                    BufferedChannel(capacity, null)
                } else {
                    OverflowChannel(capacity, onBufferOverflow, null)
                }
            }
        }

        /**
         * Swallows only IOException from close; runtime exceptions still propagate.
         */
        @JvmStatic
        fun Closeable.closeQuietly() {
            try {
                close()
            } catch (e: IOException) {
            }
        }

        /**
         * Ends the transaction on SqlStore.database and ignores IllegalStateException from that
         * call; any other exception propagates.
         */
        @JvmStatic
        fun SqlStore.endTransactionQuietly() {
            try {
                database.endTransaction()
            } catch (e: IllegalStateException) {
            }
        }

        /**
         * Returns a clamped linear gradient through the centre of a width x height box, turned by
         * angle degrees with screen y pointing down. Example: angle 0 in a 100 x 50 box gives
         * halfWidth 50, halfHeight 25, dx 50, dy 0, so the line runs from (0, 25) to (100, 25),
         * left to right; angle 90 gives dx about 0 and dy 25, so it runs from (50, 50) up to (50,
         * 0).
         */
        @JvmStatic
        fun createAngledGradient(angle: Float, colors: IntArray, width: Int, height: Int): LinearGradient {
            // Integer division happens first, so odd sizes lose half a pixel: width 101 gives
            // 50.0.
            val halfWidth = (width / 2).toFloat()
            val halfHeight = (height / 2).toFloat()
            val radians = (angle * 3.141592653589793 / 180.0f).toFloat().toDouble()
            // Scaling cos by halfWidth and sin by halfHeight follows the box's aspect: at 45
            // degrees in a 200 x 100 box the line runs from about (29.3, 85.4) to (170.7, 14.6),
            // parallel to the diagonal rather than at a true 45 degrees.
            val dx = Math.cos(radians).toFloat() * halfWidth
            val dy = Math.sin(radians).toFloat() * halfHeight
            // CLAMP extends the end colours past the line's ends; a null positions array spreads
            // the colours evenly, and LinearGradient requires at least two colours.
            return LinearGradient(
                halfWidth - dx, halfHeight + dy, halfWidth + dx, halfHeight - dy,
                colors, null, Shader.TileMode.CLAMP
            )
        }

        /**
         * Replays parsed segments onto path as SVG-style commands. The six floats in current carry
         * the pen position, last control point and start of the current subpath from one segment
         * to the next, and previousCmd lets S/s and T/t decide whether to reflect the previous
         * control point. Each segment's params are consumed in groups of incr, so one segment can
         * draw several repeats of its command.
         */
        @JvmStatic
        fun applySvgPathData(nodes: Array<PathSegment>, path: Path) {
            // Starts as 'm', so a leading smooth curve sees no preceding curve and uses the
            // current point as its first control point.
            var previousCmd = 'm'
            // Starts at the origin, so relative commands at the very beginning are measured from
            // (0, 0).
            val current = FloatArray(6) // currentX, currentY, ctrlX, ctrlY, segmentStartX, segmentStartY
            for (node in nodes) {
                val cmd = node.type
                var currentX = current[0]
                var currentY = current[1]
                var ctrlPointX = current[2]
                var ctrlPointY = current[3]
                var currentSegmentStartX = current[4]
                var currentSegmentStartY = current[5]
                val incr = when (cmd) {
                    'A', 'a' -> 7
                    'C', 'c' -> 6
                    'H', 'V', 'h', 'v' -> 1
                    'Q', 'S', 'q', 's' -> 4
                    'Z', 'z' -> {
                        path.close()
                        // Path is closed here, but we need to move the pen to the
                        // close point, so that the next segment is in the right place.
                        path.moveTo(currentSegmentStartX, currentSegmentStartY)
                        // Pen and remembered control point both snap to the subpath start, so a
                        // following relative command is measured from there.
                        currentX = currentSegmentStartX
                        ctrlPointX = currentX
                        currentY = currentSegmentStartY
                        ctrlPointY = currentY
                        2
                    }

                    else -> 2
                }
                val params = node.params
                var k = 0
                // A trailing group shorter than incr is still read at offset k, so a segment with
                // too few numbers throws ArrayIndexOutOfBoundsException, which
                // createPathFromString wraps with the path text.
                while (k < params.size) {
                    when (cmd) {
                        'A' -> {
                            // Arguments are the current point, the end point (params 5 and 6), the
                            // radii (0 and 1), the rotation (2), and the large-arc and sweep flags
                            // (3 and 4), each flag true for any non-zero value.
                            PathSegment.drawArc(
                                path,
                                currentX,
                                currentY,
                                params[k + 5],
                                params[k + 6],
                                params[k + 0],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3] != 0f,
                                params[k + 4] != 0f
                            )
                            // After an arc the control point equals the end point, so a following
                            // S or T reflects nothing.
                            currentX = params[k + 5]
                            currentY = params[k + 6]
                            ctrlPointX = currentX
                            ctrlPointY = currentY
                        }

                        'a' -> {
                            PathSegment.drawArc(
                                path,
                                currentX,
                                currentY,
                                params[k + 5] + currentX,
                                params[k + 6] + currentY,
                                params[k + 0],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3] != 0f,
                                params[k + 4] != 0f
                            )
                            currentX += params[k + 5]
                            currentY += params[k + 6]
                            ctrlPointX = currentX
                            ctrlPointY = currentY
                        }

                        'C' -> {
                            path.cubicTo(
                                params[k + 0], params[k + 1],
                                params[k + 2], params[k + 3],
                                params[k + 4], params[k + 5]
                            )
                            // The second control point is kept so a following S or s can reflect
                            // it.
                            currentX = params[k + 4]
                            currentY = params[k + 5]
                            ctrlPointX = params[k + 2]
                            ctrlPointY = params[k + 3]
                        }

                        'c' -> {
                            path.rCubicTo(
                                params[k + 0], params[k + 1],
                                params[k + 2], params[k + 3],
                                params[k + 4], params[k + 5]
                            )
                            // rCubicTo takes every point relative to the current point, so the
                            // control point is made absolute here before currentX and currentY
                            // move.
                            ctrlPointX = currentX + params[k + 2]
                            ctrlPointY = currentY + params[k + 3]
                            currentX += params[k + 4]
                            currentY += params[k + 5]
                        }

                        'H' -> {
                            path.lineTo(params[k + 0], currentY)
                            currentX = params[k + 0]
                        }

                        'h' -> {
                            path.rLineTo(params[k + 0], 0f)
                            currentX += params[k + 0]
                        }

                        'L' -> {
                            path.lineTo(params[k + 0], params[k + 1])
                            currentX = params[k + 0]
                            currentY = params[k + 1]
                        }

                        'l' -> {
                            path.rLineTo(params[k + 0], params[k + 1])
                            currentX += params[k + 0]
                            currentY += params[k + 1]
                        }

                        'M' -> {
                            // The first pair of an M segment moves and starts a new subpath; later
                            // pairs are implicit line-tos, so "M 0 0 10 10" draws a line to (10,
                            // 10).
                            currentX = params[k + 0]
                            currentY = params[k + 1]
                            if (k > 0) {
                                path.lineTo(currentX, currentY)
                            } else {
                                path.moveTo(currentX, currentY)
                                currentSegmentStartX = currentX
                                currentSegmentStartY = currentY
                            }
                        }

                        'm' -> {
                            // The pen advances by each pair, but only the first pair marks the
                            // subpath start; "m 5 5 10 0" moves to (5, 5) and then draws a line to
                            // (15, 5).
                            currentX += params[k + 0]
                            currentY += params[k + 1]
                            if (k > 0) {
                                path.rLineTo(params[k + 0], params[k + 1])
                            } else {
                                path.rMoveTo(params[k + 0], params[k + 1])
                                currentSegmentStartX = currentX
                                currentSegmentStartY = currentY
                            }
                        }

                        'Q' -> {
                            path.quadTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3])
                            ctrlPointX = params[k + 0]
                            ctrlPointY = params[k + 1]
                            currentX = params[k + 2]
                            currentY = params[k + 3]
                        }

                        'q' -> {
                            path.rQuadTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3])
                            ctrlPointX = currentX + params[k + 0]
                            ctrlPointY = params[k + 1] + currentY
                            currentX += params[k + 2]
                            currentY += params[k + 3]
                        }

                        'S' -> {
                            // Shorthand cubic Bezier curveTo, absolute
                            var reflectiveCtrlPointX = currentX
                            var reflectiveCtrlPointY = currentY
                            // Reflection applies only after a cubic command; otherwise the first
                            // control point is the current point itself.
                            if (previousCmd == 'c' || previousCmd == 's'
                                || previousCmd == 'C' || previousCmd == 'S'
                            ) {
                                // Example: current point (10, 10) with previous control (6, 8)
                                // reflects to (14, 12).
                                reflectiveCtrlPointX = currentX * 2 - ctrlPointX
                                reflectiveCtrlPointY = currentY * 2 - ctrlPointY
                            }
                            path.cubicTo(
                                reflectiveCtrlPointX,
                                reflectiveCtrlPointY,
                                params[k + 0],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3]
                            )

                            ctrlPointX = params[k + 0]
                            ctrlPointY = params[k + 1]
                            currentX = params[k + 2]
                            currentY = params[k + 3]
                        }

                        's' -> {
                            // Shorthand cubic Bezier curveTo, relative
                            // Ctrl point is reflection of previous bezier control point
                            // about current x, y.
                            var reflectiveCtrlPointX = 0f
                            var reflectiveCtrlPointY = 0f
                            if (previousCmd == 'c' || previousCmd == 's'
                                || previousCmd == 'C' || previousCmd == 'S'
                            ) {
                                // Relative form of the same reflection: with current point (10,
                                // 10) and control (6, 8) the offset is (4, 2).
                                reflectiveCtrlPointX = currentX - ctrlPointX
                                reflectiveCtrlPointY = currentY - ctrlPointY
                            }
                            path.rCubicTo(
                                reflectiveCtrlPointX, reflectiveCtrlPointY,
                                params[k + 0], params[k + 1],
                                params[k + 2], params[k + 3]
                            )
                            ctrlPointX = currentX + params[k + 0]
                            ctrlPointY = currentY + params[k + 1]
                            currentX += params[k + 2]
                            currentY = params[k + 3] + currentY
                        }

                        'T' -> {
                            // Shorthand quadratic Bezier curveTo, absolute
                            if (previousCmd == 'q' || previousCmd == 't'
                                || previousCmd == 'Q' || previousCmd == 'T'
                            ) {
                                // Unlike S, T writes the reflected point straight into ctrlPointX
                                // and ctrlPointY, so a chain of T commands keeps reflecting each
                                // previous implied control point.
                                ctrlPointX = currentX * 2 - ctrlPointX
                                ctrlPointY = currentY * 2 - ctrlPointY
                            } else {
                                ctrlPointX = currentX
                                ctrlPointY = currentY
                            }
                            path.quadTo(
                                ctrlPointX, ctrlPointY,
                                params[k + 0], params[k + 1]
                            )
                            currentX = params[k + 0]
                            currentY = params[k + 1]
                        }

                        't' -> {
                            // Shorthand quadratic Bezier curveTo, relative
                            // Ctrl point is reflection of previous bezier control point
                            // about current x, y.
                            var reflectiveCtrlPointX = 0f
                            var reflectiveCtrlPointY = 0f
                            if (previousCmd == 'q' || previousCmd == 't'
                                || previousCmd == 'Q' || previousCmd == 'T'
                            ) {
                                reflectiveCtrlPointX = currentX - ctrlPointX
                                reflectiveCtrlPointY = currentY - ctrlPointY
                            }
                            path.rQuadTo(
                                reflectiveCtrlPointX, reflectiveCtrlPointY,
                                params[k + 0], params[k + 1]
                            )
                            // Stored in absolute terms so that a following T or t reflects the
                            // correct point.
                            ctrlPointX = reflectiveCtrlPointX + currentX
                            ctrlPointY = reflectiveCtrlPointY + currentY
                            currentX += params[k + 0]
                            currentY += params[k + 1]
                        }

                        'V' -> {
                            path.lineTo(currentX, params[k + 0])
                            currentY = params[k + 0]
                        }

                        'v' -> {
                            path.rLineTo(0f, params[k + 0])
                            currentY += params[k + 0]
                        }
                    }
                    // previousCmd is updated after every repeat too, so the second repeat inside
                    // one S segment already sees S as the previous command.
                    k += incr
                    previousCmd = cmd
                }
                // Written back after each segment, since the next segment reloads its locals from
                // current.
                current[0] = currentX
                current[1] = currentY
                current[2] = ctrlPointX
                current[3] = ctrlPointY
                current[4] = currentSegmentStartX
                current[5] = currentSegmentStartY
                previousCmd = node.type
            }
        }

        /**
         * True only when both arrays exist, have the same length and each pair has the same
         * command letter and the same number of params. Example: "M0 0L1 1" against "M5 5L9 9" is
         * true; against "M5 5l9 9" it is false because L and l differ.
         */
        @JvmStatic
        fun canMorph(from: Array<PathSegment>?, to: Array<PathSegment>?): Boolean {
            if (from == null || to == null) {
                return false
            }
            if (from.size != to.size) {
                return false
            }
            for (i in from.indices) {
                if (from[i].type != to[i].type || from[i].params.size != to[i].params.size) {
                    return false
                }
            }
            return true
        }

        /**
         * The outer array is always new, and each element goes through the
         * PathSegment(PathSegment) constructor.
         */
        @JvmStatic
        fun deepCopyPathData(source: Array<PathSegment>) = source.map { PathSegment(it) }.toTypedArray()

        @JvmStatic
        fun createPathFromString(pathData: String): Path {
            val path = Path()
            val nodes = parsePathData(pathData)
            // Parse errors from getFloats already arrive as RuntimeException outside this try;
            // only errors raised while drawing are wrapped here with the path text.
            try {
                applySvgPathData(nodes, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $pathData", e)
            }
            return path
        }

        /**
         * Splits pathData at each letter found by nextStart, trims each piece and pairs its first
         * char with the numbers after it. Example: "M1 2L3 4" yields ('M', [1, 2]) and ('L', [3,
         * 4]). Pieces left blank after trimming are skipped.
         */
        @JvmStatic
        fun parsePathData(pathData: String): Array<PathSegment> {
            // start marks the current piece's first char; end begins at 1 so nextStart looks past
            // that leading command letter.
            var start = 0
            var end = 1
            val list = ArrayList<PathSegment>()
            while (end < pathData.length) {
                end = nextStart(pathData, end)
                // Trimming removes every char at or below a space, which includes tabs and
                // newlines.
                val s = pathData.substring(start, end).trim { it <= ' ' }
                if (s.isNotEmpty()) {
                    val `val` = getFloats(s)
                    list.add(PathSegment(s[0], `val`))
                }
                start = end
                end++
            }
            // A command letter as the last char, as in "M1 2z", leaves start on that letter and
            // end one past it; the loop stops there, so the letter is added here with no numbers.
            val remainingLength = end - start
            if (remainingLength == 1 && start < pathData.length) {
                list.add(PathSegment(pathData[start], FloatArray(0)))
            }
            return list.toTypedArray<PathSegment>()
        }

        /**
         * Parse the floats in the string.
         *
         * @param s the string containing a command and list of floats
         * @return array of floats
         */
        private fun getFloats(s: String): FloatArray {
            // Z and z carry no numbers, so anything after them in the segment is ignored.
            if (s[0] == 'z' || s[0] == 'Z') return FloatArray(0)
            return try {
                // Sized by the string length, an upper bound on how many numbers can fit, then cut
                // to count by copyOfFloats.
                val results = FloatArray(s.length)
                var count = 0
                // Index 0 holds the command letter, so numbers start at index 1.
                var startPosition = 1
                var endPosition: Int

                while (startPosition < s.length) {
                    // The flags reset for each number, so ".5.5" yields 0.5 and 0.5.
                    var isPrevExponential = false
                    var secondDot = false
                    var endOfNumber = false
                    var endWithNegOrDot = false
                    endPosition = startPosition
                    // Scans one number: a space or comma ends it and is skipped; a '-' or a second
                    // '.' ends it but is kept as the start of the next number; a '-' right after e
                    // or E stays inside the exponent. Example: "M-1.5.5e-2 3" yields -1.5, 0.005
                    // and 3.
                    while (endPosition < s.length) {
                        when (s[endPosition]) {
                            ' ', ',' -> {
                                isPrevExponential = false
                                endOfNumber = true
                            }

                            'e', 'E' -> isPrevExponential = true

                            '-' -> {
                                // A '-' not right after an exponent starts a new number
                                if (endPosition != startPosition && !isPrevExponential) {
                                    endOfNumber = true
                                    endWithNegOrDot = true
                                }
                                isPrevExponential = false
                            }

                            '.' -> {
                                // A second '.' starts a new number
                                if (!secondDot) {
                                    secondDot = true
                                } else {
                                    endOfNumber = true
                                    endWithNegOrDot = true
                                }
                                isPrevExponential = false
                            }

                            else -> isPrevExponential = false
                        }
                        if (endOfNumber) {
                            break
                        }
                        endPosition++
                    }
                    // Empty pieces between consecutive separators, as in "1,,2", add no number.
                    if (startPosition < endPosition) {
                        results[count++] =
                            s.substring(
                                startPosition,
                                endPosition
                            ).toFloat()
                    }
                    startPosition = if (endWithNegOrDot) {
                        endPosition
                    } else {
                        endPosition + 1
                    }
                }
                copyOfFloats(results, count)
            } catch (e: NumberFormatException) {
                // A NumberFormatException from toFloat, for example on "1e", is rethrown with the
                // whole segment text.
                throw RuntimeException("error in parsing \"$s\"", e)
            }
        }

        /**
         * Copies min(newLength, original.size) elements into a new array and pads the rest with
         * zeros: [1, 2, 3] to length 2 gives [1, 2], to length 5 gives [1, 2, 3, 0, 0]. A negative
         * length throws IllegalArgumentException.
         */
        @JvmStatic
        fun copyOfFloats(original: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) throw IllegalArgumentException()
            val originalLength = original.size
            if (originalLength < 0) throw ArrayIndexOutOfBoundsException()
            val toIndex = minOf(newLength, originalLength)
            val result = FloatArray(newLength)
            System.arraycopy(original, 0, result, 0, toIndex)
            return result
        }

        /**
         * Returns the index of the next command letter at or after end, or s.length when there is
         * none. 'e' and 'E' are absent from the letter list, so exponents such as "1e-3" stay
         * inside a number instead of starting a segment.
         */
        private fun nextStart(s: String, end: Int): Int {
            var newIndex = end
            while (newIndex < s.length) {
                val c = s[newIndex]
                when (c) {
                    'A', 'a', 'B', 'b', 'C', 'c', 'D', 'd', 'F', 'f',
                    'G', 'g', 'H', 'h', 'I', 'i', 'J', 'j', 'K', 'k', 'L', 'l',
                    'M', 'm', 'N', 'n', 'O', 'o', 'P', 'p', 'Q', 'q', 'R', 'r',
                    'S', 's', 'T', 't', 'U', 'u', 'V', 'v', 'W', 'w', 'X', 'x',
                    'Y', 'y', 'Z', 'z' -> return newIndex
                }
                newIndex++
            }
            return newIndex
        }

        /**
         * Builds a serializer for a built-in container class from the already resolved argument
         * serializers: collections and sets read serializers[0], maps, entries and pairs read two,
         * and TripleValue three. Array classes also use the element classifier from
         * elementClassifierIfArray. Anything else, or a null from the when, goes to
         * SerializersLookup.lookup with all argument serializers.
         */
        @JvmStatic
        fun SourceInput.findSerializer(
            serializers: ArrayList<ParsedResult>,
            elementClassifierIfArray: () -> SourceInput?
        ): ParsedResult? {
            val serializer: ParsedResult? = when (this) {
                // The element serializer is the same across the three collection groups; only the
                // trailing 0, 1 or 2 tells list types, HashSet and the other set types apart.
                Collection::class, List::class, MutableList::class, ArrayList::class -> CollectionSerializer(
                    serializers[0],
                    0
                )

                HashSet::class -> CollectionSerializer(
                    serializers[0],
                    1
                )

                Set::class, MutableSet::class, LinkedHashSet::class -> CollectionSerializer(
                    serializers[0],
                    2
                )

                HashMap::class -> KeyValueSerializer(
                    serializers[0],
                    serializers[1],
                    0
                )

                Map::class, MutableMap::class, LinkedHashMap::class -> KeyValueSerializer(
                    serializers[0],
                    serializers[1],
                    1
                )

                Map.Entry::class -> EntrySerializer(
                    serializers[0],
                    serializers[1],
                    0
                )

                Pair::class -> EntrySerializer(serializers[0], serializers[1], 1)
                TripleValue::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
                else -> if (AdLogger.javaClassOf(this).isArray) {
                    // elementClassifierIfArray runs only for array classes, and its result is cast
                    // to SourceInput, so a null from it throws here.
                    ObjectArraySerializer(
                        elementClassifierIfArray() as SourceInput,
                        serializers[0]
                    )
                } else {
                    null
                }
            }
            return serializer ?: SerializersLookup.lookup(this, *serializers.toTypedArray())
        }

        /**
         * Resolves type in this module with failure mode on; a null result goes to
         * SerializersLookup.throwNotFound with the type's classifier, so the caller never gets
         * null back.
         */
        @JvmStatic
        fun SerializersModule.serializerFor(type: TypeRef): ParsedResult {
            return TypeSerializers.serializerByType(this, type, true)
                ?: SerializersLookup.throwNotFound(SerializersLookup.classifierOf(type))
        }

        @JvmStatic
        fun SourceInput.serializerOrThrow(): ParsedResult {
            return serializerOrNull() ?: SerializersLookup.throwNotFound(this)
        }

        @JvmStatic
        fun SourceInput.serializerOrNull(): ParsedResult? {
            // BuiltinSerializers.byClass is consulted only when SerializersLookup.lookup returns
            // null.
            return SerializersLookup.lookup(this)
                ?: BuiltinSerializers.byClass[this]
        }

        /**
         * With failOnMissing false, the first type argument without a serializer makes the whole
         * result null; with true, each goes through serializerFor, which yields no null. The
         * result keeps the order of typeArguments, which findSerializer reads by index.
         */
        @JvmStatic
        fun SerializersModule.serializersForParameters(
            typeArguments: List<TypeRef>,
            failOnMissing: Boolean
        ): ArrayList<ParsedResult>? {
            if (!failOnMissing) {
                val list = ArrayList<ParsedResult>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer = TypeSerializers.serializerByType(this, type, false) ?: return null
                    list.add(serializer)
                }
                return list
            }
            val list = ArrayList<ParsedResult>(typeArguments.size)
            for (type in typeArguments) {
                list.add(serializerFor(type))
            }
            return list
        }

        /**
         * Unwraps WrappedDescriptor layers recursively until a SourceDescriptor gives its
         * sourceInput; any other descriptor kind yields null.
         */
        @JvmStatic
        fun FieldDescriptor.getClassifierOrNull(): SourceInput? = when (this) {
            is SourceDescriptor -> sourceInput
            is WrappedDescriptor -> inner.getClassifierOrNull()
            else -> null
        }

        /**
         * Captures a session's negotiated TLS parameters as a Handshake. The null cipher suites
         * and the protocol "NONE" fail with IOException, and checkNotNull throws
         * IllegalStateException when either value is null. Peer certificates become an empty list
         * when the peer was not verified, local certificates when none were sent.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun SSLSession.handshake(): Handshake {
            val cipherSuiteString = checkNotNull(cipherSuite) { "cipherSuite == null" }
            if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            val suite = CipherSuite.forJavaName(cipherSuiteString)
            val tlsVersionString = checkNotNull(protocol) { "tlsVersion == null" }
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = okhttp3.TlsVersion.forJavaName(tlsVersionString)
            // SSLSession.getPeerCertificates throws SSLPeerUnverifiedException when the peer's
            // identity was not established; that case yields an empty list instead of failing.
            val peerCertificatesCopy = try {
                val peer = peerCertificates
                if (peer != null) CertificateUtils.immutableListOf(*peer) else emptyList()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }
            val local = localCertificates
            return Handshake.get(
                tlsVersion,
                suite,
                peerCertificatesCopy,
                if (local != null) CertificateUtils.immutableListOf(*local) else emptyList()
            )
        }

        /**
         * Reaches android.text.EmojiConsistency through reflection, so a missing class or method,
         * any thrown error, a null result or any element that is not an IntArray all give an empty
         * set.
         */
        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.emptySet<Any>()
                // A result that is not a Set throws ClassCastException, which the Throwable
                // handler below also turns into an empty set.
                val set = result as Set<*>
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        /**
         * On API 24 and up reads the full locale list through ConfigurationCompat; below that only
         * configuration.locale is read, wrapped as a one-entry list.
         */
        @JvmStatic
        fun getLocaleList(configuration: Configuration): LocaleListCompat {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return ConfigurationCompat.getLocales(configuration)
            }
            return LocaleListCompat.create(configuration.locale)
        }

        /**
         * True when at least one of items, sections or footers is non-null and non-empty; false
         * only when all three are null or empty.
         */
        @JvmStatic
        val DivItem.hasAnyItems: Boolean
            get() = !(div.items.isNullOrEmpty() && div.sections.isNullOrEmpty() && div.footers.isNullOrEmpty())

        @JvmStatic
        fun DivItem.createResolverContext(resolver: ExpressionResolver): ExpressionContext {
            return ExpressionContext(this, resolver, null, null, Int.MAX_VALUE)
        }

        /**
         * Uses the application context when there is one, so every caller opens the same
         * preferences file; falls back to the given context when applicationContext is null.
         * MODE_PRIVATE limits the file to this app.
         */
        @JvmStatic
        fun getMessagingPreferences(context: Context): SharedPreferences {
            val appContext = context.applicationContext ?: context
            return appContext.getSharedPreferences(
                "com.google.firebase.messaging",
                Context.MODE_PRIVATE
            )
        }

        // Static forms of the helpers above, as callers name them (receiver first).

        @JvmStatic
        @JvmName("isCurrentDestinationOf")
        fun isCurrentDestination(fragment: Fragment, expectedId: Int): Boolean = fragment.isCurrentDestination(expectedId)

        /**
         * From here on the Java-facing wrappers forward to the extensions above with the fragment
         * as first argument.
         */
        @JvmStatic
        @JvmName("popNavigationIfCurrentOf")
        fun popNavigationIfCurrent(fragment: Fragment, currentDestinationId: Int) = fragment.popNavigationIfCurrent(currentDestinationId)

        @JvmStatic
        fun navigate(fragment: Fragment, currentDestinationId: Int, actionId: Int, args: Bundle? = null, options: NavOptions? = null) =
            fragment.navigateIfCurrent(currentDestinationId, actionId, args, options)

        /**
         * Behaves the same as navigate.
         */
        @JvmStatic
        fun navigateWithListener(fragment: Fragment, currentDestinationId: Int, actionId: Int, args: Bundle?, options: NavOptions?) =
            fragment.navigateIfCurrent(currentDestinationId, actionId, args, options)

        /** The trailing mask says which of args and options were left to their defaults. */
        @JvmStatic
        fun navigateTo(fragment: Fragment, currentDestinationId: Int, actionId: Int, args: Bundle?, options: NavOptions?, mask: Int) =
            fragment.navigateIfCurrent(currentDestinationId, actionId, args, options)

        /**
         * As in navigateTo, mask is not read; args and options go through as given.
         */
        @JvmStatic
        fun navigateSafely(fragment: Fragment, currentDestinationId: Int, actionId: Int, args: Bundle?, options: NavOptions?, mask: Int) =
            fragment.navigateIfCurrent(currentDestinationId, actionId, args, options)

        /**
         * Same forwarding as navigateTo, mask unread.
         */
        @JvmStatic
        fun navigateIfCurrentDefault(fragment: Fragment, currentDestinationId: Int, actionId: Int, args: Bundle?, options: NavOptions?, mask: Int) =
            fragment.navigateIfCurrent(currentDestinationId, actionId, args, options)

        /** Goes up from the given destination, only while it is the current one. */
        @JvmStatic
        fun navigateUpFrom(fragment: Fragment, currentDestinationId: Int) {
            // Uses navigateUp rather than popBackStack, so the graph's up rules apply; the Boolean
            // result is dropped.
            if (fragment.isCurrentDestination(currentDestinationId)) fragment.getNavController()?.navigateUp()
        }

        /**
         * Same as popNavigationIfCurrent.
         */
        @JvmStatic
        fun handleBackNavigation(fragment: Fragment, currentDestinationId: Int) = fragment.popNavigationIfCurrent(currentDestinationId)

        /**
         * This and isAdReady, hasView and isContainerAvailable below each return
         * fragment.isCurrentDestination(destinationId) and do nothing more.
         */
        @JvmStatic
        fun ensureNavController(fragment: Fragment, destinationId: Int): Boolean = fragment.isCurrentDestination(destinationId)

        @JvmStatic
        fun isAdReady(fragment: Fragment, destinationId: Int): Boolean = fragment.isCurrentDestination(destinationId)

        @JvmStatic
        fun hasView(fragment: Fragment, destinationId: Int): Boolean = fragment.isCurrentDestination(destinationId)

        @JvmStatic
        fun isContainerAvailable(fragment: Fragment, destinationId: Int): Boolean = fragment.isCurrentDestination(destinationId)

        /**
         * This and the four lookups below all return getNavController, so each gives null for a
         * fragment that is not added.
         */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController? = fragment.getNavController()

        @JvmStatic
        fun findNavControllerSafely(fragment: Fragment): NavController? = fragment.getNavController()

        @JvmStatic
        fun findNavControllerOrNull(fragment: Fragment): NavController? = fragment.getNavController()

        @JvmStatic
        fun findController(fragment: Fragment): NavController? = fragment.getNavController()

        @JvmStatic
        fun navControllerOrNull(fragment: Fragment): NavController? = fragment.getNavController()

        /**
         * GONE takes the view out of layout, unlike the INVISIBLE of makeInvisible, which keeps
         * its space.
         */
        @JvmStatic
        fun gone(view: View) {
            view.visibility = View.GONE
        }

        @JvmStatic
        fun visible(view: View) {
            view.visibility = View.VISIBLE
        }

        /**
         * Same as setBackgroundTint, argument order kept.
         */
        @JvmStatic
        fun setTint(color: Int, view: View) = setBackgroundTint(color, view)

        /** Pads a dialog's root by the system bars. */
        @JvmStatic
        fun adjustLayout(root: View) = app.util.DialogUtils.applyDialogInsets(root)

        /**
         * Same as adjustLayout.
         */
        @JvmStatic
        fun setupDialogRoot(root: View) = app.util.DialogUtils.applyDialogInsets(root)

        /** Hides the shimmer placeholder and shows the ad container of the fragment's view. */
        @JvmStatic
        fun showAdInContainer(fragment: Fragment, containerId: Int, shimmerId: Int) {
            // Returns quietly when the fragment has no view; each id lookup is skipped on its own
            // when that view is missing.
            val root = fragment.view ?: return
            root.findViewById<View>(shimmerId)?.visibility = View.GONE
            root.findViewById<View>(containerId)?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun createLoadingView(container: View, adSizeType: AdSizeType): View = container.inflateAdLayout(adSizeType)

        /**
         * Corner radius fixed at 20 and stroke width 0; headlineColor goes in as the stroke
         * colour, 0 when null, but width 0 draws no border.
         */
        @JvmStatic
        fun bindLoadingLayout(view: View, activity: Activity, adSizeType: AdSizeType?, backgroundColor: Int?, headlineColor: Int?) =
            view.applyAdSizeBackground(activity, adSizeType, backgroundColor, 20f, headlineColor ?: 0, 0)

        /**
         * No stroke: colour and width are both 0.
         */
        @JvmStatic
        fun bindAdLayout(view: View, activity: Activity, adSizeType: AdSizeType?, backgroundColor: Int?, cornerRadius: Float) =
            view.applyAdSizeBackground(activity, adSizeType, backgroundColor, cornerRadius, 0, 0)

        /** After a language swap: the swap icon turns half a circle. */
        @JvmStatic
        fun animateSwapIcon(view: View) {
            // Rotates from the current angle, so repeated swaps accumulate: 0 to 180, then 180 to
            // 360.
            ObjectAnimator.ofFloat(view, "rotation", view.rotation, view.rotation + 180f).setDuration(300L).start()
        }

        /** After a language swap: the source language slides in from the right. */
        @JvmStatic
        fun animateInputLanguage(view: View) {
            // Starts half the view's width to the right and ends at 0 over 300 ms; an unmeasured
            // view has width 0 and does not move.
            ObjectAnimator.ofFloat(view, "translationX", view.width / 2f, 0f).setDuration(300L).start()
        }

        /** After a language swap: the target language slides in from the left. */
        @JvmStatic
        fun animateOutputLanguage(view: View) {
            // Mirror of animateInputLanguage, starting half the width to the left.
            ObjectAnimator.ofFloat(view, "translationX", -view.width / 2f, 0f).setDuration(300L).start()
        }

        /**
         * This and the two below forward to the matching animate functions unchanged.
         */
        @JvmStatic
        fun playSwapAnimation(view: View) = animateSwapIcon(view)

        @JvmStatic
        fun playInputAnimation(view: View) = animateInputLanguage(view)

        @JvmStatic
        fun playOutputAnimation(view: View) = animateOutputLanguage(view)

        @JvmStatic
        fun showView(view: View) = visible(view)

        /**
         * Sets the activated state, which state-list drawables can style; nothing here clears it.
         */
        @JvmStatic
        fun activateView(view: View) {
            view.isActivated = true
        }

        @JvmStatic
        fun hideView(view: View) = gone(view)

        @JvmStatic
        fun makeVisible(view: View) = visible(view)

        /**
         * INVISIBLE hides the view but keeps its space in layout.
         */
        @JvmStatic
        fun makeInvisible(view: View) {
            view.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun makeGone(view: View) = gone(view)
    }

    abstract fun setIdentifier(spanName: String)

    abstract fun writeBytes(value: String, synchronizeExisting: ByteArray, offset: Int, byteCount: Int): Int

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeBytes(synchronizeExisting: ByteArray, offsetCap: Int, limit: Int): String

    /**
     * Default accepts every context; subclasses override it to narrow that.
     */
    open fun isEnabledFor(context: NodeContext): Boolean {
        return true
    }

    /**
     * Default ignores side and sceneRoot and returns the view's current translationY.
     */
    open fun calculateVerticalDistance(side: Int, view: View, sceneRoot: ViewGroup): Float {
        return view.translationY
    }
}
