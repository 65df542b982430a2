package com.telvanex.analytics.fma;

/**
 * Internal FMA Metadata keys.
 */
public enum VoFmaInternalMetadataKeys {

    /**
     * Application name.
     */
    MDA_APPLICATION_NAME("MDA_APPLICATION_NAME#"),

    /**
     * Application version.
     */
    MDA_APPLICATION_VERSION("MDA_APPLICATION_VERSION#"),

    /**
     * Unique ID/serial number of the device using the application.
     */
    MDA_DEVICE_ID("MDA_DEVICE_ID"),

    /**
     * Operating system type used on the device.
     */
    MDA_DEVICE_OS_TYPE("MDA_DEVICE_OS_TYPE"),

    /**
     * Chipset type used on the device.
     */
    MDA_DEVICE_CHIPSET("MDA_DEVICE_CHIPSET"),

    /**
     * Device model.
     */
    MDA_DEVICE_MODEL("MDA_DEVICE_MODEL"),

    /**
     * Device brand.
     */
    MDA_DEVICE_BRAND("MDA_DEVICE_BRAND"),

    /**
     * OS version used on the device.
     */
    MDA_DEVICE_OS_VERSION("MDA_DEVICE_OS_VERSION"),

    /**
     * Display size.
     */
    MDA_DEVICE_SCREEN_SIZE("MDA_DEVICE_SCREEN-SIZE"),

    /**
     * Device rooted status.
     */
    MDA_DEVICE_OS_ROOTED("MDA_DEVICE_OS_ROOTED"),

    /**
     * SSID of the network the device is connected to.
     */
    MDA_DEVICE_SSID("MDA_DEVICE_SSID"),

    /**
     * Session timestamp.
     */
    SES_SESSION_TIMESTAMP("SES_SESSION_TIMESTAMP"),

    /**
     * Session type.
     */
    SES_SESSION_TYPE("SES_SESSION_TYPE"),

    /**
     * Unique session ID.
     */
    SES_SESSION_ID("SES_SESSION_ID"),

    /**
     * Unique parent ID for this session.
     */
    SES_SESSION_PARENT_ID("SES_SESSION_PARENT-ID"),

    /**
     * Session serial ID.
     */
    SES_SESSION_SERIAL_ID("SES_SESSION_SERIAL-ID#"),

    /**
     * Session duration.
     */
    SES_SESSION_DURATION("SES_SESSION_DURATION"),

    /**
     * Playback completion percentage.
     */
    SES_SESSION_COMPLETION_PERCENT("SES_SESSION_COMPLETION-PERCENT"),

    /**
     * Network type.
     */
    SES_SESSION_NETWORK_TYPE("SES_SESSION_NETWORK-TYPE"),

    /**
     * Playback startup time.
     */
    SES_PLAYBACK_STARTUP_TIME("SES_PLAYBACK_STARTUP_TIME#"),

    /**
     * Optimal quality time.
     */
    SES_TIME_OPTIMAL_QUALITY("SES_TIME_OPTIMAL_QUALITY"),

    /**
     * Content effective duration.
     */
    SES_CONTENT_DURATION("SES_CONTENT_DURATION"),

    /**
     * Average throughput on playback period.
     */
    STR_BANDWIDTH_AVG("STR_BANDWIDTH_AVG"),

    /**
     * Minimum value of current throughput.
     */
    STR_BANDWIDTH_MIN("STR_BANDWIDTH_MIN"),

    /**
     * Maximum value of current throughput.
     */
    STR_BANDWIDTH_MAX("STR_BANDWIDTH_MAX"),

    /**
     * Standard deviation of current throughput.
     */
    STR_BANDWIDTH_STD("STR_BANDWIDTH_STD"),

    /**
     * Last streaming alternate.
     */
    STR_ALTERNATE_LAST("STR_ALTERNATE_LAST"),

    /**
     * Average value of resolution height set on playback period.
     */
    STR_RESOLUTION_HEIGHT_AVG("STR_RESOLUTION_HEIGHT_AVG"),

    /**
     * Minimum value of resolution height set on playback period.
     */
    STR_RESOLUTION_HEIGHT_MIN("STR_RESOLUTION_HEIGHT_MIN"),

