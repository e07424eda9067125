/*
 * Fetches products from the given URL through the service's request and emits them. Its shape fits
 * the receiver block taken by the flow builder.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.models.ProductWithCodeDTO

import kotlinx.coroutines.flow.FlowCollector

internal class ProductsEmitter(
    private val service: EventNetworkService,
    private val productsUrl: String
) : suspend (FlowCollector<List<ProductWithCodeDTO>?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<ProductWithCodeDTO>?>) {
        // Emits exactly one value per call. The collector type admits null, and any exception from
        // execute propagates to the caller.
        collector.emit(service.productsRequest.execute(productsUrl))
    }
}
