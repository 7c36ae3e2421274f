package ads.nativead;

// Only used as the parameter type of the NativeAdOptions constructor.
public final class NativeAdDefaults {
}
