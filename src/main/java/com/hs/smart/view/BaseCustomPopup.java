/*
 * Makes every popup subclass supply its own window setup and view lookup by redeclaring both
 * EasyPopup hooks as abstract.
 */
package com.hs.smart.view;

import android.content.Context;
import android.view.View;

/**
 * Base of the app's popups: a subclass sets the window up in initAttributes (content layout, size,
 * animation, dim) and finds its views in initViews; createPopup calls both in that order.
 */
public abstract class BaseCustomPopup extends EasyPopup {

    protected BaseCustomPopup(Context context) {
        super(context);
    }

    @Override
    protected abstract void initAttributes();

    @Override
    protected abstract void initViews(View view);
}
