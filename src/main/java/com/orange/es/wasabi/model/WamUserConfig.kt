/*
 * Holds the mutable per-user settings; every default describes an anonymous user with a
 * placeholder bouquet, bouquet id zero and no optional data.
 */
package com.orange.es.wasabi.model

data class WamUserConfig(

    var userName: String = DEFAULT_USER_NAME,

    var bouquetExternalId: String = DEFAULT_ANONYMOUS_BOUQUET,

    var oldLoggedBouquetExternalId: String = DEFAULT_ANONYMOUS_BOUQUET,

    var bouquetId: Long = 0,

    var servicePlanOfferId: String? = null,

    var tvPacks: List<String>? = null,

    var servicePlanPackIdList: List<String>? = null,

    var appBrand: String? = null,

    var cmpUserIdAuthDigest: String? = null

) {
    companion object {
        const val DEFAULT_USER_NAME = "ANONYMOUS"
        /**
         * Default for both the current and the previously logged bouquet external id.
         */
        const val DEFAULT_ANONYMOUS_BOUQUET = "NA"
    }
}
