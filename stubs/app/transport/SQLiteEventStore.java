// Stand-in for the datatransport runtime's SQLite event store (the fragment calls it nxnp_2); used only as a type.
package app.transport;

public class nxnp_2 implements FykfzF_2, kFyynxy_2, kfkz.Fnx_2 {
}
