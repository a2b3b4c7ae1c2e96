/*
 * Stand-in for the ResideMenu side-menu library, which no registry serves: a plain menu list over
 * the activity's content. The title bar opens it, a rightward swipe opens it unless the swipe
 * starts on an ignored view, and it closes on request.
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
        menuList.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        menuList.setVisibility(GONE);
    }

    public boolean isOpened() {
        return menuList.getVisibility() == VISIBLE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            downOnIgnoredView = isInIgnoredView(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_UP && !downOnIgnoredView) {
            float dx = ev.getRawX() - downX;
            if (dx > SWIPE_DP * getResources().getDisplayMetrics().density && dx > Math.abs(ev.getRawY() - downY)) {
                openMenu();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isInIgnoredView(MotionEvent ev) {
        Rect rect = new Rect();
        for (View view : ignoredViews) {
            if (view.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }
}
