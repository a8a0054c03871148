/*
 * Holds static factories for two navigation actions; each returns a new ActionOnlyNavDirections
 * carrying just its action resource id, so nothing is passed to the destination through these
 * directions.
 */
package com.hs.account.register;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.account.R;

public class HsSignUpFragmentDirections {
    private HsSignUpFragmentDirections() {
    }

    public static NavDirections actionHsSignUpFragmentToHsCountryListFragment() {
        return new ActionOnlyNavDirections(R.id.action_hsSignUpFragment_to_hsCountryListFragment);
    }

    public static NavDirections actionHsSignUpFragmentToHsCodeVerifyFragment() {
        return new ActionOnlyNavDirections(R.id.action_hsSignUpFragment_to_hsCodeVerifyFragment);
    }
}
