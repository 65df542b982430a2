/*
 * Sorts SubscriptionInfo entries by activation date, latest first: compare passes b's date before
 * a's to compareValues, reversing the natural order.
 */
package app.usecases;

import java.util.Comparator;

import app.household.SubscriptionInfo;
import kotlin.comparisons.ComparisonsKt;

public final class ProfileDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SubscriptionInfo) b).getActivateDate(), ((SubscriptionInfo) a).getActivateDate());
    }
}
