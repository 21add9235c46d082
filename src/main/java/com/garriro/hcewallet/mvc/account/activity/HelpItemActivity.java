/*
 * Help article screen: the "title" extra becomes the toolbar title through setTitle and the
 * "content" extra the body; a missing extra yields null, shown as empty text.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;

/**
 * 帮助中心的一条问题：extras "title" 作标题，"content" 作正文
 */
public class HelpItemActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_item;
    }

    @Override
    protected void init() {
        setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_help_content)).setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void loadData() {
    }
}
