/*
 * Maps an overall progress value onto a list of keyframes and turns it into a typed value that
 * subclasses compute. The constructor picks a keyframe store from the list size (none, one or
 * many). setProgress clamps the progress to the store's range, lets the store move to the matching
 * keyframe, and notifies listeners when the store reports a change. getValue then finds the linear
 * position inside the current keyframe, applies the keyframe's interpolators and caches the
 * result. It reuses that result when no value callback is set and the store reports the same
 * keyframe and position as the previous call.
 */
package animation.keyframe;

import android.animation.TimeInterpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import value.Keyframe;
import value.ValueCallback;

public abstract class BaseKeyframeAnimation<K, A> {
    /**
     * When set, getValue skips its cache and recomputes on every call, so subclasses can consult
     * the callback for each frame.
     */
    @Nullable
    public ValueCallback<A> valueCallback;
    public final KeyframeStore<K> keyframeStore;
    /**
     * Holds AnimationListener instances in the order they were added; notifyListeners casts each
     * entry, so only listeners may be added.
     */
    public final ArrayList listeners = new ArrayList(1);
    public boolean isDiscrete = false;
    /**
     * Last progress accepted by setProgress, already clamped to the store's start and end.
     */
    public float progress = 0.0f;
    /**
     * Result of the most recent computation, returned again while the store reports the same
     * keyframe and position.
     */
    @Nullable
    public A value = null;
    /**
     * -1 means not yet read from the store; both caches fill on first use and nothing here resets
     * them.
     */
    public float startProgressCache = -1.0f;
    public float endProgressCache = -1.0f;

    /**
     * Strategy for locating the current keyframe: advanceKeyframe returns whether listeners should
     * be notified, and isValueChanged returns true when the position matches the one recorded on
     * the previous call.
     */
    public interface KeyframeStore<T> {
        boolean advanceKeyframe(float progress);

        Keyframe<T> getCurrentKeyframe();

        @FloatRange(from = 0.0d, to = 1.0d)
        float getEndProgress();

        @FloatRange(from = 0.0d, to = 1.0d)
        float getStartProgress();

        boolean isEmpty();

        boolean isValueChanged(float progress);
    }

