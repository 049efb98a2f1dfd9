/*
 * Static helpers that show or hide the soft keyboard for a view through the system
 * InputMethodManager. A hit test decides whether a touch falls outside an EditText and so should
 * close the keyboard.
 */
package cn.miveto.android.miveto.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 描述：键盘工具类
 */
public class KeyboardsUtils {
    /**
     * 显示键盘
     */
    public static void showKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Focus is requested first because showSoftInput works on the view that holds input
            // focus. A null manager skips both steps.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }


    /**
     * 隐藏键盘
     *
     * @param view view
     */
    public static void hideKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Hiding goes through the view's window token, so the view needs to be attached to a
            // window.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 判断点击区域是否隐藏键盘
     */
    public static boolean isShouldHideKeyBord(View v, MotionEvent event) {
        // Only EditText views are tested; null or any other kind of view returns false, meaning
        // the keyboard is kept.
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);

            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds come from the view's position in its window, so the event coordinates must be
            // in that same frame. Edges are exclusive: a view at (100,200) sized 300x50 spans x
            // 100-400 and y 200-250. A touch at (150,220) returns false, and one at (100,220)
            // returns true.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


}
