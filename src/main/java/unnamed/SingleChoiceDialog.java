/*
 * A settings dialog that lists choices with one row greyed out and not selectable, under a themed
 * custom title and an optional description. onCreate reads title, description and the disabled
 * index from the fragment arguments. prepareDialogBuilder then builds the dialog from those fields
 * and the inherited entries.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolio.calculator.droidphone.R;

public class SingleChoiceDialog extends ListChoiceDialogFragment {
    public CharSequence description;
    public int disabledItem;
    public CharSequence title;

    /**
     * Disables exactly one position. Any index outside the list, such as -1, leaves every row
     * enabled.
     */
    public static class SingleChoiceAdapter extends ArrayAdapter<CharSequence> {
        public final int disabledIndex;

        public SingleChoiceAdapter(Context context, int resource, int textViewResourceId, @NonNull CharSequence[] items, int disabledIndex) {
            super(context, resource, textViewResourceId, items);
            this.disabledIndex = disabledIndex;
        }

        /**
         * Returning false makes the list check isEnabled for each row, so the disabled row cannot
         * be clicked.
         */
        @Override
        public final boolean areAllItemsEnabled() {
            return false;
        }

        /**
         * The position serves as the ID, which stays valid because the entries never change order;
         * this is why hasStableIds returns true.
         */
        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            View view2 = super.getView(i, view, viewGroup);
            // Sets the enabled state on the view so the disabled row also looks disabled, not only
            // ignores clicks.
            view2.setEnabled(isEnabled(i));
            return view2;
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        @Override
        public final boolean isEnabled(int i) {
            return i != this.disabledIndex;
        }
    }

    @Override
    public final void prepareDialogBuilder(@NonNull androidx.appcompat.app.AlertDialog.Builder builder) {
        // This dialog is passed as the click listener for rows.
        builder.setAdapter(new SingleChoiceAdapter(builder.getContext(), R.layout.select_dialog_singlechoice_material, android.R.id.text1, this.entries, this.disabledItem), this);
        super.prepareDialogBuilder(builder);
        View titleView = getLayoutInflater().inflate(R.layout.settings_dialog_title, (ViewGroup) null);
        TextView textView = (TextView) titleView.findViewById(R.id.title);
        textView.setText(this.title);
        Context titleContext = builder.getContext();
        TypedValue titleColor = new TypedValue();
        // Passing true resolves attribute references down to the final value, whose data field is
        // then used as the text colour.
        titleContext.getTheme().resolveAttribute(R.attr.materialText, titleColor, true);
        textView.setTextColor(titleColor.data);
        builder.setCustomTitle(titleView);
        // TextUtils.isEmpty is true for both null and "", so no description view is added unless
        // there is real text.
        if (!TextUtils.isEmpty(this.description)) {
            TextView textView2 = (TextView) getLayoutInflater().inflate(R.layout.settings_dialog_description, (ViewGroup) null);
            Context descriptionContext = builder.getContext();
            TypedValue descriptionColor = new TypedValue();
            descriptionContext.getTheme().resolveAttribute(R.attr.materialSummaryText, descriptionColor, true);
            textView2.setTextColor(descriptionColor.data);
            textView2.setText(this.description);
            builder.setView(textView2);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.title = arguments.getCharSequence("title");
            this.description = arguments.getCharSequence("description");
            // The default of -1 matches no row, so the dialog shows all rows enabled when
            // disabled_item is missing.
            this.disabledItem = arguments.getInt("disabled_item", -1);
        }
    }
}
