/*
 * Marker type for the actions a screen sends to its BaseViewModel.
 */
package com.jalverel.helpontour.presentation.core

interface ViewAction
