/*
 * Drives a switch that turns the tap-to-translate bubble on or off and stores that choice in
 * preferences.bubbleOn. A tap that turns it on only sticks when both the draw-over-apps permission
 * and an accessibility service of this package are enabled. Otherwise a dialog explains the
 * missing permission and, on OK, opens its settings screen through permissionLauncher. onResume
 * checks both permissions again and clears the flag and the switch if either is missing. Because
 * onResume never turns the flag on, the user has to tap the switch again after granting a
 * permission.
 */
package com.torrovel.languagetranslate.common.fragment

import app.ui.helpers2.AnalyticsClickListener
import app.speech2.TranslationFragment
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.U_2
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import app.databinding.NativeAdDetailsBinaryBinding

class TapToTranslateFragment : TranslationFragment() {

    lateinit var binding: NativeAdDetailsBinaryBinding
    var fragmentContext: Context? = null
    private val settingsPrefsName = "saved_settings"
    /**
     * The result callback is empty; the permission state is checked again in onResume when the
     * user comes back from the settings screen.
     */
    val permissionLauncher =
        registerForActivityResult(U_2(4)) {
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.fragmentContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NativeAdDetailsBinaryBinding.inflate(inflater, container, false)

        registerBackPressed {
            activity?.finish()
        }

        activity?.let { activity ->
            if (activity is MainActivity) {
                activity.getSharedPreferences(settingsPrefsName, Context.MODE_PRIVATE)
            }
        }

        // Restore the saved switch state
        binding.switch1.isChecked = preferences.bubbleOn

        // fragmentContext is set in onAttach, which runs before onCreateView, so the non-null
        // assertion holds here.
        val appOps = fragmentContext!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            android.os.Process.myUid(),
            requireActivity().packageName
        )

        binding.switch1.apply {
            setOnCheckedChangeListener { compoundButton, isChecked ->
                if (compoundButton.isPressed) {
                    // The switch is reset unless both permissions are present; turning it on only
                    // sticks through the saved bubbleOn value once both permissions are present.
                    if (isChecked && !(Settings.canDrawOverlays(requireContext()) && isAccessibilityServiceEnabled2(requireContext()))) {
                        compoundButton.isChecked = false
                    }
                    // Example: overlay granted but accessibility off, so the switch snaps back to
                    // off, bubbleOn stays unchanged and the accessibility dialog opens.
                    if (isChecked) {
                        if (Settings.canDrawOverlays(requireContext())) {
                            if (isAccessibilityServiceEnabled2(requireContext())) {
                                preferences.bubbleOn = true
                            } else {
                                // Both branches show the same message and open the same settings
                                // screen, because showAccessibilityDialog2 only delegates to
                                // showAccessibilityDialog.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    showAccessibilityDialog { success ->
                                        if (success) {
                                            permissionLauncher.launch(
                                                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                                            )
                                        }
                                    }
                                } else {
                                    showAccessibilityDialog2 { success ->
                                        if (success) {
                                            val accessibilityIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                                            permissionLauncher.launch(accessibilityIntent)
                                        }
                                    }
                                }
                            }
                        } else {
                            // The overlay permission is checked first, so the accessibility dialog
                            // can only appear once drawing over other apps is allowed.
                            showFloatingPermissionDialog2 { success ->
                                if (success) {
                                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                                    permissionLauncher.launch(intent)
                                }
                            }
                        }
                    } else {
                        // Turning the bubble off needs no permission, so the flag is cleared right
                        // away.
                        preferences.bubbleOn = false
                    }
                }
            }
        }

        binding.backArrowTapToTranslate.setOnClickListener(
            AnalyticsClickListener(requireContext(), 600L, "back_arrow_tap_to_translate_fragment") {
                activity?.finish()
            }
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Runs again after the user comes back from a settings screen opened by
            // permissionLauncher, so a permission revoked there resets both the stored flag and
            // the switch.
            if (!isAccessibilityServiceEnabled2(it) || !Settings.canDrawOverlays(requireActivity().applicationContext)) {
                preferences.bubbleOn = false
                binding.switch1.isChecked = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /** Explains a permission before its settings open; [onResult] hears whether the user went on. */
    private fun showPermissionDialog(message: String, onResult: (Boolean) -> Unit) {
        // Closing the dialog without pressing a button calls neither listener, so in that case
        // onResult is never called.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onResult(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onResult(false) }
            .show()
    }

    fun showAccessibilityDialog(onResult: (Boolean) -> Unit) =
        showPermissionDialog(getString(R.string.accessibility_service_description), onResult)

    fun showAccessibilityDialog2(onResult: (Boolean) -> Unit) = showAccessibilityDialog(onResult)

    fun showFloatingPermissionDialog2(onResult: (Boolean) -> Unit) =
        showPermissionDialog(getString(R.string.Dialog_floating_permission_help), onResult)

    companion object {
        const val DEFAULT_VALUE = 0

        // Accessibility service IDs have the form package/class, so a substring match on this
        // app's package name finds its own services. FEEDBACK_ALL_MASK includes services of every
        // feedback type. An empty list returns false.
        fun isAccessibilityServiceEnabled2(context: Context): Boolean {
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            val enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)

            for (enabledService in enabledServices) {
                val serviceId = enabledService.id
                if (serviceId.contains(context.packageName)) {
                    return true
                }
            }

            return false
        }
    }
}
