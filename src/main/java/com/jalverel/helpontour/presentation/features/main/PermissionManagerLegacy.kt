/*
 * Checks and requests the camera permission for an activity. Between the request and its result,
 * it holds one pending callback. requestCameraPermissions stores the callback and starts the
 * system request. The activity must forward its onRequestPermissionsResult here for the callback
 * to run, and it runs only when every requested permission is granted.
 */
package com.jalverel.helpontour.presentation.features.main

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionManagerLegacy(private val activity: Activity) {

    companion object {
        private const val CAMERA_REQUEST_CODE = 1001
    }

    /**
     * Pending callback. A new request replaces it, so only the latest caller is notified.
     */
    private var onCameraPermissionsGranted: (() -> Unit)? = null

    val isCameraPermissionsGranted: Boolean
        get() = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    fun requestCameraPermissions(onGranted: () -> Unit) {
        onCameraPermissionsGranted = onGranted
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode != CAMERA_REQUEST_CODE) return
        val onGranted = onCameraPermissionsGranted
        // Cleared before the grant check, so the callback runs at most once and is dropped on
        // denial.
        onCameraPermissionsGranted = null
        // An empty result array counts as not granted.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onGranted?.invoke()
        }
    }
}
