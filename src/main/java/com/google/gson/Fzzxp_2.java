package com.google.gson;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import stream.TokenKind;
import stream.TokenReader;
import stream.TokenWriter;
import tree.TreeTokenReader;
import tree.TreeTokenWriter;

/**
 * Reads and writes values of type {@code T} through token readers and writers.
 */
public abstract class Fzzxp_2<T> {

  /**
   * Writes {@code value} to {@code out}.
   */
  public abstract void yF(TokenWriter out, T value) throws IOException;

  /**
   * Writes {@code value} to the given character writer.
   */
  public final void kf(Writer out, T value) throws IOException {
    // A new token writer wraps out on every call, so no writer state carries over between calls.
    TokenWriter writer = new TokenWriter(out);
    yF(writer, value);
  }

  /**
   * Returns an adapter that handles null values itself and hands all other values to this one.
   */
  public final Fzzxp_2<T> FykfzF() {
    // The wrapper writes null itself, so this adapter's yF is never given a null value through it.
    return new Fzzxp_2<T>() {
      @Override public void yF(TokenWriter out, T value) throws IOException {
        if (value == null) {
          out.writeNull();
        } else {
          Fzzxp_2.this.yF(out, value);
        }
      }
      @Override public T pyffznznp(TokenReader reader) throws IOException {
        // Peeking leaves the token in place; readNull then consumes it so the reader ends up
        // positioned after the value.
        if (reader.peekToken() == TokenKind.NULL) {
          reader.readNull();
          return null;
        }
        // Any non-null token goes to this adapter unchanged.
        return Fzzxp_2.this.pyffznznp(reader);
      }
    };
  }

  /**
   * Returns {@code value} written to a string.
   */
  public final String yfFkp(T value) {
    StringWriter stringWriter = new StringWriter();
    try {
      kf(stringWriter, value);
    } catch (IOException e) {
      // A StringWriter does not throw IOException itself; any that still arrives becomes an
      // unchecked AssertionError.
      throw new AssertionError(e);
    }
    return stringWriter.toString();
  }

  /**
   * Returns {@code value} as an element tree. I/O failures are rethrown as {@link pyx_2}.
   */
  public final pF_2 xFf(T value) {
    try {
      // This writer builds an element tree from the tokens instead of writing characters.
      TreeTokenWriter jsonWriter = new TreeTokenWriter();
      yF(jsonWriter, value);
      return jsonWriter.getResult();
    } catch (IOException e) {
      throw new pyx_2(e);
    }
  }

  /**
   * Reads one value from {@code in}.
   */
  public abstract T pyffznznp(TokenReader in) throws IOException;

  /**
   * Reads one value from the given character reader.
   */
  public final T pfzFfyFzf(Reader in) throws IOException {
    TokenReader reader = new TokenReader(in);
    return pyffznznp(reader);
  }

  /**
   * Reads one value from the given string.
   */
  public final T Fnx(String json) throws IOException {
    // Goes through the Reader path, so string input is read exactly like stream input.
    return pfzFfyFzf(new StringReader(json));
  }

  /**
   * Reads one value from the given element tree. I/O failures are rethrown as {@link pyx_2}.
   */
  public final T kFyynxy(pF_2 jsonTree) {
    try {
      // The tree reader replays the tree as tokens, so the same pyffznznp serves both text and
      // trees.
      TokenReader jsonReader = new TreeTokenReader(jsonTree);
      return pyffznznp(jsonReader);
    } catch (IOException e) {
      throw new pyx_2(e);
    }
  }
}
