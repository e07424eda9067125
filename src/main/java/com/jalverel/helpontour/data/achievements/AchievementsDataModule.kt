package com.jalverel.helpontour.data.achievements

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

// AchievementsApi and AchievementsRepository are singletons provided by core.di.SingletonModule.
@Module
@InstallIn(ViewModelComponent::class)
object AchievementsDataModule