    /**
     * Maximum value of resolution height set on playback period.
     */
    STR_RESOLUTION_HEIGHT_MAX("STR_RESOLUTION_HEIGHT_MAX"),

    /**
     * Standard deviation of resolution height set on playback period.
     */
    STR_RESOLUTION_HEIGHT_STD("STR_RESOLUTION_HEIGHT_STD"),

    /**
     * Average number of alternate changes.
     */
    STR_ALTERNATE_AVG("STR_ALTERNATE_AVG"),

    /**
     * Minimum number of alternate changes.
     */
    STR_ALTERNATE_MIN("STR_ALTERNATE_MIN"),

    /**
     * Maximum number of alternate changes.
     */
    STR_ALTERNATE_MAX("STR_ALTERNATE_MAX"),

    /**
     * Standard deviation of the number of alternate changes.
     */
    STR_ALTERNATE_STD("STR_ALTERNATE_STD"),

    /**
     * Cumulated number of alternate decrease.
     */
    STR_ALTERNATE_SWITCH_DN("STR_ALTERNATE_SWITCH-DN"),

    /**
     * Cumulated number of alternate increase.
     */
    STR_ALTERNATE_SWITCH_UP("STR_ALTERNATE_SWITCH-UP"),

    /**
     * Average value of media bit rate on playback period.
     */
    SVA_MEDIA_BITRATE_AVG("SVA_MEDIA_BITRATE-AVG"),

    /**
     * Average time between two rebuffering events.
     */
    STR_CONTINUOUS_PLAYBACK_AVG("STR_CONTINUOUS-PLAYBACK_AVG"),

    /**
     * Maximum time between two rebuffering events.
     */
    STR_CONTINUOUS_PLAYBACK_MAX("STR_CONTINUOUS-PLAYBACK_MAX"),

    /**
     * Minimum time between two rebuffering events.
     */
    STR_CONTINUOUS_PLAYBACK_MIN("STR_CONTINUOUS-PLAYBACK_MIN"),

    /**
     * Standard deviation of the time between two rebuffering events.
     */
    STR_CONTINUOUS_PLAYBACK_STD("STR_CONTINUOUS-PLAYBACK_STD"),

    /**
     * Average rebuffering duration.
     */
    STR_REBUFFERING_TIME_AVG("STR_REBUFFERING_TIME_AVG"),

    /**
     * Maximum rebuffering duration.
     */
    STR_REBUFFERING_TIME_MAX("STR_REBUFFERING_TIME_MAX"),

    /**
     * Minimum rebuffering duration.
     */
    STR_REBUFFERING_TIME_MIN("STR_REBUFFERING_TIME_MIN"),

    /**
     * Standard deviation of the rebuffering duration.
     */
    STR_REBUFFERING_TIME_STD("STR_REBUFFERING_TIME_STD"),

    /**
     * Number of rebuffering events for the last 0.5 min preceding the current time.
     */
    STR_REBUFFERING_NB_LAST_0_5_MIN("STR_REBUFFERING_NB_LAST-0.5MIN"),

    /**
     * Number of rebuffering events for the last minute preceding the current time.
     */
    STR_REBUFFERING_NB_LAST_1_MIN("STR_REBUFFERING_NB_LAST-01MIN"),

    /**
     * Number of rebuffering events for the last 2 minutes preceding the current time.
     */
    STR_REBUFFERING_NB_LAST_2_MIN("STR_REBUFFERING_NB_LAST-02MIN"),

    /**
     * Number of rebuffering events for the last 5 minutes preceding the current time.
     */
    STR_REBUFFERING_NB_LAST_5_MIN("STR_REBUFFERING_NB_LAST-05MIN"),

    /**
     * Number of rebuffering events for the last 10 minutes preceding the current time.
     */
    STR_REBUFFERING_NB_LAST_10_MIN("STR_REBUFFERING_NB_LAST-10MIN"),

    /**
     * Number of rebuffering events.
     */
    STR_REBUFFERING_NB("STR_REBUFFERING_NB"),

    /**
     * Rebuffering ratio.
     */
    SVA_REBUFFERING_RATIO("SVA_REBUFFERING-RATIO"),

    /**
     * Average playback latency.
     */
    STR_LIVE_LATENCY_AVG("STR_LIVE_LATENCY_AVG"),

