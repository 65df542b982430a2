package loginmodel

/** The status of this device that the login form reports to its view model. */
enum class DeviceStatus {
    GONE
}
