package com.jalverel.helpontour.data.loyalty

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

// LoyaltyApi and LoyaltyRepository are singletons provided by core.di.SingletonModule.
@Module
@InstallIn(ViewModelComponent::class)
object LoyaltyDataModule
