/*
 * Static helpers for arrays: joining byte and object arrays, membership tests, removing values,
 * converting between int, Integer and collection forms, and appending array contents to a
 * StringBuilder as comma-separated text. Equality for object elements goes through
 * EqualityUtils.equal, and removeAll relies on contains when more than one value is to be removed.
 * The two joining methods add up the total length first, allocate the result once, and then copy
 * each piece at a running offset.
 */
package app.util.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import annotation.KeepAnnotation;
import common.EqualityUtils;

@KeepAnnotation
public final class ArrayUtils {
  @NonNull
  @KeepAnnotation
  public static byte[] concat(@NonNull byte[]... values) {
    // With no arrays passed, a new empty array is returned before values[0] is read.
    if (values.length == 0) {
      return new byte[0];
    }
    int length = 0;
    for (int i = 0; i < values.length; i++) {
      length += values[i].length;
    }
    // copyOf both allocates the full total length and fills in the first piece, and the later
    // pieces go after it; for {1,2} and {3} the length is 3, copyOf gives [1,2,0], then {3} is
    // copied at offset 2, giving [1,2,3].
    byte[] result = Arrays.copyOf(values[0], length);
    int destPos = values[0].length;
    for (int i = 1; i < values.length; i++) {
      byte[] each = values[i];
      System.arraycopy(each, 0, result, destPos, each.length);
      destPos += each.length;
    }
    return result;
  }

  @NonNull
  @SafeVarargs
  @KeepAnnotation
  public static <T> T[] concatObjects(@NonNull T[]... values) {
    if (values.length == 0) {
      // The varargs array has type T[][], so taking the component type twice yields T's runtime
      // class; for String[][] this returns an empty String[].
      return (T[]) Array.newInstance(values.getClass().getComponentType().getComponentType(), 0);
    }
    int length = 0;
    for (int i = 0; i < values.length; i++) {
      length += values[i].length;
    }
    // The result takes the runtime array type of the first argument, not of the later ones.
    T[] result = Arrays.copyOf(values[0], length);
    int destPos = values[0].length;
    for (int i = 1; i < values.length; i++) {
      T[] each = values[i];
      System.arraycopy(each, 0, result, destPos, each.length);
      destPos += each.length;
    }
    return result;
  }

  @KeepAnnotation
  public static <T> boolean contains(@NonNull T[] values, @NonNull T value) {
    // A null array is treated as having no elements, so the result is false.
    int length = values != null ? values.length : 0;
    for (int index = 0; index < length; ++index) {
      if (EqualityUtils.equal(values[index], value)) {
        return index >= 0;
      }
    }
    return false;
  }

  @Nullable
  @SafeVarargs
  @KeepAnnotation
  public static <T> T[] removeAll(@NonNull T[] all, @NonNull final T... values) {
    if (all == null) {
      return null;
    }
    // With nothing to remove, a copy is returned, so the caller gets a new array rather than the
    // one passed in.
    if (values == null || values.length == 0) {
      return Arrays.copyOf(all, all.length);
    }
    Class<?> type = values.getClass();
    // The element type of the result comes from the runtime type of values, not of all, and it is
    // sized for the case where no element matches.
    T[] result = (T[]) Array.newInstance(type.getComponentType(), all.length);
    int pos = 0;
    // A single value is compared directly, without going through contains.
    if (values.length == 1) {
      for (int i = 0; i < all.length; i++) {
        T each = all[i];
        if (!EqualityUtils.equal(values[0], each)) {
          result[pos] = each;
          pos++;
        }
      }
    } else {
      for (int i = 0; i < all.length; i++) {
        T each = all[i];
        if (!contains(values, each)) {
          result[pos] = each;
          pos++;
        }
      }
    }
    // Trims the unused tail: removing b from [a,b,c] leaves pos at 2, so a length-2 copy [a,c] is
    // returned.
    if (result != null && pos != result.length) {
      return Arrays.copyOf(result, pos);
    }
    return result;
  }

