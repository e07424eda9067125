/*
 * Dagger module that binds the three tour use cases (loading an event, claiming a code and
 * updating the RSVP) to their implementations.
 */
package com.jalverel.helpontour.domain.tour

import dagger.Binds
import dagger.Module

@Module
abstract class TourDomainModule {

    @Binds
    abstract fun bindGetTourEventUseCase(
        useCase: GetTourEventUseCaseImpl,
    ): GetTourEventUseCase

    @Binds
    abstract fun bindClaimTourEventCodeUseCase(
        useCase: ClaimTourEventCodeUseCaseImpl,
    ): ClaimTourEventCodeUseCase

    @Binds
    abstract fun bindUpdateRsvpStateUseCase(
        useCase: UpdateRsvpStateUseCaseImpl,
    ): UpdateRsvpStateUseCase
}
