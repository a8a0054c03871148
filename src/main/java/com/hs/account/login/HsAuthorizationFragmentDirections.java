/*
 * Offers a static factory for a navigation action that carries only an action resource id and no
 * arguments; the private constructor keeps the class from being instantiated.
 */
package com.hs.account.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.account.R;

public class HsAuthorizationFragmentDirections {
    private HsAuthorizationFragmentDirections() {
    }

    public static NavDirections actionAuthorizationFragmentToScanFailFragment() {
        return new ActionOnlyNavDirections(R.id.action_authorizationFragment_to_scanFailFragment);
    }
}
