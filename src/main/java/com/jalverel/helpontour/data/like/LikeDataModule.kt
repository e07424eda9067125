/*
 * Hilt binds LikeRepositoryImp as LikeRepository in the ViewModel component, so ViewModels can
 * inject the interface.
 */
package com.jalverel.helpontour.data.like

import com.jalverel.helpontour.domain.like.LikeRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

// LikeApi itself is a singleton provided by CommentsDataModule.
@Module
@InstallIn(ViewModelComponent::class)
abstract class LikeDataModule {

    @Binds
    abstract fun bindLikeRepository(repositoryImpl: LikeRepositoryImp): LikeRepository
}
