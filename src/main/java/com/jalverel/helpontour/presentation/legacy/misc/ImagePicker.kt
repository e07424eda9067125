package com.jalverel.helpontour.presentation.legacy.misc

import android.app.Activity
import android.content.Intent
import android.net.Uri

// Lets the user pick an image from the device and reads the picked image back from the activity result.
class ImagePicker(activity: Activity) {
    companion object {
        private const val REQUEST_CODE = 4301
    }

    fun showPickerDialog(activity: Activity, title: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_CODE)
    }

    fun getImageFromActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Uri? {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) return null
        return data?.data
    }
}
