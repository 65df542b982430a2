package tv.zenmetor.smartlib.ad;

import com.hippo.quickjs.android.JSArray;
import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Immutable snapshot of one ad break read from a JS object. Every field is taken from the object
 * at construction and never refreshed afterwards.
 */
public class AdBreakData {
    /**
     * AdBreak identifier.
     */
    public final String mId;

    /**
     * The AdBreak start position.
     */
    public final long mStartPosition;

    /**
     * The duration of the AdBreak.
     */
    public final long mDuration;

    /**
     * The number of ads scheduled in this AdBreak.
     */
    public final int adCount;

    /**
     * The ads in this AdBreak.
     */
    public final ArrayList<AdData> mAds;

    /**
     * Each property is cast to an exact JS type, so a missing or mistyped "ads", "id",
     * "startPosition", "duration" or "adCount" fails the cast and aborts construction.
     */
    public AdBreakData(JSObject adBreak) {
        JSArray adBreakAds = adBreak.getProperty("ads").cast(JSArray.class);
        ArrayList<AdData> ads = new ArrayList<>();
        // An empty "ads" array gives an empty list. adCount comes from its own property and is
        // never checked against the list size.
        for (int k = 0; k < adBreakAds.getLength(); k++) {
            JSObject ad = adBreakAds.getProperty(k).cast(JSObject.class);
            ads.add(new AdData(ad));
        }
        mId = adBreak.getProperty("id").cast(JSString.class).getString();
        mStartPosition = adBreak.getProperty("startPosition").cast(JSNumber.class).getLong();
        mDuration = adBreak.getProperty("duration").cast(JSNumber.class).getLong();
        // adCount is read separately from the ads array, so it can differ from mAds.size().
        adCount = adBreak.getProperty("adCount").cast(JSNumber.class).getInt();
        mAds = ads;
    }

    /**
     * Returns the AdBreak identifier.
     * @return The AdBreak identifier.
     */
    public String getId() {
        return mId;
    }

    /**
     * Returns the start position of the AdBreak.
     * @return The AdBreak start position.
     */
    public long getStartPosition() {
        return mStartPosition;
    }

    /**
     * Returns the duration of the AdBreak.
     * @return The AdBreak duration.
     */
    public long getDuration() {
        return mDuration;
    }

    /*
     * Returns the ads in this AdBreak.
     * @return The ads in this AdBreak.
     */
    public ArrayList<AdData> getAds() {
        // Returns the internal list itself, so changes made by a caller are visible to every
        // holder of this instance.
        return mAds;
    }

    /*
     * Returns the number of ads scheduled in this AdBreak.
     * @return The number of ads in the AdBreak.
     */
    public int getAdCount() {
        return adCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdBreakData that = (AdBreakData) o;
        // Identity is the id plus the start position only. Two breaks differing only in duration,
        // count or ads compare equal.
        return mStartPosition == that.mStartPosition && mId.equals(that.mId);
    }

    @Override
    public int hashCode() {
        // Must hash the same fields that equals compares, or equal breaks could land in different
        // hash buckets.
        return Objects.hash(mId, mStartPosition);
    }

    @Override
    public String toString() {
        return "AdBreakData {\n" +
                "  mId='" + mId + '\'' + ",\n" +
                "  mStartPosition=" + mStartPosition + ",\n" +
                "  mDuration=" + mDuration + ",\n" +
                "  adCount=" + adCount + ",\n" +
                "  mAds=" + mAds + "\n" +
                '}';
    }

}
