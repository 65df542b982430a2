// Stand-in for the FMA analytics library's content metadata record, which is not in this tree: the
// fields VoFmaMetadataKeys reads and writes and the ones the playback session logger compares.
package metadata;

public class MetadataRecord {
    public String applicationLanguage;
    public String deviceOperator;
    public String accountId;
    public String userId;
    public String subscriptionType;
    public String sessionType;
    public String contentId;
    public String contentName;
    public String channelName;
    public String programId;
    public String programName;
    public String seasonNumber;
    public String episodeNumber;
    public String parentalRating;
    public String contentLanguage;
    public String genre;
    public String contentType;
    public String cdnSessionId;
    public String contentProvider;
    public Integer pauseNbUser;
    public Integer retryNumber;
    public Double broadcastStart;
    public Double broadcastStop;
}
