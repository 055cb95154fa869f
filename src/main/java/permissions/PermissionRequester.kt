/*
 * Every permission call goes through request; check and requestPermissions are aliases with the
 * same arguments. The remaining functions are separate helpers for view model factories and
 * language identification.
 */
package permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.torrovel.languagetranslate.common.utils.permissionHelper.PermissionsActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import permissionlog.PermissionErrorLog

/**
 * Permission checks: granted permissions call the handler at once, the others are asked for by
 * PermissionsActivity, which reports back to the handler kept in PermissionsActivity.errorLog.
 */
object PermissionRequester {
    @JvmStatic
    fun request(context: Context?, permissions: Array<out String?>, rationale: String?, handler: PermissionErrorLog) {
        // A null context ends the call without running either handler method.
        if (context == null) return
        // Null names are dropped first; if none remain, all() on the empty list is true and the
        // handler is told the permissions are granted at once.
        val wanted = permissions.filterNotNull()
        if (wanted.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            handler.onPermissionGranted()
            return
        }
        // The handler is stored before launching so PermissionsActivity can reach it; a second
        // request before the first finishes overwrites this single slot.
        PermissionsActivity.errorLog = handler
        val intent = Intent(context, PermissionsActivity::class.java)
            .putExtra("permissions", ArrayList(wanted))
            .putExtra("rationale", rationale)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as the application.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun check(context: Context?, permissions: Array<out String?>, rationale: String?, handler: PermissionErrorLog) =
        request(context, permissions, rationale, handler)

    @JvmStatic
    fun requestPermissions(context: Context?, permissions: Array<out String?>, rationale: String?, handler: PermissionErrorLog) =
        request(context, permissions, rationale, handler)

    @JvmStatic
    fun createFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        // Without a Hilt entry point on the fragment's component the plain factory is used.
        runCatching { DefaultViewModelFactories.getFragmentFactory(fragment, delegate) }.getOrDefault(delegate)

    /**
     * Alias of createFactory, including its fallback to the plain delegate.
     */
    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        createFactory(fragment, delegate)

    @JvmStatic
    fun create(): LanguageIdentifier = LanguageIdentification.getClient()
}
