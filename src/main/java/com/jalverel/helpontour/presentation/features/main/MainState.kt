/*
 * Main-screen state: nothing pending, or a request to ask for one Permission.
 */
package com.jalverel.helpontour.presentation.features.main

import com.jalverel.helpontour.presentation.usecase.permissions.Permission

sealed class MainState {
    object None : MainState()
    data class AskForPermission(val permission: Permission) : MainState()
}
