/*
 * Handles a finished sign-in task for GoogleSignInActivity. A returned account is reported as
 * success from a new thread through SignInAccountRunnable, and a null account as an error. A
 * SIGN_IN_REQUIRED failure falls back to the interactive sign-in intent under
 * REQUEST_CODE_SIGN_IN, which the activity's onActivityResult picks up. Other failures report an
 * error and close the activity.
 */
package com.hs.account.thirdparty;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class GoogleSignInCompleteListener implements OnCompleteListener<GoogleSignInAccount> {

    final GoogleSignInActivity activity;
    /**
     * Kept only to build the interactive intent for the SIGN_IN_REQUIRED retry.
     */
    final GoogleSignInClient googleSignInClient;
    GoogleSignInCompleteListener(GoogleSignInActivity activity, GoogleSignInClient googleSignInClient) {
        this.activity = activity;
        this.googleSignInClient = googleSignInClient;
    }

    @Override
    public void onComplete(Task<GoogleSignInAccount> task) {
        try {
            final GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account != null) {

                new Thread(new SignInAccountRunnable(this, account)).start();

            } else {
                activity.onLoginError("");
            }
            // finish may run before the worker thread posts the success event.
            activity.finish();
        } catch (ApiException e) {
            e.printStackTrace();
            // status 4: sign-in required, retry with the interactive sign-in intent
            if (e.getStatusCode() == CommonStatusCodes.SIGN_IN_REQUIRED) {
                Intent signInIntent = googleSignInClient.getSignInIntent();
                // The activity stays open for this result.
                activity.startActivityForResult(signInIntent, GoogleSignInActivity.REQUEST_CODE_SIGN_IN);
            } else {
                activity.onLoginError("");
                activity.finish();
            }
        }
    }
}
