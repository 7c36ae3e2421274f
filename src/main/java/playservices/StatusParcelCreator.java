package playservices;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzs;

import parcel.ParcelReader;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int read = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(read);
            if (fieldId == 1) {
                str = ParcelReader.createString(parcel, read);
            } else if (fieldId == 2) {
                iBinder = ParcelReader.readIBinder(parcel, read);
            } else if (fieldId == 3) {
                z = ParcelReader.readBoolean(parcel, read);
            } else if (fieldId != 4) {
                ParcelReader.skipUnknownField(parcel, read);
            } else {
                z2 = ParcelReader.readBoolean(parcel, read);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzs(str, iBinder, z, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
