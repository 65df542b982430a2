package ui

/**
 * Kind of a registered terminal, from the terminal list's category.
 */
enum class DeviceType { STB, SMARTPHONE, TABLET, PC, SMART_TV, CHROMECAST }
