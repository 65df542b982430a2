package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Points from a programme to its series, season and episode. Equality covers all six fields.
 */
public class TvShowReferenceModel {

    /**
     * The class does not implement Serializable, so this constant has no effect.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive field, so 0 stands both for episode zero and for an episode number that was
     * never set.
     */
    private int episodeNumber;

    private String seasonExternalId;

    private String seasonName;

    /**
     * Same default of 0 as episodeNumber when no value is given.
     */
    private int seasonNumber;

    private String seriesExternalId;

    private String seriesName;

    /**
     * Returns the series external ID field.
     *
     * @return series external ID field
     */
    public String getSeriesExternalId() {
        return seriesExternalId;
    }

    /**
     * Returns the season external ID field.
     *
     * @return season external ID field
     */
    public String getSeasonExternalId() {
        return seasonExternalId;
    }

    /**
     * Return the series name field.
     *
     * @return series name field
     */
    public String getSeriesName() {
        return seriesName;
    }

    /**
     * Return the season number field.
     *
     * @return season number field
     */
    public int getSeasonNumber() {
        return seasonNumber;
    }

    /**
     * Return the season name field.
     *
     * @return season name field
     */
    public String getSeasonName() {
        return seasonName;
    }

    /**
     * Return the episode number field.
     *
     * @return episode number field
     */
    public int getEpisodeNumber() {
        return episodeNumber;
    }

    /**
     * Sets the SeriesExternalId field of the TV Show reference model.
     *
     * @param seriesExternalId TV Show external id
     */
    public void setSeriesExternalId(final String seriesExternalId) {
        this.seriesExternalId = seriesExternalId;
    }

    /**
     * Sets the SeasonExternalId field of the TV Show reference model.
     *
     * @param seasonExternalId TV season external id
     */
    public void setSeasonExternalId(final String seasonExternalId) {
        this.seasonExternalId = seasonExternalId;
    }

    /**
     * Sets the SeriesName field of the TV Show reference model.
     *
     * @param seriesName TV Show name
     */
    public void setSeriesName(final String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Sets the SeasonNumber field of the TV Show reference model.
     *
     * @param seasonNumber Season number
     */
    public void setSeasonNumber(final int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    /**
     * Sets the SeasonName field of the TV Show reference model.
     *
     * @param seasonName Season name
     */
    public void setSeasonName(final String seasonName) {
        this.seasonName = seasonName;
    }

    /**
     * Sets the EpisodeNumber field of the TV Show reference model.
     *
     * @param episodeNumber Episode number
     */
    public void setEpisodeNumber(final int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    @Override
    public String toString() {
        // Lists fields in the same order as hashCode and equals.
        return new ToStringBuilder(this).append("seriesExternalId", seriesExternalId).append("seasonExternalId", seasonExternalId)
                .append("seriesName", seriesName).append("seasonNumber", seasonNumber).append("seasonName", seasonName)
                .append("episodeNumber", episodeNumber).toString();
    }

    @Override
    public int hashCode() {
        // Must use exactly the fields equals compares, so that equal references hash the same.
        return new HashCodeBuilder().append(seriesExternalId).append(seasonExternalId).append(seriesName).append(seasonNumber).append(seasonName)
                .append(episodeNumber).toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Uses instanceof, so a subclass instance can be equal to this one.
        if (!(obj instanceof TvShowReferenceModel)) {
            return false;
        }
        TvShowReferenceModel model = (TvShowReferenceModel) obj;
        return new EqualsBuilder().append(seriesExternalId, model.seriesExternalId).append(seasonExternalId, model.seasonExternalId)
                .append(seriesName, model.seriesName).append(seasonNumber, model.seasonNumber).append(seasonName, model.seasonName)
                .append(episodeNumber, model.episodeNumber).isEquals();
    }
}
