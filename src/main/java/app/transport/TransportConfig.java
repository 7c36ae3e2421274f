package app.transport;

import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import javax.inject.Singleton;

import app.transport.FykfzF_2;
import app.transport.kFyynxy_2;
import app.transport.nxnp_2;
import app.transport.pyffznznp_2;
import app.transport.xx_2;

@Module
public abstract class TransportConfig {

  @Provides
  public static pyffznznp_2 getDefault() {
    // Always the same constant; no per-call state.
    return pyffznznp_2.yfFkp;
  }

  @Provides
  @Named("SCHEMA_VERSION")
  public static int getSchemaVersion() {
    return xx_2.zky;
  }

  @Provides
  @Named("PACKAGE_NAME")
  @Singleton
  public static String readPackageName(Context context) {
    // context must be non-null, since it is dereferenced directly.
    return context.getPackageName();
  }

  @Provides
  @Named("SQLITE_DB_NAME")
  public static String getDatabaseName() {
    // Fixed literal, so every caller gets the same database name.
    return "com.google.android.datatransport.events";
  }

  @Binds
  public abstract FykfzF_2 createEncoder(nxnp_2 startTimeEpoch);

  @Binds
  public abstract kfkz.Fnx_2 createSender(nxnp_2 startTimeEpoch);

  @Binds
  public abstract kFyynxy_2 createTransformer(nxnp_2 startTimeEpoch);

}
