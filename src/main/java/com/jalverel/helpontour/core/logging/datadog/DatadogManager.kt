/*
 * Runs each event or error report as its own coroutine on the IO dispatcher. The coroutine first
 * initializes the client, then writes to the logger and then to the RUM object. Callers never
 * wait, and reports launched close together can run at the same time.
 */
package com.jalverel.helpontour.core.logging.datadog

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Sends events and errors to the logger and RUM off the main thread.
class DatadogManager(
    dispatcherProvider: DispatcherProvider,
    featureFlagsProvider: FeatureFlagsProvider,
    private val logger: Logger,
    private val datadogRum: DatadogRum,
    private val datadogClient: DatadogClient,
) {
    /**
     * SupervisorJob stops one failed report from cancelling the scope, so later reports still
     * launch. Nothing here cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    fun logEvent(name: String, attributes: Map<String, Any?>) {
        scope.launch {
            // initialize() is synchronized and returns early after the first call, so calling it
            // before every report does the setup only once, whichever report runs first.
            datadogClient.initialize()
            logger.i(name, attributes)
            datadogRum.addAction(name, attributes)
        }
    }

    fun logError(name: String, attributes: Map<String, Any?>) {
        scope.launch {
            datadogClient.initialize()
            logger.e(name, attributes)
            datadogRum.addError(name, attributes)
        }
    }
}
