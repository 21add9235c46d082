package com.garriro.hcewallet.widget.itemtouchhelperextension;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe/drag helper for a RecyclerView, like ItemTouchHelper except that a swiped row implementing
 * Extension stops open at its action width (uncovering its buttons) instead of leaving the list.
 * One row is open at a time; touching another row or calling closeOpened slides it shut. Rows are
 * moved only through Callback.onChildDraw, called from this decoration's onDraw.
 */
public class ItemTouchHelperExtension extends RecyclerView.ItemDecoration
        implements RecyclerView.OnChildAttachStateChangeListener {

    private static final long ANIMATION_DURATION = 200;

    private final Callback mCallback;
    private RecyclerView mRecyclerView;
    private int mSlop;
    private GestureDetector mGestureDetector;

    /** Row following the finger, null when idle. */
    private RecyclerView.ViewHolder mSelected;
    private int mActionState = ItemTouchHelper.ACTION_STATE_IDLE;
    private float mInitialX;
    private float mInitialY;
    /** Offset mSelected had when its gesture started: an open row starts at its open offset. */
    private float mStartDx;
    private float mDx;
    private float mDy;
    /** Layout position mSelected had when its gesture started. */
    private float mSelectedStartX;
    private float mSelectedStartY;
    /** Last row a dragged row was offered to through Callback.onMove. */
    private RecyclerView.ViewHolder mLastTarget;

    /** Row left open, and its offset. */
    private RecyclerView.ViewHolder mOpened;
    private float mOpenedDx;

    private final List<Recover> mRecovers = new ArrayList<Recover>();

    public ItemTouchHelperExtension(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    startDrag(mRecyclerView.getChildViewHolder(child));
                }
            }
        });
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(mOnItemTouchListener);
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    /**
     * Starts dragging viewHolder with the finger now down on it, if its drag flags allow.
     */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (mRecyclerView == null || mSelected != null || viewHolder == mOpened
                || viewHolder.itemView.getParent() != mRecyclerView
                || Callback.getDragFlags(mCallback.getMovementFlags(mRecyclerView, viewHolder)) == 0) {
            return;
        }
        select(viewHolder, ItemTouchHelper.ACTION_STATE_DRAG, 0);
    }

    /**
     * Slides the open row, if any, back shut.
     */
    public void closeOpened() {
        if (mOpened == null) {
            return;
        }
        RecyclerView.ViewHolder opened = mOpened;
        mOpened = null;
        animate(opened, mOpenedDx, 0, 0, 0);
    }

    private final RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mCallback.isLongPressDragEnabled()) {
                mGestureDetector.onTouchEvent(e);
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mInitialX = e.getX();
                    mInitialY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (mOpened != null && (child == null || rv.getChildViewHolder(child) != mOpened)) {
                        closeOpened();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mSelected == null) {
                        maybeStartSwipe(e);
                    }
                    if (mSelected != null) {
                        follow(e);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mSelected != null) {
                        release();
                    }
                    break;
                default:
                    break;
            }
            return mSelected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mSelected == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    follow(e);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    release();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    /**
     * A mostly horizontal move past the touch slop, while the list is not scrolling, starts swiping
     * the row where the finger went down, if its swipe flags allow that direction (an open row can
     * always be swiped back).
     */
    private void maybeStartSwipe(MotionEvent e) {
        float dx = e.getX() - mInitialX;
        float dy = e.getY() - mInitialY;
        if (Math.abs(dx) <= mSlop || Math.abs(dx) <= Math.abs(dy)
                || mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        View child = mRecyclerView.findChildViewUnder(mInitialX, mInitialY);
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
        if (holder == mOpened) {
            mOpened = null;
            select(holder, ItemTouchHelper.ACTION_STATE_SWIPE, mOpenedDx);
            return;
        }
        int swipeFlags = Callback.getSwipeFlags(mCallback.getMovementFlags(mRecyclerView, holder));
        if ((dx < 0 && (swipeFlags & (ItemTouchHelper.LEFT | ItemTouchHelper.START)) != 0)
                || (dx > 0 && (swipeFlags & (ItemTouchHelper.RIGHT | ItemTouchHelper.END)) != 0)) {
            select(holder, ItemTouchHelper.ACTION_STATE_SWIPE, 0);
        }
    }

    private void select(RecyclerView.ViewHolder holder, int actionState, float startDx) {
        for (int i = mRecovers.size() - 1; i >= 0; i--) {
            if (mRecovers.get(i).holder == holder) {
                startDx = mRecovers.get(i).dx;
                mRecovers.remove(i).animator.cancel();
            }
        }
        mSelected = holder;
        mActionState = actionState;
        mStartDx = startDx;
        mDx = startDx;
        mDy = 0;
        mSelectedStartX = holder.itemView.getLeft();
        mSelectedStartY = holder.itemView.getTop();
        mLastTarget = null;
        mRecyclerView.invalidate();
    }

    private void follow(MotionEvent e) {
        float dx = e.getX() - mInitialX;
        float dy = e.getY() - mInitialY;
        if (mActionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            mDx = clampSwipe(mStartDx + dx);
        } else {
            int dragFlags = Callback.getDragFlags(mCallback.getMovementFlags(mRecyclerView, mSelected));
            mDx = (dragFlags & (ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.START | ItemTouchHelper.END)) != 0 ? dx : 0;
            mDy = (dragFlags & (ItemTouchHelper.UP | ItemTouchHelper.DOWN)) != 0 ? dy : 0;
            offerMove(e.getX(), e.getY());
        }
        mRecyclerView.invalidate();
    }

    private void offerMove(float x, float y) {
        View child = mRecyclerView.findChildViewUnder(x, y);
        RecyclerView.ViewHolder target = child == null ? null : mRecyclerView.getChildViewHolder(child);
        if (target != null && target != mSelected && target != mLastTarget) {
            mLastTarget = target;
            mCallback.onMove(mRecyclerView, mSelected, target);
        }
    }

    /**
     * Keeps a swipe within the open width, on the sides the swipe flags allow.
     */
    private float clampSwipe(float dx) {
        float open = openWidth(mSelected);
        int swipeFlags = Callback.getSwipeFlags(mCallback.getMovementFlags(mRecyclerView, mSelected));
        float min = (swipeFlags & (ItemTouchHelper.LEFT | ItemTouchHelper.START)) != 0 ? -open : 0;
        float max = (swipeFlags & (ItemTouchHelper.RIGHT | ItemTouchHelper.END)) != 0 ? open : 0;
        return Math.max(min, Math.min(max, dx));
    }

    private static float openWidth(RecyclerView.ViewHolder holder) {
        return holder instanceof Extension ? ((Extension) holder).getActionWidth() : holder.itemView.getWidth();
    }

    /**
     * A swipe past half the open width opens the row (onSwiped is told); anything else slides back.
     */
    private void release() {
        RecyclerView.ViewHolder holder = mSelected;
        float targetDx = 0;
        if (mActionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float open = openWidth(holder);
            if (open > 0 && Math.abs(mDx) >= open / 2) {
                targetDx = Math.signum(mDx) * open;
            }
        } else {
            mDx += mSelectedStartX - holder.itemView.getLeft();
            mDy += mSelectedStartY - holder.itemView.getTop();
        }
        mSelected = null;
        mActionState = ItemTouchHelper.ACTION_STATE_IDLE;
        animate(holder, mDx, mDy, targetDx, 0);
    }

    private void animate(final RecyclerView.ViewHolder holder, final float fromDx, final float fromDy,
                         final float toDx, final float toDy) {
        final Recover recover = new Recover(holder, fromDx, fromDy);
        recover.animator = ValueAnimator.ofFloat(0f, 1f);
        recover.animator.setDuration(ANIMATION_DURATION);
        recover.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                recover.dx = fromDx + (toDx - fromDx) * fraction;
                recover.dy = fromDy + (toDy - fromDy) * fraction;
                mRecyclerView.invalidate();
            }
        });
        recover.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mRecovers.contains(recover)) {
                    return;
                }
                recover.dx = toDx;
                recover.dy = toDy;
                recover.ended = true;
                if (toDx != 0) {
                    mOpened = holder;
                    mOpenedDx = toDx;
                    mCallback.onSwiped(holder, toDx < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
                }
                mRecyclerView.invalidate();
            }
        });
        mRecovers.add(recover);
        recover.animator.start();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = mRecovers.size() - 1; i >= 0; i--) {
            Recover recover = mRecovers.get(i);
            mCallback.onChildDraw(c, parent, recover.holder, recover.dx, recover.dy,
                    ItemTouchHelper.ACTION_STATE_SWIPE, false);
            if (recover.ended) {
                // The final frame (the rest or open position) has been drawn.
                mRecovers.remove(i);
            }
        }
        if (mOpened != null) {
            mCallback.onChildDraw(c, parent, mOpened, mOpenedDx, 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        }
        if (mSelected != null) {
            float dx = mDx;
            float dy = mDy;
            if (mActionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                dx += mSelectedStartX - mSelected.itemView.getLeft();
                dy += mSelectedStartY - mSelected.itemView.getTop();
            }
            mCallback.onChildDraw(c, parent, mSelected, dx, dy, mActionState, true);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    /**
     * A row leaving the list (scrolled away, removed) is put back at rest for reuse.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
        if (holder == mSelected) {
            mSelected = null;
            mActionState = ItemTouchHelper.ACTION_STATE_IDLE;
        }
        if (holder == mOpened) {
            mOpened = null;
        }
        for (int i = mRecovers.size() - 1; i >= 0; i--) {
            if (mRecovers.get(i).holder == holder) {
                mRecovers.remove(i).animator.cancel();
            }
        }
        resetTranslation(view);
    }

    private static void resetTranslation(View view) {
        view.setTranslationX(0);
        view.setTranslationY(0);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                resetTranslation(group.getChildAt(i));
            }
        }
    }

    private static class Recover {
        final RecyclerView.ViewHolder holder;
        ValueAnimator animator;
        float dx;
        float dy;
        boolean ended;

        Recover(RecyclerView.ViewHolder holder, float dx, float dy) {
            this.holder = holder;
            this.dx = dx;
            this.dy = dy;
        }
    }

    /**
     * What rows may do and how they are drawn. Directions are ItemTouchHelper's (UP, DOWN, LEFT,
     * RIGHT, START, END).
     */
    public abstract static class Callback {

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /**
         * A dragged row is over target; return true if the adapter moved it there.
         */
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        /**
         * The row was swiped fully open in direction (LEFT or RIGHT).
         */
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /**
         * Whether a long press on a row starts dragging it.
         */
        public boolean isLongPressDragEnabled() {
            return true;
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return dragFlags << 8 | swipeFlags;
        }

        static int getDragFlags(int movementFlags) {
            return movementFlags >> 8 & 0xff;
        }

        static int getSwipeFlags(int movementFlags) {
            return movementFlags & 0xff;
        }

        /**
         * Draws the row moved by (dX, dY): the whole itemView is translated. A row at rest (0, 0)
         * also has any shift an override put on its inner views cleared.
         */
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (dX == 0 && dY == 0) {
                resetTranslation(viewHolder.itemView);
            } else {
                viewHolder.itemView.setTranslationX(dX);
                viewHolder.itemView.setTranslationY(dY);
            }
        }
    }
}
