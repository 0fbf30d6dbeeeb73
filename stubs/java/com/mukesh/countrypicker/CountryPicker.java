// Stand-in for CountryPicker (com.mukesh:countrypicker 1.x, not served): a dialog listing the countries the
// platform knows (ISO codes with their display names), filtered by a search box; picking one tells the
// listener. The stand-in has no dialling-code table or flag art, so it passes "" and 0 for those.
package com.mukesh.countrypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists the platform's ISO countries sorted by display name and keeps the visible rows in shown,
 * so a clicked position maps back to its name and code. Each keystroke refilters by
 * case-insensitive name prefix.
 */
public class CountryPicker extends DialogFragment {
    private CountryPickerListener listener;
    private final List<String[]> shown = new ArrayList<>();

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        bundle.putString("dialogTitle", dialogTitle);
        picker.setArguments(bundle);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    private static List<String[]> allCountries() {
        List<String[]> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new String[]{new Locale("", code).getDisplayCountry(), code});
        }
        Collections.sort(countries, (a, b) -> a[0].compareToIgnoreCase(b[0]));
        return countries;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setTitle(getArguments() == null ? null : getArguments().getString("dialogTitle"));
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(requireContext());
        search.setHint("Search");
        ListView list = new ListView(requireContext());
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        final List<String[]> countries = allCountries();
        filter(countries, "", adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(countries, s.toString(), adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String[] country = shown.get(position);
            if (listener != null) {
                listener.onSelectCountry(country[0], country[1], "", 0);
            }
            dismiss();
        });
        layout.addView(search);
        layout.addView(list);
        dialog.setContentView(layout);
        return dialog;
    }

    private void filter(List<String[]> countries, String query, ArrayAdapter<String> adapter) {
        shown.clear();
        String lower = query.toLowerCase(Locale.ROOT);
        for (String[] country : countries) {
            if (country[0].toLowerCase(Locale.ROOT).startsWith(lower)) {
                shown.add(country);
            }
        }
        adapter.clear();
        for (String[] country : shown) {
            adapter.add(country[0]);
        }
    }
}
