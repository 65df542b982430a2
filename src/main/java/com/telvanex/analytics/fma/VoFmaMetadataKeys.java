/*
 * Maps named session and content metadata entries to wire key strings and to fields of a
 * MetadataRecord. Each constant carries a ValueGetter and a ValueSetter, and getValue and setValue
 * call them. The getter and setter classes call back into this enum's public static get and set
 * methods, which forward to private read and write helpers that each touch one record field. Text
 * fields are stored exactly as given, the pause and retry counts are parsed to Integer and the
 * broadcast times to Double, and any unparsable number becomes null. The enum keeps no per-record
 * state, so every value lives in the record passed in.
 */
package com.telvanex.analytics.fma;

import java.util.Objects;
import metadata.MetadataRecord;

/**
 * Every constant's wire key ends in #, and toString returns that key rather than the enum name.
 * Use name() when the Java identifier is needed; the getter and setter objects are the only link
 * from a constant to its record field.
 */
public enum VoFmaMetadataKeys {
    /**
     * The path runs ApplicationLanguageSetter, setApplicationLanguage, writeApplicationLanguage,
     * which stores the string unchanged. A later read through ApplicationLanguageGetter therefore
     * returns the same String that was last set, or null.
     */
    MDA_APPLICATION_LANGUAGE("MDA_APPLICATION_LANGUAGE#", new ApplicationLanguageGetter(), new ApplicationLanguageSetter()),
    /**
     * Device operator.
     */
    MDA_DEVICE_OPERATOR("MDA_DEVICE_OPERATOR#", new DeviceOperatorGetter(), new DeviceOperatorSetter()),
    /**
     * Account ID.
     */
    SES_SESSION_ACCOUNT_ID("SES_SESSION_ACCOUNT-ID#", new AccountIdGetter(), new AccountIdSetter()),
    /**
     * User ID of the consumer who uses the application.
     */
    SES_SESSION_USER_ID("SES_SESSION_USER-ID#", new UserIdGetter(), new UserIdSetter()),
    /**
     * Subscription type.
     */
    SES_SESSION_SUBSCRIPTION_TYPE("SES_SESSION_SUBSCRIPTION_TYPE#", new SubscriptionTypeGetter(), new SubscriptionTypeSetter()),
    /**
     * Session type.
     */
    SES_SESSION_TYPE("SES_SESSION_TYPE#", new SessionTypeGetter(), new SessionTypeSetter()),
    /**
     * Content ID.
     */
    SES_CONTENT_ID("SES_CONTENT_ID#", new ContentIdGetter(), new ContentIdSetter()),
    /**
     * Content name.
     */
    SES_CONTENT_NAME("SES_CONTENT_NAME#", new ContentNameGetter(), new ContentNameSetter()),
    /**
     * Program ID for TV metadata.
     */
    SES_CONTENT_PROGRAM_ID("SES_CONTENT_PROGRAM_ID#", new ProgramIdGetter(), new ProgramIdSetter()),
    /**
     * Program name for TV metadata.
     */
    SES_CONTENT_PROGRAM_NAME("SES_CONTENT_PROGRAM_NAME#", new ContentProgramNameGetter(), new ContentProgramNameSetter()),
    /**
     * Season number.
     */
    SES_CONTENT_SEASON_NB("SES_CONTENT_SEASON_NB#", new SeasonNumberGetter(), new SeasonNumberSetter()),
    /**
     * Episode number.
     */
    SES_CONTENT_EPISODE_NB("SES_CONTENT_EPISODE_NB#", new EpisodeNumberGetter(), new EpisodeNumberSetter()),
    /**
     * Content age rating.
     */
    SES_CONTENT_PARENTAL_RATING("SES_CONTENT_PARENTAL_RATING#", new ParentalRatingGetter(), new ParentalRatingSetter()),
    /**
     * Content language.
     */
    SES_CONTENT_LANGUAGE("SES_CONTENT_LANGUAGE#", new LanguageGetter(), new LanguageSetter()),
    /**
     * Content genre.
     */
    SES_CONTENT_GENRE("SES_CONTENT_GENRE#", new GenreGetter(), new GenreSetter()),
    /**
     * Content type.
     */
    SES_CONTENT_TYPE("SES_CONTENT_TYPE#", new ContentTypeGetter(), new ContentTypeSetter()),
    /**
     * CDN client session ID.
     */
    SES_CDN_SESSION_ID("SES_CDN_SESSION-ID#", new CdnSessionIdGetter(), new CdnSessionIdSetter()),
    /**
     * Number of PAUSE events provided by the user.
     */
    APP_PAUSE_NB_USER("APP_PAUSE_NB_USER#", new PauseNbUserGetter(), new PauseNbUserSetter()),
    /**
     * Retry number.
     */
    APP_RETRY_NUMBER("APP_RETRY_NUMBER#", new RetryNumberGetter(), new RetryNumberSetter()),
    /**
     * Content provider.
     */
    SES_CONTENT_PROVIDER("SES_CONTENT_PROVIDER#", new ContentProviderGetter(), new ContentProviderSetter()),
    /**
     * Linear TV broadcast start time.
     */
    SES_CONTENT_BDCAST_START("SES_CONTENT_BDCAST_START#", new BroadcastStartGetter(), new BroadcastStartSetter()),
    /**
     * Linear TV broadcast stop time.
     */
    SES_CONTENT_BDCAST_STOP("SES_CONTENT_BDCAST_STOP#", new BroadcastStopGetter(), new BroadcastStopSetter());

