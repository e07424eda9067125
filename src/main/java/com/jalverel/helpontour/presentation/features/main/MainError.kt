/*
 * Main-screen errors: none, or unauthorized with an AfterSignAction defaulting to None.
 */
package com.jalverel.helpontour.presentation.features.main

sealed class MainError {
    object None : MainError()
    data class Unauthorized(val afterSignAction: AfterSignAction = AfterSignAction.None) : MainError()
}
