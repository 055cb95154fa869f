/*
 * Runs one of several UI click actions, picked by a type code, with four untyped values whose
 * meaning and required type change with that code. The cases cover starting a language model
 * download, saving a sort order and redrawing a history or bookmark list, toggling a bookmark on a
 * floating translation, sending the user to accessibility or overlay permission settings with a
 * delayed recheck, and sharing a translation. Each value is cast only when the action runs, so an
 * action built with values in the wrong slots fails at invoke time and not at construction.
 */
package app.languageselection

import com.torrovel.languagetranslate.R
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import app.databinding.FloatingActivityBinding
import app.databinding.FloatingPanelBinding
import app.model2.TranslationModel
import app.prirero.ModelDownloadViewModel
import app.speech2.TranslationFragment
import app.ui.actions2.PermissionCheckRunnable
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import com.torrovel.languagetranslate.newUI.permissions.NewPermissionsFragment
import com.torrovel.languagetranslate.ui.languageSelection.LanguageSelectionFragment
import kotlin.jvm.internal.Ref
import v4.BookmarkStore
import utils.ActivityUtils
import app.databinding.CheckBoxDialogBinding
import app.databinding.OverlayDialogBinding

// Deferred action whose behaviour is chosen by [type]; the meaning of the other values depends on it.
class DeferredClickAction(
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
): () -> Unit  {
  override fun invoke() {
      when (type) {
          0 -> {
              val fragment = first as LanguageSelectionFragment
              // ViewModelProvider keyed on the fragment returns the instance held in that
              // fragment's store and creates it on first use, so repeated clicks reuse one view
              // model.
              val languageViewModel = androidx.lifecycle.ViewModelProvider(fragment)[ModelDownloadViewModel::class.java]
              val languageId = second as String
              languageViewModel.downloadLanguageModel(languageId)
              (third as View).visibility = View.VISIBLE
              (fourth as View).visibility = View.INVISIBLE
              // The downloading flag and model id are written to preferences after the download is
              // requested, so the state is kept outside this fragment's views; the dialog is
              // dismissed last.
              fragment.getPrefs().setDownloading(true)
              fragment.getPrefs().setDownloadingModelId(languageId)
              fragment.downloadDialog?.dismiss()
          }
          1 -> {
              val fragment = first as NewHistoryFragment
              // Both sort choices are read from mutable refs, so the saved values are the ones
              // held when the click happens, not when the action was built.
              fragment.getPrefs().preferences.edit().putInt("sortingAscDesType", (second as Ref.IntRef).element).apply()
              fragment.getPrefs().preferences.edit().putInt("sortingNameDateType", (third as Ref.IntRef).element).apply()
              // The conversation tab is shown when it is already selected or when the fragment was
              // opened with type "conversation"; only in the remaining case is the text tab shown.
              if (fragment.binding?.tvConversation?.isSelected != true) {
                  if (fragment.arguments?.getString("fragment_type") != "conversation") {
                      fragment.showTextTab()
                  } else {
                      fragment.showConversationTab()
                  }
              } else {
                  fragment.showConversationTab()
              }
              (fourth as Dialog).dismiss()
          }
          2 -> {
              val translation = (first as Ref.ObjectRef<*>).element as TranslationModel?
              if (translation != null) {
                  // Only an explicit false counts as not bookmarked. That branch sets the
                  // favourite state on the model, the activity and both icons before saving, and
                  // the other branch clears them in the same order.
                  val notBookmarked = translation.isFavourite == false
                  val binding = third as FloatingActivityBinding
                  val activity = second as NewFloatingActivity
                  val bookmarkIv = binding.bookmarkIv
                  val panelBinding = fourth as FloatingPanelBinding
                  if (notBookmarked) {
                      translation.isFavourite = true
                      activity.isFavorite = true
                      bookmarkIv.isSelected = true
                      panelBinding.bookmarkIcon.setImageResource(R.drawable.new_ui_dialog_bookmarked_icon)
                      (activity.languageViewModel.value as BookmarkStore).updateTranslation(translation)
                  } else {
                      translation.isFavourite = false
                      activity.isFavorite = false
                      bookmarkIv.isSelected = false
                      panelBinding.bookmarkIcon.setImageResource(R.drawable.new_ui_save_unselected_icon)
                      (activity.languageViewModel.value as BookmarkStore).updateTranslation(translation)
                  }
              }
          }
          3 -> {
              val activity = second as MainActivity
              val agreeCheckBox = (first as CheckBoxDialogBinding).agreeCheckBox
              // The checkbox must be ticked before the user is sent to settings; an unticked box
              // is pulsed instead and the dialog stays open.
              val checked = agreeCheckBox.isChecked
              val fragment = fourth as NewPermissionsFragment
              if (checked) {
                  // Exceptions from starting the settings screen are caught and dropped, so the
                  // dialog below is dismissed either way.
                  try {
                      agreeCheckBox.isChecked = false
                      activity.startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
                      // A device with more than 3000 MB of memory gets the permission recheck after 800 ms, any
                      // other after 2000 ms.
                      if (MainActivity.totalMemoryMb > 3000) {
                          Handler(Looper.getMainLooper()).postDelayed(PermissionCheckRunnable(fragment, 0), 800L)
                      } else {
                          Handler(Looper.getMainLooper()).postDelayed(PermissionCheckRunnable(fragment, 1), 2000L)
                      }
                  } catch (e: Exception) {
                  }
                  (third as Dialog).dismiss()
              } else {
                  NewPermissionsFragment.pulseView(agreeCheckBox)
              }
          }
          4 -> {
              val activity = third as MainActivity
              val agreeCheckBox = (first as OverlayDialogBinding).agreeCheckBox
              val checked = agreeCheckBox.isChecked
              val fragment = second as NewPermissionsFragment
              if (checked) {
                  try {
                      agreeCheckBox.isChecked = false
                      // The overlay settings screen opens through the fragment's result launcher
                      // with a "package:" URI followed by this app's package name, which points
                      // the screen at this app.
                      fragment.permissionLauncher.launch(
                          Intent(
                              "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                              Uri.parse("package:" + activity.packageName)
                          )
                      )
                      // Uses the same memory threshold and delays as the accessibility case, with
                      // codes 2 and 3 for the recheck; unlike that case, a caught exception is
                      // printed.
                      if (MainActivity.totalMemoryMb > 3000) {
                          Handler(Looper.getMainLooper()).postDelayed(PermissionCheckRunnable(fragment, 2), 800L)
                      } else {
                          Handler(Looper.getMainLooper()).postDelayed(PermissionCheckRunnable(fragment, 3), 2000L)
                      }
                  } catch (e: Exception) {
                      e.printStackTrace()
                  }
                  (fourth as Dialog).dismiss()
              } else {
                  NewPermissionsFragment.pulseView(agreeCheckBox)
              }
          }
          5 -> {
              val binding = first as FloatingActivityBinding
              val outputTextTv = binding.outputTextTv
              val translationFragment = second as TranslationFragment
              // Sharing needs output text; with an empty output a toast with the nothing-to-speak
              // string is shown instead.
              if (outputTextTv.text.isNotEmpty()) {
                  val inputText = binding.inputTextTv.text.toString()
                  val outputText = outputTextTv.text.toString()
                  val translation = fourth as TranslationModel
                  val activity = third as MainActivity
                  // Input and output text come from the views, while the language names come from
                  // the codes stored on the translation model, turned into display names through
                  // ActivityUtils.
                  capture.shareTranslationText(
                      translationFragment,
                      inputText,
                      outputText,
                      ActivityUtils.getLanguageName(activity, translation.inputLang).toString(),
                      ActivityUtils.getLanguageName(activity, translation.outputLang).toString()
                  )
              } else {
                  val message = translationFragment.getString(R.string.nothing_to_speak)
                  translationFragment.showToast(message)
              }
          }
          else -> {
              // Follows the same flow as the history case for the bookmarks fragment: it saves
              // both sort keys, shows the conversation list or the bookmark list, then dismisses
              // the dialog.
              val fragment = first as BookmarksFragment
              fragment.getPrefs().preferences.edit().putInt("sortingAscDesType", (second as Ref.IntRef).element).apply()
              fragment.getPrefs().preferences.edit().putInt("sortingNameDateType", (third as Ref.IntRef).element).apply()
              if (fragment.binding?.tvConversation?.isSelected != true) {
                  if (fragment.arguments?.getString("fragment_type") != "conversation") {
                      fragment.showBookmarkList()
                  } else {
                      fragment.showConversationList()
                  }
              } else {
                  fragment.showConversationList()
              }
              (fourth as Dialog).dismiss()
          }
      }
  }
}
