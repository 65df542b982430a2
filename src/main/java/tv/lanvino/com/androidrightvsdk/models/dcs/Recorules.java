/*
 * Serializable holder for the list of RecoruleWrap entries. As filled by its JSON mapper, the list
 * may be null or empty, or may hold null entries.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

public class Recorules implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RecoruleWrap> recorules;

	public List<RecoruleWrap> getRecorules() {
		return recorules;
	}

	public void setRecorules(List<RecoruleWrap> recorules) {
		this.recorules = recorules;
	}

	@Override
	public String toString() {
		return new c(this)
		.a("recorules", recorules)
		.toString();
	}

	@Override
	public int hashCode() {
		return new b_2().a(recorules)
				.a;
	}

	@Override
	public boolean equals(Object obj) {
		// A check on identity comes first. Otherwise only another Recorules can match, with
		// recorules passed to a_2 against the other object's list, the same field hashCode uses.
		if (obj == this)
			return true;
		if (!(obj instanceof Recorules))
			return false;

		Recorules rhs = (Recorules) obj;

		return new a_2().a(recorules, rhs.recorules)
				.a;
	}
}