    /**
     * Maximum playback latency.
     */
    STR_LIVE_LATENCY_MAX("STR_LIVE_LATENCY_MAX"),

    /**
     * Minimum playback latency.
     */
    STR_LIVE_LATENCY_MIN("STR_LIVE_LATENCY_MIN"),

    /**
     * Standard deviation of the playback latency variable.
     */
    STR_LIVE_LATENCY_STD("STR_LIVE_LATENCY_STD"),

    /**
     * BSSID associated with the wireless access point.
     */
    SES_WIFI_BSSID("SES_WIFI_BSSID"),

    /**
     * Last ping status.
     */
    SES_WIFI_PING_LAST("SES_WIFI_PING_LAST"),

    /**
     * Average value of signal strength level.
     */
    SES_WIFI_RSSI_AVG("SES_WIFI_RSSI_AVG"),

    /**
     * Minimum value of signal strength level.
     */
    SES_WIFI_RSSI_MIN("SES_WIFI_RSSI_MIN"),

    /**
     * Maximum value of signal strength level.
     */
    SES_WIFI_RSSI_MAX("SES_WIFI_RSSI_MAX"),

    /**
     * Standard deviation of value of signal strength level.
     */
    SES_WIFI_RSSI_STD("SES_WIFI_RSSI_STD"),

    /**
     * Average value of wifi link speed.
     */
    SES_WIFI_LINK_SPEED_AVG("SES_WIFI_LINK_SPEED_AVG"),

    /**
     * Minimum value of wifi link speed.
     */
    SES_WIFI_LINK_SPEED_MIN("SES_WIFI_LINK_SPEED_MIN"),

    /**
     * Maximum value of wifi link speed.
     */
    SES_WIFI_LINK_SPEED_MAX("SES_WIFI_LINK_SPEED_MAX"),

    /**
     * Standard deviation of the value of wifi link speed.
     */
    SES_WIFI_LINK_SPEED_STD("SES_WIFI_LINK_SPEED_STD"),

    /**
     * Number of PAUSE events.
     */
    APP_PAUSE_NB("APP_PAUSE_NB");

    /**
     * Metadata key value.
     */
    private String wireKey;

    /**
     * Constructor.
     *
     * @param keyValue The key value.
     */
    VoFmaInternalMetadataKeys(String keyValue) {
        // Wire keys are not uniform: some end in '#', some use '-' instead of '_', so never derive
        // them from the constant name.
        wireKey = keyValue;
    }

    /**
     * Check if the metadata key should be included in the metadata map with a INIT event.
     *
     * @return boolean Whether the metadata key should be included in the metadata map with a INIT event.
     */
    public boolean includeInInit() {
        // Only device, application and session identity keys plus startup time and content
        // duration go with INIT; statistics keys such as bandwidth, rebuffering and wifi RSSI do
        // not.
        switch (this) {
            case MDA_APPLICATION_NAME:
            case MDA_APPLICATION_VERSION:
            case MDA_DEVICE_ID:
            case MDA_DEVICE_OS_TYPE:
            case MDA_DEVICE_CHIPSET:
            case MDA_DEVICE_MODEL:
            case MDA_DEVICE_BRAND:
            case MDA_DEVICE_OS_VERSION:
            case MDA_DEVICE_SCREEN_SIZE:
            case MDA_DEVICE_OS_ROOTED:
            case MDA_DEVICE_SSID:
            case SES_WIFI_BSSID:
            case SES_SESSION_TIMESTAMP:
            case SES_SESSION_TYPE:
            case SES_SESSION_ID:
            case SES_SESSION_PARENT_ID:
            case SES_SESSION_SERIAL_ID:
            case SES_SESSION_NETWORK_TYPE:
            case SES_PLAYBACK_STARTUP_TIME:
            case SES_CONTENT_DURATION:
                return true;
            // Every key not listed above, including all STR_, SVA_ and APP_ keys, is left out of
            // the INIT map.
            default:
                break;
        }
        return false;
    }

    /**
     * Convert to string.
     *
     * @return String
     */
    @Override
    public String toString() {
        // Returns the wire key, not the constant name, so SES_SESSION_PARENT_ID prints as
        // "SES_SESSION_PARENT-ID".
        return wireKey;
    }
}
