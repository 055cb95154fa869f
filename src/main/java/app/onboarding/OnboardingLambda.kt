/*
 * Runs one of two actions on the language onboarding screen, chosen by type. Type 0 records a
 * back-press event and, when the fragment's activity is a MainActivity, shows a bottom sheet whose
 * only exits are its close and explore buttons. Any other type shows the search group, focuses the
 * search view, shows the keyboard and hides the language groups.
 */
package app.onboarding

import android.os.Build
import android.view.View
import android.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import app.databinding.FeatureOnboardingBinding
import app.speech2.DismissDialogAction
import app.speech2.TranslationFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.onBoardings.LanguageOnboardingFragment
import com.yandex.mobile.ads.impl.X_2
import app.ui.helpers2.ClickTracker
import app.databinding.ControllerLanguageOnboardingBinding

class OnboardingLambda(
    @JvmField val binding: ControllerLanguageOnboardingBinding,
    @JvmField val frag: LanguageOnboardingFragment,
    @JvmField val activity: FragmentActivity,
    @JvmField val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // The event is recorded before the activity check, so it is logged even when no
                // dialog follows.
                ClickTracker.trackEvent(
                    binding,
                    "onboarding_screen_1_back_press"
                )
                // A detached fragment has no activity, and an activity that is not a MainActivity
                // gets no dialog.
                frag.activity?.let { act ->
                    if (act is MainActivity) {
                        val dialog =
                            FeatureOnboardingBinding.inflate(frag.layoutInflater)
                        val exploreDialog = BottomSheetDialog(
                            act,
                            R.style.BottomSheetDialogTheme
                        )
                        exploreDialog.setContentView(dialog.root)
                        // Back presses and outside touches cannot dismiss the sheet, so it closes
                        // only through the two buttons below.
                        exploreDialog.setCancelable(false)
                        exploreDialog.setCanceledOnTouchOutside(false)
                        exploreDialog.show()

                        val close = dialog.btnCross
                        val closeAction = DismissDialogAction(exploreDialog)
                        // The close button is wired through ClickTracker with its own event name
                        // and runs DismissDialogAction on the sheet.
                        ClickTracker.debounceClick(close, act, "explore_app_dialog_cross_clicked") {
                            closeAction()
                        }

                        val exploreApp = dialog.btnExploreApp
                        // Exploring the app skips the language step.
                        val exploreAction = { exploreDialog.dismiss(); frag.onSkipClicked() }
                        ClickTracker.debounceClick(exploreApp, act, "explore_app_dialog_explore_clicked") {
                            exploreAction()
                        }
                    }
                }
            }

            else -> {
                val viewGroupsSearch = binding.viewGroupsSearch as Group
                viewGroupsSearch.visibility = View.VISIBLE
                val searchTxt = binding.searchView as SearchView
                // The X_2.y call runs only on API level 26 (Android O) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    X_2.y(searchTxt)
                }
                searchTxt.requestFocus()
                TranslationFragment.showKeyboard(searchTxt, activity)
                // Asks for the keyboard a second time on whatever view now has focus, and falls
                // back to the search view when nothing is focused.
                TranslationFragment.showKeyboard(activity.currentFocus ?: searchTxt, activity)
                val viewGroups = binding.viewGroups as Group
                // INVISIBLE hides the language groups but keeps their layout space, unlike GONE.
                viewGroups.visibility = View.INVISIBLE
            }
        }
    }
}
