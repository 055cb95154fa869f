/*
 * A Runnable that writes a fixed text into the home binding: caseIndex 0 sets the input field, and
 * any other value sets the target text.
 */
package app.home

import com.torrovel.languagetranslate.ui.home.HomeFragment

class TextSetter(
    private val homeFragment: HomeFragment,
    private val text: String,
        private val caseIndex: Int,
) : Runnable {

    override fun run() {
        when  (caseIndex) {
            0 -> {
                homeFragment.binding!!.apply {
                    inputField.setText(text)
                }
            }
            else -> {
                homeFragment.binding!!.apply {
                    targetText.setText(text)
                }
            }
        }
    }
}
