// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). A view's controller bound through a UIMediaController.
package com.google.android.gms.cast.framework.media.uicontroller;

public class UIController {
}
