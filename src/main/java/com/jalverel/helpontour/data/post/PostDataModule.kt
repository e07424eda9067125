/*
 * Registers the post repository and its Retrofit API in Hilt's ViewModel component. The API
 * provider is unscoped, so it asks NetworkService for a service on every injection.
 */
package com.jalverel.helpontour.data.post

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.domain.post.PostRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class PostDataModule {

    @Binds
    abstract fun bindPostRepository(repositoryImpl: PostRepositoryImpl): PostRepository

    companion object {
        @Provides
        fun providesPostApi(): PostApi =
            NetworkService.instance.buildServiceProvider().create(PostApi::class.java)
    }
}
