/*
 * Base types for analytics sections and errors. AnalyticsError carries the name, section,
 * subsection and message that the events tracker sends.
 */
package com.jalverel.helpontour.core.logging

open class AnalyticsSection(val section: String)

open class AnalyticsSubsection(val subsection: String)

abstract class AnalyticsError(
    open val section: String,
    val subsection: String,
    val name: String,
    open val message: String,
)
