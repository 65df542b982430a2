/*
 * Base response holding one ResponseMetaModel. Equality, hashing and toString are built from that
 * single field with Apache Commons Lang builders.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;

public class BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;
    private ResponseMetaModel meta;

    public BaseResult() {
    }

    public BaseResult(ResponseMetaModel meta) {
        this.meta = meta;
    }

    public ResponseMetaModel getMeta() {
        return meta;
    }

    public void setMeta(ResponseMetaModel meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("meta", meta).toString();
    }

    /**
     * Hashes only meta, which keeps it consistent with equals; a null meta still gives a fixed
     * value.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(meta)
                .toHashCode();
    }

    /**
     * Two results are equal when their meta values are equal, including when both are null.
     * Because the type test is instanceof, a subclass instance with the same meta also compares
     * equal from this side.
     */
    @Override
    public boolean equals(final Object o) {
        if(o==this){
            return true;
        }
        if(!(o instanceof BaseResult)){
            return false;
        }

        final BaseResult other = (BaseResult) o;

        return new EqualsBuilder()
                .append(meta, other.meta)
                .isEquals();
    }
}
