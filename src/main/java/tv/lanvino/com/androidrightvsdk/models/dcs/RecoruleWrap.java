/*
 * Serializable pair of a name and one Recorule, as listed inside Recorules; the JSON mapper fills
 * it through the setters.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

public class RecoruleWrap implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Recorule recorule;
	private String name;
	
	public Recorule getRecorule() {
		return recorule;
	}
	
	public void setRecorule(Recorule recorule) {
		this.recorule = recorule;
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
				.a("name", name)
				.a("recorule", recorule)
				.toString();
	}

	@Override
	public int hashCode() {
		return new b_2().a(name)
				.a(recorule)
				.a;
	}

	@Override
	public boolean equals(Object obj) {
		// A check on identity comes first, and instanceof rejects null and other types. Then name
		// and recorule are passed to a_2 against the other object's fields, the same two fields
		// hashCode feeds to b_2.
		if (obj == this)
			return true;
		if (!(obj instanceof RecoruleWrap))
			return false;

		RecoruleWrap rhs = (RecoruleWrap) obj;

		return new a_2().a(name, rhs.name)
				.a(recorule, rhs.recorule)
				.a;
	}
}
