/*
 * Shows the app's version name and code from AppUtils; tapping either row opens the same lazily
 * built dialog.
 */
package com.qc31.gd_gps.ui.main.menu

import androidx.appcompat.app.AlertDialog
import app.base.ToolbarActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import app.ext.click
import databinding.VersionBinding
import app.util2.AppUtils

class VersionActivity : ToolbarActivity<VersionBinding>(VersionBinding::inflate) {

    private val versionLoader by lazy { AlertDialog.Builder(this).create() }
    override fun initViews() {
        val title = getString(R.string.about)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        // For a version name 1.2.0 this reads "<label>: 1.2.0".
        val versionName1 = getString(R.string.version_name) + ": " + AppUtils.versionName
        binding.versionNameView.setText ( versionName1 )

        // Converted to text because TextView.setText with an Int argument reads it as a string
        // resource id.
        binding.versionCodeView.setText( AppUtils.versionCode.toString() )
    }

    override fun initData() {
        binding.nameButton.click {
            versionLoader.show()
        }
        binding.codeButton.click {
            versionLoader.show()
        }
    }

}
