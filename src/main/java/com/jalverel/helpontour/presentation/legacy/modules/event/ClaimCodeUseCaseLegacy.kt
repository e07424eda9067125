/*
 * Declares a use case that turns a product with a code into a flow of claim outcomes: a claimed
 * presale code, a URL to open in the browser, or an API error.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.PresaleCodeDTO
import com.jalverel.helpontour.data.models.ProductWithCodeDTO
import kotlinx.coroutines.flow.Flow

@Deprecated("Delete when refactor to clean architecture is finished")
interface ClaimCodeUseCaseLegacy {
    sealed class Result {
        class Claimed(val presaleCode : PresaleCodeDTO) : Result()
        class ClaimInBrowser(val url : String) : Result()
        class Failure(val error : ApiError) : Result()
    }

    operator fun invoke(product : ProductWithCodeDTO) : Flow<Result>
}
