/*
 * Exposes typed views of the activity_conversation_filter layout under a LinearLayout root: the
 * app bar, a LinearLayoutCompat group, and two FilterItemView entries for all and open
 * conversations. inflate() builds the tree and hands it to bind(). bind() checks each id in turn
 * and throws a NullPointerException naming the first missing one instead of returning a partial
 * binding.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.nordalix.campui.library.CampAppBarLayout;
import com.nordalix.conversations.R;
import com.nordalix.conversations.presentation.FilterItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityConversationFilterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CampAppBarLayout appBarLayout;

  public final FilterItemView filterByAllConversations;

  public final FilterItemView filterByOpenConversations;

  /**
   * Cast to LinearLayoutCompat in bind(), so the layout must declare that class or a subclass for
   * this id.
   */
  public final LinearLayoutCompat filterByRadioGroup;

  private ActivityConversationFilterBinding(LinearLayout rootView,
      CampAppBarLayout appBarLayout, FilterItemView filterByAllConversations,
      FilterItemView filterByOpenConversations,
      LinearLayoutCompat filterByRadioGroup) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.filterByAllConversations = filterByAllConversations;
    this.filterByOpenConversations = filterByOpenConversations;
    this.filterByRadioGroup = filterByRadioGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityConversationFilterBinding inflate(LayoutInflater inflater) {
    // Passes null and false, so there are no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityConversationFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conversation_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConversationFilterBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      CampAppBarLayout appBarLayout = (CampAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.filterByAllConversations;
      FilterItemView filterByAllConversations = (FilterItemView) ViewBindings.findChildViewById(rootView, id);
      if (filterByAllConversations == null) {
        break missingId;
      }

      id = R.id.filterByOpenConversations;
      FilterItemView filterByOpenConversations = (FilterItemView) ViewBindings.findChildViewById(rootView, id);
      if (filterByOpenConversations == null) {
        break missingId;
      }

      id = R.id.filterByRadioGroup;
      LinearLayoutCompat filterByRadioGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (filterByRadioGroup == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to LinearLayout here.
      return new ActivityConversationFilterBinding((LinearLayout) rootView, appBarLayout,
          filterByAllConversations, filterByOpenConversations, filterByRadioGroup);
    }
    // id holds the lookup that broke out. For example, it is R.id.filterByOpenConversations when
    // the app bar and the all-conversations item exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
