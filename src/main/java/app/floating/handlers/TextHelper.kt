package app.floating.handlers

import android.net.Uri
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.airbnb.lottie.LottieAnimationView
import Wa.k_2
import java.util.Collections
import java.util.Locale
import kotlin.reflect.KClass

object TextHelper {
    /**
     * vis is an Android View visibility value such as View.VISIBLE or View.GONE and is assigned as
     * is.
     */
    @JvmStatic
    fun setLayoutVisibility(layout: ConstraintLayout, message: String, other: ConstraintLayout, otherMessage: String, vis: Int) {
        layout.visibility = vis
    }

    @JvmStatic
    fun setGroupVisibility(group: Group, message: String, other: Group, otherMessage: String, vis: Int) {
        group.visibility = vis
    }

    @JvmStatic
    fun setLottieVisibility(view: LottieAnimationView, message: String, other: LottieAnimationView, otherMessage: String, vis: Int) {
        view.visibility = vis
    }

    // Fails with ClassCastException for any non-null value.
    @JvmStatic
    fun requireNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    /**
     * Mutates builder in place and returns nothing; callers read the result from their own
     * builder.
     */
    @JvmStatic
    fun appendThree(builder: StringBuilder, first: String, second: String, third: String) {
        builder.append(first).append(second).append(third)
    }

    /**
     * Passes the Java class behind modelClass to the factory's two-argument create, so the
     * factory's CreationExtras-aware path builds the model.
     */
    @JvmStatic
    fun <T : ViewModel> createViewModel(factory: ViewModelProvider.Factory, modelClass: KClass<T>, extras: CreationExtras): ViewModel = factory.create(modelClass.java, extras)

    @JvmStatic
    fun unsupportedCreate(modelClass: Class<*>) {
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    /**
     * Integer arithmetic: w * scaled is formed first, then truncating division, then offset; e.g.
     * w=100, scaled=3, base=4, offset=5 gives 300/4=75, plus 5 is 80, and base 0 throws
     * ArithmeticException.
     */
    @JvmStatic
    fun scaleAndOffset(w: Int, scaled: Int, base: Int, offset: Int): Int = w * scaled / base + offset

    @JvmStatic
    fun getEditTextLength(editText: EditText, message: String): Int = editText.text.length

    @JvmStatic
    fun getTextViewLength(view: TextView, message: String): Int = view.text.length

    /**
     * Throws IndexOutOfBoundsException when i is outside the list's bounds.
     */
    @JvmStatic
    fun getListItem(owner: k_2, ownerMessage: String, list: List<*>, listMessage: String, i: Int): Any? = list[i]

    /**
     * Throws NoSuchElementException when items is empty.
     */
    @JvmStatic
    fun getFirstItem(owner: k_2, ownerMessage: String, list: List<*>, listMessage: String, items: List<*>): Any? = items.first()

    /**
     * fromEnd counts from the back starting at 1: with size 5, fromEnd=1 reads index 4, the last
     * item, while 0 or anything above size is out of bounds.
     */
    @JvmStatic
    fun getFromEnd(list: ArrayList<*>, fromEnd: Int): Any? = list[list.size - fromEnd]

    /**
     * Output order is prefix, a, suffix, b; e.g. (3, 4, "x=", ", y=") gives x=3, y=4.
     */
    @JvmStatic
    fun concatIntPair(a: Int, b: Int, prefix: String, suffix: String): String = StringBuilder(prefix).append(a).append(suffix).append(b).toString()

    @JvmStatic
    fun concatInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun getTrimmedEditText(editText: EditText): String = editText.text.toString().trim()

    @JvmStatic
    fun getTrimmedTextView(view: TextView): String = view.text.toString().trim()

    @JvmStatic
    fun getLowerCaseText(view: TextView, locale: Locale, message: String): String = view.text.toString().trim().lowercase(locale)

    @JvmStatic
    fun concatClass(type: Class<*>, prefix: String): String = StringBuilder(prefix).append(type).toString()

    @JvmStatic
    fun concatUri(prefix: String, uri: Uri): String = StringBuilder(prefix).append(uri).toString()

    @JvmStatic
    fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String = StringBuilder(prefix).append(fragment).append(suffix).toString()

    /**
     * Trimming happens before replacement, so edge whitespace never takes part in a match; every
     * occurrence of target is replaced.
     */
    @JvmStatic
    fun replaceTrimmed(value: String, target: String, replacement: String, ignoreCase: Boolean): String = value.trim().replace(target, replacement, ignoreCase)

    @JvmStatic
    fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String = builder.append(first).append(second).append(third).append(fourth).toString()

    @JvmStatic
    fun newBuilderWithInt(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    /**
     * Both separators come before the number: a=7 with "(", "-", ":", ")" gives (-:7).
     */
    @JvmStatic
    fun newBuilderFormat(a: Int, prefix: String, sep1: String, sep2: String, suffix: String): StringBuilder = StringBuilder(prefix).append(sep1).append(sep2).append(a).append(suffix)

    @JvmStatic
    fun newBuilder(value: String): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun newBuilderWithLong(prefix: String, value: Long, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    /**
     * Each call wraps a new HashMap; single operations lock on the map, but iterating over it
     * still needs a synchronized block on the returned map.
     */
    @JvmStatic
    fun newSynchronizedMap(): MutableMap<Any, Any> = Collections.synchronizedMap(hashMapOf<Any, Any>())

    @JvmStatic
    fun setProgressVisibility(bar: ProgressBar, message: String, other: ProgressBar, otherMessage: String, vis: Int) {
        bar.visibility = vis
    }

    @JvmStatic
    fun setTextVisibility(view: TextView, message: String, other: TextView, otherMessage: String, vis: Int) {
        view.visibility = vis
    }
}
