/*
 * Shows one tilt report's records in a list, under a header that summarizes forward time, backward
 * time, stop time and count, with the car plate as the title. setupAdapter builds the header and
 * fills both header and list from the cached report, and initData wires the title tap and the
 * scroll listener.
 */
package com.qc31.gd_gps.ui.main.sensor.rennomex

import android.widget.FrameLayout
import app.base.RecyclerActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import app.util.ViewFinder
import app.remind.ScrollListener
import app.click.ScrollTopClickListener
import app.util2.DateTimeUtil
import app.util2.DictionaryCache

/**
 * Detail list for one tilt report. Its data comes from DictionaryCache.rennoMex, not from the
 * intent.
 */
class RennoMexInfoActivity : RecyclerActivity() {
    companion object {
        const val defaultValue = 0
    }

    override fun initData() {
        binding.titleView.setOnClickListener(ScrollTopClickListener(this))

        recyclerView.addOnScrollListener(ScrollListener(this, 4))
    }

    override fun setupAdapter() {
        // The adapter is attached first; the header and list are added to it below.
        val adapter = RennoMexAdapter()
        recyclerView.adapter = adapter
        // Summary header; every row must be present in the inflated layout
        val view = layoutInflater.inflate(R.layout.activity_renno_mex_info, null, false)
        // missingId always names the view being looked up next, so a null result falls through to
        // the throw with that id; if negaTimeView is absent, the message names negaTimeView.
        var missingId = R.id.posiTimeView
        val posiTimeView = ViewFinder.find(R.id.posiTimeView, view) as LeftRightTextView?
        if (posiTimeView != null) {
            missingId = R.id.negaTimeView
            val negaTimeView = ViewFinder.find(R.id.negaTimeView, view) as LeftRightTextView?
            if (negaTimeView != null) {
                missingId = R.id.stopTimeView
                val stopTimeView = ViewFinder.find(R.id.stopTimeView, view) as LeftRightTextView?
                if (stopTimeView != null) {
                    missingId = R.id.countView
                    val countView = ViewFinder.find(R.id.countView, view) as LeftRightTextView?
                    if (countView != null) {
                        // The header root must be a FrameLayout, or this cast fails.
                        val layout = view as FrameLayout
                        // With no cached report the four rows keep their inflated text, but the
                        // header is still added.
                        val data = DictionaryCache.rennoMex
                        if (data != null) {
                            // Null durations are formatted as 0.
                            posiTimeView.setRightText(DateTimeUtil.instance.formatDuration(data.posiTime ?: 0))
                            negaTimeView.setRightText(DateTimeUtil.instance.formatDuration(data.negaTime ?: 0))
                            stopTimeView.setRightText(DateTimeUtil.instance.formatDuration(data.stopTime ?: 0))
                            countView.setRightText(data.count)
                        }
                        adapter.addHeaderView(layout)
                        // Title and list are set only when the cache holds a report; without one,
                        // the header sits above an empty list.
                        val detailData = DictionaryCache.rennoMex
                        if (detailData != null) {
                            val carPlate = detailData.carPlate
                            findViewById<MToolbar>(R.id.toolbar).setTitleText(carPlate)
                            adapter.setList(detailData.detail)
                        }
                        // Returning here skips the throw, which is reached only when a row is
                        // absent.
                        return
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which makes the missing view
        // easy to find in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
