/*
 * Receives either a username and password, or a failure message.
 */
package unnamed;

public interface CredentialsRequestCallback {
   void onCredentialsRequestSuccess(String username, String password);

   void onCredentialsRequestFailed(String message);
}
