/*
 * Answers Is237GlobalApp with a substring test between two fixed package-style strings.
 */
package com.jalverel.helpontour.domain.buildconfig

class Is237GlobalAppImpl: Is237GlobalApp {

    override fun invoke(): Boolean {
        return "com.jalverel.metric".contains(
            other = "com.jalverel.a237global_app",
        )
    }
}
