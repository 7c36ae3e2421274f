package playservices;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzo;

import parcel.ParcelReader;

public final class BinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean z = false;
        boolean z2 = false;
        IBinder iBinder = null;
        boolean z3 = false;
        boolean z4 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int read = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(read)) {
                case 1:
                    str = ParcelReader.createString(parcel, read);
                    break;
                case 2:
                    z = ParcelReader.readBoolean(parcel, read);
                    break;
                case 3:
                    z2 = ParcelReader.readBoolean(parcel, read);
                    break;
                case 4:
                    iBinder = ParcelReader.readIBinder(parcel, read);
                    break;
                case 5:
                    z3 = ParcelReader.readBoolean(parcel, read);
                    break;
                case 6:
                    z4 = ParcelReader.readBoolean(parcel, read);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, read);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzo(str, z, z2, iBinder, z3, z4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzo[i];
    }
}
