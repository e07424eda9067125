/*
 * Drives a tour screen that is split into categories, which are the tour's sections, and backs
 * each category with its own EventsViewModel. Construction fetches the tour. When the sections
 * differ from the stored ones, fillFeed replaces every child view model, makes the first one
 * active, loads its events, and publishes the titles with index 0. When the sections are the same,
 * only the active category reloads its events. switchCategory swaps the active child and loads its
 * events, and a failed tour fetch shows an error message that can be dismissed.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Tours

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.TourRequest
import com.jalverel.helpontour.data.legacy.api.Requests.TourRequestInterface
import com.jalverel.helpontour.data.models.TourDTO
import com.jalverel.helpontour.data.models.TourSectionDTO

class TourMasterViewModel : ViewModel() {
    val indexOfSelectedCategory: LiveData<Int?> get() = _indexOfSelectedCategory;
    val activeCategory: LiveData<EventsViewModel?> get() = _activeCategory;
    val networkError: LiveData<String?> get() = _networkError;
    val isLoading: LiveData<Boolean> get() = _isLoading;
    val categories: LiveData<List<String>> get() = _categories

    /**
     * Kept in the same order as the categories list, so a selected index picks the matching child
     * view model.
     */
    private var viewModels: List<EventsViewModel> = emptyList()
    private val _categories = MutableLiveData<List<String>>()
    private val _indexOfSelectedCategory = MutableLiveData<Int?>()
    private val _activeCategory = MutableLiveData<EventsViewModel?>()
    private val _networkError = MutableLiveData<String?>()
    private val _isLoading = MutableLiveData<Boolean>()

    private var categoriesData: List<TourSectionDTO> = emptyList()

    init {
        _categories.value = emptyList()
        _indexOfSelectedCategory.value = null
        _activeCategory.value = null
        reloadCategoriesAndData()
    }

    fun reloadCategoriesAndData() {
        // When the categories did not change, only the active category's events are refreshed
        reloadCategories { complete ->
            if (complete.not()) {
                activeCategory.value?.loadEvents()
            }
        }
    }

    fun switchCategory(index: Int) {
        // An index past the last category is ignored and the current selection stays.
        if (index >= viewModels.count()) return
        _indexOfSelectedCategory.value = index
        _activeCategory.value = viewModels[index]
        // Events load again on every switch, even when the user returns to a category that was
        // loaded before.
        viewModels[index].loadEvents()
    }

    fun dismissError() {
        _networkError.value = null
    }

    private fun reloadCategories(onComplete: (Boolean) -> Unit) {
        _isLoading.value = true

        TourRequest().execute(object: TourRequestInterface.Completion {
            override fun success(tour: TourDTO?) {
                _isLoading.value = false
                // Compares the lists element by element; a null tour or null sections counts as an
                // empty list, so an empty result against empty stored data is not an update.
                val hasUpdate = categoriesData != (tour?.tourSections ?: emptyList<TourSectionDTO>())
                if (hasUpdate) {
                    categoriesData = tour?.tourSections ?: emptyList()
                    fillFeed(categoriesData)
                }
                // false means nothing changed, and reloadCategoriesAndData then refreshes the
                // active category's events instead.
                onComplete(hasUpdate)
            }

            override fun failure(error: ApiError) {
                // The categories stay unchanged and onComplete is never called, so the active
                // events are not refreshed either.
                error.description.let {
                    _isLoading.value = false
                    _networkError.value = it
                }
            }
        })
    }

    private fun fillFeed(categories: List<TourSectionDTO>) {
        // Every child is new, and its own init publishes an empty array without fetching anything.
        viewModels = categories.map { section ->
            EventsViewModel(section.eventsUrl)
        }
        // The active category changes before the titles and the index, so observers see the new
        // child first.
        _activeCategory.value = if (viewModels.isNotEmpty()) viewModels.first() else null
        _activeCategory.value?.loadEvents()
        _categories.value = categories.map { it.title }
        // Set to 0 even when there are no categories, while the active category is then null.
        _indexOfSelectedCategory.value = 0
    }

}
