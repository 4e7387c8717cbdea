/*
 * Binds the fragment_list_p layout: two button-and-list pairs, a swipe-refresh layout and a
 * spinner, all required. inflate builds the tree without a parent and passes its root to bind.
 * bind looks up each view by id and constructs the binding only when every one is found; otherwise
 * it throws an error naming the first missing id. getRoot returns the root, which bind requires to
 * be a LinearLayoutCompat.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.R;

public final class FragmentListPBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Found under id fragment_list_device_btn.
   */
  @NonNull
  public final Button firstButton;

  /**
   * Found under id fragment_list_device_list.
   */
  @NonNull
  public final ListView firstList;

  /**
   * Found under id fragment_list_plant_btn.
   */
  @NonNull
  public final Button secondButton;

  /**
   * Found under id fragment_list_plant_list.
   */
  @NonNull
  public final ListView secondList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Spinner spinner;

  /**
   * firstButton with firstList and secondButton with secondList are same-typed neighbours, so swapped arguments
   * still compile.
   */
  public FragmentListPBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button firstButton,
      @NonNull ListView firstList, @NonNull Button secondButton, @NonNull ListView secondList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstList = firstList;
    this.secondButton = secondButton;
    this.secondList = secondList;
    this.refreshLayout = refreshLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates with a null parent, so nothing is attached and the root's layout_ attributes yield
    // no LayoutParams.
    return bind(layoutInflater.inflate(R.layout.fragment_list_p, null, false));
  }

  /**
   * Looks the views up in field order; the first one missing is named in the error.
   */
  @NonNull
  public static FragmentListPBinding bind(@NonNull View root) {
    int id;
    // A failed lookup breaks out of the block with id still set to the id that failed, which the
    // code after the block turns into the error message; reaching the return means all six were
    // found.
    missingId: {
      id = R.id.fragment_list_device_btn;
      // ViewBindings.findChildViewById searches the children of root, not root itself.
      @Nullable Button firstButton = ViewBindings.findChildViewById(root, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.fragment_list_device_list;
      @Nullable ListView firstList = ViewBindings.findChildViewById(root, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.fragment_list_plant_btn;
      @Nullable Button secondButton = ViewBindings.findChildViewById(root, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.fragment_list_plant_list;
      @Nullable ListView secondList = ViewBindings.findChildViewById(root, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.fragment_list_refresh;
      @Nullable SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.fragment_list_spinner;
      @Nullable Spinner spinner = ViewBindings.findChildViewById(root, id);
      if (spinner == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is another type.
      return new FragmentListPBinding((LinearLayoutCompat) root, firstButton, firstList, secondButton, secondList, refreshLayout, spinner);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
