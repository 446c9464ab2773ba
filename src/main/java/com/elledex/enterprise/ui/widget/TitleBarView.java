/*
 * A reusable title bar that reads the TitleBar XML attributes, inflates view_title_bar into
 * itself, and applies colors, title, a back icon and an optional right icon or right text. Setters
 * change the title, right text, icons and background after inflation. Clicks on the back icon,
 * right icon and right text all go to one OnBarClick. Without a listener, back finishes the
 * activity that ActivityManagers reports as current, and the other two clicks do nothing.
 */
package com.elledex.enterprise.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elledex.enterprise.R;
import com.elledex.enterprise.utils.ActivityManagers;
import com.elledex.enterprise.utils.GlideUtil;

/**
 * Description:公共标题栏
 *
 */
public class TitleBarView extends LinearLayout implements View.OnClickListener {
    RelativeLayout layTitle;
    private ImageView rightIcon;
    private ImageView goBack;
    private TextView title;
    private StatusBarView statusBar;

    private TextView rightText;

    private OnBarClick onBarClick;

    private int rightStatus = 0; //0不显示 1显示Iocn 2 显示文字
    private int leftStatus = 0;//0显示 其他不显示
    private int iconRight, iconLeft;
    /**
     * The field default is true, but initView overwrites it with the attribute value, whose
     * default is false, so the status bar is hidden unless isHavStatusBar is set.
     */
    private boolean isHavStatusBar = true;
    private int bgColor;
    private int rightColor;
    private int titleColor;
    private String titleText;
    private String textRight;
    private float rightTextSize;

    private LinearLayout rootTitleView;
    private Context context;



    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        initView(attrs);
    }

    private String iconRightUrl;

    /**
     * Must run before any setter: it copies all attributes into fields and recycles the
     * TypedArray, then inflates the layout and looks up the child views the setters use.
     */
    private void initView(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        rightStatus = typedArray.getInt(R.styleable.TitleBar_rightStatus, rightStatus);
        leftStatus = typedArray.getInt(R.styleable.TitleBar_leftStatus, leftStatus);
        iconLeft = typedArray.getResourceId(R.styleable.TitleBar_iconLeft, R.drawable.icon_back);
        isHavStatusBar = typedArray.getBoolean(R.styleable.TitleBar_isHavStatusBar, false);
        titleText = typedArray.getString(R.styleable.TitleBar_titleText);
        rightColor = typedArray.getColor(R.styleable.TitleBar_rightColor, this.context.getResources().getColor(R.color.color_9));
        titleColor = typedArray.getColor(R.styleable.TitleBar_titleColor, this.context.getResources().getColor(R.color.color_2));
        bgColor = typedArray.getColor(R.styleable.TitleBar_bgColor, this.context.getResources().getColor(R.color.color_white));
        // Value in pixels; the dp_14 default is truncated to whole pixels by the int cast.
        rightTextSize = typedArray.getDimension(R.styleable.TitleBar_rightTextSize, (int) this.context.getResources().getDimension(R.dimen.dp_14));
        //右边显示图片
        if (rightStatus == 1) {
            // Only the attribute for the chosen mode is read; for any other rightStatus, iconRight
            // and textRight keep their defaults of 0 and null.
            iconRight = typedArray.getResourceId(R.styleable.TitleBar_iconRight, R.drawable.icon_back);
        } else if (rightStatus == 2) {
            textRight = typedArray.getString(R.styleable.TitleBar_textRight);
        }
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        layTitle = findViewById(R.id.lay_statue_bar);
        rightIcon = findViewById(R.id.right_icon);
        goBack = findViewById(R.id.goBack);
        title = findViewById(R.id.tv_title);
        statusBar = findViewById(R.id.status_bar);
        rightText = findViewById(R.id.right_text);
        // rightTextSize is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time.
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rootTitleView = findViewById(R.id.root_title_view);

        title.setTextColor(titleColor);
        // bgColor goes to the lay_statue_bar view, while setBg colors root_title_view, which is a
        // different view.
        layTitle.setBackgroundColor(bgColor);
        statusBar.setBg(R.color.transparent);
        if (leftStatus == 0) {
            goBack.setVisibility(VISIBLE);
            goBack.setImageResource(iconLeft);
        } else {
            goBack.setVisibility(GONE);
        }
        // This switch only shows views; for rightStatus 0 or any unknown value, the right icon and
        // text keep the visibility set in the layout.
        switch (rightStatus) {
            case 1:
                rightIcon.setVisibility(VISIBLE);
                rightIcon.setImageResource(iconRight);
                break;
            case 2:
                rightText.setVisibility(VISIBLE);
                rightText.setText(textRight);
                rightText.setTextColor(rightColor);
                break;
            default:
                break;
        }
        if (!isHavStatusBar) {
            statusBar.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }

        rightIcon.setOnClickListener(this);
        goBack.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    /**
     * Null or empty names are ignored, so this cannot clear the title.
     */
    public void setTitle(String name) {
        if (!TextUtils.isEmpty(name)) {
            title.setText(name);
        }

    }

    /**
     * Loads the image into the right icon without changing its visibility, so rightStatus 1 or
     * setIconRightShow(true) is still needed to see it.
     */
    public void setIconRightUrl(String url) {
        GlideUtil.getInstance().setImgUrl(getContext(), url, rightIcon);
    }

    /**
     * setTextSize(float) takes scaled pixels; 0 is ignored and keeps the current size.
     */
    public void setTitleSize(int size) {
        if (size != 0) {
            title.setTextSize(size);
        }
    }


    public void setTextRight(String textRight) {
        if (!TextUtils.isEmpty(textRight)) {
            rightText.setText(textRight);
        }
    }


    public void setIconLeftShow(boolean show) {
        goBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void setIconRightShow(boolean show) {
        rightIcon.setVisibility(show ? VISIBLE : GONE);
    }


    /**
     * The argument goes to setBackgroundColor, so it must be a color value, not a resource id.
     */
    public void setBg(int res) {
        rootTitleView.setBackgroundColor(res);
    }


    /**
     * Dispatches by view id; with no OnBarClick, only the back icon has any effect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.goBack) {
            if (onBarClick == null) {
                ActivityManagers.getInstance().currentActivity().finish();
            } else {
                onBarClick.onGoBackClick();
            }
        } else if (v.getId() == R.id.right_icon) {
            if (onBarClick != null)
                onBarClick.onRightIconClick();
        } else if (v.getId() == R.id.right_text) {
            if (onBarClick != null)
                onBarClick.onRightTextClick();
        }
    }


    /**
     * Setting null restores the default back behavior and turns off the right-side callbacks.
     */
    public void setOnBarClick(OnBarClick onBarClick) {
        this.onBarClick = onBarClick;
    }

    public interface OnBarClick {
        void onGoBackClick();

        void onRightIconClick();

        void onRightTextClick();
    }

}
