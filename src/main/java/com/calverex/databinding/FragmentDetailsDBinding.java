/*
 * Holds references to the views of the fragment_details_d layout so screen code can reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind finds each view by id and stores it twice: once through the constructor into the
 * final fields, and again into the public mutable fields named after the layout ids. Both sets
 * refer to the same view objects, so a view changed through one field is changed through the
 * other. getRoot returns the root view, which bind requires to be a LinearLayoutCompat.
 */
package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.calverex.global.custom.view.DirectionView;
import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.tool.customview.MyScrollView;

/**
 * Each final field below is filled through the constructor in argument order, so a field's name
 * need not match the id of the view it holds.
 */
public final class FragmentDetailsDBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayoutCompat; getRoot returns it.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * bind stores the view with id fraDetailsSpinner here.
   */
  @NonNull
  public final Spinner spinnerFirst;

  /**
   * bind stores the view with id barTypeSpinner here.
   */
  @NonNull
  public final Spinner spinnerSecond;

  /**
   * bind stores the view with id fraBarChart here.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * bind stores the view with id ivBack here.
   */
  @NonNull
  public final ImageView iconFirst;

  /**
   * bind stores the view with id ivDetails here.
   */
  @NonNull
  public final ImageView iconSecond;

  /**
   * bind stores the view with id ivChargeRecord here.
   */
  @NonNull
  public final ImageView iconThird;

  /**
   * bind stores the view with id llBarDate here.
   */
  @NonNull
  public final LinearLayoutCompat containerLayout;

  /**
   * bind stores the view with id ivDevice here.
   */
  @NonNull
  public final ImageView iconFourth;

  /**
   * bind stores the view with id flowPv1 here.
   */
  @NonNull
  public final DirectionView directionFirst;

  /**
   * bind stores the view with id ivHeating here.
   */
  @NonNull
  public final ImageView gasStateFirst;

  /**
   * bind stores the view with id tvPanel here.
   */
  @NonNull
  public final AppCompatTextView labelFirst;

  /**
   * bind stores the view with id ivUpgradeStatus here.
   */
  @NonNull
  public final ImageView iconFifth;

  /**
   * bind stores the view with id ivArrow here.
   */
  @NonNull
  public final ImageView iconSixth;

  /**
   * bind stores the view with id tvExtra here.
   */
  @NonNull
  public final AppCompatTextView labelSecond;

  /**
   * bind stores the view with id scrollView here.
   */
  @NonNull
  public final MyScrollView stateScroll;

  /**
   * bind stores the view with id flowPv2 here.
   */
  @NonNull
  public final DirectionView directionSecond;

  /**
   * bind stores the view with id ivBatteryLevel here.
   */
  @NonNull
  public final ImageView gasStateSecond;

  /**
   * bind stores the view with id tvGrid here.
   */
  @NonNull
  public final AppCompatTextView labelThird;

  /**
   * bind stores the view with id flowGrid here.
   */
  @NonNull
  public final DirectionView directionThird;

  /**
   * bind stores the view with id ivGridBatteryLevel here.
   */
  @NonNull
  public final ImageView gasStateThird;

  /**
   * bind stores the view with id tvBattery here.
   */
  @NonNull
  public final AppCompatTextView labelFourth;

  /**
   * bind stores the view with id ivInput here.
   */
  @NonNull
  public final ImageView iconSeventh;

  /**
   * bind stores the view with id lineTypeSpinner here.
   */
  @NonNull
  public final Spinner spinnerThird;

  /**
   * bind stores the view with id swipeRefresh here.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * bind stores the view with id tvNotice here.
   */
  @NonNull
  public final TextView titleText;

  /**
   * bind stores the view with id ivMore here.
   */
  @NonNull
  public final AppCompatImageView badgeFirst;

  /**
   * bind stores the view with id ivBarFullScreen here.
   */
  @NonNull
  public final AppCompatImageView badgeSecond;

  /**
   * bind stores the view with id fraLineChart here.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * bind stores the view with id flowBattery here.
   */
  @NonNull
  public final DirectionView directionFourth;

  /**
   * bind stores the view with id ivOutput here.
   */
  @NonNull
  public final ImageView gasStateFourth;

  /**
   * bind stores the view with id tvLoad here.
   */
  @NonNull
  public final AppCompatTextView labelFifth;

  /**
   * bind stores the view with id flowLoad here.
   */
  @NonNull
  public final DirectionView directionFifth;

  /**
   * bind stores the view with id ivPanel here.
   */
  @NonNull
  public final ImageView gasStateFifth;

  /**
   * bind stores the view with id tvEnergyTitle here.
   */
  @NonNull
  public final AppCompatTextView labelSixth;

  /**
   * bind stores the view with id flowAc here.
   */
  @NonNull
  public final DirectionView directionSixth;

  /**
   * bind stores the view with id ivExtra here.
   */
  @NonNull
  public final ImageView gasStateSixth;

  /**
   * bind stores the view with id tvIncomeTitle here.
   */
  @NonNull
  public final AppCompatTextView labelSeventh;

  /**
   * bind stores the view with id ivGrid here.
   */
  @NonNull
  public final ImageView iconEighth;

  /**
   * bind stores the view with id flowCharge here.
   */
  @NonNull
  public final DirectionView directionSeventh;

  /**
   * bind stores the view with id ivBattery here.
   */
  @NonNull
  public final ImageView gasStateSeventh;

  /**
   * bind stores the view with id tvBarTimeUnit here.
   */
  @NonNull
  public final AppCompatTextView labelEighth;

  /**
   * bind stores the view with id ivLoad here.
   */
  @NonNull
  public final ImageView iconNinth;

  /**
   * bind stores the view with id stateLayout here, which has no mutable twin among the id-named
   * fields.
   */
  @NonNull
  public final CustomStateLayout stateLayout;

  /**
   * bind stores the view with id tvUpdateTime here.
   */
  @NonNull
  public final TextView tvDirectionFirst;

  /**
   * bind stores the view with id tvPv1Power here.
   */
  @NonNull
  public final TextView tvDirectionSecond;

  /**
   * bind stores the view with id tvPv2Power here.
   */
  @NonNull
  public final TextView tvDirectionThird;

  /**
   * bind stores the view with id tvGridPower here.
   */
  @NonNull
  public final TextView tvDirectionFourth;

  /**
   * bind stores the view with id tvBatteryPower here.
   */
  @NonNull
  public final TextView tvDirectionFifth;

  /**
   * bind stores the view with id tvLoadPower here.
   */
  @NonNull
  public final TextView tvDirectionSixth;

  /**
   * bind stores the view with id tvAcPower here.
   */
  @NonNull
  public final TextView tvDirectionSeventh;

  /**
   * bind stores the view with id tvChargePower here.
   */
  @NonNull
  public final TextView tvDirectionEighth;

  /**
   * bind stores the view with id tvBarUnit here.
   */
  @NonNull
  public final AppCompatTextView labelNinth;

  /**
   * bind stores the view with id tvEnergyToday here.
   */
  @NonNull
  public final TextView textFirst;

  /**
   * bind stores the view with id tvEnergyMonth here.
   */
  @NonNull
  public final TextView textSecond;

  /**
   * bind stores the view with id tbDay here.
   */
  @NonNull
  public final ToggleButton toggleButtonFirst;

  /**
   * bind stores the view with id tbMonth here.
   */
  @NonNull
  public final ToggleButton toggleButtonSecond;

  /**
   * bind stores the view with id tbYear here.
   */
  @NonNull
  public final ToggleButton toggleButtonThird;

  /**
   * bind stores the view with id ivLineChartToggle here.
   */
  @NonNull
  public final AppCompatImageView badgeThird;

  /**
   * bind stores the view with id ivLineFullScreen here.
   */
  @NonNull
  public final AppCompatImageView badgeFourth;

  /**
   * bind stores the view with id tvLineUnit here.
   */
  @NonNull
  public final AppCompatTextView labelTenth;

  /**
   * bind stores the view with id tbTotal here.
   */
  @NonNull
  public final ToggleButton toggleButtonFourth;

  /**
   * bind stores the view with id tbVoltage here.
   */
  @NonNull
  public final ToggleButton toggleButtonFifth;

  /**
   * bind stores the view with id tbCurrent here.
   */
  @NonNull
  public final ToggleButton toggleButtonSixth;

  /**
   * bind stores the view with id tbPower here.
   */
  @NonNull
  public final ToggleButton toggleButtonSeventh;

  /**
   * bind stores the view with id toggleState here, which has no mutable twin among the id-named
   * fields.
   */
  @NonNull
  public final LinearLayoutCompat toggleState;

  /**
   * bind stores the view with id tbSoc here.
   */
  @NonNull
  public final ToggleButton toggleButtonEighth;

  /**
   * bind stores the view with id tvEnergyTotal here.
   */
  @NonNull
  public final TextView textThird;

  // innerLayout is accepted but not kept as a field
  public FragmentDetailsDBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Spinner spinnerFirst, @NonNull Spinner spinnerSecond,
      @NonNull BarChart barChart, @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
      @NonNull ImageView iconThird, @NonNull LinearLayoutCompat containerLayout,
      @NonNull ImageView iconFourth, @NonNull DirectionView directionFirst,
      @NonNull ImageView gasStateFirst, @NonNull AppCompatTextView labelFirst,
      @NonNull ImageView iconFifth, @NonNull ImageView iconSixth,
      @NonNull AppCompatTextView labelSecond, @NonNull MyScrollView stateScroll,
      @NonNull DirectionView directionSecond, @NonNull ImageView gasStateSecond,
      @NonNull AppCompatTextView labelThird, @NonNull DirectionView directionThird,
      @NonNull ImageView gasStateThird, @NonNull AppCompatTextView labelFourth,
      @NonNull ImageView iconSeventh, @NonNull Spinner spinnerThird,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull AppCompatImageView badgeFirst, @NonNull AppCompatImageView badgeSecond,
      @NonNull LineChart lineChart, @NonNull LinearLayoutCompat innerLayout,
      @NonNull DirectionView directionFourth, @NonNull ImageView gasStateFourth,
      @NonNull AppCompatTextView labelFifth, @NonNull DirectionView directionFifth,
      @NonNull ImageView gasStateFifth, @NonNull AppCompatTextView labelSixth,
      @NonNull DirectionView directionSixth, @NonNull ImageView gasStateSixth,
      @NonNull AppCompatTextView labelSeventh, @NonNull ImageView iconEighth,
      @NonNull DirectionView directionSeventh, @NonNull ImageView gasStateSeventh,
      @NonNull AppCompatTextView labelEighth, @NonNull ImageView iconNinth,
      @NonNull CustomStateLayout stateLayout, @NonNull TextView tvDirectionFirst,
      @NonNull TextView tvDirectionSecond, @NonNull TextView tvDirectionThird,
      @NonNull TextView tvDirectionFourth, @NonNull TextView tvDirectionFifth,
      @NonNull TextView tvDirectionSixth, @NonNull TextView tvDirectionSeventh,
      @NonNull TextView tvDirectionEighth, @NonNull AppCompatTextView labelNinth,
      @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull ToggleButton toggleButtonFirst, @NonNull ToggleButton toggleButtonSecond,
      @NonNull ToggleButton toggleButtonThird, @NonNull AppCompatImageView badgeThird,
      @NonNull AppCompatImageView badgeFourth, @NonNull AppCompatTextView labelTenth,
      @NonNull ToggleButton toggleButtonFourth, @NonNull ToggleButton toggleButtonFifth,
      @NonNull ToggleButton toggleButtonSixth, @NonNull ToggleButton toggleButtonSeventh,
      @NonNull LinearLayoutCompat toggleState, @NonNull ToggleButton toggleButtonEighth,
      @NonNull TextView textThird) {
    // Each argument is stored unchanged in its field. Many parameters share a type, so the
    // compiler cannot catch an argument passed in the wrong slot, and the field a view lands in
    // depends only on the caller's argument order.
    this.rootView = rootView;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.barChart = barChart;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.containerLayout = containerLayout;
    this.iconFourth = iconFourth;
    this.directionFirst = directionFirst;
    this.gasStateFirst = gasStateFirst;
    this.labelFirst = labelFirst;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.labelSecond = labelSecond;
    this.stateScroll = stateScroll;
    this.directionSecond = directionSecond;
    this.gasStateSecond = gasStateSecond;
    this.labelThird = labelThird;
    this.directionThird = directionThird;
    this.gasStateThird = gasStateThird;
    this.labelFourth = labelFourth;
    this.iconSeventh = iconSeventh;
    this.spinnerThird = spinnerThird;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.badgeFirst = badgeFirst;
    this.badgeSecond = badgeSecond;
    this.lineChart = lineChart;
    this.directionFourth = directionFourth;
    this.gasStateFourth = gasStateFourth;
    this.labelFifth = labelFifth;
    this.directionFifth = directionFifth;
    this.gasStateFifth = gasStateFifth;
    this.labelSixth = labelSixth;
    this.directionSixth = directionSixth;
    this.gasStateSixth = gasStateSixth;
    this.labelSeventh = labelSeventh;
    this.iconEighth = iconEighth;
    this.directionSeventh = directionSeventh;
    this.gasStateSeventh = gasStateSeventh;
    this.labelEighth = labelEighth;
    this.iconNinth = iconNinth;
    this.stateLayout = stateLayout;
    this.tvDirectionFirst = tvDirectionFirst;
    this.tvDirectionSecond = tvDirectionSecond;
    this.tvDirectionThird = tvDirectionThird;
    this.tvDirectionFourth = tvDirectionFourth;
    this.tvDirectionFifth = tvDirectionFifth;
    this.tvDirectionSixth = tvDirectionSixth;
    this.tvDirectionSeventh = tvDirectionSeventh;
    this.tvDirectionEighth = tvDirectionEighth;
    this.labelNinth = labelNinth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.toggleButtonFirst = toggleButtonFirst;
    this.toggleButtonSecond = toggleButtonSecond;
    this.toggleButtonThird = toggleButtonThird;
    this.badgeThird = badgeThird;
    this.badgeFourth = badgeFourth;
    this.labelTenth = labelTenth;
    this.toggleButtonFourth = toggleButtonFourth;
    this.toggleButtonFifth = toggleButtonFifth;
    this.toggleButtonSixth = toggleButtonSixth;
    this.toggleButtonSeventh = toggleButtonSeventh;
    this.toggleState = toggleState;
    this.toggleButtonEighth = toggleButtonEighth;
    this.textThird = textThird;
  }

  /**
   * Returns the same object bind cast from its argument, so the root is always a
   * LinearLayoutCompat for bindings made by bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Views the screen's code names, bound by bind(View) below.
  public android.widget.ImageView ivBack;

  /**
   * These id-named fields stay null on an instance built with the public constructor directly,
   * because only bind assigns them; being public and non-final, any code can also reassign them
   * later.
   */
  public android.widget.Spinner fraDetailsSpinner;

  public androidx.appcompat.widget.AppCompatImageView ivMore;

  public android.widget.ImageView ivDetails;

  public android.widget.ImageView ivChargeRecord;

  public android.widget.TextView tvNotice;

  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  public com.calverex.tool.customview.MyScrollView scrollView;

  public android.widget.TextView tvUpdateTime;

  public android.widget.ImageView ivDevice;

  public android.widget.ImageView ivHeating;

  public android.widget.ImageView ivUpgradeStatus;

  public android.widget.ImageView ivArrow;

  public android.widget.ImageView ivBatteryLevel;

  public android.widget.ImageView ivGridBatteryLevel;

  /**
   * flowPv1, flowPv2, flowGrid, flowBattery, flowLoad, flowAc and flowCharge also sit in
   * directionFirst through directionSeventh, in that order.
   */
  public com.calverex.global.custom.view.DirectionView flowPv1;

  public android.widget.TextView tvPv1Power;

  public com.calverex.global.custom.view.DirectionView flowPv2;

  public android.widget.TextView tvPv2Power;

  public com.calverex.global.custom.view.DirectionView flowGrid;

  public android.widget.TextView tvGridPower;

  public com.calverex.global.custom.view.DirectionView flowBattery;

  public android.widget.TextView tvBatteryPower;

  public com.calverex.global.custom.view.DirectionView flowLoad;

  public android.widget.TextView tvLoadPower;

  public com.calverex.global.custom.view.DirectionView flowAc;

  public android.widget.TextView tvAcPower;

  public com.calverex.global.custom.view.DirectionView flowCharge;

  public android.widget.TextView tvChargePower;

  public android.widget.ImageView ivInput;

  /**
   * bind never passes directionInput to the constructor, so this field is its only reference; the
   * same holds for directionOutput, directionPanel, directionExtra, directionGrid,
   * directionBattery and directionLoad.
   */
  public com.calverex.global.custom.view.DirectionView directionInput;

  public android.widget.ImageView ivOutput;

  public com.calverex.global.custom.view.DirectionView directionOutput;

  public android.widget.ImageView ivPanel;

  public com.calverex.global.custom.view.DirectionView directionPanel;

  public androidx.appcompat.widget.AppCompatTextView tvPanel;

  public android.widget.ImageView ivExtra;

  public com.calverex.global.custom.view.DirectionView directionExtra;

  public androidx.appcompat.widget.AppCompatTextView tvExtra;

  public android.widget.ImageView ivGrid;

  public com.calverex.global.custom.view.DirectionView directionGrid;

  public androidx.appcompat.widget.AppCompatTextView tvGrid;

  public android.widget.ImageView ivBattery;

  public com.calverex.global.custom.view.DirectionView directionBattery;

  public androidx.appcompat.widget.AppCompatTextView tvBattery;

  public android.widget.ImageView ivLoad;

  public com.calverex.global.custom.view.DirectionView directionLoad;

  public androidx.appcompat.widget.AppCompatTextView tvLoad;

  public androidx.appcompat.widget.AppCompatTextView tvEnergyTitle;

  public android.widget.TextView tvEnergyToday;

  public android.widget.TextView tvEnergyMonth;

  public android.widget.TextView tvEnergyTotal;

  public androidx.appcompat.widget.AppCompatTextView tvIncomeTitle;

  /**
   * tvIncomeToday, tvIncomeMonth and tvIncomeTotal exist only here, while tvEnergyToday,
   * tvEnergyMonth and tvEnergyTotal are also held by textFirst, textSecond and textThird.
   */
  public android.widget.TextView tvIncomeToday;

  public android.widget.TextView tvIncomeMonth;

  public android.widget.TextView tvIncomeTotal;

  public android.widget.ToggleButton tbDay;

  public android.widget.ToggleButton tbMonth;

  public android.widget.ToggleButton tbYear;

  public android.widget.ToggleButton tbTotal;

  public androidx.appcompat.widget.LinearLayoutCompat llBarDate;

  /**
   * ivBarDatePrev, fragmentOverviewEnergyChartTimeEditText and ivBarDateNext exist only here,
   * although their container llBarDate is also containerLayout.
   */
  public android.widget.ImageView ivBarDatePrev;

  public android.widget.TextView fragmentOverviewEnergyChartTimeEditText;

  public android.widget.ImageView ivBarDateNext;

  public android.widget.Spinner barTypeSpinner;

  public androidx.appcompat.widget.AppCompatTextView tvBarTimeUnit;

  public androidx.appcompat.widget.AppCompatTextView tvBarUnit;

  public androidx.appcompat.widget.AppCompatImageView ivBarFullScreen;

  public com.github.mikephil.charting.charts.BarChart fraBarChart;

  public androidx.appcompat.widget.AppCompatImageView ivLineChartToggle;

  /**
   * bind passes this view as the constructor's innerLayout argument, which is not stored, so this
   * field is its only reference.
   */
  public androidx.appcompat.widget.LinearLayoutCompat llLineChart;

  /**
   * ivLineDatePrev, fraTvDate and ivLineDateNext are never passed to the constructor and exist
   * only here.
   */
  public android.widget.ImageView ivLineDatePrev;

  public android.widget.TextView fraTvDate;

  public android.widget.ImageView ivLineDateNext;

  public android.widget.Spinner lineTypeSpinner;

  public android.widget.ToggleButton tbVoltage;

  public android.widget.ToggleButton tbCurrent;

  public android.widget.ToggleButton tbPower;

  public android.widget.ToggleButton tbSoc;

  public androidx.appcompat.widget.AppCompatTextView tvLineUnit;

  public androidx.appcompat.widget.AppCompatImageView ivLineFullScreen;

  public com.github.mikephil.charting.charts.LineChart fraLineChart;

  /**
   * Same as the three-argument form with no parent and no attachment, so the root's layout_
   * attributes yield no LayoutParams from a container.
   */
  @NonNull
  public static FragmentDetailsDBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when asked to attach, so the inflater only uses parent
   * to build the root's LayoutParams and the explicit addView does the attaching. With
   * attachToParent true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static FragmentDetailsDBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.calverex.R.layout.fragment_details_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a tree inflated elsewhere. The root must be a LinearLayoutCompat, or the cast in the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentDetailsDBinding bind(@NonNull View rootView) {
    // View.findViewById searches rootView itself and its descendants and returns null when the id
    // is absent. No result here is checked, so a missing view reaches the fields as null instead
    // of failing at bind time.
    android.widget.ImageView ivBack = rootView.findViewById(com.calverex.R.id.ivBack);
    android.widget.Spinner fraDetailsSpinner = rootView.findViewById(com.calverex.R.id.fraDetailsSpinner);
    androidx.appcompat.widget.AppCompatImageView ivMore = rootView.findViewById(com.calverex.R.id.ivMore);
    android.widget.ImageView ivDetails = rootView.findViewById(com.calverex.R.id.ivDetails);
    android.widget.ImageView ivChargeRecord = rootView.findViewById(com.calverex.R.id.ivChargeRecord);
    android.widget.TextView tvNotice = rootView.findViewById(com.calverex.R.id.tvNotice);
    com.calverex.tool.customview.CustomStateLayout stateLayout = rootView.findViewById(com.calverex.R.id.stateLayout);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = rootView.findViewById(com.calverex.R.id.swipeRefresh);
    com.calverex.tool.customview.MyScrollView scrollView = rootView.findViewById(com.calverex.R.id.scrollView);
    android.widget.TextView tvUpdateTime = rootView.findViewById(com.calverex.R.id.tvUpdateTime);
    android.widget.ImageView ivDevice = rootView.findViewById(com.calverex.R.id.ivDevice);
    android.widget.ImageView ivHeating = rootView.findViewById(com.calverex.R.id.ivHeating);
    android.widget.ImageView ivUpgradeStatus = rootView.findViewById(com.calverex.R.id.ivUpgradeStatus);
    android.widget.ImageView ivArrow = rootView.findViewById(com.calverex.R.id.ivArrow);
    android.widget.ImageView ivBatteryLevel = rootView.findViewById(com.calverex.R.id.ivBatteryLevel);
    android.widget.ImageView ivGridBatteryLevel = rootView.findViewById(com.calverex.R.id.ivGridBatteryLevel);
    com.calverex.global.custom.view.DirectionView flowPv1 = rootView.findViewById(com.calverex.R.id.flowPv1);
    android.widget.TextView tvPv1Power = rootView.findViewById(com.calverex.R.id.tvPv1Power);
    com.calverex.global.custom.view.DirectionView flowPv2 = rootView.findViewById(com.calverex.R.id.flowPv2);
    android.widget.TextView tvPv2Power = rootView.findViewById(com.calverex.R.id.tvPv2Power);
    com.calverex.global.custom.view.DirectionView flowGrid = rootView.findViewById(com.calverex.R.id.flowGrid);
    android.widget.TextView tvGridPower = rootView.findViewById(com.calverex.R.id.tvGridPower);
    com.calverex.global.custom.view.DirectionView flowBattery = rootView.findViewById(com.calverex.R.id.flowBattery);
    android.widget.TextView tvBatteryPower = rootView.findViewById(com.calverex.R.id.tvBatteryPower);
    com.calverex.global.custom.view.DirectionView flowLoad = rootView.findViewById(com.calverex.R.id.flowLoad);
    android.widget.TextView tvLoadPower = rootView.findViewById(com.calverex.R.id.tvLoadPower);
    com.calverex.global.custom.view.DirectionView flowAc = rootView.findViewById(com.calverex.R.id.flowAc);
    android.widget.TextView tvAcPower = rootView.findViewById(com.calverex.R.id.tvAcPower);
    com.calverex.global.custom.view.DirectionView flowCharge = rootView.findViewById(com.calverex.R.id.flowCharge);
    android.widget.TextView tvChargePower = rootView.findViewById(com.calverex.R.id.tvChargePower);
    android.widget.ImageView ivInput = rootView.findViewById(com.calverex.R.id.ivInput);
    com.calverex.global.custom.view.DirectionView directionInput = rootView.findViewById(com.calverex.R.id.directionInput);
    android.widget.ImageView ivOutput = rootView.findViewById(com.calverex.R.id.ivOutput);
    com.calverex.global.custom.view.DirectionView directionOutput = rootView.findViewById(com.calverex.R.id.directionOutput);
    android.widget.ImageView ivPanel = rootView.findViewById(com.calverex.R.id.ivPanel);
    com.calverex.global.custom.view.DirectionView directionPanel = rootView.findViewById(com.calverex.R.id.directionPanel);
    androidx.appcompat.widget.AppCompatTextView tvPanel = rootView.findViewById(com.calverex.R.id.tvPanel);
    android.widget.ImageView ivExtra = rootView.findViewById(com.calverex.R.id.ivExtra);
    com.calverex.global.custom.view.DirectionView directionExtra = rootView.findViewById(com.calverex.R.id.directionExtra);
    androidx.appcompat.widget.AppCompatTextView tvExtra = rootView.findViewById(com.calverex.R.id.tvExtra);
    android.widget.ImageView ivGrid = rootView.findViewById(com.calverex.R.id.ivGrid);
    com.calverex.global.custom.view.DirectionView directionGrid = rootView.findViewById(com.calverex.R.id.directionGrid);
    androidx.appcompat.widget.AppCompatTextView tvGrid = rootView.findViewById(com.calverex.R.id.tvGrid);
    android.widget.ImageView ivBattery = rootView.findViewById(com.calverex.R.id.ivBattery);
    com.calverex.global.custom.view.DirectionView directionBattery = rootView.findViewById(com.calverex.R.id.directionBattery);
    androidx.appcompat.widget.AppCompatTextView tvBattery = rootView.findViewById(com.calverex.R.id.tvBattery);
    android.widget.ImageView ivLoad = rootView.findViewById(com.calverex.R.id.ivLoad);
    com.calverex.global.custom.view.DirectionView directionLoad = rootView.findViewById(com.calverex.R.id.directionLoad);
    androidx.appcompat.widget.AppCompatTextView tvLoad = rootView.findViewById(com.calverex.R.id.tvLoad);
    androidx.appcompat.widget.AppCompatTextView tvEnergyTitle = rootView.findViewById(com.calverex.R.id.tvEnergyTitle);
    android.widget.TextView tvEnergyToday = rootView.findViewById(com.calverex.R.id.tvEnergyToday);
    android.widget.TextView tvEnergyMonth = rootView.findViewById(com.calverex.R.id.tvEnergyMonth);
    android.widget.TextView tvEnergyTotal = rootView.findViewById(com.calverex.R.id.tvEnergyTotal);
    androidx.appcompat.widget.AppCompatTextView tvIncomeTitle = rootView.findViewById(com.calverex.R.id.tvIncomeTitle);
    android.widget.TextView tvIncomeToday = rootView.findViewById(com.calverex.R.id.tvIncomeToday);
    android.widget.TextView tvIncomeMonth = rootView.findViewById(com.calverex.R.id.tvIncomeMonth);
    android.widget.TextView tvIncomeTotal = rootView.findViewById(com.calverex.R.id.tvIncomeTotal);
    android.widget.ToggleButton tbDay = rootView.findViewById(com.calverex.R.id.tbDay);
    android.widget.ToggleButton tbMonth = rootView.findViewById(com.calverex.R.id.tbMonth);
    android.widget.ToggleButton tbYear = rootView.findViewById(com.calverex.R.id.tbYear);
    android.widget.ToggleButton tbTotal = rootView.findViewById(com.calverex.R.id.tbTotal);
    androidx.appcompat.widget.LinearLayoutCompat llBarDate = rootView.findViewById(com.calverex.R.id.llBarDate);
    android.widget.ImageView ivBarDatePrev = rootView.findViewById(com.calverex.R.id.ivBarDatePrev);
    android.widget.TextView fragmentOverviewEnergyChartTimeEditText = rootView.findViewById(com.calverex.R.id.fragmentOverviewEnergyChartTimeEditText);
    android.widget.ImageView ivBarDateNext = rootView.findViewById(com.calverex.R.id.ivBarDateNext);
    android.widget.Spinner barTypeSpinner = rootView.findViewById(com.calverex.R.id.barTypeSpinner);
    androidx.appcompat.widget.AppCompatTextView tvBarTimeUnit = rootView.findViewById(com.calverex.R.id.tvBarTimeUnit);
    androidx.appcompat.widget.AppCompatTextView tvBarUnit = rootView.findViewById(com.calverex.R.id.tvBarUnit);
    androidx.appcompat.widget.AppCompatImageView ivBarFullScreen = rootView.findViewById(com.calverex.R.id.ivBarFullScreen);
    com.github.mikephil.charting.charts.BarChart fraBarChart = rootView.findViewById(com.calverex.R.id.fraBarChart);
    androidx.appcompat.widget.AppCompatImageView ivLineChartToggle = rootView.findViewById(com.calverex.R.id.ivLineChartToggle);
    androidx.appcompat.widget.LinearLayoutCompat llLineChart = rootView.findViewById(com.calverex.R.id.llLineChart);
    android.widget.ImageView ivLineDatePrev = rootView.findViewById(com.calverex.R.id.ivLineDatePrev);
    android.widget.TextView fraTvDate = rootView.findViewById(com.calverex.R.id.fraTvDate);
    android.widget.ImageView ivLineDateNext = rootView.findViewById(com.calverex.R.id.ivLineDateNext);
    android.widget.Spinner lineTypeSpinner = rootView.findViewById(com.calverex.R.id.lineTypeSpinner);
    androidx.appcompat.widget.LinearLayoutCompat toggleState = rootView.findViewById(com.calverex.R.id.toggleState);
    android.widget.ToggleButton tbVoltage = rootView.findViewById(com.calverex.R.id.tbVoltage);
    android.widget.ToggleButton tbCurrent = rootView.findViewById(com.calverex.R.id.tbCurrent);
    android.widget.ToggleButton tbPower = rootView.findViewById(com.calverex.R.id.tbPower);
    android.widget.ToggleButton tbSoc = rootView.findViewById(com.calverex.R.id.tbSoc);
    androidx.appcompat.widget.AppCompatTextView tvLineUnit = rootView.findViewById(com.calverex.R.id.tvLineUnit);
    androidx.appcompat.widget.AppCompatImageView ivLineFullScreen = rootView.findViewById(com.calverex.R.id.ivLineFullScreen);
    com.github.mikephil.charting.charts.LineChart fraLineChart = rootView.findViewById(com.calverex.R.id.fraLineChart);
    // Argument order decides which final field gets each view. For example, ivBack lands in
    // iconFirst, tvPanel in labelFirst, and llLineChart in the unstored innerLayout parameter.
    FragmentDetailsDBinding binding = new FragmentDetailsDBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, fraDetailsSpinner, barTypeSpinner, fraBarChart, ivBack, ivDetails, ivChargeRecord, llBarDate, ivDevice, flowPv1, ivHeating, tvPanel, ivUpgradeStatus, ivArrow, tvExtra, scrollView, flowPv2, ivBatteryLevel, tvGrid, flowGrid, ivGridBatteryLevel, tvBattery, ivInput, lineTypeSpinner, swipeRefresh, tvNotice, ivMore, ivBarFullScreen, fraLineChart, llLineChart, flowBattery, ivOutput, tvLoad, flowLoad, ivPanel, tvEnergyTitle, flowAc, ivExtra, tvIncomeTitle, ivGrid, flowCharge, ivBattery, tvBarTimeUnit, ivLoad, stateLayout, tvUpdateTime, tvPv1Power, tvPv2Power, tvGridPower, tvBatteryPower, tvLoadPower, tvAcPower, tvChargePower, tvBarUnit, tvEnergyToday, tvEnergyMonth, tbDay, tbMonth, tbYear, ivLineChartToggle, ivLineFullScreen, tvLineUnit, tbTotal, tbVoltage, tbCurrent, tbPower, toggleState, tbSoc, tvEnergyTotal);
    // Fills the id-named fields with the same objects just handed to the constructor, plus the
    // lookups the constructor never receives.
    binding.ivBack = ivBack;
    binding.fraDetailsSpinner = fraDetailsSpinner;
    binding.ivMore = ivMore;
    binding.ivDetails = ivDetails;
    binding.ivChargeRecord = ivChargeRecord;
    binding.tvNotice = tvNotice;
    binding.swipeRefresh = swipeRefresh;
    binding.scrollView = scrollView;
    binding.tvUpdateTime = tvUpdateTime;
    binding.ivDevice = ivDevice;
    binding.ivHeating = ivHeating;
    binding.ivUpgradeStatus = ivUpgradeStatus;
    binding.ivArrow = ivArrow;
    binding.ivBatteryLevel = ivBatteryLevel;
    binding.ivGridBatteryLevel = ivGridBatteryLevel;
    binding.flowPv1 = flowPv1;
    binding.tvPv1Power = tvPv1Power;
    binding.flowPv2 = flowPv2;
    binding.tvPv2Power = tvPv2Power;
    binding.flowGrid = flowGrid;
    binding.tvGridPower = tvGridPower;
    binding.flowBattery = flowBattery;
    binding.tvBatteryPower = tvBatteryPower;
    binding.flowLoad = flowLoad;
    binding.tvLoadPower = tvLoadPower;
    binding.flowAc = flowAc;
    binding.tvAcPower = tvAcPower;
    binding.flowCharge = flowCharge;
    binding.tvChargePower = tvChargePower;
    binding.ivInput = ivInput;
    binding.directionInput = directionInput;
    binding.ivOutput = ivOutput;
    binding.directionOutput = directionOutput;
    binding.ivPanel = ivPanel;
    binding.directionPanel = directionPanel;
    binding.tvPanel = tvPanel;
    binding.ivExtra = ivExtra;
    binding.directionExtra = directionExtra;
    binding.tvExtra = tvExtra;
    binding.ivGrid = ivGrid;
    binding.directionGrid = directionGrid;
    binding.tvGrid = tvGrid;
    binding.ivBattery = ivBattery;
    binding.directionBattery = directionBattery;
    binding.tvBattery = tvBattery;
    binding.ivLoad = ivLoad;
    binding.directionLoad = directionLoad;
    binding.tvLoad = tvLoad;
    binding.tvEnergyTitle = tvEnergyTitle;
    binding.tvEnergyToday = tvEnergyToday;
    binding.tvEnergyMonth = tvEnergyMonth;
    binding.tvEnergyTotal = tvEnergyTotal;
    binding.tvIncomeTitle = tvIncomeTitle;
    binding.tvIncomeToday = tvIncomeToday;
    binding.tvIncomeMonth = tvIncomeMonth;
    binding.tvIncomeTotal = tvIncomeTotal;
    binding.tbDay = tbDay;
    binding.tbMonth = tbMonth;
    binding.tbYear = tbYear;
    binding.tbTotal = tbTotal;
    binding.llBarDate = llBarDate;
    binding.ivBarDatePrev = ivBarDatePrev;
    binding.fragmentOverviewEnergyChartTimeEditText = fragmentOverviewEnergyChartTimeEditText;
    binding.ivBarDateNext = ivBarDateNext;
    binding.barTypeSpinner = barTypeSpinner;
    binding.tvBarTimeUnit = tvBarTimeUnit;
    binding.tvBarUnit = tvBarUnit;
    binding.ivBarFullScreen = ivBarFullScreen;
    binding.fraBarChart = fraBarChart;
    binding.ivLineChartToggle = ivLineChartToggle;
    binding.llLineChart = llLineChart;
    binding.ivLineDatePrev = ivLineDatePrev;
    binding.fraTvDate = fraTvDate;
    binding.ivLineDateNext = ivLineDateNext;
    binding.lineTypeSpinner = lineTypeSpinner;
    binding.tbVoltage = tbVoltage;
    binding.tbCurrent = tbCurrent;
    binding.tbPower = tbPower;
    binding.tbSoc = tbSoc;
    binding.tvLineUnit = tvLineUnit;
    binding.ivLineFullScreen = ivLineFullScreen;
    binding.fraLineChart = fraLineChart;
    return binding;
  }
}
