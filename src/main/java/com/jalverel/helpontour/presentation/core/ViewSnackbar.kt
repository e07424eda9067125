/*
 * Holds the text of a snackbar a screen is asked to show.
 */
package com.jalverel.helpontour.presentation.core

data class ViewSnackbar(val message: String)
