/*
 * Supplies a new CreatePostRequest each time one is requested in a view model's component, because
 * the provider has no scope.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer

import com.jalverel.helpontour.data.legacy.api.Requests.CreatePostRequest
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object PostComposerViewModelModule {
    @Provides
    fun providesCreatePostRequest(): CreatePostRequest = CreatePostRequest()
}
