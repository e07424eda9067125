/*
 * Contract for reporting an item identified by its type and id, returning only completion or an
 * ApiError.
 */
package com.jalverel.helpontour.domain.report

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import kotlinx.coroutines.flow.Flow

interface ReportUseCase {

    suspend operator fun invoke(type: ReportType, id: Int): Flow<CompleteResponse<ApiError>>
}
