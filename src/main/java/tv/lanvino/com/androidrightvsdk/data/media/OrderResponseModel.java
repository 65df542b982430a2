/*
 * Wraps the outcome of a purchase order as a Result constant with an optional MediaError. The
 * string constructor maps a result name to the enum and falls back to ERROR.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.a.a.a.a.c;

public class OrderResponseModel implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private Result result;
    private MediaError mediaError;

    public OrderResponseModel(String result, MediaError error) {
        // Enum.valueOf is case-sensitive and throws on null or unknown names. Both cases are
        // caught, so "PURCHASED" maps to PURCHASED while "purchased" or null becomes ERROR.
        try {
            this.result = Result.valueOf(result);
        } catch (Exception e) {
            this.result = Result.ERROR;
        }
        this.mediaError = error;
    }

    public OrderResponseModel(Result result) {
        this.result = result;
    }

    /**
     * @return the mediaError
     */
    public MediaError getMediaError() {
        return mediaError;
    }

    /**
     * @param error the mediaError to set
     */
    public void setMediaError(MediaError error) {
        this.mediaError = error;
    }

    public Result getResult() {
        return result;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("result", result)
                .a("mediaError", mediaError)
                .toString();
    }

    @Override
    public int hashCode() {
        // Object's identity hash and equals apply, so two orders with the same result are still
        // distinct.
        return super.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        return super.equals(o);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static enum Result {
        PURCHASED, INSUFFICIENT_CREDIT, ERROR;
    }
}
