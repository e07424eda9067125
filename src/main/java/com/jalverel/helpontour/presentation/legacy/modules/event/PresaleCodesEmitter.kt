/*
 * Fetches presale codes from the given URL through the service's request and emits them. Its shape
 * fits the receiver block taken by the flow builder.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.models.PresaleCodeDTO

import kotlinx.coroutines.flow.FlowCollector

internal class PresaleCodesEmitter(
    private val service: EventNetworkService,
    private val presaleCodesUrl: String
) : suspend (FlowCollector<List<PresaleCodeDTO>?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<PresaleCodeDTO>?>) {
        // Emits exactly one value per call. The collector type admits null, and any exception from
        // execute propagates to the caller.
        collector.emit(service.presaleCodesRequest.execute(presaleCodesUrl))
    }
}
