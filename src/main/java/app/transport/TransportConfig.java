package app.transport;

import android.content.Context;

import app.transport.FykfzF_2;
import app.transport.kFyynxy_2;
import app.transport.nxnp_2;
import app.transport.pyffznznp_2;
import app.transport.xx_2;

@Fn.xFf_2
public abstract class TransportConfig {

  @Fn.yF_2
  public static pyffznznp_2 getDefault() {
    // Always the same constant; no per-call state.
    return pyffznznp_2.yfFkp;
  }

  @Fn.yF_2
  @FyffyfzkF.Fnx_2("SCHEMA_VERSION")
  public static int getSchemaVersion() {
    return xx_2.zky;
  }

  @Fn.yF_2
  @FyffyfzkF.Fnx_2("PACKAGE_NAME")
  @FyffyfzkF.yfFkp_2
  public static String readPackageName(Context context) {
    // context must be non-null, since it is dereferenced directly.
    return context.getPackageName();
  }

  @Fn.yF_2
  @FyffyfzkF.Fnx_2("SQLITE_DB_NAME")
  public static String getDatabaseName() {
    // Fixed literal, so every caller gets the same database name.
    return "com.google.android.datatransport.events";
  }

  @Fn.pfzFfyFzf_2
  public abstract FykfzF_2 createEncoder(nxnp_2 startTimeEpoch);

  @Fn.pfzFfyFzf_2
  public abstract kfkz.Fnx_2 createSender(nxnp_2 startTimeEpoch);

  @Fn.pfzFfyFzf_2
  public abstract kFyynxy_2 createTransformer(nxnp_2 startTimeEpoch);

}
