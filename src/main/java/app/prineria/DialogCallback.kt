/*
 * Turns ad results and loading-dialog outcomes for the crop OCR screen into UI steps, with kind
 * deciding how the argument is read. Kinds 0 and 2 read an interstitial's String result. Kind 1
 * reads Int codes and may start an interstitial with a kind 2 callback. Kind 3 reads the rewarded
 * ad's Int codes and may create kind 0 or kind 1 callbacks. Every branch that unlocks premium also
 * hides layoutPremium and saves the cropped bitmap. The loading dialog is shared static state on
 * LoadingDialog, and it is dismissed and set to null here.
 */
package app.prineria

import android.os.Handler
import android.os.Looper
import android.view.View
import ads3.InterstitialAdManager
import app.ads.DelayedCallback
import app.ui.LoadingDialog
import utils.ActivityUtils
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import app.databinding.FragmentNewCropOcrBinding

class DialogCallback(
    val kind: Int,
    val binding: FragmentNewCropOcrBinding,
    val activity: MainActivity,
    val fragment: NewCropOcrFragment
) : (Any?) -> Unit {
    /**
     * Fixes the kind at 1.
     */
    constructor(fragment: NewCropOcrFragment, binding: FragmentNewCropOcrBinding, activity: MainActivity) : this(
        1,
        binding,
        activity,
        fragment
    )

    /**
     * Takes the same types as the kind 1 constructor but in a different order and fixes the kind
     * at 3. Swapping the argument order therefore silently changes the behaviour.
     */
    constructor(fragment: NewCropOcrFragment, activity: MainActivity, binding: FragmentNewCropOcrBinding) : this(
        3,
        binding,
        activity,
        fragment
    )

    override fun invoke(sb: Any?) {
        when (kind) {
            0, 2 -> {
                val fragment = fragment
                // These kinds expect a String, so an Int result throws ClassCastException here.
                val choice = sb as String
                val reward = choice
                // Only a result that ActivityUtils counts as success logs the event, unlocks
                // premium and saves the crop.
                if (ActivityUtils.isSuccessResult(reward)) {
                    binding.run {
                        activity.logEvent("capture_translate_interstitial_ad")
                        fragment.cropViewModel.premiumUnlocked = true
                        layoutPremium.visibility = View.INVISIBLE
                    }
                    fragment.saveCroppedBitmap()
                }
                // The dialog cleanup and toast happen only while InterstitialAdManager reports
                // loading, and the toast is skipped when the result is "on_dismissed".
                if (InterstitialAdManager.isLoading) {
                    if (fragment.isVisible) {
                        // The dialog is dismissed only while the fragment is visible and attached.
                        // An IllegalArgumentException from dismiss is swallowed so that a stale
                        // dialog does not crash the screen.
                        if (!fragment.isDetached) {
                            try {
                                LoadingDialog.loadingDialog?.dismiss()
                                LoadingDialog.loadingDialog = null
                            } catch (ignored: IllegalArgumentException) {
                            }
                        }
                    }
                    if (((reward != "on_dismissed"))) {
                        fragment.showToast("Connect to internet and try again")
                    }
                }
            }

            // Code 1 unlocks and saves, codes 2 to 4 only close the dialog, and code 5 closes it
            // and then tries an interstitial.
            1 -> {
                val fragment = fragment
                val choice = sb as Int
                when (choice) {
                    1 -> {
                        fragment.cropViewModel.premiumUnlocked = true
                        binding.run {
                            layoutPremium.visibility = View.INVISIBLE
                        }
                        fragment.saveCroppedBitmap()
                    }

                    2 -> {
                        if (fragment.isVisible) {
                            if (!fragment.isDetached) {
                                try {
                                    LoadingDialog.loadingDialog?.dismiss()
                                    LoadingDialog.loadingDialog = null
                                } catch (ignored: IllegalArgumentException) {
                                }
                            }
                        }
                    }

                    3 -> {
                        if (fragment.isVisible) {
                            if (!fragment.isDetached) {
                                try {
                                    LoadingDialog.loadingDialog?.dismiss()
                                    LoadingDialog.loadingDialog = null
                                } catch (ignored: IllegalArgumentException) {
                                }
                            }
                        }
                    }

                    4 -> {
                        if (fragment.isVisible) {
                            if (!fragment.isDetached) {
                                try {
                                    LoadingDialog.loadingDialog?.dismiss()
                                    LoadingDialog.loadingDialog = null
                                } catch (ignored: IllegalArgumentException) {
                                }
                            }
                        }
                    }

                    5 -> {
                        if (fragment.isVisible) {
                            if (!fragment.isDetached) {
                                try {
                                    LoadingDialog.loadingDialog?.dismiss()
                                    LoadingDialog.loadingDialog = null
                                } catch (ignored: IllegalArgumentException) {
                                }
                            }
                        }
                        // The kind 2 callback receives the interstitial's String result and
                        // handles it the same way as kind 0.
                        InterstitialAdManager.showAdIfReady(
                            activity,
                            DialogCallback(2, binding, activity, fragment)
                        )
                    }
                }
            }

            else -> {
                val event = sb as Int
                // Codes: 1 dismisses the dialog and shows an interstitial with a kind 0 callback,
                // 2 hands off to a kind 1 callback, 3 dismisses and toasts, 4 dismisses, unlocks and saves.
                when (event) {
                    1 -> {
                        if (fragment.isVisible) {
                            if (!fragment.isDetached) {
                                try {
                                    LoadingDialog.loadingDialog?.dismiss()
                                    LoadingDialog.loadingDialog = null
                                } catch (ignored: IllegalArgumentException) {
                                }
                            }
                        }
                        // A kind 0 callback handles the String result of this interstitial.
                        InterstitialAdManager.showAdIfReady(
                            activity,
                            DialogCallback(0, binding, activity, fragment)
                        )
                    }

                    2 -> {
                        // Trace: code 2 here makes a kind 1 callback and invokes it with 4. That
                        // falls into kind 1's code 4 branch, which only closes the loading dialog.
                        val callBack = DialogCallback(fragment, binding, activity)
                        // The delayed path is switched off by a constant condition.
                        if (1 == 0) {
                            Handler(Looper.getMainLooper()).postDelayed(DelayedCallback(0, activity, callBack), 500L)
                        } else {
                            callBack.invoke(4)
                        }
                    }

                    3 -> {
                        if (fragment.isVisible) {
                            if (!fragment.isDetached) {
                                try {
                                    LoadingDialog.loadingDialog?.dismiss()
                                    LoadingDialog.loadingDialog = null
                                } catch (ignored: IllegalArgumentException) {
                                }
                            }
                        }
                        fragment.showToast("Connect to internet and try again")
                    }

                    // Unlocks premium directly, the same way as kind 1's code 1, but it first
                    // closes the dialog.
                    4 -> {
                        LoadingDialog.loadingDialog?.dismiss()
                        LoadingDialog.loadingDialog = null
                        fragment.cropViewModel.premiumUnlocked = true
                        binding.run {
                            layoutPremium.visibility = View.INVISIBLE
                        }
                        fragment.saveCroppedBitmap()
                    }
                }
            }
        }
    }
}
