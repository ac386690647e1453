/*
 * Exposes the generated InputRecyclerBinding inflate function as a reusable inflater reference for
 * the alarm-type car screen.
 */
package app.alarm

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.InputRecyclerBinding as FragmentAlarmTypeCarBinding

val AlarmTypeCarInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAlarmTypeCarBinding
	inline get() = FragmentAlarmTypeCarBinding::inflate
