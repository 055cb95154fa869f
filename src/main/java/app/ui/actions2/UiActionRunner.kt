/*
 * Runs one small UI action chosen by an integer index, so that a single callable type can stand in
 * for many click and dialog callbacks. The constructor fixes the index and two untyped arguments,
 * and invoke later casts those arguments to the views, fragments, bindings or services that the
 * chosen branch expects. Branches work on shared state: preference stores reached through the
 * fragments, the global LanguageConfig object, the billing singletons and view-model selection
 * lists. Nothing is computed when the object is built; all effects happen on each call to invoke.
 */
package app.ui.actions2

import ads3.InterstitialAdManager
import app.ui.helpers2.ClickTracker
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import billing.BillingManager
import billingapi.ParamsBuilder
import bookmarktasks.DeleteSelectedBookmarksTask
import bookmarktasks.DeleteSelectedConversationsTask
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import com.torrovel.languagetranslate.newUI.appLanguages.NewAppLanguagesFragment
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import com.torrovel.languagetranslate.newUI.conversationFullView.ConversationHistoryFullViewFragment
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment
import com.torrovel.languagetranslate.newUI.phrasesDisplay.InnerPhrasesDisplayFragment
import com.torrovel.languagetranslate.newUI.premiumScreens.shopping.ShoppingAroundFragment
import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment
import com.torrovel.languagetranslate.ui.appLanguages.AppLanguageFragment
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment
import com.torrovel.languagetranslate.ui.feedback.FeedbackFragment
import com.torrovel.languagetranslate.ui.home.HomeFragment
import com.funsol.iap.billing.model.ErrorType
import com.google.android.material.chip.Chip
import app.language3.LanguageConfig
import conversationactions.ConversationActionRunner
import app.databinding.AppLanguagesBinding
import app.databinding.CropBinding
import app.databinding.FloatingActivityBinding
import app.databinding.HomeBinding
import app.databinding.TranslatorBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads2.LanguageSelectionFragment2
import languages.LanguageListHelper
import logging.AppLogger
import app.model2.TranslationModel
import navigation.NavigationUtils
import billing.ProductOfferBuilder
import permissions.PermissionRequester
import app.compat32.ProductCatalog
import app.billing.BillingRequestBuilder
import sheets.DeleteConfirmationDialog
import utils.ActivityUtils
import elvania.WordListAdapter
import app.words.WordModel
import app.databinding.CheckBoxDialogBinding
import app.databinding.ConversationHistoryFullViewBinding
import app.databinding.FragmentBookmarksBinding
import app.databinding.FragmentInnerPhrasesDisplayBinding
import app.databinding.NewAppLanguagesBinding
import app.databinding.SearchBinding
import app.databinding.FragmentFeedbackBinding

/**
 * Implements () -> Unit so that an instance can be passed wherever a no-argument callback is
 * taken. The caller must pair caseIndex with arguments of the types that branch casts to. A
 * mismatch throws ClassCastException when invoke runs, not at construction.
 */
