/*
 * Posts sign-in success with the account's ID token through the listener's activity.
 * GoogleSignInCompleteListener runs it on a new thread.
 */
package com.hs.account.thirdparty;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

class SignInAccountRunnable implements Runnable {

    final GoogleSignInCompleteListener listener;

    final GoogleSignInAccount signInAccount;

    SignInAccountRunnable(GoogleSignInCompleteListener listener, GoogleSignInAccount signInAccount) {
        this.listener = listener;
        this.signInAccount = signInAccount;
    }

    @Override
    public void run() {
        this.listener.activity.onLoginSuccess(signInAccount.getIdToken());
    }
}
