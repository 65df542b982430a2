package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * Serializable value object whose equality covers all five fields, so two instances with the same
 * values compare equal.
 */
public class AllowedTerminalCategoryModel implements Serializable {

	/**
	 * Fixed version id; changing it or the field set breaks deserializing instances stored under
	 * the old layout.
	 */
	private static final long serialVersionUID = 1L;

	private String responseElementType;
	private int maxTerminalsOfNonOperator;
	private int maxTerminals;
	private String name;
	private String externalId;

	public String getResponseElementType() {
		return responseElementType;
	}

	public void setResponseElementType(String responseElementType) {
		this.responseElementType = responseElementType;
	}

	public int getMaxTerminalsOfNonOperator() {
		return maxTerminalsOfNonOperator;
	}

	public void setMaxTerminalsOfNonOperator(int maxTerminalsOfNonOperator) {
		this.maxTerminalsOfNonOperator = maxTerminalsOfNonOperator;
	}

	public int getMaxTerminals() {
		return maxTerminals;
	}

	public void setMaxTerminals(int maxTerminals) {
		this.maxTerminals = maxTerminals;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExternalId() {
		return externalId;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	/**
	 * Field order here only affects the printed text, not equality.
	 */
	@Override
	public String toString() {
	    return new c(this)
	            .a("responseElementType", responseElementType)
	            .a("maxTerminalsOfNonOperator", maxTerminalsOfNonOperator)
	            .a("maxTerminals", maxTerminals)
	            .a("name", name)
	            .a("externalId", externalId)
	            .toString();
	}

	/**
	 * Must hash exactly the fields compared in equals, or equal objects could land in different
	 * hash buckets.
	 */
	@Override
	public int hashCode() {
	    return new b_2()
	            .a(maxTerminalsOfNonOperator)
	            .a(responseElementType)
	            .a(name)
	            .a(maxTerminals)
	            .a(externalId)
	            .a;
	}

	/**
	 * Null fields on both sides count as equal; any subclass passes the instanceof check.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof AllowedTerminalCategoryModel)) {
			return false;
		}
		AllowedTerminalCategoryModel rhs = ((AllowedTerminalCategoryModel) o);
		return new a_2()
		        .a(maxTerminalsOfNonOperator, rhs.maxTerminalsOfNonOperator)
		        .a(responseElementType, rhs.responseElementType)
		        .a(name, rhs.name)
		        .a(maxTerminals, rhs.maxTerminals)
		        .a(externalId, rhs.externalId)
		        .a;
	}

}
