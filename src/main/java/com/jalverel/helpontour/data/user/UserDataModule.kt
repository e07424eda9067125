/*
 * App-wide user bindings: one UserApi proxy from the shared Retrofit and one UserRepositoryImpl
 * wrapping it, shared by every consumer, including the push-token use case.
 */
package com.jalverel.helpontour.data.user

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.domain.user.UserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UserDataModule {

    @Provides
    @Singleton
    fun providesUserApi(): UserApi = NetworkService.instance.buildServiceProvider().create(UserApi::class.java)

    @Provides
    @Singleton
    fun providesUserRepository(userApi: UserApi): UserRepository = UserRepositoryImpl(userApi)
}
