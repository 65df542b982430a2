// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). A provider of sessions of another kind than cast sessions (the app adds none).
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
