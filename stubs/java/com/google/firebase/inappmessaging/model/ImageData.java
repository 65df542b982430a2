// Stand-in for Firebase In-App Messaging (see FirebaseInAppMessaging): an image of a message.
package com.google.firebase.inappmessaging.model;

public class ImageData {

    private final String imageUrl;

    public ImageData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
