/*
 * Stacks a reply banner, hidden by default, above a row with the text field and a 48 dp square
 * send button. The view keeps no comment state of its own. Text changes, cursor moves, send taps
 * and banner dismissals go out through listeners the owner sets. The owner pushes state back with
 * setSendButtonEnabled, setInputTextEnabled, replaceInputTextValue and
 * displayReplyTo/dismissReplyTo. Colours and fonts come from the InputField and ReplyBanner
 * configs passed in.
 */
package com.jalverel.helpontour.presentation.legacy.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.data.configuration.models.toColorStateList
import com.jalverel.helpontour.data.configuration.models.toTypeface

// The comment composer: an optional "replying to" banner above a text field and a send button.
class CommentsInputView(
    context: Context,
    config: CommentsScreen.InputField,
    replyBannerConfig: CommentsScreen.ReplyBanner,
) : LinearLayout(context) {

    /**
     * Nullable so that events arriving before the owner sets a listener are simply dropped.
     */
    private var onInputTextChanged: ((String) -> Unit)? = null
    private var onSend: (() -> Unit)? = null
    private var onDismissReplyTo: (() -> Unit)? = null

    private val dp = resources.displayMetrics.density
    private val replyBanner = LinearLayout(context)
    private val replyTV = TextView(context)
    private val editText = SelectionAwareEditText(context)
    private val sendButton = ImageButton(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(config.backgroundColor.hexToColor())

        replyBanner.apply {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(replyBannerConfig.backgroundColor.hexToColor())
            // Starts hidden; only displayReplyTo shows it.
            visibility = View.GONE
            replyTV.setupConfig(replyBannerConfig.label)
            addView(replyTV, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(context).apply {
                text = "✕"
                setupConfig(replyBannerConfig.label)
                setPadding((8 * dp).toInt(), 0, 0, 0)
                // The banner is hidden before the owner is notified, so the listener already sees
                // it gone.
                setOnClickListener {
                    dismissReplyTo()
                    onDismissReplyTo?.invoke()
                }
            })
            val padding = (12 * dp).toInt()
            // From 12 dp: horizontal padding is 12*4/3 = 16 dp and vertical is 6 dp. At density 3
            // that gives padding 36, then 48 px sideways and 18 px vertically, using integer
            // division.
            setPadding(padding * 4 / 3, padding / 2, padding * 4 / 3, padding / 2)
        }
        addView(replyBanner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        editText.apply {
            setupConfig(config.textLabel)
            setHintTextColor(config.placeholderColor.hexToColor())
            hint = "Write a comment…"
            // A null background drops the default EditText underline so the field blends into the
            // row.
            background = null
            // The field grows up to five lines, then scrolls.
            maxLines = 5
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Fires on every edit, including setText and replace calls from
                    // replaceInputTextValue. A null Editable is reported as an empty string.
                    onInputTextChanged?.invoke(s?.toString() ?: "")
                }
            })
        }
        row.addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        sendButton.apply {
            setImageResource(android.R.drawable.ic_menu_send)
            imageTintList = config.sendButtonColor.toColorStateList()
            // Colour 0 is fully transparent, so only the tinted icon shows.
            background = GradientDrawable().apply { setColor(0) }
            // Starts disabled; only setSendButtonEnabled(true) makes it tappable.
            isEnabled = false
            setOnClickListener { onSend?.invoke() }
        }
        row.addView(sendButton, LayoutParams((48 * dp).toInt(), (48 * dp).toInt()))
        val padding = (16 * dp).toInt()
        // 16 dp on the left, 8 dp on the right and 4 dp above and below.
        row.setPadding(padding, padding / 4, padding / 2, padding / 4)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnInputTextChanged(listener: (String) -> Unit) {
        onInputTextChanged = listener
    }

    fun setOnInputTextSelectionChanged(listener: (Int, Int) -> Unit) {
        // Installed directly on the edit text, replacing any earlier listener. It also fires for
        // the setSelection calls in replaceInputTextValue.
        editText.onSelectionChangedListener = listener
    }

    fun setOnSend(listener: () -> Unit) {
        onSend = listener
    }

    fun setOnDismissReplyTo(listener: () -> Unit) {
        onDismissReplyTo = listener
    }

    fun setSendButtonEnabled(isEnabled: Boolean) {
        sendButton.isEnabled = isEnabled
    }

    fun setInputTextEnabled(isEnabled: Boolean) {
        editText.isEnabled = isEnabled
    }

    // Replaces the range of the text (or the whole text without a range) and puts the cursor after the new value.
    fun replaceInputTextValue(value: String, range: IntRange?) {
        val text = editText.text
        if (range == null) {
            editText.setText(value)
            editText.setSelection(value.length)
        } else {
            // IntRange is inclusive, so last + 1 is the exclusive end. Both ends are clamped to
            // the text. On "hello", 3..10 gives start 3, end 5, replacing "lo". An empty range
            // such as 3..2 gives end 3, a pure insert.
            val start = range.first.coerceIn(0, text.length)
            val end = (range.last + 1).coerceIn(start, text.length)
            text.replace(start, end, value)
            // Capped at the current length, so setSelection never gets an index past the end.
            editText.setSelection((start + value.length).coerceAtMost(editText.text.length))
        }
    }

    fun displayReplyTo(username: String) {
        // The banner reads "Replying to " plus the username exactly as passed, with no trimming.
        replyTV.text = "Replying to $username"
        replyBanner.visibility = View.VISIBLE
    }

    fun dismissReplyTo() {
        replyBanner.visibility = View.GONE
    }

    fun setFocus() {
        editText.requestFocus()
        // If the system service is unavailable, focus still moves but the keyboard step is
        // skipped.
        inputMethodManager()?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun resignFocus() {
        editText.clearFocus()
        // Uses the field's window token, so the field has to be attached to a window for the
        // keyboard to be hidden.
        inputMethodManager()?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun inputMethodManager() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * EditText only exposes selection changes through the protected onSelectionChanged hook, so
     * this subclass forwards them to a listener.
     */
    private class SelectionAwareEditText(context: Context) : EditText(context) {
        var onSelectionChangedListener: ((Int, Int) -> Unit)? = null

        override fun onSelectionChanged(selStart: Int, selEnd: Int) {
            super.onSelectionChanged(selStart, selEnd)
            onSelectionChangedListener?.invoke(selStart, selEnd)
        }
    }
}
