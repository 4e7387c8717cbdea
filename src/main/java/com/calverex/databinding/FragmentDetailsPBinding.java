/*
 * Holds typed references to the eighteen child views of the fragment_details_p layout, plus its
 * LinearLayoutCompat root. inflate inflates the layout without a parent and passes it to bind.
 * bind looks the views up by id in field order and stops at the first one absent, throwing a
 * NullPointerException that names that id. So a binding returned from bind has every field
 * non-null. Field names differ from their layout ids, so the mapping lives only in bind.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.R;
import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.tool.customview.MyScrollView;

/**
 * Binding of the plant details page: plant spinner and menu, the plant's figures, and its device
 * list with the collector menu, refresh and "show more".
 */
public final class FragmentDetailsPBinding implements ViewBinding {
  /**
   * Public here, and the same object getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Spinner plantSpinner;

  @NonNull
  public final AppCompatImageView plantMenu;

  @NonNull
  public final CustomStateLayout plantStateLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView tvDayGeneration;

  @NonNull
  public final TextView tvMonthGeneration;

  /**
   * Looked up under R.id.fra_power_generation_year; tvTotalIncome likewise comes from
   * fra_power_earnings_year.
   */
  @NonNull
  public final TextView tvTotalGeneration;

  @NonNull
  public final TextView tvDayIncome;

  @NonNull
  public final TextView tvMonthIncome;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvCurrentPower;

  /**
   * Looked up under R.id.fra_power_overall.
   */
  @NonNull
  public final TextView tvRatedPower;

  @NonNull
  public final AppCompatImageView ivRefreshDevice;

  /**
   * Looked up under R.id.fra_power_add.
   */
  @NonNull
  public final AppCompatImageView ivCollectorMenu;

  @NonNull
  public final CustomStateLayout deviceStateLayout;

  @NonNull
  public final ListView lvDevice;

  @NonNull
  public final TextView tvShowMore;

