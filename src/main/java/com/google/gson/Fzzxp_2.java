package com.google.gson;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Reads and writes values of type {@code T} through token readers and writers.
 */
public abstract class Fzzxp_2<T> {

  /**
   * Writes {@code value} to {@code out}.
   */
  public abstract void write(JsonWriter out, T value) throws IOException;

  /**
   * Writes {@code value} to the given character writer.
   */
  public final void toJson(Writer out, T value) throws IOException {
    // A new token writer wraps out on every call, so no writer state carries over between calls.
    JsonWriter writer = new JsonWriter(out);
    write(writer, value);
  }

  /**
   * Returns an adapter that handles null values itself and hands all other values to this one.
   */
  public final Fzzxp_2<T> nullSafe() {
    // The wrapper writes null itself, so this adapter's write is never given a null value through it.
    return new Fzzxp_2<T>() {
      @Override public void write(JsonWriter out, T value) throws IOException {
        if (value == null) {
          out.nullValue();
        } else {
          Fzzxp_2.this.write(out, value);
        }
      }
      @Override public T read(JsonReader reader) throws IOException {
        // Peeking leaves the token in place; nextNull then consumes it so the reader ends up
        // positioned after the value.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          return null;
        }
        // Any non-null token goes to this adapter unchanged.
        return Fzzxp_2.this.read(reader);
      }
    };
  }

  /**
   * Returns {@code value} written to a string.
   */
  public final String toJson(T value) {
    StringWriter stringWriter = new StringWriter();
    try {
      toJson(stringWriter, value);
    } catch (IOException e) {
      // A StringWriter does not throw IOException itself; any that still arrives becomes an
      // unchecked AssertionError.
      throw new AssertionError(e);
    }
    return stringWriter.toString();
  }

  /**
   * Returns {@code value} as an element tree. I/O failures are rethrown as {@link JsonIOException}.
   */
  public final JsonElement toJsonTree(T value) {
    try {
      // This writer builds an element tree from the tokens instead of writing characters.
      JsonTreeWriter jsonWriter = new JsonTreeWriter();
      write(jsonWriter, value);
      return jsonWriter.get();
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
  }

  /**
   * Reads one value from {@code in}.
   */
  public abstract T read(JsonReader in) throws IOException;

  /**
   * Reads one value from the given character reader.
   */
  public final T fromJson(Reader in) throws IOException {
    JsonReader reader = new JsonReader(in);
    return read(reader);
  }

  /**
   * Reads one value from the given string.
   */
  public final T fromJson(String json) throws IOException {
    // Goes through the Reader path, so string input is read exactly like stream input.
    return fromJson(new StringReader(json));
  }

  /**
   * Reads one value from the given element tree. I/O failures are rethrown as {@link JsonIOException}.
   */
  public final T fromJsonTree(JsonElement jsonTree) {
    try {
      // The tree reader replays the tree as tokens, so the same read serves both text and
      // trees.
      JsonReader jsonReader = new JsonTreeReader(jsonTree);
      return read(jsonReader);
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
  }
}
