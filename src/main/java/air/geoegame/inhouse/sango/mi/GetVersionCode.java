/*
 * Prints the fixed version string 2.5.0 to standard output.
 */
package air.geoegame.inhouse.sango.mi;

public class GetVersionCode {

	public static void main(String[] args) {

		System.out.println("2.5.0");

	}

}
