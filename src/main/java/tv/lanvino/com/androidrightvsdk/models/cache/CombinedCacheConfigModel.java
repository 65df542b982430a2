/*
 * Groups nine cache settings, each a CacheConfigModel in its own field, into one serializable
 * object that the JSON mapper fills in through the setters. A getter returns null when its key was
 * missing from the JSON or held null, so callers must check before calling predicates on the
 * result. equals and hashCode look only at the anonymous and personalized settings.
 */
package tv.lanvino.com.androidrightvsdk.models.cache;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

public class CombinedCacheConfigModel implements Serializable {

    /**
     * Java serialization checks this value, so changing it makes copies serialized under the old
     * value fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each setting field starts null and stays null unless its setter runs, and the mapper calls a
     * setter only when the JSON contains that key.
     */
    private CacheConfigModel householdChannelsCaching;

    private CacheConfigModel pagesCaching;

    private CacheConfigModel unifiedListCaching;

    private CacheConfigModel anonymousCaching;

    private CacheConfigModel epgCurrentProgramCaching;

    private CacheConfigModel favoritesListCaching;

    private CacheConfigModel personalizedCaching;

    private CacheConfigModel ticketsCaching;

    private CacheConfigModel treeCaching;

    public CacheConfigModel getHouseholdChannelsCaching() {
        return householdChannelsCaching;
    }

    public void setHouseholdChannelsCaching(CacheConfigModel householdChannelsCaching) {
        this.householdChannelsCaching = householdChannelsCaching;
    }

    public CacheConfigModel getPagesCaching() {
        return pagesCaching;
    }

    public void setPagesCaching(CacheConfigModel pagesCaching) {
        this.pagesCaching = pagesCaching;
    }

    public CacheConfigModel getUnifiedListCaching() {
        return unifiedListCaching;
    }

    public void setUnifiedListCaching(CacheConfigModel unifiedListCaching) {
        this.unifiedListCaching = unifiedListCaching;
    }

    public void setAnonymousCaching(CacheConfigModel anonymousCaching) {
        this.anonymousCaching = anonymousCaching;
    }

    public CacheConfigModel getEpgCurrentProgramCaching() {
        return epgCurrentProgramCaching;
    }

    public void setEpgCurrentProgramCaching(CacheConfigModel epgCurrentProgramCaching) {
        this.epgCurrentProgramCaching = epgCurrentProgramCaching;
    }

    public CacheConfigModel getAnonymousCaching() {
        return anonymousCaching;
    }

    public void setPersonalizedCaching(CacheConfigModel personalizedCaching) {
        this.personalizedCaching = personalizedCaching;
    }

    public CacheConfigModel getPersonalizedCaching() {
        return this.personalizedCaching;
    }

    public CacheConfigModel getFavoritesListCaching() {
        return favoritesListCaching;
    }

    public void setFavoritesListCaching(CacheConfigModel favoritesListCaching) {
        this.favoritesListCaching = favoritesListCaching;
    }

    public CacheConfigModel getTicketsCaching() {
        return ticketsCaching;
    }

    public void setTicketsCaching(CacheConfigModel ticketsCaching) {
        this.ticketsCaching = ticketsCaching;
    }

    public CacheConfigModel getTreeCaching() {
        return treeCaching;
    }

    public void setTreeCaching(CacheConfigModel treeCaching) {
        this.treeCaching = treeCaching;
    }

    // ------------------------------------------------------------------------
    // --> Misc Methods
    // ------------------------------------------------------------------------

    @Override
    public String toString() {
        return new c(this).
                a("anonymousCaching", this.anonymousCaching).
                a("personalizedCaching", this.personalizedCaching).
                a("unifiedListCaching", this.unifiedListCaching).
                a("epgCurrentProgramCaching", this.epgCurrentProgramCaching).
                a("pagesCaching", this.pagesCaching).
                a("favoritesListCaching", this.favoritesListCaching).
                a("ticketsCaching", this.ticketsCaching).
                a("householdChannelsCaching", this.householdChannelsCaching).toString();
    }


    /**
     * Only anonymousCaching and personalizedCaching feed the hash, the same two fields that equals
     * compares, so no other setting affects either result.
     */
    @Override
    public int hashCode() {
        return new b_2().
                a(this.anonymousCaching).
                a(this.personalizedCaching).
                a;
    }

    /**
     * Two combined configs whose anonymous and personalized settings match compare equal, for
     * example when only their tree or pages settings differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof CombinedCacheConfigModel)) return false;
        CombinedCacheConfigModel lhs = (CombinedCacheConfigModel) obj;
        return new a_2().
                a(this.anonymousCaching, lhs.anonymousCaching).
                a(this.personalizedCaching, lhs.personalizedCaching).a;
    }
}
