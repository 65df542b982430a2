// Stand-in for the Kotlin extension of Firebase Dynamic Links (firebase-dynamic-links-ktx), which no
// registry serves (only firebase-dynamic-links 18.0.0 is): Firebase.dynamicLinks hands on the served
// library's FirebaseDynamicLinks instance.
package com.google.firebase.dynamiclinks

import com.google.firebase.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
