// Stands in for the Google Sign-In and Facebook Login SDKs: no sign-in service is rebuilt; this
// only hands back the signed-in account (name, email) as those SDKs would.
package com.melsarel.stubs.signin;

/**
 * The account a provider reports as signed in. A host or test may replace it.
 */
public class SignInAccount {
    private static SignInAccount signedInAccount = new SignInAccount("Test User", "test.user@example.com");

    private final String displayName;
    private final String email;

    public SignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public static SignInAccount getSignedInAccount() {
        return signedInAccount;
    }

    public static void setSignedInAccount(SignInAccount account) {
        signedInAccount = account;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
