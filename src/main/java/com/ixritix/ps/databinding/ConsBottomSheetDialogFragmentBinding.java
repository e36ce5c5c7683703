/*
 * Binds the views of the cons_bottom_sheet_dialog_fragment layout into one object whose public
 * fields give typed, non-null access to two ImageViews, two TextViews and two RelativeLayouts
 * under a RelativeLayout root. Both inflate overloads end in bind. bind looks up each child by
 * resource id and throws on the first one absent, and only then calls the private constructor, so
 * an instance always holds every view. Callers either inflate the layout fresh or pass bind a view
 * tree they already have.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixritix.ps.R;

public final class ConsBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBuypredictappConsBottomSheet;

  @NonNull
  public final ImageView imageWebConsBottomSheet;

  @NonNull
  public final RelativeLayout relativelayoutBuypredictappConsBottomSheet;

  @NonNull
  public final RelativeLayout relativelayoutWebConsBottomSheet;

  @NonNull
  public final TextView textviewBuypredictappConsBottomSheet;

  @NonNull
  public final TextView textviewWebConsBottomSheet;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all six
   * lookups returned non-null.
   */
  private ConsBottomSheetDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBuypredictappConsBottomSheet,
      @NonNull ImageView imageWebConsBottomSheet,
      @NonNull RelativeLayout relativelayoutBuypredictappConsBottomSheet,
      @NonNull RelativeLayout relativelayoutWebConsBottomSheet,
      @NonNull TextView textviewBuypredictappConsBottomSheet,
      @NonNull TextView textviewWebConsBottomSheet) {
    this.rootView = rootView;
    this.imageBuypredictappConsBottomSheet = imageBuypredictappConsBottomSheet;
    this.imageWebConsBottomSheet = imageWebConsBottomSheet;
    this.relativelayoutBuypredictappConsBottomSheet = relativelayoutBuypredictappConsBottomSheet;
    this.relativelayoutWebConsBottomSheet = relativelayoutWebConsBottomSheet;
    this.textviewBuypredictappConsBottomSheet = textviewBuypredictappConsBottomSheet;
    this.textviewWebConsBottomSheet = textviewWebConsBottomSheet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root's layout_ attributes get no LayoutParams from a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent is passed only so
    // the root gets LayoutParams of the parent's type. The add is done by hand below so that bind
    // receives the layout root rather than the parent, which LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.cons_bottom_sheet_dialog_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view that was not
    // found. The return inside is reached only when all six lookups succeed.
    missingId: {
      id = R.id.image_buypredictapp_cons_bottom_sheet;
      ImageView imageBuypredictappConsBottomSheet = rootView.findViewById(id);
      if (imageBuypredictappConsBottomSheet == null) {
        break missingId;
      }

      id = R.id.image_web_cons_bottom_sheet;
      ImageView imageWebConsBottomSheet = rootView.findViewById(id);
      if (imageWebConsBottomSheet == null) {
        break missingId;
      }

      id = R.id.relativelayout_buypredictapp_cons_bottom_sheet;
      RelativeLayout relativelayoutBuypredictappConsBottomSheet = rootView.findViewById(id);
      if (relativelayoutBuypredictappConsBottomSheet == null) {
        break missingId;
      }

      id = R.id.relativelayout_web_cons_bottom_sheet;
      RelativeLayout relativelayoutWebConsBottomSheet = rootView.findViewById(id);
      if (relativelayoutWebConsBottomSheet == null) {
        break missingId;
      }

      id = R.id.textview_buypredictapp_cons_bottom_sheet;
      TextView textviewBuypredictappConsBottomSheet = rootView.findViewById(id);
      if (textviewBuypredictappConsBottomSheet == null) {
        break missingId;
      }

      id = R.id.textview_web_cons_bottom_sheet;
      TextView textviewWebConsBottomSheet = rootView.findViewById(id);
      if (textviewWebConsBottomSheet == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root view of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ConsBottomSheetDialogFragmentBinding((RelativeLayout) rootView,
          imageBuypredictappConsBottomSheet, imageWebConsBottomSheet,
          relativelayoutBuypredictappConsBottomSheet, relativelayoutWebConsBottomSheet,
          textviewBuypredictappConsBottomSheet, textviewWebConsBottomSheet);
    }
    // getResourceName gives the full name, e.g. "com.ixritix.ps:id/image_web_cons_bottom_sheet",
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time rather than later as a null field, and only the first
    // missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
