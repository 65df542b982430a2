/*
 * Holds the outcome of an order as a Result value plus an optional MediaError.
 */
package tv.lanvino.com.androidrightvsdk.models;

import tv.lanvino.com.androidrightvsdk.data.media.MediaError;

public class OrderResponseModel {
    private Result result;
    private MediaError mediaError;

    public OrderResponseModel(String resultName, MediaError mediaError) {
        try {
            // Any name that matches no constant exactly, or a null name, throws and falls back to
            // ERROR; for example "purchased" becomes ERROR.
            this.result = Result.valueOf(resultName);
        }catch (Exception e){
            result = Result.ERROR;
        }

        this.mediaError = mediaError;
    }

    /**
     * mediaError stays null here until setMediaError is called.
     */
    public OrderResponseModel(Result result) {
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

    public enum Result{
        PURCHASED,
        INSUFFICIENT_CREDIT,
        ERROR,
    }
}
