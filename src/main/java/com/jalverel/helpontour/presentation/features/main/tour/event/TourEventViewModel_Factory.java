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
  private final Provider<GetTourEventConfigUseCase> getTourEventConfigUIProvider;

  private final Provider<GetTourEventUseCase> getTourEventUseCaseProvider;

  private final Provider<ClaimTourEventCodeUseCase> claimTourEventCodeUseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CopyTextToClipboardUseCase> copyTextToClipboardUseCaseProvider;

  private final Provider<UpdateRsvpStateUseCase> updateRsvpStateUseCaseProvider;

  private final Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TourEventViewModel_Factory(Provider<GetTourEventConfigUseCase> getTourEventConfigUIProvider,
      Provider<GetTourEventUseCase> getTourEventUseCaseProvider,
      Provider<ClaimTourEventCodeUseCase> claimTourEventCodeUseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CopyTextToClipboardUseCase> copyTextToClipboardUseCaseProvider,
      Provider<UpdateRsvpStateUseCase> updateRsvpStateUseCaseProvider,
      Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getTourEventConfigUIProvider = getTourEventConfigUIProvider;
    this.getTourEventUseCaseProvider = getTourEventUseCaseProvider;
    this.claimTourEventCodeUseProvider = claimTourEventCodeUseProvider;
    this.resourcesProvider = resourcesProvider;
    this.copyTextToClipboardUseCaseProvider = copyTextToClipboardUseCaseProvider;
    this.updateRsvpStateUseCaseProvider = updateRsvpStateUseCaseProvider;
    this.isUserSignedInUseCaseProvider = isUserSignedInUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TourEventViewModel get() {
    return newInstance(getTourEventConfigUIProvider.get(), getTourEventUseCaseProvider.get(), claimTourEventCodeUseProvider.get(), resourcesProvider.get(), copyTextToClipboardUseCaseProvider.get(), updateRsvpStateUseCaseProvider.get(), isUserSignedInUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static TourEventViewModel_Factory create(
      Provider<GetTourEventConfigUseCase> getTourEventConfigUIProvider,
      Provider<GetTourEventUseCase> getTourEventUseCaseProvider,
      Provider<ClaimTourEventCodeUseCase> claimTourEventCodeUseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CopyTextToClipboardUseCase> copyTextToClipboardUseCaseProvider,
      Provider<UpdateRsvpStateUseCase> updateRsvpStateUseCaseProvider,
      Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TourEventViewModel_Factory(getTourEventConfigUIProvider, getTourEventUseCaseProvider, claimTourEventCodeUseProvider, resourcesProvider, copyTextToClipboardUseCaseProvider, updateRsvpStateUseCaseProvider, isUserSignedInUseCaseProvider, dispatcherProvider);
  }

  public static TourEventViewModel newInstance(
      GetTourEventConfigUseCase getTourEventConfigUIUseCase,
      GetTourEventUseCase getTourEventUseCase, ClaimTourEventCodeUseCase claimTourEventCodeUseCase,
      ResourcesProvider resourcesProvider,
      CopyTextToClipboardUseCase copyTextToClipboardUseCase,
      UpdateRsvpStateUseCase updateRsvpStateUseCase, IsUserSignedInUseCase isUserSignedInUseCase,
      DispatcherProvider dispatcherProvider) {
    return new TourEventViewModel(getTourEventConfigUIUseCase, getTourEventUseCase, claimTourEventCodeUseCase, resourcesProvider, copyTextToClipboardUseCase, updateRsvpStateUseCase, isUserSignedInUseCase, dispatcherProvider);
  }
}
