/*
 * Hosts the main screen: a portrait-locked ViewPager of four fragments, switched by a bottom
 * navigation bar. onCreate builds the fragments, keeps direct references to the device, log and
 * remote set pages, and maps each navigation item to a page index. Other code reaches the activity
 * through the static instance field. It then pushes plant data into the kept fragments through the
 * two notifiers and setSpinnerItemPosition, so those calls depend on onCreate having run. The
 * activity also asks for a second back press within two seconds before leaving. A touch outside
 * the focused text field hides the soft keyboard.
 */
package com.calverex.view.root;

import com.calverex.R;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calverex.view.IFragProtocal;
import com.calverex.view.device.fragment.DDetailsFragment;
import com.calverex.view.plant.fragment.POverviewFragment;
import com.calverex.view.root.fragment.LogFragment;
import com.calverex.view.root.fragment.RemoteSetFragment;

import java.util.ArrayList;
import java.util.List;

public class RootActivity extends FragmentActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity. A
     * newer RootActivity that has already replaced it therefore keeps its reference.
     */
    public static RootActivity instance;

    public BottomNavigationView bottomNavigation;
    public ViewPager viewPager;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press shows the toast instead of exiting.
     */
    public long lastBackPressTime;

    public DDetailsFragment deviceFragment;

    public RemoteSetFragment remoteSetFragment;

    public LogFragment logFragment;

    /**
     * Told when the plant's device list has loaded (POverviewFragment): the pages with a device
     * spinner refill it.
     */
    public final IFragProtocal deviceListNotifier = () -> {
        // The lambda reads these fields when it runs, not when it is created. Calling either
        // notifier before onCreate assigns the fragments would therefore throw a
        // NullPointerException.
        remoteSetFragment.notifyDataChanged();
        logFragment.notifyDataChanged();
    };

    /** Told when the plant's device list has loaded: the device page shows the current device. */
    public final IFragProtocal deviceDetailNotifier = () -> deviceFragment.notifyDataChanged();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        instance = this;

        // 锁定竖屏方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 初始化视图
        List<Fragment> fragmentList = new ArrayList<>();
        // Insertion order sets the page indexes: overview 0, device 1, log 2, remote set 3. The
        // navigation listener and setSpinnerItemPosition use these indexes.
        fragmentList.add(new POverviewFragment());
        deviceFragment = new DDetailsFragment();
        remoteSetFragment = new RemoteSetFragment();
        logFragment = new LogFragment();
        fragmentList.add(deviceFragment);
        fragmentList.add(logFragment);
        fragmentList.add(remoteSetFragment);

        viewPager = findViewById(R.id.viewpager);
        // With the limit of 4, every one of the four pages stays attached while the user
        // switches pages.
        viewPager.setOffscreenPageLimit(4);
        bottomNavigation = findViewById(R.id.navigation);
        // Clearing the tint list makes the bar draw the menu icons in their own colours, with no
        // tint applied over them.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
    }

    /**
     * Shows or hides the running and set tabs, pages 1 and 3, together. Only the menu items'
     * visibility changes, and the pages themselves stay in the ViewPager.
     */
    public void setHasPlant(boolean show) {
        MenuItem bottomNavAdd;
        MenuItem bottomNavStation;
        if (show) {
            bottomNavAdd = bottomNavigation.getMenu().findItem(R.id.navigation_running);
            bottomNavAdd.setVisible(true);
            bottomNavStation = bottomNavigation.getMenu().findItem(R.id.navigation_set);
            bottomNavStation.setVisible(true);
        } else {
            bottomNavAdd = bottomNavigation.getMenu().findItem(R.id.navigation_running);
            bottomNavAdd.setVisible(false);
            bottomNavStation = bottomNavigation.getMenu().findItem(R.id.navigation_set);
            bottomNavStation.setVisible(false);
        }
    }

    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Log.i("tag", "点导航MenuItem" + item.getItemId());
            // Each menu id maps to the page index set by the order the fragments were added in
            // onCreate. Returning true lets the bar show the item as selected.
            switch (item.getItemId()){
                case R.id.navigation_overview:
                    Log.i("tag", "点导航id2131297365");
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_running:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.navigation_log:
                    viewPager.setCurrentItem(2);
                    return true;
                case R.id.navigation_set:
                    viewPager.setCurrentItem(3);
                    return true;
            }
            // An unlisted id leaves the current page unchanged and returns false, so the bar does
            // not select that item.
            return false;
        }
    };

    public void setSpinnerItemPosition(int selectedPlantPosition) {
        Log.d("Tag", "第几个设备：" + selectedPlantPosition);
        // The device fragment is skipped only while page 1 is shown. The remote set fragment is
        // skipped only while page 3 is shown.
        // The log fragment is skipped only while page 2 is shown.
        int currentPosition = viewPager.getCurrentItem();
        if (currentPosition != 1) {
            deviceFragment.setSpinnerItemPosition(selectedPlantPosition);
        }
        if (currentPosition != 2) {
            logFragment.setSpinnerItemPosition(selectedPlantPosition);
        }
        if (currentPosition != 3) {
            remoteSetFragment.setSpinnerItemPosition(selectedPlantPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        Log.i("tag", "RootActivity onDestroy 销毁界面");
    }

    @Override
    public void onBackPressed() {
        // Two presses count as an exit only when they fall within 2000 ms. For example, with a
        // toast at 10000, a press at 11500 exits because 12000 > 11500. A press at 12500 instead
        // shows the toast again and restarts the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the ACTION_DOWN that starts a gesture is checked, so moves and lifts pass through
        // unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                int[] location = new int[]{0, 0};
                view.getLocationInWindow(location);
                // The focused field's bounds in window coordinates. For example, a field at (40,
                // 200) sized 300 by 60 gives left 40, right 340, top 200, bottom 260. The
                // comparisons are strict, so a touch exactly on an edge counts as outside.
                int left = location[0], top = location[1], right = left + view.getWidth(), bottom = top + view.getHeight();
                boolean isCilk = event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom;
                if (!isCilk) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // The touch is consumed only when the keyboard was actually hidden, so
                        // that tap does not also reach the view beneath it. If nothing was hidden,
                        // normal dispatch continues.
                        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
                            return true;
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
