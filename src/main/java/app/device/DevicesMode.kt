package app.device

/** What the devices screen shows: the registration form or the list of registered devices. */
enum class DevicesMode { REGISTER, LIST }
