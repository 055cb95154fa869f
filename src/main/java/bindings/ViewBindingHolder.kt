/*
 * A plain holder for step two's views, each typed Any? and null until assigned, so every user must
 * cast to the view type. The constructor's number is ignored.
 */
package bindings

/** Step two's views (fragment_step_two), looked up by id in onCreateView. */
class ViewBindingHolder(@Suppress("UNUSED_PARAMETER") unused: Int) {
    @JvmField var root: Any? = null
    @JvmField var chipTv: Any? = null
    @JvmField var chipHistory: Any? = null
    @JvmField var languageFromSpinnerBtn: Any? = null
    @JvmField var languageToSpinnerBtn: Any? = null
    @JvmField var nextArrowBtn: Any? = null
    @JvmField var chipSpeak: Any? = null
    @JvmField var chipAudioResult: Any? = null
    @JvmField var chipVibrations: Any? = null
    @JvmField var tvFour: Any? = null
    @JvmField var chipFontSize: Any? = null
    @JvmField var chipDarkMode: Any? = null
}
