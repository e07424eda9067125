/*
 * Base screen for editing one user field, where a subclass supplies the view model and inflates
 * its own UpdateUserFieldView. The view model observers are registered in onCreate, before any
 * view exists, so each one writes through a nullable view reference. onCreateView then binds the
 * view to the screen config, to text changes and to the submit button. When the update calls back,
 * the screen pops itself.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.isDestroyed
import com.jalverel.helpontour.core.extensions.safeFindNavController
import com.jalverel.helpontour.presentation.legacy.misc.onSingleClick
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

abstract class UpdateUserFieldAbstractFragment : ToolbarNavigation.NavigationChildFragment() {

    /**
     * Stays null until onCreateView runs, so values emitted earlier to the observers are skipped
     * by the safe calls.
     */
    protected var view: UpdateUserFieldView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addViewModelObservers()
    }

    override fun onPause() {
        super.onPause()
        Utils.hideKeyboard(context, view?.valueIF)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.view = createView(inflater)

        setupView()

        return this.view
    }

    abstract fun createView(inflater: LayoutInflater): UpdateUserFieldView

    private fun addViewModelObservers() {
        viewModel.fieldError.observe(this) { error ->
            this.view?.valueIF?.setError(error)
        }

        viewModel.baseError.observe(this) { error ->
            val context = this.context ?: return@observe
            error?.let {
                Utils.displayDialog(context, error) {
                    viewModel.dismissBaseError()
                }
            }
        }

        // A null enabled value is treated as false, which keeps the button disabled.
        viewModel.submitEnabled?.observe(this) { isEnabled ->
            this.view?.submitButton?.isEnabled = isEnabled ?: false
        }

        viewModel.isLoading().observe(this) { isRequestInProgress ->
            this.view?.progressIndicator?.visibility = if (isRequestInProgress == true) View.VISIBLE else View.GONE
        }
    }

    private fun setupView() {
        this.view?.setup(viewModel.screenConfig)
        this.view?.valueIF?.setOnValueChanged { value -> viewModel.fieldValue = value }

        this.view?.submitButton?.onSingleClick {
            Utils.hideKeyboard(context)

            this.viewModel.update {
                // The update callback may arrive after this fragment is destroyed, and navigating
                // then would act on a dead screen.
                if (isDestroyed()) {
                    return@update
                }

                when {
                    // Screens hosted by the toolbar navigation pop through it, and other screens
                    // fall back to the nav controller.
                    navigationFragment != null -> {
                        navigationFragment?.get()?.pop()
                    }
                    else -> {
                        safeFindNavController()?.popBackStack()
                    }
                }
            }
        }
    }

    /**
     * Already read in onCreate, so implementations must be ready before the view exists.
     */
    protected abstract val viewModel: UpdateUserFieldViewModel
}
