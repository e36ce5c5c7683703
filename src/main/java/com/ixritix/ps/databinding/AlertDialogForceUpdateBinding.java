/*
 * Binds the force-update alert layout: inflate builds the tree from
 * R.layout.alert_dialog_force_update, and bind resolves a button, an image and a message TextView
 * beneath a RelativeLayout root. Once built, the binding holds only final references, and getRoot
 * returns the same root that was passed to bind.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class AlertDialogForceUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonUpgradeAlertUpgrade;

  @NonNull
  public final ImageView imageviewSecurityAlertUpgrade;

  @NonNull
  public final TextView textviewMsgAlertUpgrade;

  private AlertDialogForceUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonUpgradeAlertUpgrade, @NonNull ImageView imageviewSecurityAlertUpgrade,
      @NonNull TextView textviewMsgAlertUpgrade) {
    this.rootView = rootView;
    this.buttonUpgradeAlertUpgrade = buttonUpgradeAlertUpgrade;
    this.imageviewSecurityAlertUpgrade = imageviewSecurityAlertUpgrade;
    this.textviewMsgAlertUpgrade = textviewMsgAlertUpgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached, and its XML layout_
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; attaching is left to addView below, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogForceUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.button_upgrade_alert_upgrade;
      Button buttonUpgradeAlertUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgradeAlertUpgrade == null) {
        break missingId;
      }

      id = R.id.imageview_security_alert_upgrade;
      ImageView imageviewSecurityAlertUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSecurityAlertUpgrade == null) {
        break missingId;
      }

      id = R.id.textview_msg_alert_upgrade;
      TextView textviewMsgAlertUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (textviewMsgAlertUpgrade == null) {
        break missingId;
      }

      // Reached only when all three children were found. A root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-view message.
      return new AlertDialogForceUpdateBinding((RelativeLayout) rootView,
          buttonUpgradeAlertUpgrade, imageviewSecurityAlertUpgrade, textviewMsgAlertUpgrade);
    }
    // Uses the ID set just before the failed lookup, so the message names the first missing child
    // in lookup order: button, then image, then message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
