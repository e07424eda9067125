/*
 * Supplies three text typefaces built from the system sans-serif families.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.graphics.Typeface

object Font {
    fun regularTF(): Typeface = Typeface.create("sans-serif", Typeface.NORMAL)

    /**
     * Semibold is the medium family in normal style.
     */
    fun semiboldTF(): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    fun boldTF(): Typeface = Typeface.create("sans-serif", Typeface.BOLD)
}
