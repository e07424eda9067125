/*
 * Value carried by an unauthorized error into onSignupClick, choosing between None and
 * NavigateToMembership.
 */
package com.jalverel.helpontour.presentation.features.main

enum class AfterSignAction {
    None,
    NavigateToMembership,
}
