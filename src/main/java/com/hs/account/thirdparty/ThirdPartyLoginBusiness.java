/*
 * Starts Google sign-in; the result later arrives as an EventBus event.
 */
package com.hs.account.thirdparty;

import android.content.Context;

public class ThirdPartyLoginBusiness {

    public void login(Context context){
        GoogleSignInActivity.start(context);
    }
}
