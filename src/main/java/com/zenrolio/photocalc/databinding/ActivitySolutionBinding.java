/*
 * Wraps an already inflated activity_solution view and finds its header text and the RecyclerView
 * that lists the solution.
 */
package com.zenrolio.photocalc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.photocalc.R;

/** View binding of layout activity_solution. */
public final class ActivitySolutionBinding implements ViewBinding {
    public final View root;
    public final TextView header;
    public final RecyclerView content;

    private ActivitySolutionBinding(View root) {
        this.root = root;
        this.header = root.findViewById(R.id.header);
        this.content = root.findViewById(R.id.content);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * bind does not inflate anything: the caller supplies the view, and a missing id leaves its
     * field null.
     */
    public static ActivitySolutionBinding bind(View view) {
        return new ActivitySolutionBinding(view);
    }
}
