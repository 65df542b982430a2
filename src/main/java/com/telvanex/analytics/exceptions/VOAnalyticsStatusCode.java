package com.telvanex.analytics.exceptions;

/**
 * Status codes carried by VOAnalyticsException; SUCCESS is the only non-error value.
 */
public enum VOAnalyticsStatusCode {

    /** The operation was successful */
    SUCCESS,

    /** The analytics module is not initialized */
    ERROR_NOT_INITIALIZED,

    /** Invalid input */
    ERROR_BAD_ARGUMENTS,

    /** General failure */
    ERROR_GENERAL_FAILURE,

    /** Version not supported */
    ERROR_VERSION_NOT_SUPPORTED,

    /** Missing permission */
    ERROR_SECURITY_MISSING_PERMISSION,

    /** Unable to connect to the internet */
    ERROR_NETWORK_NO_INTERNET_CONNECTION,

    /** Unable to reach the server */
    ERROR_NETWORK_SERVER_NOT_REACHABLE,

    /** There was a communication failure */
    ERROR_NETWORK_COMMUNICATION_FAILURE,

    /** The operation was aborted */
    ERROR_OPERATION_ABORTED,

    /** The operation failed */
    ERROR_OPERATION_FAILED,

    /** The operation timeout expired */
    ERROR_OPERATION_TIMEOUT_EXPIRED,

    /** This operation is not supported */
    ERROR_OPERATION_NOT_SUPPORTED,

    /** The action has already been done */
    ERROR_ALREADY_DONE,

    /** File access has failed */
    ERROR_FILE_ACCESS,

    /** Invalid format */
    ERROR_INVALID_FORMAT,

    /** Insufficient free disk space for this operation to successfully be completed */
    ERROR_INSUFFICIENT_FREE_SPACE,

    /** Invalid code */
    INVALID_CODE,

}
