package listeners

import android.content.Intent
import android.os.Bundle
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.more.NewMoreFragment
import navhelper.Navigation

/**
 * The More screen's other actions: 0 picks a text file to translate (the result comes back to the
 * fragment with request code 2000), 1 opens the settings, 2 opens the premium plans.
 */
class MoreActionListener(private val fragment: NewMoreFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "text/*"
                // Request code 2000 is how the fragment recognizes this file pick in its result.
                fragment.startActivityForResult(intent, 2000)
            }
            1 -> navigate(R.id.newSettingsFragment, null)
            else -> {
                // The plan screen the start flow chose, told that it was opened from More.
                val planScreen = when (LanguageConfig.startIndex) {
                    1 -> R.id.autoLanguageSelectFragment
                    2 -> R.id.autoLanguageSelectFragmentJapan
                    3 -> R.id.autoLanguageSelectFragmentKorean
                    else -> return
                }
                val bundle = Bundle()
                bundle.putBoolean("fromSplash", false)
                bundle.putString("screen_name", "more")
                navigate(planScreen, bundle)
            }
        }
    }

    private fun navigate(id: Int, args: Bundle?) {
        // With no nav controller, the action is dropped.
        val navController = Navigation.findNavControllerOrNull(fragment) ?: return
        // Navigates only while mainFragment is the current destination. Otherwise the tap is
        // ignored.
        if (navController.currentDestination?.id == R.id.mainFragment) navController.navigate(id, args)
    }
}
