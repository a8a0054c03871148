/*
 * Runs Google sign-in in its own activity and reports the outcome over EventBus, as
 * GMAIL_LOGIN_SUCCESS with the ID token or GMAIL_LOGIN_ERROR with a message, then finishes.
 * onCreate checks Play services first. If they are available, a background thread starts the
 * sign-in intent under RC_SIGN_IN; otherwise an error is posted at once. onActivityResult handles
 * RC_SIGN_IN directly and REQUEST_CODE_SIGN_IN, the code used by GoogleSignInCompleteListener's
 * retry, on a worker thread. The report methods are package-private so the listener classes in
 * this package can call them.
 */
package com.hs.account.thirdparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.hs.account.R;
import com.hs.smart.bean.EventResult;
import com.hs.smart.log.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class GoogleSignInActivity extends Activity {

    public static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";

    /**
     * The two sign-in request codes must differ so onActivityResult can tell the direct request
     * from the retry.
     */
    private static final int RC_SIGN_IN = 0x28f;
    /**
     * Package-private so GoogleSignInCompleteListener can start its retry with this code.
     */
    static final int REQUEST_CODE_SIGN_IN = 0x28e;
    /**
     * Used only for the Play services error dialog. onActivityResult has no branch for it.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public static void start(Context context) {
        Intent intent = new Intent(context, GoogleSignInActivity.class);
        // NEW_TASK is required when the context is not an Activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // Any status but SUCCESS returns false. A resolvable status first shows the library's
        // error dialog.
        if(status != ConnectionResult.SUCCESS) {
            if(googleApiAvailability.isUserResolvableError(status)) {
                Dialog dialog = googleApiAvailability.getErrorDialog(this, status, PLAY_SERVICES_RESOLUTION_REQUEST);
                dialog.show();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_login);

        if(checkPlayServices()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    googleSigin();
                }
            }).start();
        }else{
            // The activity finishes right after the error is posted, so no sign-in is attempted.
            onLoginError(getString(R.string.hs_login_google_not_support));
            finish();
        }
    }

    final void onLoginSuccess(String idToken) {
        EventBus.getDefault().post(EventResult.getResult("GMAIL_LOGIN_SUCCESS",-1,idToken));
    }

    final void onLoginError(String message) {
        EventBus.getDefault().post(EventResult.getResult("GMAIL_LOGIN_ERROR",-1,message));
    }

    private void googleSigin(){
        // requestIdToken with the client ID makes the account carry an ID token, which is what
        // onLoginSuccess posts. requestEmail also asks for the email address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(GOOGLE_CLIENT_ID)
                .requestEmail()
                .build();

        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back to onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);

    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws the task's ApiException on failure. A null account posts no event,
            // but the activity still finishes.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if(account != null){
                onLoginSuccess(account.getIdToken());
            }
        } catch (ApiException e) {
            LogUtils.e("signInResult:failed " + e.getMessage()+" code:"+e.getStatusCode());
            onLoginError("");
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // The returned Task is built from the result intent, so handleSignInResult can read it
            // without waiting.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);

        }else if (requestCode == REQUEST_CODE_SIGN_IN) {
            LogUtils.d("GoogleSignInActivity onActivityResult requestCode ="+requestCode+", resultCode = "+resultCode+", data = "+data);


            new Thread(new Runnable() {
                @Override
                public void run() {


                    // With no result intent there is nothing to read, so an error is reported and
                    // the activity closes.
                    if (data == null) {
                        onLoginError("");
                        finish();
                        return;
                    }
                    Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(data);
                    if (signInTask == null) {
                        onLoginError("");
                        finish();
                    } else {

                        // A task that already succeeded is read directly. Otherwise a listener
                        // waits for it to complete.
                        if (signInTask.isSuccessful()) {
                            GoogleSignInAccount signInAccount = signInTask.getResult();
                            if (signInAccount != null) {
                                onLoginSuccess(signInAccount.getIdToken());
                            }else{
                                onLoginError("");
                            }
                            finish();
                        } else {
                            signInTask.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                                @Override
                                public void onComplete(Task<GoogleSignInAccount> task) {

                                    try {
                                        // In this path a null account posts an error, unlike
                                        // handleSignInResult. finish runs after either outcome.
                                        final GoogleSignInAccount account = task.getResult(ApiException.class);
                                        if (account != null) {

                                            // The success event is posted from another new thread,
                                            // so finish below may run before the event is sent.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    onLoginSuccess(account.getIdToken());
                                                }
                                            }).start();

                                        } else {
                                            onLoginError("");
                                        }
                                    } catch (ApiException e) {
                                        e.printStackTrace();
                                        onLoginError("");
                                    }
                                    finish();
                                }
                            });
                        }
                    }
                }
            }).start();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // An alpha of 1 makes the activity window fully opaque. Any failure here is only
            // logged.
            attributes.alpha = 1;
            window.setAttributes(attributes);
        }catch(Exception e){
            e.printStackTrace();
        }
    }


}
