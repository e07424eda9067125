/*
 * Error states the updates feed reports; None marks a dismissed alert.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel

sealed class UpdatesError {

    object None : UpdatesError()
    class AlertError(val message: String) : UpdatesError()
    object Unauthorized : UpdatesError()
}
