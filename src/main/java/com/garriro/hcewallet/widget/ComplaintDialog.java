/*
 * Bottom-sheet complaint dialog that collects a text description and up to three image thumbnails,
 * then hands both to a listener. Construction runs a fixed setup chain: window styling, view
 * lookup, seeding the image list with a single add tile, and click wiring. The grid adapter and
 * the outer listeners share mImageData. Tapping the add tile asks the host through onAddImage,
 * tapping a picture opens BigPicActivity with every non-add path, and the submit button filters
 * out add tiles before calling onPlace. The list is public, so changes made to it from outside
 * appear only after notifyImageDialog.
 */
package com.garriro.hcewallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.bean.ComplaintImageBean;
import com.garriro.hcewallet.mvc.BigPicActivity;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.ExchangerToast;
import com.garriro.hcewallet.utils.GlideUtils;
import com.garriro.hcewallet.utils.MyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ComplaintDialog extends Dialog {

    private ImageView mCloseImage;
    private EditText mContentEdit;
    private TextView mCancelText;
    private TextView mPlaceText;
    private RecyclerView mRecyclerView;
    private ComplaintAdapter mComplaintAdapter;
    /**
     * 最大只有3个
     */
    private static final int MAX_ADD_IMAGE_LENGTH = 3;
    /**
     * Backing list for the grid; entries flagged isAdd are the upload tile rather than a picture,
     * and they are skipped whenever paths are gathered for preview or submission.
     */
    public List<ComplaintImageBean> mImageData;
    /**
     * Receives add-image and submit events; while it is null, taps on the add tile and a non-empty
     * submit are ignored.
     */
    public OnDialogItemClickListener onDialogItemClickListener;
    public ComplaintDialog(@NonNull Context context) {
        super(context);
        init();
    }
    public ComplaintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    /**
     * Order matters: setContentView must run before initView so findViewById finds the layout's
     * views, and initView must precede initData and initEvent, which use those views.
     */
    private void init() {
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_complaint);
        initWindows();
        initView();
        initData();
        initEvent();
    }

    /**
     * Seeds the list with one add tile using the upload icon and attaches a three-column grid
     * adapter; the else branch only refreshes when an adapter already exists.
     */
    private void initData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mImageData = new ArrayList<>();
        ComplaintImageBean complaintImageBean = new ComplaintImageBean(R.mipmap.icon_upload_documents);
        mImageData.add(complaintImageBean);
        if (mComplaintAdapter == null) {
            mComplaintAdapter = new ComplaintAdapter();
            mRecyclerView.setAdapter(mComplaintAdapter);
            mComplaintAdapter.setOnImageItemClickListener(new OnImageItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // The add tile is forwarded to the host through onAddImage; any other tile
                    // opens the full-screen viewer.
                    if (mImageData.get(position).isAdd) {
                        if (onDialogItemClickListener != null) {
                            onDialogItemClickListener.onAddImage(view);
                        }
                    } else {
                        // Collects every real picture path, excluding add tiles, and sends them
                        // with the tapped adapter position.
                        ArrayList<String> strings = new ArrayList<>();
                        for (int i = 0; i < mImageData.size(); i++) {

                            if (!mImageData.get(i).isAdd) {
                                strings.add(mImageData.get(i).imagePath);
                            }
                        }
                        Intent intent = new Intent(getContext(), BigPicActivity.class);
                        intent.putStringArrayListExtra("imgs", strings);
                        intent.putExtra("position", position);
                        getContext().startActivity(intent);
                    }
                }
            });
        } else {
            mComplaintAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Redraws the grid after mImageData has been changed from outside the dialog.
     */
    public void notifyImageDialog(){
        mComplaintAdapter.notifyDataSetChanged();
    }

    private void initEvent() {

        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mPlaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content is trimmed first, so input of only spaces counts as empty and shows the
                // toast instead of submitting.
                if (!DataUtils.isEmpty(mContentEdit.getText().toString().trim())){
                    if (onDialogItemClickListener != null) {
                        // Hands the listener a fresh list of real pictures only, so the add tile
                        // never reaches onPlace; the dialog closes only when a listener is set.
                        List<ComplaintImageBean> imageList = new ArrayList<>();
                        for (ComplaintImageBean complaintImageBean : mImageData) {
                            if (!complaintImageBean.isAdd) {
                                imageList.add(complaintImageBean);
                            }
                        }
                        onDialogItemClickListener.onPlace(view,mContentEdit.getText().toString().trim(),imageList);
                        dismiss();
                    }
                }else {
                    ExchangerToast.get().showToast(R.string.please_input_appeal_content);
                }

            }
        });
    }

    private void initWindows() {
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show; full width, wrapped
            // height and bottom gravity place the dialog as a sheet at the bottom of the screen.
            window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.transparent));
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    private void initView() {
        mCloseImage = (ImageView) findViewById(R.id.close_iv);
        mContentEdit = (EditText) findViewById(R.id.content_et);
        mCancelText = (TextView) findViewById(R.id.cancel_tv);
        mPlaceText = (TextView) findViewById(R.id.place_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    /**
     * Grid adapter reading directly from the dialog's mImageData; each cell shows either the add
     * icon or a loaded image file with a delete button.
     */
    class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ViewHolder> {

        private OnImageItemClickListener onImageItemClickListener;

        public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener) {
            this.onImageItemClickListener = onImageItemClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_complaint_add_image_view, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            final ComplaintImageBean complaintImageBean = mImageData.get(position);
            // Add tiles use the icon as background, clear any image left from a recycled cell and
            // hide delete; picture tiles load the file through Glide and show delete.
            if (complaintImageBean.isAdd) {
                holder.mAddContentImage.setBackgroundResource(complaintImageBean.imageRes);
                holder.mAddContentImage.setImageDrawable(null);
                holder.mDeleteImage.setVisibility(View.GONE);
            } else {
                GlideUtils.setImage(MyUtils.getContext(), new File(complaintImageBean.imagePath),
                        holder.mAddContentImage);
                holder.mDeleteImage.setVisibility(View.VISIBLE);
            }
            holder.mAddContentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onImageItemClickListener != null) {
                        onImageItemClickListener.onItemClick(view, position);
                    }
                }
            });
            holder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry at the position captured when this cell was bound, then
                    // redraws the whole grid.
                    mImageData.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {

            // Caps the visible count at MAX_ADD_IMAGE_LENGTH: with 5 entries it returns 3, with 2
            // it returns 2, and with a null list it returns 0.
            return mImageData == null ? 0 : mImageData.size() > MAX_ADD_IMAGE_LENGTH ? MAX_ADD_IMAGE_LENGTH : mImageData.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView mAddContentImage;
            private ImageView mDeleteImage;

            public ViewHolder(View view) {
                super(view);
                initView(view);
            }

            private void initView(View view) {

                mAddContentImage = (ImageView) view.findViewById(R.id.add_iv);
                mDeleteImage = (ImageView) view.findViewById(R.id.delete_iv);
            }
        }
    }

    public interface OnImageItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Host callbacks: onAddImage when the add tile is tapped, and onPlace with the trimmed text
     * and the real pictures when a non-empty complaint is submitted.
     */
    public interface OnDialogItemClickListener {

        void onAddImage(View view);

        void onPlace(View view, String s, List<ComplaintImageBean> imageData);
    }
}
