/*
 * Lifecycle observer that, on the first resume it receives, posts ScheduledTask(2) to the main
 * looper with a 500 ms delay and then unregisters itself from lifecycle. The post therefore
 * happens once per registration, and every other lifecycle callback is empty.
 */
package app.emoji

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.p_2
import app.tasks.ScheduledTask

class EmojiLifecycleInitializer(
    val initializer: EmojiCompatInitializer,
    val lifecycle: p_2,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // From API 28 on the main looper handler is created as an asynchronous one.
        val handler =
            if (Build.VERSION.SDK_INT >= 28) {
                AsyncHandlers.createAsync(Looper.getMainLooper())
            } else {
                Handler(Looper.getMainLooper())
            }
        handler.postDelayed(ScheduledTask(2), 500L)
        // Removing the observer inside its own callback makes later resumes do nothing; without
        // this, each resume would post another delayed task.
        lifecycle.removeObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
