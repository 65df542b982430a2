/*
 * Plain data holder for one TV series as read from JSON by the matching mapper, with a getter and
 * setter for each field. toString, hashCode and equals each combine the same nine fields through
 * helper builder objects. toString writes the two array fields by calling the builder's style
 * object directly, between ordinary field appends.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;
import org.a.a.a.a.d;

import tv.lanvino.com.androidrightvsdk.models.base.GenreEntityListModel;

public class Series {

    private static final long serialVersionUID = 1L;

    private String description;

    /**
     * Nested objects parsed by their own mapper; entries may be null when the JSON array held
     * non-objects.
     */
    private GenreEntityListModel[] genreEntityList;

    /**
     * Plain numeric values, unlike the nested objects in genreEntityList.
     */
    private long[] genres;

    private String name;

    /**
     * Defaults to 0 when the JSON omits it or gives null.
     */
    private int numberOfEpisodes;

    private String seasonName;

    private String seriesId;

    private String shortDescription;

    private String shortName;

    /**
     * Returns the name of the TV series.
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the season.
     *
     * @return season name
     */
    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    /**
     * Returns the series description.
     *
     * @return series description
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the genre entities of this series.
     *
     * @return genre entities
     */
    public GenreEntityListModel[] getGenreEntityList() {
        // Returns the stored array itself, so changes made by a caller show up in this Series and
        // in its equals and hashCode.
        return genreEntityList;
    }

    public void setGenreEntityList(GenreEntityListModel[] genreEntityList) {
        this.genreEntityList = genreEntityList;
    }

    /**
     * Returns the short name.
     *
     * @return short name
     */
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Returns the series identifier.
     *
     * @return series ID
     */
    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    /**
     * Returns the short description.
     *
     * @return short description
     */
    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Returns the list of genres for the TV series.
     *
     * @return genres
     */
    public long[] getGenres() {
        return genres;
    }

    public void setGenres(long[] genres) {
        this.genres = genres;
    }

    /**
     * Returns the number of episodes in this TV series.
     *
     * @return number of episodes
     */
    public int getNumberOfEpisodes() {
        return numberOfEpisodes;
    }

    public void setNumberOfEpisodes(int numberOfEpisodes) {
        this.numberOfEpisodes = numberOfEpisodes;
    }

    @Override
    public String toString() {
        // Appends the first three string fields, then the array field is written by hand using the
        // builder's style field b and buffer field a.
        c builder = new c(this).a("name", name).a("seasonName", seasonName).a("description", description);
        GenreEntityListModel[] genreEntityList = this.genreEntityList;
        // array fields are written through the builder's style directly
        d style = builder.b;
        StringBuffer buffer = builder.a;
        // Writes the field label first; the branch below then writes exactly one value form before
        // the closing call at the end.
        style.a(buffer, "genreEntityList");
        // A null array takes the one-argument call; otherwise the style's flag o chooses between
        // passing the whole array and passing only its length.
        if (genreEntityList == null) {
            style.a(buffer);
        } else if (style.o) {
            style.a(buffer, "genreEntityList", genreEntityList);
        } else {
            style.a(buffer, genreEntityList.length);
        }
        // Closes the genreEntityList entry so the next append continues on the same buffer.
        style.b(buffer);
        // The chained appends return a builder whose b and a are read below, so the genres array
        // goes into the same buffer after these three strings.
        c detailsBuilder = builder.a("shortName", shortName).a("seriesId", seriesId).a("shortDescription", shortDescription);
        long[] genres = this.genres;
        d genresStyle = detailsBuilder.b;
        StringBuffer genresBuffer = detailsBuilder.a;
        // Same pattern as genreEntityList: label, then null, full-array or length form as chosen
        // by o, then the closing call.
        genresStyle.a(genresBuffer, "genres");
        if (genres == null) {
            genresStyle.a(genresBuffer);
        } else if (genresStyle.o) {
            genresStyle.a(genresBuffer, genres);
        } else {
            genresStyle.a(genresBuffer, genres.length);
        }
        genresStyle.b(genresBuffer);
        // numberOfEpisodes is appended last, and the builder's toString produces the final text.
        return detailsBuilder.a("numberOfEpisodes", numberOfEpisodes).toString();
    }

    @Override
    public int hashCode() {
        // Feeds the same nine fields in the same order as equals, and the result is read from the
        // builder's field a; a field added to one method should be added to the other.
        return new b_2().a(name).a(seasonName).a(description).a(genreEntityList).a(shortName).a(seriesId)
                .a(shortDescription).a(genres).a(numberOfEpisodes).a;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // The instanceof test lets subclasses compare equal to a Series and rejects null.
        if (!(obj instanceof Series)) {
            return false;
        }
        Series series = (Series) obj;
        // Compares the fields pairwise in the same order as hashCode, reading the outcome from the
        // builder's field a.
        return new a_2().a(name, series.name).a(seasonName, series.seasonName).a(description, series.description)
                .a(genreEntityList, series.genreEntityList).a(shortName, series.shortName).a(seriesId, series.seriesId)
                .a(shortDescription, series.shortDescription).a(genres, series.genres)
                .a(numberOfEpisodes, series.numberOfEpisodes).a;
    }
}
