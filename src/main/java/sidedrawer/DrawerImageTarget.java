/*
 * Applies the result of loading an image to the side drawer fragment. Both outcomes build a y3_2
 * through an x3_2 builder and pass it to b on the o2_2 obtained for the fragment's context.
 * Success then calls setImageDrawable on the fragment's q. Failure first sets one more builder
 * value with e and then changes which views are shown.
 */
package sidedrawer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.atv_ads_framework.o2_2;
import com.google.android.gms.internal.atv_ads_framework.x3_2;
import com.google.android.gms.internal.atv_ads_framework.y3_2;
import com.google.android.tv.ads.controls.SideDrawerFragment;

import imagetarget.ImageTarget;

public final class DrawerImageTarget extends ImageTarget {
    public final SideDrawerFragment drawerFragment;

    public DrawerImageTarget(SideDrawerFragment fragment, ImageView imageView) {
        super(imageView);
        this.drawerFragment = fragment;
    }

    @Override
    public final void onImageLoaded(@NonNull Object resource) {
        Drawable drawable = (Drawable) resource;
        SideDrawerFragment fragment = this.drawerFragment;
        o2_2 log = o2_2.a(fragment.requireContext());
        x3_2 builder = y3_2.k();
        builder.d();
        builder.f(2);
        log.b((y3_2) builder.a());
        fragment.q.setImageDrawable(drawable);
    }

    @Override
    public final void onImageFailed() {
        SideDrawerFragment fragment = this.drawerFragment;
        o2_2 log = o2_2.a(fragment.requireContext());
        x3_2 builder = y3_2.k();
        builder.d();
        builder.f(2);
        builder.e(4);
        log.b((y3_2) builder.a());
        // 8 and 0 are View.GONE and View.VISIBLE, so p leaves the layout, s appears and t takes
        // focus.
        fragment.p.setVisibility(8);
        fragment.s.setVisibility(0);
        fragment.t.requestFocus();
    }
}
