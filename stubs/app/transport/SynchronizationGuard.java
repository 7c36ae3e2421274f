// Stand-in for the datatransport runtime's synchronization guard (the fragment calls it kfkz.Fnx_2); a type only.
package kfkz;

public interface Fnx_2 {
}
