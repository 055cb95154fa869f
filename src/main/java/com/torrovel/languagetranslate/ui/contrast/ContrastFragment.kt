/*
 * Shows the camera view model's contrast list in a recycler view when the device is online, and a
 * no-internet message instead when it is not. Setup in onViewCreated runs only when the host is
 * MainActivity. The binding is created in onCreateView and read with non-null assertions
 * afterwards, so those reads depend on that call order. Speech output is stopped whenever the
 * screen pauses.
 */
package com.torrovel.languagetranslate.ui.contrast

import app.speech.ConversationHistoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.activities.main.MainActivity
import listeners.clicks
import utils.isInternetAvailable
import app.camera.CameraViewModel
import app.databinding.FragmentContrastBinding

class ContrastFragment : TranslationFragment() {
    var binding20: FragmentContrastBinding? = null
    var adapter: ConversationHistoryAdapter? = null

    val viewModel: CameraViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding20 = FragmentContrastBinding.inflate(inflater, container, false)
        return binding20!!.root
    }

    override fun onPause() {
        super.onPause()
        // Stops any speech still playing so it does not continue after this screen leaves the
        // foreground.
        textToSpeech.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("contrast_fragment")
        val activity = activity
        // Everything below, including back handling, is skipped when the fragment is not attached
        // to MainActivity; only trackScreen still runs.
        if (activity != null && activity is MainActivity) {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(activity, 2131034173)
            val mainActivity = activity as MainActivity
            // Connectivity is checked once here, and the list is not rebuilt if the connection
            // returns later.
            if (mainActivity.isInternetAvailable()) {
                adapter = ConversationHistoryAdapter(requireContext(), viewModel.contrastList, this)
                binding20!!.rvContrast.adapter = adapter
            } else {
                binding20!!.rvContrast.visibility = View.GONE
                binding20!!.tvNoInternetAvailable.visibility = View.VISIBLE
            }
            registerBackPressed { findNavController().popBackStack() }

            binding20!!.btnBack.clicks(mainActivity, "contrast_back_clicked") {
                findNavController().popBackStack()
            }
        }

        trackScreen("contrast_screen")
    }
}
