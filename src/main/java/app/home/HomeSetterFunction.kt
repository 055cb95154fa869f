/*
 * Casts its argument according to the constructor's type. Types 1 and 2 store it as a Long in
 * HomeFragment.savedInsertId. The other types only cast it, to String for 0, 3 and 4 and to Long
 * otherwise, and throw when it is null or of another type.
 */
package app.home

import com.torrovel.languagetranslate.ui.home.HomeFragment

class HomeSetterFunction(private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as String
            }

            1 -> {
                HomeFragment.savedInsertId = p1 as Long
            }

            2 -> {
                HomeFragment.savedInsertId = p1 as Long
            }

            3 -> {
                p1 as String
            }

            4 -> {
                p1 as String
            }

            5 -> {
                p1 as Long
            }

            else -> {
                p1 as Long
            }
        }
    }
}
