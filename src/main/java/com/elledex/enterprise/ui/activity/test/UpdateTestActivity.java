/*
 * Test screen for the update flow. The UpdateHelper is created in onCreate with this activity, and
 * the permission button calls its update() method on every click.
 */
package com.elledex.enterprise.ui.activity.test;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elledex.enterprise.databinding.ActivityUpdateTestBinding;
import com.elledex.enterprise.helper.UpdateHelper;
import com.elledex.enterprise.utils.update.entity.UpdateEntity;
import com.elledex.enterprise.utils.update.proxy.impl.DefaultUpdateParser;

public class UpdateTestActivity extends AppCompatActivity {
    ActivityUpdateTestBinding mBinding;
    UpdateHelper updateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdateTestBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The helper is built once per onCreate and shared by all later clicks of the permission
        // button.
        updateHelper = new UpdateHelper(this);
        mBinding.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBinding.btnPer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateHelper.update();
            }
        });
    }

    /**
     * Passes the given string straight to DefaultUpdateParser.parseJson. Any exception is printed
     * and null is returned, so a caller must expect a null entity.
     */
    private UpdateEntity getUpdateEntityFromAssets(String fileName) {
        try {
            return new DefaultUpdateParser().parseJson(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
