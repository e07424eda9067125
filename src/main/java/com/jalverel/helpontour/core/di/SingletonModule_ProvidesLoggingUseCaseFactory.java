/*
 * Factory for HandleLoggingUseCase. get() takes an EventsTracker from its provider and passes it
 * to SingletonModule.providesLoggingUseCase, and a null result throws. The static create() and
 * providesLoggingUseCase() let other wiring build the factory, or call the binding, without an
 * instance.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesLoggingUseCaseFactory implements Factory<HandleLoggingUseCase> {
  private final Provider<EventsTracker> eventsTrackerProvider;

  public SingletonModule_ProvidesLoggingUseCaseFactory(
      Provider<EventsTracker> eventsTrackerProvider) {
    this.eventsTrackerProvider = eventsTrackerProvider;
  }

  @Override
  public HandleLoggingUseCase get() {
    // Nothing is cached here: each get() asks the provider again and calls the module method
    // again.
    return providesLoggingUseCase(eventsTrackerProvider.get());
  }

  public static SingletonModule_ProvidesLoggingUseCaseFactory create(
      Provider<EventsTracker> eventsTrackerProvider) {
    return new SingletonModule_ProvidesLoggingUseCaseFactory(eventsTrackerProvider);
  }

  public static HandleLoggingUseCase providesLoggingUseCase(EventsTracker eventsTracker) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesLoggingUseCase(eventsTracker));
  }
}
