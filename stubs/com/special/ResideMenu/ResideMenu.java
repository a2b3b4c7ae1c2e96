/*
 * Stand-in for the ResideMenu side-menu library, which no registry serves: a plain menu list over
 * the activity's content. The title bar opens it, a rightward swipe opens it unless the swipe
 * starts on an ignored view that is shown, and it closes on request.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ResideMenu extends FrameLayout {
    private static final int SWIPE_DP = 50;
    private final LinearLayout menuList;
    private final List<View> ignoredViews = new ArrayList<View>();
    private float downX;
    private float downY;
    private boolean downOnIgnoredView;
    private boolean swiping;

    public ResideMenu(Context context) {
        super(context);
        menuList = new LinearLayout(context);
        menuList.setOrientation(LinearLayout.VERTICAL);
        menuList.setBackgroundColor(Color.rgb(40, 44, 52));
        menuList.setClickable(true);
        menuList.setVisibility(GONE);
    }

    /**
     * Puts the menu over the activity's content; call after setContentView.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View main = content.getChildAt(0);
        content.removeView(main);
        addView(main);
        addView(menuList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(this);
    }

    public void addMenuItem(ResideMenuItem item) {
        menuList.addView(item);
    }

    public void addIgnoredView(View view) {
        ignoredViews.add(view);
    }

    public void openMenu() {
        // The list shows at once, unlike the library, which animates the content aside.
        menuList.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        menuList.setVisibility(GONE);
    }

    public boolean isOpened() {
        return menuList.getVisibility() == VISIBLE;
    }

    /**
     * A rightward swipe takes the gesture over: the views under it get a cancel and the menu opens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            downOnIgnoredView = isInIgnoredView(ev);
            swiping = false;
            super.dispatchTouchEvent(ev);
            // Keeps the gesture coming here even when no view under the finger takes it.
            return true;
        }
        if ((action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) && !swiping && !downOnIgnoredView) {
            float dx = ev.getRawX() - downX;
            if (dx > SWIPE_DP * getResources().getDisplayMetrics().density && dx > Math.abs(ev.getRawY() - downY)) {
                swiping = true;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                openMenu();
            }
        }
        return swiping || super.dispatchTouchEvent(ev);
    }

    private boolean isInIgnoredView(MotionEvent ev) {
        Rect rect = new Rect();
        for (View view : ignoredViews) {
            if (view.isShown() && view.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }
}
