/*
 * Builds a one-row list in code, without a layout file, where tapping the row opens the
 * environment switcher.
 */
package com.jalverel.helpontour.presentation.features.devTools

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity

import dagger.hilt.android.AndroidEntryPoint

// Entry screen of the developer tools.
@AndroidEntryPoint
class ComponentsActivity : Hilt_ComponentsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@ComponentsActivity, android.R.layout.simple_list_item_1, listOf("Change environment"))
            // The position is not read, so every row opens the environment screen; added rows need
            // a branch on position.
            setOnItemClickListener { _, _, _, _ ->
                startActivity(Intent(this@ComponentsActivity, ChangeEnvironmentActivity::class.java))
            }
        })
    }
}
