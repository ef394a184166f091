/*
 * Unit tests for the two static lookups of ErrorMessage. filterMessage must return the text after
 * a Caused by line's exception class, with its leading space kept. For a list whose Caused by text
 * is empty but which holds #-marked lines, it must return those lines and the ones between them,
 * concatenated without the hash signs. It must return null for a null list. getUserErrorMessage
 * must map known phrases to their texts and unknown ones to null.
 */
package com.cognizant.gto.ccap.exceptionhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class ErrorMessageTest {

	@Test
	public void filterMessageTakesTheCauseOrTheHashBlock() {
		assertEquals(" Connection refused", ErrorMessage.filterMessage(Arrays.asList(
				"java.lang.RuntimeException: wrapper",
				"Caused by: java.net.ConnectException: Connection refused",
				"\tat java.net.Socket.connect(Socket.java:1)")));

		assertEquals(" first line second line closing", ErrorMessage.filterMessage(Arrays.asList(
				"Caused by: x.Y: ",
				"before",
				"# first line",
				" second line",
				"# closing",
				"after")));

		assertNull(ErrorMessage.filterMessage(null));
	}

	@Test
	public void getUserErrorMessageMapsToTheTextOfItsKey() {
		// The expected value is read from errorProp under proj-not-enroll, so this checks which
		// key the phrase maps to and leaves the wording itself free.
		assertEquals(ErrorMessage.errorProp.getProperty("proj-not-enroll"),
				ErrorMessage.getUserErrorMessage("Project not approved for analysis"));
		assertEquals("The project is not registered for analysis.", ErrorMessage.PROJECT_NOT_REGISTERED);

		assertEquals(ErrorMessage.DB_DOWN, ErrorMessage.getUserErrorMessage("could not connect: HTTP 500"));

		assertEquals(ErrorMessage.DUPLICATED_SOURCE_CONFIG, ErrorMessage.getUserErrorMessage(
				"language of org.sonar.api.resources.File is set twice"));
		assertEquals(ErrorMessage.QUALITY_PROFILE_NOT_FOUND,
				ErrorMessage.getUserErrorMessage("no profile for language java"));

		assertNull(ErrorMessage.getUserErrorMessage("nothing known"));
	}
}
