package app.logcmd

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivitySearchRecyclerBinding

/** Bindings inflated via `invoke(LayoutInflater)` for the generic binder. */
internal object SearchRecyclerInflater : (LayoutInflater) -> ActivitySearchRecyclerBinding { override fun invoke(inflater: LayoutInflater): ActivitySearchRecyclerBinding = ActivitySearchRecyclerBinding.inflate(inflater) }
