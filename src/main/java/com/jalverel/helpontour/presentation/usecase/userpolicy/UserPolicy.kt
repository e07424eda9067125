/*
 * Any stored non-empty token counts as signed in, with no server check.
 */
package com.jalverel.helpontour.presentation.usecase.userpolicy

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

class UserPolicy(private val localPreferencesDataSource: LocalPreferencesDataSource) {

    fun isSignedIn(): Boolean = !localPreferencesDataSource.token.isNullOrEmpty()
}
