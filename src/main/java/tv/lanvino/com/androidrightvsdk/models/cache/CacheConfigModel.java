/*
 * Holds one cache setting: a type string and an integer duration, which the JSON mapper fills in
 * through the setters. The predicate methods compare the type, ignoring case, with CacheType
 * constant names, and ALL counts as both RAM and DISK storage.
 */
package tv.lanvino.com.androidrightvsdk.models.cache;

import java.io.Serializable;

import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.constants.CacheTypes.CacheType;

public class CacheConfigModel  implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * This is null when cache_type was missing from the JSON, and every is... method below then
	 * throws NullPointerException.
	 */
	private String cacheType;

	private int duration;

	public String getCacheType() {
		return cacheType;
	}

	public int getDuration() {
		return this.duration;
	}

	public void setCacheType(String cacheType) {
		this.cacheType = cacheType;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public boolean isCacheTypeNone() {
		return cacheType.equalsIgnoreCase(CacheType.NONE.name());
	}

	public boolean isCacheTypeAll() {
		return cacheType.equalsIgnoreCase(CacheType.ALL.name());
	}

	/**
	 * True for ALL or RAM in any letter case, so "ram" matches, while "DISK" gives false here and
	 * true in isStoreOnDisk.
	 */
	public boolean isStoreInRam() {
		return cacheType.equalsIgnoreCase(CacheType.ALL.name())
				|| cacheType.equalsIgnoreCase(CacheType.RAM.name());
	}


	public boolean isStoreOnDisk() {
		return cacheType.equalsIgnoreCase(CacheType.ALL.name()) || cacheType.equalsIgnoreCase(CacheType.DISK.name());
	}


	// ------------------------------------------------------------------------
	// --> Misc Methods
	// ------------------------------------------------------------------------

	@Override
	public String toString() {		
		return new c(this).
				a("cacheType", this.cacheType).
				a("duration", this.duration).toString();
	}


    @Override
	public int hashCode() {
		return new b_2().
				a(this.cacheType).
				a(this.duration).a;
	}

	/**
	 * Compares the same two fields that hashCode uses, cacheType and duration.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof CacheConfigModel))	return false;
		CacheConfigModel lhs = (CacheConfigModel) obj;
		return new org.a.a.a.a.a_2().
		a(this.cacheType, lhs.cacheType).
		a(this.duration, lhs.duration).a;		
	}
	

}
