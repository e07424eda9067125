/*
 * Hilt module installed in the view-model component. It binds BlockRepositoryImpl as
 * BlockRepository and builds BlockApi from NetworkService's shared service provider.
 */
package com.jalverel.helpontour.data.block

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.domain.block.BlockRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class BlockDataModule {

    @Binds
    abstract fun bindBlockRepository(repositoryImpl: BlockRepositoryImpl): BlockRepository

    companion object {
        /**
         * This is unscoped, so it runs again for every injection that asks for a BlockApi.
         */
        @Provides
        fun providesBlockApi(): BlockApi =
            NetworkService.instance.buildServiceProvider().create(BlockApi::class.java)
    }
}
