/*
 * Adds a shared title bar to BaseFragmentActivity. initTitleViews finds the bar's views by fixed
 * ids, so a subclass must run initViews after setContentView and before any setter; a layout
 * without those ids leaves the fields null, and the setters then throw. Each setter puts the bar
 * into one arrangement: the title goes into leftText (only setTitle uses titleText), the left icon
 * gets a LeftIconClickListener, and the right side shows an icon, a text or neither, plus the help
 * icon in setHelpAndRightIcon.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.R;

@SuppressWarnings("deprecation")
public class BaseTitleActivity extends BaseFragmentActivity {
    /** The Title text. */
    protected TextView titleText;
    /** The Left icon. */
    protected ImageView leftIcon;
    /** The Right icon. */
    protected ImageView rightIcon;
    /** The Right text. */
    protected TextView rightText;
    /** The left text */
    protected TextView leftText;
    /**
     * Only setHelpAndRightIcon changes this view; the other setters leave it as the layout
     * declares it.
     */
    protected ImageView helpIcon;

    /**
     * Initialize all views, such as find views and set click listeners.
     */
    public void initViews() {
        // Subclasses override this and call super first, so the title views are found before they
        // use them.
        initTitleViews();
    }

    public void initTitleViews() {
        leftIcon = (ImageView) findViewById(R.id.title_left);
        titleText = (TextView) findViewById(R.id.title_center);
        rightIcon = (ImageView) findViewById(R.id.title_right_iv);
        rightText = (TextView) findViewById(R.id.title_right_tv);
        helpIcon = (ImageView) findViewById(R.id.title_right_help_iv);
        leftText = (TextView) findViewById(R.id.title_left_tv);
    }


    /**
     * 设置标题  隐藏所有按钮
     * @param resId
     */
    @Override
    public void setTitle(int resId) {
        // Unlike the other setters, this writes to titleText and hides the left icon; leftText and
        // helpIcon are left unchanged.
        titleText.setText(resId);
        leftIcon.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    /**
     * 显示左侧文字按钮
     * @param resId
     */
    public void showLeftText(int resId) {
        leftText.setText(resId);
        leftIcon.setVisibility(View.VISIBLE);
        // A new LeftIconClickListener is attached on every call, replacing any earlier one.
        leftIcon.setOnClickListener(new LeftIconClickListener(this));
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);

    }


    /**
     * Same arrangement as showLeftText, but takes the text itself as a String.
     */
    public void showLeftTextString(String resId) {
        leftText.setText(resId);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(new LeftIconClickListener(this));
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);

    }


    /**
     * 设置右侧为图标按钮
     * @param titleId
     * @param iconId
     * @param listener
     */
    public void setRightIconTitle(int titleId, int iconId, View.OnClickListener listener) {
        leftText.setText(titleId);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(new LeftIconClickListener(this));
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.VISIBLE);
        // The icon is applied as the view's background, not as its image source.
        rightIcon.setBackgroundResource(iconId);
        rightIcon.setOnClickListener(listener);

    }

    /**
     * 设置右侧为图标按钮
     * 将titleId 改为String 类型
     * @param titleId
     * @param iconId
     * @param listener
     */
    public void setRightIconTitleStr(String titleId,  int iconId, View.OnClickListener listener) {
        leftText.setText(titleId);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(new LeftIconClickListener(this));
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setBackgroundResource(iconId);
        rightIcon.setOnClickListener(listener);

    }


    /**
     * 右侧文字
     * @param titleId
     * @param textId
     * @param listener
     */
    public void setRightTextTitle(int titleId, int textId, View.OnClickListener listener) {
        // Hides the right icon and shows the right text with the caller's listener.
        leftText.setText(titleId);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(new LeftIconClickListener(this));
        rightIcon.setVisibility(View.GONE);

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(textId);
        rightText.setOnClickListener(listener);
    }

    /**
     * Same as setRightTextTitle, with the title given as a String.
     */
    public void setRightTextTitleStr(String titleId, int textId, View.OnClickListener listener) {
        leftText.setText(titleId);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(new LeftIconClickListener(this));
        rightIcon.setVisibility(View.GONE);

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(textId);
        rightText.setOnClickListener(listener);
    }



    /**
     * The only setter that shows helpIcon; the right icon and help icon each get a background and
     * their own listener, and the right text is hidden.
     */
    public void setHelpAndRightIcon(String title, int rightIconSrc, int helpIconSrc,
                                    View.OnClickListener helpListener, View.OnClickListener rightIconListener) {
        leftText.setText(title);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(new LeftIconClickListener(this));

        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setBackgroundResource(rightIconSrc);
        rightIcon.setOnClickListener(rightIconListener);

        rightText.setVisibility(View.GONE);
        helpIcon.setVisibility(View.VISIBLE);
        helpIcon.setBackgroundResource(helpIconSrc);
        helpIcon.setOnClickListener(helpListener);

    }

}
