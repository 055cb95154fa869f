/*
 * Runs one user action on the correction screen, chosen by the caseId fixed at construction. 0
 * checks the input online behind a loading dialog, 1 copies the input, 2 shares the mistaken and
 * corrected text, and 3 starts English speech input. Any other value, including the default 4,
 * shows the corrected result read-only. Case 2 and the default branch read the fragment's
 * presenter, which ElvaNiaStateChangeCollector sets on success, so they reflect the last applied
 * result.
 */
package elvania.callbacks

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.databinding.SearchBinding
import app.floating.handlers.AppUtils
import app.ui.BindingUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment
import utils.ActivityUtils
import steptwo.DismissListener
import views.ViewTintUtils
import extensions.showMessage
import fenvofen.ElvaNiaRequestModel
import app.databinding.LoadingDialogBinding

// caseId selects which screen action this callback performs
class ElvaNiaAction private constructor(
    private val caseId: Int,
    private val binding: SearchBinding,
    private val fragment: NewElvaNiaFragment,
    private val activity: FragmentActivity
) : Function0<Unit> {

    /**
     * Builds the action with caseId 4, which matches no numbered branch and so runs the read-only
     * corrected display.
     */
    constructor(
        binding: SearchBinding,
        fragment: NewElvaNiaFragment,
        activity: FragmentActivity
    ) : this(4, binding, fragment, activity)

    /**
     * Takes the same values in a different order, with an explicit caseId.
     */
    constructor(
        fragment: NewElvaNiaFragment,
        activity: FragmentActivity,
        binding: SearchBinding,
        caseId: Int
    ) : this(caseId, binding, fragment, activity)

    override fun invoke() {

        when (caseId) {

            0 -> {
                fragment.hideKeyboard(activity)


                // ElvaNiaStateChangeCollector applies a SuccessResult only while isPending is
                // false, so it is cleared before the request starts.
                fragment.isPending = false
                if (ActivityUtils.isNetworkAvailable(activity)) {
                    val hostActivity = fragment.activity
                    // The dialog is built only for a MainActivity host; the correction request
                    // below is sent either way.
                    if (hostActivity is MainActivity) {
                        val view =
                            LoadingDialogBinding.inflate(fragment.layoutInflater)

                        with(fragment) {
                            dialog = Dialog(hostActivity).apply {
                                setContentView(view.root)
                            }
                            dialog?.setCancelable(true)
                            dialog?.setCanceledOnTouchOutside(true)

                            dialog?.window?.let {
                                BindingUtils.setWindowBackgroundColor(
                                    it,
                                    0
                                )
                            }

                            // The dialog spans the full width and is only as tall as its content.
                            dialog?.window?.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            dialog?.show()
                        }

                        view.tvTitle.text =
                            hostActivity.resources.getString(R.string.please_wait)

                        view.tvMessage.text =
                            hostActivity.resources.getString(R.string.we_are_getting_your_translation_ready_just_a_moment)

                        // The listener is attached after show(), on the dialog just stored on the
                        // fragment.
                        fragment.dialog?.setOnDismissListener(
                            DismissListener(fragment, 6)
                        )
                    }

                    val viewModel =
                        fragment.phraseViewModel.value

                    // The request carries the trimmed input text; its outcome arrives through the
                    // view model's correction state, not as a return value.
                    viewModel.fetchCorrection(
                        ElvaNiaRequestModel(
                            AppUtils.getTrimmedEditText(binding.etInputText)
                        )
                    )

                } else {
                    // Requires activity to be a MainActivity, since it is cast before the message
                    // text is read.
                    fragment.showMessage(
                        (activity as MainActivity).resources.getString(
                            R.string.no_internet_connection
                        )
                    )
                }
            }

            1 -> {
                fragment.hideKeyboard(activity)

                // The emptiness check uses the untrimmed text but the copy is trimmed, so input "
                // " passes the check and copies an empty string.
                if (binding.etInputText.text.toString().isNotEmpty()) {
                    fragment.copyToClipboard(
                        binding.etInputText.text.toString().trim()
                    )

                } else {
                    fragment.showMessage(
                        (activity as MainActivity).resources.getString(
                            R.string.can_t_copy_yet_speak_or_type_to_begin_the_translation
                        )
                    )
                }
            }

            2 -> {
                fragment.hideKeyboard(activity)

                if(binding.etInputText.text.toString().isNotEmpty()){
                    val presenter = fragment.presenter

                    var mistaken = ""
                    // A null presenter yields an empty correction list, which leaves mistaken as
                    // "".
                    val data = presenter?.corrections ?: emptyList()

                    var result = presenter?.text.toString()
                    val packageName = fragment.context?.packageName

                    // Safely get mistakeText of the first correction
                    if (!data.isNullOrEmpty()) {
                        // Only the first correction's mistakeText goes into the shared message; a
                        // null mistakeText becomes "".
                        mistaken = data[0]?.mistakeText ?: ""
                    }
                    // trimIndent strips the common leading indentation, so the message lines start
                    // flush left.
                    val text = """
        📌 Translated using Language Translator:
        
        📝 Mistaken Text :  
        
        🔹 $mistaken  
        
        
        🌍 Corrected Text: 
         
        🔸 $result  
        
        
        
        📲 Try it now: https://play.google.com/store/apps/details?id=$packageName
    """.trimIndent()

                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, text)
                    }

                    // Wrapping in a chooser lets the user pick the receiving app each time.
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share using"))

                }else{
                    fragment.showMessage(
                        (activity as MainActivity).resources.getString(
                            R.string.can_t_share_empty_results
                        )
                    )
                }
               }

            3 -> {
                fragment.hideKeyboard(activity)

                // The keyboard is hidden a second time against the mic view, in addition to the
                // general call above.
                fragment.hideKeyboardForView(
                    binding.micInputText,
                    activity
                )

                // Speech recognition is started with the fixed language tag "en".
                fragment.startSpeechIfAvailable(
                    activity,
                    "en"
                )
            }

            else -> {
                // Puts the input into the read-only corrected state from presenter; the
                // "Corrected" branch of ElvaNiaStateChangeCollector sets the same views.
                binding.apply {
                    layoutTwo.visibility = View.VISIBLE

                    viewGroupsRvCorrection.visibility = View.GONE

                    btnCheckSpelling.visibility = View.GONE

                    placeHolder.visibility = View.GONE

                    etInputText.apply {
                        // Disabling the field keeps the corrected text from being edited.
                        isEnabled = false

                        setText(
                            fragment.presenter?.text
                        )
                    }

                    viewGroupInputLayout.visibility = View.VISIBLE

                    etInputText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.black
                        )
                    )

                    // The purple tint marks the corrected state; the collector uses red when
                    // corrections are listed and blue-ish when none are found.
                    ViewTintUtils.setBackgroundTint(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.transparent_purple
                        ),
                        verticalView
                    )
                }
            }
        }
    }
}
