/*
 * Lists notices in a RecyclerView whose rows can be swiped to reveal a delete action. convert
 * fills each row with name, formatted time, content and a fixed icon; onBindViewHolder then wires
 * the delete action, which removes the notice from the list, collapses the open row through the
 * shared ItemTouchHelperExtension and, for notices that are not push notices, asks the server to
 * delete it. A reply of 401 or 4004 sends the user to the login screen and clears the session,
 * which needs the context to be an Activity because it is cast and finished.
 */
package com.garriro.hcewallet.mvc.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.MotionEventCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.mvc.model.NoticeData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.itemtouchhelperextension.Extension;
import com.garriro.hcewallet.widget.itemtouchhelperextension.ItemTouchHelperExtension;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageAdapter extends BaseQuickAdapter<NoticeData, MessageAdapter.ItemBaseViewHolder> {
	private Context mContext;

	/** 扩展款滑动拖动帮助类 */
	private ItemTouchHelperExtension mItemTouchHelperExtension;

	/** 顶部视图布局 */
	private LinearLayout mHeaderLayout;

	public MessageAdapter(Context context, List<NoticeData> data) {
		super(data);
		mContext = context;
	}

	@Override
	protected void convert(ItemBaseViewHolder helper, NoticeData item) {
		//类型
		helper.setText(R.id.tv_msg_type, item.getName());
		//时间
		String time = DateUtils.formatByStyle(Long.parseLong(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
		// getCreateTime must hold a numeric string, since Long.parseLong throws
		// NumberFormatException otherwise; that number is formatted with the given date pattern.
		helper.setText(R.id.tv_time, time);
		//内容和图标
		helper.setText(R.id.tv_content, item.getNoticeContent());
		// Every row gets the same notification icon as background, whatever the notice type.
		helper.setBackgroundRes(R.id.iv_img, R.drawable.home_message_notification);
	}

	/** 设置扩展滑动帮助类 */
	public void setItemTouchHelperExtension(ItemTouchHelperExtension itemTouchHelperExtension) {
		mItemTouchHelperExtension = itemTouchHelperExtension;
	}

	@Override
	public ItemBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 273 交给父类创建
		if (viewType == 273) {
			return super.onCreateViewHolder(parent, viewType);
		}
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
		// All view types other than 273 get the swipe holder.
		return new ItemSwipeWithActionWidthViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ItemBaseViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		if (holder.mViewContent != null) {
			int adapterPosition = holder.getAdapterPosition();
			// The header count is subtracted because getAdapterPosition includes header views.
			final NoticeData messageEntity = mData.get(adapterPosition - getHeaderLayoutCount());
			if (holder instanceof ItemSwipeWithActionWidthViewHolder) {
				final ItemSwipeWithActionWidthViewHolder swipeHolder = (ItemSwipeWithActionWidthViewHolder) holder;

				// The content click handler is empty, so tapping the row body has no effect.
				swipeHolder.mViewContent.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

				    }
				});

				// A tap anywhere in the action container deletes the notice.
				swipeHolder.mActionContainer.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// List.remove(Object) drops the first element equal to messageEntity, then
						// the whole list is redrawn.
						mData.remove(messageEntity);
						notifyDataSetChanged();
						mItemTouchHelperExtension.closeOpened();
						// Push notices are only removed from the list; other notices are also
						// deleted on the server by their notice id.
						if (!messageEntity.isPush()){
							RetrofitManager.getInstance(App.SERVER_HOST)
									.create(AccountService.class)
									.deleteNotice(messageEntity.getNoticeId())
									.observeOn(AndroidSchedulers.mainThread())      //在主线程执行
									.subscribeOn(Schedulers.io())                    //在IO线程执行
									.subscribe(new Subscriber<BaseModule<String>>() {
										@Override
										public void onCompleted() {

										}

										@Override
										public void onError(Throwable e) {

										}

										@Override
										public void onNext(BaseModule<String> module) {

											// Status 401 and 4004 both start LoginActivity, call
											// App.exitApp, clear App.mToken and finish the host
											// Activity; any other status leaves things as they
											// are.
											switch (module.getStatusCode()) {
												case 401:
													mContext.startActivity(new Intent(mContext, LoginActivity.class));
													App.exitApp();
													App.mToken="";
													((Activity)mContext).finish();
													break;
												case 4004:
													mContext.startActivity(new Intent(mContext, LoginActivity.class));
													App.exitApp();
													App.mToken="";
													((Activity)mContext).finish();
													break;
											}
										}
									});
						}

					}
				});
			}

		}
	}

	/** 自定义ViewHolder实现扩展接口 */
	class ItemSwipeWithActionWidthViewHolder extends ItemBaseViewHolder implements Extension {


		/** 通知设置 */
		View mNotifiCation;


		/**
		 * Adds only the notification view lookup; the base holder supplies the content view and
		 * action container.
		 */
		public ItemSwipeWithActionWidthViewHolder(View itemView) {
			super(itemView);
			mNotifiCation = itemView.findViewById(R.id.tv_notify);

		}

		@Override
		public float getActionWidth() {
			// Reveal width is the action container's measured width, 0 before layout.
			return mActionContainer.getWidth();
		}

	}

	public class ItemBaseViewHolder extends BaseViewHolder {

		public View mViewContent;
		public View mActionContainer;

		public ItemBaseViewHolder(View itemView) {
			super(itemView);
			mViewContent = itemView.findViewById(R.id.view_list_main_content);
			mActionContainer = itemView.findViewById(R.id.view_list_repo_action_container);
		}

		/**
		 * The drag-on-press listener is installed here rather than in the constructor, so a row
		 * starts drags only after bind has been called on it.
		 */
		public void bind(Object data) {
			itemView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
						// Each ACTION_DOWN starts a drag through the shared helper, and returning
						// true consumes the row's touch events.
						mItemTouchHelperExtension.startDrag(ItemBaseViewHolder.this);
					}
					return true;
				}
			});
		}
	}
}
