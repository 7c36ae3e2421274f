/*
 * Rebuilds a zzo object from a Parcel. It reads the object header to learn where this object's
 * data ends, then reads one field per loop pass. Field ids 1 to 6 go into matching locals and any
 * other id is skipped. After the end check, the six values go to the zzo constructor. newArray
 * supplies typed arrays, as the Parcelable.Creator contract requires.
 */
package playservices;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzo;

import parcel.ParcelReader;

public final class BinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object's data, and the loop stops once it is
        // reached.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: null for the string and binder,
        // false for the flags.
        String callingPackage = null;
        boolean allowTestKeys = false;
        boolean ignoreTestKeysOverride = false;
        IBinder contextBinder = null;
        boolean isChimeraPackage = false;
        boolean includeHashesInErrorMessage = false;
        while (parcel.dataPosition() < end) {
            // The header's field id picks the local to fill, and the whole header goes to the read
            // call so it can consume that field.
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    callingPackage = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    allowTestKeys = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    ignoreTestKeysOverride = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    contextBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    isChimeraPackage = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    includeHashesInErrorMessage = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping the field's data keeps the loop aligned on the next header, so a
                    // parcel with extra ids still reads.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs only after the loop has consumed every field before end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzo(callingPackage, allowTestKeys, ignoreTestKeysOverride, contextBinder, isChimeraPackage, includeHashesInErrorMessage);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzo[size];
    }
}
