package com.orange.es.wasabi.rtv.model

/**
 * Outcome codes for raw responses. STATUS_UNDEFINED comes first, so its ordinal is 0. New codes
 * should be appended at the end if ordinals are stored or compared.
 */
enum class RMRawStatusCode(){

        STATUS_UNDEFINED,				// No status code
        STATUS_SUCCESS,					// Success. The request was fulfilled
        STATUS_404,						// 404 error
        STATUS_UNABLETOPARSE,			// Unable to parse response
        MISSING_PARAMETER,				// Missing parameter for requested object
        INVALID_PARAMETER,				// Invalid parameter for requested object
        INVALID_PAGE_ID,				// Invalid pageId for requested object
        INVALID_VIDEO_ASSET_ID,			// Invalid Video Asset Id
        INVALID_PARAMETER_VALUE,		// Invalid parameter value
        INVALID_PARAMETER_SET,			// Invalid parameter set
        EMPTY_LIST,						// Empty list
        UNKNOWN_OBJECT,					// Unknown object
        INVALID_DISCOUNT_ID,			// Invalid discount id

        NOT_AUTHENTICATED,				// Not authenticated
        TICKET_NOT_FOUND,				// Ticket not found
        SERVICE_NOT_FOUND,				// Service not found

}
