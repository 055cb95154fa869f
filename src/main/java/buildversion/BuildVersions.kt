/*
 * Answers whether the device runs Android S or Vanilla Ice Cream or later. Preview builds of the
 * previous API level also count when their codename sorts at or after the target. Loading the
 * object first queries several SDK extension versions.
 */
package buildversion

import android.os.Build
import java.util.Locale

import sdkext.ExtensionVersions

object BuildVersions {
    init {
        // Queries the SDK extension versions once on Android 11 and later; the results are not kept.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(1000000)
        }
    }

    @get:JvmStatic
    val isSOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                isCodenameAtLeast("S", Build.VERSION.CODENAME)

    @get:JvmStatic
    val isVanillaIceCreamOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM || Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME)

    // Release builds report "REL"; preview builds report their codename.
    @JvmStatic
    fun isCodenameAtLeast(codename: String, buildCodename: String): Boolean {
        // Compares the uppercased codenames in string order, so a preview reporting "Tiramisu"
        // passes for "S" because "TIRAMISU" >= "S". A release build never passes.
        return "REL" != buildCodename && buildCodename.uppercase(Locale.ROOT).compareTo(
            codename.uppercase(
                Locale.ROOT
            )
        ) >= 0
    }
}
