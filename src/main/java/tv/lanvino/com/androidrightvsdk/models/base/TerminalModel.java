/*
 * Holds the description of a terminal as ten independent properties, eight strings and two string
 * lists, with no validation and no defaults beyond null. Each getter returns the stored reference
 * and each setter stores the given reference, so a list handed in or taken out stays shared with
 * the caller. toString, equals and hashCode are built with the Apache Commons Lang builders over
 * all ten fields, keeping equality and hashing consistent.
 */
package tv.lanvino.com.androidrightvsdk.models.base;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class TerminalModel implements Serializable {

    /**
     * Stays at 1; instances deserialize only while the class remains compatible, and the lists
     * must themselves be serializable at write time, which holds for the ArrayList the JSON mapper
     * builds.
     */
    private static final long serialVersionUID = 1L;

    private String responseElementType;
    /**
     * Both lists start as null, meaning absent; the JSON mapper omits the key for a null list and
     * writes an empty array for an empty one.
     */
    private List<String> vodCasNames = null;
    private List<String> availableDefinitions = null;
    private String liveVsName;
    private String vodVsName;
    private String categoryExternalId;
    private String highestDefinitionForVideo;
    private String name;
    private String externalId;
    private String liveCasName;

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public List<String> getVodCasNames() {
        return vodCasNames;
    }

    /**
     * Stores the list as given; later changes by the caller show through this object and its
     * equals and hashCode.
     */
    public void setVodCasNames(List<String> vodCasNames) {
        this.vodCasNames = vodCasNames;
    }

    public List<String> getAvailableDefinitions() {
        return availableDefinitions;
    }

    public void setAvailableDefinitions(List<String> availableDefinitions) {
        this.availableDefinitions = availableDefinitions;
    }

    public String getLiveVsName() {
        return liveVsName;
    }

    public void setLiveVsName(String liveVsName) {
        this.liveVsName = liveVsName;
    }

    public String getVodVsName() {
        return vodVsName;
    }

    public void setVodVsName(String vodVsName) {
        this.vodVsName = vodVsName;
    }

    public String getCategoryExternalId() {
        return categoryExternalId;
    }

    public void setCategoryExternalId(String categoryExternalId) {
        this.categoryExternalId = categoryExternalId;
    }

    public String getHighestDefinitionForVideo() {
        return highestDefinitionForVideo;
    }

    public void setHighestDefinitionForVideo(String highestDefinitionForVideo) {
        this.highestDefinitionForVideo = highestDefinitionForVideo;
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

    public String getLiveCasName() {
        return liveCasName;
    }

    public void setLiveCasName(String liveCasName) {
        this.liveCasName = liveCasName;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("responseElementType", responseElementType)
                .append("vodCasNames", vodCasNames).append("availableDefinitions", availableDefinitions)
                .append("liveVsName", liveVsName).append("vodVsName", vodVsName)
                .append("categoryExternalId", categoryExternalId).append("highestDefinitionForVideo", highestDefinitionForVideo)
                .append("name", name).append("externalId", externalId).append("liveCasName", liveCasName).toString();
    }

    @Override
    public int hashCode() {
        // Covers the same ten fields as equals, though in a different order than toString; list
        // fields hash by their elements in order.
        return new HashCodeBuilder().append(highestDefinitionForVideo).append(liveCasName)
                .append(responseElementType).append(vodCasNames).append(vodVsName).append(externalId).append(liveVsName)
                .append(categoryExternalId).append(name).append(availableDefinitions).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TerminalModel)) {
            return false;
        }
        TerminalModel rhs = (TerminalModel) other;
        // Lists compare element by element in order, so ["HD", "SD"] and ["SD", "HD"] make two
        // terminals unequal; two null lists count as equal.
        return new EqualsBuilder().append(highestDefinitionForVideo, rhs.highestDefinitionForVideo)
                .append(liveCasName, rhs.liveCasName).append(responseElementType, rhs.responseElementType)
                .append(vodCasNames, rhs.vodCasNames).append(vodVsName, rhs.vodVsName).append(externalId, rhs.externalId)
                .append(liveVsName, rhs.liveVsName).append(categoryExternalId, rhs.categoryExternalId)
                .append(name, rhs.name).append(availableDefinitions, rhs.availableDefinitions).isEquals();
    }

}
