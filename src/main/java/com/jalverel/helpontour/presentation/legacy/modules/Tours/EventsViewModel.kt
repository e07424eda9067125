/*
 * Loads the tour events behind one URL and turns them into display rows, which it exposes through
 * LiveData together with a loading flag and an error message. Construction publishes an empty
 * array and no error but starts no fetch. A fetch starts only when loadEvents is called. On
 * success the raw list is stored and the rows are rebuilt; on failure only the flag and the error
 * text change. getEventId reads the same stored list, so a row position maps to the event at the
 * same index.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Tours

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.EventsRequest
import com.jalverel.helpontour.data.legacy.api.Requests.EventsRequestInterface
import com.jalverel.helpontour.data.tour.TourEventDTO
import java.text.SimpleDateFormat
import java.util.Locale

class EventsViewModel(
        private val eventsUrl: String,
        private val eventsRequest: EventsRequestInterface = EventsRequest()
) : ViewModel() {
    val events: LiveData<Array<EventUIModel>> get() = eventsData
    val networkError: LiveData<String?> get() = networkErrorData
    val activityIndicator: LiveData<Boolean> get() = isLoadingData

    private val eventsData = MutableLiveData<Array<EventUIModel>>()

    private val networkErrorData = MutableLiveData<String?>()
    private val isLoadingData = MutableLiveData<Boolean>()
    private var loadedEvents: List<TourEventDTO>? = null

    init {
        eventsData.value = null
        networkErrorData.value = null
        isLoadingData.value = false
        // loadedEvents is still null here, so this publishes an empty array.
        updateEvents()
    }

    fun dismissErrorMessage() {
        networkErrorData.value = null
    }

    fun getEventId(position: Int): Int {
        val events = loadedEvents ?: emptyList()
        // Throws for any position outside the stored list, including every position before a load
        // has succeeded.
        return events[position].id
    }

    fun loadEvents() {
        isLoadingData.value = true
        eventsRequest.execute(eventsUrl, object: EventsRequestInterface.Completion {
            override fun success(events: List<TourEventDTO>?) {
                isLoadingData.value = false
                networkErrorData.value = null
                // A null list is stored as null, and updateEvents treats it as empty.
                loadedEvents = events
                updateEvents()
            }

            override fun failure(error: ApiError) {
                isLoadingData.value = false
                // The events and rows loaded earlier stay as they were.
                networkErrorData.value = error.description
            }
        })
    }

    private fun updateEvents() {
        val eventUIModels = mutableListOf<EventUIModel>()
        val events = loadedEvents ?: emptyList()
        for (event in events) {
            // A missing address or venue becomes an empty string, so every event still gets a row.
            val title = event.address ?: ""
            val item = event.venue ?: ""
            val month = monthString(event)
            val day = dayString(event)
            val eventUIModel = EventUIModel(title, item, month, day)
            eventUIModels.add(eventUIModel)
        }
        eventsData.value = eventUIModels.toTypedArray()
    }

    /**
     * Pattern "d" gives the day of the month with no leading zero, for example "5" for the fifth.
     */
    private fun dayString(event: TourEventDTO): String {
        val stringPattern = "d"
        val simpleDateFormat = SimpleDateFormat(stringPattern, Locale.getDefault())
        val date = event.eventDate
        return simpleDateFormat.format(date)
    }

    /**
     * Pattern "MMM" gives the short month name in the device locale, for example "Mar" in English.
     */
    private fun monthString(event: TourEventDTO): String {
        val stringPattern = "MMM"
        val simpleDateFormat = SimpleDateFormat(stringPattern, Locale.getDefault())
        val date = event.eventDate
        return simpleDateFormat.format(date)
    }

}