class UiActionRunner(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : () -> Unit {
    /**
     * Each call runs exactly one branch. Any index outside 0 to 19 falls to the final else branch,
     * which casts the arguments to HomeFragment and TranslatorBinding.
     */
    override fun invoke() {
        // The else branch runs only with network access. It clears the output and input text, then
        // sets the input language index to pendingCount. If pendingCount equals the current output
        // index, the output first takes the old input index, so both sides never end up equal. For
        // example, input 3, output 5 and pendingCount 5 give output 3 and input 5. The trimmed
        // input text is saved before clearing and written back at the end.
        when (caseIndex) {
            // Unchecks the dialog's check box before dismissing it, so the box starts unchecked if
            // the same binding is shown again.
            0 -> { (firstArg as CheckBoxDialogBinding).checkBox.isChecked = false; (secondArg as Dialog).dismiss() }
            1 -> { (firstArg as CheckBoxDialogBinding).checkBox.isChecked = false; (secondArg as Dialog).dismiss() }
            // Acts only when NavigationUtils reports the fragment at the destination tied to the
            // search button id. The view groups become INVISIBLE rather than GONE, so they keep
            // their layout space while the focused search view covers them.
            2 -> { if (NavigationUtils.isCurrentDestination(firstArg as InnerPhrasesDisplayFragment, R.id.llSearchButton)) { val b = secondArg as FragmentInnerPhrasesDisplayBinding; b.searchView.visibility = View.VISIBLE; b.searchView.requestFocus(); b.viewGroups.visibility = View.INVISIBLE } }
            // Applies the chosen language; if it equals the language on the other side, the two sides are swapped
            3 -> { val c = firstArg as LanguageSelectionFragment2; val selectedLanguage = c.getLanguages().firstOrNull { it.selected }; val selectedId = selectedLanguage?.id; val originalId = LanguageConfig.standardLanguages.firstOrNull { it.id == selectedId }?.id; if (LanguageConfig.standardLanguages.indexOf(selectedLanguage) != -1) { if (c.langType == "input") { if (originalId == c.getPrefs().getNewOutputLanguage()) { LanguageConfig.displayTitle = LanguageConfig.displayName; c.getPrefs().setNewOutputLanguage(c.getPrefs().getNewInputLanguage()); LanguageConfig.displayName = originalId!!; c.getPrefs().setNewInputLanguage(originalId) } else { c.getPrefs().setNewInputLanguage("$originalId") } } else if (c.langType == "output") { if (originalId == c.getPrefs().getNewInputLanguage()) { LanguageConfig.displayName = LanguageConfig.displayTitle; c.getPrefs().setNewInputLanguage(c.getPrefs().getNewOutputLanguage()); LanguageConfig.displayTitle = originalId!!; c.getPrefs().setNewOutputLanguage(originalId) } else { c.getPrefs().setNewOutputLanguage("$originalId") } } }; (secondArg as MainActivity).startSetupTask(); c.dismiss() }
            // Starts a one-time purchase of the "translator_lifetime" in-app product, but only
            // when a network is available; offline, a toast is shown instead. The two early
            // failures go to the shared billing listener: a null billing client reports
            // SERVICE_DISCONNECTED, and missing product details report PRODUCT_NOT_EXIST. On
            // success, the request carries one product-params entry built from those details, with
            // isOfferPersonalized set to false. launchBillingFlow then runs against the activity.
            4 -> { val c = firstArg as ShoppingAroundFragment; val mActivity = secondArg as MainActivity; if (ActivityUtils.isNetworkAvailable(mActivity)) { val productId = "translator_lifetime"; LanguageConfig.gaTrackingId = productId; if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { mActivity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", Context.MODE_PRIVATE) } else { mActivity.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE) }; val billingClient = BillingManager.billingClient; if (billingClient == null) { AppLogger.log("Error: Billing client is null."); BillingManager.billingListener?.onBillingError(ErrorType.SERVICE_DISCONNECTED) } else { val productDetails = ProductCatalog.findProductDetails(productId, null, "inapp"); if (productDetails == null) { AppLogger.log("Error: IN-APP product details missing for product ID: $productId"); BillingManager.billingListener?.onBillingError(ErrorType.PRODUCT_NOT_EXIST) } else { val requestBuilder = BillingRequestBuilder(4); requestBuilder.subscriptionUpdateBuilder = ProductOfferBuilder(17); val params = ParamsBuilder(0, false); params.setProductDetails(productDetails); requestBuilder.productParamsList = ArrayList(listOf(params.build())); requestBuilder.isOfferPersonalized = false; billingClient.launchBillingFlow(mActivity, requestBuilder.build()); AppLogger.log("Initiating purchase for IN-APP product: $productId") } } } else { c.showToast(mActivity.resources.getString(R.string.error_no_internet)) } }
            // The search text is trimmed before it is handed to the fragment's corrections method,
            // so surrounding spaces never reach that request.
            5 -> { val query = (secondArg as SearchBinding).inputEditText.text.toString().trim(); (firstArg as NewElvaNiaFragment).getCorrectionsFromTextWithGemini(query) }
            // Removes the word from the fragment's own list. When that list becomes empty, the
            // no-results state replaces the list. Otherwise, the adapter's items are cleared and
            // refilled from the fragment list, so the adapter copy stays in step with the source
            // list. The layout animation is reset first so the refreshed rows animate again.
            6 -> { val c = (firstArg as WordListAdapter).fragment; val model = secondArg as WordModel; c.wordList.remove(model); if (c.wordList.isEmpty()) { c.showNoResults() } else { c.binding?.recyclerView?.layoutAnimation = c.getListAnimation(); val adapter = c.wordAdapter; val newList = c.wordList; adapter.items.clear(); adapter.items.addAll(newList); adapter.notifyDataSetChanged(); c.wordAdapter.notifyDataSetChanged() } }
            // Resets to the default app language. The stored "language selected" flag becomes
            // false, the check image is marked, and the adapter's selected value becomes an empty
            // string, so no list row shows as chosen after notifyDataSetChanged. The adapter is
            // force-unwrapped, so this throws if the fragment has no adapter yet.
            7 -> { val c = firstArg as AppLanguageFragment; c.getAppPrefs().setLanguageSelected(false); val b = secondArg as AppLanguagesBinding; b.checkImage.isSelected = true; val a = c.adapter!!; a.selected = ""; b.defaultLanguageLayout.setBackgroundResource(R.drawable.app_language_bg); c.adapter?.notifyDataSetChanged() }
            // The text is trimmed before both the length test and the copy. Input made only of
            // spaces therefore counts as empty and shows the "add some text" toast.
            8 -> { val b = firstArg as FloatingActivityBinding; val textLength = b.textEditText.text.toString().trim().length; val c = secondArg as BaseFragment; if (textLength > 0) { c.copyToClipboard(b.textEditText.text.toString().trim()) } else { c.showToast(c.getString(R.string.please_add_some_text_to_copy)) } }
            // Rebinds the translation dialog with the given model only when the fragment holds a
            // dialog binding; when that binding is null, nothing happens.
            9 -> { val c = firstArg as BaseFragment; val model = secondArg as TranslationModel; c.translationDialogBinding?.let { c.onBindDialog(it, model) } }
            // Requests the record-audio permission through the conversation fragment's permission
            // value. A ConversationActionRunner built with index 1 is passed as the callback.
            10 -> { val c = secondArg as ConversationFragment; val owner = firstArg as FragmentActivity; PermissionRequester.requestPermissions(owner, c.recordAudioPermission, null, ConversationActionRunner(c, owner, 1)) }
            // The analytics event name depends on LanguageConfig.matchCase. When LanguageConfig is
            // not initialized, the service is flagged as foreground and MainActivity is started
            // from the service's application context. FLAG_ACTIVITY_NEW_TASK is needed to start an
            // activity from outside an activity, and CLEAR_TASK drops any existing task. The popup
            // view is then removed from the window manager, and any exception from that removal is
            // ignored. When LanguageConfig is already initialized, a toast says the service is
            // running.
            11 -> { if (LanguageConfig.matchCase) { ClickTracker.logEvent(firstArg as HomeBinding, "translator_service_home_new") } else { ClickTracker.logEvent(firstArg as HomeBinding, "translator_service_home_old") }; if (!LanguageConfig.isInitialized) { TouchTranslatorService.isForeground = true; val s = secondArg as TouchTranslatorService; s.startActivity(Intent(s.applicationContext, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK }); try { s.windowManager?.removeView(s.getPopupBinding().root) } catch (_: Exception) { } } else { val context = TouchTranslatorService.instance; Toast.makeText(context, context?.resources?.getString(R.string.service_already_running), Toast.LENGTH_SHORT).show() } }
            // Swaps the input and output languages
            12 -> { val c = firstArg as CropOcrFragment; val originalId = c.getAppPrefs().getInputLanguageIndex(); c.getAppPrefs().setInputLanguageIndex(c.getAppPrefs().getOutputLanguageIndex()); c.getAppPrefs().setOutputLanguageIndex(originalId); val ra = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 800L }; val b = secondArg as CropBinding; b.swapIcon.startAnimation(ra) }
            // Marks the default-language row as selected and clears the selected flag on every
            // entry in the language list. This keeps only one choice shown once the adapter
            // refreshes.
            13 -> { (firstArg as NewAppLanguagesBinding).defaultLanguageLayout.isSelected = true; val b = secondArg as NewAppLanguagesFragment; b.languageList.forEach { it.selected = false }; b.languageAdapter?.notifyDataSetChanged() }
            // Saves the index of the first selected language only when the fragment's
            // languageSelected flag is set. It then sets debugMode, resets the interstitial ad
            // manager, finishes the current activity and starts a fresh MainActivity.
            14 -> { val c = firstArg as NewAppLanguagesFragment; if (c.languageSelected) { c.getAppPrefs().setAppLanguageIndex(LanguageConfig.standardLanguages.indexOf(c.languageList.firstOrNull { it.selected })) }; LanguageConfig.debugMode = true; InterstitialAdManager.reset(); val activity = secondArg as FragmentActivity; activity.finish(); c.startActivity(Intent(activity, MainActivity::class.java)) }
            // Leaves multi-select mode only when the fragment is at the destination tied to the
            // textView3 id. It hides the selection toolbar, shows the header, turns off select-all
            // and clears the selections in both view models. Both adapters are then refreshed so
            // no item stays highlighted.
            15 -> { val c = firstArg as BookmarksFragment; if (NavigationUtils.isCurrentDestination(c, R.id.textView3)) { val b = secondArg as FragmentBookmarksBinding; b.selectedToolBar.visibility = View.GONE; b.clHeader.visibility = View.VISIBLE; b.selectAllButton.isSelected = false; c.conversationViewModel.selectedItems.clear(); c.bookmarkViewModel.selectedItems.clear(); c.conversationAdapter?.notifyDataSetChanged(); c.bookmarkAdapter?.notifyDataSetChanged() } }
            // Deletes the selected conversations or bookmarks in the background
            16 -> { val c = firstArg as BookmarksFragment; if (c.conversationViewModel.selectedItems.isNotEmpty()) { val selected = c.conversationViewModel.selectedItems; val all = c.selectedConversations; val viewModel = c.conversationViewModel; c.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = DeleteSelectedConversationsTask(selected, all, viewModel, c, null)) } else if (c.bookmarkViewModel.selectedItems.isNotEmpty()) { val selected = c.bookmarkViewModel.selectedItems; val all = c.selectedBookmarks; val viewModel = c.bookmarkViewModel; c.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = DeleteSelectedBookmarksTask(selected, all, viewModel, c, null)) }; (secondArg as DeleteConfirmationDialog).dismiss() }
            // Builds the feedback text and opens an e-mail app with it
            17 -> { val checkedChips = (firstArg as FragmentFeedbackBinding).issuesChipGroup.checkedChipIds; val c = secondArg as FeedbackFragment; if (c.binding.issuesChipGroup.checkedChipIds.size <= 0 && c.binding.feedbackEditText.text.trim().length < 8) { Toast.makeText(c.requireContext(), c.getString(R.string.feedback_error_description), Toast.LENGTH_SHORT).show(); return }; val currentTimestamp = SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss").format(Calendar.getInstance().time); var responseText = "Device Info:\n\nDevice:" + Build.DEVICE + "\nModel:" + Build.MODEL + "\nbrand:" + Build.BRAND + "\nmanufacturer :" + Build.MANUFACTURER + "\n\nIssues marked by User:\n"; checkedChips.forEach { val chipText = c.binding.issuesChipGroup.findViewById<Chip>(it); responseText += "\n-" + chipText!!.text }; if (c.binding.feedbackEditText.text.trim().isNotEmpty()) { val textFeedback = c.binding.feedbackEditText.text; responseText += "\n\nUser Text feedback:\n\n" + textFeedback.trim() }; responseText += "\n\n " + currentTimestamp; Log.d("responseText", "sendFeedback: $responseText"); val uri: Uri = Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode("Free Translator Feedback") + "&body=" + Uri.encode(responseText)); val intent = Intent(Intent.ACTION_SENDTO); intent.data = uri; try { c.startActivity(Intent.createChooser(intent, "Send email")) } catch (e: Exception) { Log.i("info", e.toString()) } }
            // Works like the phrases search branch: it runs only when NavigationUtils reports the
            // fragment at the search-toolbar destination, shows and focuses the search view, and
            // hides the view groups while keeping their space.
            18 -> { if (NavigationUtils.isCurrentDestination(firstArg as ConversationHistoryFullViewFragment, R.id.ivSearchToolbar)) { val b = secondArg as ConversationHistoryFullViewBinding; b.searchView.visibility = View.VISIBLE; b.searchView.requestFocus(); b.viewGroups.visibility = View.INVISIBLE } }
            // Looks up the saved dictionary language id in LanguageConfig.supportedLanguages and
            // passes that entry's bcp tag to voice input. When no entry matches, "en-US" is used.
            19 -> { val c = firstArg as NewDictionaryFragment; val languageModel = LanguageConfig.supportedLanguages.firstOrNull { c.getAppPrefs().getDictionaryLanguageId() == it.id }; c.startVoiceInput(secondArg as FragmentActivity, languageModel?.bcp ?: "en-US") }
            else -> { val c = firstArg as HomeFragment; if (c.isNetworkAvailable) { val b = secondArg as TranslatorBinding; b.autoDetectLangTv.visibility = View.GONE; b.outputTextLayout.visibility = View.GONE; b.outputTextView.text = ""; val inputText = b.inputEditText.text.trim().toString(); b.inputEditText.setText(""); b.actionIcon.setImageResource(R.drawable.alpha_0_24); b.homeBottomLayout.visibility = View.VISIBLE; if (c.pendingCount == c.getAppPrefs().getOutputLanguageIndex()) { c.getAppPrefs().setOutputLanguageIndex(c.getAppPrefs().getInputLanguageIndex()); val languages = LanguageConfig.extendedLanguages; b.outputLanguageTv.text = LanguageListHelper.selectedOutputLanguage(c, languages).name; val isWelsh = languages[c.getAppPrefs().getOutputLanguageIndex()].name == "Welsh"; if (!isWelsh && LanguageListHelper.selectedOutputLanguage(c, languages).name != "Persian" && LanguageListHelper.selectedOutputLanguage(c, languages).name != "Croatian" && LanguageListHelper.selectedOutputLanguage(c, languages).name != "Bosnaian") { b.outputLanguageTitleTv.text = LanguageListHelper.selectedOutputLanguage(c, languages).name } else { b.outputLanguageTitleTv.text = LanguageListHelper.selectedOutputLanguage(c, languages).name } }; c.getAppPrefs().setInputLanguageIndex(c.pendingCount); b.inputLanguageTv.text = LanguageListHelper.selectedInputLanguage(c, LanguageConfig.extendedLanguages).name; b.inputEditText.setText(inputText) } }
        }
    }
}
