/*
 * Serializable container for three Resource values, basic, crmlinks and recorules. Each is set on
 * its own by the JSON mapper and may be null.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

public class Resources implements Serializable {

	public static final long serialVersionUID = 1L;

	private Resource basic;
	private Resource crmlinks;
	private Resource recorules;

	public Resource getBasic() {
		return basic;
	}

	public void setBasic(Resource basic) {
		this.basic = basic;
	}

	public Resource getRecorules() {
		return recorules;
	}

	public void setRecorules(Resource recorules) {
		this.recorules = recorules;
	}

	public Resource getCrmlinks() {
		return crmlinks;
	}

	public void setCrmlinks(Resource crmlinks) {
		this.crmlinks = crmlinks;
	}

	@Override
	public String toString() {
		return new c(this)
		.a("basic", basic)
		.a("recorules", recorules)
		.toString();
	}

	@Override
	public int hashCode() {
		// hashCode feeds basic and recorules to b_2, and equals passes the same two fields to a_2,
		// so the two methods use one field set.
		return new b_2()
				.a(basic)
				.a(recorules)
				.a;
	}

	@Override
	public boolean equals(Object obj) {
		// A check on identity comes first, and instanceof rejects null and other types before the
		// fields are compared.
		if (obj == this)
			return true;
		if (!(obj instanceof Resources))
			return false;

		Resources rhs = (Resources) obj;

		return new a_2()
				.a(basic, rhs.basic)
				.a(recorules, rhs.recorules)
				.a;
	}
}
