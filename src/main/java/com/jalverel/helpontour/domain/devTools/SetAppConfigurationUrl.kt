/*
 * Contract for storing a configuration URL that is passed in as a plain string.
 */
package com.jalverel.helpontour.domain.devTools

interface SetAppConfigurationUrl {

    operator fun invoke(url: String)
}
