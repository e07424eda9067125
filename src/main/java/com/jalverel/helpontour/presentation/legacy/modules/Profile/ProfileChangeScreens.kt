/*
 * Extension functions on MainActivity that start profile edits and send the result through
 * userProfileUpdater. The avatar flow shows an image picker dialog, then stores a one-shot result
 * handler on the activity that reads the chosen image and uploads it. The country flow calls the
 * updater directly. The picker flow shows a PickerFragment inside a ModalDialogFragment and saves
 * the chosen option under the given attribute. When an update reports an error, the flow shows it
 * with Utils.displayDialog; when it succeeds, the flow calls onComplete.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.ModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.misc.ImagePicker
import com.jalverel.helpontour.presentation.legacy.modules.Picker.PickerFragment

fun MainActivity.openChangeAvatarScreen(onComplete: () -> Unit = {}) {
    val picker = ImagePicker(this)

    picker.showPickerDialog(this, this.getString(R.string.profile_select_avatar_title))

    // The handler lives on the activity and sets itself back to null on its first call, so it
    // handles only one activity result.
    this.waitForActivityResult =
        { requestCode, resultCode, data ->
            this.waitForActivityResult = null

            val selectedImage = picker.getImageFromActivityResult(requestCode, resultCode, data)

            if (selectedImage != null)
                userProfileUpdater.updateAvatar(selectedImage) { errorMessage ->
                    if (errorMessage != null)
                        Utils.displayDialog(this, errorMessage)
                    else
                        onComplete()
                }
        }
}

fun MainActivity.openChangeCountryScreen(onComplete: () -> Unit = {}) {

    userProfileUpdater.updateCountry { apiError ->
        if (apiError != null)
            Utils.displayDialog(this, apiError.description)
        else
            onComplete()
    }
}

fun MainActivity.openPickerScreen(
    attribute: String,
    pickerOptions: List<String>?,
    selectedPickerOption: String?,
    onComplete: () -> Unit = {}
) {
    // With null or empty options, no dialog is shown and onComplete is never called.
    if (pickerOptions.isNullOrEmpty()) return

    val modalDialogFragment = ModalDialogFragment()
    val pickerFragment = PickerFragment()

    // indexOf gives -1 for a null or unlisted value, and takeIf turns that into null. With options
    // A and B, "B" gives 1, while "C" gives null and no row is preselected.
    val selectedIndex = pickerOptions.indexOf(selectedPickerOption).takeIf { it >= 0 }
    pickerFragment.selectedIndex = selectedIndex
    pickerFragment.items = pickerOptions
    pickerFragment.loadingMode = false

    pickerFragment.selectedIndex?.let {
        pickerFragment.scrollToIndex(it)
    }

    modalDialogFragment.setContentFragment(pickerFragment)

    pickerFragment.onClose = {
        modalDialogFragment.dismiss()
    }

    // The position indexes pickerOptions directly, so it must match the list given to the fragment
    // as items.
    pickerFragment.onItemSelected = { position ->
        modalDialogFragment.dismiss()

        val selectedOption = pickerOptions[position]

        val params = mapOf(attribute to selectedOption)

        userProfileUpdater.updateAttributes(params) { apiError ->
            if (apiError != null)
                Utils.displayDialog(this, apiError.description)
            else
                onComplete()
        }
    }

    val fragmentTransaction = supportFragmentManager.beginTransaction()
    modalDialogFragment.show(fragmentTransaction, "CountryPickerFragment")
}
