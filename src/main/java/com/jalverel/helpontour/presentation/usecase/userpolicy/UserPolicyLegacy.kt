/*
 * Holds a LocalPreferencesDataSource and declares no members of its own.
 */
package com.jalverel.helpontour.presentation.usecase.userpolicy

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

class UserPolicyLegacy(private val localPreferencesDataSource: LocalPreferencesDataSource)
