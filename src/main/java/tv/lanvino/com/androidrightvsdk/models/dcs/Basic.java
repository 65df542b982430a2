/*
 * Holds one configuration record as plain mutable properties: strings, int and long values, one
 * boolean, nested model objects and lists of them. Each setter stores the given reference or value
 * as-is, with no checks and no defaults beyond Java's zero, false and null. equals and hashCode
 * work from a shared set of 20 of the 26 instance fields, toString passes 21 of them, and the JSON
 * mapper reads and writes all 26 through the accessors.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * Java serialization of an instance needs every non-transient field value, including list
 * implementations and nested objects, to be serializable at runtime.
 */
public class Basic implements Serializable {
    /**
     * Changing this number makes the runtime refuse instances serialized under the old value.
     */
    private static final long serialVersionUID = 2L;
    /**
     * The explicit null matches Java's default. Lists stay null until a setter runs, so callers of
     * the getters must handle null as well as empty.
     */
    private List<Language> languages = null;
    private APIs aPIs;
    private String mainMenuPage;
    private String entryPointPage;
    private int slideShowAutoScrollTime;
    private String registerAsDeviceModel;
    private String registerAsDeviceCategory;
    private String defaultBackgroundColor;
    /**
     * Read from and written to the JSON key "bouquet_id", unlike the other fields, whose keys
     * match their names.
     */
    private long bouquetId;
    private int defaultParentalLevel;
    private int searchSuggestionTimeoutDelay;
    private Player player;
    private List<NameValue> serviceColors = null;
    private int showPreviewTime;
    private int healthTime;
    private int maxHeadings;
    private List<Service> services = null;
    private String logoLinkUrl;
    private Fingerprint fingerprint;
    private int slideshowTimeout;
    private boolean purchaseAllowed;
    /**
     * Not passed to equals, hashCode or toString; only the JSON mapper and the accessors touch it.
     */
    private List<String> blacklistedIBY;
    private List<NameValue> serviceBreadcrumbs;
    /**
     * Parameter defining the time before a recording will expire
     */
    private long timeToExpireRecording;
    /**
     * Like crmLinkDeviceId below, it is left out of equals, hashCode and toString, so two objects
     * differing only here are given identical inputs in equals and hashCode.
     */
    private int chunkSize;
    private String crmLinkDeviceId;

    /**
     * Returns the stored list itself, so changes made through it change this object and the inputs
     * used by hashCode and equals.
     */
    public List<Language> getLanguages() {
        return languages;
    }

