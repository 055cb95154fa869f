package sdkext

import android.os.Build
import android.os.ext.SdkExtensions

/** The platform's SDK extension versions. */
object ExtensionVersions {
    /** The version of the extension for [sdk], or 0 before Android 11. */
    @JvmStatic
    fun getExtensionVersion(sdk: Int): Int = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(sdk) else 0
}
