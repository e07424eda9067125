/*
 * Lists the environments, each row showing its name above its configuration url, and hands a
 * tapped one to the view model. When the view model signals a restart, the app reopens at the
 * splash screen in a fresh task and this screen finishes.
 */
package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.activity.viewModels

import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.presentation.features.splash.SplashActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeEnvironmentActivity : Hilt_ChangeEnvironmentActivity() {

    private val viewModel: ChangeEnvironmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once into a local, so row positions and the clicked item index the same list.
        val environments = viewModel.environments
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(
                this@ChangeEnvironmentActivity,
                android.R.layout.simple_list_item_2,
                android.R.id.text1,
                environments.map { "${it.name}\n${it.appConfigurationUrl}" },
            )
            setOnItemClickListener { _, _, position, _ -> viewModel.onEnvironmentClick(environments[position]) }
        })
        observe(viewModel.restart) {
            // NEW_TASK with CLEAR_TASK drops the whole back stack, so no screen opened under the
            // old environment remains.
            startActivity(
                Intent(this, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }
}
