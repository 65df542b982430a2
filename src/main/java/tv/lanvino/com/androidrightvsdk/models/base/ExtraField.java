package tv.lanvino.com.androidrightvsdk.models.base;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A named extra value attached to a response element.
 */
public class ExtraField implements Serializable {

    private static final long serialVersionUID = 1L;

    private String responseElementType;
    private String name;
    private String value;

    /**
     * @param responseElementType
     *            The responseElementType
     */
    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The value
     */
    public String getValue() {
        return this.value;
    }

    /**
     * In some cases, if you are lucky the value is an integer
     *
     * @return the value as int or 0 if cannot parse it.
     */
    public int getValueAsInt() {
        // Any failure, including a null value, yields 0, so a stored "0" and an unparsable value
        // look the same to callers.
        try {
            return Integer.parseInt(this.value);
        } catch (Exception ex) {
            return 0;

        }
    }

    /**
     * In some cases, the value is in base 16 and has the format #RRGGBB
     * @return The value as integer
     */
    public int getValueAsIntHex(){
        // Throws NullPointerException when no value is set, and NumberFormatException on non-hex
        // text; unlike getValueAsInt there is no fallback. Every "#" is removed, so "#FF0000"
        // gives 16711680; an alpha prefix such as "FF000000" exceeds int range and fails.
        String hexColor = this.value.replace("#", "");
        return Integer.parseInt(hexColor, 16);
    }

    /**
     * @return The responseElementType
     */
    public String getResponseElementType() {
        return responseElementType;
    }

    /**
     * @param value
     *            The value
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("responseElementType", responseElementType)
                .append("name", name).append("value", value).toString();
    }

    /**
     * Hash and equality use the same three fields in the same order; keep them in step so equal
     * objects hash equally.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(responseElementType).append(name).append(value)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExtraField)) {
            return false;
        }
        ExtraField rhs = (ExtraField) other;
        return new EqualsBuilder()
                .append(responseElementType, rhs.responseElementType).append(name, rhs.name)
                .append(value, rhs.value).isEquals();
    }


    /**
     * Constant names are kept exactly as spelled; "recorule" and "recoRule" both exist and differ
     * only in case, so neither can be renamed or merged without changing the names they match.
     */
    public enum ExtraFieldType {
        maxItems,
        recorule,
        color,
        EntryPoint_Param,
        title,
        EntryPoint_Type,
        icon,
        promotionalDescription,
        Button_text,
        Pitch,
        filter,
        extended,
        HasChildren,
        DefaultFocusAnonymous,
        ShowAnonymous,
        DefaultFocusLogged,
        SelectedColor,
        ShowLogged,
        ServiceName,
        service,
        recoRule,
        longSummary,
        orientation,
        order_by,
        order,
        NRS_External_ID,
        ProgramID
    }

}
