/*
 * Turns post DTOs from the network into UI models and drives the screen for one feed section.
 * UpdatesViewModel loads pages through the PostsNetworkService callback. It keeps the raw DTOs as
 * the list that every click handler searches, and publishes the mapped posts and the screen flags
 * through LiveData. Navigation requests go out once each through a SingleLiveEvent. Like, report
 * and block actions run in viewModelScope; after a request succeeds they reload from the first
 * page, and a failure becomes an UpdatesError.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.extensions.formatWithoutTime
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.block.BlockApi
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.PostsNetworkService
import com.jalverel.helpontour.data.legacy.api.Requests.PostsRequest
import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.data.models.FeedSection
import com.jalverel.helpontour.data.models.LivestreamDTO
import com.jalverel.helpontour.data.models.PostCommentUrlDTO
import com.jalverel.helpontour.data.models.PostDTO
import com.jalverel.helpontour.data.models.PostMediaDTO
import com.jalverel.helpontour.data.report.ReportApi
import com.jalverel.helpontour.presentation.legacy.models.PostUIModel
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesNavigation
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy
import kotlinx.coroutines.launch

/**
 * Missing image URLs become an empty string and missing sizes default to 100, so the result always
 * has a size: width null and height 300 gives 100x300.
 */
private fun PostMediaDTO.toUIModel(): PostUIModel.Media =
    PostUIModel.Media().apply {
        imageUrl = this@toUIModel.imageUrl ?: ""
        videoUrl = this@toUIModel.videoUrl
        imageWidth = this@toUIModel.imageWidth ?: 100
        imageHeight = this@toUIModel.imageHeight ?: 100
    }

private fun PostDTO.toUIModel(): PostUIModel = PostUIModel().apply {
    id = this@toUIModel.id
    isExclusive = this@toUIModel.isExclusive ?: false
    isFeatured = this@toUIModel.isFeatured ?: false
    isLocked = this@toUIModel.isLocked ?: false
    lockedTextImage = this@toUIModel.lockedTextImage
    info = this@toUIModel.comment ?: ""
    authorName = this@toUIModel.authorDTO?.username ?: ""
    authorAvatarUrl = this@toUIModel.authorDTO?.avatarUrl
    authorBadgeUrl = this@toUIModel.authorDTO?.badgeIconUrlString?.let { Uri.parse(it) }
    commentsLink = this@toUIModel.chat?.messagesUrl
    authorPublicProfileUrl = this@toUIModel.authorDTO?.publicProfileUrl
    usernamesUrl = this@toUIModel.chat?.usernamesUrl
    isLivestream = this@toUIModel.isLivestream
    // "%,d" groups digits with the default locale's separator, so 12345 becomes "12,345" in an
    // English locale, and a post without chat shows "0".
    commentsCount = String.format("%,d", this@toUIModel.chat?.messagesCount ?: 0)
    if (this@toUIModel.chat != null) chat = PostUIModel.Chat(commentsLink = this@toUIModel.chat!!.messagesUrl, usernamesLink = this@toUIModel.chat!!.usernamesUrl)
    this@toUIModel.publishedAt?.let { date = it.formatWithoutTime() }
    val tmpMedia = ArrayList<PostUIModel.Media>()
    // A locked post with a preview image shows only that image instead of its media
    if (isLocked && this@toUIModel.lockedImageUrl?.isNotBlank() == true) {
        val mediaUIModel = PostUIModel.Media().apply {
            imageUrl = this@toUIModel.lockedImageUrl
            imageHeight = 100
            imageWidth = 100
        }
        tmpMedia.add(mediaUIModel)
    } else {
        this@toUIModel.media?.let {
            tmpMedia.addAll(it.map { it.toUIModel() })
        }
    }
    media = tmpMedia
    // An entry missing its url, start or length is dropped instead of discarding the whole post.
    this.urlsInComment = this@toUIModel.urlsInComment?.mapNotNull { it.toUIModel() } ?: listOf()
}

