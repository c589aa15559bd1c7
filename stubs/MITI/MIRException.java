// Stand-in for the host's bridge exception.
package MITI;

public class MIRException extends Exception {

	public MIRException(String message) {
		super(message);
	}
}
