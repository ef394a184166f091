/*
 * An unchecked exception that carries two optional strings, a generic message and an artifact
 * name, besides the usual detail message and cause; each is set through a constructor or a setter
 * and stays null otherwise.
 */
package com.cognizant.gto.ccap.exceptionhandler;

@SuppressWarnings("serial")
public class CCAPException extends RuntimeException {

  private static final long serialVersionUID = 1L;
  private String genericMessage;
  private String artifactName;

  public CCAPException() {
  }

  public CCAPException(String message, Throwable cause) {
    super(message, cause);
  }

  public CCAPException(String message) {
    super(message);
  }

  public CCAPException(Throwable cause) {
    super(cause);
  }

  /**
   * The generic message comes first and the detail message second, and both are Strings, so
   * swapped arguments still compile.
   */
  public CCAPException(String genericMessage, String message) {
    super(message);
    this.genericMessage = genericMessage;
  }

  public CCAPException(String genericMessage, String message, Throwable cause) {
    super(message, cause);
    this.genericMessage = genericMessage;
  }

  /**
   * The artifact name leads here, so the generic and detail messages sit one place later than in
   * the shorter overloads.
   */
  public CCAPException(String artifactName, String genericMessage, String message, Throwable cause) {
    super(message, cause);
    this.genericMessage = genericMessage;
    this.artifactName = artifactName;
  }

  public CCAPException(String artifactName, String genericMessage, String message) {
    super(message);
    this.genericMessage = genericMessage;
    this.artifactName = artifactName;
  }

  public String getGenericMessage() {
    return genericMessage;
  }

  public void setGenericMessage(String genericMessage) {
    this.genericMessage = genericMessage;
  }

  public String getArtifactName() {
    return artifactName;
  }

  public void setArtifactName(String artifactName) {
    this.artifactName = artifactName;
  }
}
