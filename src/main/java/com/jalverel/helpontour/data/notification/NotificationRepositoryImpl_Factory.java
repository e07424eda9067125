/*
 * Creates NotificationRepositoryImpl from a notification API and an EventsTracker. get() resolves
 * both providers on each call, API first, and forwards them to newInstance, which calls the
 * constructor. The factory stores only the two providers and never keeps a repository, so every
 * get() returns a new object.
 */
package com.jalverel.helpontour.data.notification;

import com.jalverel.helpontour.core.logging.EventsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
    private final Provider<NotificationApi> notificationApiProvider;

    private final Provider<EventsTracker> eventsTrackerProvider;

    public NotificationRepositoryImpl_Factory(Provider<NotificationApi> notificationApiProvider,
            Provider<EventsTracker> eventsTrackerProvider) {
        this.notificationApiProvider = notificationApiProvider;
        this.eventsTrackerProvider = eventsTrackerProvider;
    }

    @Override
    public NotificationRepositoryImpl get() {
        return newInstance(notificationApiProvider.get(), eventsTrackerProvider.get());
    }

    public static NotificationRepositoryImpl_Factory create(
            Provider<NotificationApi> notificationApiProvider,
            Provider<EventsTracker> eventsTrackerProvider) {
        return new NotificationRepositoryImpl_Factory(notificationApiProvider, eventsTrackerProvider);
    }

    public static NotificationRepositoryImpl newInstance(NotificationApi notificationApi,
            EventsTracker eventsTracker) {
        // Static so the repository can be constructed from ready dependencies without wrapping
        // them in providers.
        return new NotificationRepositoryImpl(notificationApi, eventsTracker);
    }
}
