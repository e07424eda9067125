/*
 * Holds the composer's draft and exposes its state as LiveData; every input change recomputes
 * whether Post is enabled. post() sends the text and the converted images on the IO dispatcher. It
 * then emits the section id on success, or an error description on failure.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.api.Requests.CreatePostRequest
import com.jalverel.helpontour.data.models.FeedSection
import com.jalverel.helpontour.presentation.features.main.comments.BoardAnalytics
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Writes a new post (text and images) in one of the sections the user can post to.
@HiltViewModel
class PostComposerViewModel @Inject constructor(
    private val request: CreatePostRequest,
    private val convertToByteArrayUseCase: ConvertToByteArrayUseCase,
    private val featureFlagsProvider: FeatureFlagsProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val handleLoggingUseCase: HandleLoggingUseCase,
) : ViewModel() {

    var sections: List<FeedSection> = emptyList()
        private set
    private var text = ""
    private val _selectedSectionIndex = MutableLiveData(0)
    val selectedSectionIndex: LiveData<Int> = _selectedSectionIndex
    private val _images = MutableLiveData<List<Uri>>(emptyList())
    val images: LiveData<List<Uri>> = _images
    private val _isPostButtonEnabled = MutableLiveData(false)
    val isPostButtonEnabled: LiveData<Boolean> = _isPostButtonEnabled
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error
    private val _posted = SingleLiveEvent<Int>()
    val posted: LiveData<Int> = _posted

    fun setup(sections: List<FeedSection>, selectedSectionId: Int) {
        this.sections = sections
        // An unknown id falls back to the first section: indexOfFirst gives -1, which is coerced
        // to 0.
        _selectedSectionIndex.value = sections.indexOfFirst { it.id == selectedSectionId }.coerceAtLeast(0)
    }

    fun onSectionSelected(index: Int) {
        _selectedSectionIndex.value = index
    }

    fun onTextChanged(text: String) {
        this.text = text
        updatePostButton()
    }

    fun onImageAdded(image: Uri) {
        // The list allows duplicates: adding the same image twice keeps both copies, and removing
        // it drops only the first.
        _images.value = _images.value.orEmpty() + image
        updatePostButton()
    }

    fun onImageRemoved(image: Uri) {
        _images.value = _images.value.orEmpty() - image
        updatePostButton()
    }

    fun dismissError() {
        _error.value = null
    }

    fun post() {
        // Without a valid selected section, nothing is sent and no loading state is shown.
        val section = sections.getOrNull(_selectedSectionIndex.value ?: 0) ?: return
        val images = _images.value.orEmpty()
        _isLoading.value = true
        // The button is disabled up front so a second tap cannot start a second request; the
        // finally block recomputes its state.
        _isPostButtonEnabled.value = false
        viewModelScope.launch(dispatcherProvider.main) {
            try {
                withContext(dispatcherProvider.io) {
                    // Images whose conversion returns null are left out silently, and the text is
                    // trimmed before sending.
                    request.execute(section.postsUrl, text.trim(), images.mapNotNull { convertToByteArrayUseCase(it) })
                }
                _posted.value = section.id
            } catch (e: Exception) {
                val error = e.toApiError()
                // Each failure is logged with its description before it is shown.
                handleLoggingUseCase(BoardAnalytics.BoardFeedPage.ErrorCreatingPost(error.description))
                _error.value = error.description
            } finally {
                _isLoading.value = false
                updatePostButton()
            }
        }
    }

    private fun updatePostButton() {
        // Enabled only when nothing is loading and there is non-blank text or at least one image.
        _isPostButtonEnabled.value = _isLoading.value != true && (text.isNotBlank() || _images.value.orEmpty().isNotEmpty())
    }
}
