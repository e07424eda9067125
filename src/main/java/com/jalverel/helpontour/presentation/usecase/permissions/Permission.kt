package com.jalverel.helpontour.presentation.usecase.permissions

import android.Manifest
import android.os.Build

// manifestName is null where the system grants the permission without asking.
enum class Permission(val manifestName: String?) {
    NOTIFICATIONS(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS else null),
}
