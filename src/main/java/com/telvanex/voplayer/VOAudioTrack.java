/*
 * Describes one selectable audio track: name, language, codec, flags, and optional adaptation-set,
 * accessibility, bandwidth and channel details. The constructors form a chain in which each
 * overload calls the one with one fewer argument and then sets its extra field, so fields left out
 * keep their initializer defaults. Getters substitute fallback text for missing strings.
 * setSelected is the only method that changes a track after construction.
 */
package com.telvanex.voplayer;

public class VOAudioTrack {

    /**
     * Kept in adaptationSetId unless the ten-argument or twelve-argument constructor supplies a
     * value.
     */
    public static final int AdaptationSetIdUnknown = -1;

    /**
     * Returned by getBandwidth unless the twelve-argument constructor was used.
     */
    public static final int BandwidthUnknown = -1;

    /**
     * Constructors pick a constant by ordinal, so reordering or inserting entries changes what
     * incoming integers mean.
     */
    public enum Accessibility {
        UNSET,
        VISUALLY_IMPAIRED,
        HARD_OF_HEARING,
        DESCRIPTION,
        ENHANCED_AUDIO_INTELLIGIBILITY,
        CAPTION,
        SIGN,
        UNKNOWN

    }

    /**
     * Also selected by ordinal (0 is UNSET, 6 is MAIN), so the declared order must stay as it is.
     */
    public enum AdaptationSetRole {
        UNSET,
        ALTERNATE,
        COMMENTARY,
        DESCRIPTION,
        DUB,
        EMERGENCY,
        MAIN,
        SUBTITLE,
        SUPPLEMENTARY,
        UNKNOWN
    }

    private String name = null;
    private String language = null;
    private String codec = null;
    private boolean defaultFlag = false;
    private boolean selectedFlag = false;
    private boolean inbandFlag = false;
    private boolean audioDescriptionFlag = false;
    private int adaptationSetId = AdaptationSetIdUnknown;
    private AdaptationSetRole adaptationSetRole = AdaptationSetRole.UNSET;
    private Accessibility accessibility = Accessibility.UNSET;
    private int bandwidth = BandwidthUnknown;
    private String channels = null;

    public VOAudioTrack(String name, String language, String codec, boolean selectedFlag, boolean defaultFlag)
    {
        this.name = name;
        this.language = language;
        this.codec = codec;
        this.selectedFlag = selectedFlag;
        this.defaultFlag = defaultFlag;
    }

    public VOAudioTrack(String name, String language, String codec, boolean selectedFlag, boolean defaultFlag, boolean inbandFlag)
    {
        this(name, language, codec, selectedFlag, defaultFlag);
        this.inbandFlag = inbandFlag;
    }

    public VOAudioTrack(String name, String language, String codec, boolean selectedFlag, boolean defaultFlag, boolean inbandFlag, boolean audioDescriptionFlag)
    {
        this(name, language, codec, selectedFlag, defaultFlag, inbandFlag);
        this.audioDescriptionFlag = audioDescriptionFlag;
    }

    public VOAudioTrack(String name, String language, String codec, boolean selectedFlag, boolean defaultFlag, boolean inbandFlag, boolean audioDescriptionFlag, int adaptationSetRole)
    {
        this(name, language, codec, selectedFlag, defaultFlag, inbandFlag, audioDescriptionFlag);
        // Indexes values() directly, so a role outside 0..9 throws ArrayIndexOutOfBoundsException
        // instead of mapping to UNKNOWN.
        this.adaptationSetRole = AdaptationSetRole.values()[adaptationSetRole];
    }

    public VOAudioTrack(String name, String language, String codec, boolean selectedFlag, boolean defaultFlag, boolean inbandFlag, boolean audioDescriptionFlag, int adaptationSetRole, int accessibility)
    {
        this(name, language, codec, selectedFlag, defaultFlag, inbandFlag, audioDescriptionFlag, adaptationSetRole);
        // Uses the same lookup by ordinal: accessibility must be in 0..7, where 1 is
        // VISUALLY_IMPAIRED.
        this.accessibility = Accessibility.values()[accessibility];
    }

    public VOAudioTrack(String name, String language, String codec, boolean selectedFlag, boolean defaultFlag, boolean inbandFlag, boolean audioDescriptionFlag, int adaptationSetRole, int accessibility, int adaptationSetId)
    {
        this(name, language, codec, selectedFlag, defaultFlag, inbandFlag, audioDescriptionFlag, adaptationSetRole, accessibility);
        this.adaptationSetId = adaptationSetId;
    }

    public VOAudioTrack(String name, String language, String codec, boolean selectedFlag, boolean defaultFlag, boolean inbandFlag, boolean audioDescriptionFlag, int adaptationSetRole, int accessibility, int adaptationSetId, int bandwidth, String channels)
    {
        this(name, language, codec, selectedFlag, defaultFlag, inbandFlag, audioDescriptionFlag, adaptationSetRole, accessibility, adaptationSetId);
        this.bandwidth = bandwidth;
        this.channels = channels;
    }

    public boolean IsAudioDescription()
    {
        return audioDescriptionFlag;
    }

    public boolean IsDefault()
    {
        return defaultFlag;
    }

    public boolean IsInband()
    {
        return inbandFlag;
    }

    public boolean IsSelected()
    {
    	return selectedFlag;
    }

    public Accessibility getAccessibility() {
        return accessibility;
    }

    public int getAdaptationSetId() {
        return adaptationSetId;
    }

    public AdaptationSetRole getAdaptationSetRole() { return adaptationSetRole; }

    public int getBandwidth() { return bandwidth; }

    public String getChannels()
    {
        // A null channel string is reported as "default" rather than null; getLanguage and getName
        // follow the same rule.
        return (channels == null) ? "default" : channels;
    }

    public String getCodec()
    {
        // Null, empty, AACL, und and Und all collapse to audio/mp4; any other codec string is
        // returned unchanged.
        return (codec == null || codec.equals("AACL") || codec.equals("") || codec.equals("und") || codec.equals("Und")) ? "audio/mp4" : codec;
    }

    public String getLanguage()
    {
        return (language == null) ? "default" : language;
    }

    public String getName()
    {
        return (name == null) ? "default" : name;
    }

    public void setSelected(boolean enable)
    {
        selectedFlag = enable;
    }
}
