/*
 * Binds the default message text layout: a RelativeLayout root with one required TextView, tv. The
 * root is exposed twice, through getRoot() and as RelativeLayout1, and both refer to the same
 * object.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class DefaultMessageTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView tv;

  private DefaultMessageTextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull TextView tv) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultMessageTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultMessageTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_message_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultMessageTextviewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before tv is searched for. RelativeLayout1 is never looked up and cannot be reported
    // missing.
    RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv;
      // Only the root's descendants are searched; the root itself is never matched against
      // R.id.tv.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new DefaultMessageTextviewBinding((RelativeLayout) rootView, RelativeLayout1, tv);
    }
    // The only ID that can be reported here is R.id.tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
