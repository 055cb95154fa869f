package app.tasks

import android.view.View
import android.widget.ProgressBar
import app.models.RemoteModelTask
import com.torrovel.languagetranslate.ui.splash.SplashFragment

/** Kind 15 runs a model task; kind 18 is the splash progress tick. */
class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            18 -> {
                val fragment = target as SplashFragment
                val binding = fragment.binding ?: return
                val bar = binding.progressBar as ProgressBar
                bar.progress = bar.progress + 100
                // Ticks every 100 ms until the bar is full, then the start button shows.
                if (bar.progress < fragment.maxProgress) {
                    fragment.progressHandler?.postDelayed(this, 100L)
                } else {
                    bar.visibility = View.GONE
                    binding.start.visibility = View.VISIBLE
                }
            }
            else -> (target as RemoteModelTask).run()
        }
    }
}
