/*
 * Hosts one device's pages in a ViewPager that a bottom navigation bar drives. onCreate reads the
 * selected inverter row from PlantManage and parses its equipment type. It then builds four
 * fragments, hides one menu item for most types and attaches the listener and the adapter. Last,
 * it posts a refresh of the details page. Touches outside a focused EditText hide the soft
 * keyboard, and the back key returns to PlantRootActivity.
 */
package com.calverex.view.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calverex.R;
import com.calverex.view.device.fragment.DDetailsFragment;
import com.calverex.view.device.fragment.DStatisticsFragment;
import com.calverex.view.device.fragment.DSetFragment;
import com.calverex.view.plant.PlantManage;
import com.calverex.view.plant.PlantRootActivity;
import com.calverex.view.root.ViewPagerAdapter;
import com.calverex.view.root.fragment.RemoteSet2Fragment;

import language.LanguageManager;
import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Objects;

public class DeviceRootActivity extends FragmentActivity {

    public ViewPager viewPager;
    public BottomNavigationView bottomNavigation;
    public DDetailsFragment detailsFragment;
    /**
     * Set in onCreate from the selected inverter row, 0 when the row's type is null; 3 is the only
     * value that keeps the rd menu item visible.
     */
    public int equipmentType = 0;
    /**
     * Only ACTION_DOWN is examined. Returning true swallows a down event that closed the keyboard,
     * so that tap does not also reach the view under it. When the keyboard was not open, hiding
     * returns false and the event passes through normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View view = getCurrentFocus();
            // view is non-null past this test because isShouldHideInput returns false for a null
            // view.
            if (isShouldHideInput(view, event)) {
                // 软键盘已收起时消费此次触摸
                if (hideKeyboard(view.getWindowToken())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 通过InputMethodManager隐藏软键盘
     */
    private boolean hideKeyboard(IBinder token) {
        InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // False both when the service is absent and when nothing was hidden, which lets
        // dispatchTouchEvent pass the touch on.
        return im != null && im.hideSoftInputFromWindow(token, 0);
    }

    /**
     * 判定当前是否需要隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the event's X and Y with the field's window box, with strict bounds. Example: a
        // field at (100, 400) sized 300 by 80 spans x 100..400 and y 400..480. A touch at (250,
        // 450) keeps the keyboard, while (250, 500), or x exactly 100, counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //  这里如果keyCode == KeyEvent.KEYCODE_BACK可以拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The plant screen is started and this one finished, and the key still goes to super
            // afterwards, so the default back handling also runs.
            Intent intent;
            {
                // Throws NullPointerException when LanguageManager.instance is null, before any activity is started.
                Objects.requireNonNull(LanguageManager.instance);
                intent = new Intent(this,PlantRootActivity.class);
            }
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_d_root);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // getInverterBeanRow is read three more times below, and each read expects a non-null row.
        // A non-numeric type string makes parseInt throw NumberFormatException, and onCreate
        // fails.
        if(null == PlantManage.INSTANCE.getInverterBeanRow().getEquipmentType()) {
            equipmentType = 0;
        } else {
            equipmentType = Integer.parseInt(PlantManage.INSTANCE.getInverterBeanRow().getEquipmentType());
        }

        detailsFragment = new DDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",0);
        detailsFragment.setArguments(bundle);

        DStatisticsFragment dStatisticsFragment = new DStatisticsFragment();
        RemoteSet2Fragment dRunFragment = new RemoteSet2Fragment();
        // The settings page commands the device tapped in the plant's list.
        dRunFragment.setInverterName(PlantManage.INSTANCE.getInverterBeanRow().getInverterName());
        dRunFragment.setInverterId(PlantManage.INSTANCE.getInverterBeanRow().getInverterId());
        // The equipment type goes into this setter as a string, not a page or list index.
        dRunFragment.setInverterPosition(String.valueOf(equipmentType));

        // The add order sets the page indices: details 0, statistics 1, dRunFragment 2, settings 3.
        fragmentList.add(detailsFragment);
        fragmentList.add(dStatisticsFragment);
        fragmentList.add(dRunFragment);
        // Page 3, the device commands, is what the rs item opens.
        fragmentList.add(new DSetFragment());

        viewPager = findViewById(R.id.viewPager);
        // A limit of 4 covers the four pages, so every page stays created once the adapter is
        // set.
        viewPager.setOffscreenPageLimit(4);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.bv);

        // rd selects page 1, the statistics page, so devices of any type but 3 get no menu route
        // to it.
        if(equipmentType !=3){
            MenuItem menuItem = bottomNavigation.getMenu().findItem(R.id.rd);
            menuItem.setVisible(false);
        }

        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Page 0 shows the device tapped in the plant's list: once the pages exist, the details
        // page is filled from the plant's devices and its spinner set to the tapped position.
        viewPager.post(() -> {
            detailsFragment.notifyDataChanged();
            // The saved deviceItemPosition preference picks the spinner entry, or 0 when none is
            // stored.
            detailsFragment.setSpinnerItemPosition(AppPrefs.getInstance().sp.getInt("deviceItemPosition", 0));
        });
    }

    //ViewPager与BottomNavigationBar联动
    //底部导航栏 页面切换事件 选项改变监听
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        // Maps menu ids to pages in a different order from the menu's listing: r 0, rd 1, we 2, rs
        // 3. Returning true lets the bar mark the item selected.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Log.i("tag", "点导航MenuItem" + item.getItemId());
            switch (item.getItemId()) {
                case R.id.r:{//接收：按id设置当前item
                    viewPager.setCurrentItem(0);
                    return true;
                }
                case R.id.rd:{
                    viewPager.setCurrentItem(1);
                    return true;
                }
                case R.id.rs:{
                    viewPager.setCurrentItem(3);
                    return true;
                }
                case R.id.we:{
                    viewPager.setCurrentItem(2);
                    return true;
                }
            }
            // An unknown id returns false, so the bar keeps its previous selection and the page
            // does not change.
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("tag", "RootActivity onDestroy 销毁界面");
    }
}
