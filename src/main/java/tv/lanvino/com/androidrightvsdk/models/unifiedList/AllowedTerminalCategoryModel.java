/*
 * Holds one allowed terminal category as three strings and two integers, filled and read through
 * the JSON mapper in this package. It can be stored with Java serialization, and its equals,
 * hashCode and toString are all built from the same five fields with the Apache Commons Lang
 * builders.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class AllowedTerminalCategoryModel implements Serializable {

	/**
	 * Streams written under this value stay readable after compatible field changes, because the
	 * identifier is fixed rather than computed from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String responseElementType;
	/**
	 * Both ints default to 0, so an unset value and an explicit 0 cannot be told apart.
	 */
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

	@Override
	public String toString() {
	    return new ToStringBuilder(this)
	            .append("responseElementType", responseElementType)
	            .append("maxTerminalsOfNonOperator", maxTerminalsOfNonOperator)
	            .append("maxTerminals", maxTerminals)
	            .append("name", name)
	            .append("externalId", externalId)
	            .toString();
	}

	@Override
	public int hashCode() {
	    // Hashes exactly the fields that equals compares, so equal models always hash alike;
	    // reordering these appends changes the hash value but not that rule.
	    return new HashCodeBuilder()
	            .append(maxTerminalsOfNonOperator)
	            .append(responseElementType)
	            .append(name)
	            .append(maxTerminals)
	            .append(externalId)
	            .toHashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// instanceof accepts subclasses and rejects null, so equals(null) returns false.
		if (!(o instanceof AllowedTerminalCategoryModel)) {
			return false;
		}
		AllowedTerminalCategoryModel rhs = ((AllowedTerminalCategoryModel) o);
		// EqualsBuilder compares strings null-safely, so two models whose name is null on both
		// sides still match on that field.
		return new EqualsBuilder()
		        .append(maxTerminalsOfNonOperator, rhs.maxTerminalsOfNonOperator)
		        .append(responseElementType, rhs.responseElementType)
		        .append(name, rhs.name)
		        .append(maxTerminals, rhs.maxTerminals)
		        .append(externalId, rhs.externalId)
		        .isEquals();
	}

}
