// Stand-in for Firebase In-App Messaging (see FirebaseInAppMessaging): a card message, with title,
// body, portrait image and its two actions.
package com.google.firebase.inappmessaging.model;

/**
 * Carries no landscape image or background color, which the Firebase card message also has.
 */
public class CardMessage extends InAppMessage {

    private final Text title;
    private final Text body;
    private final ImageData portraitImageData;
    private final Action primaryAction;
    private final Action secondaryAction;

    public CardMessage(Text title, Text body, ImageData portraitImageData, Action primaryAction, Action secondaryAction) {
        super(MessageType.CARD);
        this.title = title;
        this.body = body;
        this.portraitImageData = portraitImageData;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public ImageData getPortraitImageData() {
        return portraitImageData;
    }

    public Action getPrimaryAction() {
        return primaryAction;
    }

    public Action getSecondaryAction() {
        return secondaryAction;
    }
}
