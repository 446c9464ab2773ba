/*
 * Confirmation dialog with a title, a message, a cancel button and a confirm button. Text can come
 * from the constructor or from setMessage. It is held in fields and applied in initView, or
 * written straight to the views once the binding exists. Confirm dismisses the dialog and then
 * runs the registered callback; cancel only dismisses.
 */
package com.elledex.enterprise.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elledex.enterprise.databinding.DialogConfirmBinding;
import com.elledex.enterprise.inter.OnViewClick;
import com.elledex.enterprise.ui.dialog.base.BaseDialog;

public class ConfirmDialog extends BaseDialog {
    private String title;
    private String msg;

    DialogConfirmBinding mBinding;

    private OnViewClick onViewClick;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, String title, String msg) {
        super(context);
        this.title = title;
        this.msg = msg;
    }

    /**
     * A null or empty argument keeps the earlier text, so setMessage("", "x") changes only the
     * message. Before getLayoutView has run, the binding is null and the values wait for initView.
     */
    public void setMessage(String title, String message) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
        if (!TextUtils.isEmpty(message)) {
            this.msg = message;
        }
        if (mBinding == null) {
            return;
        }
        if (mBinding.tvTitle != null) {
            mBinding.tvTitle.setText(this.title);
        }
        if (mBinding.tvContent != null) {
            mBinding.tvContent.setText(this.msg);
        }
    }

    public void setOnConfirmClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    @Override
    protected View getLayoutView() {
        mBinding = DialogConfirmBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Uses mBinding, so it must run after getLayoutView. Empty fields leave the layout's default
     * text in place.
     */
    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            mBinding.tvContent.setText(msg);
        }
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs. With no callback set, confirm
                // behaves exactly like cancel.
                dismiss();
                if (onViewClick != null) {
                    onViewClick.onClick();
                }
            }
        });
    }
}
