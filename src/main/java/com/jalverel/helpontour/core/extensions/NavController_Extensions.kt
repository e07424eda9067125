/*
 * Navigates to a destination with slide animations. Going forward, the new screen enters from the
 * right and the old one leaves to the left; going back reverses both directions.
 */
package com.jalverel.helpontour.core.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.jalverel.helpontour.R

fun NavController.navigateAnimated(
    destination: Int,
    args: Bundle? = null
) {
    navigate(
        destination,
        args,
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()
    )
}
