/*
 * Runs one permission request as a short-lived activity that finishes itself and reports through
 * the static errorLog. onCreate narrows the requested list to what is still missing and then does
 * one of three things: reports at once, shows the rationale dialog, or asks the system.
 * onRequestPermissionsResult and onActivityResult narrow the list again and pick the outcome. Both
 * outcome methods take and clear errorLog before finishing, so a request reports at most once.
 */
package com.torrovel.languagetranslate.common.utils.permissionHelper

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.permission.dialog.PermissionCancelListener
import app.permission.dialog.PermissionSettingsClickListener
import permissionlog.PermissionErrorLog

/**
 * Asks for the permissions in the "permissions" extra (with the "rationale" first when the system
 * wants one) and reports to [errorLog]: granted once all are, denied otherwise (refused, dialog
 * cancelled, or blocked and not allowed in the app's settings).
 */
class PermissionsActivity : Activity() {
    /**
     * Holds the permissions still missing; it is narrowed at each step and passed to
     * onPermissionDenied.
     */
    @JvmField
    var permission: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val wanted = intent?.getSerializableExtra("permissions") as ArrayList<String>?
        if (wanted.isNullOrEmpty()) {
            // With no list given, the activity finishes without reporting, and errorLog stays set.
            finish()
            return
        }
        // For example, when asked for CAMERA and RECORD_AUDIO with CAMERA already held, only
        // RECORD_AUDIO remains.
        permission = ArrayList(wanted.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED })
        if (permission.isEmpty()) {
            onPermissionGranted()
            return
        }
        val rationale = intent.getStringExtra("rationale")
        // The rationale shows only if one was passed and the system wants it for at least one
        // missing permission; otherwise the system dialog comes straight away.
        if (rationale != null && permission.any { shouldShowRequestPermissionRationale(it) }) {
            AlertDialog.Builder(this)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, PermissionSettingsClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, PermissionSettingsClickListener(this, 0))
                .setOnCancelListener(PermissionCancelListener(this, 0))
                .show()
        } else {
            requestPermissions(toPermissionArray(permission), 6937)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 6937) return
        // getOrNull counts a missing result as refused. An interrupted request gives empty arrays:
        // the list ends empty, the first branch fails on isNotEmpty, any over an empty list is
        // false, and the outcome is denied.
        permission = ArrayList(permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED })
        when {
            permissions.isNotEmpty() && permission.isEmpty() -> onPermissionGranted()
            // Refused for good: only the app's settings page can grant them now.
            permission.any { !shouldShowRequestPermissionRationale(it) } ->
                AlertDialog.Builder(this)
                    .setMessage("Permissions are blocked. Allow them in the app settings.")
                    .setPositiveButton(android.R.string.ok, PermissionSettingsClickListener(this, 2))
                    .setNegativeButton(android.R.string.cancel, PermissionSettingsClickListener(this, 1))
                    .setOnCancelListener(PermissionCancelListener(this, 1))
                    .show()
            else -> onPermissionDenied()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 6739 is handled. The list is checked again because permissions may have
        // changed while the user was away.
        if (requestCode != 6739) return
        permission = ArrayList(permission.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED })
        if (permission.isEmpty()) onPermissionGranted() else onPermissionDenied()
    }

    /**
     * errorLog is read and cleared before finish and the callback, so a handler that starts a new
     * request can set its own errorLog without it being wiped.
     */
    private fun onPermissionGranted() {
        val handler = errorLog
        errorLog = null
        finish()
        handler?.onPermissionGranted()
    }

    fun onPermissionDenied() {
        val handler = errorLog
        errorLog = null
        finish()
        handler?.onPermissionDenied(this, permission)
    }

    companion object {
        /** The handler of the request in progress. */
        @JvmField
        var errorLog: PermissionErrorLog? = null

        @JvmStatic
        fun toPermissionArray(permissions: ArrayList<String>): Array<String> = permissions.toTypedArray()
    }
}