    /**
     * Store for an empty keyframe list. setProgress returns before touching it, and getValue must
     * not be called because both the current keyframe lookup and the change check throw.
     */
    public static final class EmptyKeyframeStore<T> implements KeyframeStore<T> {
        @Override
        public final float getEndProgress() {
            return 1.0f;
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public final float getStartProgress() {
            return 0.0f;
        }

        @Override
        public final boolean isEmpty() {
            return true;
        }

        @Override
        public final boolean isValueChanged(float progress) {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public final boolean advanceKeyframe(float progress) {
            return false;
        }
    }

    /**
     * Store for exactly one keyframe, taken from index 0 of the list.
     */
    public static final class SingleKeyframeStore<T> implements KeyframeStore<T> {

        @NonNull
        public final Keyframe<T> keyframe;
        public float cachedProgress = -1.0f;

        public SingleKeyframeStore(List<? extends Keyframe<T>> list) {
            this.keyframe = list.get(0);
        }

        @Override
        public final float getEndProgress() {
            return this.keyframe.getEndProgress();
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            return this.keyframe;
        }

        @Override
        public final float getStartProgress() {
            return this.keyframe.getStartProgress();
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        @Override
        public final boolean isValueChanged(float progress) {
            // Returns true only when the position repeats the last one, and records any new
            // position; the initial -1 makes the first real call report no match.
            if (this.cachedProgress == progress) {
                return true;
            }
            this.cachedProgress = progress;
            return false;
        }

        @Override
        public final boolean advanceKeyframe(float progress) {
            // Every progress change is reported unless the single keyframe is static.
            return !this.keyframe.isStatic();
        }
    }

    /**
     * Store for two or more keyframes: currentKeyframe stays put while progress is inside its
     * range and is looked up again with findKeyframe when progress leaves it.
     */
    public static final class MultiKeyframeStore<T> implements KeyframeStore<T> {
        public final List<? extends Keyframe<T>> keyframes;

        @NonNull
        public Keyframe<T> currentKeyframe;
        public Keyframe<T> cachedKeyframe = null;
        public float cachedProgress = -1.0f;

        public MultiKeyframeStore(List<? extends Keyframe<T>> list) {
            this.keyframes = list;
            // currentKeyframe is still null at this point, so the skip test in findKeyframe
            // excludes nothing on this first lookup.
            this.currentKeyframe = findKeyframe(0.0f);
        }

        @Override
        @NonNull
        public final Keyframe<T> getCurrentKeyframe() {
            return this.currentKeyframe;
        }

        @Override
        public final float getEndProgress() {
            List<? extends Keyframe<T>> list = this.keyframes;
            return list.get(list.size() - 1).getEndProgress();
        }

        @Override
        public final float getStartProgress() {
            return this.keyframes.get(0).getStartProgress();
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        // Searches from the last keyframe backwards, skipping the current one
        public final Keyframe<T> findKeyframe(float progress) {
            List<? extends Keyframe<T>> list = this.keyframes;
            Keyframe<T> keyframe = list.get(list.size() - 1);
            // The last keyframe wins for any progress at or after its start, including progress
            // past its end.
            if (progress >= keyframe.getStartProgress()) {
                return keyframe;
            }
            // Middle keyframes match on a half-open range start <= progress < end, and index 0 is
            // the fallback for anything earlier or unmatched. Example: with ranges [0,0.3),
            // [0.3,0.7) and [0.7,1], progress 0.5 returns index 1.
            for (int i = list.size() - 2; i >= 1; i--) {
                keyframe = list.get(i);
                if (this.currentKeyframe != keyframe && progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                    return keyframe;
                }
            }
            return list.get(0);
        }

        @Override
        public final boolean isValueChanged(float progress) {
            Keyframe<T> currentKeyframe = this.currentKeyframe;
            Keyframe<T> keyframe = this.cachedKeyframe;
            // Both the keyframe and the position must match the previous call, so a keyframe
            // switch at the same linear position still counts as new.
            if (keyframe == currentKeyframe && this.cachedProgress == progress) {
                return true;
            }
            this.cachedKeyframe = currentKeyframe;
            this.cachedProgress = progress;
            return false;
        }

        @Override
        public final boolean advanceKeyframe(float progress) {
            Keyframe<T> current = this.currentKeyframe;
            // Staying inside the current range notifies only if the keyframe animates; leaving the
            // range always notifies after the switch.
            if (progress >= current.getStartProgress() && progress < current.getEndProgress()) {
                return !this.currentKeyframe.isStatic();
            }
            this.currentKeyframe = findKeyframe(progress);
            return true;
        }
    }

    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Chooses the store once from the list size; only the multi store keeps a reference to the
     * list itself.
     */
    public BaseKeyframeAnimation(List<? extends Keyframe<K>> list) {
        KeyframeStore<K> singleKeyframeStore;
        if (list.isEmpty()) {
            singleKeyframeStore = new EmptyKeyframeStore<>();
        } else if (list.size() == 1) {
            singleKeyframeStore = new SingleKeyframeStore<>(list);
        } else {
            singleKeyframeStore = new MultiKeyframeStore<>(list);
        }
        this.keyframeStore = singleKeyframeStore;
    }

    public final void addUpdateListener(AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }

    @FloatRange(from = 0.0d, to = 1.0d)
    public float getEndProgress() {
        // Reads the end from the store once; later calls return the cached value.
        if (this.endProgressCache == -1.0f) {
            this.endProgressCache = this.keyframeStore.getEndProgress();
        }
        return this.endProgressCache;
    }

    public final float getInterpolatedCurrentProgress() {
        Keyframe<K> currentKeyframe = this.keyframeStore.getCurrentKeyframe();
        // A null or static keyframe yields 0 without running the interpolator.
        if (currentKeyframe != null && !currentKeyframe.isStatic()) {
            return currentKeyframe.interpolator.getInterpolation(getLinearCurrentProgress());
        }
        return 0.0f;
    }

    public final float getLinearCurrentProgress() {
        // Discrete animations always report position 0 within the current keyframe.
        if (this.isDiscrete) {
            return 0.0f;
        }
        Keyframe<K> currentKeyframe = this.keyframeStore.getCurrentKeyframe();
        if (currentKeyframe.isStatic()) {
            return 0.0f;
        }
        // Position within the current keyframe. Example: start 0.2, end 0.6 and progress 0.3 give
        // (0.3 - 0.2) / 0.4 = 0.25.
        return (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    public A getValue() {
        A interpolation;
        float linearCurrentProgress = getLinearCurrentProgress();
        // The cache is bypassed whenever a value callback is set. Otherwise, a repeat of the same
        // keyframe and position returns the stored value without recomputing.
        if (this.valueCallback == null && this.keyframeStore.isValueChanged(linearCurrentProgress)) {
            return this.value;
        }
        Keyframe<K> currentKeyframe = this.keyframeStore.getCurrentKeyframe();
        TimeInterpolator xInterpolator = currentKeyframe.xInterpolator;
        // Each axis gets its own eased progress only when both axis interpolators exist. In that
        // case getValueForSplitDimensions must be overridden, because the base version throws.
        if (xInterpolator != null) {
            TimeInterpolator yInterpolator = currentKeyframe.yInterpolator;
            if (yInterpolator != null) {
                interpolation = getValueForSplitDimensions(currentKeyframe, linearCurrentProgress, xInterpolator.getInterpolation(linearCurrentProgress), yInterpolator.getInterpolation(linearCurrentProgress));
                this.value = interpolation;
                return interpolation;
            }
        }
        // Single-interpolator path, fed the eased progress rather than the linear one; no clamping
        // happens here.
        interpolation = getValueInternal(currentKeyframe, getInterpolatedCurrentProgress());
        this.value = interpolation;
        return interpolation;
    }

    /**
     * Subclasses build the value from the keyframe and the eased progress.
     */
    public abstract A getValueInternal(Keyframe<K> keyframe, float f);

    public A getValueForSplitDimensions(Keyframe<K> keyframe, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    public void setProgress(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        KeyframeStore<K> keyframeStore = this.keyframeStore;
        if (keyframeStore.isEmpty()) {
            return;
        }
        // The start is read lazily from the store, in the same way as the end.
        if (this.startProgressCache == -1.0f) {
            this.startProgressCache = keyframeStore.getStartProgress();
        }
        float startProgress = this.startProgressCache;
        // Out-of-range input is clamped: a value below the start becomes the start, and a value
        // above the end becomes the end.
        if (f < startProgress) {
            if (startProgress == -1.0f) {
                this.startProgressCache = keyframeStore.getStartProgress();
            }
            f = this.startProgressCache;
        } else if (f > getEndProgress()) {
            f = getEndProgress();
        }
        // An unchanged progress returns early, so listeners hear nothing and the store is not
        // consulted.
        if (f == this.progress) {
            return;
        }
        this.progress = f;
        // Listeners run only when the store reports that the change matters.
        if (keyframeStore.advanceKeyframe(f)) {
            notifyListeners();
        }
    }

    public final void setValueCallback(@Nullable ValueCallback<A> callback) {
        ValueCallback<A> previousCallback = this.valueCallback;
        if (previousCallback != null) {
            previousCallback.getClass();
        }
        // getValue reads this field on every call, so the new callback takes effect on the next
        // value request.
        this.valueCallback = callback;
    }
}
