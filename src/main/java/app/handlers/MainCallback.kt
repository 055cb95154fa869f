package app.handlers

import android.os.Handler
import android.os.Message
import com.bumptech.glide.load.engine.Resource

/** Recycles image resources on the main thread once they are released (message 1). */
class MainCallback(private val owner: Any?, private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Any other message returns false, so the Handler handles it. For message 1, obj must be a
        // Resource.
        if (msg.what != 1) return false
        (msg.obj as Resource<*>).recycle()
        return true
    }
}
