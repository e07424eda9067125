/*
 * Display texts for one event, with its date as month and day.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Tours

data class EventUIModel(
    val title: String,
    val item: String,
    val month: String,
    val day: String,
)
