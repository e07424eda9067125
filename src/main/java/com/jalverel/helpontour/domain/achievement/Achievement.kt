/*
 * Data holder describing one achievement: its identifier, image location and locked state.
 */
package com.jalverel.helpontour.domain.achievement

data class Achievement(
    val id: String,
    val imageUrl: String,
    val locked: Boolean,
)
