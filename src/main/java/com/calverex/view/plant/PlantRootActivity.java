/*
 * Hosts four plant pages in a ViewPager that is driven by a bottom navigation bar. It adds two
 * input behaviours: a touch outside the focused EditText hides the soft keyboard, and Back must be
 * pressed twice within two seconds to leave. onCreate builds the fragment list in page order and
 * wires the navigation listener and the adapter. The static instance field exposes the live
 * activity between onCreate and onDestroy.
 */
package com.calverex.view.plant;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calverex.R;
import com.calverex.view.plant.fragment.PDetailsFragment;
import com.calverex.view.plant.fragment.PListFragment;
import com.calverex.view.plant.fragment.PMineFragment;
import com.calverex.view.plant.fragment.POverviewFragment;
import com.calverex.view.root.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlantRootActivity extends FragmentActivity {


    public ViewPager viewPager;
    public BottomNavigationView bottomNavigation;
    /**
     * Time in milliseconds of the last Back press that showed the toast; it starts at 0, so the
     * first press always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Static reference to the most recently created activity; it is null before the first onCreate
     * and again after that activity's onDestroy.
     */
    public static PlantRootActivity instance = null;
    /**
     * The only page given arguments; onCreate puts position 0 into its bundle.
     */
    public POverviewFragment overviewFragment;


    /**
     * 监听touch事件，并关闭键盘的方法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked; moves and lifts pass straight to the superclass.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean shouldHideInput = false;
            // When nothing is focused or the focus is not an EditText, shouldHideInput stays false
            // and the touch is dispatched normally.
            if (v != null && (v instanceof EditText)) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                // A field at (40, 300) sized 200x60 gives right 240 and bottom 360; the touch is
                // tested against that box.
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                if (event_inside(ev, left, top, right, bottom)) {
                    // 点击的是输入框区域，保留点击EditText的事件
                    shouldHideInput = false;
                } else {
                    shouldHideInput = true;
                }
            }
            if (shouldHideInput) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // hideSoftInputFromWindow returns true only when it actually hid the keyboard;
                    // in that case the touch is consumed, so the tap that closes the keyboard does
                    // not also reach the views underneath. If the keyboard was already closed, the
                    // touch continues normally.
                    if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean event_inside(MotionEvent event, int left, int top, int right, int bottom) {
        // The comparisons are strict, so a touch exactly on an edge counts as outside: with left
        // 40, x = 40 hides the keyboard.
        return event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom;
    }


    @Override
    public void onBackPressed() {
        // A press at t=10000 shows the toast and stores 10000; a second press at 11500 is before
        // 12000 and closes the activity, while one at 12500 shows the toast again and stores the
        // new time.
        if (lastBackPressTime+2000 > System.currentTimeMillis()){
            super.onBackPressed();
        }else {
            Toast.makeText(this, getString(R.string.back_press), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed
        // for setStatusBarColor to take effect; with LAYOUT_FULLSCREEN, the layout then draws
        // under a transparent status bar.
        Window w= getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.plant_activity_root);

        instance = this;
        //设置屏幕为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The order of adds sets the page indices used by navigationListener: 0 overview, 1
        // details, 2 list, 3 mine.
        List<Fragment> fragments = new ArrayList<>();
        overviewFragment =  new POverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",0);
        overviewFragment.setArguments(bundle);
        fragments.add(overviewFragment);
        fragments.add(new PDetailsFragment());
        PListFragment  listFragment = new PListFragment();
        fragments.add(listFragment);
        fragments.add(new PMineFragment());
        viewPager = findViewById(R.id.viewpager);
        // A limit of 4 is more than the three other pages, so no page fragment is destroyed when
        // moving between tabs.
        viewPager.setOffscreenPageLimit(4);
        bottomNavigation = findViewById(R.id.bottom_navigation);


        //底部导航栏图标默认离线色调
        bottomNavigation.setItemIconTintList(null);

        // Setting a null tint list makes the icons draw in their own drawable colours instead of
        // the default selected and unselected tint.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        //适配器注入数据
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared only if it still points here, so a newer activity created
        // before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
        Log.i("tag","RootActivity onDestroy 销毁界面");
    }

    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Log.i("tag","点导航"+"MenuItem"+item.getItemId());


            // Returning true lets the bar show the tapped item as selected; an id not listed
            // returns false and leaves the selection unchanged.
            switch (item.getItemId()) {

                case R.id.navigation_overview:
                    Log.i("tag","点导航id2131297365");
                    //当点击的item是首页时
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_details:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.navigation_list:
                    viewPager.setCurrentItem(2);
                    return true;
                case R.id.navigation_plant_mine:
                    viewPager.setCurrentItem(3);
                    return true;
            }
            return false;
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates unchanged, so Back still reaches onBackPressed through the superclass.
        return super.onKeyDown(keyCode, event);
    }
}
