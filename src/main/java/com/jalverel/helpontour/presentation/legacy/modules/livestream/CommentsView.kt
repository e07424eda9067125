/*
 * Builds the chat overlay in code and hands user input out through two callbacks:
 * onInputTextChanged after each edit and onSend on a tap of the send label. The owner drives
 * everything else from outside. It fills adapter, scrolls recyclerView, and toggles the send label
 * and the field through the three setters.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// The livestream's chat over the video: the latest comments above a text field with a send button.
class CommentsView(context: Context) : LinearLayout(context) {
    val adapter = LivestreamCommentsAdapter()
    val recyclerView = RecyclerView(context)
    private val inputET = EditText(context)
    private val sendTV = TextView(context)

    var onInputTextChanged: ((String) -> Unit)? = null
    var onSend: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        val dp = resources.displayMetrics.density
        // reverseLayout puts position 0 at the bottom, just above the input row; the livestream
        // screen scrolls to position 0 to reach the last comment.
        recyclerView.layoutManager = LinearLayoutManager(context).apply { reverseLayout = true }
        recyclerView.adapter = adapter
        // The list has a fixed height of 260 dp; at density 3 that is 780 px.
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, (260 * dp).toInt()))

        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.parseColor("#BF343434"))
            setPadding((16 * dp).toInt(), 0, (16 * dp).toInt(), 0)
        }
        inputET.apply {
            hint = "Say something…"
            setTextColor(Color.WHITE)
            setHintTextColor(Color.LTGRAY)
            background = null
            isSingleLine = true
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is reported as an empty string, so listeners receive a
                    // non-null text.
                    onInputTextChanged?.invoke(s?.toString() ?: "")
                }
            })
        }
        // Width 0 with weight 1 gives the field all the row width the send label leaves.
        row.addView(inputET, LayoutParams(0, (48 * dp).toInt(), 1f))
        sendTV.apply {
            text = "Send"
            setTextColor(Color.WHITE)
            // Starts disabled until the owner calls setSendButtonEnabled(true).
            isEnabled = false
            setOnClickListener { onSend?.invoke() }
        }
        row.addView(sendTV, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setSendButtonEnabled(isEnabled: Boolean) {
        sendTV.isEnabled = isEnabled
        // Half alpha marks the disabled state, because the label has no separate disabled text
        // color.
        sendTV.alpha = if (isEnabled) 1f else 0.5f
    }

    fun setInputTextEnabled(isEnabled: Boolean) {
        inputET.isEnabled = isEnabled
    }

    fun setInputText(text: String) {
        // setText also fires the TextWatcher, so text set this way reaches onInputTextChanged too.
        inputET.setText(text)
    }
}
