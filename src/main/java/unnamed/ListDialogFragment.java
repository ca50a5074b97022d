package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;

/**
 * Single-choice list of a ListPreference, with an optional description above it and one entry
 * that may be disabled (the separator the other setting already uses).
 */
public final class ListDialogFragment extends SettingsDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = requireArguments();
        ListPreference preference = (ListPreference) dialogPreference;
        CharSequence[] entries = preference.getEntries();
        CharSequence[] values = preference.getEntryValues();
        int disabledItem = args.getInt("disabled_item", -1);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        CharSequence description = args.getCharSequence("description");
        if (!TextUtils.isEmpty(description)) {
            TextView descriptionView = new TextView(context);
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            descriptionView.setPadding(padding, padding / 2, padding, 0);
            descriptionView.setText(description);
            content.addView(descriptionView);
        }
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_single_choice, entries) {
            @Override
            public boolean isEnabled(int position) {
                return position != disabledItem;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setEnabled(position != disabledItem);
                return view;
            }
        });
        int checked = preference.findIndexOfValue(preference.getValue());
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialogListener.onValueChosen(preference, values[position].toString());
            dismiss();
        });
        content.addView(list);

        return new AlertDialog.Builder(context)
                .setTitle(args.getCharSequence("title"))
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
