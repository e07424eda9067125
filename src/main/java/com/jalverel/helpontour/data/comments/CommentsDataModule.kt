/*
 * Singleton Hilt module. It builds the comments and like Retrofit services from NetworkService's
 * provider and wires them, together with the feature flags provider, into the comments repository.
 */
package com.jalverel.helpontour.data.comments

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.domain.comment.CommentsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CommentsDataModule {

    @Provides
    @Singleton
    fun providesCommentsApi(): CommentsApi =
        NetworkService.instance.buildServiceProvider().create(CommentsApi::class.java)

    @Provides
    @Singleton
    fun providesLikeApi(): LikeApi =
        NetworkService.instance.buildServiceProvider().create(LikeApi::class.java)

    @Provides
    @Singleton
    fun providesCommentsRepository(
        commentsApi: CommentsApi,
        likeApi: LikeApi,
        featureFlagsProvider: FeatureFlagsProvider,
    ): CommentsRepository = CommentsRepositoryImpl(commentsApi, likeApi, featureFlagsProvider)
}
