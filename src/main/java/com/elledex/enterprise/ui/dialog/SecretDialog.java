/*
 * Privacy consent dialog showing a welcome text in which two bracketed titles become blue links to
 * the agreement and privacy pages, opened in WebViewActivity. The quit and agree buttons report 0
 * and 1 through OnDataClick and do not dismiss the dialog themselves, so the caller chooses what
 * follows. onCreate sizes the window and then calls initView before initListener, because the
 * listeners use the views that initView finds.
 */
package com.elledex.enterprise.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elledex.enterprise.R;
import com.elledex.enterprise.inter.OnDataClick;
import com.elledex.enterprise.ui.activity.WebViewActivity;
import com.elledex.enterprise.utils.ScreenUtil;

public class SecretDialog extends Dialog {
    TextView quit;
    TextView agree;
    TextView contentView;
    private OnDataClick<Integer> onDataClick;

    public SecretDialog(Context context) {
        super(context, R.style.dialog_style_white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_secret);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;  //设置dialog 在布局中的位置
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // getHeight returns WRAP_CONTENT here. initView then replaces this height with one derived
        // from the screen size.
        params.height = getHeight();  //-2 是自适应宽高  这样dialog显示的内容大小正合适
        getWindow().setAttributes(params);
        initView();

        initListener();
    }

    public void setOnDataClick(OnDataClick<Integer> onDataClick) {
        this.onDataClick = onDataClick;
    }


    /**
     * Subclasses may override this height for onCreate. initView still overwrites it afterward.
     */
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected void initView() {
        quit = findViewById(R.id.quit);
        agree = findViewById(R.id.agree);
        contentView = findViewById(R.id.content_view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;  //设置dialog 在布局中的位置
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is the screen height minus four status-bar heights. For example, 2340 − 4 ×
        // 80 = 2020 px, which leaves a margin around the centered dialog.
        params.height = ScreenUtil.getScreenHeight() - (ScreenUtil.getStatusBarHeight() * 4);
        getWindow().setAttributes(params);
        // Back and an outside touch cannot close the dialog, so the user must choose quit or
        // agree.
        setCancelable(false);


        String text = getContext().getResources().getString(R.string.welcome_txt);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.launch(getContext(), "http://www.company.example/serve.html", "用户协议");
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.launch(getContext(), "http://www.company.example/privacy.html", "隐私协议");
            }
        };

        // The first link runs from the first 《 to the first 》. The +1 makes the exclusive end fall
        // just past the closing bracket: with 《 at 5 and 》 at 7, the span covers 5 to 8. If the
        // text has no 《, indexOf returns −1 and setSpan throws.
        spannableStringBuilder.setSpan(clickableSpan1, text.indexOf("《"), text.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#0070FB"));//需要变色的字体内容
        spannableStringBuilder.setSpan(span1, text.indexOf("《"), text.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The second link uses the last 《 and 》, so it marks the final bracketed title. With only
        // one bracket pair, both links land on the same title.
        spannableStringBuilder.setSpan(clickableSpan2, text.lastIndexOf("《"), text.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#0070FB"));//需要变色的字体内容
        spannableStringBuilder.setSpan(span2, text.lastIndexOf("《"), text.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps to the ClickableSpans; without it the titles would be
        // colored but not clickable.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(spannableStringBuilder);
    }

    private void initListener() {
        // With no callback set, both buttons do nothing and the dialog stays open.
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataClick != null) {
                    onDataClick.itemClick(0);
                }
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataClick != null) {
                    onDataClick.itemClick(1);
                }
            }
        });
    }
}
