/*
 * Base fragment for screens with a shared title bar. After a subclass sets rootView, initTitleBar
 * finds the left icon, centre title, right text and right icon. Each set method then arranges the
 * bar in one of three layouts. The set methods must run only after initTitleBar, because they use
 * the views it found.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.R;

public class TitleBarFragment extends BaseFragment {

    protected ImageView titleLeft;
    protected TextView titleCenter;
    protected TextView titleRightText;
    protected ImageView titleRightIcon;

    /**
     * Must be set by the subclass before initTitleBar, which searches it for the title views.
     */
    protected View rootView;


    public void initTitleBar() {
        findTitleViews();
    }

    protected void findTitleViews() {
        titleLeft = (ImageView) rootView.findViewById(R.id.title_left);
        titleCenter = (TextView) rootView.findViewById(R.id.title_center);
        titleRightText = (TextView) rootView.findViewById(R.id.title_right_tv);
        titleRightIcon = (ImageView) rootView.findViewById(R.id.title_right_iv);
    }

    /**
     * Shows only the centre title, hiding the left and right icons. The right text is left as it
     * was.
     */
    public void setTitle(int titleRes) {
        titleCenter.setText(titleRes);
        titleLeft.setVisibility(View.GONE);
        titleRightIcon.setVisibility(View.GONE);
    }

    /**
     * Shows the title with a clickable right text and hides the left icon. The right icon is left
     * as it was.
     */
    public void setRightText(int titleRes, int rightTitleRes, View.OnClickListener clickListener) {
        titleCenter.setText(titleRes);
        titleLeft.setVisibility(View.GONE);
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText(rightTitleRes);
        titleRightText.setOnClickListener(clickListener);
    }

    /**
     * Shows the title with a clickable right icon and hides the right text. The icon resource is
     * set as the view's background.
     */
    public void setRightIcon(int titleRes, int iconRes, View.OnClickListener clickListener) {
        titleCenter.setText(titleRes);
        titleLeft.setVisibility(View.GONE);
        titleRightText.setVisibility(View.GONE);
        titleRightIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setBackgroundResource(iconRes);
        titleRightIcon.setOnClickListener(clickListener);
    }
}
