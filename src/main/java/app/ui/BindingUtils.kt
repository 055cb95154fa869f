/*
 * Gathers top-level helpers that share no state: value unwrapping, typeface choice by weight, mode
 * checks, boxing before a callback, string building, list lookups by view-model position, view
 * visibility, ads, window colour and collection factories. Each call works only on its arguments.
 * The visibility and iterator helpers first run Kotlin null checks, so a null argument fails with
 * the name the caller passed. Some helpers change what they receive, such as the StringBuilder and
 * the maps given to the list factories.
 */
package app.ui

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.G_2
import androidx.recyclerview.widget.RecyclerView
import callbacks.Callback
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import com.google.android.gms.ads.nativead.NativeAd
import app.di.AppComponent
import app.di.ServiceProvider
import div.DivData
import flows.FlowBuilder
import fonts.FontSet
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import numbers.ByteValue
import numbers.IntValue
import variables.LongValue
import numbers.ShortValue
import presentation.Presenter
import app.runner.VariableStore
import variables.UrlValue

/**
 * A missing variable and a null value both give null. Any Uri is re-wrapped as a UrlValue built
 * from its string form.
 */
fun getVariableValue(store: VariableStore, name: String): Any? {
    val value = store.findVariable(name)?.getValue()
    if (value is Uri) return UrlValue(value.toString())
    return value
}

/**
 * Weight 400 gives regular and 500 gives medium. 600 and any negative weight both fall to the else
 * branch, which gives bold.
 */
fun selectTypeface(fontSet: FontSet, weight: Int): Typeface {
    return when (weight) {
        in 0..349 -> fontSet.getLight()
        in 350..449 -> fontSet.getRegular()
        in 450..599 -> fontSet.getMedium()
        else -> fontSet.getBold()
    }
}

fun bindCallback(div: DivData, callBack: Callback) {
}

/**
 * Only modes 1 to 5 are accepted. Modes 1–3 give false and 4–5 give true, and any other mode
 * throws NullPointerException.
 */
fun isUnsupportedMode(mode: Int): Boolean {
    return when (mode) {
        1,
        2,
        3 -> false
        4,
        5 -> true
        else -> throw NullPointerException()
    }
}

/**
 * Wraps the component and index in a ServiceProvider, then hands that to FlowBuilder.build.
 */
fun createFlow(component: AppComponent, index: Int) = FlowBuilder.build(ServiceProvider(component, index))

/**
 * Boxes the primitive into its value type and returns whatever the function returns. The three
 * helpers below work the same way.
 */
fun invokeWithByte(value: Byte, function: (ByteValue) -> Any?): Any? {
    return function(ByteValue(value))
}

fun invokeWithInt(value: Int, function: (IntValue) -> Any?): Any? {
    return function(IntValue(value))
}

fun invokeWithLong(value: Long, function: (LongValue) -> Any?): Any? {
    return function(LongValue(value))
}

fun invokeWithShort(value: Short, function: (ShortValue) -> Any?): Any? {
    return function(ShortValue(value))
}

fun concatFourStrings(a: String, b: String, c: String, d: String): String {
    return a + b + c + d
}

/**
 * The value goes in before the prefix, and the caller's builder keeps both. For example, builder
 * "x" with value true and prefix "!" gives "xtrue!".
 */
fun appendBooleanAndString(prefix: String, builder: StringBuilder, value: Boolean): String {
    builder.append(value)
    builder.append(prefix)
    return builder.toString()
}

fun getConversationAtPosition(fragment: ConversationFragment, list: ArrayList<*>): Any? {
    // The index comes from sourcePosition(). An index outside the list throws
    // IndexOutOfBoundsException.
    return list[fragment.languageViewModel.sourcePosition()]
}

fun getConversationAtGroup(fragment: ConversationFragment, list: ArrayList<*>): Any? {
    // Same as above, but the index comes from targetPosition().
    return list[fragment.languageViewModel.targetPosition()]
}

