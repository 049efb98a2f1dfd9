package cn.miveto.android.miveto.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Footer of the SmartRefreshLayout lists, showing its child while more is loaded. It takes the
 * "no more data" state that finishLoadMoreWithNoMoreData sets (SmartRefreshLayout refuses a footer
 * that does not).
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return true;
    }
}
