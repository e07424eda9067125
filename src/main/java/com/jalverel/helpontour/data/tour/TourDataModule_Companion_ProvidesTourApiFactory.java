/*
 * Factory for TourApi with no inputs. One factory object lives in a holder class, and every get()
 * calls the companion's providesTourApi and rejects a null result.
 */
package com.jalverel.helpontour.data.tour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TourDataModule_Companion_ProvidesTourApiFactory implements Factory<TourApi> {
    @Override
    public TourApi get() {
        return providesTourApi();
    }

    public static TourDataModule_Companion_ProvidesTourApiFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TourApi providesTourApi() {
        // A null result throws here instead of reaching a consumer.
        return Preconditions.checkNotNullFromProvides(TourDataModule.Companion.providesTourApi());
    }

    private static final class InstanceHolder {
        private static final TourDataModule_Companion_ProvidesTourApiFactory INSTANCE = new TourDataModule_Companion_ProvidesTourApiFactory();
    }
}
