/*
 * Sends a report for one item and emits Success, or emits Error with the failure converted to an
 * ApiError.
 */
package com.jalverel.helpontour.data.report

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.report.ReportRepository
import com.jalverel.helpontour.domain.report.ReportType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ReportRepositoryImpl @Inject constructor(private val reportApi: ReportApi) : ReportRepository {
    override suspend fun report(type: ReportType, id: Int): Flow<CompleteResponse<ApiError>> = flow<CompleteResponse<ApiError>> {
        // The path segment is the enum name lowercased plus "s". A constant named POST would give
        // "posts", so renaming a constant changes the URL.
        reportApi.report(resource = type.name.lowercase() + "s", id = id)
        emit(CompleteResponse.Success)
    }.catch {
        emit(CompleteResponse.Error(it.toApiError()))
    }
}
