/*
 * Keeps direct references to the views of the fragment_set_d layout so screen code can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks every view up by id, passes the views positionally to the constructor, then
 * fills the non-final id-named fields. Several views therefore sit in two fields at once, one
 * final and one id-named. The root view must be a LinearLayoutCompat, because bind casts it.
 */
package com.calverex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Normally built through inflate or bind. A direct constructor call must pass views in the
 * positional order bind uses, and it leaves the id-named fields null until they are assigned.
 */
public final class FragmentSetDBinding implements ViewBinding {
    /**
     * Same object bind received as rootView, cast to LinearLayoutCompat, and the value getRoot
     * returns.
     */
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Holds the btnBack view, which bind passes as the eleventh constructor argument, so it is the
     * same object as the field btnBack.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The view with id relativeLayout, passed as the twelfth argument.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Holds the btnWorkMode view, which bind passes in the thirteenth slot as button9, so it is
     * the same object as btnWorkMode.
     */
    @NonNull
    public final Button button;

    /**
     * The containerLayout view, arriving through the constructor's relativeLayout2 argument; it is
     * not the field relativeLayout2.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * The toggleSwitch view, passed as button10; it is a different view from switchShutdown, which
     * goes in the second slot.
     */
    @NonNull
    public final Switch toggleSwitch;

    /**
     * Holds tvInverterName, so titleText and tvInverterName refer to one view and text set through
     * either name shows in both.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Holds the view found by id set_shutdown, the same object as tvShutdown.
     */
    @NonNull
    public final TextView textView;

    /**
     * Holds btnSingleMode, through the constructor argument button11.
     */
    @NonNull
    public final Button button2;

    /**
     * Holds btnThreeMode, through button12.
     */
    @NonNull
    public final Button button3;

    /**
     * The view with id button4, arriving as the constructor argument button13 rather than button4.
     */
    @NonNull
    public final Button button4;

    /**
     * The view with id relativeLayout2, passed as relativeLayout3. Each relativeLayoutN field here
     * holds the view whose id has that same name.
     */
    @NonNull
    public final RelativeLayout relativeLayout2;

    /**
     * The view with id button5, passed as button14.
     */
    @NonNull
    public final Button button5;

    @NonNull
    public final RelativeLayout relativeLayout3;

    /**
     * The view with id textView2, passed as textView3.
     */
    @NonNull
    public final TextView textView2;

    @NonNull
    public final RelativeLayout relativeLayout4;

