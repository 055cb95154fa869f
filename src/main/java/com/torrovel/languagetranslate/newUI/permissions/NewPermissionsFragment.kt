/*
 * Shows a screen that asks for the draw-over-apps and accessibility grants that the screen
 * translator needs, then hands off to the translation screen. onCreateView inflates the layout,
 * checks that every required child exists, and builds the binding from them. onViewCreated makes
 * the rows open the matching system settings. onResume runs again each time the user comes back
 * from settings: it re-checks both grants, updates the check icons and pulses what is still
 * missing. Once both grants are present, it starts TouchTranslatorService and navigates on. The
 * binding is shared by these callbacks, and each one returns early while the binding is null.
 */
package com.torrovel.languagetranslate.newUI.permissions

import app.ads3.AdState
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.U_2
import androidx.navigation.fragment.findNavController
import callbacks.ActivityResultReceiver
import extensions.track
import com.airbnb.lottie.LottieAnimationView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import app.speech2.TranslationFragment
import app.ads.manager.TimeZoneChecker
import app.util2.AdLayoutUtils
import views.ViewFinder
import app.databinding.FragmentNewPermissionsBinding

class NewPermissionsFragment : TranslationFragment(){
    /**
     * Set only when onCreateView finds every required child, and cleared in onDestroyView.
     */
    private var binding: FragmentNewPermissionsBinding? = null
    /**
     * Both flags are recomputed on every onResume, and both must be true before the service
     * starts.
     */
    private var overlayGranted = false
    private var accessibilityGranted = false
    /** Whether the screen translator has the permissions it needs. */
    var hasAllPermissions = false


    companion object {
        @JvmStatic
        fun pulseView(view: View) {
            // Each animator goes from the current scale to 75% in 500 ms, then plays back once
            // because of REVERSE with repeatCount 1, so one call gives a single pulse of about one
            // second.
            val animX = ObjectAnimator.ofFloat(view, "scaleX", 0.75f).apply {
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = 1
                duration = 500
            }
            val animY = ObjectAnimator.ofFloat(view, "scaleY", 0.75f).apply {
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = 1
                duration = 500
            }
            // The X and Y animators are independent but start together, so the view shrinks
            // evenly.
            animX.start()
            animY.start()
        }
    }

