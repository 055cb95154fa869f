/*
 * Shows the source text and its translation full screen, with the two language names, and lets the
 * user speak the translation, copy it, or go back. Both texts are read from the "input_text" and
 * "output_text" arguments. The speech callbacks onSpeakRange and onSpeakDone highlight the spoken
 * part of the output view and then restore it. They touch the view only on the main thread within
 * the view's lifecycle scope.
 */
package com.torrovel.languagetranslate.newUI.fullView

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrovel.languagetranslate.activities.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language3.LanguageConfig
import logging.AppLogger
import app.speech2.TranslationFragment
import tracking.setOnClickTrackListener
import app.databinding.FullViewBinding

class FullViewFragment : TranslationFragment() {
    /**
     * Holds the argument text. If a key is absent, getString returns null and toString turns it
     * into the text "null".
     */
    var inputText = ""
    var outputText = ""
    private var binding: FullViewBinding? = null

    // Highlights the spoken range of the output text
    override fun onSpeakRange(start: Int, end: Int) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val textView = binding?.tvTF1 ?: return@launch
            // Rebuilt from outputText on each call, so only the newest range stays highlighted.
            // For example, with "hello world", start 6 and end 11 mark "world".
            val spannable = SpannableString(outputText)
            // setSpan throws IndexOutOfBoundsException if start or end falls outside 0 to
            // outputText.length, or if end is less than start.
            spannable.setSpan(BackgroundColorSpan(Color.YELLOW), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
        }
    }

    override fun onSpeakDone() {
        // Plain text replaces any highlight span left by onSpeakRange.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding?.tvTF1?.text = outputText
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            inputText = it.getString("input_text").toString()
            outputText = it.getString("output_text").toString()
        }
        trackScreen("full_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read again here because onDestroyView empties both texts, and onCreate does not run
        // again when only the view is recreated.
        arguments?.let {
            inputText = it.getString("input_text").toString()
            outputText = it.getString("output_text").toString()
        }
        binding = FullViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both texts are reset with the view; they are refilled from the arguments when the
        // view is created again.
        inputText = ""
        outputText = ""
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { AppLogger.setFullScreenMode(it, true) }
        activity?.let { AppLogger.refreshSystemBars(it) }
        logScreenView("full_view_fragment")

        when {
            // Only a MainActivity host gets the texts and labels; for any other host the views
            // keep their layout defaults.
            activity != null && activity is MainActivity -> {
                binding?.apply {
                    btnSave.visibility = View.GONE
                    btnDownload.visibility = View.GONE
                    val lang1 = preferences.getSourceLanguage()
                    tvFirstLang.text = lang1
                    val lang2 = preferences.getTargetLanguage()
                    tvSecondLang.text = lang2
                    // The flags always come from the two fixed fallback entries, whatever
                    // languages the preferences return.
                    val flag1 = LanguageConfig.englishFallback.flag
                    ivFirstFlag.setImageResource(flag1)
                    val flag2 = LanguageConfig.spanishFallback.flag
                    ivSecondFlag.setImageResource(flag2)
                    tvUF.text = inputText
                    tvTF1.text = outputText

                }
            }
        }

        when {
            activity != null && activity is MainActivity -> {
                binding?.apply {

                    registerBackPressed {
                        findNavController().popBackStack()
                    }
                    btnBack.setOnClickTrackListener { findNavController().popBackStack() }
                    // Speaks the stored outputText, not the text currently shown, which may carry
                    // a highlight span.
                    btnSpeaker.setOnClickTrackListener { speak(outputText) }
                    btnCopy.setOnClickTrackListener {
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the view's current text, which is the output text, including
                        // during speech when a span is applied.
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", tvTF1.text))
                    }
                }
            }
        }
    }

}
