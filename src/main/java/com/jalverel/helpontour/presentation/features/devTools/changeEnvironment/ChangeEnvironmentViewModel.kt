/*
 * Backs the environment switcher: the list is loaded once when the view model is created, and a
 * pick wipes the user's data, stores the new configuration url and fires a one-shot restart event.
 */
package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.domain.devTools.Environment
import com.jalverel.helpontour.domain.devTools.GetEnvironments
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl
import com.jalverel.helpontour.domain.user.DeleteAllUserData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ChangeEnvironmentViewModel @Inject constructor(
    getEnvironments: GetEnvironments,
    private val setAppConfigurationUrl: SetAppConfigurationUrl,
    private val deleteAllUserData: DeleteAllUserData,
) : ViewModel() {

    val environments: List<Environment> = getEnvironments()

    private val _restart = SingleLiveEvent<Unit>()
    val restart: LiveData<Unit> get() = _restart

    fun onEnvironmentClick(environment: Environment) {
        // The wipe and the new url are done before the restart is signalled, so the relaunched app
        // already sees both.
        deleteAllUserData()
        setAppConfigurationUrl(environment.appConfigurationUrl)
        _restart.value = Unit
    }
}
