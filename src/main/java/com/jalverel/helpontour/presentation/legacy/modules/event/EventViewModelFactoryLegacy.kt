/*
 * Tells ViewModelProvider how to build an EventViewModelLegacy bound to one event id.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Deprecated("Delete when refactor to clean architecture is finished")
class EventViewModelFactoryLegacy(private val eventId: Int) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored. The cast is unchecked, so requesting another type fails only where
     * the result is used, with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EventViewModelLegacy(eventId = eventId) as T

}
