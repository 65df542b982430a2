/*
 * Adjusts the cast framework's stock mini controller view after the parent builds it. The icon is
 * scaled to fit inside its view, the subtitle line is hidden, and the title is re-anchored to the
 * vertical centre instead of sitting above another view.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.orange.es.orangetv.R;

public class CustomMiniControllerFragment extends MiniControllerFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The parent may return no view; returning early avoids calling findViewById on null.
        if (view == null) {
            return null;
        }
        ImageView icon = (ImageView) view.findViewById(R.id.icon_view);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        TextView text = (TextView) view.findViewById(R.id.subtitle_view);
        text.setVisibility(View.GONE);
        TextView textTitle = (TextView) view.findViewById(R.id.title_view);
        // The cast assumes the title's parent is a RelativeLayout. ABOVE is removed first so it
        // cannot conflict with CENTER_VERTICAL; removeRule needs API level 17 or higher.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textTitle.getLayoutParams();
        params.removeRule(RelativeLayout.ABOVE);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        return view;
    }
}
