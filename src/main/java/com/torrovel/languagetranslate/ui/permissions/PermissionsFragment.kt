package com.torrovel.languagetranslate.ui.permissions

import views.ViewFinder
import callbacks.ActivityResultReceiver
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.U_2
import com.airbnb.lottie.LottieAnimationView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import app.ui.actions.DispatchAction
import app.permissions.PermissionDialogLambda
import app.ui.BindingUtils
import binding.setThrottledClick
import app.ui.helpers2.AnalyticsClickListener
import app.language3.LanguageConfig
import app.speech2.TranslationFragment
import utils.ActivityUtils
import app.util2.AdLayoutUtils
import app.databinding.FragmentPermissionsBinding

class PermissionsFragment : TranslationFragment(){
    var binding: FragmentPermissionsBinding? = null

    // Track permission states to sync with UI
    var overlayGranted = false
    var accessibilityGranted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131493039, container, false)
        // Bind the required views; the first missing one aborts with its resource name
        var missingId = 2131296279
        // Each missingId assignment comes before its lookup, so when a lookup fails the variable
        // already names that view. Moving an assignment below its lookup would make the error
        // report the previous view instead.
        run lookup@{
            if (ViewFinder.findChildViewById<ImageView>(2131296279, view) == null) return@lookup
            missingId = 2131296551
            val backArrowPermissions = ViewFinder.findChildViewById<ImageView>(2131296551, view) ?: return@lookup
            missingId = 2131296590
            if (ViewFinder.findChildViewById<LinearLayout>(2131296590, view) == null) return@lookup
            missingId = 2131296777
            if (ViewFinder.findChildViewById<ConstraintLayout>(2131296777, view) == null) return@lookup
            missingId = 2131296898
            if (ViewFinder.findChildViewById<ImageView>(2131296898, view) == null) return@lookup
            missingId = 2131297127
            val howToAccessibility = ViewFinder.findChildViewById<TextView>(2131297127, view) ?: return@lookup
            missingId = 2131297129
            val howToDisplay = ViewFinder.findChildViewById<TextView>(2131297129, view) ?: return@lookup
            missingId = 2131297143
            if (ViewFinder.findChildViewById<ImageFilterView>(2131297143, view) == null) return@lookup
            missingId = 2131297186
            if (ViewFinder.findChildViewById<ImageFilterView>(2131297186, view) == null) return@lookup
            missingId = 2131297818
            val permissionAccessibilityBtn = ViewFinder.findChildViewById<ConstraintLayout>(2131297818, view) ?: return@lookup
            missingId = 2131297820
            val permissionDisplayBtn = ViewFinder.findChildViewById<ConstraintLayout>(2131297820, view) ?: return@lookup
            missingId = 2131297821
            val overlay = ViewFinder.findChildViewById<ImageView>(2131297821, view) ?: return@lookup
            missingId = 2131297822
            val mainLottie = ViewFinder.findChildViewById<LottieAnimationView>(2131297822, view) ?: return@lookup
            missingId = 2131297823
            val permissionStartButton = ViewFinder.findChildViewById<TextView>(2131297823, view) ?: return@lookup
            missingId = 2131297852
            val accessibility = ViewFinder.findChildViewById<ImageView>(2131297852, view) ?: return@lookup
            missingId = 2131297957
            val scrollView = ViewFinder.findChildViewById<ScrollView>(2131297957, view) ?: return@lookup
            missingId = 2131298132
            if (ViewFinder.findChildViewById<TextView>(2131298132, view) == null) return@lookup
            missingId = 2131298133
            if (ViewFinder.findChildViewById<TextView>(2131298133, view) == null) return@lookup
            missingId = 2131298144
            if (ViewFinder.findChildViewById<TextView>(2131298144, view) == null) return@lookup
            missingId = 2131298155
            if (ViewFinder.findChildViewById<TextView>(2131298155, view) == null) return@lookup
            missingId = 2131298425
            if (ViewFinder.findChildViewById<TextView>(2131298425, view) == null) return@lookup

            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after every child view was found.
            val root = view as ConstraintLayout
            val holder = FragmentPermissionsBinding()
            holder.backArrowPermissions = backArrowPermissions
            holder.howToAccessibility = howToAccessibility
            holder.howToDisplay = howToDisplay
            holder.permissionAccessibilityBtn = permissionAccessibilityBtn
            holder.permissionDisplayBtn = permissionDisplayBtn
            holder.overlay = overlay
            holder.mainLottie = mainLottie
            holder.permissionStartButton = permissionStartButton
            holder.accessibility = accessibility
            holder.scrollView = scrollView
            binding = holder
            return root
        }
        // Reached only when a lookup above returned early; missingId still holds the ID of the
        // first view that was not found, so the message names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()

        // binding is set only by a successful onCreateView, so this assertion depends on onResume
        // running after the view was created.
        val binding = binding!!

        // --- Overlay Permission ---
        if (Settings.canDrawOverlays(requireActivity().applicationContext)) {
            overlayGranted = true
            (binding.overlay as ImageView).setImageResource(R.drawable.ic_check)
        } else {
            (binding.permissionStartButton as TextView).alpha = 0.5f
            overlayGranted = false
            (binding.overlay as ImageView).setImageResource(R.drawable.ic_warning)
            pulseView(binding.permissionDisplayBtn as ConstraintLayout)
        }

        // --- Accessibility Permission ---
        val activity = activity as? Context ?: return
        if (activity is com.torrovel.languagetranslate.activities.main.MainActivity) {
            if (isAccessibilityServiceEnabled(activity)) {
                accessibilityGranted = true
                (binding.accessibility as ImageView).setImageResource(R.drawable.ic_check)
            } else {
                (binding.permissionStartButton as TextView).alpha = 0.5f
                accessibilityGranted = false
                (binding.accessibility as ImageView).setImageResource(R.drawable.ic_warning)
                pulseView(binding.permissionAccessibilityBtn as ConstraintLayout)
            }

            // --- If both permissions granted ---
            if (accessibilityGranted && overlayGranted) {
                (binding.permissionStartButton as TextView).alpha = 1f
                pulseView(binding.permissionStartButton as TextView)
                val myService = Intent(activity, TouchTranslatorService::class.java)
                // Both branches put the same extras, so supportedOffline does not currently change
                // what the service receives.
                if (getPreferences().sharedPreferences.getBoolean("supportedOffline", false)) {
                    // The stored selections are used as indexes into extendedLanguages, so a
                    // stored value outside that list's range throws IndexOutOfBoundsException
                    // here.
                    myService.putExtra("sourceLang", LanguageConfig.extendedLanguages[getPreferences().getSelectLanguage()].id)
                    myService.putExtra("targetLang", LanguageConfig.extendedLanguages[getPreferences().getChangeLanguage()].id)
                } else {

                    myService.putExtra("sourceLang", LanguageConfig.extendedLanguages[getPreferences().getSelectLanguage()].id)
                    myService.putExtra("targetLang", LanguageConfig.extendedLanguages[getPreferences().getChangeLanguage()].id)
                }

                // The floating bubble preference is set before the service starts, so the service
                // can read it as visible when it launches.
                getPreferences().setFloatingBubbleVisibility(true)
                activity.startService(myService)
                // Pops back to mainFragment but keeps it, so the permissions screen is not shown again
                // after the service has started.
                AdLayoutUtils.findNavController(this)?.popBackStack(
                    R.id.mainFragment, false
                )
            }
        }
    }

    /**
     * pulseView shrinks both axes to 0.75 scale over 500 ms and then reverses over another 500 ms.
     * It runs once because the repeat count is 1, and it ends back at the original scale.
     */
    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun pulseView(v: View) {
            val scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 0.75f)
            scaleDownX.setRepeatMode(ValueAnimator.REVERSE)
            scaleDownX.setRepeatCount(1)
            scaleDownX.setDuration(500)

            val scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 0.75f)
            scaleDownY.setRepeatMode(ValueAnimator.REVERSE)
            scaleDownY.setRepeatCount(1)
            scaleDownY.setDuration(500)

            // The two animators start one after the other on the main thread, so they run in step
            // and the view shrinks evenly.
            scaleDownX.start()
            scaleDownY.start()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("permissions_fragment")
        trackScreen("permissions_screen")

        // --- Lottie theme sync ---
        when (getPreferences().permissionLottie()) {
            "system" -> {
                if (ActivityUtils.isDarkMode(requireActivity())) {
                    // Use dark Lottie animation
                    (binding!!.mainLottie as LottieAnimationView).apply {
                        setAnimation(R.raw.intro_gif_dark)
                        cancelAnimation()
                        playAnimation()
                    }
                } else {
                    // Use light Lottie animation
                    (binding!!.mainLottie as LottieAnimationView).apply {
                        setAnimation(R.raw.intro_gif_light)
                        cancelAnimation()
                        playAnimation()
                    }
                }
            }
            "day" -> {
                (binding!!.mainLottie as LottieAnimationView).apply {
                    setAnimation(R.raw.intro_gif_light)
                    cancelAnimation()
                    playAnimation()
                }
            }
            "night" -> {
                (binding!!.mainLottie as LottieAnimationView).apply {
                    setAnimation(R.raw.intro_gif_dark)
                    cancelAnimation()
                    playAnimation()
                }
            }
        }

        // --- Click handlers ---
        (activity as? MainActivity)?.let { mainActivity ->
            (binding!!.howToDisplay as TextView).setThrottledClick(action = PermissionDialogLambda(this, 1))

            (binding!!.howToAccessibility as TextView).setThrottledClick(action = PermissionDialogLambda(this, 2))

            (binding!!.permissionDisplayBtn as ConstraintLayout).setThrottledClick(mainActivity, action = PermissionDialogLambda(this, 3))

            (binding!!.permissionAccessibilityBtn as ConstraintLayout).setThrottledClick(mainActivity, action = PermissionDialogLambda(this, 4))

            (binding!!.permissionStartButton as TextView).setOnClickListener(
                AnalyticsClickListener(mainActivity, 1100L, "permission_fragment_start_btn", DispatchAction(12, this, mainActivity))
            )
            (binding!!.backArrowPermissions as ImageView).setThrottledClick(mainActivity, action = PermissionDialogLambda(this, 5))

            // The back callback is registered in onViewCreated, so it is added again each time the
            // view is recreated.
            registerBackPressed(PermissionDialogLambda(this, 6))
        }

        }

    @JvmField
    var pendingDialog: Dialog? = null

    /**
     * The launcher is registered as a field initializer, which happens during fragment
     * construction, before the fragment is created; this is the timing registerForActivityResult
     * requires.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(U_2(4), ActivityResultReceiver(4))
    @JvmField
    var alertDialog: Dialog? = null
    var permissionDialog: Dialog? = null

    /**
     * Shows a permission dialog based on the provided mode.
     *
     * @param mode The mode to determine the type of dialog to show.
     *             Can be either "accessibility" or another mode.
     */
    fun showPermissionDialog(mode: String) {
        val activity = activity ?: return
        if (activity is com.torrovel.languagetranslate.activities.main.MainActivity) {
            // Initialize or reuse the dialog
            if (permissionDialog == null) {
                permissionDialog = Dialog(activity).apply {
                    setContentView(R.layout.permission_dialog)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    window?.let { BindingUtils.setWindowBackgroundColor(it, Color.TRANSPARENT) }
                    window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                }
            } else {
                // Restore the layout's default visibility and text before applying the mode
                permissionDialog?.setContentView(R.layout.permission_dialog)
            }

            // Initialize views
            val okay = permissionDialog?.findViewById<View>(R.id.okay) as TextView
            val animationView =
                permissionDialog?.findViewById<LottieAnimationView>(2131296900)

            val animationViewDark =
                permissionDialog?.findViewById<LottieAnimationView>(R.id.accessibility_dark_lottie)

            // Only "accessibility" changes visibility and text. For every other mode the layout's
            // default visibility and text are shown.
            if (mode == "accessibility") {
                animationView?.visibility = View.INVISIBLE
                animationViewDark?.visibility = View.VISIBLE
                (permissionDialog?.findViewById<View>(R.id.message_title) as TextView).text =
                    getString(R.string.overlay_permission_needed)
                (permissionDialog?.findViewById<View>(R.id.message_text) as TextView).text =
                    getString(R.string.Dialog_floating_permission_help)
            }

            // Each animation view gets a light or dark asset depending on the theme setting,
            // following the same choice as the screen Lottie in onViewCreated.
            when (getPreferences().permissionLottie()) {
                "system" -> {
                    if (ActivityUtils.isDarkMode(activity)) {
                        // Use dark Lottie animation
                        animationViewDark?.apply {
                            setAnimation(2131886080)
                            cancelAnimation()
                            playAnimation()
                        }

                        animationView?.apply {
                            setAnimation(2131886096)
                            cancelAnimation()
                            playAnimation()
                        }
                    } else {
                        // Use light Lottie animation
                        animationViewDark?.apply {
                            setAnimation(2131886081)
                            cancelAnimation()
                            playAnimation()
                        }

                        animationView?.apply {
                            setAnimation(2131886097)
                            cancelAnimation()
                            playAnimation()
                        }
                    }
                }

                "day" -> {
                    animationViewDark?.apply {
                        setAnimation(2131886081)
                        cancelAnimation()
                        playAnimation()
                    }

                    animationView?.apply {
                        setAnimation(2131886097)
                        cancelAnimation()
                        playAnimation()
                    }
                }

                "night" -> {
                    animationViewDark?.apply {
                        setAnimation(2131886080)
                        cancelAnimation()
                        playAnimation()
                    }

                    animationView?.apply {
                        setAnimation(2131886096)
                        cancelAnimation()
                        playAnimation()
                    }
                }
            }

            // Set up click listeners
            okay.setOnClickListener(AnalyticsClickListener(activity, 600L, "", PermissionDialogLambda(this, 0)))

            // Calling show on a dialog that is already showing keeps a single window rather than
            // stacking a second one.
            permissionDialog?.show()
        }
    }

}
