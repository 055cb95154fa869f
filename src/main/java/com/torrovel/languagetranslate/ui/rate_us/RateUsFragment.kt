/*
 * Asks the user to rate the app and leaves the screen once they answer. Both buttons pass their
 * choice to the MainActivity's rate-us callbacks, handing over a lambda that pops the back stack.
 * If the host is not a MainActivity or the callbacks are null, a tap closes nothing. System back
 * always pops directly.
 */
package com.torrovel.languagetranslate.ui.rate_us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.activities.main.MainActivity
import clicks.setOnClickListenerWithTracker
import app.databinding.RateUsBinding

class RateUsFragment : TranslationFragment() {

    /**
     * Assigned in onCreateView; onViewCreated relies on that order.
     */
    lateinit var binding: RateUsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RateUsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("rate_us_fragment")

        registerBackPressed {
            findNavController().popBackStack()
        }

        binding.rateUsBtn.setOnClickListenerWithTracker(requireContext()) {
            (activity as? MainActivity)?.rateUsCallbacks?.rateUs(requireContext()) {
                findNavController().popBackStack()
            }
        }

        binding.noThanksBtn.setOnClickListenerWithTracker(requireContext()) {
            (activity as? MainActivity)?.rateUsCallbacks?.noThanks(requireContext()) {
                findNavController().popBackStack()
            }
        }

        trackScreen("rate_us_screen")
    }
}
