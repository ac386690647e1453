package app.settings

import app.config.AppSettings

/** A setting read as a flag; kind 9: the ads are switched off (the ad setting is off). */
class SettingFlag(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        else -> !AppSettings.isAdSettingEnabled
    }
}
