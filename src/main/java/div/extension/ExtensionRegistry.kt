package div.extension

import Da.t_2
import Ib.D5_2
import Wa.A_2
import Wa.l_2
import Wa.s_2
import Wa.v_2
import Wa.x_2
import Wa.z
import android.view.View
import com.yandex.mobile.ads.impl.xx1
import org.json.JSONArray
import vb.h_2

/**
 * Holds extensions and functions in one list, so every lookup or notify casts each entry to the
 * type it needs.
 */
class ExtensionRegistry : x_2 {

    val handlers: ArrayList<Any?>

    /**
     * Both branches build an empty list, so the variant value has no effect on the result.
     */
    constructor(variant: Int) {
        when (variant) {
            4 -> handlers = ArrayList()
            else -> handlers = ArrayList()
        }
    }

    /**
     * A null array gives an empty registry, and entries that are not JSON objects are skipped
     * without error.
     */
    constructor(extensionsJsonArray: JSONArray?) {
        val list = ArrayList<Any?>()
        // optional extension(s) may be provided via json array
        extensionsJsonArray?.let { array ->
            for (i in 0 until array.length()) {
                val extensionJsonObject = array.optJSONObject(i)
                extensionJsonObject?.let {
                    list += JsonExtension(it)
                }
            }
        }
        handlers = list
    }

    /**
     * The given list is kept as is, not copied, so later changes by the caller show up here; the
     * variant has no effect.
     */
    constructor(handlers: ArrayList<Any?>, variant: Int) {
        when (variant) {
            3 -> this.handlers = handlers
            else -> this.handlers = handlers
        }
    }

    /**
     * Notify div extensions that their matched views are about to be bound to the [div] state.
     */
    fun notifyBeforeBindView(divView: t_2, resolver: h_2, view: View, div: D5_2) {
        // Skips the loop when the div has no children or nothing is registered.
        if (!canHandle(div)) {
            return
        }
        for (extension in handlers) {
            // Every entry is cast, so a list holding anything that is not xx1 throws
            // ClassCastException here.
            if ((extension as xx1).matches(div)) {
                extension.beforeBindView(divView, resolver, view, div)
            }
        }
    }

    /**
     * Notify div extensions that their matched views are bound to the [div] state.
     */
    fun notifyBindView(divView: t_2, resolver: h_2, view: View, div: D5_2) {
        if (!canHandle(div)) {
            return
        }
        for (extension in handlers) {
            if ((extension as xx1).matches(div)) {
                extension.bindView(divView, resolver, view, div)
            }
        }
    }

    /**
     * Notify div extensions that their matched views are unbound from the [div] state.
     */
    fun notifyUnbindView(divView: t_2, resolver: h_2, view: View, div: D5_2) {
        if (!canHandle(div)) {
            return
        }
        for (extension in handlers) {
            if ((extension as xx1).matches(div)) {
                extension.unbindView(divView, resolver, view, div)
            }
        }
    }

    override fun l(name: String, args: ArrayList<Any?>): v_2 {
        // Tries the filter built from index 2 first and falls back to index 3; throws A_2 only
        // when neither finds a match.
        return findFunction(name, z(args, 2))
            ?: findFunction(name, z(args, 3))
            ?: throw A_2(name, args)
    }

    override fun n(name: String, args: ArrayList<Any?>): v_2 {
        // Same lookup as l, but with filters built from indexes 0 and 1.
        return findFunction(name, z(args, 0))
            ?: findFunction(name, z(args, 1))
            ?: throw A_2(name, args)
    }

    // Returns the only function with this name accepted by the filter, or null if there is none.
    fun findFunction(name: String, filterFunc: (v_2) -> Any?): v_2? {
        // Each entry is cast to v_2, so the handlers list must hold only v_2 here.
        val functions = handlers.filter { (it as v_2).c() == name && filterFunc(it) == s_2.c }
        // More than one match is an error rather than a choice, so a duplicate declaration fails
        // on every lookup of that name.
        return when (functions.size) {
            0 -> null
            1 -> functions[0] as v_2
            else -> throw l_2("Function ${functions[0]} declared multiple times.", null)
        }
    }

    fun canHandle(div: D5_2): Boolean {
        // A null or empty child collection means nothing to notify.
        val children = div.j() as Collection<*>?
        return children != null && children.isNotEmpty() && handlers.isNotEmpty()
    }
}
