/*
 * Shows a list of strings passed in the launching intent, sorted by their pinyin, and returns the
 * tapped entry to the caller as the "txt" extra with RESULT_OK. An IndexView side bar lets the
 * user pick a letter. The letter then shows briefly in an overlay, and the list jumps to the first
 * entry whose pinyin starts with it.
 */
package com.garriro.hcewallet.mvc;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.utils.PinYinUtils;
import com.garriro.hcewallet.widget.IndexView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VirtualCoinInTwoSelectCoinActivity extends BaseActivity {
    @BindView(R.id.lv_main)
    ListView              lv_main;
    @BindView(R.id.tv_word)
    TextView              tv_word;

    IndexAdapter adapter;

    private List<String> list;

    private Handler handler = new Handler();

    @BindView(R.id.iv_words)
    IndexView iv_words;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virtual_coinin_two_select_coin;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        // The caller must put a serializable List of String under "list"; without it, list is null
        // and the sort below throws.
        list = (List<String>) getIntent().getSerializableExtra("list");
        // Sorting by pinyin also sets the order that updateListView scans, so its first match is
        // the first matching row on screen.
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return PinYinUtils.getPinYin(o1).compareTo(PinYinUtils.getPinYin(o2));
            }
        });
        adapter = new IndexAdapter(VirtualCoinInTwoSelectCoinActivity.this, list);
        lv_main.setAdapter(adapter);
        // The activity finishes right after setting the result, so the caller receives the chosen
        // text in its activity result.
        adapter.setCallback(new IndexAdapter.IndexCallback() {
            @Override
            public void callback(String txt) {
                Intent intent = new Intent();
                intent.putExtra("txt", txt);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        iv_words.setOnIndexChangeListener(
                new IndexView.OnIndexChangeListener() {

                    @Override
                    public void onIndexChange(String word) {

                        updateWord(word);
                        updateListView(word);
                    }
                });
    }

    private void updateListView(String word) {
        // Linear scan from the top: if word is the first letter of the second entry's pinyin but
        // not the first's, the loop stops at index 1; if nothing matches, the list position stays
        // unchanged.
        for (int i = 0; i < list.size(); i++) {
            // 拿到每个item的拼音的首字母
            String str = list.get(i);
            String pinyin = PinYinUtils.getPinYin(str);
            String wordStr = pinyin.substring(0, 1);

            if (word.equals(wordStr)) {
                lv_main.setSelection(i);
                return;
            }
        }
    }

    private void updateWord(String word) {
        // 设置内容
        tv_word.setVisibility(View.VISIBLE);
        tv_word.setText(word);

        // 每次发送消息之前都清空之前的消息，只保留最新的点击
        handler.removeCallbacksAndMessages(null);

        // The handler was created with the activity on the main thread, so this runnable may touch
        // tv_word; the overlay hides three seconds after the latest letter, since each new letter
        // cancels the pending hide.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                System.out.println(Thread.currentThread().getName() + "-------------------");
                tv_word.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * Nothing to load, because all the data arrives in the intent.
     */
    @Override
    protected void loadData() {
    }
}
