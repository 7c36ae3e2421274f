/*
 * Stream helpers for closing without reporting IOException, copying an input stream to an output
 * stream through a fixed buffer, reading a whole stream into a byte array, and checking for a gzip
 * header. readFully calls readBytes, which runs the four-argument copy into a
 * ByteArrayOutputStream; readAllBytes uses its own loop and leaves the stream open.
 */
package app.util.compat;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

import annotation.KeepAnnotation;
import common.Checks;
import common.TypeMarker;
import javax.annotation.Nullable;

@KeepAnnotation
@Deprecated
@TypeMarker
public final class IoUtils {
  @KeepAnnotation
  public static void closeQuietly(@Nullable Closeable closeable) {
    if (closeable != null) {
      try {
        // Only IOException is swallowed; runtime exceptions from close still propagate.
        closeable.close();
      } catch (IOException ioe) {
        // ignore exception
      }
    }
  }

  @KeepAnnotation
  public static void closeQuietly(@Nullable ParcelFileDescriptor fileDescriptor) {
    if (fileDescriptor != null) {
      try {
        fileDescriptor.close();
      } catch (IOException ioe) {
        // ignore exception
      }
    }
  }

  @KeepAnnotation
  @ResultIgnorabilityUnspecified
  @Deprecated
  public static long copy(
      @NonNull InputStream inputStream, @NonNull OutputStream outputStream) throws IOException {
    // Defaults: both streams stay open and a 1024-byte buffer is used.
    return copy(inputStream, outputStream, false, 1024);
  }

  @KeepAnnotation
  @ResultIgnorabilityUnspecified
  @Deprecated
  public static long copy(
      @NonNull InputStream inputStream,
      @NonNull OutputStream outputStream,
      boolean closeStream,
      int bufferSize)
      throws IOException {
    long result = 0;
    int readLen;
    byte[] buffer = new byte[bufferSize];
    try {
      // read returns -1 only at end of stream, and the actual chunk length is both counted and
      // written, so a short read of 300 out of 1024 bytes writes just those 300.
      while ((readLen = inputStream.read(buffer, 0, bufferSize)) != -1) {
        result += readLen;
        outputStream.write(buffer, 0, readLen);
      }
    } finally {
      // When asked, both streams are closed even if read or write threw, and that exception still
      // propagates.
      if (closeStream) {
        closeQuietly(inputStream);
        closeQuietly(outputStream);
      }
    }
    // The byte total is kept as a long, so counts beyond the int range are not lost.
    return result;
  }

  /** Reads the stream into a byte array, closing it if requested. */
  @KeepAnnotation
  @Deprecated
  @NonNull
  public static byte[] readBytes(@NonNull InputStream inputStream, boolean closeStream)
      throws IOException {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    copy(inputStream, output, closeStream, 1024);
    return output.toByteArray();
  }

  /** Reads the stream into a byte array and closes it. */
  @KeepAnnotation
  @Deprecated
  @NonNull
  public static byte[] readFully(@NonNull InputStream inputStream) throws IOException {
    return readBytes(inputStream, true);
  }

  @KeepAnnotation
  @Deprecated
  @NonNull
  public static byte[] readAllBytes(@NonNull InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Checks.requireNonNull(in);
    Checks.requireNonNull(out);
    // Unlike readBytes, this never closes in; the caller still owns it.
    byte[] buffer = new byte[4096];
    while (true) {
      int n = in.read(buffer);
      if (n == -1) {
        break;
      }
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }

  @KeepAnnotation
  public static boolean isGzip(@NonNull byte[] data) {
    // Fewer than two bytes cannot hold the header, so the result is false.
    if (data.length <= 1) {
      return false;
    }
    // Masking with 0xff stops sign extension, because byte 0x8b is -117 and would otherwise set
    // the high bits; bytes 0x1f, 0x8b combine little-endian to 0x8b1f, which equals GZIP_MAGIC.
    final int magic = ((int) data[0] & 0xff) | ((int) data[1] & 0xff) << 8;
    return magic == GZIPInputStream.GZIP_MAGIC;
  }
}
