package callbacks

import app.databinding.FragmentInputConversationBinding

/** The conversation's saved title comes back (kind 2) and is shown in the header. */
class BindingCallback(private val binding: FragmentInputConversationBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A result that is not a string, or is empty, leaves the header text as it is.
        if (result is String && result.isNotEmpty()) binding.tvSearchText.text = result
    }
}
