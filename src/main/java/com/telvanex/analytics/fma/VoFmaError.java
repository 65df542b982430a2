package com.telvanex.analytics.fma;

import androidx.annotation.NonNull;

/**
 * Error record whose code is fixed at construction while category, description and internal code
 * stay mutable and may remain null.
 */
public class VoFmaError {
    /**
     * Error category.
     */
    private String errorCategory;
    /**
     * Error code.
     */
    private final String errorCode;
    /**
     * Error description.
     */
    private String errorDescription;
    /**
     * Internal error code.
     */
    private String internalErrorCode;

    /**
     * Constructor.
     *
     * @param errorCode The error code
     */
    public VoFmaError(@NonNull String errorCode) {
        // The code is final, so one instance always reports the same error code; the other fields
        // start null until set.
        this.errorCode = errorCode;
    }

    /**
     * Get the error category.
     *
     * @return String
     */
    public String getErrorCategory() {
        return errorCategory;
    }

    /**
     * Get the error code.
     *
     * @return String
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Get the error description.
     *
     * @return String
     */
    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Get the internal error code.
     *
     * @return String
     */
    public String getInternalErrorCode() {
        return internalErrorCode;
    }

    /**
     * Set the error category.
     *
     * @param errorCategory The error category
     */
    public void setErrorCategory(String errorCategory) {
        this.errorCategory = errorCategory;
    }

    /**
     * Set the error description.
     *
     * @param description The error description
     */
    public void setErrorDescription(String description) {
        this.errorDescription = description;
    }

    /**
     * Set the internal error code.
     *
     * @param internalErrorCode The internal error code
     */
    public void setInternalErrorCode(String internalErrorCode) {
        this.internalErrorCode = internalErrorCode;
    }
}
