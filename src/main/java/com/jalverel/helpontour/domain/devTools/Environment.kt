/*
 * A named environment and the app configuration URL it points to.
 */
package com.jalverel.helpontour.domain.devTools

data class Environment(
    val name: String,
    val appConfigurationUrl: String,
)
