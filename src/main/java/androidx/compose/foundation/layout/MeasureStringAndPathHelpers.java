/*
 * Groups unrelated static helpers for measuring, vector removal, string building and path drawing,
 * and also acts as a task success listener that hands a String result to FirebaseInAppMessaging.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Measurable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import java.util.ArrayList;

public final class MeasureStringAndPathHelpers implements OnSuccessListener {
    /**
     * Measures with constraints j, appends the resulting Placeable to arrayList and returns i +
     * i2; for example, i 10 and i2 4 give 14.
     */
    public static int a(Measurable measurable, long j, ArrayList arrayList, int i, int i2) {
        arrayList.add(measurable.measure_BRTryo0(j));
        return i + i2;
    }

    /**
     * Counts from the end: i of 1 removes the last element, and with size 5 and i 2 the element at
     * index 3 is removed.
     */
    public static Object b(MutableVector mutableVector, int i) {
        return mutableVector.removeAt(mutableVector.getSize() - i);
    }

    /**
     * Appends to sb, so any earlier content stays: sb holding "a" with str "b" and c ';' yields
     * "ab;".
     */
    public static String c(char c, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * A null obj is appended as "null"; d(5, "n=") returns "n=5".
     */
    public static String d(Object obj, String str) {
        return new StringBuilder(str).append(obj).toString().toString();
    }

    public static void e(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.close();
    }

    /**
     * After the two relative lines, f3 and f4 are absolute coordinates; then the path closes.
     */
    public static void f(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        FirebaseInAppMessaging.b((String) obj);
    }
}
