/*
 * Holds the properties of one media file as read from or written to JSON: text attributes, three
 * integer measures, and lists of subtitles, dubbing entries and extra fields. Every property has a
 * getter and a setter that store and return the value as given, with no checks or copies.
 * toString, hashCode and equals each cover all thirteen fields. equals and hashCode use the same
 * fields, so equal objects give equal hash codes.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

/**
 * MediaFile
 * Model class representing a single media file
 */
public class MediaFile implements Serializable
{
    /**
     * Declared explicitly, so the serialization id stays 1 rather than being computed from the
     * shape of the class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The int fields default to 0, so a value that was never set cannot be told apart from an
     * explicit 0, and the JSON mapper writes 0 in both cases.
     */
    private int verticalSize;
    /**
     * The list fields may be null, which means the key was absent or was not an array in the JSON.
     * The setters keep the caller's own list, so later changes to that list show through the
     * getters.
     */
    private List<Subtitle> subtitles;
    private String externalId;
    private String adaptiveStreaming;
    private int bitrate;
    private String responseElementType;
    private String encryption;
    private String deliveryMode;
    private int horizontalSize;
    private List<Dubbing> dubbing;
    private List<ExtraField> extrafields;
    private String definition;
    private String ratio;


    public int getVerticalSize()
    {
        return verticalSize;
    }

    public void setVerticalSize(int verticalSize)
    {
        this.verticalSize = verticalSize;
    }

    public List<Subtitle> getSubtitles()
    {
        return subtitles;
    }

    public void setSubtitles(List<Subtitle> subtitles)
    {
        this.subtitles = subtitles;
    }

    public String getExternalId()
    {
        return externalId;
    }

    public void setExternalId(String externalId)
    {
        this.externalId = externalId;
    }

    public String getAdaptiveStreaming()
    {
        return adaptiveStreaming;
    }

    public void setAdaptiveStreaming(String adaptiveStreaming)
    {
        this.adaptiveStreaming = adaptiveStreaming;
    }

    public int getBitrate()
    {
        return bitrate;
    }

    public void setBitrate(int bitrate)
    {
        this.bitrate = bitrate;
    }

    public String getResponseElementType()
    {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType)
    {
        this.responseElementType = responseElementType;
    }

    public String getEncryption()
    {
        return encryption;
    }

    public void setEncryption(String encryption)
    {
        this.encryption = encryption;
    }

    public String getDeliveryMode()
    {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode)
    {
        this.deliveryMode = deliveryMode;
    }

    public int getHorizontalSize()
    {
        return horizontalSize;
    }

    public void setHorizontalSize(int horizontalSize)
    {
        this.horizontalSize = horizontalSize;
    }

    public List<Dubbing> getDubbing()
    {
        return dubbing;
    }

    public void setDubbing(List<Dubbing> dubbing)
    {
        this.dubbing = dubbing;
    }

    public List<ExtraField> getExtrafields()
    {
        return extrafields;
    }

    public void setExtrafields(List<ExtraField> extrafields)
    {
        this.extrafields = extrafields;
    }

    public String getDefinition()
    {
        return definition;
    }

    public void setDefinition(String definition)
    {
        this.definition = definition;
    }

    public String getRatio()
    {
        return ratio;
    }

    public void setRatio(String ratio)
    {
        this.ratio = ratio;
    }

    @Override
    public String toString()
    {
        // Names all thirteen fields, in the order they are declared.
        return new c(this).a("verticalSize", verticalSize)
                .a("subtitles", subtitles).a("externalId", externalId)
                .a("adaptiveStreaming", adaptiveStreaming).a("bitrate", bitrate)
                .a("responseElementType", responseElementType).a("encryption", encryption)
                .a("deliveryMode", deliveryMode).a("horizontalSize", horizontalSize)
                .a("dubbing", dubbing).a("extrafields", extrafields)
                .a("definition", definition).a("ratio", ratio)
                .toString();
    }

    @Override
    public int hashCode()
    {
        // Feeds the thirteen fields in a fixed order that equals also follows; a field added to
        // the class must go into both, or equal objects could hash differently.
        return new b_2().a(subtitles).a(definition)
                .a(adaptiveStreaming).a(responseElementType).a(deliveryMode)
                .a(dubbing).a(horizontalSize).a(externalId).a(extrafields)
                .a(ratio).a(encryption).a(bitrate).a(verticalSize)
                .a;
    }

    @Override
    public boolean equals(Object other)
    {
        // The same reference returns true at once, and anything that is not a MediaFile, null
        // included, returns false before any field is compared.
        if (other == this)
        {
            return true;
        }
        // Because this is an instanceof test rather than a class comparison, an instance of a
        // subclass with the same field values also passes this check.
        if (!(other instanceof MediaFile))
        {
            return false;
        }
        MediaFile rhs = ((MediaFile) other);
        // Compares the thirteen fields pairwise: the same fields, in the same order, that hashCode
        // uses.
        return new a_2().a(subtitles, rhs.subtitles).a(definition, rhs.definition)
                .a(adaptiveStreaming, rhs.adaptiveStreaming)
                .a(responseElementType, rhs.responseElementType)
                .a(deliveryMode, rhs.deliveryMode).a(dubbing, rhs.dubbing)
                .a(horizontalSize, rhs.horizontalSize).a(externalId, rhs.externalId)
                .a(extrafields, rhs.extrafields).a(ratio, rhs.ratio)
                .a(encryption, rhs.encryption).a(bitrate, rhs.bitrate)
                .a(verticalSize, rhs.verticalSize).a;
    }


}