    /**
     * Metadata key.
     */
    private final String wireKey;
    /**
     * Used only by getValue; the field is final and set once at construction, so the record field
     * a constant reads cannot change at run time.
     */
    private final ValueGetter reader;
    /**
     * Used only by setValue; it receives the raw string, and any parsing to a number happens
     * inside the setter chain, not in setValue itself.
     */
    private final ValueSetter writer;


    /**
     * Enum constructors run once per constant when the class initializes, so each getter and
     * setter instance is shared by every caller of that constant and must not hold per-record
     * data.
     */
    VoFmaMetadataKeys(String wireKey, ValueGetter valueGetter, ValueSetter valueSetter) {
        this.wireKey = wireKey;
        this.reader = valueGetter;
        this.writer = valueSetter;
    }

    /**
     * Objects.toString with a null default returns a non-null String argument itself and returns
     * null for null, so the field gets exactly the value passed in. The same holds for every
     * writer below that calls Objects.toString.
     */
    private static void writeDeviceOperator(MetadataRecord metadataRecord, String value) {
        metadataRecord.deviceOperator = Objects.toString(value, null);
    }

    private static void writeAccountId(MetadataRecord metadataRecord, String value) {
        metadataRecord.accountId = Objects.toString(value, null);
    }

    private static void writeUserId(MetadataRecord metadataRecord, String value) {
        metadataRecord.userId = Objects.toString(value, null);
    }

    private static void writeSubscriptionType(MetadataRecord metadataRecord, String value) {
        metadataRecord.subscriptionType = Objects.toString(value, null);
    }

    private static void writeSessionType(MetadataRecord metadataRecord, String value) {
        metadataRecord.sessionType = Objects.toString(value, null);
    }

    private static void writeContentId(MetadataRecord metadataRecord, String value) {
        metadataRecord.contentId = Objects.toString(value, null);
    }

    private static void writeContentName(MetadataRecord metadataRecord, String value) {
        metadataRecord.contentName = Objects.toString(value, null);
    }

    private static void writeProgramId(MetadataRecord metadataRecord, String value) {
        metadataRecord.programId = Objects.toString(value, null);
    }

    private static void writeProgramName(MetadataRecord metadataRecord, String value) {
        metadataRecord.programName = Objects.toString(value, null);
    }

    /**
     * The season number is kept as text, unlike the pause and retry counts. A value such as 03
     * keeps its leading zero, and non-numeric input is stored rather than rejected.
     */
    private static void writeSeasonNumber(MetadataRecord metadataRecord, String value) {
        metadataRecord.seasonNumber = Objects.toString(value, null);
    }

    /**
     * The episode number is kept as text like the season number, so values such as 7b are stored
     * as given and read back unchanged.
     */
    private static void writeEpisodeNumber(MetadataRecord metadataRecord, String value) {
        metadataRecord.episodeNumber = Objects.toString(value, null);
    }

    private static void writeParentalRating(MetadataRecord metadataRecord, String value) {
        metadataRecord.parentalRating = Objects.toString(value, null);
    }

    private static void writeContentLanguage(MetadataRecord metadataRecord, String value) {
        metadataRecord.contentLanguage = Objects.toString(value, null);
    }

    private static void writeGenre(MetadataRecord metadataRecord, String value) {
        metadataRecord.genre = Objects.toString(value, null);
    }

    private static void writeContentType(MetadataRecord metadataRecord, String value) {
        metadataRecord.contentType = Objects.toString(value, null);
    }

