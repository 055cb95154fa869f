/*
 * Implements a one-argument callback whose action is fixed by the kind given at construction.
 * Block branches end in a declaration, so they return Unit. A cast to a non-null type throws when
 * the argument is null or of another type.
 */
package app.callbacks

import Wc.c0_2
import Wc.z
import app.language3.LanguageConfig
import g9.b_2
import jc.o_2
import kotlin.coroutines.CoroutineContext

// Shared callbacks selected by kind; most of them only check their argument.
class CallbackDispatcher(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val s = p1 as String }
        1 -> { val s = p1 as String }
        2 -> { val t = p1 as String }
        3 -> { val t = p1 as String }
        4 -> { val fc = p1 as Long }
        5 -> { val fc = p1 as Long }
        6 -> { val fc = p1 as Long }
        7 -> { val fc = p1 as Long }
        8 -> { val t = p1 as String }
        9 -> { val s = p1 as String? }
        10 -> { val text = p1 as String }
        11 -> {
            val selectedItems = p1 as Set<b_2>
            selectedItems.forEach { item ->
                if (LanguageConfig.selectedLanguages?.contains(item.language) == false) {
                    LanguageConfig.selectedLanguages?.add(item.language)
                }
            }
        }
        12 -> { val s = p1 as String }
        13 -> {
            (p1 as o_2).header("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Safari/537.36")
            Unit
        }
        14 -> { val s = p1 as String }
        15 -> { val s = p1 as String? }
        16 -> { val fc = p1 as Long }
        17 -> { val fc = p1 as Long }
        18 -> { val s = p1 as String }
        19 -> { val text = p1 as String }
        20 -> { val fc = p1 as Long }
        // Kinds 21, 22, 26 and 27 return a value: the sequence's iterator, whether the argument is
        // null, or the element cast to z or c0_2, with null when it is not that type.
        21 -> (p1 as Sequence<Any>).iterator()
        22 -> p1 == null
        23 -> { val t = p1 as String }
        24 -> { val fc = p1 as Long }
        25 -> { val s = p1 as String? }
        26 -> (p1 as CoroutineContext.Element?) as? z
        27 -> (p1 as CoroutineContext.Element?) as? c0_2
        28 -> { val fc = p1 as Long }
        else -> { val fc = p1 as Long }
    }
}
