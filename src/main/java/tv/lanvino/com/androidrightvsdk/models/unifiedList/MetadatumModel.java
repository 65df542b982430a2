/*
 * Holds one metadata entry: a name, a value and a responseElementType, all strings, in a
 * Serializable class. toString, hashCode and equals use the Apache Commons Lang builders over the
 * same three fields, so equal entries hash alike.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * MetadatumModel
 * Model class holding a single name/value metadata entry
 */
public class MetadatumModel implements Serializable
{
    /**
     * Declared explicitly, so the serialization id stays 1 rather than being computed from the
     * shape of the class.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String responseElementType;
    private String value;


    public String getResponseElementType()
    {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType)
    {
        this.responseElementType = responseElementType;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).append("responseElementType", responseElementType)
                .append("name", name).append("value", value).toString();
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields, in the same order, as equals; a new field must be added to both so
        // that equal objects keep equal hash codes.
        return new HashCodeBuilder().append(responseElementType).append(name).append(value).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        // instanceof also rejects null, and it lets an instance of a subclass with equal fields
        // compare equal.
        if (!(other instanceof MetadatumModel))
        {
            return false;
        }
        MetadatumModel rhs = ((MetadatumModel) other);
        return new EqualsBuilder().append(responseElementType, rhs.responseElementType)
                .append(name, rhs.name).append(value, rhs.value).isEquals();
    }

    public enum MetadataType
    {
        ProgramID,
    }
}
