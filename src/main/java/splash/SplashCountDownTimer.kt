/*
 * Each tick stores the time left in splashViewModel.delay, where it outlives the timer, and fills
 * the progress bar by the time elapsed so far.
 */
package splash

import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.newUI.newSplash.SplashFragment
import app.databinding.FragmentSplashBinding

/**
 * Counts the splash down on its progress bar; at the end the progress group gives way to the
 * continue button.
 */
class SplashCountDownTimer(
    private val fragment: SplashFragment,
    private val binding: FragmentSplashBinding,
    private val activity: FragmentActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        val model = fragment.splashViewModel
        model.delay = millisUntilFinished
        // Example: with ms at 6000 and 3500 ms left, progress is set to 2500.
        binding.pbSplashProgress.progress = (model.ms - millisUntilFinished).toInt()
    }

    override fun onFinish() {
        fragment.splashViewModel.delay = 0L
        // delay is cleared before this check, so it reads as finished even when the views are no
        // longer shown.
        if (!fragment.isAdded || activity.isFinishing) return
        binding.pbSplashProgress.progress = binding.pbSplashProgress.max
        binding.vgProgress.visibility = View.GONE
        binding.cStart.visibility = View.VISIBLE
    }
}
