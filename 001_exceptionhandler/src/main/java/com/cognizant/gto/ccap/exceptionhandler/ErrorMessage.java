/*
 * Loads error.properties from the classpath once, at class initialization, and exposes chosen
 * entries as public constants. filterMessage reduces stack-trace lines to one message.
 * getUserErrorMessage maps a raw message to one of the constants by substring tests.
 */
package com.cognizant.gto.ccap.exceptionhandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Properties;

public class ErrorMessage {

  /**
   * Static initializers run in textual order, so this table is created and loaded by the block
   * below before any constant reads it.
   */
  static Properties errorProp = new Properties();
  static {
    InputStream is = null;
    try {
      is = ErrorMessage.class.getClassLoader().getResourceAsStream("error.properties");
      try {
        // A missing resource gives a null stream, and load then throws; the catch rethrows it as
        // IllegalArgumentException, which surfaces as an ExceptionInInitializerError.
        errorProp.load(is);
      } catch (IOException e) {
        throw new IllegalArgumentException("external properties file not found");
      } catch (Exception e) {
        throw new IllegalArgumentException("external properties file not found");
      }
    } finally {
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException ioe) {
        is = null;
      }
    }
  }

  /**
   * A key absent from the file leaves its constant null.
   */
  public static final String GENERIC = errorProp.getProperty("generic");
  public static final String DB_ACCESS = errorProp.getProperty("db-access");
  public static final String ACCESS_DENIED = errorProp.getProperty("access-denied");
  public static final String VALIDATION = errorProp.getProperty("validation");
  public static final String COMMUNICATION_FAILURE = errorProp.getProperty("com-failure");
  public static final String AUTHENTICATION_FALIURE = errorProp.getProperty("auth-fail");
  public static final String FROM_SONAR = errorProp.getProperty("from-sonar");
  public static final String FROM_CHECK_IN = errorProp.getProperty("from-checkin");
  public static final String FROM_PUBLISH = errorProp.getProperty("from-publish");
  public static final String FROM_LOCAL = errorProp.getProperty("from-local");
  public static final String FROM_DELTA = errorProp.getProperty("from-delta");
  public static final String FROM_CQWEB = errorProp.getProperty("from-cqweb");

  public static final String DUPLICATED_SOURCE_CONFIG = errorProp.getProperty("duplicated-source-config");
  public static final String DB_DOWN = errorProp.getProperty("db-down");
  public static final String NOT_AUTHORIZED = errorProp.getProperty("not-auth");
  public static final String WRONG_CQ_URL = errorProp.getProperty("wrong-cq-url");
  public static final String WRONG_CQWEB_URL = errorProp.getProperty("wrong-cqweb-url");
  public static final String NETWORK_SLOW_CQ = errorProp.getProperty("network-slow-cq");
  public static final String WRONG_RTC_URL = errorProp.getProperty("wrong-rtc-url");
  public static final String WRONG_RTC_COMPONENT = errorProp.getProperty("wrong-rtc-component");
  public static final String WRONG_RTC_STREAM = errorProp.getProperty("wrong-rtc-stream");
  public static final String RTC_AUTH_FAILURE = errorProp.getProperty("rtc-auth-fail");
  public static final String PROJECT_NOT_REGISTERED = errorProp.getProperty("proj-not-enroll");
  public static final String INVALID_COMPONENT = errorProp.getProperty("invalid-comp-name");
  public static final String INVALID_STREAM = errorProp.getProperty("invalid-stream-name");
  public static final String INVALID_JVM_PARAMETERS = errorProp.getProperty("jvm-para");
  public static final String QUALITY_PROFILE_NOT_FOUND = errorProp.getProperty("profile-not-found");

  /**
   * Returns the text after the last colon of the last "Caused by" line. Once any such line ends in
   * blank text, it instead returns the lines from the first "#" through the second "#", joined,
   * with every "#" removed. A null collection returns null.
   */
  public static String filterMessage(Collection<String> errstk) {
    String msg = null;
    boolean noMsg = false;
    int flip = 0;
    StringBuffer sb = new StringBuffer();
    if (errstk != null) {
      for(String err : errstk){
        // For example, "Caused by: java.io.IOException: disk full" splits into three parts, and
        // msg becomes " disk full" with its leading space.
        if (err.trim().startsWith("Caused by")) {
          String [] sarr = err.split(":");
          if (sarr != null) {
            msg = sarr[sarr.length - 1]; //send the last string 
            if (msg != null && msg.trim().isEmpty()) {
              noMsg = true;
            }
          }
        }
        if (noMsg) {
          // from # should start the capturing
          if (err.trim().startsWith("#")) {
            // flip is 0 before the first "#", 1 while capturing and 2 on the second "#", which is
            // bumped to 3 so capture stops. "#" lines are only counted after a blank cause has
            // been seen.
            flip++; // when  2 times, stop capturing
          }
          if ((flip > 0) && (flip <= 2)) {
            sb.append(err);
            if (flip == 2) flip++; // the second # line closes the capture
          }
        }
      }
      if (noMsg) { //replacing with empty strings
        return sb.toString().replace("#","");
      } else
        return msg;
    } else
      return msg;
  }

  /**
   * Each match overwrites the previous one, so the last matching test wins: a message containing
   * both "connect" and "500" yields DB_DOWN. It returns null when nothing matches. A null msg
   * throws NullPointerException at the first contains call.
   */
  public static String getUserErrorMessage(String msg) {
    String userMessage = null;
    System.out.println("MESSAGE: " + msg);
    if (msg.contains("api/server/version"))
      userMessage = WRONG_CQ_URL;
    if (msg.contains("sonar.login and sonar.password"))
      userMessage = NOT_AUTHORIZED;
    if (msg.contains("connect"))
      userMessage = WRONG_CQWEB_URL;
    if (msg.contains("Error while login into Repository"))
      userMessage = RTC_AUTH_FAILURE;
    if (msg.contains("Project not approved for analysis"))
      userMessage = PROJECT_NOT_REGISTERED;
    if (msg.contains("CcapInfoServlet"))
      userMessage = WRONG_CQWEB_URL;
    if (msg.contains("language")) {
      if (msg.contains("org.sonar.api.resources.File"))
        userMessage = DUPLICATED_SOURCE_CONFIG;
      else
        userMessage = QUALITY_PROFILE_NOT_FOUND;
    }
    if (msg.contains("500"))
      userMessage = DB_DOWN;
    return userMessage;
  }
}
