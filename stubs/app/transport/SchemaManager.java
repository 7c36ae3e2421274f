// Stand-in for the datatransport runtime's SchemaManager: the store's schema version.
package app.transport;

public final class SchemaManager {
    public static final int SCHEMA_VERSION = 1;
}
