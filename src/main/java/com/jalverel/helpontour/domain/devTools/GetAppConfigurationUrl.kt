/*
 * Contract for getting the app configuration URL to use.
 */
package com.jalverel.helpontour.domain.devTools

interface GetAppConfigurationUrl {

    operator fun invoke(): String
}
