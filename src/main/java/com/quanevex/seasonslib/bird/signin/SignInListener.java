/*
 * Callbacks GameHelper calls after each connect success or failure.
 */
package com.quanevex.seasonslib.bird.signin;

public interface SignInListener {

    void onSignInSucceeded();

    void onSignInFailed();
}
