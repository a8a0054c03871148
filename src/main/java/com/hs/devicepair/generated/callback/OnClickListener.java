/*
 * Adapts View.OnClickListener to a shared Listener, passing along the sourceId fixed at
 * construction. One Listener can therefore serve several views and tell their clicks apart by id.
 */
package com.hs.devicepair.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId ;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // mListener must be non-null, or the click throws NullPointerException.
        this.mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
