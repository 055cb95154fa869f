/*
 * Shows a thank-you screen whose layout holds a ViewStub for an ad slot. onCreateView requires the
 * stub to exist and stores it in a binding that onDestroyView clears. onStart fills the stub with
 * the medium banner layout once, and onViewCreated registers an empty back-press block.
 */
package com.torrovel.languagetranslate.newUI.thankYou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.FragmentThankYouBinding

class ThankYouFragment : TranslationFragment() {
    private var defaultValue: FragmentThankYouBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_thank_you, container, false)
        val stubId = R.id.adContainerNative
        val stub = view.findViewById<ViewStub>(stubId) ?: throw NullPointerException(
            "Missing required view with ID: " + (
                view.resources.getResourceName(
                    stubId
                )
            )
        )
        this.defaultValue = FragmentThankYouBinding(view as ConstraintLayout, stub)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.defaultValue = null
    }

    /**
     * onStart runs on every return to the foreground. The layout resource is set before inflate
     * because the stub inflates whatever it holds at that moment.
     */
    override fun onStart() {
        super.onStart()
        val defaultValue = this.defaultValue ?: return
        val stub = defaultValue.stub
        stub.setLayoutResource(R.layout.layout_banner_medium)
        // A stub that was already inflated has no parent any more
        if (stub.parent != null) stub.inflate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back-press action passed here is an empty block.
        registerBackPressed { }
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }
}
