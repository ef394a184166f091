/*
 * Runs the exception handler library once from main. filterMessage reduces three stack-trace lines
 * to the text after the Caused by line's exception class, and getUserErrorMessage maps that text
 * to a user message or null. A CCAPException built from the cause is then thrown and caught to
 * print its artifact and generic message.
 */
import com.cognizant.gto.ccap.exceptionhandler.CCAPException;
import com.cognizant.gto.ccap.exceptionhandler.ErrorMessage;

import java.util.Arrays;

/** Example of the exception handler library; see the README for how to run it. */
public class ErrorMessageExample {

	public static void main(String[] args) {
		String cause = ErrorMessage.filterMessage(Arrays.asList(
				"com.cognizant.gto.ccap.exceptionhandler.CCAPException: sync failed",
				"Caused by: java.net.ConnectException: Connection refused by CcapInfoServlet",
				"\tat java.net.Socket.connect(Socket.java:1)"));
		System.out.println("Cause: " + cause);
		System.out.println("User message: " + ErrorMessage.getUserErrorMessage(cause));
		try {
			throw new CCAPException("localanalysis", ErrorMessage.GENERIC, cause);
		} catch (CCAPException e) {
			System.out.println("Artifact: " + e.getArtifactName());
			System.out.println("Generic message: " + e.getGenericMessage());
		}
	}
}
