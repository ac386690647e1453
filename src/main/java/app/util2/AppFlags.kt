package app.util2

import com.qc31.gd_gps.entity.Dictionary

/**
 * Flags of the server in use, set after login. A server from 2024-06-26 on (version date in the
 * login answer) has teams: its screens pick cars through the team pickers.
 */
object AppFlags {
    @JvmField
    var teamMode: Boolean = false

    @JvmField
    var isTeamMode: Boolean = false

    var isNewVersion: Boolean
        get() = teamMode
        set(value) {
            teamMode = value
            isTeamMode = value
        }

    val useTeamCars: Boolean get() = teamMode
    val useTeams: Boolean get() = teamMode
    val isTeamsMode: Boolean get() = teamMode
    val sSupportTeamAuth: Boolean get() = teamMode
    val useTeamsActivity: Boolean get() = teamMode
    val teamsEnabled: Boolean get() = teamMode
    val showTeamCars: Boolean get() = teamMode
    val isTeam: Boolean get() = teamMode
    val USE_TEAM_CARS: Boolean get() = teamMode
    val useTeamsPage: Boolean get() = teamMode
    val multiTeam: Boolean get() = teamMode
    val isTeamCarsMode: Boolean get() = teamMode
    val isTeamCars: Boolean get() = teamMode
    val isTeamCarMode: Boolean get() = teamMode
    val isTeamAccount: Boolean get() = teamMode
    val hasTeams: Boolean get() = teamMode
    val chooseTeamCars: Boolean get() = teamMode

    /** Charge modes F and G: servers from 2025-01-09 on. */
    val extraModesEnabled: Boolean get() = com.bumptech.glide.AppSession.serverFrom20250109

    /** Plate colours from the server's dictionary. */
    @JvmField
    var plateColors: List<Dictionary.PlateColor>? = null

    /** Text commands are sent from the map screen. */
    @JvmField
    var mapMode: Boolean = false

    /** Analysis screens always query again. */
    @JvmField
    var isForce: Boolean = false

    /** The account has right 524 (sent in USER_EXT by servers before 2024-06-26). */
    @JvmField
    var hasAuth: Boolean = false

    /** Team manager opened from the team video wall (true) or from team location (false). */
    @JvmField
    var isVideoTeam: Boolean = false
}
