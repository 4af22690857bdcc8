/*
 * Wraps the search_pop layout, exposing two buttons and a list view as typed fields. inflate
 * produces the tree and hands it to bind. bind resolves the three children and throws, naming the
 * first one absent. Otherwise it builds the object through the private constructor, so none of the
 * fields is ever null.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class SearchPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button searchBottomSheetCloseBtn;

  @NonNull
  public final Button searchBottomSheetDragBtn;

  @NonNull
  public final ListView searchResponseListView;

  private SearchPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button searchBottomSheetCloseBtn, @NonNull Button searchBottomSheetDragBtn,
      @NonNull ListView searchResponseListView) {
    this.rootView = rootView;
    this.searchBottomSheetCloseBtn = searchBottomSheetCloseBtn;
    this.searchBottomSheetDragBtn = searchBottomSheetDragBtn;
    this.searchResponseListView = searchResponseListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the addView below does the attaching. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.search_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids in this layout are camel case, so a missing close button is reported as
    // id/searchBottomSheetCloseBtn. It is checked first, so it is the one named when several are
    // absent.
    missingId: {
      id = R.id.searchBottomSheetCloseBtn;
      Button searchBottomSheetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomSheetCloseBtn == null) {
        break missingId;
      }

      id = R.id.searchBottomSheetDragBtn;
      Button searchBottomSheetDragBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomSheetDragBtn == null) {
        break missingId;
      }

      id = R.id.searchResponseListView;
      ListView searchResponseListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResponseListView == null) {
        break missingId;
      }

      // The cast requires the root of search_pop to be a ConstraintLayout.
      return new SearchPopBinding((ConstraintLayout) rootView, searchBottomSheetCloseBtn,
          searchBottomSheetDragBtn, searchResponseListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
