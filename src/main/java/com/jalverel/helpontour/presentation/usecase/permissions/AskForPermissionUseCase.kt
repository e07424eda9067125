/*
 * Requests one runtime permission and reports the answer through a callback. A permission that is
 * already held, or that has no manifest name, reports true at once without a prompt. Otherwise a
 * launcher is registered under a key built from the permission name and launched, and it
 * unregisters itself when the answer arrives.
 */
package com.jalverel.helpontour.presentation.usecase.permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class AskForPermissionUseCase {

    operator fun invoke(activity: ComponentActivity, permission: Permission, onResult: (granted: Boolean) -> Unit) {
        val name = permission.manifestName
        if (name == null || ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
            onResult(true)
            return
        }
        // Declared before register() so the result callback can reach its own launcher and
        // unregister it.
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "ask_permission_$name",
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            launcher?.unregister()
            onResult(granted)
        }
        launcher.launch(name)
    }
}
