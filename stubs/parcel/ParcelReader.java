// Stand-in for Play services' SafeParcelReader (the fragment calls it parcel.ParcelReader): reads the
// safe-parcel layout, a header word (field id in the low 16 bits, size in the high 16 or in the next int).
package parcel;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelReader {
    private static final int OBJECT_HEADER = 0x4f45;

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xffff;
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER || size < 0 || start + size > parcel.dataSize()) {
            // Play services throws its own ParseException here instead.
            throw new IllegalArgumentException("not a safe parcel object at " + start);
        }
        return start + size;
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // The size is not checked here; Play services' reader throws unless a boolean field is 4
        // bytes.
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) throw new IllegalArgumentException("overread, expected end " + end);
    }
}
