/*
 * Kinds of content that can be reported: a comment, a post or a user.
 */
package com.jalverel.helpontour.domain.report

enum class ReportType {
    COMMENT,
    POST,
    USER,
}
