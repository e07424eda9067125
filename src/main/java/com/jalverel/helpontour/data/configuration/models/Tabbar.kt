/*
 * Tab bar settings decoded by kotlinx.serialization: only the central button may be absent (then
 * null), and each item's type string drives the extension checks.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Tabbar(
    @SerialName("central-button") val centralButton: CentralButton? = null,
    @SerialName("background-color") val backgroundColor: String,
    @SerialName("selected-item-tint-color") val selectedItemTintColor: String,
    @SerialName("not-selected-item-tint-color") val notSelectedItemTintColor: String,
    @SerialName("item_label") val itemLabel: LabelWithStateListParams,
    val items: List<Item>
) {
    @Serializable
    class Item(
        val type: String,
        val text: String,
        val icon: String
    )
}