    private static void writeCdnSessionId(MetadataRecord metadataRecord, String value) {
        metadataRecord.cdnSessionId = Objects.toString(value, null);
    }

    /**
     * Parsed through parseInteger: 4 stores Integer 4, while null, 4.0, an empty or space-padded
     * string, or a value past the int range such as 3000000000 stores null. Each of those
     * overwrites any earlier count.
     */
    private static void writePauseNbUser(MetadataRecord metadataRecord, String value) {
        metadataRecord.pauseNbUser = parseInteger(value);
    }

    /**
     * Uses the same parsing as the pause count: 2 stores Integer 2, while text such as two clears
     * the field to null.
     */
    private static void writeRetryNumber(MetadataRecord metadataRecord, String value) {
        metadataRecord.retryNumber = parseInteger(value);
    }

    private static void writeContentProvider(MetadataRecord metadataRecord, String value) {
        metadataRecord.contentProvider = Objects.toString(value, null);
    }

    /**
     * Parsed through parseDouble: 12.5 stores 12.5, and surrounding spaces are tolerated because
     * Double.parseDouble trims them. Null or text such as now stores null.
     */
    private static void writeBroadcastStart(MetadataRecord metadataRecord, String value) {
        metadataRecord.broadcastStart = parseDouble(value);
    }

    /**
     * Uses the same parsing as the broadcast start, so an invalid stop value replaces any earlier
     * stop with null without any error reaching the caller.
     */
    private static void writeBroadcastStop(MetadataRecord metadataRecord, String value) {
        metadataRecord.broadcastStop = parseDouble(value);
    }

    private static Object readApplicationLanguage(MetadataRecord metadataRecord) {
        return metadataRecord.applicationLanguage;
    }

    private static Object readDeviceOperator(MetadataRecord metadataRecord) {
        return metadataRecord.deviceOperator;
    }

    private static Object readAccountId(MetadataRecord metadataRecord) {
        return metadataRecord.accountId;
    }

    private static Object readUserId(MetadataRecord metadataRecord) {
        return metadataRecord.userId;
    }

    private static Object readSubscriptionType(MetadataRecord metadataRecord) {
        return metadataRecord.subscriptionType;
    }

    private static Object readSessionType(MetadataRecord metadataRecord) {
        return metadataRecord.sessionType;
    }

    private static Object readContentId(MetadataRecord metadataRecord) {
        return metadataRecord.contentId;
    }

    private static Object readContentName(MetadataRecord metadataRecord) {
        return metadataRecord.contentName;
    }

    private static Object readProgramId(MetadataRecord metadataRecord) {
        return metadataRecord.programId;
    }

    private static Object readProgramName(MetadataRecord metadataRecord) {
        return metadataRecord.programName;
    }

    private static Object readSeasonNumber(MetadataRecord metadataRecord) {
        return metadataRecord.seasonNumber;
    }

    private static Object readEpisodeNumber(MetadataRecord metadataRecord) {
        return metadataRecord.episodeNumber;
    }

    private static Object readParentalRating(MetadataRecord metadataRecord) {
        return metadataRecord.parentalRating;
    }

    private static Object readContentLanguage(MetadataRecord metadataRecord) {
        return metadataRecord.contentLanguage;
    }

    private static Object readGenre(MetadataRecord metadataRecord) {
        return metadataRecord.genre;
    }

    private static Object readContentType(MetadataRecord metadataRecord) {
        return metadataRecord.contentType;
    }

    private static Object readCdnSessionId(MetadataRecord metadataRecord) {
        return metadataRecord.cdnSessionId;
    }

    /**
     * Converts the stored Integer back to text, so a count of 4 reads as the String 4 and an unset
     * count reads as null. Callers of getValue therefore get a String here even though the writer
     * stored an Integer.
     */
    private static Object readPauseNbUser(MetadataRecord metadataRecord) {
        return Objects.toString(metadataRecord.pauseNbUser, null);
    }

    /**
     * Uses the same conversion as the pause count: a stored 2 reads back as the String 2, and a
     * null count reads as null.
     */
    private static Object readRetryNumber(MetadataRecord metadataRecord) {
        return Objects.toString(metadataRecord.retryNumber, null);
    }

    private static Object readContentProvider(MetadataRecord metadataRecord) {
        return metadataRecord.contentProvider;
    }

    /**
     * Unlike the counts, the value is returned without conversion, so callers receive the stored
     * number rather than its text and must not cast the result to String.
     */
    private static Object readBroadcastStart(MetadataRecord metadataRecord) {
        return metadataRecord.broadcastStart;
    }

