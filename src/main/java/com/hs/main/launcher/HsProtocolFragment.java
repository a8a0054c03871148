/*
 * Shows the consent screen for the user agreement and privacy policy before sign-in. It saves the
 * user's choice in HsStringCache under "is_agrees_server". Agreeing requires the checkbox to be
 * ticked, and it then initializes the application, opens sign-in and closes this activity.
 * Declining saves "false" and closes the activity. Two parts of the consent sentence become links
 * that fetch a policy URL from the server and open it in a web page.
 */
package com.hs.main.launcher;

import android.content.DialogInterface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hs.http.BVHttpResponse;
import com.hs.http.LongSeHttp;
import com.hs.main.R;
import com.hs.smart.base.BaseApplication;
import com.hs.smart.base.BaseFragment;
import com.hs.smart.bean.response.ProtocolUrl;
import com.hs.smart.interfaces.HttpApi;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.HsStringCache;
import com.hs.smart.util.LinkTextViewUtils;
import com.hs.smart.util.SimpleJavaCancellableContinuation;

import java.util.HashMap;
import java.util.Map;

public class HsProtocolFragment extends BaseFragment {

    /**
     * These are the pieces of the consent sentence, in order. The keys of the span map below are
     * indexes into this array.
     */
    private static final int[] PROTOCOL_LINK = new int[]{
            R.string.hs_protocol_please_read_and_agree,
            R.string.hs_protocol_user_protocol,
            R.string.hs_common_and,
            R.string.hs_protocol_private_protocol
    };
    private TextView mCancelAgree;
    private TextView mSureAgree;
    private CheckBox mCheckImg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hs_protocol;
    }

    @Override
    public void initView() {
        // The HTTP client is set up here only if no application is bound yet, so the link clicks
        // below can make requests before the rest of the app is initialized.
        if (LongSeHttp.INSTANCE.getMApp() == null) {
            LongSeHttp.INSTANCE.init(requireActivity().getApplication(), HttpApi.getBaseApi());
        }
        mCancelAgree = findViewById(R.id.cancel_agree);
        mSureAgree = findViewById(R.id.sure_agree);
        mCheckImg = findViewById(R.id.iv_select);
        mSureAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the box is unticked, a dialog appears, and its supplied listener ticks the
                // box for the user. The return keeps the flow from going on until Agree is tapped
                // again.
                if (!mCheckImg.isChecked()) {
                    showDialog("", getString(R.string.hs_login_check_protocol_alarm), getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCheckImg.setChecked(true);
                        }
                    });
                    return;
                }
                // The agreement flag is saved before the application init and the sign-in jump.
                HsStringCache.getInstance().addCache("is_agrees_server", "true");
                BaseApplication.getInstance().init();
                ActivityJumpUtil.startSignIn();
                requireActivity().finish();
            }
        });
        mCancelAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HsStringCache.getInstance().addCache("is_agrees_server", "false");
                requireActivity().finish();
            }
        });
        // Key 1 is the user agreement text and key 3 is the privacy text. Indexes 0 and 2 get no
        // span and stay plain.
        Map<Integer, ClickableSpan> map = new HashMap<>();
        map.put(1, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The URL is fetched asynchronously, and once the response arrives the web page
                // opens with a title that matches the link text.
                SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE
                        .getUserProtocol(),
                        new SimpleJavaCancellableContinuation<BVHttpResponse<ProtocolUrl>>() {
                            @Override
                            public void onComplete(BVHttpResponse<ProtocolUrl> response) {
                                ActivityJumpUtil.startWebActivity(response.getData().getUrl(), HsProtocolFragment.this.getString(R.string.hs_protocol_user_protocol));
                            }
                        });

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call applies the default link styling, and then the underline is taken
                // off so only the color marks the link.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });
        map.put(3, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE
                        .getPrivacyProtocol(),
                        new SimpleJavaCancellableContinuation<BVHttpResponse<ProtocolUrl>>() {
                            @Override
                            public void onComplete(BVHttpResponse<ProtocolUrl> response) {
                                ActivityJumpUtil.startWebActivity(response.getData().getUrl(), HsProtocolFragment.this.getString(R.string.hs_protocol_private_protocol));
                            }
                        });

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });
        // This builds the consent text from the array, attaches the spans at the mapped indexes
        // and colors them with the main app color.
        LinkTextViewUtils.linkText((TextView) findViewById(R.id.protocol), PROTOCOL_LINK, map, R.color.app_main_color);

    }
}
