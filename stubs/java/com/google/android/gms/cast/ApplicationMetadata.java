// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The receiver application's metadata, a type the app's binder callbacks name.
package com.google.android.gms.cast;

public class ApplicationMetadata {
}
