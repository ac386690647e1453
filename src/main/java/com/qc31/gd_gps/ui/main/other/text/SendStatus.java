/*
 * Five outcomes of a text send; in declaration order, the ordinals run from 0 for SUCCESS to 4 for
 * OFFLINE.
 */
package com.qc31.gd_gps.ui.main.other.text;

/**
 * Desc   : 发送状态枚举
 */

public enum SendStatus {

    SUCCESS,
    FAILURE,
    WAITING,
    TIMEOUT,
    OFFLINE
}
