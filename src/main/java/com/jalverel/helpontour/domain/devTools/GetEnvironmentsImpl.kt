/*
 * Supplies a fixed, ordered list of three environments, production first, each with its own app
 * configuration URL.
 */
package com.jalverel.helpontour.domain.devTools

import javax.inject.Inject

class GetEnvironmentsImpl @Inject constructor() : GetEnvironments {

    /**
     * A new list is built on each call. The local entry uses the loopback address, so it reaches
     * only a server on the device running the app.
     */
    override operator fun invoke(): List<Environment> = listOf(
        Environment(
            name = "Production",
            appConfigurationUrl = "https://config.helpontour.example/app-configuration.json",
        ),
        Environment(
            name = "Staging",
            appConfigurationUrl = "https://config-staging.helpontour.example/app-configuration.json",
        ),
        Environment(
            name = "Local",
            appConfigurationUrl = "http://127.0.0.1:8080/app-configuration.json",
        ),
    )
}
