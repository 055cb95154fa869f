package app.home

import com.torrovel.languagetranslate.ui.home.HomeFragment

class HomeImageCoroutine(
    private val fragment: HomeFragment
) {

    suspend fun run() {
        // Resets the send icon to a fixed drawable resource id.
        fragment.binding24.sendIcon.setImageResource(2131165924)
    }
}
