/*
 * Test screen whose three buttons drive the JPush client by hand. The bind button grants
 * collection consent, sets debug logging from Constant.isDebug(), initializes the library, records
 * policy agreement and sets a fixed alias. The unbind button deletes the alias, and the select
 * button logs the registration ID.
 */
package com.elledex.enterprise.ui.activity.test;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.elledex.enterprise.MyApp;
import com.elledex.enterprise.base.Constant;
import com.elledex.enterprise.databinding.ActivityPushTestBinding;
import com.elledex.enterprise.utils.LogUtil;
import com.elledex.enterprise.utils.SpUtils;
import com.elledex.enterprise.utils.ToastUtil;

public class PushTestActivity extends AppCompatActivity {
    ActivityPushTestBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPushTestBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is set before init. The same handler also stores agree_policy as true
                // through SpUtils before the alias is set.
                JCollectionAuth.setAuth(MyApp.getInstance(), true);
                // 设置开启日志,发布时请关闭日志
                JPushInterface.setDebugMode(Constant.isDebug());
                // 初始化 JPush
                JPushInterface.init(MyApp.getInstance());
                SpUtils.putBoolean("agree_policy", true);

                // The sequence number is the current time cast to int. The cast keeps only the low
                // 32 bits, so the number can be negative. deleteAlias builds its number the same
                // way.
                JPushInterface.setAlias(PushTestActivity.this, (int) System.currentTimeMillis(), "13800000000");
            }
        });

        mBinding.btnUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPushInterface.deleteAlias(MyApp.getInstance(), (int) System.currentTimeMillis());
            }
        });

        mBinding.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortToastLong("");
                LogUtil.e("RegistrationID:=" + JPushInterface.getRegistrationID(getApplication()));
            }
        });
    }
}
