/*
 * Rebuilds a zzc from a parcel by reading field headers until the data position reaches end, then
 * constructing it from the values found.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppSetIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        String str = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field number, so 0x00040002
            // gives 2. Field 1 fills str, field 2 fills value and others go to q; absent fields
            // stay null and 0.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.q(readInt, parcel);
                } else {
                    value = SafeParcelReader.n(readInt, parcel);
                }
            } else {
                str = SafeParcelReader.f(readInt, parcel);
            }
        }
        SafeParcelReader.j(end, parcel);
        return new zzc(str, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzc[size];
    }
}
