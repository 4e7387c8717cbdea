/*
 * Hosts a four-page ViewPager kept in step with a bottom navigation bar through an item-selected
 * listener and a page-change listener. onCreate passes the datalog serial to TcpManager, builds
 * the pages and wires both listeners. Choosing a menu item moves the pager, and each page change
 * checks the matching item and refreshes or pauses the running, chart and remote-set fragments.
 * The back key jumps to LoginActivity, and onDestroy closes TcpManager.
 */
package com.calverex.view.local;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calverex.R;
import com.calverex.tcp.TcpManager;
import com.calverex.view.local.fragment.LocalCharFragment;
import com.calverex.view.local.fragment.LocalRemoteSet2Fragment;
import com.calverex.view.local.fragment.LocalRunningFragment;
import com.calverex.view.local.fragment.LocalSetFragment;
import com.calverex.view.login.LoginActivity;

import common.DataLogConstants;
import language.LanguageManager;

import java.util.ArrayList;
import java.util.Objects;

public class LocalActivity extends FragmentActivity {

    /**
     * Set to the newest instance in onCreate, so other code can reach the live activity through a
     * static field.
     */
    public static LocalActivity current;
    public BottomNavigationView bottomNavigation;
    public ViewPager viewPager;
    public LocalRunningFragment runningFragment;
    public LocalCharFragment charFragment;
    public LocalRemoteSet2Fragment remoteSetFragment;
    public String serialNumber;
    /**
     * The menu item checked for the current page. It is null until the first page change, which is
     * how onPageSelected knows that item 0 is still the checked one.
     */
    public MenuItem selectedMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local);
        current = this;
        // This runs before the pages are built, so the manager already holds
        // DataLogConstants.datalogSn when the fragments are created.
        TcpManager.getInstance().setDatalogSn(DataLogConstants.datalogSn);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        viewPager = findViewById(R.id.local_vp_view);
        // With four pages, a limit of 4 keeps every page attached instead of letting the
        // adapter destroy off-screen ones. This keeps the fragment fields pointing at the live
        // pages.
        viewPager.setOffscreenPageLimit(4);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(navItemListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(new LocalViewPagerAdapter(getSupportFragmentManager(), new ArrayList<Fragment>() {
            {
                // The fields are set inside the list initializer, so they exist before the adapter
                // does. The add order fixes pages 0 to 3, and that order must match the bottom
                // menu and the switch in onPageSelected.
                runningFragment = new LocalRunningFragment();
                charFragment = new LocalCharFragment();
                remoteSetFragment = new LocalRemoteSet2Fragment();
                add(runningFragment);
                add(charFragment);
                add(remoteSetFragment);
                add(new LocalSetFragment());
            }
        }));
    }


    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Unchecks the previous page's item. On the first change nothing has been recorded
            // yet, so item 0, which the bar checks by default, is cleared instead.
            if (selectedMenuItem != null) {
                selectedMenuItem.setChecked(false);
            } else {
                bottomNavigation.getMenu().getItem(0).setChecked(false);
            }
            // The menu index equals the page index, so position must stay within the menu's item
            // count.
            selectedMenuItem = bottomNavigation.getMenu().getItem(position);
            selectedMenuItem.setChecked(true);
            switch (position) {
                case 0:
                    runningFragment.refreshFragmentParams();
                    break;
                case 1:
                    // Leaving for the chart or the settings page pauses the running page. Page 3
                    // falls to the default case and neither pauses nor refreshes anything.
                    runningFragment.pause();
                    charFragment.refreshFragmentParams(serialNumber);
                    break;
                case 2:
                    runningFragment.pause();
                    remoteSetFragment.refreshFragmentParams(serialNumber);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public BottomNavigationView.OnNavigationItemSelectedListener navItemListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each menu id maps to the page in the same order. Returning true lets the item show
            // as selected, and a real page change then updates selectedMenuItem.
            switch (item.getItemId()) {
                case R.id.action_monitoring: {
                    viewPager.setCurrentItem(0);
                    return true;
                }
                case R.id.action_chart: {
                    viewPager.setCurrentItem(1);
                    return true;
                }
                case R.id.action_set: {
                    viewPager.setCurrentItem(2);
                    return true;
                }
                case R.id.action_registers: {
                    viewPager.setCurrentItem(3);
                    return true;
                }
                default:
                    break;
            }
            // Unknown ids return false, so the bar does not select them.
            return false;
        }
    };

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back key returns to the login screen.
        if (keyCode == 4) {
            // Throws NullPointerException if LanguageManager.instance is null, which stops the
            // jump before the login screen starts.
            Objects.requireNonNull(LanguageManager.instance);
            final Intent jump = new Intent(this, LoginActivity.class);
            startActivity(jump);
            // Finishing after starting LoginActivity takes this screen off the back stack, which
            // leads to onDestroy and the TCP close.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("DANENG - LocalActivity onDestroy...");
        // Runs after super.onDestroy and ties the TCP connection's life to this activity.
        TcpManager.getInstance().close();
    }
}
