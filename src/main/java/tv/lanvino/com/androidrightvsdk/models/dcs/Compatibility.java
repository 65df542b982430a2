/*
 * Holds one compatibility message: two int codes and five strings for a title, a body and two
 * buttons. Compatibility$$JsonObjectMapper reads and writes its JSON form through the getters and
 * setters. equals and hashCode use the same seven fields through Commons Lang builders, so equal
 * objects share a hash code.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Compatibility implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both int fields stay 0 when the JSON lacks their key, so a 0 value cannot be told apart from
     * an absent one.
     */
    private int messageType;

    /**
     * Filled from the JSON key "messageID", not "messageId".
     */
    private int messageId;

    /**
     * The string fields stay null when their key is absent or null in the JSON, and the mapper
     * leaves null strings out on output.
     */
    private String messageTitle;

    private String messageBody;

    private String continueButtonText;

    private String linkButtonText;

    private String linkButtonUrl;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public String getContinueButtonText() {
        return continueButtonText;
    }

    public void setContinueButtonText(String continueButtonText) {
        this.continueButtonText = continueButtonText;
    }

    public String getLinkButtonText() {
        return linkButtonText;
    }

    public void setLinkButtonText(String linkButtonText) {
        this.linkButtonText = linkButtonText;
    }

    public String getLinkButtonUrl() {
        return linkButtonUrl;
    }

    public void setLinkButtonUrl(String linkButtonUrl) {
        this.linkButtonUrl = linkButtonUrl;
    }

    @Override
    public String toString() {
        // Builds a name=value listing of the fields with ToStringBuilder. This text is not the
        // JSON form; the mapper produces that.
        return new ToStringBuilder(this).append("messageType", messageType)
                .append("messageTitle", messageTitle)
                .append("messageID", messageId)
                .append("messageType", messageType)
                .append("messageBody", messageBody)
                .append("continueButtonText", continueButtonText)
                .append("linkButtonText", linkButtonText)
                .append("linkButtonUrl", linkButtonUrl).toString();
    }

    @Override
    public int hashCode() {
        // Appends the same seven fields that equals compares. A field added to or removed from
        // equals must change here as well, or equal objects could get different hash codes.
        return new HashCodeBuilder().append(this.messageBody)
                .append(this.linkButtonUrl)
                .append(this.messageTitle)
                .append(this.continueButtonText)
                .append(this.messageType)
                .append(this.linkButtonText)
                .append(this.messageId).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true at once for the same reference. The instanceof test after it returns false
        // for null and for other types.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Compatibility)) {
            return false;
        }
        Compatibility rhs = (Compatibility) obj;
        // Strings are compared with equals and match when both are null; ints are compared by
        // value.
        return new EqualsBuilder().append(this.messageBody, rhs.messageBody)
                .append(this.linkButtonUrl, rhs.linkButtonUrl)
                .append(this.messageTitle, rhs.messageTitle)
                .append(this.continueButtonText, rhs.continueButtonText)
                .append(this.messageType, rhs.messageType)
                .append(this.linkButtonText, rhs.linkButtonText)
                .append(this.messageId, rhs.messageId)
                .isEquals();
    }
}
