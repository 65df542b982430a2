/*
 * Holds one VideoAsset as the response of a result that also carries BaseResult metadata.
 * toString, hashCode and equals each pass only the response field to their helpers, so two results
 * with equal responses compare equal whatever metadata they inherit.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.VideoAsset;

public class UnifiedVideoAssetResult
        extends BaseResult
        implements Serializable {

    private static final long serialVersionUID = 1L;

    private VideoAsset response;

    /**
     * The JSON mapper uses this form: it creates an empty instance and then fills it through
     * setResponse.
     */
    public UnifiedVideoAssetResult() {
    }

    /**
     * The metadata goes to BaseResult; only the asset is kept here.
     */
    public UnifiedVideoAssetResult(ResponseMetaModel metaModel, VideoAsset responseModel) {

        super(metaModel);
        response = responseModel;

    }

    public VideoAsset getResponse() {
        return response;
    }

    public void setResponse(VideoAsset response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // The label passed with the single asset is "responseList".
        return new c(this).a("responseList", this.response).toString();
    }
    
    @Override
    public int hashCode() {
        // Hashes only response, the same field equals compares, so objects that are equal get
        // equal hashes.
        return new b_2().a(this.response).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof UnifiedVideoAssetResult) == false) {
            return false;
        }
        
        UnifiedVideoAssetResult rhs = ((UnifiedVideoAssetResult) other);
        // Past the identity and type checks, the result depends only on the two response fields.
        return (new a_2().a(response, rhs.response).a);
    }

}
