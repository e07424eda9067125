/*
 * Contract for clearing locally stored user data in one synchronous call.
 */
package com.jalverel.helpontour.domain.user

interface DeleteAllUserData {

    operator fun invoke()
}
