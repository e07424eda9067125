package com.jalverel.helpontour.presentation.legacy.components

import android.content.Context
import android.widget.LinearLayout

// A select button with room for an error line below it.
class SelectButtonAndErrorTextContainer(context: Context) : LinearLayout(context) {
    val selectButton = SelectButton(context)

    init {
        orientation = VERTICAL
        addView(selectButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
