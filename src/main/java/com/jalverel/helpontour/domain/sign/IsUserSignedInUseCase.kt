/*
 * Answers synchronously whether a user is signed in by reading isSignedIn from the credentials
 * store.
 */
package com.jalverel.helpontour.domain.sign

import com.jalverel.helpontour.data.legacy.CredentialsStore

class IsUserSignedInUseCase(
    private val credentialsStore: CredentialsStore,
) {

    operator fun invoke(): Boolean = credentialsStore.isSignedIn
}
