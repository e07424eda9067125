package com.jalverel.helpontour.presentation.legacy.components.modalDialog

import android.view.ViewGroup
import android.view.WindowManager

// A modal dialog whose window also covers the status bar.
class FullscreenModalDialogFragment : ModalDialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