    /**
     * Keeps the caller's list reference, so later changes by the caller show up here too.
     */
    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }

    public APIs getAPIs() {
        return aPIs;
    }

    public void setAPIs(APIs aPIs) {
        this.aPIs = aPIs;
    }

    public String getMainMenuPage() {
        return mainMenuPage;
    }

    public void setMainMenuPage(String mainMenuPage) {
        this.mainMenuPage = mainMenuPage;
    }

    public String getEntryPointPage() {
        return entryPointPage;
    }

    public void setEntryPointPage(String entryPointPage) {
        this.entryPointPage = entryPointPage;
    }

    public int getSlideShowAutoScrollTime() {
        return slideShowAutoScrollTime;
    }

    public void setSlideShowAutoScrollTime(int slideShowAutoScrollTime) {
        this.slideShowAutoScrollTime = slideShowAutoScrollTime;
    }

    public String getCrmLinkDeviceId() {
        return crmLinkDeviceId;
    }

    public void setCrmLinkDeviceId(String crmLinkDeviceId) {
        this.crmLinkDeviceId = crmLinkDeviceId;
    }

    public String getRegisterAsDeviceModel() {
        return registerAsDeviceModel;
    }

    public void setRegisterAsDeviceModel(String registerAsDeviceModel) {
        this.registerAsDeviceModel = registerAsDeviceModel;
    }

    public String getRegisterAsDeviceCategory() {
        return registerAsDeviceCategory;
    }

    public void setRegisterAsDeviceCategory(String registerAsDeviceCategory) {
        this.registerAsDeviceCategory = registerAsDeviceCategory;
    }

    public String getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    public void setDefaultBackgroundColor(String defaultBackgroundColor) {
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    public long getBouquetId() {
        return bouquetId;
    }

    public void setBouquetId(long bouquetId) {
        this.bouquetId = bouquetId;
    }

    public int getDefaultParentalLevel() {
        return defaultParentalLevel;
    }

    public void setDefaultParentalLevel(int defaultParentalLevel) {
        this.defaultParentalLevel = defaultParentalLevel;
    }

    public int getSearchSuggestionTimeoutDelay() {
        return searchSuggestionTimeoutDelay;
    }

    public void setSearchSuggestionTimeoutDelay(int searchSuggestionTimeoutDelay) {
        this.searchSuggestionTimeoutDelay = searchSuggestionTimeoutDelay;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public List<NameValue> getServiceColors() {
        return serviceColors;
    }

    public void setServiceColors(List<NameValue> serviceColors) {
        this.serviceColors = serviceColors;
    }

    public int getShowPreviewTime() {
        return showPreviewTime;
    }

    public void setShowPreviewTime(int showPreviewTime) {
        this.showPreviewTime = showPreviewTime;
    }

    public int getHealthTime() {
        return healthTime;
    }

    public void setHealthTime(int healthTime) {
        this.healthTime = healthTime;
    }

    public int getMaxHeadings() {
        return maxHeadings;
    }

    public void setMaxHeadings(int maxHeadings) {
        this.maxHeadings = maxHeadings;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public String getLogoLinkUrl() {
        return logoLinkUrl;
    }

    public void setLogoLinkUrl(String logoLinkUrl) {
        this.logoLinkUrl = logoLinkUrl;
    }

    public Fingerprint getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(Fingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }

    public int getSlideshowTimeout() {
        return slideshowTimeout;
    }

    public void setSlideshowTimeout(int slideshowTimeout) {
        this.slideshowTimeout = slideshowTimeout;
    }

    /**
     * The is-prefix getter is the one serialize calls for the "purchaseAllowed" key.
     */
    public boolean isPurchaseAllowed() {
        return purchaseAllowed;
    }

    public void setPurchaseAllowed(boolean purchaseAllowed) {
        this.purchaseAllowed = purchaseAllowed;
    }

    public List<String> getBlacklistedIBY() {
        return blacklistedIBY;
    }

    public void setBlacklistedIBY(List<String> blacklistedIBY) {
        this.blacklistedIBY = blacklistedIBY;
    }

    public List<NameValue> getServiceBreadcrumbs() {
        return serviceBreadcrumbs;
    }

    public void setServiceBreadcrumbs(List<NameValue> serviceBreadcrumbs) {
        this.serviceBreadcrumbs = serviceBreadcrumbs;
    }

    public long getTimeToExpireRecording() {
        return timeToExpireRecording;
    }

    public void setTimeToExpireRecording(long timeToExpireRecording) {
        this.timeToExpireRecording = timeToExpireRecording;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    /**
     * Passes 21 field names and values in declaration-like order. slideshowTimeout,
     * blacklistedIBY, timeToExpireRecording, chunkSize and crmLinkDeviceId are not passed.
     */
    @Override
    public String toString() {
        return new c(this)
                .a("languages", languages)
                .a("aPIs", aPIs)
                .a("mainMenuPage", mainMenuPage)
                .a("entryPointPage", entryPointPage)
                .a("slideShowAutoScrollTime", slideShowAutoScrollTime)
                .a("registerAsDeviceModel", registerAsDeviceModel)
                .a("registerAsDeviceCategory", registerAsDeviceCategory)
                .a("defaultBackgroundColor", defaultBackgroundColor)
                .a("bouquetId", bouquetId)
                .a("defaultParentalLevel", defaultParentalLevel)
                .a("searchSuggestionTimeoutDelay", searchSuggestionTimeoutDelay)
                .a("player", player)
                .a("serviceColors", serviceColors)
                .a("showPreviewTime", showPreviewTime)
                .a("healthTime", healthTime)
                .a("maxHeadings", maxHeadings)
                .a("services", services)
                .a("logoLinkUrl", logoLinkUrl)
                .a("fingerprint", fingerprint)
                .a("purchaseAllowed", purchaseAllowed)
                .a("serviceBreadcrumbs", serviceBreadcrumbs)
                .toString();
    }

    /**
     * Feeds the same 20 fields as equals, in the same order. Java requires equal objects to return
     * equal hash codes, so a field added to or removed from one list needs the same change in the
     * other. slideshowTimeout, purchaseAllowed, blacklistedIBY, timeToExpireRecording, chunkSize
     * and crmLinkDeviceId are not fed.
     */
    @Override
    public int hashCode() {
        return new b_2()
                .a(services)
                .a(mainMenuPage)
                .a(player)
                .a(aPIs)
                .a(healthTime)
                .a(logoLinkUrl)
                .a(registerAsDeviceCategory)
                .a(registerAsDeviceModel)
                .a(maxHeadings)
                .a(defaultParentalLevel)
                .a(searchSuggestionTimeoutDelay)
                .a(slideShowAutoScrollTime)
                .a(bouquetId)
                .a(fingerprint)
                .a(languages)
                .a(defaultBackgroundColor)
                .a(serviceColors)
                .a(entryPointPage)
                .a(showPreviewTime)
                .a(serviceBreadcrumbs)
                .a;
    }

    /**
     * The same instance returns true at once. instanceof is false for null and unrelated types, so
     * those return false before any field is read, while subclasses of Basic pass the check.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Basic) == false) {
            return false;
        }
        // The cast cannot fail here because the instanceof check above has already passed.
        Basic rhs = ((Basic) other);
        return new a_2()
                .a(services, rhs.services)
                .a(mainMenuPage, rhs.mainMenuPage)
                .a(player, rhs.player)
                .a(aPIs, rhs.aPIs)
                .a(healthTime, rhs.healthTime)
                .a(logoLinkUrl, rhs.logoLinkUrl)
                .a(registerAsDeviceCategory, rhs.registerAsDeviceCategory)
                .a(registerAsDeviceModel, rhs.registerAsDeviceModel)
                .a(maxHeadings, rhs.maxHeadings)
                .a(defaultParentalLevel, rhs.defaultParentalLevel)
                .a(searchSuggestionTimeoutDelay, rhs.searchSuggestionTimeoutDelay)
                .a(slideShowAutoScrollTime, rhs.slideShowAutoScrollTime)
                .a(bouquetId, rhs.bouquetId)
                .a(fingerprint, rhs.fingerprint)
                .a(languages, rhs.languages)
                .a(defaultBackgroundColor, rhs.defaultBackgroundColor)
                .a(serviceColors, rhs.serviceColors)
                .a(entryPointPage, rhs.entryPointPage)
                .a(showPreviewTime, rhs.showPreviewTime)
                .a(serviceBreadcrumbs, rhs.serviceBreadcrumbs)
                .a;
    }


}