private fun PostCommentUrlDTO.toUIModel(): PostUIModel.PostCommentUrl? =
    if (url != null && this.start != null && this.length != null)
        PostUIModel.PostCommentUrl(url, this.start, this.length)
    else
        null

// The posts of one feed section, page by page, and what the user does with them.
class UpdatesViewModel(
    private val sectionData: FeedSection,
    private val networkService: PostsNetworkService,
    private val userPolicy: UserPolicyLegacy,
) : ViewModel() {
    /**
     * A fresh array is published on every successful load, and it holds the full accumulated list,
     * not only the newest page.
     */
    private val _posts = MutableLiveData<Array<PostUIModel>>()
    val posts: LiveData<Array<PostUIModel>> = _posts
    private val _displayLoadingCell = MutableLiveData(false)
    val displayLoadingCell: LiveData<Boolean> = _displayLoadingCell
    private val _error = MutableLiveData<UpdatesError>()
    val error: LiveData<UpdatesError> = _error
    private val _isNoPostsLabelVisible = MutableLiveData(false)
    val isNoPostsLabelVisible: LiveData<Boolean> = _isNoPostsLabelVisible
    private val _isActivityIndicatorVisible = MutableLiveData(false)
    val isActivityIndicatorVisible: LiveData<Boolean> = _isActivityIndicatorVisible
    private val _usageHint = MutableLiveData<String?>()
    val usageHint: LiveData<String?> = _usageHint
    private val _navigator = SingleLiveEvent<UpdatesNavigation>()
    val navigator: LiveData<UpdatesNavigation> = _navigator

    /**
     * The DTOs behind the handlers: clicks look up posts here by id. A null nextPageUrl means
     * there are no further pages.
     */
    private var postDTOs = listOf<PostDTO>()
    private var nextPageUrl: String? = null
    private var isLoading = false

    private val isSignedIn: Boolean
        get() = App.userRepository.getUser() != null

    fun loadPosts(showLoader: Boolean) {
        if (showLoader) _isActivityIndicatorVisible.value = true
        // Always starts again from the section's first page and replaces the whole list.
        load(sectionData.postsUrl, replace = true)
    }

    fun loadNextPortion() {
        // Does nothing until a loaded page has reported a next page.
        nextPageUrl?.let { load(it, replace = false) }
    }

    fun onResume() {
        // Refreshes only after something has loaded, so the first load is left to the caller.
        if (postDTOs.isNotEmpty()) loadPosts(showLoader = false)
    }

    fun onAlertErrorDismiss() {
        // None clears the error so the dismissed alert is not shown again.
        _error.value = UpdatesError.None
    }

    fun onNavigateToSignup() {
        _navigator.value = UpdatesNavigation.Signup
    }

    fun onItemClick(postId: Int, mediaIndex: Int) {
        val post = postDTOs.firstOrNull { it.id == postId } ?: return
        // Locked posts send the user to subscription, or to signup when signed out, and never play
        // media.
        if (post.isLocked == true) return onLockedPost()
        // An out-of-range index or a media item without a video yields null, and nothing happens.
        val videoUrl = post.media?.getOrNull(mediaIndex)?.videoUrl
        if (!videoUrl.isNullOrBlank()) _navigator.value = UpdatesNavigation.PlayVideo(postId, videoUrl)
    }

    fun onLockedTextImageClick(postId: Int) {
        onLockedPost()
    }

    fun onCommentButtonClick(postId: Int) {
        val chat = postDTOs.firstOrNull { it.id == postId }?.chat ?: return
        _navigator.value = UpdatesNavigation.Comments(postId, chat)
    }

    fun onCreateNewPostClick() {
        _navigator.value = if (isSignedIn) UpdatesNavigation.NewPost else UpdatesNavigation.Signup
    }

    fun onPostProfileClick(profileUrl: String?) {
        // Picks the first post whose author has this profile URL. A null profileUrl never
        // navigates, because of the final check.
        val post = postDTOs.firstOrNull { it.authorDTO?.publicProfileUrl == profileUrl } ?: return
        val author = post.authorDTO ?: return
        _navigator.value = UpdatesNavigation.PublicProfile(post.id, author.username.orEmpty(), profileUrl ?: return)
    }

    fun onWatchLivestream(livestream: LivestreamDTO?) {
        val chat = livestream?.chat ?: return
        val playbackUrl = livestream.playbackUrl ?: return
        _navigator.value = UpdatesNavigation.WatchLivestream(livestream, chat, playbackUrl)
    }

    fun onLikeClick(postId: Int) {
        val post = postDTOs.firstOrNull { it.id == postId } ?: return
        val likeUrl = post.likeUrl ?: return
        perform {
            val likes = retrofit.create(LikeApi::class.java)
            // Chooses like or unlike from the state of the last load; the reload in perform then
            // refreshes both the flag and the count.
            if (post.likedByMe == true) likes.unlike(likeUrl) else likes.like(likeUrl)
        }
    }

    fun onReportPostClick(postId: Int) {
        // The same call is used below with "users" and an author id.
        perform { retrofit.create(ReportApi::class.java).report("posts", postId) }
    }

    fun onBlockAuthorOfPostClick(postId: Int) {
        val authorId = postDTOs.firstOrNull { it.id == postId }?.authorDTO?.id ?: return
        // The author id comes from the loaded DTOs; a post without an author or id does nothing.
        perform { retrofit.create(BlockApi::class.java).blockUser(authorId) }
    }

    fun onReportAuthorOfPostClick(postId: Int) {
        val authorId = postDTOs.firstOrNull { it.id == postId }?.authorDTO?.id ?: return
        perform { retrofit.create(ReportApi::class.java).report("users", authorId) }
    }

    private val retrofit
        get() = NetworkService.instance.buildServiceProvider()

    private fun onLockedPost() {
        _navigator.value = if (isSignedIn) UpdatesNavigation.WebSubscription else UpdatesNavigation.Signup
    }

    // Runs the request, then reloads the posts to show its outcome.
    private fun perform(request: suspend () -> Unit) {
        // The reload runs only if the request returns without throwing. Any exception is mapped
        // through toApiError into an UpdatesError.
        viewModelScope.launch {
            try {
                request()
                loadPosts(showLoader = false)
            } catch (e: Exception) {
                _error.value = e.toApiError().toUpdatesError()
            }
        }
    }

    private fun load(url: String, replace: Boolean) {
        // A next-page load is skipped while another load is running, but a replacing load always
        // goes ahead. The flag is set before the request, so repeated scroll events do not fetch
        // the same page twice.
        if (isLoading && !replace) return
        isLoading = true
        networkService.loadPosts(url, object : PostsRequest.Completion {
            override fun success(posts: List<PostDTO>, nextPage: String?) {
                isLoading = false
                // Appended pages drop posts whose id is already present: existing ids 1, 2, 3 plus
                // a page with 3, 4 gives 1, 2, 3, 4.
                postDTOs = if (replace) posts else postDTOs + posts.filter { new -> postDTOs.none { it.id == new.id } }
                nextPageUrl = nextPage
                _posts.value = postDTOs.map { dto ->
                    dto.toUIModel().apply {
                        // The like state and count are filled in here rather than in toUIModel, so
                        // they are recomputed from the current DTOs on each load.
                        isLiked = dto.likedByMe ?: false
                        likesCount = String.format("%,d", dto.likesCount ?: 0)
                    }
                }.toTypedArray()
                // The loading cell stays visible only while another page exists.
                _displayLoadingCell.value = nextPage != null
                _isNoPostsLabelVisible.value = postDTOs.isEmpty()
                _isActivityIndicatorVisible.value = false
            }

            override fun failure(error: ApiError) {
                // On failure the posts and nextPageUrl are kept, so loadNextPortion can retry the
                // same page.
                isLoading = false
                _displayLoadingCell.value = false
                _isActivityIndicatorVisible.value = false
                _error.value = error.toUpdatesError()
            }
        })
    }
}
