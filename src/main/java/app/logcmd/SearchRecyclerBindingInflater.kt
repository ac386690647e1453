package app.logcmd

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivitySearchRecyclerBinding

/** Inflates the search list layout binding. */
internal object SearchRecyclerBindingInflater : (LayoutInflater) -> ActivitySearchRecyclerBinding { override fun invoke(inflater: LayoutInflater): ActivitySearchRecyclerBinding { return ActivitySearchRecyclerBinding.inflate(inflater) } }