    /**
     * Returns the stop value as stored, the same way as the broadcast start.
     */
    private static Object readBroadcastStop(MetadataRecord metadataRecord) {
        return metadataRecord.broadcastStop;
    }

    /**
     * Returns null instead of throwing for any failure, because the catch takes every Exception.
     * That covers NumberFormatException for bad text and NullPointerException for a null argument.
     * Double.parseDouble accepts NaN and Infinity, so those values are stored as such.
     */
    private static Double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, decimal, space-padded or
     * out-of-range text, and the catch turns each into null. For example, 12 gives 12 and 12.0
     * gives null.
     */
    private static Integer parseInteger(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception unused) {
            return null;
        }
    }

    private static void writeApplicationLanguage(MetadataRecord metadataRecord, String value) {
        metadataRecord.applicationLanguage = Objects.toString(value, null);
    }

    /**
     * The public static methods below are what the getter and setter classes call. Each forwards
     * to exactly one private helper, so the conversion rules live only in the helpers above.
     */
    public static void setRetryNumber(MetadataRecord metadataRecord, String value) {
        writeRetryNumber(metadataRecord, value);
    }

    /**
     * Returns text, not a number: the stored Integer goes through Objects.toString in
     * readPauseNbUser.
     */
    public static Object getPauseNbUser(MetadataRecord metadataRecord) {
        return readPauseNbUser(metadataRecord);
    }

    /**
     * Writes the contentLanguage field, which getLanguage also reads, and not the
     * applicationLanguage field that setApplicationLanguage writes.
     */
    public static void setLanguage(MetadataRecord metadataRecord, String value) {
        writeContentLanguage(metadataRecord, value);
    }

    public static void setDeviceOperator(MetadataRecord metadataRecord, String value) {
        writeDeviceOperator(metadataRecord, value);
    }

    /**
     * Writes programName, which getContentProgramName reads; ContentProgramNameSetter reaches that
     * field through this method.
     */
    public static void setContentProgramName(MetadataRecord metadataRecord, String value) {
        writeProgramName(metadataRecord, value);
    }

    /**
     * BroadcastStartGetter reaches the stored start through this method, and the value comes back
     * numeric or null.
     */
    public static Object getBroadcastStart(MetadataRecord metadataRecord) {
        return readBroadcastStart(metadataRecord);
    }

    public static Object getGenre(MetadataRecord metadataRecord) {
        return readGenre(metadataRecord);
    }

    /**
     * BroadcastStartSetter calls this method; the text is parsed as a double, and failure stores
     * null.
     */
    public static void setBroadcastStart(MetadataRecord metadataRecord, String value) {
        writeBroadcastStart(metadataRecord, value);
    }

    public static Object getEpisodeNumber(MetadataRecord metadataRecord) {
        return readEpisodeNumber(metadataRecord);
    }

    public static Object getAccountId(MetadataRecord metadataRecord) {
        return readAccountId(metadataRecord);
    }

    public static void setCdnSessionId(MetadataRecord metadataRecord, String value) {
        writeCdnSessionId(metadataRecord, value);
    }

    public static void setEpisodeNumber(MetadataRecord metadataRecord, String value) {
        writeEpisodeNumber(metadataRecord, value);
    }

    public static Object getSubscriptionType(MetadataRecord metadataRecord) {
        return readSubscriptionType(metadataRecord);
    }

    public static Object getCdnSessionId(MetadataRecord metadataRecord) {
        return readCdnSessionId(metadataRecord);
    }

    /**
     * ContentProviderGetter calls this method and receives the text stored by setContentProvider,
     * or null.
     */
    public static Object getContentProvider(MetadataRecord metadataRecord) {
        return readContentProvider(metadataRecord);
    }

    public static Object getContentProgramName(MetadataRecord metadataRecord) {
        return readProgramName(metadataRecord);
    }

    public static void setContentProvider(MetadataRecord metadataRecord, String value) {
        writeContentProvider(metadataRecord, value);
    }

    public static Object getContentType(MetadataRecord metadataRecord) {
        return readContentType(metadataRecord);
    }

    public static void setParentalRating(MetadataRecord metadataRecord, String value) {
        writeParentalRating(metadataRecord, value);
    }

    public static Object getContentId(MetadataRecord metadataRecord) {
        return readContentId(metadataRecord);
    }

    public static Object getDeviceOperator(MetadataRecord metadataRecord) {
        return readDeviceOperator(metadataRecord);
    }

    public static void setAccountId(MetadataRecord metadataRecord, String value) {
        writeAccountId(metadataRecord, value);
    }

    public static Object getSessionType(MetadataRecord metadataRecord) {
        return readSessionType(metadataRecord);
    }

    /**
     * Returns the retry count as text, for example the String 2, or null when unset or unparsable.
     */
    public static Object getRetryNumber(MetadataRecord metadataRecord) {
        return readRetryNumber(metadataRecord);
    }

    public static Object getApplicationLanguage(MetadataRecord metadataRecord) {
        return readApplicationLanguage(metadataRecord);
    }

    /**
     * SeasonNumberSetter calls this method; the value is stored unparsed, so any text is accepted.
     */
    public static void setSeasonNumber(MetadataRecord metadataRecord, String value) {
        writeSeasonNumber(metadataRecord, value);
    }

    public static void setUserId(MetadataRecord metadataRecord, String value) {
        writeUserId(metadataRecord, value);
    }

    public static void setContentName(MetadataRecord metadataRecord, String value) {
        writeContentName(metadataRecord, value);
    }

    /**
     * Reads programId, the field setProgramId writes; it is separate from programName.
     */
    public static Object getProgramId(MetadataRecord metadataRecord) {
        return readProgramId(metadataRecord);
    }

    public static Object getBroadcastStop(MetadataRecord metadataRecord) {
        return readBroadcastStop(metadataRecord);
    }

    public static void setContentType(MetadataRecord metadataRecord, String value) {
        writeContentType(metadataRecord, value);
    }

    public static Object getParentalRating(MetadataRecord metadataRecord) {
        return readParentalRating(metadataRecord);
    }

    /**
     * Reads contentLanguage, matching setLanguage rather than getApplicationLanguage.
     */
    public static Object getLanguage(MetadataRecord metadataRecord) {
        return readContentLanguage(metadataRecord);
    }

    public static Object getContentName(MetadataRecord metadataRecord) {
        return readContentName(metadataRecord);
    }

    public static void setProgramId(MetadataRecord metadataRecord, String value) {
        writeProgramId(metadataRecord, value);
    }

    /**
     * BroadcastStopSetter calls this method; input parses as a double, and null or bad text stores
     * null.
     */
    public static void setBroadcastStop(MetadataRecord metadataRecord, String value) {
        writeBroadcastStop(metadataRecord, value);
    }

    public static void setGenre(MetadataRecord metadataRecord, String value) {
        writeGenre(metadataRecord, value);
    }

    public static void setSubscriptionType(MetadataRecord metadataRecord, String value) {
        writeSubscriptionType(metadataRecord, value);
    }

    public static Object getUserId(MetadataRecord metadataRecord) {
        return readUserId(metadataRecord);
    }

    /**
     * Parses the text to an Integer through writePauseNbUser; for example, 4 stores 4 and 4.5
     * stores null.
     */
    public static void setPauseNbUser(MetadataRecord metadataRecord, String value) {
        writePauseNbUser(metadataRecord, value);
    }

    public static void setApplicationLanguage(MetadataRecord metadataRecord, String value) {
        writeApplicationLanguage(metadataRecord, value);
    }

    public static void setSessionType(MetadataRecord metadataRecord, String value) {
        writeSessionType(metadataRecord, value);
    }

    public static void setContentId(MetadataRecord metadataRecord, String value) {
        writeContentId(metadataRecord, value);
    }

    public static Object getSeasonNumber(MetadataRecord metadataRecord) {
        return readSeasonNumber(metadataRecord);
    }

    /**
     * Reads through this constant's getter, so SES_CONTENT_SEASON_NB.getValue(record) ends in
     * readSeasonNumber and returns the record's seasonNumber. The result type depends on the key:
     * stored text for most, a String for the counts and the parsed number for the broadcast times.
     */
    public Object getValue(MetadataRecord metadataRecord) {
        return reader.get(metadataRecord);
    }

    /**
     * Writes through this constant's setter. For example,
     * SES_CONTENT_BDCAST_START.setValue(record, "12.5") goes through BroadcastStartSetter,
     * setBroadcastStart and writeBroadcastStart and stores Double 12.5, while an unparsable string
     * stores null instead of throwing.
     */
    public void setValue(MetadataRecord metadataRecord, String value) {
        writer.set(metadataRecord, value);
    }

    /**
     * String concatenation and map keys built from a constant therefore use values such as
     * SES_CONTENT_ID# rather than the enum name.
     */
    @Override
    public String toString() {
        return wireKey;
    }
}
