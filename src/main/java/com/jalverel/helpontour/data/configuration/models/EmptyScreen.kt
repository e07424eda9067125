/*
 * Title and subtitle label styles for an empty-state screen, both required when decoding.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.Serializable

@Serializable
class EmptyScreen(
    val title: LabelParams,
    val subtitle: LabelParams,
)
