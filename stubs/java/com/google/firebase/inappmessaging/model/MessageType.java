// Stand-in for Firebase In-App Messaging (see FirebaseInAppMessaging): the layouts a message comes in.
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED,
    MODAL,
    IMAGE_ONLY,
    BANNER,
    CARD
}
