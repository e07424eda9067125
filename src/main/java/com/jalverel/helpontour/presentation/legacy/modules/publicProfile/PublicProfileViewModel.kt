/*
 * Fetches the profile once, from init, using the URL passed to the factory, and maps the JSON to
 * PublicProfileItem rows for the view. The progress flag starts visible and turns off after the
 * request finishes, whether it succeeds or fails. A failure leaves items empty and puts a
 * description in error until dismissError clears it.
 */
package com.jalverel.helpontour.presentation.legacy.modules.publicProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Url

// Loads a user's public profile: header, texts (bio, member since, ...) and links.
class PublicProfileViewModel(private val profileUrl: String) : ViewModel() {
    private interface Service {
        @GET
        suspend fun get(@Url url: String): PublicProfileDTO
    }

    private class PublicProfileDTO(
        @SerializedName("username") val username: String?,
        @SerializedName("avatar_url") val avatarUrl: String?,
        @SerializedName("badge_icon_url") val badgeIconUrl: String?,
        @SerializedName("fields") val fields: List<FieldDTO>?,
        @SerializedName("links") val links: List<LinkDTO>?,
    )

    private class FieldDTO(@SerializedName("title") val title: String?, @SerializedName("value") val value: String?)

    private class LinkDTO(@SerializedName("title") val title: String?, @SerializedName("url") val url: String?)

    private val _isProgressBarVisible = MutableLiveData(true)
    private val _items = MutableLiveData<List<PublicProfileItem>>(emptyList())
    val items: LiveData<List<PublicProfileItem>> = _items
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    init {
        load()
    }

    fun isProgressBarVisible(): LiveData<Boolean> = _isProgressBarVisible

    fun dismissError() {
        _error.value = null
    }

    private fun load() {
        viewModelScope.launch {
            try {
                val profile = NetworkService.instance.buildServiceProvider().create(Service::class.java).get(profileUrl)
                // A null username becomes empty. Fields with a null or blank value are dropped, as
                // are links without a URL, and a link with a null title uses its URL as the title.
                // For example, fields [(Bio, ""), (Role, Drums)] yield a single Text row with
                // title Role and text Drums.
                _items.value = listOf(PublicProfileItem.Header(profile.username.orEmpty(), profile.avatarUrl, profile.badgeIconUrl)) +
                    profile.fields.orEmpty().mapNotNull { field ->
                        field.value?.takeIf { it.isNotBlank() }?.let { PublicProfileItem.Text(field.title.orEmpty(), it) }
                    } +
                    profile.links.orEmpty().mapNotNull { link ->
                        link.url?.let { PublicProfileItem.Link(link.title ?: it, it) }
                    }
            } catch (e: Exception) {
                // Every exception, network or parsing, ends up here as a description string.
                _error.value = e.toApiError().description
            } finally {
                // Runs after success and failure alike, so the spinner always stops.
                _isProgressBarVisible.value = false
            }
        }
    }
}

class PublicProfileViewModelFactory(private val profileUrl: String) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Builds a PublicProfileViewModel for profileUrl whatever modelClass asks for, hence the
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PublicProfileViewModel(profileUrl) as T
}
