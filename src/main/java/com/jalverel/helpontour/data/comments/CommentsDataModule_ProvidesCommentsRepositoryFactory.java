/*
 * Supplies a CommentsRepository to the dependency graph from three inputs: a comments API, a like
 * API and a feature flag source. get() resolves the three providers on each call, in the order
 * comments, likes, flags, and passes them to the static providesCommentsRepository. That method
 * delegates to CommentsDataModule.INSTANCE and rejects a null result. The factory holds only the
 * providers and caches nothing, so any scoping has to come from whatever wraps it.
 */
package com.jalverel.helpontour.data.comments;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.data.like.LikeApi;
import com.jalverel.helpontour.domain.comment.CommentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsDataModule_ProvidesCommentsRepositoryFactory implements Factory<CommentsRepository> {
    private final Provider<CommentsApi> commentsApiProvider;

    private final Provider<LikeApi> likeApiProvider;

    private final Provider<FeatureFlagsProvider> featureFlagsProvider;

    public CommentsDataModule_ProvidesCommentsRepositoryFactory(Provider<CommentsApi> commentsApiProvider,
            Provider<LikeApi> likeApiProvider, Provider<FeatureFlagsProvider> featureFlagsProvider) {
        this.commentsApiProvider = commentsApiProvider;
        this.likeApiProvider = likeApiProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public CommentsRepository get() {
        // Java evaluates arguments left to right, so the comments provider is queried before the
        // like and flag providers. If a provider throws, the providers after it are never queried.
        return providesCommentsRepository(commentsApiProvider.get(), likeApiProvider.get(), featureFlagsProvider.get());
    }

    public static CommentsDataModule_ProvidesCommentsRepositoryFactory create(
            Provider<CommentsApi> commentsApiProvider, Provider<LikeApi> likeApiProvider,
            Provider<FeatureFlagsProvider> featureFlagsProvider) {
        return new CommentsDataModule_ProvidesCommentsRepositoryFactory(commentsApiProvider, likeApiProvider, featureFlagsProvider);
    }

    public static CommentsRepository providesCommentsRepository(CommentsApi commentsApi, LikeApi likeApi,
            FeatureFlagsProvider featureFlagsProvider) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so callers never receive a null repository.
        return Preconditions.checkNotNullFromProvides(CommentsDataModule.INSTANCE.providesCommentsRepository(commentsApi, likeApi, featureFlagsProvider));
    }
}
