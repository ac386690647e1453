/*
 * Gives typed access to the main layout's LinearLayout root, its content FrameLayout and its tab
 * RecyclerView. inflate builds activity_main and passes it to bind, which finds both children by
 * id and throws naming the first one absent. of builds the same wrapper from three views supplied
 * directly.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityMainBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final FrameLayout flCarContent;

@NonNull
public final RecyclerView recyclerTab;

private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCarContent,
    @NonNull RecyclerView recyclerTab) {
  this.rootView = rootView;
  this.flCarContent = flCarContent;
  this.recyclerTab = recyclerTab;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout parameters and the root is attached below; attachToParent true
  // with a null parent throws NullPointerException at addView.
  View root = inflater.inflate(R.layout.activity_main, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityMainBinding bind(@NonNull View rootView) {
  int id;
  // id keeps the last attempted lookup, so a break reports the first absent view. If flCarContent
  // is found but recyclerTab is not, the message names recyclerTab.
  missingId: {
    id = R.id.flCarContent;
    FrameLayout flCarContent = ViewBindings.findChildViewById(rootView, id);
    if (flCarContent == null) {
      break missingId;
    }

    id = R.id.recyclerTab;
    RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
    if (recyclerTab == null) {
      break missingId;
    }

    // The root is cast without a check, so a root that is not a LinearLayout throws
    // ClassCastException here.
    return new ActivityMainBinding((LinearLayout) rootView, flCarContent, recyclerTab);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

/** Binding of the same views found under other ids (the home screen's own layout). */
@NonNull
public static ActivityMainBinding of(@NonNull LinearLayout rootView,
    @NonNull FrameLayout flCarContent, @NonNull RecyclerView recyclerTab) {
  // No lookup, cast or null check happens: the three views are stored as given, so nothing here
  // ties them to the ids bind uses.
  return new ActivityMainBinding(rootView, flCarContent, recyclerTab);
}
}
