/*
 * Dagger factory for the schema version: get and readSchemaVersion both return what
 * TransportConfig.getSchemaVersion provides, boxing it to Integer in get, and one shared factory
 * lives in InstanceHolder, which getInstance returns.
 */
package app.transport;

/**
 * Supplies the event store schema version.
 */
public final class SchemaVersionSupplier implements dagger.internal.Factory<Integer> {

  @Override
  public Integer get() {
    return readSchemaVersion();
  }

  public static SchemaVersionSupplier getInstance() {
    return InstanceHolder.getInstance();
  }

  public static int readSchemaVersion() {
    return TransportConfig.getSchemaVersion();
  }

  public static final class InstanceHolder {
    public static final SchemaVersionSupplier instance = new SchemaVersionSupplier();

    public static SchemaVersionSupplier getInstance() {
      return instance;
    }
  }
}
