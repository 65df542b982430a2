/*
 * Base class for media entries: it holds the identifying fields (id, name, two external ids and
 * their type) plus a template, and parses server strings into the two nested enums. Parsing never
 * throws on bad input. Unknown, null or empty strings fall back to None, and the stack trace is
 * printed only when logging is enabled in AppSettings. equals and hashCode use externalId, id and
 * name only, and subclasses that delegate here inherit that identity. isValidMediaItem combines
 * the id and the external ids into one validity check whose rule depends on the template.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public abstract class MediaBase implements Serializable, Cloneable {
    private static final long serialVersionUID = 2L;

    public static enum MediaItemTemplate {
        Heading, HeadingSeries, Series, SeriesFolder, SeriesSeason, SlideShow, LineUp, 
        Banners, Banner, NRS, Movie, VOD_SERVICE, SVOD_SERVICE, Banner_apps, Members, 
        Row, HorizontalMenu, MenuItem, MenuFilterItem, Channel, Program, directory, NRS_apps, None, Subscription, Offer;

        public static MediaItemTemplate getMediaItemTemplate(String template) {
            MediaItemTemplate templateType = None;

            if (!TextUtils.isEmpty(template)) {
                try {
                    // valueOf is exact and case-sensitive after trimming: " LineUp " gives LineUp,
                    // but "lineup" throws and yields None. Empty or null input never reaches
                    // AppSettings.
                    templateType = MediaItemTemplate.valueOf(template.trim());
                } catch (IllegalArgumentException e) {
                    if (AppSettings.getInstance().appConstants.enableLogs)
                        ThrowableExtension.printStackTrace(e);
                }
            }
            return templateType;
        }

        public final boolean isContainer() {
            // Only Heading and LineUp count as containers; every other value, None included, is
            // terminal.
            return this == Heading || this == LineUp;
        }

        public final boolean isTerminal() {
            return !isContainer();
        }

        public final boolean isMember() {
            return this == Members;
        }

        public final boolean isSupported() {
            // Thirteen values are supported; Movie, Banner, Channel, Program and None are among
            // those that return false.
            return this == Heading || this == Members || this == HeadingSeries ||
                    this == SeriesFolder || this == SeriesSeason || this == Series ||
                    this == VOD_SERVICE || this == SVOD_SERVICE || this == SlideShow
                    || this == LineUp || this == MenuItem || this == HorizontalMenu
                    || this == MenuFilterItem;
        }
    }

    public static enum MediaExternalIdType {
        Browsing, VPS, PIS, LCN, PlaybackTrailer, URL, Logout, Login, Settings, Search, EPG, Rentals, Alerts, Favourites, Mosaic, MyOrange, Exit, Watching, option1, None, Recordings;

        public final boolean isValid() {
            // VPS, PIS, LCN, PlaybackTrailer, URL, Mosaic and None are the values reported as
            // invalid.
            return this == Browsing || this == Logout || this == Login || this == Settings || this == Search || this == EPG
                    || this == Rentals || this == Alerts || this == Favourites || this == MyOrange || this == Exit || this == Watching || this == option1 || this == Recordings;
        }

        public static MediaExternalIdType getMediaExternalIdType(String externalIdType) {
            MediaExternalIdType externalType = None;

            if (!TextUtils.isEmpty(externalIdType)) {
                try {
                    // Unlike the template parser, this input is not trimmed, so " EPG" fails and
                    // yields None.
                    externalType = MediaExternalIdType.valueOf(externalIdType);
                } catch (IllegalArgumentException e) {
                    if (AppSettings.getInstance().appConstants.enableLogs)
                        ThrowableExtension.printStackTrace(e);
                }
            }
            return externalType;
        }
    }

    private String externalId;
    private String externalIdOuter;
    /**
     * Stays null until set, whereas the parser returns None rather than null for bad input.
     */
    private MediaExternalIdType externalIdType;
    private String name;
    private long id;
    private MediaItemTemplate template;

    public MediaBase()
    { }

    public MediaBase(MediaBase item)
    {
        // Copies all six fields; they are strings, enums and a long, so the copy shares no mutable
        // state with the source.
        this.externalId = item.externalId;
        this.externalIdOuter = item.externalIdOuter;
        this.externalIdType = item.externalIdType;
        this.name = item.name;
        this.id = item.id;
        this.template = item.template;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public MediaBase.MediaExternalIdType getExternalIdType() {
        return externalIdType;
    }

    public void setExternalIdType(MediaBase.MediaExternalIdType externalIdType) {
        this.externalIdType = externalIdType;
    }

    public String getExternalIdOuter() {
        return externalIdOuter;
    }

    public void setExternalIdOuter(String externalIdOuter) {
        this.externalIdOuter = externalIdOuter;
    }

    public MediaItemTemplate getTemplate() {
        return template;
    }

    public void setTemplate(MediaItemTemplate template) {
        this.template = template;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("externalId", externalId)
                .a("externalIdOuter", externalIdOuter)
                .a("externalIdType", externalIdType)
                .a("name", name)
                .a("id", id)
                .a("template", template)
                .toString();
    }

    @Override
    public int hashCode() {
        // The hash inputs are the same fields equals compares, so template, externalIdOuter and
        // externalIdType never affect equality.
        return new b_2()
				.a(this.externalId)
				.a(this.id)
				.a(this.name)
				.a;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaBase)) {
            return false;
        }
        MediaBase o = (MediaBase) obj;
        return new a_2()
				.a(this.externalId, o.externalId)
				.a(this.id, o.id)
				.a(this.name, o.name)
				.a;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // An SVOD service item is also valid with an id of 0, as long as it has an external id
    public boolean isValidMediaItem() {
        // A negative id fails every branch, and either externalId or externalIdOuter is enough.
        // For example, a Movie with id 0 and externalId "x" is invalid, while an SVOD_SERVICE with
        // id 0, an empty externalId and an outer id "y" is valid. A null template takes this first
        // branch.
        if (getTemplate() != MediaBase.MediaItemTemplate.SVOD_SERVICE)
            return getId() > 0 && (!TextUtils.isEmpty(getExternalId()) || !TextUtils.isEmpty(getExternalIdOuter()));
        else if (getId() == 0)
            return (!TextUtils.isEmpty(getExternalId()) || !TextUtils.isEmpty(getExternalIdOuter()));
        else
            return getId() > 0 && (!TextUtils.isEmpty(getExternalId()) || !TextUtils.isEmpty(getExternalIdOuter()));
    }
}
