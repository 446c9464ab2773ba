/*
 * Single-button confirmation dialog that neither Back nor an outside touch can close, so the
 * confirm button is the only control that closes it. Title and message are kept in fields.
 * setMessage updates them, and updates the views too once the binding exists; initView applies
 * them when the dialog is created. Confirm dismisses and then calls the registered callback if one
 * is set.
 */
package com.elledex.enterprise.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elledex.enterprise.databinding.DialogConfirmForceBinding;
import com.elledex.enterprise.inter.OnViewClick;
import com.elledex.enterprise.ui.dialog.base.BaseDialog;

public class ConfirmForceDialog extends BaseDialog {
    private String title;
    private String msg;

    DialogConfirmForceBinding mBinding;

    private OnViewClick onViewClick;

    public ConfirmForceDialog(Context context) {
        super(context);
    }

    public ConfirmForceDialog(Context context, String title, String msg) {
        super(context);
        this.title = title;
        this.msg = msg;
    }

    /**
     * A null or empty argument leaves the stored text unchanged. The views are updated only after
     * getLayoutView has created the binding.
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
        mBinding = DialogConfirmForceBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Both flags are set, so the Back key and a touch outside are both ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            mBinding.tvContent.setText(msg);
        }
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onViewClick != null) {
                    onViewClick.onClick();
                }
            }
        });
    }
}
