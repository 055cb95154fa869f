package callbacks

import android.content.Context
import android.text.Editable
import androidx.appcompat.widget.AppCompatEditText
import app.conversation.ui.SwitchingTextWatcher

/** An input view that hands every text change on to each of its callbacks, in order. */
open class CallbackHolder(context: Context) : AppCompatEditText(context) {
    val callbacks = ArrayList<(Editable?) -> Unit>()

    /**
     * The JVM names keep this property's accessors from clashing with View's own setEnabled.
     */
    var enabled: Boolean
        @JvmName("enabledOf") get() = isEnabled
        @JvmName("setEnabledOf") set(value) { isEnabled = value }

    init {
        addTextChangedListener(SwitchingTextWatcher(this, 1))
    }
}
