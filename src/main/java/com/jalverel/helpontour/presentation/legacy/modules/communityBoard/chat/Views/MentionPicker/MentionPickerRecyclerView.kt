package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker

import android.content.Context
import android.view.MotionEvent
import org.jetbrains.anko.recyclerview.v7._RecyclerView

class MentionPickerRecyclerView(context: Context) : _RecyclerView(context) {
    // Touches that start in the top padding area are not consumed, so they reach the views below.
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // The scroll offset puts the touch in content coordinates: after scrolling 50px, the
        // padding ends 50px higher on screen.
        if (e?.action == MotionEvent.ACTION_DOWN && computeVerticalScrollOffset() + e.y < paddingTop) return false
        return super.onTouchEvent(e)
    }
}
