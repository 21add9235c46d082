/*
 * Lists help topics and opens HelpItemActivity for the one tapped. helpStrs holds the visible
 * titles and helpItems the matching content values, paired by index: a tap at position p sends
 * helpStrs[p] as "title" and helpItems[p] as "content".
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.adapter.AccountHelpAdapter;

public class HelpActivity extends BaseActivity{
    @BindView(R.id.lv_help)
    ListView lvHelp;
    /**
     * This must stay the same length as helpStrs, because the value at each index is sent as the
     * "content" extra for that row.
     */
    private String []helpItems={"1","2"};
    private String []helpStrs;
    private AccountHelpAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_help;
    }

    @Override
    protected void init() {
        setTitle(R.string.account_help_center);
        // The titles are read here and not in a field initializer because getString needs the
        // activity's resources, which are ready by the time init runs.
        helpStrs = new String[]{
                getString(R.string.account_help_recharge_time),
                getString(R.string.account_help_recharge_fee),
        };
        // If the two arrays differ in length, the list gets no adapter and stays empty, so a
        // tapped position can never index past the shorter array.
        if (helpStrs.length!= helpItems.length){return;}
        mAdapter = new AccountHelpAdapter(this, helpStrs);
        lvHelp.setAdapter(mAdapter);
        lvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(HelpActivity.this,HelpItemActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("title",helpStrs[position]);
                bundle.putString("content",helpItems[position]);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {

    }

}