/**
 * Checks whether query contains the trimmed text, not the other way round. For example, text " ab
 * " with query "xABy" and ignoreCase true gives true.
 */
fun containsTrimmed(text: String?, query: String, ignoreCase: Boolean): Boolean {
    // A null text becomes the string "null" here, so the search then looks for those four letters.
    val normalizedQuery = text.toString().trim()
    return query.contains(normalizedQuery, ignoreCase = ignoreCase)
}

// Each visibility helper null-checks both values under the given names before changing the visibility.
fun setViewVisibility(view: View?, viewName: String, parameter: View?, parameterName: String, visibility: Int) {
    Intrinsics.checkNotNullExpressionValue(view, viewName)
    Intrinsics.checkNotNullParameter(parameter, parameterName)
    // This line runs only after the check above has passed, so the !! cannot throw.
    view!!.visibility = visibility
}

fun setImageVisibility(imageView: ImageView?, viewName: String, parameter: ImageView?, parameterName: String, visibility: Int) {
    Intrinsics.checkNotNullExpressionValue(imageView, viewName)
    Intrinsics.checkNotNullParameter(parameter, parameterName)
    imageView!!.visibility = visibility
}

fun setLinearLayoutVisibility(layout: LinearLayout?, viewName: String, parameter: LinearLayout?, parameterName: String, visibility: Int) {
    Intrinsics.checkNotNullExpressionValue(layout, viewName)
    Intrinsics.checkNotNullParameter(parameter, parameterName)
    layout!!.visibility = visibility
}

fun setRecyclerVisibility(recyclerView: RecyclerView?, viewName: String, parameter: RecyclerView?, parameterName: String, visibility: Int) {
    Intrinsics.checkNotNullExpressionValue(recyclerView, viewName)
    Intrinsics.checkNotNullParameter(parameter, parameterName)
    recyclerView!!.visibility = visibility
}

fun setNativeAdViewVisibility(view: NativeAdView?, viewName: String, parameter: NativeAdView?, parameterName: String, visibility: Int) {
    Intrinsics.checkNotNullExpressionValue(view, viewName)
    Intrinsics.checkNotNullParameter(parameter, parameterName)
    view!!.visibility = visibility
}

fun loadNativeAd(fragment: G_2, nativeAd: NativeAd, config: NativeAdConfig) {
    // Creates a fresh NativeAdLoader on every call.
    NativeAdLoader(fragment).populateAd(nativeAd, config)
}

fun setWindowBackgroundColor(window: Window, color: Int) {
    window.setBackgroundDrawable(ColorDrawable(color))
}

fun newClassMap(cls: Class<*>, presenter: Presenter): HashMap<Class<*>, Presenter> {
    // Returns a mutable HashMap that starts with just this one entry.
    return hashMapOf(cls to presenter)
}

// Stores a fresh list under the key and returns that list.
fun <K, V> putNewListInLinkedMap(map: LinkedHashMap<K, ArrayList<V>>, key: K): ArrayList<V> {
    val list = ArrayList<V>()
    // Any list already stored under the key is replaced and dropped, not reused.
    map[key] = list
    return list
}

/**
 * Behaves like the LinkedHashMap version above, but for any MutableMap.
 */
fun <K, V> putNewList(map: MutableMap<K, ArrayList<V>>, key: K): ArrayList<V> {
    val list = ArrayList<V>()
    map[key] = list
    return list
}

// Null-checks both arguments under the given names, then iterates.
fun <T> checkedIterator(iterable: Iterable<T>?, iterableName: String, function: Function1<*, *>?, functionName: String): Iterator<T> {
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return iterable!!.iterator()
}

fun <K, V> HashMap<K, V>.unmodifiableCopy(): Map<K, V> {
    // The copy is taken first, so later changes to the receiver do not show in the result. Any
    // write through the result throws UnsupportedOperationException.
    return Collections.unmodifiableMap(HashMap(this))
}
