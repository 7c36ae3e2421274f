package com.google.gson.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class selects which fields and types to omit. It configures field visibility
 * and uses annotations to decide if a field or type should be included in the JSON.
 */
public final class FykfzF_2 implements TypeAdapterFactory, Cloneable {
  /** Version value meaning that version annotations are not checked. */
  public static final double IGNORE_VERSIONS = -1.0d;

  /**
   * Every configuring method below clones first, so none of them changes this shared instance.
   */
  public static final FykfzF_2 DEFAULT = new FykfzF_2();

  /**
   * Starts at IGNORE_VERSIONS, which turns the version checks off.
   */
  public double version = IGNORE_VERSIONS;
  /**
   * By default, fields that are transient or static are skipped.
   */
  public int modifiers = Modifier.TRANSIENT | Modifier.STATIC;
  /**
   * True keeps non-static member classes.
   */
  public boolean serializeInnerClasses = true;
  public boolean requireExpose;
  /**
   * clone is shallow and these lists are shared between copies. withExclusionStrategy therefore copies a list before
   * adding to it, and the empty default cannot be added to.
   */
  public List<com.google.gson.ExclusionStrategy> serializationStrategies = Collections.emptyList();
  public List<com.google.gson.ExclusionStrategy> deserializationStrategies = Collections.emptyList();

  @Override public FykfzF_2 clone() {
    try {
      return (FykfzF_2) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  /** Returns a copy that checks version annotations against the given version. */
  public FykfzF_2 withVersion(double ignoreVersionsAfter) {
    FykfzF_2 result = clone();
    result.version = ignoreVersionsAfter;
    return result;
  }

  /** Returns a copy that skips fields having any of the given modifiers. */
  public FykfzF_2 withModifiers(int... modifiers) {
    FykfzF_2 result = clone();
    // Resets before combining, so the given modifiers replace the default set instead of adding to
    // it. With no arguments, no field is skipped for its modifiers.
    result.modifiers = 0;
    for (int modifier : modifiers) {
      result.modifiers |= modifier;
    }
    return result;
  }

  /** Returns a copy that skips non-static member classes. */
  public FykfzF_2 disableInnerClassSerialization() {
    FykfzF_2 result = clone();
    result.serializeInnerClasses = false;
    return result;
  }

  /** Returns a copy that only keeps fields carrying the expose annotation. */
  public FykfzF_2 excludeFieldsWithoutExposeAnnotation() {
    FykfzF_2 result = clone();
    result.requireExpose = true;
    return result;
  }

  /** Returns a copy with the strategy added for serialization and/or deserialization. */
  public FykfzF_2 withExclusionStrategy(com.google.gson.ExclusionStrategy exclusionStrategy, boolean serialization,
      boolean deserialization) {
    FykfzF_2 result = clone();
    if (serialization) {
      // Copies first so neither the original nor the empty default list gets modified.
      result.serializationStrategies = new ArrayList<>(serializationStrategies);
      result.serializationStrategies.add(exclusionStrategy);
    }
    if (deserialization) {
      result.deserializationStrategies = new ArrayList<>(deserializationStrategies);
      result.deserializationStrategies.add(exclusionStrategy);
    }
    return result;
  }

  @Override public <T> TypeAdapter<T> create(final com.google.gson.Gson gson, final TypeToken<T> type) {
    Class<?> rawType = type.getRawType();

    // Both directions are decided once, when the adapter is made, not for each value.
    final boolean skipSerialize = excludeClass(rawType, true);
    final boolean skipDeserialize = excludeClass(rawType, false);

    // When neither direction skips the type, no wrapper is made.
    if (!skipSerialize && !skipDeserialize) {
      return null;
    }

    return new TypeAdapter<T>() {
      /** The delegate, looked up on first use. */
      public TypeAdapter<T> delegate;

      @Override public T read(JsonReader in) throws IOException {
        if (skipDeserialize) {
          // Consumes the whole value, including any nested content, so the following tokens stay
          // aligned.
          in.skipValue();
          return null;
        }
        return delegate().read(in);
      }

      @Override public void write(JsonWriter out, T value) throws IOException {
        if (skipSerialize) {
          // A skipped type is still written, as a null token.
          out.nullValue();
          return;
        }
        delegate().write(out, value);
      }

      // Looked up only on first use, so a direction that is always skipped never triggers the
      // lookup. The lookup is unsynchronized: racing first calls may each perform it, and
      // whichever result is stored last is kept.
      public final TypeAdapter<T> delegate() {
        TypeAdapter<T> d = delegate;
        return d != null
            ? d
            : (delegate = gson.getDelegateAdapter(FykfzF_2.this, type));
      }
    };
  }

  /** Returns whether the field is skipped when serializing ({@code true}) or deserializing. */
  public boolean excludeField(Field field, boolean serialize) {
    // Any shared bit excludes the field. For example, with the default TRANSIENT|STATIC mask, a
    // static field is skipped.
    if ((modifiers & field.getModifiers()) != 0) {
      return true;
    }

    // The version is checked only after withVersion has set one.
    if (version != FykfzF_2.IGNORE_VERSIONS
        && !isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class))) {
      return true;
    }

    // Synthetic fields are added by the compiler (for example, the outer-instance reference) and
    // are always skipped.
    if (field.isSynthetic()) {
      return true;
    }

    if (requireExpose) {
      Expose annotation = field.getAnnotation(Expose.class);
      // In this mode a field without the annotation is skipped in both directions. With it, the
      // flag for the current direction decides.
      if (annotation == null || (serialize ? !annotation.serialize() : !annotation.deserialize())) {
        return true;
      }
    }

    // Tests the field's declared type, not the class that declares the field.
    if (!serializeInnerClasses && isInnerClass(field.getType())) {
      return true;
    }

    if (isAnonymousOrNonStaticLocal(field.getType())) {
      return true;
    }

    // User strategies run only after every built-in check has passed, and the first strategy that
    // returns true wins. The attributes object is created only when the list is non-empty.
    List<com.google.gson.ExclusionStrategy> list = serialize ? serializationStrategies : deserializationStrategies;
    if (!list.isEmpty()) {
      com.google.gson.FieldAttributes fieldAttributes = new com.google.gson.FieldAttributes(field);
      for (com.google.gson.ExclusionStrategy exclusionStrategy : list) {
        if (exclusionStrategy.shouldSkipField(fieldAttributes)) {
          return true;
        }
      }
    }

    return false;
  }

