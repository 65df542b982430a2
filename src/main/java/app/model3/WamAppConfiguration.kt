/*
 * Holds app-level feature switches plus optional profile types; only profileTypes may be null.
 */
package app.model3

import app.profiles.ProfileTypes

data class WamAppConfiguration (
        val isServiceDownloadEnabled: Boolean,
        val isServicesStatisticsEnabled: Boolean,
        val isShowMoreContentAccessSettingsSectionEnabled: Boolean,
        val isMyTeamEnabled: Boolean,
        val profileTypes: ProfileTypes?
)
