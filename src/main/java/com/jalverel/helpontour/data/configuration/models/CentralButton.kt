/*
 * Configured central button whose type string selects its role. isAR and isMenu compare it with
 * exact, case-sensitive strings.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.Serializable

@Serializable
class CentralButton(
    val type: String,
    val icon: String,
) {
    fun isAR() = type == "scan-ar"

    fun isMenu() = type == "menu"
}
