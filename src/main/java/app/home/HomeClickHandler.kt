/*
 * Runs one of the home screen's click actions, chosen by the fixed caseIndex given at
 * construction; being a no-argument function type, an instance can be passed wherever a callback
 * lambda is expected. Case 0 stops speech and restores the home layout, then either resets the UI
 * or, on an idle screen, shows an exit dialog that is built once and kept in the fragment's
 * activeDialog and exitAdBinding. Case 3 opens the system document picker. Every other case
 * navigates away from home, and each first checks that the current destination is still the home
 * fragment.
 */
package app.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import binding.DialogViews
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView
import com.torrovel.languagetranslate.ui.home.HomeFragment
import app.language3.LanguageConfig
import steptwo.DismissListener
import app.speech2.TranslationFragment
import app.ui.helpers2.AnalyticsClickListener
import navigation.findNavControllerSafely
import app.handlers.DelayedAction
import ui.applyBackgroundColor
import utils.ActivityUtils
import views.ViewFinder

class HomeClickHandler(
    private val homeFragment: HomeFragment,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val home = homeFragment

                // Speech is stopped before the activity check, so it halts even when the host is
                // not MainActivity.
                home.textToSpeech.stop()

                val activity = home.activity
                if (activity is MainActivity) {
                    // The !! throws NullPointerException if the fragment's binding is null at this
                    // point.
                    val binding = home.binding!!
                    home.pendingClear = false

                    // Restores the default layout: the bottom bar is shown, and both progress
                    // animations and speaker icons are hidden but keep their space (INVISIBLE, not
                    // GONE).
                    binding.homeBottomLayout.visibility = View.VISIBLE
                    binding.progressLottie1.visibility = View.INVISIBLE
                    binding.inputLangSpeakerIv.visibility = View.INVISIBLE
                    binding.progressLottie2.visibility = View.INVISIBLE
                    binding.outputLangSpeakerIv.visibility = View.INVISIBLE

                    // The exit path is taken only when the language layout is hidden and the input
                    // is empty; any other state goes to resetUi instead.
                    if (binding.languageLayout.visibility != View.VISIBLE && binding.inputField.text.length <= 0) {

                        // Two-step exit: the first idle call arms pendingReload, and a call while
                        // it is still set finishes this activity and those below it with the same
                        // affinity. The dialog code below runs in both cases.
                        if (!home.pendingReload) {
                            home.pendingReload = true
                        } else {
                            activity.finishAffinity()
                        }

                        val safeActivity = home.activity

                        if (safeActivity != null && safeActivity is MainActivity) {

                            // Builds the dialog only while activeDialog is null, so later calls
                            // reuse the stored dialog and exitAdBinding unchanged.
                            fun inflateExitDialog(activity: MainActivity) {
                                if (homeFragment.activeDialog == null) {
                                    homeFragment.activeDialog = Dialog(activity)
                                    // Inflated with a null parent, so the root's own layout
                                    // attributes are not applied; the window size comes from
                                    // setLayout below.
                                    val view = activity.layoutInflater.inflate(
                                        R.layout.exit_native,
                                        null,
                                        false
                                    )

                                    // The message carries the full resource name of the absent ID,
                                    // in the package:type/entry form that getResourceName returns.
                                    fun missingView(id: Int) = NullPointerException(
                                        "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                                    )

                                    val adFrame = ViewFinder.findChildView(R.id.adFrame, view) as FrameLayout?
                                        ?: throw missingView(R.id.adFrame)
                                    val contAdPlaceholder =
                                        ViewFinder.findChildView(R.id.contAdPlaceholder, view) as ConstraintLayout?
                                            ?: throw missingView(R.id.contAdPlaceholder)
                                    val exitTitle = ViewFinder.findChildView(R.id.exitTitle, view) as TextView?
                                        ?: throw missingView(R.id.exitTitle)
                                    // The inflated root itself is cast, so a layout whose root is
                                    // another type throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    val stayDesc = ViewFinder.findChildView(R.id.stayDesc, view) as TextView?
                                        ?: throw missingView(R.id.stayDesc)
                                    // viewExit is looked up only so that a missing view fails
                                    // here; the result is not kept.
                                    ViewFinder.findChildView(R.id.viewExit, view) as NativeAdView?
                                        ?: throw missingView(R.id.viewExit)

                                    // Only these four views are stored; the code further down
                                    // reaches exitTitle and contAdPlaceholder through
                                    // exitAdBinding.
                                    val views = DialogViews()
                                    views.adFrame = adFrame
                                    views.contAdPlaceholder = contAdPlaceholder
                                    views.exitTitle = exitTitle
                                    views.stayDesc = stayDesc
                                    homeFragment.exitAdBinding = views

                                    homeFragment.activeDialog?.setContentView(root)
                                    homeFragment.activeDialog?.setCancelable(true)
                                    homeFragment.activeDialog?.setCanceledOnTouchOutside(true)
                                    // A transparent background, bottom gravity, full width and
                                    // content height place the dialog along the bottom edge.
                                    homeFragment.activeDialog?.window?.applyBackgroundColor(
                                        Color.TRANSPARENT
                                    )
                                    homeFragment.activeDialog?.window?.setGravity(Gravity.BOTTOM)
                                    homeFragment.activeDialog?.window?.setLayout(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                }
                            }

                            // Called on every idle press, but only the first call builds anything;
                            // show and the flag then act on the stored dialog.
                            inflateExitDialog(safeActivity)
                            homeFragment.activeDialog?.show()
                            homeFragment.isExitAdShown = true

                            // Set again on each call, replacing the earlier listener; tapping the
                            // title runs HomeDialogAction case 2 for this activity.
                            homeFragment.exitAdBinding?.exitTitle?.setOnClickListener(
                                AnalyticsClickListener(
                                    safeActivity,
                                    600L,
                                    "",
                                    { HomeDialogAction(homeFragment, safeActivity, 2).invoke() }
                                )
                            )

                            // The first condition is constant false in this build
                            if (1 == 0 && ActivityUtils.hasInternetConnection(safeActivity) && LanguageConfig.exitNativeEnabled) {
                                homeFragment.loadExitBanner()
                            } else {
                                // GONE removes the placeholder's space, so the dialog shows no
                                // empty ad area.
                                homeFragment.exitAdBinding?.contAdPlaceholder?.visibility = View.GONE
                            }

                            // Because the dialog is cancelable and closes on an outside touch,
                            // each of those dismissals also reaches DismissListener case 10.
                            homeFragment.activeDialog?.setOnDismissListener(
                                DismissListener(homeFragment, 10)
                            )
                        }

                        // Posted on the main looper whether or not a dialog was shown, so
                        // DelayedAction case 1 runs 2.5 s after every idle call.
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedAction(homeFragment, 1),
                            2500L
                        )
                    } else {
                        // On a non-idle screen no exit step is counted and pendingReload is left
                        // as it is.
                        homeFragment.resetUi(activity)
                    }
                }
            }
            1-> {
                val home = homeFragment
                // The controller may be null, and navigation runs only while the current
                // destination is homeFragment. Once a first tap has navigated away, a repeated tap
                // does nothing instead of asking NavController for an action that the new
                // destination lacks.
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        // Passes the default screen argument, home_screen.
                        home.findNavControllerSafely()?.navigate(
                            ActionHomeFragmentToPremiumFragment()
                        )
                    }
                }
            }
            2 -> {
                val home = homeFragment
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        // The animations are used only above 3000 MB of total memory; with 2048
                        // MB, for example, the same destination opens without them.
                        val adOptions = NavOptions.Builder()
                            .setEnterAnim(R.anim.enter_left)
                            .setExitAnim(R.anim.exit_right)
                            .setPopEnterAnim(R.anim.enter_left)
                            .setPopExitAnim(R.anim.exit_right)
                            .build()
                        if (MainActivity.totalMemoryMb > 3000) {
                            // The false argument is the only difference from the fallback branch,
                            // which passes true.
                            home.findNavControllerSafely()?.navigate(
                                HomeToLanguageSelectionAction(false),
                                adOptions
                            )
                        } else {
                            home.findNavControllerSafely()?.navigate(
                                HomeToLanguageSelectionAction(false)
                            )
                        }
                    }
                }
            }
            3 -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "text/*"
                homeFragment.startActivityForResult(intent, 2000)
            }
            4 -> {
                val home = homeFragment
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        TranslationFragment.navigateToDestination(home, R.id.fileToTranslation)
                    }
                }
            }
            5 -> {
                val home = homeFragment
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        TranslationFragment.navigateToDestination(home, R.id.voiceToText)
                    }
                }
            }
            6 -> {
                val home = homeFragment
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        // Navigates by raw action ID with no arguments and no options.
                        home.findNavControllerSafely()?.navigate(
                            R.id.action_home_fragment_to_text_fragment,
                            null,
                            null
                        )
                    }
                }
            }
            7 -> {
                val home = homeFragment
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        TranslationFragment.navigateToDestination(home, R.id.textToTranslation)
                    }
                }
            }
            // Same destination as case 7.
            8 -> {
                val home = homeFragment
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        TranslationFragment.navigateToDestination(home, R.id.textToTranslation)
                    }
                }
            }
            9 -> {
                val home = homeFragment
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        // Both flags are set before either navigation path is taken.
                        home.ratingViewModel.isCapturing = true
                        home.ratingViewModel.isTranslating = true

                        // The check is strictly greater than: with exactly 3000 MB the camera
                        // action is used, and with 4096 MB textToTranslation.
                        if (MainActivity.totalMemoryMb > 3000) {
                            TranslationFragment.navigateToDestination(home, R.id.textToTranslation)
                        } else {
                            home.findNavControllerSafely()?.navigate(
                                ActionOnlyNavDirections(R.id.action_homeFragment_to_cameraFragment)
                            )
                        }
                    }
                }
            }
            10 -> {
                val home = homeFragment
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        // Above 3000 MB the fragsCamera destination is used; otherwise the image
                        // action.
                        if (MainActivity.totalMemoryMb > 3000) {
                            TranslationFragment.navigateToDestination(home, R.id.fragsCamera)
                        } else {
                            home.findNavControllerSafely()?.navigate(
                                ActionOnlyNavDirections(R.id.action_homeFragment_to_imageToTranslation)
                            )
                        }
                    }
                }
            }
            11 -> {
                val home = homeFragment
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        // Above 3000 MB the qrFragmentHome destination is used; otherwise the QR
                        // action.
                        if (MainActivity.totalMemoryMb > 3000) {
                            TranslationFragment.navigateToDestination(home, R.id.qrFragmentHome)
                        } else {
                            home.findNavControllerSafely()?.navigate(
                                ActionOnlyNavDirections(R.id.action_homeFragment_to_qrFragment)
                            )
                        }
                    }
                }
            }

            else -> {
                // Any index not matched above, including negative ones, opens language selection
                // with true.
                val home = homeFragment
                val navController = home.findNavControllerSafely()

                if (navController != null) {
                    val isHome = navController.currentDestination?.id == R.id.homeFragment
                    if (isHome) {
                        val adOptions = NavOptions.Builder()
                            .setEnterAnim(R.anim.enter_left)
                            .setExitAnim(R.anim.exit_right)
                            .setPopEnterAnim(R.anim.enter_left)
                            .setPopExitAnim(R.anim.exit_right)
                            .build()
                        if (MainActivity.totalMemoryMb > 3000) {
                            home.findNavControllerSafely()?.navigate(
                                HomeToLanguageSelectionAction(true),
                                adOptions
                            )
                        } else {
                            home.findNavControllerSafely()?.navigate(
                                HomeToLanguageSelectionAction(true)
                            )
                        }
                    }
                }
            }
        }
    }
}
