/*
 * Rebuilds a zza from a parcel of two string fields, reading field headers until the data position
 * reaches end.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppSetInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field number, so 0x00100001
            // gives 1. Field 1 fills first, field 2 fills second and other numbers go to q; absent
            // fields stay null.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.q(readInt, parcel);
                } else {
                    second = SafeParcelReader.f(readInt, parcel);
                }
            } else {
                first = SafeParcelReader.f(readInt, parcel);
            }
        }
        SafeParcelReader.j(end, parcel);
        return new zza(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zza[size];
    }
}
