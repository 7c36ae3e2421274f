package app.util.compat;

import androidx.annotation.NonNull;

import annotation.KeepAnnotation;

/**
 * Operation that accepts two non-null arguments and returns nothing.
 */
@KeepAnnotation
public interface BiAction<T, U> {
  /**
   * Consume args.
   *
   * @param arg1 first arg
   * @param arg2 second arg
   */
  @KeepAnnotation
  void accept(@NonNull T arg1, @NonNull U arg2);
}
