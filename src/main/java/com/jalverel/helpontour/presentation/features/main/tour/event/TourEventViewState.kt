/*
 * Holds everything TourEventScreen draws: config, the loaded event, the full-screen and refresh
 * spinners, an error message, an alert and a snackbar. Only config lacks a default.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event

import com.jalverel.helpontour.domain.configuration.tour.event.TourEventConfigUI
import com.jalverel.helpontour.domain.tour.TourEvent
import com.jalverel.helpontour.presentation.core.ViewAlert
import com.jalverel.helpontour.presentation.core.ViewSnackbar

data class TourEventViewState(
    val config: TourEventConfigUI,
    val tourEvent: TourEvent? = null,
    val showLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val alert: ViewAlert? = null,
    val snackbar: ViewSnackbar? = null,
)
