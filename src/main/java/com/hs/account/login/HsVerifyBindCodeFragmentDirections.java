/*
 * Provides one static factory returning an argument-free navigation action keyed by a single
 * action resource id; the private constructor stops instantiation.
 */
package com.hs.account.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.account.R;

public class HsVerifyBindCodeFragmentDirections {
    private HsVerifyBindCodeFragmentDirections() {
    }

    public static NavDirections actionHsCodeVerifyBindFragmentToHsPasswordFragment() {
        return new ActionOnlyNavDirections(R.id.action_hsCodeVerifyBindFragment_to_hsPasswordFragment);
    }
}
