/*
 * Holds the text and multiline choice for one field-editing screen, and is Serializable so it can
 * be stored in a Bundle.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base

import java.io.Serializable

class UpdateUserFieldScreenConfig(
    val isMultiline: Boolean,
    val initialValue: String?,
    val title: String,
    val subtitle: String,
    val hint: String,
    val buttonTitle: String,
) : Serializable
