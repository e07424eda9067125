/*
 * Stores the signed-in user as Gson JSON in local preferences and tells Observable observers
 * whether a user was set, updated or is about to be cleared; reads always go back to preferences.
 */
package com.jalverel.helpontour.data.legacy

import com.google.gson.Gson
import com.jalverel.helpontour.data.models.UserDTO
import java.util.Observable

class UserRepositoryLegacy(private val preferencesRepository: LocalPreferencesDataSource) : Observable() {
    class DidSetNotification
    class DidUpdateNotification
    class WillClearNotification

    @get:JvmName("currentUser")
    val user: UserDTO?
        get() = preferencesRepository.getUser()

    fun getUser(): UserDTO? = user

    /** Stores the signed-in user; a user with the id already stored is an update, null clears it. */
    fun setUser(user: UserDTO?) {
        // Read first: the getter re-reads preferences, so after the write it would return the new
        // user.
        val previous = this.user
        if (user == null) {
            if (previous != null) notify(WillClearNotification())
            preferencesRepository.userJsonValue = ""
            return
        }
        preferencesRepository.userJsonValue = Gson().toJson(user)
        // Stored id 7 and new id 7 gives DidUpdate; new id 9, or nothing stored, gives DidSet.
        notify(if (previous?.id == user.id) DidUpdateNotification() else DidSetNotification())
    }

    private fun notify(notification: Any) {
        setChanged()
        notifyObservers(notification)
        clearChanged()
    }
}
