/*
 * Binds the view_sending_progress layout, whose only exposed member is its LinearLayoutCompat
 * root, so no child ids are resolved. The inflate overloads inflate the layout and pass the root
 * to bind, which only checks for null before wrapping it.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.nordalix.conversations.R;

import androidx.viewbinding.ViewBinding;

/**
 * ViewSendingProgressBinding class wraps a view with `view_sending_progress.xml`
 * Having this class allows direct call to the view
 */
public final class ViewSendingProgressBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    private ViewSendingProgressBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ViewSendingProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSendingProgressBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_sending_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSendingProgressBinding bind(View rootView) {
        // With no children to look up, a null rootView is the only failure reported here, as
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a LinearLayoutCompat fails this cast with ClassCastException.
        return new ViewSendingProgressBinding((LinearLayoutCompat) rootView);
    }
}
