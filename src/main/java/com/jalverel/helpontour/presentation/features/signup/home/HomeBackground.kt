/*
 * Home screen background, either a named image resource or a video file URI.
 */
package com.jalverel.helpontour.presentation.features.signup.home

import android.net.Uri

sealed class HomeBackground {
    data class Image(val resource: String) : HomeBackground()
    data class Video(val uri: Uri) : HomeBackground()
}
