package android.support.v4.media.session

import android.view.Window
import androidx.core.view.WindowCompat
import com.torrovel.languagetranslate.common.app.MyApplication

/** Minified helpers the code calls: the running application and the decor-fits switch. */
object a_2 {
    @JvmStatic
    fun p(): MyApplication = MyApplication.getInstance()

    /**
     * false lets content draw behind the system bars, and the app must then handle insets itself.
     */
    @JvmStatic
    fun J(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
