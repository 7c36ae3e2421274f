/*
 * Read access to a timed span: its start, end, elapsed time and timeout, each as a long.
 */
package app.util.compat;

import annotation.KeepAnnotation;
import common.TypeMarker;

@KeepAnnotation
@TypeMarker
public interface Clock {
  @KeepAnnotation
  long getStartTime();

  @KeepAnnotation
  long getEndTime();

  @KeepAnnotation
  long getElapsedTime();

  @KeepAnnotation
  long getTimeout();
}
