package app.home

import com.torrovel.languagetranslate.ui.home.HomeFragment

class HomeIconResetCoroutine(
    private val fragment: HomeFragment
) {

    suspend fun run() {
        // Sets the same drawable as HomeImageCoroutine.
        fragment.binding24.sendIcon
            .setImageResource(2131165924)
    }
}
