package ui

/** A modal the settings detail opens over its components. */
enum class ExtraInfoType {
    TeamSelection,
    AdultSetting,
    ChangePIN,
    ChannelListForAdultSetting
}
