package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * Two-string value object; equality and hashing use both fields.
 */
public class EncodingModel
    implements Serializable
{

	/**
	 * Serialized form depends on this id staying fixed.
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
        return new c(this)
                .a("responseElementType", responseElementType)
                .a("name", name)
                .toString();
    }

    /**
     * Keeps hash consistent with equals by using the same two fields.
     */
    @Override
    public int hashCode() {
        return new b_2()
                .a(responseElementType)
                .a(name)
                .a;
    }

    /**
     * Null fields match only null fields on the other side.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EncodingModel)) {
            return false;
        }
        EncodingModel rhs = ((EncodingModel) o);
        return new a_2()
                .a(responseElementType, rhs.responseElementType)
                .a(name, rhs.name)
                .a;
    }

}
