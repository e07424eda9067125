/*
 * Answers the own-user check by comparing the given id with the id of the user held in local
 * preferences.
 */
package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

import javax.inject.Inject

class IsOwnUserUseCaseImpl @Inject constructor(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : IsOwnUserUseCase {

    override operator fun invoke(userId: Int): Boolean {
        // With no stored user the left side is null, so the result is false for every id.
        return localPreferencesDataSource.getUser()?.id == userId
    }
}
