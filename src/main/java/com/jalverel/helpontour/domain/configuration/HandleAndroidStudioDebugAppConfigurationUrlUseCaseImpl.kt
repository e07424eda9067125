/*
 * Switches the app to a new configuration url, but only when Is237GlobalApp reports true and the
 * given url is non-null and differs from the stored one. On a switch it first deletes all user
 * data and then stores the new url; otherwise nothing happens.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl
import com.jalverel.helpontour.domain.user.DeleteAllUserData

import javax.inject.Inject

class HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl @Inject constructor(
    private val is237GlobalApp: Is237GlobalApp,
    private val getAppConfigurationUrl: GetAppConfigurationUrl,
    private val deleteAllUserData: DeleteAllUserData,
    private val setAppConfigurationUrl: SetAppConfigurationUrl,
): HandleAndroidStudioDebugAppConfigurationUrlUseCase {

    override fun invoke(url: String?) {
        // The conditions short-circuit in order, so getAppConfigurationUrl is never read when the
        // flag is false or the url is null.
        if (
            is237GlobalApp()
            && url != null
            && url != getAppConfigurationUrl()
        ) {
            // Data is deleted before the new url is saved. A repeat call with the same url then
            // skips both steps, because the url now matches the stored value.
            deleteAllUserData()
            setAppConfigurationUrl(url)
        }
    }
}
