/*
 * Reads stored tokens from the preferences source and reports sign-in and sign-out to Observable
 * listeners. setTokens sends DidSignInNotification only on the change from signed out to signed
 * in. reset sends WillSignOutNotification before clearing the tokens, so observers can still read
 * them.
 */
package com.jalverel.helpontour.data.legacy

import java.util.Observable

class CredentialsStore(private val preferencesRepository: LocalPreferencesDataSource) : Observable() {
    class DidSignInNotification
    class WillSignOutNotification

    val token: String?
        get() = preferencesRepository.token

    val refreshToken: String?
        get() = preferencesRepository.refreshToken

    @Deprecated("use tokens instead")
    val email: String?
        get() = preferencesRepository.email

    @Deprecated("use tokens instead")
    val password: String?
        get() = preferencesRepository.password

    fun setTokens(token: String, refreshToken: String) {
        // Read before the writes, so replacing tokens while already signed in sends no
        // notification.
        val wasSignedIn = this.isSignedIn
        preferencesRepository.token = token
        preferencesRepository.refreshToken = refreshToken

        if (!wasSignedIn) {
            this.setChanged()
            this.notifyObservers(DidSignInNotification())
            this.clearChanged()
        }
    }

    /**
     * Both tokens must be non-null and non-blank, so a blank refresh token counts as signed out.
     */
    val isSignedIn: Boolean
        get() = !token.isNullOrBlank() && !refreshToken.isNullOrBlank()

    fun reset() {
        if (isSignedIn) {
            this.setChanged()
            this.notifyObservers(WillSignOutNotification())
            this.clearChanged()
        }

        preferencesRepository.token = null
        preferencesRepository.refreshToken = null
    }

    fun clearEmailAndPassword() {
        preferencesRepository.email = null
        preferencesRepository.password = null
    }

    /**
     * Clears tokens like reset, but never notifies observers.
     */
    fun resetBeforeTest() {
        preferencesRepository.token = null
        preferencesRepository.refreshToken = null
    }
}
