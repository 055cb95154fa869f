package languageselection

import android.content.DialogInterface
import app.base.BaseBottomSheetDialogFragment
import listeners.DictionaryEventListener

/**
 * Base of the language picker, shown as a bottom sheet by screens that pass themselves as
 * [listener], or opened in place by navigation. The listener hears when the picker closes.
 */
open class BaseLanguageSelectionFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set by the opening screen. It is null when the picker is opened by navigation, and then
     * closing reports nothing.
     */
    var listener: DictionaryEventListener? = null

    /** The native ad callbacks of the picker's ad slot (NativeAdCallback), as the picker names them. */
    fun onAdClicked() = onNativeAdClicked()

    fun onAdFailedToLoad() = onNativeAdFailed()

    open fun onNativeAdClicked() {}

    open fun onNativeAdFailed() {}

    /**
     * The listener hears only after the base class has handled the dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismissed()
    }
}
