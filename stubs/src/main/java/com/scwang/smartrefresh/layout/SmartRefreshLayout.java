// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), written for this app: a shim over
// the served refresh-layout-kernel 2.0.5, adding the old listener types and a plain text header/footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new refresh starts from page one, so it clears the no-more-data state first. */
    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                resetNoMoreData();
                listener.onRefresh(layout);
            }
        });
        return this;
    }

    // The kernel ships no header or footer and finishes a refresh or load only when one is set.
    @Override
    protected void onAttachedToWindow() {
        if (mRefreshHeader == null) {
            setRefreshHeader(new Indicator(getContext(), false));
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(new Indicator(getContext(), true));
        }
        super.onAttachedToWindow();
    }

    /** One line of text that follows the refresh or load state. */
    private static class Indicator extends SimpleComponent implements RefreshHeader, RefreshFooter {
        private final boolean footer;
        private boolean noMoreData;

        Indicator(Context context, boolean footer) {
            super(new TextView(context));
            this.footer = footer;
            TextView text = (TextView) mWrappedView;
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.GRAY);
            text.setTextSize(14);
            text.setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
            text.setText(footer ? "上拉加载更多" : "下拉刷新");
        }

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   RefreshState oldState, RefreshState state) {
            String text;
            if (footer && noMoreData) {
                return;
            } else if (state == RefreshState.None) {
                text = footer ? "上拉加载更多" : "下拉刷新";
            } else if (state.isHeader == footer) {
                return; // a state of the other component
            } else if (state.isFinishing) {
                text = footer ? "加载完成" : "刷新完成";
            } else if (state.isOpening || state == RefreshState.RefreshReleased || state == RefreshState.LoadReleased) {
                text = footer ? "正在加载..." : "正在刷新...";
            } else if (state.isReleaseToOpening) {
                text = footer ? "释放立即加载" : "释放立即刷新";
            } else {
                text = footer ? "上拉加载更多" : "下拉刷新";
            }
            ((TextView) mWrappedView).setText(text);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            this.noMoreData = noMoreData;
            ((TextView) mWrappedView).setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            return true;
        }
    }
}
