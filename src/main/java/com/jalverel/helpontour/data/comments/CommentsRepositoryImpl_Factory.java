/*
 * Builds CommentsRepositoryImpl from the same three dependencies: comments API, like API and
 * feature flags. It calls the class constructor directly instead of going through a module method.
 * get() resolves each provider afresh and forwards the values to newInstance, and create() only
 * wraps the providers.
 */
package com.jalverel.helpontour.data.comments;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.data.like.LikeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsRepositoryImpl_Factory implements Factory<CommentsRepositoryImpl> {
    private final Provider<CommentsApi> commentsApiProvider;

    private final Provider<LikeApi> likeApiProvider;

    private final Provider<FeatureFlagsProvider> featureFlagsProvider;

    public CommentsRepositoryImpl_Factory(Provider<CommentsApi> commentsApiProvider,
            Provider<LikeApi> likeApiProvider, Provider<FeatureFlagsProvider> featureFlagsProvider) {
        this.commentsApiProvider = commentsApiProvider;
        this.likeApiProvider = likeApiProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public CommentsRepositoryImpl get() {
        // Unlike the module provides path, no null check is applied here; the constructor receives
        // whatever the providers return.
        return newInstance(commentsApiProvider.get(), likeApiProvider.get(), featureFlagsProvider.get());
    }

    public static CommentsRepositoryImpl_Factory create(Provider<CommentsApi> commentsApiProvider,
            Provider<LikeApi> likeApiProvider, Provider<FeatureFlagsProvider> featureFlagsProvider) {
        return new CommentsRepositoryImpl_Factory(commentsApiProvider, likeApiProvider, featureFlagsProvider);
    }

    /**
     * Static so that code already holding the dependencies can build the repository without any
     * Provider.
     */
    public static CommentsRepositoryImpl newInstance(CommentsApi commentsApi, LikeApi likeApi,
            FeatureFlagsProvider featureFlagsProvider) {
        return new CommentsRepositoryImpl(commentsApi, likeApi, featureFlagsProvider);
    }
}
