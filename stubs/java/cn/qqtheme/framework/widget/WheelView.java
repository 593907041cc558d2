// Stand-in for cn.qqtheme.framework.widget.WheelView (AndroidPicker): a five-row scrolling wheel whose centre row is the selection.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;
    private static final int OFFSET = VISIBLE_ITEMS / 2;

    private final List<String> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private final int mItemHeight;
    private float mTextSize = 16;
    private int mTextColor = Color.BLACK;
    private final Paint mDividerPaint = new Paint();
    private OnItemSelectListener mListener;

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine();
                tv.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
            }
            tv.setText(mItems.get(position));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            // The selected row in full colour, the others faded.
            tv.setTextColor(position == mSelectedIndex ? mTextColor : (mTextColor & 0x00FFFFFF) | 0x66000000);
            return tv;
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        mDividerPaint.setColor(0xFFDDDDDD);
        mDividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        // The padding lets the first and last items reach the centre row.
        setPadding(0, OFFSET * mItemHeight, 0, OFFSET * mItemHeight);
        setClipToPadding(false);
        setDivider(null);
        setSelector(android.R.color.transparent);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(mAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
                smoothScrollToPositionFromTop(position, 0);
            }
        });
    }

    /** Copies the list; the selected index stays as it was while it is still valid. */
    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        if (mSelectedIndex >= mItems.size()) {
            mSelectedIndex = Math.max(mItems.size() - 1, 0);
        }
        mAdapter.notifyDataSetChanged();
        setSelection(mSelectedIndex);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /** Takes effect at once and scrolls the wheel there; the listener is not called. */
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        mSelectedIndex = index;
        mAdapter.notifyDataSetChanged();
        setSelection(index);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    /** In sp. */
    public void setTextSize(float size) {
        mTextSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(VISIBLE_ITEMS * mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float top = getPaddingTop();
        canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mDividerPaint);
    }

    /** After a scroll stops: the row at the centre becomes the selection, aligned to it. */
    private void settle() {
        int position = pointToPosition(getWidth() / 2, getPaddingTop() + mItemHeight / 2);
        if (position == INVALID_POSITION) {
            position = getFirstVisiblePosition() == 0 ? 0 : mItems.size() - 1;
        }
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        int dy = child == null ? 0 : child.getTop() - getPaddingTop();
        if (dy != 0) {
            smoothScrollBy(dy, 200);
        }
        select(position);
    }

    private void select(int position) {
        if (position == mSelectedIndex) {
            return;
        }
        mSelectedIndex = position;
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onSelected(position);
        }
    }
}
