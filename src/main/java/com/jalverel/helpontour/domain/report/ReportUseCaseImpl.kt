/*
 * Delegates a report to ReportRepository.report with the same type and id and returns its flow
 * unchanged.
 */
package com.jalverel.helpontour.domain.report

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ReportUseCaseImpl @Inject constructor(
    private val reportRepository: ReportRepository,
) : ReportUseCase {

    override suspend operator fun invoke(type: ReportType, id: Int): Flow<CompleteResponse<ApiError>> {
        return reportRepository.report(type, id)
    }
}
