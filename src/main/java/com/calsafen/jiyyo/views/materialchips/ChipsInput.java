/*
 * Keeps an ordered list of selected chips, shown as a horizontal row, and an autocomplete field
 * fed with labels from a separate suggestion list. A picked suggestion label is mapped back to its
 * chip and passed to addChip, and a tapped chip is passed to removeChip. Both methods change
 * mSelectedChips first, then notify the adapter at the affected position, then tell the listener
 * the new size. Because of that order, the adapter always reads the list's current state.
 */
package com.calsafen.jiyyo.views.materialchips;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.calsafen.jiyyo.views.materialchips.model.ChipInterface;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Input of chips: the selected chips in a list, and a text field below them whose suggestions
 * come from the filterable list. Picking a suggestion adds it as a chip; tapping a chip removes
 * it. The listener hears of every change.
 */
public class ChipsInput extends LinearLayout {
    EmptyRecyclerView mRecyclerView;
    private final AutoCompleteTextView mEditText;
    /**
     * Backs the adapter directly: positions in ChipsAdapter are indexes into this list, so every
     * change must be followed by a matching notify call.
     */
    private final List<ChipInterface> mSelectedChips = new ArrayList<>();
    /**
     * Kept in the same order as the dropdown labels, and onItemClick searches it to turn a chosen
     * label back into its chip.
     */
    private final List<ChipInterface> mFilterableList = new ArrayList<>();
    private final ChipsAdapter mAdapter = new ChipsAdapter();
    private ChipsListener mChipsListener;

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chips_input, this, true);
        ButterKnife.bind(this, this);
        mEditText = (AutoCompleteTextView) findViewById(R.id.chips_edit_text);
        // No "no records" text under an empty chip list.
        mRecyclerView.emptyMessage = "";
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Suggestions appear once one character has been typed.
        mEditText.setThreshold(1);
        mEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dropdown adapter holds plain label strings, so the item is a String.
                String label = (String) parent.getItemAtPosition(position);
                // The first chip with an equal label wins, so two suggestions that share a label
                // always resolve to the earlier one, and a label with no match adds nothing.
                for (ChipInterface chip : mFilterableList) {
                    if (chip.getLabel().equals(label)) {
                        addChip(chip);
                        break;
                    }
                }
                // Clearing the field also fires onTextChanged, so the listener hears an empty text
                // after each pick.
                mEditText.setText("");
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mChipsListener != null) mChipsListener.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * There is no duplicate check, so adding the same chip twice shows it twice. For example, with
     * two chips selected the new chip lands at index 2 and the listener gets newSize 3.
     */
    public void addChip(ChipInterface chip) {
        mSelectedChips.add(chip);
        mAdapter.notifyItemInserted(mSelectedChips.size() - 1);
        if (mChipsListener != null) mChipsListener.onChipAdded(chip, mSelectedChips.size());
    }

    public void removeChip(ChipInterface chip) {
        // indexOf compares with equals, which Chip does not override, so only the same chip object
        // is found; with duplicates, the first one is removed.
        int position = mSelectedChips.indexOf(chip);
        // An unknown chip is ignored and the listener is not called.
        if (position < 0) return;
        mSelectedChips.remove(position);
        mAdapter.notifyItemRemoved(position);
        if (mChipsListener != null) mChipsListener.onChipRemoved(chip, mSelectedChips.size());
    }

    /**
     * Every selected chip is removed, each one told to the listener.
     */
    public void clearSelectedChips() {
        // Iterates over a copy because removeChip shrinks mSelectedChips while the loop runs.
        for (ChipInterface chip : new ArrayList<>(mSelectedChips)) {
            removeChip(chip);
        }
    }

    public void removeAllChips() {
        clearSelectedChips();
    }

    public List<ChipInterface> getSelectedChipList() {
        // Returns a copy, so callers cannot change the list the adapter reads.
        return new ArrayList<>(mSelectedChips);
    }

    /**
     * The suggestions offered while typing.
     */
    public void setFilterableList(List<? extends ChipInterface> list) {
        // Replaces the suggestions rather than adding to them; a null list makes addAll throw.
        mFilterableList.clear();
        mFilterableList.addAll(list);
        List<String> labels = new ArrayList<>();
        for (ChipInterface chip : mFilterableList) {
            labels.add(chip.getLabel());
        }
        // Builds a new ArrayAdapter on each call, and that adapter's own filter narrows the labels
        // as the user types.
        mEditText.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, labels));
    }

    public void setChipsListener(ChipsListener chipsListener) {
        mChipsListener = chipsListener;
    }

    /**
     * newSize is the number of selected chips after the change.
     */
    public interface ChipsListener {
        void onChipAdded(ChipInterface chip, int newSize);

        void onChipRemoved(ChipInterface chip, int newSize);

        void onTextChanged(CharSequence text);
    }

    private class ChipsAdapter extends RecyclerView.Adapter<ChipsAdapter.ChipViewHolder> {
        @Override
        public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView chipView = new TextView(parent.getContext());
            chipView.setBackgroundResource(R.drawable.chip_background);
            // Padding values are in pixels and are not scaled for screen density.
            chipView.setPadding(24, 8, 24, 8);
            return new ChipViewHolder(chipView);
        }

        @Override
        public void onBindViewHolder(final ChipViewHolder holder, int position) {
            final ChipInterface chip = mSelectedChips.get(position);
            // Shows the label followed by two spaces and a cross mark as the remove hint.
            holder.labelView.setText(chip.getLabel() + "  \u2715");
            // The listener holds the chip rather than the position, so a tap still removes the
            // right chip after earlier chips have shifted.
            holder.labelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeChip(chip);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mSelectedChips.size();
        }

        class ChipViewHolder extends RecyclerView.ViewHolder {
            final TextView labelView;

            ChipViewHolder(TextView itemView) {
                super(itemView);
                labelView = itemView;
            }
        }
    }
}
