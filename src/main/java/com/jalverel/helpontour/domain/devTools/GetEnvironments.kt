/*
 * Contract for listing the selectable environments.
 */
package com.jalverel.helpontour.domain.devTools

interface GetEnvironments {

    operator fun invoke(): List<Environment>
}
