/*
 * A camera permission check and a Bundle builder; hasCameraPermissionOf gives Java callers a name
 * that does not clash with the extension.
 */
package app.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

fun Context.hasCameraPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

@JvmName("hasCameraPermissionOf")
fun hasCameraPermission(context: Context): Boolean = context.hasCameraPermission()

/**
 * bundleOf throws IllegalArgumentException for a value type that a Bundle cannot hold.
 */
fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
