/*
 * Shows a user's public profile as a Compose screen inside a toolbar-navigation child fragment.
 * create stores the username and profile URL in the arguments. onCreate sets the toolbar title
 * from the username and subscribes to the view model, copying its loading, item and error values
 * into Compose state or an alert dialog. onCreateView renders that state and hands each URL the
 * view reports to the hosting MainActivity to open.
 */
package com.jalverel.helpontour.presentation.legacy.modules.publicProfile

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProviders
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.views.PublicProfileFragmentView

class PublicProfileFragment : ToolbarNavigation.NavigationChildFragment() {
  companion object {
    private const val usernameParamId = "usernameParamId"
    private const val profileUrlParamId = "profileUrlParamId"

    /**
     * Both values go into arguments, which survive fragment re-creation, so the getters below read
     * them back from there rather than from fields.
     */
    fun create(username: String, profileUrl: String): PublicProfileFragment {
      return PublicProfileFragment().apply {
        arguments = Bundle().apply {
          putSerializable(usernameParamId, username)
          putSerializable(profileUrlParamId, profileUrl)
        }
      }
    }
  }

  private var errorDialog: AlertDialog? = null

  private val usernameParam: String
    get() = requireArguments().getSerializable(usernameParamId) as String

  private val profileUrlParam: String
    get() = requireArguments().getSerializable(profileUrlParamId) as String

  /**
   * Created on first access in onCreate, when the arguments are already attached; the factory
   * passes the profile URL to the view model.
   */
  private val viewModel: PublicProfileViewModel by lazy {
    ViewModelProviders
      .of(this, PublicProfileViewModelFactory(profileUrlParam))
      .get(PublicProfileViewModel::class.java)
  }

  /**
   * The observers write to this Compose state and setContent reads it, so each change recomposes
   * the screen; loading starts as true.
   */
  private val isLoading = mutableStateOf(true)
  private val items = mutableStateListOf<PublicProfileItem>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val toolbar = toolbarConfiguration
    val title = HelpOnTourToolbarConfig.DefaultDesignTitle(usernameParam)

    toolbar.title = title

    viewModel.isProgressBarVisible().observe(this, {
      isLoading.value = it
    })

    viewModel.items.observe(this) {
      items.clear()
      items.addAll(it)
    }

    viewModel.error.observe(this, { error ->
      if (error != null) displayError(error) {
        viewModel.dismissError()
      }
    })
  }

  fun displayError(error: String, onDismiss: () -> Unit) {
    // Any dialog that is still open is closed first, so a new error replaces the old one instead
    // of stacking on top of it.
    errorDialog?.dismiss()

    errorDialog = AlertDialog.Builder(context).create()
    errorDialog?.setMessage(error)
    errorDialog?.setButton(DialogInterface.BUTTON_NEUTRAL, "OK") { dialog, _ ->
      dialog.dismiss()
      onDismiss()
    }
    errorDialog?.show()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Dismissing here keeps an open dialog from outliving the fragment.
    errorDialog?.dismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).apply {
      // Disposes the composition when the view tree's lifecycle owner is destroyed, which ties it
      // to the fragment's view lifecycle.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
      setContent {
        PublicProfileFragmentView(isLoading.value, items) { url ->
          (activity as? MainActivity)?.openBrowser(url)
        }
      }
    }
  }
}