    /**
     * Holds layoutExtraSettings, the thirty-sixth argument, so it is the same object as the field
     * layoutExtraSettings.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Returns the root field, which is the very view passed to bind.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Assignments pair arguments with fields by position, and the names do not line up: for
     * example, button9 becomes the field button and textView2 becomes textView. Argument types
     * only decide what compiles, so two views of the same type can be swapped without any error.
     */
    public FragmentSetDBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull Switch button,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull Button button3,
            @NonNull Button button4,
            @NonNull Button button5,
            @NonNull Button button6,
            @NonNull Button button7,
            @NonNull Button button8,
            @NonNull ImageView imageView,
            @NonNull RelativeLayout relativeLayout,
            @NonNull Button button9,
            @NonNull RelativeLayout relativeLayout2,
            @NonNull Switch button10,
            @NonNull AppCompatTextView textView,
            @NonNull TextView textView2,
            @NonNull Button button11,
            @NonNull Button button12,
            @NonNull Button button13,
            @NonNull RelativeLayout relativeLayout3,
            @NonNull Button button14,
            @NonNull RelativeLayout relativeLayout4,
            @NonNull TextView textView3,
            @NonNull RelativeLayout relativeLayout5,
            @NonNull TextView textView4,
            @NonNull EditText editText1,
            @NonNull EditText editText2,
            @NonNull EditText editText3,
            @NonNull EditText editText4,
            @NonNull EditText editText5,
            @NonNull EditText editText6,
            @NonNull EditText editText7,
            @NonNull EditText editText8,
            @NonNull EditText editText9,
            @NonNull LinearLayout linearLayout1,
            @NonNull TextView textView5) {
        this.root = rootView;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.button = button9;
        this.containerLayout = relativeLayout2;
        this.toggleSwitch = button10;
        this.titleText = textView;
        this.textView = textView2;
        this.button2 = button11;
        this.button3 = button12;
        this.button4 = button13;
        this.relativeLayout2 = relativeLayout3;
        this.button5 = button14;
        this.relativeLayout3 = relativeLayout4;
        this.textView2 = textView3;
        this.relativeLayout4 = relativeLayout5;
        this.linearLayout = linearLayout1;
    }

  // Views the screen's code names, bound by bind(View) below.
  public android.widget.ImageView btnBack;

  /**
   * Same object as titleText when the binding is built by bind.
   */
  public androidx.appcompat.widget.AppCompatTextView tvInverterName;

  /**
   * Set by bind after construction. It holds null until then, and stays null on an instance built
   * with the constructor alone.
   */
  public android.widget.Button btnRefreshSwitch;

  public android.widget.Button btnRestart;

  public android.widget.Button btnPowerOn;

  public android.widget.Button btnForce;

  public android.widget.Button btnUpdateTime;

  public android.widget.Button btnDefault;

  public android.widget.Button btnShutdown;

  /**
   * Filled from the id set_shutdown; the same view is also reachable as textView.
   */
  public android.widget.TextView tvShutdown;

  /**
   * The same view the constructor receives in its second slot, the Switch parameter named button.
   */
  public android.widget.Switch switchShutdown;

  /**
   * Same object as linearLayout.
   */
  public android.widget.LinearLayout layoutExtraSettings;

  public android.widget.Button btnBasicSet;

  /**
   * Same object as the final field button.
   */
  public android.widget.Button btnWorkMode;

  /**
   * Same object as button2.
   */
  public android.widget.Button btnSingleMode;

  /**
   * Same object as button3.
   */
  public android.widget.Button btnThreeMode;

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a parent and stays
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentSetDBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * parent also supplies LayoutParams for the root even when the view is not attached.
   */
  @NonNull
  public static FragmentSetDBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. With true it would return
    // parent, and bind would receive the wrong view.
    View root = inflater.inflate(com.calverex.R.layout.fragment_set_d, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the inflated view while still adding it to
      // parent.
      parent.addView(root);
    }
    // Both factories end in bind, so every binding gets the same id-to-field wiring.
    return bind(root);
  }

  /**
   * Looks up each view by id beneath rootView. findViewById returns null for an id that is missing
   * from that tree, so the matching field holds null. rootView must be a LinearLayoutCompat,
   * otherwise the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentSetDBinding bind(@NonNull View rootView) {
    android.widget.ImageView btnBack = rootView.findViewById(com.calverex.R.id.btnBack);
    androidx.appcompat.widget.AppCompatTextView tvInverterName = rootView.findViewById(com.calverex.R.id.tvInverterName);
    android.widget.Button btnRefreshSwitch = rootView.findViewById(com.calverex.R.id.btnRefreshSwitch);
    android.widget.Button btnRestart = rootView.findViewById(com.calverex.R.id.btnRestart);
    android.widget.Button btnPowerOn = rootView.findViewById(com.calverex.R.id.btnPowerOn);
    android.widget.Button btnForce = rootView.findViewById(com.calverex.R.id.btnForce);
    android.widget.Button btnUpdateTime = rootView.findViewById(com.calverex.R.id.btnUpdateTime);
    android.widget.Button btnDefault = rootView.findViewById(com.calverex.R.id.btnDefault);
    android.widget.Button btnShutdown = rootView.findViewById(com.calverex.R.id.btnShutdown);
    // This lookup uses the id set_shutdown, not tvShutdown.
    android.widget.TextView tvShutdown = rootView.findViewById(com.calverex.R.id.set_shutdown);
    android.widget.Switch switchShutdown = rootView.findViewById(com.calverex.R.id.switchShutdown);
    android.widget.LinearLayout layoutExtraSettings = rootView.findViewById(com.calverex.R.id.layoutExtraSettings);
    android.widget.Button btnBasicSet = rootView.findViewById(com.calverex.R.id.btnBasicSet);
    android.widget.Button btnWorkMode = rootView.findViewById(com.calverex.R.id.btnWorkMode);
    android.widget.Button btnSingleMode = rootView.findViewById(com.calverex.R.id.btnSingleMode);
    android.widget.Button btnThreeMode = rootView.findViewById(com.calverex.R.id.btnThreeMode);
    android.widget.RelativeLayout relativeLayout = rootView.findViewById(com.calverex.R.id.relativeLayout);
    android.widget.RelativeLayout containerLayout = rootView.findViewById(com.calverex.R.id.containerLayout);
    android.widget.Switch toggleSwitch = rootView.findViewById(com.calverex.R.id.toggleSwitch);
    android.widget.Button button4 = rootView.findViewById(com.calverex.R.id.button4);
    android.widget.RelativeLayout relativeLayout2 = rootView.findViewById(com.calverex.R.id.relativeLayout2);
    android.widget.Button button5 = rootView.findViewById(com.calverex.R.id.button5);
    android.widget.RelativeLayout relativeLayout3 = rootView.findViewById(com.calverex.R.id.relativeLayout3);
    android.widget.TextView textView2 = rootView.findViewById(com.calverex.R.id.textView2);
    android.widget.RelativeLayout relativeLayout4 = rootView.findViewById(com.calverex.R.id.relativeLayout4);
    android.widget.TextView textView4 = rootView.findViewById(com.calverex.R.id.textView4);
    android.widget.EditText editText1 = rootView.findViewById(com.calverex.R.id.editText1);
    android.widget.EditText editText2 = rootView.findViewById(com.calverex.R.id.editText2);
    android.widget.EditText editText3 = rootView.findViewById(com.calverex.R.id.editText3);
    android.widget.EditText editText4 = rootView.findViewById(com.calverex.R.id.editText4);
    android.widget.EditText editText5 = rootView.findViewById(com.calverex.R.id.editText5);
    android.widget.EditText editText6 = rootView.findViewById(com.calverex.R.id.editText6);
    android.widget.EditText editText7 = rootView.findViewById(com.calverex.R.id.editText7);
    android.widget.EditText editText8 = rootView.findViewById(com.calverex.R.id.editText8);
    android.widget.EditText editText9 = rootView.findViewById(com.calverex.R.id.editText9);
    android.widget.TextView textView5 = rootView.findViewById(com.calverex.R.id.textView5);
    // Argument order must match the constructor's parameter list slot by slot. For example,
    // btnBack in slot eleven becomes imageView, and btnWorkMode in slot thirteen becomes button.
    FragmentSetDBinding binding = new FragmentSetDBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, switchShutdown, btnRefreshSwitch, btnRestart, btnPowerOn, btnForce, btnUpdateTime, btnDefault, btnShutdown, btnBasicSet, btnBack, relativeLayout, btnWorkMode, containerLayout, toggleSwitch, tvInverterName, tvShutdown, btnSingleMode, btnThreeMode, button4, relativeLayout2, button5, relativeLayout3, textView2, relativeLayout4, textView4, editText1, editText2, editText3, editText4, editText5, editText6, editText7, editText8, editText9, layoutExtraSettings, textView5);
    // The id-named fields are set after construction, which gives callers a second name for
    // several views already held in final fields.
    binding.btnBack = btnBack;
    binding.tvInverterName = tvInverterName;
    binding.btnRefreshSwitch = btnRefreshSwitch;
    binding.btnRestart = btnRestart;
    binding.btnPowerOn = btnPowerOn;
    binding.btnForce = btnForce;
    binding.btnUpdateTime = btnUpdateTime;
    binding.btnDefault = btnDefault;
    binding.btnShutdown = btnShutdown;
    binding.tvShutdown = tvShutdown;
    binding.switchShutdown = switchShutdown;
    binding.layoutExtraSettings = layoutExtraSettings;
    binding.btnBasicSet = btnBasicSet;
    binding.btnWorkMode = btnWorkMode;
    binding.btnSingleMode = btnSingleMode;
    binding.btnThreeMode = btnThreeMode;
    return binding;
  }
}
