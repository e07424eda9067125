/*
 * Contract for getting the tour event screen's background and claim-code button icons.
 */
package com.jalverel.helpontour.domain.configuration.tour.event

interface GetTourEventConfigUseCase {

    operator fun invoke(): TourEventConfigUI
}
