/*
 * Receives picker and editor results for the text-send screen. Code 0 takes a car's id and name,
 * code 1 the edited text, and any other code a team's id and name. A missing extra becomes an
 * empty string.
 */
package com.qc31.gd_gps.ui.main.other.text

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class TextSendResultCallback(
    val activity: TextSendActivity,
    val action: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                val intent = result.data ?: return
                val teamId = intent.getStringExtra("carId") ?: ""
                val name = intent.getStringExtra("carName") ?: ""
                // The car id goes into viewModel.teamId, the value the send branch of the action
                // handler checks.
                activity.viewModel.teamId = teamId
                activity.binding.carName.setText(name)
            }
            1          -> {
                // Unlike the other codes, a result with no intent still runs and clears the
                // content field.
                val text: String = result.data?.getStringExtra("other") ?: ""
                activity.binding.editTextContent.setText(text)
            }
            else             -> {
                val teamIntent = result.data ?: return
                val teamId = teamIntent.getStringExtra("teamId") ?: ""
                val name = teamIntent.getStringExtra("teamName") ?: ""
                // The team id is stored as tmnNo, which the team car-list request uses.
                activity.viewModel.tmnNo = teamId
                activity.binding.carName.setText(name)
            }
        }
    }
}
