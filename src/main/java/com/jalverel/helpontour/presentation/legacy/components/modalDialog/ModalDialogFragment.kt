/*
 * Shows one content fragment inside a title-less dialog. A caller hands over the fragment with
 * setContentFragment before showing. onCreateView builds a bare FrameLayout carrying containerId,
 * and onViewCreated places the fragment there through the child fragment manager. containerId is
 * saved and restored so that, after recreation, the container id matches the one the child
 * fragment manager restored its fragment into.
 */
package com.jalverel.helpontour.presentation.legacy.components.modalDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.R

// A dialog covering the screen that hosts one content fragment.
open class ModalDialogFragment : DialogFragment() {
    private companion object {
        const val CONTAINER_ID_KEY = "containerId"
    }

    private var contentFragment: Fragment? = null
    /**
     * A new id is generated for each instance, and onCreate replaces it with the saved one.
     */
    private var containerId = View.generateViewId()

    fun setContentFragment(fragment: Fragment) {
        contentFragment = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
        savedInstanceState?.let { containerId = it.getInt(CONTAINER_ID_KEY, containerId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is shown when no content was set. That is also the case in a recreated instance,
        // because contentFragment is not saved.
        val fragment = contentFragment ?: return
        // If the container already holds a fragment, none is added, so a rebuilt view does not get
        // a second copy.
        if (childFragmentManager.findFragmentById(containerId) != null) return
        childFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
