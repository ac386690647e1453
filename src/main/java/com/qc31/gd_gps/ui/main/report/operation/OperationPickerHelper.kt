package com.qc31.gd_gps.ui.main.report.operation

/**
 * The helper that OperationActivity holds as pickerHelper. The range-end picker itself opens
 * through ClickRouter id 11 (its teamAdapter, built on first use by OperationTimePickerFactory).
 */
class OperationPickerHelper(private val activity: OperationActivity)
