/*
 * Lays out a checkbox followed by a label that takes the rest of the row. Tapping the label
 * toggles the box too, and one colour tints both the box and the label text. Callers set the label
 * with setText and read the state through isChecked.
 */
package com.jalverel.helpontour.presentation.features.signup.Views

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

class CheckboxView(context: Context, textColor: Int) : LinearLayout(context) {

    private val checkBox = CheckBox(context).apply { buttonTintList = ColorStateList.valueOf(textColor) }

    private val textView = TextView(context).apply { setTextColor(textColor) }

    val isChecked: Boolean
        get() = checkBox.isChecked

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(checkBox)
        // Width 0 with weight 1 gives the label all remaining width, so long promo text wraps
        // beside the box.
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        textView.setOnClickListener { checkBox.toggle() }
    }

    fun setText(text: String) {
        textView.text = text
    }
}
