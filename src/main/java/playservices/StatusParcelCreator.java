/*
 * Rebuilds a zzs object from a Parcel by reading fields up to the end position given by the object
 * header. Id 1 is a string, 2 is a binder, and 3 and 4 are booleans, while any other id is
 * skipped. After the end check, the four values go to the zzs constructor, and fields absent from
 * the parcel stay null or false.
 */
package playservices;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzs;

import parcel.ParcelReader;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String callingPackage = null;
        IBinder certificateBinder = null;
        boolean allowTestKeys = false;
        boolean ignoreTestKeysOverride = false;
        // Each pass reads one header and then that field's data, until the position reaches end.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                callingPackage = ParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                certificateBinder = ParcelReader.readIBinder(parcel, header);
            } else if (fieldId == 3) {
                allowTestKeys = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                ignoreTestKeysOverride = ParcelReader.readBoolean(parcel, header);
            }
        }
        // Runs only after the loop has consumed every field before end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzs(callingPackage, certificateBinder, allowTestKeys, ignoreTestKeysOverride);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}
