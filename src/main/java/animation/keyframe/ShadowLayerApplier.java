/*
 * Turns the animated properties of a drop shadow effect into a shadow layer on a paint. The
 * constructor creates color, opacity, direction, distance and radius animations from the effect,
 * subscribes to each one and registers each with the layer. Any change marks the shadow dirty and
 * is forwarded to the owning listener. applyShadow then recomputes and sets the shadow only while
 * dirty, reading all five current values.
 */
package animation.keyframe;

import android.graphics.Color;

import androidx.annotation.Nullable;

import effect.DropShadowEffect;
import layer.BaseLayer;
import paint.LayerPaint;
import value.ValueCallback;

public final class ShadowLayerApplier implements BaseKeyframeAnimation.AnimationListener {
    /**
     * The casts expect createAnimation to return the integer and float animation classes; any
     * other type fails here with ClassCastException.
     */
    public ShadowLayerApplier(BaseKeyframeAnimation.AnimationListener listener, BaseLayer layer, DropShadowEffect effect) {
        this.owner = listener;
        BaseKeyframeAnimation<Integer, Integer> colorAnimation = effect.color.createAnimation();
        this.color = (IntegerKeyframeAnimation) colorAnimation;
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
        BaseKeyframeAnimation<Float, Float> opacityAnimation = effect.opacity.createAnimation();
        this.alpha = (FloatKeyframeAnimation) opacityAnimation;
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
        BaseKeyframeAnimation<Float, Float> directionAnimation = effect.direction.createAnimation();
        this.angle = (FloatKeyframeAnimation) directionAnimation;
        directionAnimation.addUpdateListener(this);
        layer.addAnimation(directionAnimation);
        BaseKeyframeAnimation<Float, Float> distanceAnimation = effect.distance.createAnimation();
        this.distance = (FloatKeyframeAnimation) distanceAnimation;
        distanceAnimation.addUpdateListener(this);
        layer.addAnimation(distanceAnimation);
        BaseKeyframeAnimation<Float, Float> radiusAnimation = effect.radius.createAnimation();
        this.blurRadius = (FloatKeyframeAnimation) radiusAnimation;
        radiusAnimation.addUpdateListener(this);
        layer.addAnimation(radiusAnimation);
    }

    /**
     * Stored as Object and cast back to AnimationListener in onValueChanged.
     */
    public final Object owner;
    public final IntegerKeyframeAnimation color;
    public final FloatKeyframeAnimation angle;
    public final FloatKeyframeAnimation distance;
    public final FloatKeyframeAnimation blurRadius;
    public final FloatKeyframeAnimation alpha;
    /**
     * Starts true, so the first applyShadow call always sets a shadow.
     */
    public boolean dirty = true;

    @Override
    public final void onValueChanged() {
        // Marks the shadow for recomputation, then passes the change on to the owner.
        this.dirty = true;
        ((BaseKeyframeAnimation.AnimationListener) this.owner).onValueChanged();
    }

    public final void applyShadow(LayerPaint paint) {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;
        // Angle in degrees to radians
        double angleRadians = 0.017453292519943295d * ((Float) this.angle.getValue()).floatValue();
        float distanceValue = ((Float) this.distance.getValue()).floatValue();
        // Offset from angle a and distance d: dx = sin(a)·d and dy = cos(π + a)·d = −cos(a)·d.
        // Example: a = 0° and d = 10 give (0, −10), while a = 90° gives (10, about 0).
        float dx = (float) Math.sin(angleRadians) * distanceValue;
        float dy = (float) Math.cos(3.141592653589793d + angleRadians) * distanceValue;
        int colorValue = ((Integer) this.color.getValue()).intValue();
        // The color's RGB is kept, but its alpha is replaced by the rounded opacity value, which
        // Color.argb expects on the 0–255 scale.
        paint.setShadowLayer(((Float) this.blurRadius.getValue()).floatValue(), dx, dy, Color.argb(Math.round(((Float) this.alpha.getValue()).floatValue()), Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue)));
    }

    /**
     * A null callback removes any override on the opacity animation; a non-null one is wrapped in
     * ShadowAlphaCallback before it is set.
     */
    public final void setShadowAlphaCallback(@Nullable ValueCallback<Float> callback) {
        if (callback == null) {
            this.alpha.setValueCallback(null);
            return;
        }
        this.alpha.setValueCallback(new ShadowAlphaCallback(callback));
    }
}
