/*
 * Dagger module that supplies the event store's configuration values, some under named qualifiers,
 * and binds three store interfaces to one SQLiteEventStore implementation.
 */
package app.transport;

import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import javax.inject.Singleton;

@Module
public abstract class TransportConfig {

  @Provides
  public static EventStoreConfig getDefault() {
    return EventStoreConfig.DEFAULT;
  }

  @Provides
  @Named("SCHEMA_VERSION")
  public static int getSchemaVersion() {
    return SchemaManager.SCHEMA_VERSION;
  }

  /**
   * Singleton scope makes the component read the package name from the Context once and then reuse
   * it.
   */
  @Provides
  @Named("PACKAGE_NAME")
  @Singleton
  public static String readPackageName(Context context) {
    return context.getPackageName();
  }

  @Provides
  @Named("SQLITE_DB_NAME")
  public static String getDatabaseName() {
    return "com.google.android.datatransport.events";
  }

  /**
   * Each of these three bindings resolves to SQLiteEventStore, so asking for any of the three
   * interfaces yields that class.
   */
  @Binds
  public abstract EventStore bindEventStore(SQLiteEventStore store);

  @Binds
  public abstract SynchronizationGuard bindSynchronizationGuard(SQLiteEventStore store);

  @Binds
  public abstract ClientHealthMetricsStore bindClientHealthMetricsStore(SQLiteEventStore store);

}
