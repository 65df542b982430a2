package com.orange.es.wasabi.rtv.model

/**
 * Ordinals 0 to 47 follow the numbered Pay Per View codes in the comments, so inserting, removing
 * or reordering an entry above the custom codes shifts every later ordinal and breaks any lookup
 * by position. The custom codes come after 47 and have no numbered counterpart in those comments.
 */
enum class RMOrderVideoStatusCode {
    // 0 Status Success in Pay Per View
    STATUS_SUCCESS,

    // 1 Status Undefined in Pay Per View
    STATUS_UNDEFINED,

    // 2 Status Empty in Pay Per View
    STATUS_EMPTY,

    // 3 Cannot be ordered more than once in Pay Per View
    CANNOT_BE_ORDERED_MORE_THAN_ONCE,

    // 4 Consumed VOD gift in Pay Per View
    CONSUMED_VOD_GIFT,

    // 5 CP_HOUSEHOLD_NO_TERMINALS in Pay Per View
    CP_HOUSEHOLD_NO_TERMINALS,

    // 6 Discount and pricing option mismatch in Pay Per View
    DISCOUNT_AND_PRICING_OPTION_MISMATCH,

    // 7 Discount not available in Pay Per View
    DISCOUNT_NOT_AVAILABLE,

    // 8 Download period is not null in Pay Per View
    DOWNLOAD_PERIOD_IS_NOT_NULL,

    // 9 Download period is null in Pay Per View
    DOWNLOAD_PERIOD_IS_NULL,

    // 10 Excess balance in Pay Per View
    EXCESS_BALANCE,

    // 11 Existing VOD gift in Pay Per View
    EXISTING_VOD_GIFT,

    // 12 File exists in user season passes in Pay Per View
    EXISTS_IN_USER_SEASONPASSES,

    // 13 File exists in user subscriptions in Pay Per View
    EXISTS_IN_USER_SUBSCRIPTIONS,

    // 14 Expired purchase reference in Pay Per View
    EXPIRED_PURCHASE_REFERENCE,

    // 15 Expired VOD gift in Pay Per View
    EXPIRED_VOD_GIFT,

    // 16 Failed to debit from external system in Pay Per View
    FAILED_TO_DEBIT_IN_EXTERNAL_SYSTEM,

    // 17 General error in Pay Per View
    GENERAL_ERROR,

    // 18 Gift can not be replaced in Pay Per View
    GIFT_CAN_NOT_BE_REPLACED,

    // 19 Household pending inactivation in Pay Per View
    HOUSEHOLD_PENDING_INACTIVATION,

    // 20 Inactive household in Pay Per View
    INACTIVE_HOUSEHOLD,

    // 21 Insufficient balance in Pay Per View
    INSUFFICIENT_BALANCE,

    // 22 Insufficient credit in Pay Per View
    INSUFFICIENT_CREDIT,

    // 23 Invalid card id in Pay Per View
    INVALID_CARD_ID,

    // 24 Invalid card ticket in Pay Per View
    INVALID_CARD_TICKET,

    // 25 Invalid card ticket id in Pay Per View
    INVALID_CARD_TICKET_ID,

    // 26 Invalid discount option id in Pay Per View
    INVALID_DISCOUNT_OPTION_ID,

    // 27 Invalid price in Pay Per View
    INVALID_PRICE,

    // 28 Invalid pricing ID in Pay Per View
    INVALID_PRICING_ID,

    // 29 Invalid purchase reference in Pay Per View
    INVALID_PURCHASE_REFERENCE,

    // 30 Invalid template in Pay Per View
    INVALID_TEMPLATE,

    // 31 Invalid terminal model in Pay Per View
    INVALID_TERMINAL_MODEL,

    // 32 Invalid video id in Pay Per View
    INVALID_VIDEO_ID,

    // 33 Invalid VOD gift id in Pay Per View
    INVALID_VOD_GIFT_ID,

    // 34 In app purchase discount not supported in Pay Per View
    IN_APP_PURCHASE_DISCOUNT_NOT_SUPPORTED,

    // 35 Missing pricing option in Pay Per View
    MISSING_PRICING_OPTION,

    // 36 No matching delivery mode for viewing method in Pay Per View
    NO_MATCHING_DELIVERY_MODE_FOR_VIEWING_METHOD,

    // 37 No matching media file in Pay Per View
    NO_MATCHING_MEDIA_FILE,

    // 38 No matching pricing ID for viewing method in Pay Per View
    NO_MATCHING_PRICING_ID_FOR_VIEWING_METHOD,

    // 39 No profiles for terminal model in Pay Per View
    NO_PROFILES_FOR_TERMINAL_MODEL,

    // 40 Payment method not found in Pay Per View
    PAYMENT_METHOD_NOT_FOUND,

    // 41 Permission denied in Pay Per View
    PERMISSION_DENIED,

    // 42 Redeemed purchase reference in Pay Per View
    REDEEMED_PURCHASE_REFERENCE,

    // 43 Replaced gift is more expensive in Pay Per View
    REPLACED_GIFT_IS_MORE_EXPENSIVE,

    // 44 Syntax error in Pay Per View
    SYNTAX_ERROR,

    // 45 Ticket exists in Pay Per View
    TICKET_EXISTS,

    // 46 Unsupported operation in Pay Per View
    UNSUPPORTED_OPERATION,

    // 47 Viewing method not supported by business model in Pay Per View
    VIEWING_METHOD_NOT_SUPPORTED_BY_BUSINESS_MODEL,

    // Custom codes
    NOT_AUTHORIZED,

    /**
     * Position 49, after NOT_AUTHORIZED at 48; adding a new numbered Pay Per View code before the
     * custom codes would move this and TIME_OUT.
     */
    NOT_AUTHENTICATED,

    /**
     * Last entry at ordinal 50; new custom codes can be appended after it without shifting any
     * existing ordinal.
     */
    TIME_OUT

}
