/*
 * Contract for building the home screen's background configuration synchronously.
 */
package com.jalverel.helpontour.domain.configuration.home

interface GetHomeConfigurationUseCase {

    operator fun invoke(): HomeConfigurationUI
}