  /** Returns whether the class is skipped when serializing ({@code true}) or deserializing. */
  public boolean excludeClass(Class<?> clazz, boolean serialize) {
    // The built-in class checks come before the strategies for the given direction.
    return excludeClassChecks(clazz) || excludeClassInStrategy(clazz, serialize);
  }

  /**
   * Returns {@code true} if this class should be excluded; {@code false} if the
   * class should be included or that it should later be passed through the
   * exclusion strategies.
   */
  public final boolean excludeClassChecks(Class<?> clazz) {
    if (version != FykfzF_2.IGNORE_VERSIONS
        && !isValidVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class))) {
      return true;
    }

    if (!serializeInnerClasses && isInnerClass(clazz)) {
      return true;
    }

    if (isAnonymousOrNonStaticLocal(clazz)) {
      return true;
    }

    return false;
  }

  /** Returns whether one of the serialization or deserialization strategies skips the class. */
  public final boolean excludeClassInStrategy(Class<?> clazz, boolean serialize) {
    List<com.google.gson.ExclusionStrategy> list = serialize ? serializationStrategies : deserializationStrategies;
    for (com.google.gson.ExclusionStrategy exclusionStrategy : list) {
      if (exclusionStrategy.shouldSkipClass(clazz)) {
        return true;
      }
    }
    return false;
  }

  /** Whether the class is a non-static anonymous or local class that is not an enum. */
  public final boolean isAnonymousOrNonStaticLocal(Class<?> clazz) {
    // Enum constants with a body are anonymous classes, so enums are exempted explicitly.
    return !Enum.class.isAssignableFrom(clazz) && !isStatic(clazz)
        && (clazz.isAnonymousClass() || clazz.isLocalClass());
  }

  /** Whether the class is a non-static member class. */
  public final boolean isInnerClass(Class<?> clazz) {
    // Static nested classes are also member classes, so the static test is what separates them.
    return clazz.isMemberClass() && !isStatic(clazz);
  }

  public final boolean isStatic(Class<?> clazz) {
    return (clazz.getModifiers() & Modifier.STATIC) != 0;
  }

  public final boolean isValidVersion(Since since, Until until) {
    // Both bounds must pass. A missing annotation always passes.
    return isValidSince(since) && isValidUntil(until);
  }

  public final boolean isValidSince(Since annotation) {
    if (annotation != null) {
      double annotationVersion = annotation.value();
      // Since is inclusive: a value of 1.1 is kept at version 1.1 and dropped at 1.0.
      if (annotationVersion > version) {
        return false;
      }
    }
    return true;
  }

  public final boolean isValidUntil(Until annotation) {
    if (annotation != null) {
      double annotationVersion = annotation.value();
      // Until is exclusive: a value of 1.1 is dropped at version 1.1 and kept at 1.0.
      if (annotationVersion <= version) {
        return false;
      }
    }
    return true;
  }

}
