/*
 * Contract, called like a function through invoke, telling whether a given user id is the own
 * user's.
 */
package com.jalverel.helpontour.domain.user

interface IsOwnUserUseCase {

    operator fun invoke(userId: Int): Boolean
}
