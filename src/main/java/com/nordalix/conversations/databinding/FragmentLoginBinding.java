/*
 * Binds the fragment_login layout, rooted at a ScrollView, to typed fields. These include the
 * logo, the domain dropdown, the login button, a ComposeView for the login fields, the SSO button
 * and the SSO fragment container. inflate always ends in bind, which checks ten child ids in a
 * fixed order and stops at the first missing one. The root is exposed twice, through getRoot() and
 * through scrollViewContainer.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.campui.library.CampButtonDropdown;
import com.nordalix.conversations.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentLoginBinding implements ViewBinding {
  private final ScrollView rootView;

  public final AppCompatImageView conversationsLogo;

  public final CampButtonDropdown domainButtonDropdown;

  public final LinearLayoutCompat fragmentRootLayout;

  public final AppCompatButton loginButton;

  public final ConstraintLayout loginContainer;

  /**
   * Hosts Compose UI; the binding exposes only the host view, not anything drawn inside it.
   */
  public final ComposeView loginFields;

  public final FrameLayout logoBackground;

  public final AppCompatTextView orText;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  public final ScrollView scrollViewContainer;

  public final MaterialButton ssoButton;

  public final FragmentContainerView ssoFragmentContainer;

  private FragmentLoginBinding(ScrollView rootView,
      AppCompatImageView conversationsLogo,
      CampButtonDropdown domainButtonDropdown,
      LinearLayoutCompat fragmentRootLayout, AppCompatButton loginButton,
      ConstraintLayout loginContainer, ComposeView loginFields,
      FrameLayout logoBackground, AppCompatTextView orText,
      ScrollView scrollViewContainer, MaterialButton ssoButton,
      FragmentContainerView ssoFragmentContainer) {
    this.rootView = rootView;
    this.conversationsLogo = conversationsLogo;
    this.domainButtonDropdown = domainButtonDropdown;
    this.fragmentRootLayout = fragmentRootLayout;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginFields = loginFields;
    this.logoBackground = logoBackground;
    this.orText = orText;
    this.scrollViewContainer = scrollViewContainer;
    this.ssoButton = ssoButton;
    this.ssoFragmentContainer = ssoFragmentContainer;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the ScrollView itself is returned. parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids mix underscore names (conversations_logo, login_container, sso_fragment_container)
      // with camelCase ones, and each must match the layout exactly. The Java field names are
      // camelCase in every case.
      id = R.id.conversations_logo;
      AppCompatImageView conversationsLogo = ViewBindings.findChildViewById(rootView, id);
      if (conversationsLogo == null) {
        break missingId;
      }

      id = R.id.domainButtonDropdown;
      CampButtonDropdown domainButtonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (domainButtonDropdown == null) {
        break missingId;
      }

      id = R.id.fragmentRootLayout;
      LinearLayoutCompat fragmentRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRootLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_container;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.loginFields;
      ComposeView loginFields = ViewBindings.findChildViewById(rootView, id);
      if (loginFields == null) {
        break missingId;
      }

      id = R.id.logoBackground;
      FrameLayout logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.orText;
      AppCompatTextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      // No lookup is done here, so this view can never be reported missing, and id is not updated.
      // The cast runs after orText is checked. A root that is not a ScrollView therefore throws
      // ClassCastException before ssoButton and sso_fragment_container are checked, even if those
      // are missing too.
      ScrollView scrollViewContainer = (ScrollView) rootView;

      id = R.id.ssoButton;
      MaterialButton ssoButton = ViewBindings.findChildViewById(rootView, id);
      if (ssoButton == null) {
        break missingId;
      }

      id = R.id.sso_fragment_container;
      FragmentContainerView ssoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssoFragmentContainer == null) {
        break missingId;
      }

      // The second ScrollView cast targets the same object already cast above, so it cannot fail
      // once execution reaches this line.
      return new FragmentLoginBinding((ScrollView) rootView, conversationsLogo, domainButtonDropdown,
          fragmentRootLayout, loginButton, loginContainer, loginFields, logoBackground, orText,
          scrollViewContainer, ssoButton, ssoFragmentContainer);
    }
    // Example: with both loginButton and logoBackground absent, the checks stop at loginButton,
    // the fourth lookup, and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
