/*
 * Applies one correction state to the fragment's screen. A placeholder shows the loading dialog,
 * while errors and idle dismiss it and reset the input. A success dismisses it and, unless the
 * fragment is pending, stores the result as presenter and as a history item. It then picks one of
 * three layouts: a list of corrections with the last one highlighted, a read-only corrected text,
 * or a "no wrong words" message with the entry views restored. Each instance handles only the
 * single state passed to its constructor.
 */
package elvania.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment
import views.ViewTintUtils
import extensions.showMessage
import results.ContrastViewState
import results.ErrorResult
import results.IdleResult
import results.PlaceholderResult
import results.SuccessResult

class ElvaNiaStateChangeCollector(
    private val state: ContrastViewState,
    private val fragment: NewElvaNiaFragment
) {
    /**
     * Dispatches once on the state captured at construction; a new collector is needed for each
     * new state.
     */
    suspend fun collect() {
        when (state) {
            is PlaceholderResult -> {
                // Shows the dialog that ElvaNiaAction case 0 stored on the fragment; nothing
                // happens if none was created.
                fragment.dialog?.show()
            }

            is SuccessResult -> {
                fragment.dialog?.dismiss()
                val result = state.data
                // A true isPending drops the result entirely, with no presenter, history or view
                // updates.
                if (!fragment.isPending) {
                    // defaultValue supplies the views used below as receiver; when it is null the
                    // whole success handling is skipped.
                    fragment.defaultValue?.apply {
                        // Kept on the fragment so sharing and the read-only view in
                        // ElvaNiaAction read the latest result.
                        fragment.presenter = result
                        // The history entry pairs the input text as shown before any replacement
                        // with the corrected text, using the result's single language for both
                        // input and output.
                        fragment.secondaryViewModel.value.historyItem = app.model2.TranslationModel(fromText = etInputText.text.toString(),
                            toText = result.text, inputLang = result.language, outputLang = result.language, timestamp = System.currentTimeMillis())
                        val corrections = result.corrections
                        if (corrections.isNotEmpty()) {

                            val context = fragment.requireActivity()
                            fragment.hideKeyboard(context)

                            micInputText.visibility = View.GONE
                            ViewTintUtils.setBackgroundTint(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.transparent_red
                                ),
                                verticalView
                            )
                            placeHolder.visibility = View.GONE
                            viewGroupsRvCorrection.visibility = View.VISIBLE
                            rvCorrection.layoutAnimation =
                                fragment.createLayoutAnimation()
                            // The adapter is the same lazyHelper instance that receives the items
                            // below.
                            rvCorrection.adapter =
                                fragment.lazyHelper.value

                            val helper = fragment.lazyHelper.value
                            rvCorrection.setHasFixedSize(true)
                            // The helper's items are replaced wholesale, which is why the whole
                            // list is refreshed with notifyDataSetChanged.
                            corrections.apply {
                                helper.items.clear()
                                helper.items.addAll(this)
                            }
                            helper.notifyDataSetChanged()
                            // The tracker is appended to without being cleared, so it accumulates
                            // corrections across successive results.
                            fragment.lazyTracker.value.addAll(corrections)
                            btnCheckSpelling.text =
                                fragment.getString(R.string.showing_corrections)
                            etInputText.isEnabled = false


                            // only the last correction is highlighted in the input text
                            corrections.forEachIndexed { index, _ ->
                                try {
                                    // For 3 corrections only index 2 is colored, with end passed
                                    // as endIndex + 1, so startIndex 4 and endIndex 7 become 4 and
                                    // 8. Any exception while coloring is ignored.
                                    if (index == corrections.size - 1) {
                                        val s = etInputText.text.toString()
                                        etInputText.setText(
                                            fragment.createColoredText(
                                                corrections[index].startIndex,
                                                corrections[index].endIndex + 1,
                                                R.color.transparent_red,
                                                s
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                            }

                        } else {

                            // With no corrections, only the first sentence's status decides: an
                            // exact "Corrected" shows the corrected text read-only, matching
                            // ElvaNiaAction's default branch.
                            if (result.sentences[0].status == "Corrected") {
                                micInputText.visibility = View.GONE
                                layoutTwo.visibility = View.VISIBLE
                                viewGroupsRvCorrection.visibility = View.GONE
                                btnCheckSpelling.visibility = View.GONE
                                placeHolder.visibility = View.GONE
                                etInputText.apply {
                                    isEnabled = false
                                    setText(
                                        result.text
                                    )
                                }
                                viewGroupInputLayout.visibility = View.VISIBLE
                                etInputText.setTextColor(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.black
                                    )
                                )
                                ViewTintUtils.setBackgroundTint(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.transparent_purple
                                    ),
                                    verticalView
                                )
                            } else {

                                // Otherwise nothing needed changing, so the user is told and the
                                // mic and placeholder are shown again with a blue-ish tint.
                                fragment.showMessage(
                                    fragment.getString(R.string.no_wrong_words_found)
                                )
                                viewGroupInputLayout.visibility = View.GONE
                                micInputText.visibility = View.VISIBLE
                                placeHolder.visibility = View.VISIBLE
                                viewGroupsRvCorrection.visibility = View.GONE
                                ViewTintUtils.setBackgroundTint(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.transparent_blueish
                                    ),
                                    verticalView
                                )
                            }


                        }
                    }
                }
            }


            is ErrorResult -> {
                // Error and idle states are handled identically.
                fragment.dialog?.dismiss()
                fragment.resetInput()

            }

            is IdleResult -> {
                fragment.dialog?.dismiss()
                fragment.resetInput()

            }
        }
    }
}
