/*
 * Pairs a nullable channel id with an activity. Both are final, while timestamp stays mutable and
 * starts at 0.
 */
package app.ui.base;

import androidx.databinding.ViewDataBinding;

import com.orange.es.orangetv.presentation.base.BaseActivity;

public final class ActivityRef {
    public final Long channelId;
    public final BaseActivity<ViewDataBinding> activity;
    public long timestamp;

    public ActivityRef(Long channelId, BaseActivity<ViewDataBinding> activity) {
        this.channelId = channelId;
        this.activity = activity;
    }
}
