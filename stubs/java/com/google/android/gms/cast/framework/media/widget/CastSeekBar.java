// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The expanded controller's seek bar.
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CastSeekBar extends SeekBar {
    public CastSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
