package com.jalverel.helpontour.AR

// Stand-in for the AR scanner: the AR camera engine is not part of this build,
// so the tab bar shows "AR coming soon" instead of opening this screen.

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

class ARActivity : AppCompatActivity() {

    companion object {
        fun isImplemented(): Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
