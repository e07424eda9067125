/*
 * Form views append themselves to a single inner column in the order the add methods are called,
 * so callers lay out the form purely by call order. Text and background colours are read from
 * ArtistConfig.shared once, at construction. One progress bar is shared: addButton inserts it
 * directly below the button it adds, and setLoading shows or hides it.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig

// The column of fields and buttons shared by the sign-in and sign-up screens, in the artist's colours.
internal class SignUpFormView(context: Context) : ScrollView(context) {

    private val textColor = ArtistConfig.shared.primaryTextColor.hexToColor()
    /**
     * Scale factor from dp to pixels: the 24 dp padding becomes 48 px at density 2.0.
     */
    private val density = resources.displayMetrics.density
    private val column = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = (24 * density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    /**
     * Stays hidden until setLoading(true) is called.
     */
    private val progressBar = ProgressBar(context).apply { visibility = View.GONE }

    init {
        setBackgroundColor(ArtistConfig.shared.primaryBgColor.hexToColor())
        // Stretches the column to at least the visible height even when the form is shorter than
        // the screen.
        isFillViewport = true
        addView(column)
    }

    fun addField(hint: String, inputType: Int = InputType.TYPE_CLASS_TEXT): EditText = EditText(context).apply {
        this.hint = hint
        this.inputType = inputType
        setTextColor(textColor)
        // The hint uses the text colour at alpha 128 of 255, about half opacity.
        setHintTextColor(ColorStateList.valueOf(textColor).withAlpha(128))
        column.addView(this)
    }

    fun addLink(text: String, onClick: () -> Unit): TextView = TextView(context).apply {
        this.text = text
        setTextColor(textColor)
        gravity = Gravity.CENTER
        val padding = (12 * density).toInt()
        setPadding(0, padding, 0, padding)
        setOnClickListener { onClick() }
        column.addView(this)
    }

    /**
     * Appends an arbitrary view, such as the promo checkbox, at the current end of the column.
     * Calling it before addButton places the view above the button.
     */
    fun addChild(view: View) = column.addView(view)

    fun addButton(text: String, onClick: () -> Unit): Button = Button(context).apply {
        this.text = text
        setOnClickListener { onClick() }
        column.addView(this)
        // The progress bar can have only one parent, so addButton may run once per form. A second
        // call would throw IllegalStateException here.
        column.addView(progressBar)
    }

    fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
