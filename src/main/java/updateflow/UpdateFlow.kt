package updateflow

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.common.IntentSenderForResultStarter
import callbacks.IntentSenderCallback

/** The Play in-app update state the update check reports. */
typealias ResultStatus = AppUpdateInfo

/** 2 = an update is available. */
val AppUpdateInfo.status: Int get() = updateAvailability()
/**
 * Same value as status: Play's update availability code.
 */
val AppUpdateInfo.statusCode: Int get() = updateAvailability()

/** The update this app asks for (immediate), when Play allows it; null otherwise. */
val AppUpdateInfo.pendingIntent: AppUpdateInfo? get() = if (isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) this else null
/**
 * Same as pendingIntent: the info itself, only when an immediate update is allowed.
 */
val AppUpdateInfo.resolution: AppUpdateInfo? get() = pendingIntent

/** The update options the app uses: an immediate update. */
object IntentSenderRequestHelper {
    /**
     * Both getters return the object itself.
     */
    @JvmStatic
    fun getInstance(): IntentSenderRequestHelper = this

    @JvmStatic
    fun instance(): IntentSenderRequestHelper = this

    /**
     * Builds a new immediate-update options value on each call.
     */
    fun reset(): AppUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)

    fun build(): AppUpdateOptions = reset()
}

/** Starts the update flow with the update manager that ran the check. */
object IntentSenderHelper {
    /**
     * Must be set before either launch. Without it, both return false and start no flow.
     */
    @JvmStatic
    var manager: AppUpdateManager? = null

    /**
     * Returns Play's answer on whether the flow started, or false with no manager.
     */
    @JvmStatic
    fun launchIntentSender(info: AppUpdateInfo, launcher: ActivityResultLauncher<IntentSenderRequest>, options: AppUpdateOptions): Boolean =
        manager?.startUpdateFlowForResult(info, launcher, options) ?: false

    /** Hands the update flow's intent sender to [callback], which launches it. */
    @JvmStatic
    fun launch(info: AppUpdateInfo, callback: IntentSenderCallback, options: AppUpdateOptions): Boolean =
        manager?.startUpdateFlowForResult(info, IntentSenderForResultStarter { sender, _, _, _, _, _, _ -> callback.onIntentSender(sender) }, options, 0) ?: false
}
