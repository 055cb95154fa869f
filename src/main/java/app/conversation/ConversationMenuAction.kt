/*
 * Handles clicks on the conversation screen, chosen by kind. Kinds 0 and 2 open the input-language
 * picker, and 1 and 3 open the output-language picker. Kind 4 builds the menu bottom sheet and
 * wires its rows to history navigation, the auto-speak toggle and clear-history. Any other kind,
 * including 5 from the secondary constructor, navigates to the conversation history screen after a
 * consent or interstitial-ad step that ends in InterstitialCallback. Every kind except the last
 * first checks that a nav controller exists and that the conversation fragment is the current
 * destination.
 */
package app.conversation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ads.manager.TimeZoneChecker
import app.ui.actions.DismissSheetFunction
import app.ui.actions.DispatchAction
import clicks.onClick
import extensions.track
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import consent.ConsentHelper
import ads3.InterstitialAdManager
import navigation.findNavController
import app.databinding.SheetConversationMenuBinding

class ConversationMenuAction(
    private val fragment: MainConversationFragment,
    private val activity: FragmentActivity,
    private val kind: Int,
) : () -> Any
{

    // Fixes kind to 5, which falls into the else branch that leads to the conversation history
    // screen.
    constructor(fragmentActivity: FragmentActivity, mainConversationFragment: MainConversationFragment) : this(
        fragment = mainConversationFragment,
        activity = fragmentActivity,
        kind = 5,
    )

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                findNavController(fragment)?.let {
                    if (fragment.isCurrentDestination(R.id.mainConversationFragment)) {
                        fragment.showLanguageSelectionDialog(activity, "input")
                    }
                }
                return Unit
            }
            1 -> {
                findNavController(fragment)?.let {
                    if (fragment.isCurrentDestination(R.id.mainConversationFragment)) {
                        fragment.showLanguageSelectionDialog(activity, "output")
                    }
                }
                return Unit
            }
            2 -> {
                findNavController(fragment)?.let {
                    if (fragment.isCurrentDestination(R.id.mainConversationFragment)) {
                        fragment.showLanguageSelectionDialog(activity, "input")
                    }
                }
                return Unit
            }
            3 -> {
                findNavController(fragment)?.let {
                    if (fragment.isCurrentDestination(R.id.mainConversationFragment)) {
                        fragment.showLanguageSelectionDialog(activity, "output")
                    }
                }
                return Unit
            }
            4 -> {
                findNavController(fragment)?.let {
                    if (fragment.isCurrentDestination(R.id.mainConversationFragment)) {
                        // The host activity must be MainActivity, or this cast throws.
                        val mainActivity = activity as MainActivity
                        val binding = SheetConversationMenuBinding.inflate(fragment.layoutInflater)
                        val bottomSheetDialog =
                            BottomSheetDialog(
                                mainActivity,
                                R.style.ActivitySlideAnimationTheme,
                            )
                        bottomSheetDialog.setContentView(binding.root)
                        bottomSheetDialog.show()
                        bottomSheetDialog.setCancelable(true)
                        binding.clearAllLayout.track()
                        binding.shareLayout.track()
                        binding.selectLayout.track()
                        // Auto-speak defaults to true when the preference was never written, and
                        // the toggle's selected state mirrors the stored value.
                        val isAutoSpeak = fragment.getPrefs().preferences.getBoolean("autoSpeak", true)
                        binding.btnToggle.isSelected = isAutoSpeak
                        binding.btnCross.onClick(action = DismissSheetFunction(bottomSheetDialog, 6))
                        // Each history row passes the menu sheet, with kind 0 or 1, to
                        // HistoryNavigationAction.
                        binding.conversationHistoryLayout.onClick(mainActivity, "settings_conversation_history_clicked", action = HistoryNavigationAction(fragment, bottomSheetDialog, 0))
                        binding.bookmarkedSentencesLayout.onClick(mainActivity, "settings_bookmarked_clicked", action = HistoryNavigationAction(fragment, bottomSheetDialog, 1))
                        binding.btnToggle.onClick(action = DispatchAction(17, fragment, binding))
                        // The delete row uses ClearHistoryAction kind 0, which closes this menu
                        // sheet and opens the confirmation sheet only when a conversation exists.
                        binding.deleteLayout.onClick(action = ClearHistoryAction(fragment, bottomSheetDialog, mainActivity, 0))
                    }
                }
                return Unit
            }
            else -> {
                // Tells the destination that the request came from the main conversation screen.
                val bundle = Bundle().apply { putString("come_from", "main_conversation") }
                // When the time zone check passes, the consent form is shown with
                // InterstitialCallback kind 1, which clears cached ads before navigating.
                // Otherwise an interstitial is shown with kind 0, which navigates directly.
                if (TimeZoneChecker.containsRussiaTimeZone()) {
                    val consentHelper = ConsentHelper.instance
                    val interstitialCallback = InterstitialCallback(fragment, bundle, 1)
                    consentHelper.showConsentForm(activity, false, interstitialCallback)
                } else {
                    val string2 = (activity as MainActivity).getString(R.string.cancel)
                    val interstitialCallback2 = InterstitialCallback(fragment, bundle, 0)
                    InterstitialAdManager.showAd(activity, string2, "new_conversation", dismissCallback = interstitialCallback2)
                }
                return Unit
            }
        }
    }
}
