/*
 * Shows up to two guide cards, one for cloud service and one for 4G service, and reports taps on
 * their backgrounds through GuideClickListener. setUiVisibility picks the arrangement: both cards
 * in a compact style, a single card in a full style with its icon and open button, or neither. The
 * other setters fill in titles, descriptions, an optional right-hand label per card and the cloud
 * text colour; they change text only, so a hidden card keeps its text until shown again.
 */
package com.hs.smart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlenia.lsapp.bitdogbro.common.R;

public class HsServiceGuideView extends FrameLayout {

    private ConstraintLayout userCloudGuide;
    private ConstraintLayout userCloudGuideBg;
    private ImageView userCloudIcon;
    private TextView userCloudTitle;
    private TextView userCloudUpdateTip;
    private ImageView mineOpenCloudService;
    private TextView messageCloudFree;
    private ImageView userCloudBg;
    private ConstraintLayout user4gGuide;
    private ConstraintLayout user4gGuideBg;
    private ImageView user4GIcon;
    private TextView user4GTitle;
    private TextView user4GUpdateTip;
    private ImageView mineOpen4GService;
    private TextView message4gFree;
    private ImageView user4gBg;

    public HsServiceGuideView(Context context) {
        this(context, null);
    }

    public HsServiceGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HsServiceGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor chains here; this four-argument FrameLayout constructor exists from
     * API level 21.
     */
    public HsServiceGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initGuideView(context);
    }

    private void initGuideView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attach set to true puts the inflated layout inside this FrameLayout, so the lookups
        // below search the attached tree.
        View view = layoutInflater.inflate(R.layout.layout_service_guide, this, true);
        userCloudGuide = view.findViewById(R.id.userCloudGuide);
        userCloudGuideBg = view.findViewById(R.id.userCloudGuideBg);
        userCloudIcon = view.findViewById(R.id.userCloudIcon);
        userCloudTitle = view.findViewById(R.id.userCloudTitle);
        userCloudUpdateTip = view.findViewById(R.id.userCloudUpdateTip);
        mineOpenCloudService = view.findViewById(R.id.mineOpenCloudService);
        messageCloudFree = view.findViewById(R.id.messageCloudFree);
        userCloudBg = view.findViewById(R.id.userCloudBg);

        user4gGuide = view.findViewById(R.id.user4gGuide);
        user4gGuideBg = view.findViewById(R.id.user4gGuideBg);
        user4GIcon = view.findViewById(R.id.user4GIcon);
        user4GTitle = view.findViewById(R.id.user4GTitle);
        user4GUpdateTip = view.findViewById(R.id.user4GUpdateTip);
        mineOpen4GService = view.findViewById(R.id.mineOpen4GService);
        message4gFree = view.findViewById(R.id.message4gFree);
        user4gBg = view.findViewById(R.id.user4gBg);

        // Only the two background layouts are clickable here. The handlers read mListener at tap
        // time, so a listener set after construction is used, but one must be set before the user
        // can tap.
        userCloudGuideBg.setOnClickListener(view1 -> mListener.clickCloud());
        user4gGuideBg.setOnClickListener(view1 -> mListener.click4g());
    }

    /**
     * clickCloud fires for the cloud card background, click4g for the 4G card background.
     */
    public interface GuideClickListener {
        void clickCloud();

        void click4g();
    }

    private GuideClickListener mListener;

    public void setGuideClickListener(GuideClickListener guideClickListener) {
        this.mListener = guideClickListener;
    }

    /**
     * Example: haveCloud true and have4g false shows only the cloud card, with its icon and open
     * button, on the home_cloud_bg background. Both true hides icons and open buttons and gives
     * each card its guide background. Both false hides both cards and leaves their inner views as
     * they were.
     */
    public void setUiVisibility(boolean haveCloud, boolean have4g) {
        if (haveCloud && have4g) {
            userCloudGuide.setVisibility(VISIBLE);
            user4gGuide.setVisibility(VISIBLE);
            userCloudIcon.setVisibility(GONE);
            user4GIcon.setVisibility(GONE);
            mineOpenCloudService.setVisibility(GONE);
            mineOpen4GService.setVisibility(GONE);

            userCloudBg.setBackground(getContext().getDrawable(R.drawable.bg_cloud_guide));
            user4gBg.setBackground(getContext().getDrawable(R.drawable.bg_4g_guide));
        } else if (haveCloud) {
            userCloudGuide.setVisibility(VISIBLE);
            user4gGuide.setVisibility(GONE);
            userCloudIcon.setVisibility(VISIBLE);
            user4GIcon.setVisibility(GONE);
            mineOpenCloudService.setVisibility(VISIBLE);
            mineOpen4GService.setVisibility(GONE);

            userCloudBg.setBackground(getContext().getDrawable(R.drawable.home_cloud_bg));
        } else if (have4g) {
            userCloudGuide.setVisibility(GONE);
            user4gGuide.setVisibility(VISIBLE);
            userCloudIcon.setVisibility(GONE);
            user4GIcon.setVisibility(VISIBLE);
            mineOpenCloudService.setVisibility(GONE);
            mineOpen4GService.setVisibility(VISIBLE);

            user4gBg.setBackground(getContext().getDrawable(R.drawable.home_4g_bg));
        } else {
            userCloudGuide.setVisibility(GONE);
            user4gGuide.setVisibility(GONE);
        }
    }

    /**
     * The value goes straight to TextView.setTextColor(int), which takes a colour value, not a
     * resource id; only the cloud title and description change.
     */
    public void setCloudTextColor(int resViD) {
        userCloudTitle.setTextColor(resViD);
        userCloudUpdateTip.setTextColor(resViD);
    }

    /**
     * null hides the label; a non-null string shows it with that text.
     */
    public void setCloudRightText(String rightText) {
        if (rightText == null) {
            messageCloudFree.setVisibility(GONE);
        } else {
            messageCloudFree.setVisibility(VISIBLE);
            messageCloudFree.setText(rightText);
        }
    }

    /**
     * Same rule as setCloudRightText, for the 4G card's label.
     */
    public void set4GRightText(String rightText) {
        if (rightText == null) {
            message4gFree.setVisibility(GONE);
        } else {
            message4gFree.setVisibility(VISIBLE);
            message4gFree.setText(rightText);
        }
    }

    public void setCloudTitle(String title) {
        userCloudTitle.setText(title);
    }

    public void setCloudDesc(String desc) {
        userCloudUpdateTip.setText(desc);
    }

    public void set4gTitle(String title) {
        user4GTitle.setText(title);
    }

    public void set4GDesc(String desc) {
        user4GUpdateTip.setText(desc);
    }
}