  @NonNull
  @KeepAnnotation
  public static int[] toIntArray(@Nullable Collection<Integer> values) {
    if (values == null || values.isEmpty()) {
      return new int[0];
    }
    int[] result = new int[values.size()];
    int i = 0;
    // Each Integer is unboxed here, so a null element throws NullPointerException.
    for (int each : values) {
      result[i++] = each;
    }
    return result;
  }

  @Nullable
  @KeepAnnotation
  public static Integer[] toIntegerArray(@Nullable int[] values) {
    if (values == null) {
      return null;
    }
    int length = values.length;
    Integer[] result = new Integer[length];
    for (int i = 0; i < length; i++) {
      result[i] = values[i];
    }
    return result;
  }

  @NonNull
  @KeepAnnotation
  public static <T> ArrayList<T> newArrayList() {
    return new ArrayList<T>();
  }

  @NonNull
  @KeepAnnotation
  public static <T> ArrayList<T> asArrayList(@NonNull T[] array) {
    // The list is sized to the array length up front so adding never regrows it, and unlike
    // Arrays.asList it is not backed by the array.
    int length = array.length;
    ArrayList<T> list = new ArrayList<T>(length);
    for (int i = 0; i < length; ++i) {
      list.add(array[i]);
    }
    return list;
  }

  @KeepAnnotation
  public static boolean containsInt(@Nullable int[] values, int value) {
    if (values != null) {
      for (int i = 0; i < values.length; ++i) {
        if (values[i] == value) {
          return true;
        }
      }
    }
    return false;
  }

  @KeepAnnotation
  public static void appendInts(@NonNull StringBuilder builder, @NonNull int[] array) {
    int length = array.length;
    for (int i = 0; i < length; ++i) {
      // A comma goes before every element except the first, with no spaces, so [1,2,3] appends
      // 1,2,3 and an empty array appends nothing; the append methods below follow the same
      // pattern.
      if (i != 0) {
        builder.append(",");
      }
      builder.append(Integer.toString(array[i]));
    }
  }

  @KeepAnnotation
  public static void appendLongs(@NonNull StringBuilder builder, @NonNull long[] array) {
    int length = array.length;
    for (int i = 0; i < length; ++i) {
      if (i != 0) {
        builder.append(",");
      }
      builder.append(Long.toString(array[i]));
    }
  }

  @KeepAnnotation
  public static void appendFloats(@NonNull StringBuilder builder, @NonNull float[] array) {
    int length = array.length;
    for (int i = 0; i < length; ++i) {
      if (i != 0) {
        builder.append(",");
      }
      builder.append(Float.toString(array[i]));
    }
  }

  @KeepAnnotation
  public static void appendDoubles(@NonNull StringBuilder builder, @NonNull double[] array) {
    int length = array.length;
    for (int i = 0; i < length; ++i) {
      if (i != 0) {
        builder.append(",");
      }
      builder.append(Double.toString(array[i]));
    }
  }

  @KeepAnnotation
  public static void appendBooleans(@NonNull StringBuilder builder, @NonNull boolean[] array) {
    int length = array.length;
    for (int i = 0; i < length; ++i) {
      if (i != 0) {
        builder.append(",");
      }
      builder.append(Boolean.toString(array[i]));
    }
  }

  @KeepAnnotation
  public static <T> void appendObjects(@NonNull StringBuilder builder, @NonNull T[] array) {
    int length = array.length;
    for (int i = 0; i < length; ++i) {
      if (i != 0) {
        builder.append(",");
      }
      // StringBuilder.append(Object) writes the element's toString, or the text null for a null
      // element.
      builder.append(array[i]);
    }
  }

  @KeepAnnotation
  public static void appendQuoted(@NonNull StringBuilder builder, @NonNull String[] array) {
    int length = array.length;
    for (int i = 0; i < length; ++i) {
      if (i != 0) {
        builder.append(",");
      }
      // Each element's text is placed between double quotes as it is, so [a, b] appends "a","b".
      builder.append("\"");
      builder.append(array[i]);
      builder.append("\"");
    }
  }
}
