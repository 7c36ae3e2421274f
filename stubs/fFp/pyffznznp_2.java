// Stand-in for the User Messaging Platform's FormError (the app calls it fFp.pyffznznp_2).
package fFp;

public class pyffznznp_2 {
}
