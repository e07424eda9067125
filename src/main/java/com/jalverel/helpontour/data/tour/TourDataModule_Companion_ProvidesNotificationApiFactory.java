package com.jalverel.helpontour.data.tour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TourDataModule_Companion_ProvidesNotificationApiFactory implements Factory<TourApi> {
    @Override
    public TourApi get() {
        return providesNotificationApi();
    }

    public static TourDataModule_Companion_ProvidesNotificationApiFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TourApi providesNotificationApi() {
        return Preconditions.checkNotNullFromProvides(TourDataModule.Companion.providesNotificationApi());
    }

    private static final class InstanceHolder {
        private static final TourDataModule_Companion_ProvidesNotificationApiFactory INSTANCE = new TourDataModule_Companion_ProvidesNotificationApiFactory();
    }
}
