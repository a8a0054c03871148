/*
 * Groups static factories for two navigation actions, each wrapping a fixed action resource id in
 * ActionOnlyNavDirections with no arguments, so the destination gets an empty argument bundle from
 * these directions.
 */
package com.hs.account.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.account.R;

public class HsSignInFragmentDirections {
    private HsSignInFragmentDirections() {
    }

    public static NavDirections actionHsSignInFragmentToHsBindAccountFragment() {
        return new ActionOnlyNavDirections(R.id.action_hsSignInFragment_to_hsBindAccountFragment);
    }

    public static NavDirections actionHsSignInFragmentToHsSignUpFragment() {
        return new ActionOnlyNavDirections(R.id.action_hsSignInFragment_to_hsSignUpFragment);
    }
}
