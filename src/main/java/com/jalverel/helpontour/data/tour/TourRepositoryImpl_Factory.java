/*
 * Creates TourRepositoryImpl from four dependencies: a tour API, an EventsTracker, an
 * IsUserSignedInUseCase and a feature flag source. The providers are captured once by create() or
 * the constructor. get() resolves all four in the constructor's parameter order and hands them to
 * newInstance, which constructs a new repository on every call. No instance is cached here, so any
 * sharing of the repository depends on how this factory is wrapped.
 */
package com.jalverel.helpontour.data.tour;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.domain.sign.IsUserSignedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourRepositoryImpl_Factory implements Factory<TourRepositoryImpl> {
    private final Provider<TourApi> tourApiProvider;

    private final Provider<EventsTracker> eventsTrackerProvider;

    private final Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider;

    private final Provider<FeatureFlagsProvider> featureFlagsProvider;

    public TourRepositoryImpl_Factory(Provider<TourApi> tourApiProvider,
            Provider<EventsTracker> eventsTrackerProvider,
            Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider,
            Provider<FeatureFlagsProvider> featureFlagsProvider) {
        this.tourApiProvider = tourApiProvider;
        this.eventsTrackerProvider = eventsTrackerProvider;
        this.isUserSignedInUseCaseProvider = isUserSignedInUseCaseProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public TourRepositoryImpl get() {
        // Every call queries all four providers again; the tour API is resolved first and the
        // feature flags last. Whatever each provider returns, new or shared, goes into the new
        // repository.
        return newInstance(tourApiProvider.get(), eventsTrackerProvider.get(), isUserSignedInUseCaseProvider.get(), featureFlagsProvider.get());
    }

    public static TourRepositoryImpl_Factory create(Provider<TourApi> tourApiProvider,
            Provider<EventsTracker> eventsTrackerProvider,
            Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider,
            Provider<FeatureFlagsProvider> featureFlagsProvider) {
        return new TourRepositoryImpl_Factory(tourApiProvider, eventsTrackerProvider, isUserSignedInUseCaseProvider, featureFlagsProvider);
    }

    public static TourRepositoryImpl newInstance(TourApi tourApi, EventsTracker eventsTracker,
            IsUserSignedInUseCase isUserSignedInUseCase, FeatureFlagsProvider featureFlagsProvider) {
        // Static so the repository can be built directly from ready dependencies, bypassing
        // providers; no null checks are made on the arguments.
        return new TourRepositoryImpl(tourApi, eventsTracker, isUserSignedInUseCase, featureFlagsProvider);
    }
}
