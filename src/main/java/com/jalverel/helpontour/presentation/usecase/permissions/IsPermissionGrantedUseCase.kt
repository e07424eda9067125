/*
 * Checks whether a permission is held, without prompting. A permission with no manifest name
 * counts as granted.
 */
package com.jalverel.helpontour.presentation.usecase.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class IsPermissionGrantedUseCase(private val context: Context) {

    operator fun invoke(permission: Permission): Boolean {
        val name = permission.manifestName ?: return true
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
    }
}
