/*
 * Playback states that LivestreamConnectionService reports from the player's callbacks.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

enum class LivestreamStatus {
    CONNECTION, PAUSED, CONNECTED, FINISHED
}
