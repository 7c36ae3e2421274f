package app.util.compat;

import annotation.KeepAnnotation;

/** Empty class that only carries annotations. */
@KeepAnnotation
@Marker
public class ReservedStub {}