    /**
     * Registered in a field initializer, so the registration happens before the fragment reaches
     * the created state, as registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(U_2(4), ActivityResultReceiver(4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("new_permission")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it, and the binding is then assembled from the
        // children found below.
        val view = inflater.inflate(2131493036, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its resource name
        var missingId = 2131296279
        // do/while(false) runs exactly once and only serves as a break target; the success path
        // returns from inside it.
        do {
            if (ViewFinder.findChildViewById(2131296279, view) as ImageView? == null) break
            missingId = 2131296590
            if (ViewFinder.findChildViewById(2131296590, view) as LinearLayout? == null) break
            missingId = 2131296602
            val btnAccessibility = ViewFinder.findChildViewById(2131296602, view) as ConstraintLayout? ?: break
            missingId = 2131296611
            val btnBack = ViewFinder.findChildViewById(2131296611, view) as ImageView? ?: break
            missingId = 2131296652
            val btnDrawOverlay = ViewFinder.findChildViewById(2131296652, view) as ConstraintLayout? ?: break
            missingId = 2131296711
            val btnStartScreenTranslator = ViewFinder.findChildViewById(2131296711, view) as AppCompatButton? ?: break
            missingId = 2131296777
            if (ViewFinder.findChildViewById(2131296777, view) as ConstraintLayout? == null) break
            missingId = 2131296898
            if (ViewFinder.findChildViewById(2131296898, view) as ImageView? == null) break
            missingId = 2131297127
            if (ViewFinder.findChildViewById(2131297127, view) as TextView? == null) break
            missingId = 2131297129
            if (ViewFinder.findChildViewById(2131297129, view) as TextView? == null) break
            missingId = 2131297143
            if (ViewFinder.findChildViewById(2131297143, view) as ImageFilterView? == null) break
            missingId = 2131297186
            if (ViewFinder.findChildViewById(2131297186, view) as ImageFilterView? == null) break
            missingId = 2131297821
            val imgDrawOverlayCheck = ViewFinder.findChildViewById(2131297821, view) as ImageView? ?: break
            missingId = 2131297822
            if (ViewFinder.findChildViewById(2131297822, view) as LottieAnimationView? == null) break
            missingId = 2131297852
            val imgAccessibilityCheck = ViewFinder.findChildViewById(2131297852, view) as ImageView? ?: break
            missingId = 2131297957
            if (ViewFinder.findChildViewById(2131297957, view) as ScrollView? == null) break
            missingId = 2131298132
            if (ViewFinder.findChildViewById(2131298132, view) as TextView? == null) break
            missingId = 2131298133
            if (ViewFinder.findChildViewById(2131298133, view) as TextView? == null) break
            missingId = 2131298144
            if (ViewFinder.findChildViewById(2131298144, view) as TextView? == null) break
            missingId = 2131298155
            if (ViewFinder.findChildViewById(2131298155, view) as TextView? == null) break
            missingId = 2131298425
            if (ViewFinder.findChildViewById(2131298425, view) as TextView? == null) break
            // Reached only when every lookup succeeded; the cast is unconditional, so the layout
            // root must be a ConstraintLayout.
            val root = view as ConstraintLayout
            // Only seven of the checked views are kept; the others are checked for presence only.
            binding = FragmentNewPermissionsBinding(
                root,
                btnAccessibility,
                btnBack,
                btnDrawOverlay,
                btnStartScreenTranslator,
                imgDrawOverlayCheck,
                imgAccessibilityCheck
            )
            return root
        } while (false)
        // Any break lands here; for example, if the btnBack lookup fails, missingId was just set
        // to that same id, and its resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks then see null and return instead of touching a destroyed view.
        binding = null
    }

    override fun onResume(){
        super.onResume()
        val activity = activity
        // Only a MainActivity host is handled; otherwise the whole refresh is skipped.
        if(activity == null || activity !is MainActivity) return
        val binding = binding ?: return
        // Set from both checks here, then set to true again just before the service starts.
        val hasAllPermissionNeeded = isAccessibilityServiceEnabled(activity) && Settings.canDrawOverlays(activity.applicationContext)
        hasAllPermissions = hasAllPermissionNeeded
        val draw_over_other_apps_checked = Settings.canDrawOverlays(activity.applicationContext)
        val draw_over_other_apps_check = binding.imgDrawOverlayCheck as ImageView
        // Despite the variable name, this is the start button; its alpha shows whether both grants
        // are present.
        val draw_over_other_apps_view = binding.btnStartScreenTranslator as AppCompatButton

        if(draw_over_other_apps_checked){
            overlayGranted = true
            draw_over_other_apps_check.setImageResource(R.drawable.ic_check)
        }else{
            // A missing overlay grant dims the start button, shows the uncheck icon and pulses the
            // overlay row.
            draw_over_other_apps_view.alpha = 0.5f
            overlayGranted = false
            draw_over_other_apps_check.setImageResource(R.drawable.ic_uncheck)
            pulseView(binding.btnDrawOverlay as ConstraintLayout)

        }
        //Accessibility
        val accessibilityChecked = isAccessibilityServiceEnabled(activity)
        val accessibilityCheck = binding.imgAccessibilityCheck as ImageView
        if(accessibilityChecked){
            accessibilityGranted = true
            accessibilityCheck.setImageResource(R.drawable.ic_check)
        }else{
            // A missing accessibility grant dims the same start button, so either missing grant
            // leaves it at 0.5.
            draw_over_other_apps_view.alpha = 0.5f
            accessibilityGranted = false
            accessibilityCheck.setImageResource(R.drawable.ic_uncheck)
            pulseView(binding.btnAccessibility as ConstraintLayout)

        }
        // Example: overlay granted but accessibility not, so accessibilityGranted is false, the
        // method returns here and the button stays at 0.5 alpha.
        if(!(accessibilityGranted && overlayGranted)) return
        // Both grants are present, so the button returns to full opacity and pulses. Because
        // onResume runs on each return from settings, granting the last permission there leads
        // straight to this step.
        draw_over_other_apps_view.alpha = 1f
        pulseView(draw_over_other_apps_view)
        //Run service
        val intent = Intent(activity, TouchTranslatorService::class.java)
        hasAllPermissions = true
        activity.startService(intent)
        // The ?. skips navigation when no controller is returned.
        AdLayoutUtils.findNavController(this)?.navigate(
            R.id.action_newPermissionsFragment_to_newTranslationFragment,
            null
        )

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("new_permission_fragment")
        // When this check is true, the cached ad objects are set to null and their loaded flags
        // reset; nativeAd and banner are cleared whether or not anything was loaded.
        if(TimeZoneChecker.containsRussiaTimeZone()) {
            if (AdState.adLoaded) {
                AdState.ad = null
                AdState.adLoaded = false
            }
            if (AdState.interstitialLoaded) {
                AdState.interstitial = null
                AdState.interstitialLoaded = false
            }
            AdState.nativeAd = null
            AdState.banner = null
        }
        val activity = activity
        if(activity == null || activity !is MainActivity) return
        val binding = binding ?: return
        with(binding){
            (btnBack as ImageView).track{
                this@NewPermissionsFragment.findNavController().popBackStack()
            }
            (btnAccessibility as ConstraintLayout).track(activity, "btn_accessibility_clicked") {
                // The settings screen opens only while the service is disabled; once it is
                // enabled, this handler does nothing more.
                if (!isAccessibilityServiceEnabled(
                        activity
                    )
                ) {
                    // NEW_TASK is needed because the start comes from the application context, not
                    // from an activity.
                    val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    activity.applicationContext.startActivity(intent)
                }
            }
            (btnDrawOverlay as ConstraintLayout).track(activity,"btn_draw_over_other_apps_clicked"){
                // The package URI sends the overlay settings screen to this app; unlike the
                // accessibility row, it opens even when the grant already exists.
                val drawOverIntent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.applicationContext.packageName)
                )
                drawOverIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.applicationContext.startActivity(drawOverIntent)
            }
        }

    }
}
