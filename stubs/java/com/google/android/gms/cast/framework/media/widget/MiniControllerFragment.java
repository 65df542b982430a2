// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The mini controller fragment that app fragments extend.
package com.google.android.gms.cast.framework.media.widget;

import androidx.fragment.app.Fragment;

public class MiniControllerFragment extends Fragment {
}
