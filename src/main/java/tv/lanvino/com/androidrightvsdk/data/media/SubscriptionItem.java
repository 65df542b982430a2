/*
 * Describes a subscription offer on top of MediaBase: four artwork slots, each an ImageTypes.Image
 * paired with a name string, plus subscription state, identifiers, a service name, a description,
 * a start and end time and a price. Apart from getDuration, each accessor reads or writes one
 * field directly with no checks, so null and out-of-order values are stored as given. The copy
 * constructor assigns this class's fields into a new item. equals, hashCode and clone defer to
 * MediaBase.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.settings.ImageTypes;

public class SubscriptionItem extends MediaBase implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
    /**
     * Horizontal background artwork. The matching ImageName field is set separately, and no setter
     * here updates both.
     */
    private ImageTypes.Image backgroundHorizontalImage;
    private String backgroundHorizontalImageName;
    private ImageTypes.Image coverHorizontalImage;
    private String coverHorizontalImageName;
    private ImageTypes.Image backgroundVerticalImage;
    private String backgroundVerticalImageName;
    private ImageTypes.Image coverVerticalImage;
    private String coverVerticalImageName;
    /**
     * A plain flag with no link to startDate or endDate. isSubscribed returns whatever was last
     * set, or false by default.
     */
    private boolean subscribed;
    private String parentExternalId;
    private MediaIds mediaIds;
    private String serviceName;
    private String nrsId;
    private String description;
    /**
     * startDate and endDate are protected, so subclasses can set them directly. getDuration reads
     * both, and the default zero values give a duration of 0.
     */
    protected long startDate;
    protected long endDate;
    private MediaPrice mediaPrice;

    public SubscriptionItem() {
    }

    /**
     * Assigns each field declared here from the source item. Object fields such as the images,
     * mediaIds and mediaPrice are reference copies, so both items share those instances and a
     * change made through one is visible in the other. A null argument fails with
     * NullPointerException on the first read.
     */
    public SubscriptionItem(SubscriptionItem subscriptionItem) {
        backgroundHorizontalImage = subscriptionItem.backgroundHorizontalImage;
        backgroundHorizontalImageName = subscriptionItem.backgroundHorizontalImageName;
        coverHorizontalImage = subscriptionItem.coverHorizontalImage;
        coverHorizontalImageName = subscriptionItem.coverHorizontalImageName;
        backgroundVerticalImage = subscriptionItem.backgroundVerticalImage;
        backgroundVerticalImageName = subscriptionItem.backgroundVerticalImageName;
        coverVerticalImage = subscriptionItem.coverVerticalImage;
        coverVerticalImageName = subscriptionItem.coverVerticalImageName;
        subscribed = subscriptionItem.subscribed;
        parentExternalId = subscriptionItem.parentExternalId;
        mediaIds = subscriptionItem.mediaIds;
        serviceName = subscriptionItem.serviceName;
        nrsId = subscriptionItem.nrsId;
        description = subscriptionItem.description;
        startDate = subscriptionItem.startDate;
        endDate = subscriptionItem.endDate;
        mediaPrice = subscriptionItem.mediaPrice;
    }

    public MediaPrice getMediaPrice() {
        return mediaPrice;
    }

    /**
     * Stores the reference as given and accepts null.
     */
    public void setMediaPrice(MediaPrice mediaPrice) {
        this.mediaPrice = mediaPrice;
    }

    public ImageTypes.Image getBackgroundVerticalImage() {
        return backgroundVerticalImage;
    }

    public void setBackgroundVerticalImage(ImageTypes.Image backgroundVerticalImage) {
        this.backgroundVerticalImage = backgroundVerticalImage;
    }

    public String getBackgroundVerticalImageName() {
        return backgroundVerticalImageName;
    }

    public void setBackgroundVerticalImageName(String backgroundVerticalImageName) {
        this.backgroundVerticalImageName = backgroundVerticalImageName;
    }

    public ImageTypes.Image getCoverVerticalImage() {
        return coverVerticalImage;
    }

    public void setCoverVerticalImage(ImageTypes.Image coverVerticalImage) {
        this.coverVerticalImage = coverVerticalImage;
    }

    public String getCoverVerticalImageName() {
        return coverVerticalImageName;
    }

    public void setCoverVerticalImageName(String coverVerticalImageName) {
        this.coverVerticalImageName = coverVerticalImageName;
    }

    public ImageTypes.Image getBackgroundHorizontalImage() {
        return backgroundHorizontalImage;
    }

    public void setBackgroundHorizontalImage(ImageTypes.Image backgroundHorizontalImage) {
        this.backgroundHorizontalImage = backgroundHorizontalImage;
    }

    public String getNrsId() {
        return nrsId;
    }

    public void setNrsId(String nrsId) {
        this.nrsId = nrsId;
    }

    public String getBackgroundHorizontalImageName() {
        return backgroundHorizontalImageName;
    }

    public void setBackgroundHorizontalImageName(String backgroundHorizontalImageName) {
        this.backgroundHorizontalImageName = backgroundHorizontalImageName;
    }

    public ImageTypes.Image getCoverHorizontalImage() {
        return coverHorizontalImage;
    }

    public void setCoverHorizontalImage(ImageTypes.Image coverHorizontalImage) {
        this.coverHorizontalImage = coverHorizontalImage;
    }

    public String getCoverHorizontalImageName() {
        return coverHorizontalImageName;
    }

    public void setCoverHorizontalImageName(String coverHorizontalImageName) {
        this.coverHorizontalImageName = coverHorizontalImageName;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public String getParentExternalId() {
        return parentExternalId;
    }

    public void setParentExternalId(String parentExternalId) {
        this.parentExternalId = parentExternalId;
    }

    public MediaIds getMediaIds() {
        return mediaIds;
    }

    public void setMediaIds(MediaIds mediaIds) {
        this.mediaIds = mediaIds;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Subtracts the start from the end and narrows the long result to int. Start 1000 and end 4600
     * give 3600, an end before the start gives a negative value, and a difference beyond the int
     * range keeps only its low 32 bits.
     */
    public int getDuration() {
        return (int) (endDate - startDate);
    }

    public long getStartDate() {
        return startDate;
    }

    /**
     * The two date setters are independent. Update both before calling getDuration, because a
     * half-updated pair gives a duration measured against the old value.
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    /**
     * There is no check against startDate, so an end earlier than the start makes getDuration
     * negative.
     */
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public String toString() {
        return new c(this).a(super.toString())
                .a("subscribed", subscribed)
                .a("image", backgroundHorizontalImage)
                .a("horizontalImageName", backgroundHorizontalImageName)
                .a("image", backgroundVerticalImage)
                .a("horizontalImageName", backgroundVerticalImageName)
                .a("parentExternalId", parentExternalId)
                .a("mediaIds", mediaIds)
                .a("coverHorizontalImage", coverHorizontalImage)
                .a("coverHorizontalImageName", coverHorizontalImageName)
                .a("coverHorizontalImage", coverVerticalImage)
                .a("coverHorizontalImageName", coverVerticalImage)
                .a("description", description)
                .a("startDate", startDate)
                .a("endDate", endDate)
                .toString();
    }

    /**
     * hashCode, equals and clone add nothing to MediaBase's versions; none of this class's fields
     * is read in these three methods.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
