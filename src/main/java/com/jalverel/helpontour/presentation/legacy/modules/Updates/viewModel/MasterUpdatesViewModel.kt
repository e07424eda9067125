/*
 * Loads the list of feed sections from the network and keeps one UpdatesViewModel per section,
 * exposing section titles, the selected index, the active feed and errors as LiveData. Loading
 * starts in init. Each reload compares the fetched sections with the current ones. A changed list
 * rebuilds every child feed and resets the selection to the first one; an unchanged list only
 * refreshes the active feed's posts. Indices used by the public methods follow the order of
 * sectionsData, which matches viewModels and the category titles.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.PostsNetworkService
import com.jalverel.helpontour.data.legacy.api.Requests.FeedSectionRequest
import com.jalverel.helpontour.data.models.FeedSection
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy

class MasterUpdatesViewModel(
    private val networkService: PostsNetworkService,
    private val userPolicy: UserPolicyLegacy,
) : ViewModel() {

    private val _categories = MutableLiveData<List<String>>()
    val categories: LiveData<List<String>> = _categories
    private val _indexOfSelectedCategory = MutableLiveData<Int?>()
    val indexOfSelectedCategory: LiveData<Int?> = _indexOfSelectedCategory
    private val _activeFeed = MutableLiveData<UpdatesViewModel?>()
    val activeFeed: LiveData<UpdatesViewModel?> = _activeFeed
    private val _error = MutableLiveData<UpdatesError>()
    val error: LiveData<UpdatesError> = _error

    /**
     * viewModels and sectionsData stay aligned by index because both are replaced only in the
     * success path of reloadCategories.
     */
    private var viewModels = listOf<UpdatesViewModel>()
    private var sectionsData = listOf<FeedSection>()

    init {
        _categories.value = listOf()
        _indexOfSelectedCategory.value = null

        reloadCategoriesAndData()
    }

    fun reloadCategoriesAndData() {
        reloadCategories { hasChanges ->
            if (hasChanges) {
                // On a change, fillFeed has already loaded the new first feed, so returning here
                // avoids loading it a second time.
                return@reloadCategories
            }
            activeFeed.value?.loadPosts(showLoader = false)
        }
    }

    fun switchSortOrder(index: Int) {
        // Indices at or past the end are ignored; with 3 feeds, index 3 leaves the selection
        // unchanged.
        if (index >= viewModels.count()) {
            return
        }
        _indexOfSelectedCategory.value = index
        _activeFeed.value = viewModels[index]
    }

    fun onAlertErrorDismiss() {
        _error.value = UpdatesError.None
    }

    val canPostSections: List<FeedSection>
        get() = sectionsData.filter { it.canPost }

    fun getPostsSectionIndex(sectionId: Int): Int {
        // Returns -1 when no section has this id.
        return sectionsData.indexOfFirst { it.id == sectionId }
    }

    val selectedPostsSectionId: Int
        get() = sectionsData[indexOfSelectedCategory.value ?: 0].id

    fun canPost(sectionIndex: Int): Boolean {
        return sectionsData[sectionIndex].canPost
    }

    private fun reloadCategories(onComplete: (Boolean) -> Unit) {
        networkService.loadFeedCategories(object : FeedSectionRequest.Completion {
            override fun success(categories: List<FeedSection>) {
                // List inequality compares the sizes and then each element by equals, so a
                // reordered or edited section counts as a change.
                val hasChanges = sectionsData != categories
                if (hasChanges) {
                    sectionsData = categories
                    fillFeed(categories)
                }
                onComplete(hasChanges)
            }

            override fun failure(error: ApiError) {
                // A failure never calls onComplete, so nothing is refreshed after an error.
                _error.value = error.toUpdatesError()
            }
        })
    }

    private fun fillFeed(categories: List<FeedSection>) {
        viewModels = categories.map { sectionData ->
            UpdatesViewModel(sectionData, networkService, userPolicy)
        }
        // The active feed is set and starts loading before the titles and the index are published;
        // the selection is always reset to the first section.
        _activeFeed.value = viewModels.firstOrNull()
        _activeFeed.value?.loadPosts(showLoader = false)
        _categories.value = categories.map { it.title }
        _indexOfSelectedCategory.value = 0
    }
}
