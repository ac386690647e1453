/*
 * Shows a crash screen. It inflates its layout by hand, checks that the required child views exist
 * and wraps them in ActivityCrashBinding plus a MultiVariantBinding over the same root. It then
 * fills in the labels and the "other" intent text, and attaches CrashClickListener instances told
 * apart by 0 and 1. Pressing back ends the whole process.
 */
package com.qc31.gd_gps.crash

import android.os.Bundle
import android.os.Process
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding3.ActivityCrashBinding
import app.binding3.MultiVariantBinding
import com.qc31.gd_gps.R
import app.crash.CrashClickListener
import app.util.ViewFinder

class CrashActivity : AppCompatActivity() {
    companion object{
        const val EXIT_CODE = 0
    }
    lateinit var binding: ActivityCrashBinding
    lateinit var mBinding: MultiVariantBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_crash, null, false)
        // Only the linear layout's presence is checked. A missing view fails fast here with its
        // resource name instead of later inside the binding.
        if (ViewFinder.findChild<LinearLayout>(R.id.activity_crash_linear_layout, view) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.activity_crash_linear_layout))
        }
        val textView = ViewFinder.findChild<TextView>(R.id.one_video_text_view, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.one_video_text_view))
        val layout = view as FrameLayout
        binding = ActivityCrashBinding(layout, textView, 0)
        setContentView(layout)
        mBinding = MultiVariantBinding.bind(binding.root)
        // ViewFinder.isRestart decides whether the action label reads restart or exit.
        if(ViewFinder.isRestart){
            (mBinding.tvAction as TextView).setText(R.string.restart)
        }else{
            (mBinding.tvAction as TextView).setText(R.string.exit)
        }
        (mBinding.tvParam as TextView).setText(R.string.crash_param)
        // If the extra is absent this is null, and the TextView shows empty text.
        val oth =intent.getStringExtra("other")
        binding.textView.setText(oth)
        (mBinding.tvParam as TextView).setOnClickListener(CrashClickListener(this,0))
        (mBinding.tvAction as TextView).setOnClickListener(CrashClickListener(this,1))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After super finishes the activity, the process itself is ended with EXIT_CODE, so back
        // does more than close this screen.
        System.exit(EXIT_CODE)
        Process.killProcess(Process.myPid())
    }

}
