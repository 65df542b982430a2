/*
 * Holds the metadata of one playable item as a Gson-mapped, Serializable bean: identifiers,
 * titles, schedule and pricing fields, parental data, artwork references and episode numbering.
 * Nearly every member is a plain getter/setter pair with no validation, so fields hold whatever
 * Gson or callers put there, and unset primitives stay 0 or false. The two derived accessors,
 * getContentImage and getAspectRatio, make the same artwork choice. They use the logo for a
 * channel action, the vertical image when isVerticalContent(this) says so, and otherwise the
 * horizontal image. Each resolves that image through ImageTypes.getImageByUrl and falls back when
 * no image is found. toString dumps every field for logging.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import com.google.gson.annotations.SerializedName;
import com.orange.es.orangetv.util.WidevineUuidHolder;

import java.io.Serializable;

import tv.lanvino.com.androidrightvsdk.settings.ImageTypes;

public class ContentDetails implements Serializable {

	/**
	 * Fixed serialization version: changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kind of playback the item requests. Gson maps the JSON action string to a constant by its
	 * exact name, so these spellings must stay as they are; a string matching no constant leaves
	 * action null.
	 */
	public enum ActionType{
		streamTrailer,streamVideo,streamChannel,streamProgram,streamCatchup,streamNPVR
	}

	@SerializedName("contentId")
	private String contentId;

	@SerializedName("contentTitle")
	private String contentTitle;

	@SerializedName("contentDescription")
	private String contentDescription;

	@SerializedName("supportedDevices")
	private String supportedDevices;

	@SerializedName("config")
	private String config;

	/**
	 * Only streamChannel is tested in getContentImage and getAspectRatio; every other value,
	 * including null, falls through to the vertical/horizontal decision.
	 */
	@SerializedName("action")
	private ActionType action;

	@SerializedName("template")
	private String template;

	/**
	 * Defaults to false when the key is absent, so a missing flag reads the same as an explicit
	 * false.
	 */
	@SerializedName("subscription")
	private boolean subscription;

	@SerializedName("id")
	private long id;

	@SerializedName("idOuter")
	private String idOuter;

	@SerializedName("serviceName")
	private String serviceName;

	@SerializedName("seriesName")
	private String seriesName;

	@SerializedName("parentalExternalId")
	private String parentalExternalId;

	@SerializedName("endDate")
	private long endDate;

	@SerializedName("startDate")
	private long startDate;

	@SerializedName("duration")
	private int duration;

	@SerializedName("recorule")
	private String recorule;

	@SerializedName("pricingMatrixId")
	private long pricingMatrixId;

	@SerializedName("discountId")
	private String discountId;

	@SerializedName("assetExternalId")
	private String assetExternalId;

	@SerializedName("parentalLevel")
	private String parentalLevel;

	/**
	 * Each image field is the value looked up with ImageTypes.getImageByUrl, and its paired name
	 * field is then passed to the found image's getUrl; the two must be set together for
	 * getContentImage to return the matching image.
	 */
	@SerializedName("horizontalImage")
	private String horizontalImage;

	@SerializedName("horizontalImageName")
	private String horizontalImageName;

	@SerializedName("verticalImage")
	private String verticalImage;

	@SerializedName("verticalImageName")
	private String verticalImageName;

	@SerializedName("logoImage")
	private String logoImage;

	@SerializedName("logoImageName")
	private String logoImageName;

	/**
	 * Like every primitive here, 0 when absent from the JSON, so a real 0 cannot be told apart
	 * from a missing episode, season or year.
	 */
	@SerializedName("episodeNumber")
	private int episodeNumber;

	@SerializedName("seasonNumber")
	private int seasonNumber;

	@SerializedName("year")
	private int year;

	@SerializedName("ticketWindowEnd")
	private long ticketWindowEnd;

	@SerializedName("ticketId")
	private long ticketId;

	public String getVerticalImage() {
		return verticalImage;
	}

	public void setVerticalImage(String verticalImage) {
		this.verticalImage = verticalImage;
	}

	public String getVerticalImageName() {
		return verticalImageName;
	}

	public void setVerticalImageName(String verticalImageName) {
		this.verticalImageName = verticalImageName;
	}

	public String getLogoImage() {
		return logoImage;
	}

	public void setLogoImage(String logoImage) {
		this.logoImage = logoImage;
	}

	public String getLogoImageName() {
		return logoImageName;
	}

	public void setLogoImageName(String logoImageName) {
		this.logoImageName = logoImageName;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getEpisodeNumber() {
		return episodeNumber;
	}

	public void setEpisodeNumber(int episodeNumber) {
		this.episodeNumber = episodeNumber;
	}
	
	public int getSeasonNumber() {
		return seasonNumber;
	}

	public void setSeasonNumber(int seasonNumber) {
		this.seasonNumber = seasonNumber;
	}

	public String getHorizontalImage() {
		return horizontalImage;
	}

	public void setHorizontalImage(String horizontalImage) {
		this.horizontalImage = horizontalImage;
	}

	public String getHorizontalImageName() {
		return horizontalImageName;
	}

	public void setHorizontalImageName(String horizontalImageName) {
		this.horizontalImageName = horizontalImageName;
	}

	public String getParentalLevel() {
		return parentalLevel;
	}

	public void setParentalLevel(String parentalLevel) {
		this.parentalLevel = parentalLevel;
	}
    
	public long getPricingMatrixId() {
		return pricingMatrixId;
	}

	public void setPricingMatrixId(long pricingMatrixId) {
		this.pricingMatrixId = pricingMatrixId;
	}

	public String getDiscountId() {
		return discountId;
	}

	public void setDiscountId(String discountId) {
		this.discountId = discountId;
	}
	
	public String getAssetExternalId() {
		return assetExternalId;
	}

	public void setAssetExternalId(String assetExternalId) {
		this.assetExternalId = assetExternalId;
	}
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getIdOuter() {
		return idOuter;
	}

	public void setIdOuter(String idOuter) {
		this.idOuter = idOuter;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public String getParentalExternalId() {
		return parentalExternalId;
	}

	public void setParentalExternalId(String parentalExternalId) {
		this.parentalExternalId = parentalExternalId;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getRecorule() {
		return recorule;
	}

	public void setRecorule(String recorule) {
		this.recorule = recorule;
	}

	public boolean isSubscription() {
		return subscription;
	}

	public void setSubscription(boolean subscription) {
		this.subscription = subscription;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public ActionType getAction() {
		return action;
	}

	public void setAction(ActionType action) {
		this.action = action;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public String getContentDescription() {
		return contentDescription;
	}

	public void setContentDescription(String contentDescription) {
		this.contentDescription = contentDescription;
	}

	/**
	 * Picks one image pair and resolves it. The image field selects an ImageTypes.Image via
	 * getImageByUrl, and the matching name field goes to its getUrl. With action streamChannel,
	 * the logoImage/logoImageName pair is used whatever isVerticalContent returns. With any other
	 * action, the vertical pair is used when isVerticalContent(this) is true, else the horizontal
	 * pair. Returns null when no Image matches the stored value, so callers must handle a missing
	 * image.
	 */
	public String getContentImage() {
        if(action == ActionType.streamChannel){
            ImageTypes.Image image =  ImageTypes.getImageByUrl(getLogoImage());
            return image != null ? image.getUrl(getLogoImageName()) :  null;
        } else if (WidevineUuidHolder.isVerticalContent(this)){
            ImageTypes.Image image =  ImageTypes.getImageByUrl(getVerticalImage());
            return image != null ? image.getUrl(getVerticalImageName()) :  null;
        } else {
            ImageTypes.Image image =  ImageTypes.getImageByUrl(getHorizontalImage());
            return image != null ? image.getUrl(getHorizontalImageName()) :  null;
        }
    }

	public String getSupportedDevices() {
		return supportedDevices;
	}

	public void setSupportedDevices(String supportedDevices) {
		this.supportedDevices = supportedDevices;
	}

	public String getConfig() {
		return config;
	}
	
	/**
	 * Same value as getConfig, except that null becomes an empty string for callers that
	 * concatenate or compare without a null check; an empty config and a missing one are
	 * indistinguishable here.
	 */
	public String getConfigAsString() {
		return config != null ? config : "";
	}

	public void setConfig(String config) {
		this.config = config;
	}

	/**
	 * Uses the same branch order as getContentImage, so the ratio belongs to the image that method
	 * would return. When no Image is found it reports 1, widened from the float literal to 1.0;
	 * for example, a channel whose logoImage matches nothing yields 1.0.
	 */
	public double getAspectRatio() {
		if(action == ActionType.streamChannel){
			ImageTypes.Image image =  ImageTypes.getImageByUrl(getLogoImage());
			return  image != null ? image.getAspectRatio() :  1f;
		} else if (WidevineUuidHolder.isVerticalContent(this)){
			ImageTypes.Image image =  ImageTypes.getImageByUrl(getVerticalImage());
			return  image != null ? image.getAspectRatio() :  1f;
		} else {
        // Reached for non-channel items whose isVerticalContent check is false, including items
        // with a null action.
        ImageTypes.Image image =  ImageTypes.getImageByUrl(getHorizontalImage());
        return  image != null ? image.getAspectRatio() :  1f;
		}
	}

	public long getTicketWindowEnd() {
		return ticketWindowEnd;
	}

	public void setTicketWindowEnd(long ticketWindowEnd) {
		this.ticketWindowEnd = ticketWindowEnd;
	}

	public long getTicketId() {
		return ticketId;
	}

	public void setTicketId(long ticketId) {
		this.ticketId = ticketId;
	}

	/**
	 * Lists every field in declaration order; null strings are printed inside the quotes as the
	 * text null, e.g. contentId='null', and primitives print their defaults when unset.
	 */
	@Override
	public String toString() {
		return "ContentDetails{" + "contentId='" + contentId + '\''
				+ ", contentTitle='" + contentTitle + '\''
				+ ", contentDescription='" + contentDescription + '\''
				+ ", supportedDevices='" + supportedDevices + '\''
				+ ", config='" + config + '\'' + ", action=" + action
				+ ", template='" + template + '\'' + ", subscription="
				+ subscription + ", id=" + id + ", idOuter='" + idOuter + '\''
				+ ", serviceName='" + serviceName + '\'' + ", seriesName='"
				+ seriesName + '\'' 
				+ ", parentalExternalId='" + parentalExternalId + '\''
				+ ", endDate=" + endDate + ", startDate=" + startDate
				+ ", duration=" + duration + ", recorule='" + recorule + '\''
				+ ", pricingMatrixId=" + pricingMatrixId
				+ ", discountId='" + discountId + '\''
				+ ", assetExternalId='" + assetExternalId + '\'' 
				+ ", parentalLevel='" + parentalLevel + '\''
				+ ", horizontalImage='" + horizontalImage + '\''
				+ ", horizontalImageName='" + horizontalImageName + '\''
				+ ", verticalImage='" + verticalImage + '\''
				+ ", verticalImageName='" + verticalImageName + '\''
				+ ", logoImage='" + logoImage + '\''
				+ ", logoImageName='" + logoImageName + '\''
				+ ", episodeNumber=" + episodeNumber
				+ ", seasonNumber=" + seasonNumber
				+ ", year=" + year
				+ ", ticketWindowEnd=" + ticketWindowEnd
				+ ", ticketId=" + ticketId + '}';
	}
}
