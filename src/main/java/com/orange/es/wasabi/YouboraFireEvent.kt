/*
 * Defines the fixed string keys attached to analytics events, with each constant carrying the
 * exact key string in value. Code that sends an event must use value, because many keys differ
 * from the constant names.
 */
package com.orange.es.wasabi

/**
 * The constant names are not the keys sent. HOME_NAME carries "page_name", TYPE_CONTENT carries
 * "content_type" and ROW_TYPE carries "type", so value is the only reliable source.
 */
enum class YouboraFireEvent(val value: String) {
    TITLE("title"),
    ROW_ID("row_id"),
    ROW("row"),
    COLUMN("column"),
    CELLULAR_BAND("cellularBand"),
    BANDWIDTH("bandwidth"),
    ROW_TITLE("row_title"),
    TYPE_CONTENT("content_type"),
    HOME_NAME("page_name"),
    HOME_ID("page_id"),
    NETWORK_TYPE("networkType"),
    ROW_TYPE("type"),
    /**
     * The EXTRA constants cover only param1, param2, param5, param7 and param8, and they are
     * declared out of numeric order.
     */
    EXTRA_5("param5"),
    EXTRA_2("param2"),
    EXTRA_1("param1"),
    EXTRA_7("param7"),
    EXTRA_8("param8"),
    IMG("img"),
    ERROR_CODE("errorCode"),
    ERROR_DESCRIPTION("errordescription"),
    ERROR_SESSION("session_limit_reached"),
    PROFILE_CHANGE("change_type"),
    PROFILE_OLD_ID("old_profile"),
    PROFILE_OLD_NAME("old_profile_name"),
    DOWNLOAD_ERROR("download_error"),
    WIFI_SSID("wifiSSID"),
    /**
     * The Wi-Fi key strings are kept exactly as written, so renaming a constant changes nothing on
     * the wire, but editing a value string does.
     */
    WIFI_RSSI_2("wifiRSSI"),
    WIFI_CHANNEL("wifiChannel"),
    WIFI_FRECUENCY("wifiFrecuency"),
    WIFI_PORT("wifiProt"),
    WIFI_DL_TH("wifiDLth"),
    WIFI_UL_TH("wifiULth"),
    WIFI_DL_TEST("wifiDLtest"),
    WIFI_UL_TEST("wifiULtest"),
    WIFI_LATENCY_TEST("wifiLatency"),
    ACTION("action"),
    CURRENT_PAGE("currentPage"),
    NAME("name"),
    INTERNAL_NAME("internalName"),
    CONTENT_ID("contentID"),
    FILTER_VALUE("filter_value"),
    SERVICE("service"),
    /**
     * SEARCH_KEYWORD maps to "keyword", while SEARCH_TITLE_SEARCH maps to "titlesearch".
     */
    SEARCH_KEYWORD("keyword"),
    SEARCH_TITLE_SEARCH("titlesearch")
}
