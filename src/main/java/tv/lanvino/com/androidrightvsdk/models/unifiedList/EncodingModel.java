/*
 * Holds an encoding's name and response element type as two strings, filled by the JSON mapper in
 * this package and serializable with Java serialization. equals, hashCode and toString all use
 * both fields.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class EncodingModel
    implements Serializable
{

	/**
	 * Fixed so earlier serialized streams stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	
	private String responseElementType;
    private String name;

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("responseElementType", responseElementType)
                .append("name", name)
                .toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal models hash alike.
        return new HashCodeBuilder()
                .append(responseElementType)
                .append(name)
                .toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Rejects null and unrelated types; subclasses are accepted.
        if (!(o instanceof EncodingModel)) {
            return false;
        }
        EncodingModel rhs = ((EncodingModel) o);
        // Both strings are compared null-safely, so two models with null names are equal when
        // their response element types also match.
        return new EqualsBuilder()
                .append(responseElementType, rhs.responseElementType)
                .append(name, rhs.name)
                .isEquals();
    }

}
