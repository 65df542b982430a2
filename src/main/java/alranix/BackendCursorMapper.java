/*
 * Turns rows of an Android database cursor into a list of BackendRecord objects for LocalStore.
 * The static helpers append fixed runs of segments to a Compose PathBuilder. Each helper issues
 * its commands in the order shown, so the result depends on where the builder's current point is
 * when the helper is called.
 */
package alranix;

import android.database.Cursor;
import android.util.Base64;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.ArrayList;

import records.BackendRecord;
import storage.LocalStore;
import types.BackendType;

public final class BackendCursorMapper implements LocalStore.RowMapper {
    public BackendCursorMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cur = (Cursor) obj;
        ArrayList out = new ArrayList();

        // Reads from the cursor's current position to the end. An empty cursor yields an empty
        // list, and the cursor is not closed here.
        while (cur.moveToNext()) {
            String idTmp = cur.getString(1);
            // A null name in column 1 stops the whole mapping with NullPointerException, and rows
            // already read are discarded with it.
            if (idTmp == null) {
                throw new NullPointerException("Null backendName");
            }
            BackendType backendType = mapping.BackendTypes.fromValue(cur.getInt(2));
            String encoded = cur.getString(3);
            // A null column 3 leaves the byte array null. Otherwise flag 0 decodes standard
            // Base64.
            byte[] arr = encoded == null ? null : Base64.decode(encoded, 0);

            out.add(new BackendRecord(idTmp, arr, backendType));
        }
        return out;
    }

    public static void verticalHorizontalRelative(PathBuilder builder, float verticalRel, float horizontalRel, float verticalRel2, float horizontalRel2) {
        builder.verticalLineTo(verticalRel);
        builder.horizontalLineTo(horizontalRel);
        builder.verticalLineToRelative(verticalRel2);
        builder.horizontalLineToRelative(horizontalRel2);
    }

    public static void closeMoveVertical(PathBuilder builder, float mvx, float mvy, float verticalRel, float horizontalRel) {
        builder.close();
        builder.moveTo(mvx, mvy);
        builder.verticalLineTo(verticalRel);
        builder.horizontalLineTo(horizontalRel);
    }

    public static void horizontalLineCurve(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineTo(x1);
        builder.lineTo(y1, x2);
        builder.horizontalLineTo(y2);
    }
}
