/*
 * Parcelable creator that reads a zzbe back from a parcel by scanning its fields and keeping only
 * the Bundle at field 2.
 */
package app.playback2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzbe;

/** @noinspection all */
public final class EventParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    var end = SafeParcelReader.r(parcel);
    Bundle bundle = null;

    while (parcel.dataPosition() < end) {
      var header = parcel.readInt();
      // The char cast keeps the header's low 16 bits, the field id. Every id other than 2 is
      // skipped, and the bundle stays null if field 2 is absent.
      if ((char) header != 2) {
        SafeParcelReader.q(header, parcel);
      } else {
        bundle = SafeParcelReader.a(header, parcel);
      }
    }

    SafeParcelReader.j(end, parcel);
    return new zzbe(bundle);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzbe[size];
  }
}
