package com.jalverel.helpontour.AR

// Stand-in for the AR scanner: the AR camera engine is not part of this build, so this plain screen
// is what the tab bar opens once the subscriber check and the camera permission have passed.

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

class ARActivity : AppCompatActivity() {

    companion object {
        fun isImplemented(): Boolean = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
