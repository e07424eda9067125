/*
 * Hosts a stack of child fragments in one container and keeps a shared toolbar in step with
 * whichever child is showing. Children are swapped in with fragment transactions. When a child
 * resumes, its resume hook sets currentChildFragment, and that setter's observer copies the
 * child's toolbar configuration onto the toolbar. The observer also moves the configuration's
 * change callbacks from the previous child to the new one, so only the showing child can edit the
 * toolbar. A push made before the container is attached is deferred until onAttach.
 */
package com.jalverel.helpontour.presentation.legacy.modules.navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.getPrimaryBackgroundColor
import com.jalverel.helpontour.databinding.FragmentNavigationBinding
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.properties.Delegates
import org.jetbrains.anko.backgroundColor

class ToolbarNavigation {

    abstract class NavigationChildFragment : Fragment() {

        /**
         * Always a ToolbarConfigurationImpl, so the cast in currentFragmentChanged succeeds and
         * the container can attach its change callbacks.
         */
        val toolbarConfiguration: ToolbarConfiguration = ToolbarConfigurationImpl()

        var onPauseBlock: () -> Unit = {}
        /**
         * replaceContentFragment overwrites this when the child is placed, so a value set
         * elsewhere is lost on push.
         */
        var onResumeBlock: () -> Unit = {}
        /**
         * Held weakly, so the child does not keep the container alive.
         */
        var navigationFragment: WeakReference<NavigationFragment>? = null

        override fun onResume() {
            super.onResume()
            // Runs after super.onResume, so the toolbar switches only once this child has resumed.
            onResumeBlock()
        }

        override fun onPause() {
            super.onPause()
            onPauseBlock()
        }
    }

    /**
     * Each on...Change callback is set only while the owning child is current and is null
     * otherwise.
     */
    internal class ToolbarConfigurationImpl : ToolbarConfiguration {

        override var title: HelpOnTourToolbarConfig? by TitleObservable(null, this)
        var onTitleChange: ((HelpOnTourToolbarConfig) -> Unit)? = null

        override var leftIcon: ToolbarIconState? by LeftIconObservable(null, this)
        var onLeftIconChange: ((ToolbarIconState?) -> Unit)? = null

        override var rightIcon: ToolbarIconState? by RightIconObservable(null, this)
        var onRightIconChange: ((ToolbarIconState?) -> Unit)? = null

        override var hidden: Boolean by HiddenObservable(false, this)
        var onHiddenChange: ((Boolean) -> Unit)? = null
    }

    class NavigationFragment : Fragment() {

        /**
         * Reading toolbar before onCreateView throws UninitializedPropertyAccessException.
         */
        private lateinit var binding: FragmentNavigationBinding

        private val toolbar: HelpOnTourToolbar get() = binding.toolbar

        var rootFragment: NavigationChildFragment? = null
            private set

        /**
         * The observer fires on every assignment, so a child that resumes again, for example after
         * a pop, reapplies its toolbar state.
         */
        var currentChildFragment: NavigationChildFragment? by Delegates.observable(null) { _, old, value ->
            currentFragmentChanged(old, value)
        }
            private set

        private var isAttached: Boolean = false
        /**
         * Holds one deferred call, so a second push before attach replaces the first.
         */
        private var onAttach: (() -> Unit)? = null

        override fun onAttach(context: Context) {
            super.onAttach(context)
            isAttached = true
            onAttach?.invoke()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FragmentNavigationBinding.inflate(inflater, container, false)
            binding.root.backgroundColor = ArtistConfig.shared.getPrimaryBackgroundColor()
            return binding.root
        }

        fun pushRootFragment(fragment: NavigationChildFragment) {
            // Pops back to and including the first entry, which empties the stack: with entries A,
            // B and C, popping by A's id removes all three.
            fragmentManager?.let {
                if (it.backStackEntryCount > 0) {
                    val id = it.getBackStackEntryAt(0).id
                    fragmentManager?.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }

            rootFragment = fragment

            // The root is kept out of the back stack, so pop() at the root has no entry to pop.
            replaceContentFragment(fragment, false, false)
        }

        fun push(fragment: NavigationChildFragment, animated: Boolean = true) {
            // The first push always becomes the root and is never animated, whatever animated
            // says.
            if (rootFragment == null) {
                pushRootFragment(fragment)
            } else {
                replaceContentFragment(fragment, animated, true)
            }
        }

        fun pop() {
            fragmentManager?.popBackStack()
        }

        private fun replaceContentFragment(
            fragment: NavigationChildFragment,
            animated: Boolean,
            addToBackState: Boolean
        ) {
            // Not attached yet: retry once onAttach runs
            if (!isAttached) {
                onAttach = {
                    replaceContentFragment(fragment, animated, addToBackState)
                }
                return
            }

            fragmentManager?.let {
                val transaction = it.beginTransaction()

                // Set here rather than after commit, because commit only schedules the transaction
                // and the child is not yet showing.
                fragment.onResumeBlock = {
                    currentChildFragment = fragment
                }

                fragment.navigationFragment = WeakReference(this)

                if (animated) {
                    transaction.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                }

                // With a back stack entry, popping restores the replaced child, which resumes and
                // reclaims the toolbar.
                transaction.replace(R.id.navigation_fragment_container, fragment)

                if (addToBackState) {
                    // A random UUID keeps entry names distinct when the same class is pushed
                    // twice.
                    transaction.addToBackStack("${fragment.javaClass.name}${UUID.randomUUID()}")
                }

                transaction.commit()
            }
        }

        internal fun currentFragmentChanged(
            old: NavigationChildFragment?,
            fragment: NavigationChildFragment?
        ) {
            // A null fragment gives a null configuration, which clears title and icons and shows
            // the toolbar, since hidden defaults to false.
            val configuration = fragment?.toolbarConfiguration as? ToolbarConfigurationImpl
            val prevConfiguration = old?.toolbarConfiguration as? ToolbarConfigurationImpl

            toolbar.config.value = configuration?.title
            toolbar.leftIconState.value = configuration?.leftIcon
            toolbar.rightIconState.value = configuration?.rightIcon
            toolbar.hiddenState.value = configuration?.hidden ?: false

            // Detaching the old callbacks stops a paused child from changing the toolbar.
            prevConfiguration?.onTitleChange = null
            configuration?.onTitleChange = { toolbar.config.value = it }

            prevConfiguration?.onLeftIconChange = null
            configuration?.onLeftIconChange = { toolbar.leftIconState.value = it }

            prevConfiguration?.onRightIconChange = null
            configuration?.onRightIconChange = { toolbar.rightIconState.value = it }

            prevConfiguration?.onHiddenChange = null
            configuration?.onHiddenChange = { toolbar.hiddenState.value = it }

            // Without an explicit left icon, non-root fragments get a back button
            if (configuration?.leftIcon == null) {
                // Example: with root R and pushed child C, neither setting leftIcon, C gets Back,
                // which calls pop(), while R gets no icon.
                if (context != null && fragment != rootFragment) {
                    toolbar.leftIconState.value =
                        ToolbarIconState(ToolbarIconType.Back) { pop() }
                } else {
                    toolbar.leftIconState.value = null
                }
            }
        }
    }
}
