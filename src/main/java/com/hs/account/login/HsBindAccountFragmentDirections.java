/*
 * Supplies static factories for two navigation actions that carry only an action resource id and
 * no arguments. Each call returns a new ActionOnlyNavDirections, and the private constructor
 * prevents instances.
 */
package com.hs.account.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.account.R;

public class HsBindAccountFragmentDirections {
    private HsBindAccountFragmentDirections() {
    }

    public static NavDirections actionHsBindAccountFragmentToHsCountryListFragment() {
        return new ActionOnlyNavDirections(R.id.action_hsBindAccountFragment_to_hsCountryListFragment);
    }

    public static NavDirections actionHsBindAccountFragmentToHsCodeVerifyBindFragment() {
        return new ActionOnlyNavDirections(R.id.action_hsBindAccountFragment_to_hsCodeVerifyBindFragment);
    }
}
