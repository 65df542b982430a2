/*
 * Carries the outcome of a recording request as one of five Result values plus an optional
 * MediaError. The string constructor maps a raw result name onto Result and falls back to ERROR.
 * Equality, hashing and cloning keep Object's behaviour: identity-based comparison and a shallow
 * copy.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.a.a.a.a.c;

public class RecordingResponseModel implements Serializable, Cloneable {

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public enum Result {OK, MAX_QUOTA_EXCEEDED, PAST_PROGRAM, SCHEDULED_QUOTA_EXCEEDED, ERROR}

    private static final long serialVersionUID = 1L;
    private Result result;
    private MediaError mediaError;

    /**
     * Result.valueOf matches names exactly and is case-sensitive. So "OK" yields OK, but "ok", an
     * unknown name or null throws and lands in the catch, which sets ERROR.
     */
    public RecordingResponseModel(String result, MediaError mediaError) {
        try {
            this.result = Result.valueOf(result);
        } catch (Exception ex){
            this.result = Result.ERROR;
        }
        this.mediaError = mediaError;
    }

    /**
     * Leaves mediaError null until setMediaError is called.
     */
    public RecordingResponseModel(Result result) {
        this.result = result;
    }

    public MediaError getMediaError() {
        return mediaError;
    }

    public void setMediaError(MediaError mediaError) {
        this.mediaError = mediaError;
    }

    public Result getResult() {
        return result;
    }

    @Override
    public String toString() {
        return new c(this).a(super.toString())
                .a("result", result)
                .a("mediaError", mediaError)
                .toString();
    }
}
