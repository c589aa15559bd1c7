/*
 * Supplies fixed credentials to the java.net authentication callback: every prompt, whatever its
 * host or scheme, gets the same username and password, and only the requested scheme is logged.
 */
package MITI.bridges.TibcoSpotfire.Server.Import;

import MITI.messages.MIRModelBridge.BLIB;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class SpotfireAuthenticator extends Authenticator {

	private String username;
	private String password;
	
	public SpotfireAuthenticator(String username, String password) {
		super();
		this.username = username;
		this.password = password;
	}
	
	@Override
	public PasswordAuthentication getPasswordAuthentication() {
		BLIB.DBG_DEBUG.log("Authenticating with username and password parameters for requested scheme: " + getRequestingScheme()); 
        return(new PasswordAuthentication(username, password.toCharArray()));
	}
}
