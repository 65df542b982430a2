/*
 * Holds one channel entry's values, each with a plain getter and setter. It adds lookups that
 * search the attachments and extrafields lists by name, and a test of one bit in flags. Both lists
 * default to null rather than empty, and the numeric fields default to 0. toString, hashCode and
 * equals pass all 27 fields to chained a calls on c, b_2 and a_2 respectively.
 */
package tv.lanvino.com.androidrightvsdk.models.channelList;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public class ChannelListResponseModel implements Serializable{
	/**
	 * Fixed at 1, so Java serialization does not reject stored instances when the field set
	 * changes. Fields added later read back with their default values.
	 */
	private static final long serialVersionUID = 1L;

	private int prLevel;

	public int getPrLevel() {
		return prLevel;
	}

	public void setPrLevel(int prLevel) {
		this.prLevel = prLevel;
	}
	
	/**
	 * Null until it is set. getAttachmentImage treats null the same as having no attachments.
	 */
	private List<AttachmentModel> attachments = null;
	
	public List<AttachmentModel> getAttachments() {
		return attachments;
	}
	
	/**
	 * Returns the value of the first attachment whose name equals the argument, ignoring case, so
	 * "logo" matches "LOGO". Returns null when the list is null or empty, or when nothing matches.
	 * name must not be null, because equalsIgnoreCase is called on it.
	 */
	public String getAttachmentImage(String name) {
		if(attachments != null)
			for (AttachmentModel attachmentModel : attachments) {
				// The argument is the receiver here, so an attachment whose name is null simply
				// fails to match instead of throwing.
				if(name.equalsIgnoreCase(attachmentModel.getName()))
					return attachmentModel.getValue();
			}

		return null;
	}
	
	public void setAttachments(List<AttachmentModel> attachments) {
		this.attachments = attachments;
	}

	private String externalChannelId;

	public String getExternalChannelId() {
		return externalChannelId;
	}

	public void setExternalChannelId(String externalChannelId) {
		this.externalChannelId = externalChannelId;
	}

	private int flags;

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * Tests bit 8 (mask 0x0100, decimal 256). For flags 257, 257 & 256 = 256, so the result is
	 * true; for flags 255 the AND is 0, so it is false. Because the mask has a single positive
	 * bit, the AND is never negative, so > 0 behaves like != 0.
	 */
	public boolean isStovAvailable() {
		return (flags & 0x0100) > 0;
	}

	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	private String bitrate;

	public String getBitrate() {
		return bitrate;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	private String interactiveUrl;

	public String getInteractiveUrl() {
		return interactiveUrl;
	}

	public void setInteractiveUrl(String interactiveUrl) {
		this.interactiveUrl = interactiveUrl;
	}

	private String responseElementType;

	public String getResponseElementType() {
		return responseElementType;
	}

	public void setResponseElementType(String responseElementType) {
		this.responseElementType = responseElementType;
	}

	private long number;

	public long getNumber() {
		return number;
	}

	public void setNumber(long number) {
		this.number = number;
	}

	private String simultaneousViewsLimit;

	public String getSimultaneousViewsLimit() {
		return simultaneousViewsLimit;
	}

	public void setSimultaneousViewsLimit(String simultaneousViewsLimit) {
		this.simultaneousViewsLimit = simultaneousViewsLimit;
	}

	private String affiliation;

	public String getAffiliation() {
		return affiliation;
	}

	public void setAffiliation(String affiliation) {
		this.affiliation = affiliation;
	}

	private String contentDefinition;

	public String getContentDefinition() {
		return contentDefinition;
	}

	public void setContentDefinition(String contentDefinition) {
		this.contentDefinition = contentDefinition;
	}

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	private String serviceId;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	private String identifier;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	private String ip;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	private String prName;

	public String getPrName() {
		return prName;
	}

	public void setPrName(String prName) {
		this.prName = prName;
	}

	private String originalNetworkId;

	public String getOriginalNetworkId() {
		return originalNetworkId;
	}

	public void setOriginalNetworkId(String originalNetworkId) {
		this.originalNetworkId = originalNetworkId;
	}

	private String encoding;

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	private String transportStreamId;

	public String getTransportStreamId() {
		return transportStreamId;
	}

	public void setTransportStreamId(String transportStreamId) {
		this.transportStreamId = transportStreamId;
	}

	private int port;

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	private String sourceType;

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Null until it is set or parsed. Both getExtraField overloads return null while it is null.
	 */
	private List<ExtraField> extrafields = null;
	
	public List<ExtraField> getExtrafields() {
		return extrafields;
	}
	
	/**
	 * Searches by the enum constant's declared name; the String overload then compares it ignoring
	 * case.
	 */
	public ExtraField getExtraField(ExtraField.ExtraFieldType extraFieldType) {
		return getExtraField(extraFieldType.name());
	}
	
	/**
	 * Returns the first ExtraField whose name equals the argument ignoring case, or null if none
	 * does. When names repeat, later entries are never returned. extraFieldName must not be null.
	 */
	public ExtraField getExtraField(String extraFieldName) {
		if (extrafields != null)
			for (ExtraField extraField : extrafields) {
				if (extraFieldName.equalsIgnoreCase(extraField.getName()))
					return extraField;
			}
		
		return null;
	}
	
	public void setExtrafields(List<ExtraField> extrafields) {
		this.extrafields = extrafields;
	}
	

	private String category;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	private String longName;

	public String getLongName() {
		return longName;
	}

	public void setLongName(String longName) {
		this.longName = longName;
	}

	@Override
	public String toString() {
		// Lists every field by name with its value, in declaration order rather than the order
		// used for JSON.
		return new c(this)	
				.a("prLevel", prLevel)	
				.a("attachments", attachments)
				.a("externalChannelId", externalChannelId)	
				.a("flags", flags)	
				.a("description", description)	
				.a("bitrate", bitrate)	
				.a("interactiveUrl", interactiveUrl)	
				.a("responseElementType", responseElementType)	
				.a("number", number)	
				.a("simultaneousViewsLimit", simultaneousViewsLimit)	
				.a("affiliation", affiliation)	
				.a("contentDefinition", contentDefinition)	
				.a("id", id)	
				.a("serviceId", serviceId)	
				.a("identifier", identifier)	
				.a("ip", ip)	
				.a("prName", prName)	
				.a("originalNetworkId", originalNetworkId)	
				.a("encoding", encoding)	
				.a("url", url)	
				.a("transportStreamId", transportStreamId)	
				.a("port", port)	
				.a("sourceType", sourceType)	
				.a("name", name)	
				.a("extrafields", extrafields)	
				.a("category", category)	
				.a("longName", longName)	
		.toString();
	}

	@Override
	public int hashCode() {
		// Must cover the same fields as equals, so that instances equal under equals also produce
		// equal hash codes. A field added to the class needs adding here, in equals and in
		// toString.
		return new b_2()	
				.a(port)	
				.a(interactiveUrl)	
				.a(extrafields)	
				.a(id)	
				.a(originalNetworkId)	
				.a(contentDefinition)	
				.a(description)	
				.a(name)	
				.a(encoding)	
				.a(simultaneousViewsLimit)	
				.a(affiliation)	
				.a(attachments)	
				.a(prName)	
				.a(prLevel)	
				.a(sourceType)	
				.a(flags)	
				.a(responseElementType)	
				.a(transportStreamId)	
				.a(number)	
				.a(url)	
				.a(ip)	
				.a(category)	
				.a(serviceId)	
				.a(longName)	
				.a(bitrate)	
				.a(externalChannelId)	
				.a(identifier)	
		.a;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {	
			return true;	
		}
		// instanceof is false for null, so equals(null) returns false. It also admits subclasses.
		if ((obj instanceof ChannelListResponseModel) == false) {	
			return false;	
		}
		ChannelListResponseModel rhs = ((ChannelListResponseModel) obj);
		// Compares the same 27 fields, in the same order, that hashCode feeds in.
		return new a_2()	
				.a(port, rhs.port)	
				.a(interactiveUrl, rhs.interactiveUrl)	
				.a(extrafields, rhs.extrafields)	
				.a(id, rhs.id)	
				.a(originalNetworkId, rhs.originalNetworkId)	
				.a(contentDefinition, rhs.contentDefinition)	
				.a(description, rhs.description)	
				.a(name, rhs.name)	
				.a(encoding, rhs.encoding)	
				.a(simultaneousViewsLimit, rhs.simultaneousViewsLimit)	
				.a(affiliation, rhs.affiliation)	
				.a(attachments, rhs.attachments)	
				.a(prName, rhs.prName)	
				.a(prLevel, rhs.prLevel)	
				.a(sourceType, rhs.sourceType)	
				.a(flags, rhs.flags)	
				.a(responseElementType, rhs.responseElementType)	
				.a(transportStreamId, rhs.transportStreamId)	
				.a(number, rhs.number)	
				.a(url, rhs.url)	
				.a(ip, rhs.ip)	
				.a(category, rhs.category)	
				.a(serviceId, rhs.serviceId)	
				.a(longName, rhs.longName)	
				.a(bitrate, rhs.bitrate)	
				.a(externalChannelId, rhs.externalChannelId)	
				.a(identifier, rhs.identifier)	
		.a;
	}
}
