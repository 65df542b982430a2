/*
 * Holds one contributor as four strings and a popularity integer, filled by the JSON mapper in
 * this package and serializable with Java serialization. equals, hashCode and toString each cover
 * all five fields through the Apache Commons Lang builders, so any field added later must be added
 * to all three.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Contributor implements Serializable {

	/**
	 * A fixed identifier keeps streams written earlier readable after compatible changes to the
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	private String role;
	private String firstName;
	private String lastName;
	/**
	 * Defaults to 0, which is also what the mapper stores for a null or non-numeric JSON value.
	 */
	private int popularity;
	private String inRole;

	/**
	 * @return the role
	 */
	public String getRole() {
		return role;
	}

	/**
	 * @param role
	 *            the role to set
	 */
	public void setRole(String role) {
		this.role = role;
	}

	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @param firstName
	 *            the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @param lastName the lastName to set
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @return the popularity
	 */
	public int getPopularity() {
		return popularity;
	}

	/**
	 * @param popularity the popularity to set
	 */
	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}

	/**
	 * @return the inRole
	 */
	public String getInRole() {
		return inRole;
	}

	/**
	 * @param inRole the inRole to set
	 */
	public void setInRole(String inRole) {
		this.inRole = inRole;
	}

	@Override
	public String toString() {
	    return new ToStringBuilder(this)
	            .append("role", role)
	            .append("firstName", firstName)
	            .append("lastName", lastName)
	            .append("popularity", popularity)
	            .append("inRole", inRole)
	            .toString();
	}

	@Override
	public int hashCode() {
	    // Covers exactly the fields equals compares, keeping equal contributors in the same hash
	    // bucket.
	    return new HashCodeBuilder()
	            .append(role)
	            .append(firstName)
	            .append(lastName)
	            .append(popularity)
	            .append(inRole)
	            .toHashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// A null argument or an unrelated type returns false here; subclasses pass the check.
		if (!(o instanceof Contributor)) {
			return false;
		}
		Contributor rhs = ((Contributor) o);
		// Strings are compared null-safely and popularity by value, so two contributors match only
		// when all five fields agree.
		return new EqualsBuilder()
		        .append(role, rhs.role)
		        .append(firstName, rhs.firstName)
		        .append(lastName, rhs.lastName)
		        .append(popularity, rhs.popularity)
		        .append(inRole, rhs.inRole)
		        .isEquals();
	}

}
