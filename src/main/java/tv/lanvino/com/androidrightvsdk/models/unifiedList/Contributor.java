package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * Serializable contributor record; equality and hashing cover all five fields, including
 * popularity.
 */
public class Contributor implements Serializable {

	/**
	 * Changing this breaks reading serialized instances written with the current id.
	 */
	private static final long serialVersionUID = 1L;

	private String role;
	private String firstName;
	private String lastName;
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
	    return new c(this)
	            .a("role", role)
	            .a("firstName", firstName)
	            .a("lastName", lastName)
	            .a("popularity", popularity)
	            .a("inRole", inRole)
	            .toString();
	}

	/**
	 * Hashes the same fields that equals compares, keeping equal objects in the same bucket.
	 */
	@Override
	public int hashCode() {
	    return new b_2()
	            .a(role)
	            .a(firstName)
	            .a(lastName)
	            .a(popularity)
	            .a(inRole)
	            .a;
	}

	/**
	 * Null-safe comparison: two null names count as a match.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Contributor)) {
			return false;
		}
		Contributor rhs = ((Contributor) o);
		return new a_2()
		        .a(role, rhs.role)
		        .a(firstName, rhs.firstName)
		        .a(lastName, rhs.lastName)
		        .a(popularity, rhs.popularity)
		        .a(inRole, rhs.inRole)
		        .a;
	}

}
