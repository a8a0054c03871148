/*
 * Forwards each click on a bound view to one shared Listener, tagged with the int source id fixed
 * at construction, so a single listener can tell which view fired.
 */
package com.hs.account.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final com.hs.account.generated.callback.OnClickListener.Listener mListener;
    final int mSourceId;
    public OnClickListener(com.hs.account.generated.callback.OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view0) {
        mListener._internalCallbackOnClick(mSourceId, view0);
    }

    public interface Listener {

        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
