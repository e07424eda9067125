/*
 * Supplies Dagger with TourEventViewModel instances built from eight dependencies. Six are use
 * cases: event config, the event itself, claiming an event code, RSVP updates, sign-in status and
 * clipboard copying. The other two are a ResourcesProvider and a DispatcherProvider. The
 * constructor sets each dependency once, as a Provider in a final field. get() resolves all eight
 * Providers in field order and passes the values to newInstance, which invokes the view model
 * constructor, while create() only wraps the factory's own constructor.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.domain.configuration.tour.event.GetTourEventConfigUseCase;
import com.jalverel.helpontour.domain.sign.IsUserSignedInUseCase;
import com.jalverel.helpontour.domain.tour.ClaimTourEventCodeUseCase;
import com.jalverel.helpontour.domain.tour.GetTourEventUseCase;
import com.jalverel.helpontour.domain.tour.UpdateRsvpStateUseCase;
import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourEventViewModel_Factory implements Factory<TourEventViewModel> {
  /**
   * The fields match the constructor parameters one to one. Adding a view model dependency means
   * adding a field, a parameter to each of the constructor, create and newInstance, and an
   * argument in get.
   */
  private final Provider<GetTourEventConfigUseCase> getTourEventConfigUseCaseProvider;

  private final Provider<GetTourEventUseCase> getTourEventUseCaseProvider;

  private final Provider<ClaimTourEventCodeUseCase> claimTourEventCodeUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CopyTextToClipboardUseCase> copyTextToClipboardUseCaseProvider;

  private final Provider<UpdateRsvpStateUseCase> updateRsvpStateUseCaseProvider;

  private final Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TourEventViewModel_Factory(Provider<GetTourEventConfigUseCase> getTourEventConfigUseCaseProvider,
      Provider<GetTourEventUseCase> getTourEventUseCaseProvider,
      Provider<ClaimTourEventCodeUseCase> claimTourEventCodeUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CopyTextToClipboardUseCase> copyTextToClipboardUseCaseProvider,
      Provider<UpdateRsvpStateUseCase> updateRsvpStateUseCaseProvider,
      Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getTourEventConfigUseCaseProvider = getTourEventConfigUseCaseProvider;
    this.getTourEventUseCaseProvider = getTourEventUseCaseProvider;
    this.claimTourEventCodeUseCaseProvider = claimTourEventCodeUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.copyTextToClipboardUseCaseProvider = copyTextToClipboardUseCaseProvider;
    this.updateRsvpStateUseCaseProvider = updateRsvpStateUseCaseProvider;
    this.isUserSignedInUseCaseProvider = isUserSignedInUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call builds a new TourEventViewModel, because the factory keeps no cached instance; any
   * sharing comes from the Providers or from whatever holds the result. The Providers are resolved
   * left to right, so if one throws, the ones after it are never asked.
   */
  @Override
  public TourEventViewModel get() {
    return newInstance(getTourEventConfigUseCaseProvider.get(), getTourEventUseCaseProvider.get(), claimTourEventCodeUseCaseProvider.get(), resourcesProvider.get(), copyTextToClipboardUseCaseProvider.get(), updateRsvpStateUseCaseProvider.get(), isUserSignedInUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static TourEventViewModel_Factory create(
      Provider<GetTourEventConfigUseCase> getTourEventConfigUseCaseProvider,
      Provider<GetTourEventUseCase> getTourEventUseCaseProvider,
      Provider<ClaimTourEventCodeUseCase> claimTourEventCodeUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CopyTextToClipboardUseCase> copyTextToClipboardUseCaseProvider,
      Provider<UpdateRsvpStateUseCase> updateRsvpStateUseCaseProvider,
      Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TourEventViewModel_Factory(getTourEventConfigUseCaseProvider, getTourEventUseCaseProvider, claimTourEventCodeUseCaseProvider, resourcesProvider, copyTextToClipboardUseCaseProvider, updateRsvpStateUseCaseProvider, isUserSignedInUseCaseProvider, dispatcherProvider);
  }

  /**
   * Static entry point that bypasses the Providers. The eight arguments must appear in the same
   * order as the TourEventViewModel constructor, which takes them by position.
   */
  public static TourEventViewModel newInstance(
      GetTourEventConfigUseCase getTourEventConfigUseCase,
      GetTourEventUseCase getTourEventUseCase, ClaimTourEventCodeUseCase claimTourEventCodeUseCase,
      ResourcesProvider resourcesProvider,
      CopyTextToClipboardUseCase copyTextToClipboardUseCase,
      UpdateRsvpStateUseCase updateRsvpStateUseCase, IsUserSignedInUseCase isUserSignedInUseCase,
      DispatcherProvider dispatcherProvider) {
    return new TourEventViewModel(getTourEventConfigUseCase, getTourEventUseCase, claimTourEventCodeUseCase, resourcesProvider, copyTextToClipboardUseCase, updateRsvpStateUseCase, isUserSignedInUseCase, dispatcherProvider);
  }
}
