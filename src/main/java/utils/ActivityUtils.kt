/*
 * Static helpers for Java callers: network and activity-liveness checks that gate ad loading,
 * interstitial result checks, night mode, fragment state, navigation lookups, bundle building, and
 * language lookups over LanguageConfig's lists. Many methods are aliases that call one core check,
 * so changing a core check changes every alias that calls it.
 */
package utils

import io.ktor.http.decodeURLQueryComponent
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.language3.LanguageConfig
import app.model2.CountryModel

object ActivityUtils {
    /** Encoded URL parameters decoded: names as query parts, values with plus as space. */
    fun decodeParameters(params: http.EncodedParamsBuilder): io.ktor.http.Parameters = io.ktor.http.Parameters.build {
        // Names and values are both percent-decoded, but only values turn plus into space, so a
        // name keeps a literal plus. A repeated name keeps all of its values.
        params.storage.forEach { (name, values) -> appendAll(name.decodeURLQueryComponent(), values.map { it.decodeURLQueryComponent(plusIsSpace = true) }) }
    }

    /** The result an interstitial reports before it shows; every later result lets the flow go on. */
    private const val AD_SHOWING = "ad_showed"

    /**
     * Only Wi-Fi, cellular or Ethernet transport counts; a network with another transport alone,
     * such as Bluetooth, gives false.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing connectivity service gives false, as does having no active
        // network on the next line.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * This and the next three methods are aliases of isNetworkAvailable and always answer the
     * same.
     */
    @JvmStatic
    fun isInternetAvailable(context: Context?) = isNetworkAvailable(context)

    @JvmStatic
    fun hasInternetConnection(context: Context?) = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context?) = isNetworkAvailable(context)

    @JvmStatic
    fun isOnline(context: Context?) = isNetworkAvailable(context)

    /** A context that is no finishing or destroyed activity. */
    @JvmStatic
    fun isAlive(context: Context?): Boolean {
        if (context == null) return false
        // Any context that is not an Activity, such as the application context, passes without
        // further checks.
        val activity = context as? Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Alias of isAlive.
     */
    @JvmStatic
    fun isActivityReady(context: Context?) = isAlive(context)

    /**
     * Ads load only from a live context on a Wi-Fi, cellular or Ethernet network; canShowAds below
     * asks exactly the same.
     */
    @JvmStatic
    fun canLoadAds(context: Context?) = isAlive(context) && isNetworkAvailable(context)

    @JvmStatic
    fun canShowAds(context: Context?) = canLoadAds(context)

    /**
     * This and the next four checks are identical: false only for exactly "ad_showed"
     * (case-sensitive), true for every other string.
     */
    @JvmStatic
    fun isAdAvailable(result: String) = result != AD_SHOWING

    @JvmStatic
    fun isAdCallbackComplete(result: String) = result != AD_SHOWING

    @JvmStatic
    fun isAdResultSuccess(result: String) = result != AD_SHOWING

    @JvmStatic
    fun isInterAdDone(result: String) = result != AD_SHOWING

    @JvmStatic
    fun isSuccessResult(result: String) = result != AD_SHOWING

    /**
     * Reads the night bits of the context's own configuration uiMode, so an undefined night mode
     * counts as not night.
     */
    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * Alias of isNightMode.
     */
    @JvmStatic
    fun isDarkMode(context: Context) = isNightMode(context)

    /**
     * This and isFragmentAlive use the stricter FragmentState check, which also rejects removal
     * and a finishing activity.
     */
    @JvmStatic
    fun isFragmentActive(fragment: Fragment) = fragment.isFragmentActive()

    @JvmStatic
    fun isFragmentAlive(fragment: Fragment) = fragment.isFragmentActive()

    /**
     * A looser test than isFragmentActive: added, with an activity and a created view, ignoring
     * removal and a finishing activity.
     */
    @JvmStatic
    fun isAttached(fragment: Fragment) = fragment.isFragmentAttached()

    /**
     * The three bundle builders are identical; a value of a type Bundle cannot hold makes bundleOf
     * throw IllegalArgumentException.
     */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun createBundleFromPairs(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun pairsToBundle(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /**
     * All four lookups search upward from the fragment for a NavHost and throw
     * IllegalStateException when there is none.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun navigatorFor(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun requireNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The language with this code (or BCP tag) in the app's language lists, or null. */
    private fun languageOf(code: String?): CountryModel? {
        if (code == null) return null
        // Extended languages are searched first, so a code found in both lists resolves to the
        // extended entry; id and BCP tag are matched ignoring case.
        return (LanguageConfig.extendedLanguages.asSequence() + LanguageConfig.allLanguages.asSequence())
            .firstOrNull { it.id.equals(code, true) || it.bcp.equals(code, true) }
    }

    /**
     * An unknown code comes back unchanged, and a null code comes back as an empty string.
     */
    @JvmStatic
    fun getLanguageName(context: Context?, code: String?): String = languageOf(code)?.name ?: code.orEmpty()

    @JvmStatic
    fun getLabel(context: Context?, code: String?): String = getLanguageName(context, code)

    /**
     * An unknown code gives flag 0 here, while getIconRes gives null.
     */
    @JvmStatic
    fun getFlagResource(context: Context?, code: String?): Int = languageOf(code)?.flag ?: 0

    @JvmStatic
    fun getIconRes(context: Context?, code: String?): Int? = languageOf(code)?.flag

    /** The code of the language named (or coded) languageName, or the name itself when unknown. */
    @JvmStatic
    fun getLanguageCode(context: Context?, languageName: String?): String {
        val all = LanguageConfig.extendedLanguages.asSequence() + LanguageConfig.allLanguages.asSequence()
        // Tries a case-insensitive name match first, then the text as an id or BCP tag, then
        // returns the input unchanged (empty for null); for example, text equal to an entry's
        // name, ignoring case, yields that entry's id.
        return all.firstOrNull { it.name.equals(languageName, true) }?.id ?: languageOf(languageName)?.id ?: languageName.orEmpty()
    }

    /** The BCP-47 tag text-to-speech uses for a language code. */
    @JvmStatic
    fun ttsLanguageCode(context: Context?, code: String?): String? = languageOf(code)?.bcp ?: code
}
