/*
 * Builds a MasterUpdatesViewModel whatever class is requested, wrapping the given request in a new
 * PostsNetworkService each time.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.data.legacy.api.PostsNetworkService
import com.jalverel.helpontour.data.legacy.api.Requests.FeedSectionRequest
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy

class MasterUpdatesViewModelFactory(
    private val feedSectionRequest: FeedSectionRequest,
    private val userPolicy: UserPolicyLegacy,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked and holds only when modelClass is MasterUpdatesViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MasterUpdatesViewModel(
            PostsNetworkService(feedSectionRequest),
            userPolicy
        ) as T
    }
}
