/*
 * Specializes LivestreamRepository with the fixed "current" key and a caller-chosen request
 * interval.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

class CurrentLivestreamRepository(requestInterval : Long) : LivestreamRepository("current", requestInterval)
