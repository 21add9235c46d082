/*
 * Shows the contact addresses saved for one coin type in a paged, pull-to-refresh list with a
 * local search box, and returns the tapped address to the caller as the activity result. init
 * wires every listener. Every server load goes through updateContactsList, either from loadData
 * (page 0, which replaces the rows) or from loadMore (the next page, which is appended). Rename
 * and delete requests run through the server; on success they reload page 0. mData is the one list
 * that the adapter, the search filter and the paging logic all share.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.ContactAddressAdapter;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
import com.garriro.hcewallet.mvc.account.ui.UpdateContactDialog;
import com.garriro.hcewallet.mvc.account.utils.LocalGroupSearchUtil;
import com.garriro.hcewallet.mvc.model.AddVirtualCoinAddrData;
import com.garriro.hcewallet.mvc.model.VirtualCoinAddrListData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactAddressActivity extends BaseActivity {

    /**
     * Request code for the add-address screen; onActivityResult reloads the list only when that
     * screen returns RESULT_OK for this code.
     */
    private static final int ADD_CONTACTS = 1;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.btn_delete)
    Button btnDelete;

    @BindView(R.id.lv_contacts)
    SwipeMenuListView lvContacts;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Adapter built over mData in init; the search watcher swaps the rows it shows, and the swipe,
     * click and delete handlers read rows back through getItem.
     */
    private ContactAddressAdapter mAdapter;

    /**
     * Every row loaded so far across pages. Page 0 replaces its contents, later pages append to
     * it, and the search filters over it without a network call.
     */
    private ArrayList<AddVirtualCoinAddrData> mData = new ArrayList<AddVirtualCoinAddrData>();

    private UpdateContactDialog mUpdateContactDialog;

    /**
     * Row index saved when the swipe delete button is tapped, read later by the sheet's dismiss
     * listener to find the row to delete.
     */
    private int deletePosition = 0;

    /**
     * Set when delete is tapped on the sheet, and cleared once the dismiss listener has sent it.
     */
    private boolean deleteConfirmed = false;

    /**
     * Coin type from the launching intent; sent with every list query and passed on to the
     * add-address screen.
     */
    private String coinType = "";

    private MenuItem menuItem;

    /**
     * Bottom sheet asking the user to confirm a delete; created in init after the swipe listener
     * that shows it.
     */
    private BottomView bottomView;

    // 分页
    private int page = 0;
    /**
     * Rows asked for per request. Page holds the zero-based index of the last page requested.
     */
    private int size = 20;

    /**
     * Inner view of the footer layout whose visibility is toggled; the outer footer row stays in
     * the list and handles the load-more tap.
     */
    private View mFooter;

    @Override
    protected void init() {
        // Title and coin type both come from intent extras put there by the caller.
        setTitle(getIntent().getStringExtra("title"));

        coinType = getIntent().getStringExtra("coin_type");

        mToolbar.inflateMenu(R.menu.tools_menu);
        menuItem = mToolbar.getMenu().findItem(R.id.setting);
        menuItem.setIcon(R.drawable.account_add_wallet_address);
        // The toolbar's single menu item opens the add screen for a result, so a new address shows
        // up through onActivityResult.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (menuItem.getItemId() == R.id.setting) {
                    Intent intent = new Intent(ContactAddressActivity.this, AddContactAddressActivity.class);
                    intent.putExtra("coin_type", coinType);
                    startActivityForResult(intent, ADD_CONTACTS);
                }
                return true;
            }
        });

        setFooter();

        mAdapter = new ContactAddressAdapter(this, mData);

        lvContacts.setAdapter(mAdapter);

        lvContacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is allowed only when the list is scrolled fully to the top:
                // first visible position 0 and that row's top at 0. With no child views, such as
                // an empty list, it stays enabled.
                boolean enable = true;
                if (lvContacts != null && lvContacts.getChildCount() > 0) {
                    boolean firstItemVisible = lvContacts.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = lvContacts.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                srlRefresh.setEnabled(enable);
            }
        });

        //左滑动生成事件
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // The order of addMenuItem calls sets the index passed to the click listener: modify
            // first is index 0, delete second is index 1.
            @Override
            public void create(SwipeMenu menu) {
                // 创建一个修改按钮
                SwipeMenuItem modifyItem = new SwipeMenuItem(getApplicationContext());
                modifyItem.setBackground(new ColorDrawable(Color.rgb(0x59, 0xFF, 0xD2)));// 滑动事件按钮颜色
                modifyItem.setWidth(DensityUtil.dip2px(ContactAddressActivity.this, 126));// 设置滑动事件按钮宽度
                modifyItem.setTitle(R.string.account_contact_modify_remark);// 滑动按钮显示字体
                modifyItem.setTitleSize(20);// 滑动菜单字体大小
                modifyItem.setTitleColor(getResources().getColor(R.color.textcolor_black));// 滑动菜单字体颜色
                menu.addMenuItem(modifyItem);// 为滑动删除列表添加修改按钮
                // 创建一个删除按钮
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x31,
                        0x31)));// 滑动事件按钮颜色
                deleteItem.setWidth(DensityUtil.dip2px(ContactAddressActivity.this, 76));// 设置滑动事件按钮宽度
                deleteItem.setTitle(R.string.account_contact_delete);// 滑动按钮显示字体
                deleteItem.setTitleSize(20);// 滑动菜单字体大小
                deleteItem.setTitleColor(Color.WHITE);// 滑动菜单字体颜色
                menu.addMenuItem(deleteItem);// 为滑动删除列表添加删除按钮
            }
        };
        lvContacts.setMenuCreator(creator);
        lvContacts.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // index is the button's place in the swipe menu built above, not a row position.
                switch (index) {
                    case 0:// 为滑动列表的修改按钮
                        AddVirtualCoinAddrData coinAddressBean = mAdapter.getItem(position);
                        // The id is turned into a String because the rename and delete requests
                        // take it as text.
                        String id = coinAddressBean.getId() + "";
                        String name = coinAddressBean.getName();
                        showUpdateContactDialog(id, name);
                        break;
                    case 1:// 为滑动列表的删除按钮
                        // Delete is not sent here; the row is remembered and the confirmation
                        // sheet is shown, so the request waits for the sheet's flow.
                        deletePosition = position;
                        bottomView.show();
                        break;
                }
                return false;
            }
        });

        lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row returns its address with RESULT_OK and closes the screen, so this
                // activity also serves as an address picker.
                AddVirtualCoinAddrData coinAddressBean = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("address", coinAddressBean.getAddr());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        bottomView = new BottomView(this, R.layout.layout_account_contact_address_delete);
        bottomView.setCancelable(true);

        bottomView.findViewById(R.id.tv_delete).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteConfirmed = true;
                        // Tapping delete only sets the flag and installs a dismiss listener. The
                        // request goes out when the sheet is dismissed with the flag still set,
                        // and the listener clears the flag first so the same confirmation cannot
                        // send a second delete.
                        bottomView
                                .setOnDismissListener(new BottomView.OnDismissListener() {
                                    @Override
                                    public void onDismiss(Object dialog) {
                                        if (!deleteConfirmed) {
                                            return;
                                        }
                                        deleteConfirmed = false;
                                        AddVirtualCoinAddrData coinAddressBean = mAdapter.getItem(deletePosition);
                                        String id = coinAddressBean.getId() + "";
                                        deleteContactAddress(id);

                                    }
                                });
                    }
                });
        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomView.dismiss();
                    }
                });

        // 下拉刷新
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms before reloading page 0; loadData resets the page counter, so a
                // refresh always starts again from the first page.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 500);
            }
        });

        etSearch.addTextChangedListener(searchTextWatcher);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the search watcher, which shows every loaded row again;
                // loadData then reloads from page 0.
                etSearch.setText("");
                loadData();
            }
        });
    }

    /**
     * Adds the footer as a non-selectable list footer whose tap loads the next page, then hides
     * its content while no rows are loaded.
     */
    private void setFooter() {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        mFooter = v.findViewById(R.id.mFooter);
        lvContacts.addFooterView(v, null, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });

        hideFooter();
    }

    private void showFooter() {
        mFooter.setVisibility(View.VISIBLE);
    }

    private void hideFooter() {
        // Hides the footer only when no rows are loaded. Once the list has rows, the footer stays
        // visible as the load-more control even after an empty or failed later page.
        if (mData == null || mData.size() == 0) {
            mFooter.setVisibility(View.GONE);
        }
    }

    /**
     * page is advanced before the request. An empty page still counts, so the next tap asks for
     * the page after it; a failed request steps page back so the next tap asks for it again.
     */
    private void loadMore() {
        page = page + 1;
        updateContactsList(page, size);
    }

    @Override
    protected void loadData() {
        // Resetting page to 0 makes the response replace mData instead of appending to it.
        page = 0;
        updateContactsList(page, size);
    }

    private void showUpdateContactDialog(final String contactId, String nickname) {
        mUpdateContactDialog = new UpdateContactDialog(this, nickname);
        mUpdateContactDialog.setOnClickListener(new UpdateContactDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                mUpdateContactDialog.superDismiss();
            }

            @Override
            public void onOkClick() {
                // The new nickname is read from the dialog's text field after superDismiss, then
                // sent with the contact id.
                mUpdateContactDialog.superDismiss();
                modifyNickname(contactId, mUpdateContactDialog.getEditTextString());
            }
        });
        mUpdateContactDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_contact_address;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, and other request codes, leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_CONTACTS:
                    loadData();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches one page on the io scheduler and applies it on the main thread. Inside the
     * subscriber, page means this request's parameter, not the field, so each response is judged
     * by the page it asked for.
     */
    private void updateContactsList(int page, int pageSize) {
        // The progress dialog is skipped while the pull-to-refresh spinner is already showing, so
        // only one indicator is on screen.
        if (srlRefresh != null && !srlRefresh.isRefreshing()) {
            showProgress();
        }
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .queryContactAddress(coinType, page, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<VirtualCoinAddrListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        hideProgress();

                        // Steps the field back only if no newer load has moved it. For example,
                        // with the field at 2, loadMore asks for page 3; if that fails while the
                        // field is still 3, the field goes back to 2. If loadData has meanwhile
                        // reset it to 0, it stays 0.
                        if (page > 0 && page == ContactAddressActivity.this.page) {
                            ContactAddressActivity.this.page = page - 1;
                        }

                        hideFooter();

                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<VirtualCoinAddrListData> coinAddressBeanBaseModule) {
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        hideProgress();

                        // A null result from checkMoudle ends the handling here: rows, footer and
                        // page are left as they were.
                        VirtualCoinAddrListData virtualCoinAddrListData = checkMoudle(coinAddressBeanBaseModule);
                        if (virtualCoinAddrListData == null) {
                            return;
                        }
                        List<AddVirtualCoinAddrData> list = virtualCoinAddrListData.getContent();
                        // An empty later page leaves mData and the adapter untouched; an empty
                        // page 0 clears the old rows.
                        if (list != null && list.size() > 0) {
                            // For example, page 0 with 20 rows leaves mData at 20 rows; then page
                            // 1 with 5 rows brings it to 25.
                            if (page == 0) {
                                mData.clear();
                                mData.addAll(list);
                            } else {
                                mData.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();

                            showFooter();
                        } else {
                            if (page == 0) {
                                mData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            hideFooter();
                        }

                    }
                });
    }

    private void modifyNickname(String contactId, String newNickname) {
        // On success the whole list is reloaded from page 0, not just the renamed row updated; on
        // error only a toast is shown.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .modifyContactAddress(contactId, newNickname)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<AddVirtualCoinAddrData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<AddVirtualCoinAddrData> addVirtualCoinAddrDataBaseModule) {
                        hideProgress();
                        srlRefresh.setRefreshing(false);

                        AddVirtualCoinAddrData coinAddrData = checkMoudle(addVirtualCoinAddrDataBaseModule);
                        if (coinAddrData != null) {
                            ToastUtils.showLongToast(R.string.account_zfb_modify_success);
                            loadData();
                        }
                    }
                });
    }

    private void deleteContactAddress(String contactId) {
        // Sent only from the sheet's dismiss listener. Success reloads page 0, so the deleted row
        // disappears with the fresh data rather than being removed locally.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .deleteContactAddress(contactId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<AddVirtualCoinAddrData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<AddVirtualCoinAddrData> coinAddress) {
                        hideProgress();
                        srlRefresh.setRefreshing(false);

                        AddVirtualCoinAddrData coinAddrData = checkMoudle(coinAddress);
                        if (coinAddrData != null) {
                            ToastUtils.showLongToast(R.string.account_contact_delete_success);
                            loadData();
                        }
                    }
                });
    }

    /**
     * 监听过滤EditText
     */
    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 当输入框为空时显示所有好友
            if (s == null || s.length() <= 0) {
                // Empty text shows the full mData again, undoing any earlier filter.
                mAdapter.notifyDataSetChanged(mData);
            } else {
                ArrayList<AddVirtualCoinAddrData> searchContactList = LocalGroupSearchUtil
                        .searchGroup(s, mData);
                mAdapter.notifyDataSetChanged(searchContactList);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is shown only while the box holds text.
            if (s.toString().length() > 0) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }
        }
    };
}