  /**
   * Public, so a binding can also be built from views found elsewhere. Arguments are stored as
   * given, without bind's null checks.
   */
  public FragmentDetailsPBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Spinner plantSpinner,
      @NonNull AppCompatImageView plantMenu,
      @NonNull CustomStateLayout plantStateLayout,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MyScrollView scrollView,
      @NonNull TextView tvDayGeneration,
      @NonNull TextView tvMonthGeneration,
      @NonNull TextView tvTotalGeneration,
      @NonNull TextView tvDayIncome,
      @NonNull TextView tvMonthIncome,
      @NonNull TextView tvTotalIncome,
      @NonNull TextView tvCurrentPower,
      @NonNull TextView tvRatedPower,
      @NonNull AppCompatImageView ivRefreshDevice,
      @NonNull AppCompatImageView ivCollectorMenu,
      @NonNull CustomStateLayout deviceStateLayout,
      @NonNull ListView lvDevice,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.plantSpinner = plantSpinner;
    this.plantMenu = plantMenu;
    this.plantStateLayout = plantStateLayout;
    this.swipeRefresh = swipeRefresh;
    this.scrollView = scrollView;
    this.tvDayGeneration = tvDayGeneration;
    this.tvMonthGeneration = tvMonthGeneration;
    this.tvTotalGeneration = tvTotalGeneration;
    this.tvDayIncome = tvDayIncome;
    this.tvMonthIncome = tvMonthIncome;
    this.tvTotalIncome = tvTotalIncome;
    this.tvCurrentPower = tvCurrentPower;
    this.tvRatedPower = tvRatedPower;
    this.ivRefreshDevice = ivRefreshDevice;
    this.ivCollectorMenu = ivCollectorMenu;
    this.deviceStateLayout = deviceStateLayout;
    this.lvDevice = lvDevice;
    this.tvShowMore = tvShowMore;
  }

  /**
   * Returns the LinearLayoutCompat root, typed as View as ViewBinding declares.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are dropped and the view is left
   * detached. No overload takes a parent or attaches.
   */
  @NonNull
  public static FragmentDetailsPBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return bind(layoutInflater.inflate(R.layout.fragment_details_p, null, false));
  }

  /**
   * Looks the views up in field order; the first one missing is named in the error.
   */
  @NonNull
  public static FragmentDetailsPBinding bind(@NonNull View root) {
    // Set before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.fra_power_title;
      // findChildViewById returns null when no view with this id is found, which sends control to
      // the error. A view of another class at the id throws ClassCastException instead.
      @Nullable Spinner plantSpinner = ViewBindings.findChildViewById(root, id);
      if (plantSpinner == null) {
        break missingId;
      }

      id = R.id.fra_power_other;
      @Nullable AppCompatImageView plantMenu = ViewBindings.findChildViewById(root, id);
      if (plantMenu == null) {
        break missingId;
      }

      id = R.id.fra_power_root_view;
      @Nullable CustomStateLayout plantStateLayout = ViewBindings.findChildViewById(root, id);
      if (plantStateLayout == null) {
        break missingId;
      }

      id = R.id.fra_power_swipe_refresh;
      @Nullable SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // MyScrollView is the app's own view class, so the layout must declare that class at this
      // id.
      id = R.id.fra_power_my_scroll;
      @Nullable MyScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.fra_power_generation_day;
      @Nullable TextView tvDayGeneration = ViewBindings.findChildViewById(root, id);
      if (tvDayGeneration == null) {
        break missingId;
      }

      id = R.id.fra_power_generation_month;
      @Nullable TextView tvMonthGeneration = ViewBindings.findChildViewById(root, id);
      if (tvMonthGeneration == null) {
        break missingId;
      }

      id = R.id.fra_power_generation_year;
      @Nullable TextView tvTotalGeneration = ViewBindings.findChildViewById(root, id);
      if (tvTotalGeneration == null) {
        break missingId;
      }

      id = R.id.fra_power_earnings_day;
      @Nullable TextView tvDayIncome = ViewBindings.findChildViewById(root, id);
      if (tvDayIncome == null) {
        break missingId;
      }

      id = R.id.fra_power_earnings_month;
      @Nullable TextView tvMonthIncome = ViewBindings.findChildViewById(root, id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      id = R.id.fra_power_earnings_year;
      @Nullable TextView tvTotalIncome = ViewBindings.findChildViewById(root, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.fra_power_current;
      @Nullable TextView tvCurrentPower = ViewBindings.findChildViewById(root, id);
      if (tvCurrentPower == null) {
        break missingId;
      }

      id = R.id.fra_power_overall;
      @Nullable TextView tvRatedPower = ViewBindings.findChildViewById(root, id);
      if (tvRatedPower == null) {
        break missingId;
      }

      id = R.id.fra_power_refresh;
      @Nullable AppCompatImageView ivRefreshDevice = ViewBindings.findChildViewById(root, id);
      if (ivRefreshDevice == null) {
        break missingId;
      }

      id = R.id.fra_power_add;
      @Nullable AppCompatImageView ivCollectorMenu = ViewBindings.findChildViewById(root, id);
      if (ivCollectorMenu == null) {
        break missingId;
      }

      // fra_power_list is the device CustomStateLayout; the ListView itself is
      // fra_power_device_list, looked up next.
      id = R.id.fra_power_list;
      @Nullable CustomStateLayout deviceStateLayout = ViewBindings.findChildViewById(root, id);
      if (deviceStateLayout == null) {
        break missingId;
      }

      id = R.id.fra_power_device_list;
      @Nullable ListView lvDevice = ViewBindings.findChildViewById(root, id);
      if (lvDevice == null) {
        break missingId;
      }

      id = R.id.fra_power_device_more;
      @Nullable TextView tvShowMore = ViewBindings.findChildViewById(root, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's outer view is not a
      // LinearLayoutCompat.
      return new FragmentDetailsPBinding((LinearLayoutCompat) root, plantSpinner, plantMenu, plantStateLayout, swipeRefresh, scrollView, tvDayGeneration, tvMonthGeneration, tvTotalGeneration, tvDayIncome, tvMonthIncome, tvTotalIncome, tvCurrentPower, tvRatedPower, ivRefreshDevice, ivCollectorMenu, deviceStateLayout, lvDevice, tvShowMore);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.calverex:id/fra_power_add" when the collector menu icon is missing.
    String missingId = root.getResources().getResourceName(id);
    // The error names the layout id, not the Java field, so match it through the ids above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
