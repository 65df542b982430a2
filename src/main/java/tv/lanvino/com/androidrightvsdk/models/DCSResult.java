/*
 * Holds the two parts of a DCS response, a Compatibility and a Resources object, which
 * DCSResult$$JsonObjectMapper fills in through the setters. toString, hashCode and equals each
 * pass both fields, in the same order, to the c, b_2 and a_2 helpers.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.dcs.Compatibility;
import tv.lanvino.com.androidrightvsdk.models.dcs.Resources;

public class DCSResult implements Serializable {
	private Compatibility compatibility;
	private Resources resources;
	
	/**
	 * @return the compatibility
	 */
	public Compatibility getCompatibility() {
		return compatibility;
	}
	/**
	 * @param compatibility the compatibility to set
	 */
	public void setCompatibility(Compatibility compatibility) {
		this.compatibility = compatibility;
	}
	/**
	 * @return the resources
	 */
	public Resources getResources() {
		return resources;
	}
	/**
	 * @param resources the resources to set
	 */
	public void setResources(Resources resources) {
		this.resources = resources;
	}
	
	@Override
    public String toString() {
		c tsb = new c(this)

				.a("compatibility", compatibility)

				.a("resources", resources);
		return tsb.toString();
    }
	@Override
	public int hashCode() {
		return new b_2()

			.a(compatibility)

			.a(resources).a;
    }
	@Override
	public boolean equals(Object obj) {

        // The same reference returns true at once. Any object that is not a DCSResult returns
        // false, and so does null, because instanceof is false for null.
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof DCSResult)) {
            return false;
        }

        DCSResult rhs = ((DCSResult) obj);
        return (new a_2()

                .a(this.compatibility, rhs.compatibility)

                .a(this.resources, rhs.resources).a);
    }
}
