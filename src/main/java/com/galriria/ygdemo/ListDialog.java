/*
 * Shows a bottom-anchored dialog that lists options in a vertical RecyclerView, and tapping a row
 * sends that row's position and the request code to the listener before dismissing. optionsList is
 * shared by setOptionsList and the adapter, so options can be set before the view exists or after,
 * when the adapter is notified. onAttach sets the listener from the host context, and a later
 * setListener call replaces it.
 */
package com.galriria.ygdemo;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends DialogFragment {

    public interface OptionsListener {
        void onOption(int which, int requestCode);
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        private TextView optionsTextView;
        private View lineView;

        public OptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            optionsTextView = itemView.findViewById(R.id.options_text);
            lineView = itemView.findViewById(R.id.item_line);
            // The tag holds the position stored in onBindViewHolder, so the click reports the row
            // as last bound without a separate lookup.
            itemView.setOnClickListener(v -> {
                int pos = (int) v.getTag();
                if (listener != null) {
                    listener.onOption(pos, requestCode);
                }
                // The dialog closes even when no listener is set, so a tap always ends the dialog.
                dismiss();
            });
        }
    }

    class OptionsAdapter extends RecyclerView.Adapter<OptionsViewHolder> {
        @NonNull
        @Override
        public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with no parent, so its size comes from the layout manager's
            // generateDefaultLayoutParams: full width and content height.
            View view = View.inflate(requireContext(), R.layout.options_item_layout, null);
            OptionsViewHolder holder = new OptionsViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
            holder.itemView.setTag(position);
            // Items are shown via toString, so the list can hold any type, such as strings or
            // objects with a readable toString.
            String label = optionsList.get(position).toString();
            holder.optionsTextView.setText(label);
            // Only the last row hides its divider. With 3 options, rows 0 and 1 show the line and
            // row 2 does not. The else branch restores it on a recycled holder.
            if (position == optionsList.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return optionsList.size();
        }
    }

    /**
     * The list is raw so setOptionsList can take any element type. The adapter reads it directly
     * and does not keep a copy.
     */
    private final List optionsList = new ArrayList();
    private RecyclerView recyclerView;
    private OptionsListener listener;
    /**
     * Passed back with every choice so one listener can tell several dialogs apart. It stays 200
     * unless setRequestCode is called.
     */
    private int requestCode = 200;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host context does not implement OptionsListener, the cast exception is
            // swallowed and the listener keeps its earlier value.
            listener = (OptionsListener) context;
        } catch (Exception e) {
        }
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setListener(OptionsListener listener) {
        this.listener = listener;
    }

    /**
     * This returns the live list. Changes made through it do not notify the adapter.
     */
    public List getOptionsList() {
        return optionsList;
    }

    public <T> void setOptionsList(List<T> list) {
        if (list == null) {
            return;
        }
        // Copying before clear keeps the items when the caller passes the list from
        // getOptionsList, which clear would otherwise empty first.
        List<T> copy = new ArrayList<>(list);
        optionsList.clear();
        optionsList.addAll(copy);
        // Before onCreateView there is no adapter yet, and the new adapter reads the already
        // filled list.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.list_options_layout, null);

        // Cancel only dismisses and does not call the listener.
        View cancelView = view.findViewById(R.id.cancel_list_dialog);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialog.this.dismiss();
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView_list_dialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new OptionsAdapter());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart. BOTTOM gravity anchors the dialog to the screen's
        // lower edge.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public int getTheme() {
        return R.style.OptionsDialog3;
    }
}
