/*
 * Lets the user edit a phone number and choose its country, then sends both through the activity's
 * profile updater. The screen is filled from serialized arguments. The chosen country code is kept
 * in a fragment field, so it outlives view re-creation, and a picker in a modal dialog writes back
 * into that field. On success the screen pops itself. On failure it shows a phone field error or a
 * dialog.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.data.legacy.api.ApiDetailedError
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.ModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.misc.CountryInfo
import com.jalverel.helpontour.presentation.legacy.misc.onSingleClick
import com.jalverel.helpontour.presentation.legacy.modules.Picker.PickerFragment
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import java.util.Locale

// Changes the user's phone number and its country code.
class ChangePhoneFragment : ToolbarNavigation.NavigationChildFragment() {
    companion object {
        private const val argumentsId = "arguments"

        /**
         * Arguments go into a bundle so that they are restored together with the fragment.
         */
        fun create(arguments: ChangePhoneFragmentArguments) = ChangePhoneFragment().apply {
            this.arguments = Bundle().apply { putSerializable(argumentsId, arguments) }
        }
    }

    /**
     * Null until the first onCreateView fills it from the arguments; after that, the user's choice
     * takes precedence.
     */
    private var countryCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments().getSerializable(argumentsId) as ChangePhoneFragmentArguments
        val view = ChangePhoneFragmentView(inflater.context)
        // Keeps a code chosen earlier when the view is rebuilt, so the argument's code is used
        // only the first time.
        countryCode = countryCode ?: arguments.phoneNumberCountryCode
        view.titleTV?.text = arguments.title
        view.subtitleTV?.text = arguments.description
        view.phoneNumberIF?.editText?.hint = arguments.placeholder
        view.phoneNumberIF?.editText?.setText(arguments.phoneNumber)
        // A missing caption leaves the button with empty text.
        view.submitButton?.fill(arguments.buttonCaption.orEmpty())
        showCountryCode(view)
        view.choosePhoneCodeButton?.setOnClickListener { pickCountryCode(view) }
        view.submitButton?.onSingleClick { submit(view) }
        return view
    }

    private fun showCountryCode(view: ChangePhoneFragmentView) {
        // Shows the country code, a space, then its phone code. With no code, or a code that has
        // no phone code, the text is set to null.
        view.choosePhoneCodeButton?.textView?.text = countryCode?.let { CountryInfo(it).phoneCode?.let { dial -> "$it $dial" } }
    }

    private fun pickCountryCode(view: ChangePhoneFragmentView) {
        // Only countries with a phone code are offered, sorted by name, and the picker's indexes
        // refer to this list.
        val countries = Locale.getISOCountries().map(::CountryInfo).filter { it.phoneCode != null }.sortedBy { it.name }
        val dialog = ModalDialogFragment()
        val picker = PickerFragment()
        picker.items = countries.map { "${it.titleWithFlag()} (${it.phoneCode})" }
        // indexOfFirst gives -1 when there is no match, which becomes null so nothing is
        // preselected.
        picker.selectedIndex = countries.indexOfFirst { it.code == countryCode }.takeIf { it >= 0 }
        picker.selectedIndex?.let(picker::scrollToIndex)
        picker.onClose = { dialog.dismiss() }
        // Stores the picked code and refreshes the button text before closing.
        picker.onItemSelected = { index ->
            countryCode = countries[index].code
            showCountryCode(view)
            dialog.dismiss()
        }
        dialog.setContentFragment(picker)
        dialog.show(parentFragmentManager, "PhoneCodePicker")
    }

    private fun submit(view: ChangePhoneFragmentView) {
        // Without a MainActivity that has an updater, submit does nothing.
        val updater = (activity as? MainActivity)?.userProfileUpdater ?: return
        val phoneNumber = view.phoneNumberIF?.editText?.text?.toString().orEmpty()
        Utils.hideKeyboard(context)
        view.progressIndicator?.visibility = View.VISIBLE
        view.submitButton?.isEnabled = false
        // All values are sent as strings. promo_messages is added only when the view has a
        // checkbox, as "true" or "false".
        val attributes = mapOf("phone_number" to phoneNumber, "phone_number_country_code" to countryCode.orEmpty()) +
            (view.phoneCheckboxView?.let { mapOf("promo_messages" to it.isChecked.toString()) } ?: emptyMap())
        updater.updateAttributes(attributes) { error ->
            view.progressIndicator?.visibility = View.GONE
            // On success the button stays disabled while the screen pops.
            if (error == null) {
                navigationFragment?.get()?.pop()
                return@updateAttributes
            }
            view.submitButton?.isEnabled = true
            // A server message for phone_number is shown on the input. Any other error appears as
            // a dialog, and only while the fragment still has a context.
            val fieldError = (error as? ApiDetailedError)?.errorMessage?.errorForKey("phone_number")
            if (fieldError != null) view.phoneNumberIF?.setError(fieldError)
            else context?.let { Utils.displayDialog(it, error.description) }
        }
    }
}
