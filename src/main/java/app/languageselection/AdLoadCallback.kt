/*
 * Implements a two-argument function whose behaviour is picked by a type code fixed at
 * construction, so one class can serve as several different fold or combine steps. Most codes
 * treat the second argument as a coroutine context element and fold it into the first by building
 * comma-joined text, merging contexts, counting, or picking out a thread-context element.
 * Arguments are cast without checks, so a caller that passes the wrong types for its code gets a
 * ClassCastException.
 */
package app.languageselection

import bd.A_2
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Two-argument callback whose behaviour is chosen by [type].
class AdLoadCallback(private val type: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (type) {
            2 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Joins element texts with commas: an empty accumulator and element A give "A",
                // then "A" and element B give "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            3 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                acc.plus(element)
            }
            10 -> first to second
            11 -> {
                val result = first as Boolean
                second as CoroutineContext.Element
                result
            }
            12 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            13 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            14 -> first == second
            15 -> {
                val count = first as Int
                second as CoroutineContext.Element
                count + 1
            }
            16 -> {
                val element = second as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = first as? Int
                    val newCount = count ?: 1
                    // A missing count starts at 1, so the first match gives 2; a count of zero
                    // returns the element itself instead of a number.
                    if (newCount == 0) element else newCount + 1
                } else {
                    first
                }
            }
            17 -> {
                val found = first as ThreadContextElement<*>?
                val element = second as CoroutineContext.Element
                // Keeps the first thread-context element found and ignores later ones; while none
                // is found, other elements leave the result null.
                found ?: element as? ThreadContextElement<*>
            }
            18 -> {
                val state = first as A_2
                second as CoroutineContext.Element
                state
            }
            else -> {
                // Any other code only checks the argument types and returns Unit.
                first as Boolean
                second as NativeAd?
                Unit
            }
        }
    }

}
