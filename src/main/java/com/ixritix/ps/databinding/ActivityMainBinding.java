/*
 * Gives typed access to the views of the activity_main layout, whose root is itself the drawer
 * layout. inflate inflates the layout, attaches it only when asked and calls bind. bind finds the
 * navigation view, content frame and text view by id and throws NullPointerException with the
 * missing id's resource name when one is absent.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.ixritix.ps.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView; it is exposed as a field because the drawer is the root.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final NavigationView mainNavView;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final TextView textviewUtosNav;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout mainDrawerLayout, @NonNull NavigationView mainNavView,
      @NonNull FrameLayout rootContent, @NonNull TextView textviewUtosNav) {
    this.rootView = rootView;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainNavView = mainNavView;
    this.rootContent = rootContent;
    this.textviewUtosNav = textviewUtosNav;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The drawer is the root itself, so it needs no lookup; a root of another type throws
      // ClassCastException here before any id is checked.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;
      id = R.id.main_nav_view;
      NavigationView mainNavView = ViewBindings.findChildViewById(rootView, id);
      if (mainNavView == null) {
        break missingId;
      }

      id = R.id.root_content;
      FrameLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.textview_utos_nav;
      TextView textviewUtosNav = ViewBindings.findChildViewById(rootView, id);
      if (textviewUtosNav == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, mainDrawerLayout, mainNavView,
          rootContent, textviewUtosNav);
    }
    // id still holds the last id looked up, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
