/*
 * Builds a vertical pair of an EditText and an error TextView, colored from the artist config's
 * primary text color. Text changes reach at most one callback, the last one set through
 * setOnValueChanged, and a null Editable is sent as an empty string. setMultiline chooses the
 * input type and is called from init, so the field starts single-line.
 */
package com.jalverel.helpontour.presentation.legacy.components

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig

// A text field with an error line below it.
class TextInputField(context: Context, private val isPassword: Boolean = false) : LinearLayout(context) {

    val editText = EditText(context)
    private val errorTV = TextView(context)
    private var onValueChanged: ((String) -> Unit)? = null

    var inputType: Int
        get() = editText.inputType
        set(value) {
            editText.inputType = value
        }

    init {
        orientation = VERTICAL
        val textColor = ArtistConfig.shared.primaryTextColor.hexToColor()
        editText.setTextColor(textColor)
        // Keeps the RGB of the text color and sets alpha to 0x80, about half. For example,
        // 0xFF112233 becomes 0x80112233.
        editText.setHintTextColor(textColor and 0x00ffffff or 0x80000000.toInt())
        setMultiline(false)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onValueChanged?.invoke(s?.toString() ?: "")
            }
        })
        errorTV.setTextColor(0xffff3b30.toInt())
        errorTV.textSize = 12f
        errorTV.visibility = View.GONE
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorTV, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * A null or empty message hides the error line, so it takes no space.
     */
    fun setError(error: String?) {
        errorTV.text = error
        errorTV.visibility = if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnValueChanged(onValueChanged: (String) -> Unit) {
        this.onValueChanged = onValueChanged
    }

    /**
     * Rewrites inputType, replacing any value set through the inputType property earlier. Password
     * wins over multiline, so a password field keeps its password type even with multiline on.
     */
    fun setMultiline(isMultiline: Boolean) {
        editText.isSingleLine = !isMultiline
        editText.inputType = when {
            isPassword -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            isMultiline -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else -> InputType.TYPE_CLASS_TEXT
        }
    }
}
