/*
 * Shows a translated text, received as a navigation argument, in a scrollable view with a copy
 * button and a back arrow. The back arrow and the system back action both finish the host activity
 * rather than popping this fragment. The copy button puts the currently shown text on the
 * clipboard and confirms with a toast. A screen-view event is logged once the view has been
 * created.
 */
package com.torrovel.languagetranslate.common.fragment

import listeners.clicks
import app.speech2.FullScreenFragmentArgs
import app.speech2.TranslationFragment
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.torrovel.languagetranslate.R
import app.databinding.DialogAdBinding

class FullScreenFragment : TranslationFragment() {

    private val viewModel: FullScreenFragmentArgs by navArgs()
    lateinit var binding: DialogAdBinding
    lateinit var fragmentContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.fragmentContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAdBinding.inflate(inflater, container, false)

        binding.text.text = viewModel.translatedText
        // ScrollingMovementMethod lets a long translation scroll inside the TextView itself,
        // without a surrounding ScrollView.
        binding.text.movementMethod = ScrollingMovementMethod()

        registerBackPressed {
            activity?.finish()
        }

        binding.backArrowFullScreen.clicks {
            activity?.finish()
        }
        binding.copyIv.clicks {
            // Reads the text back from the view, so what is copied is exactly what is shown, which
            // here is the translatedText argument.
            copyToClipboard(binding.text.text.toString())
            showToast(getString(R.string.copied))
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logScreenView("full_screen_fragment")
    }
}
