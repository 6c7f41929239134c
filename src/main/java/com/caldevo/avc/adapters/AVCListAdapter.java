/*
 * Shows a list of strings as rows, puts a check mark on the one selected item, and reports taps to
 * a subclass through onItemSelected. getView reuses recycled rows through a ViewHolder kept in the
 * view tag, so each row is inflated only once. The selection lives in selectedPosition; both a tap
 * and setSelectedItem update it and then ask the list to redraw.
 */
package com.caldevo.avc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldevo.avc.R;

import java.util.List;

public abstract class AVCListAdapter extends ArrayAdapter<String> {

    private final Context context;
    private List<String> listItems;
    /**
     * Index of the checked row; -1 means none, since no row index ever equals it.
     */
    private int selectedPosition = -1;

    protected AVCListAdapter(
            @NonNull final Context context,
            @NonNull final List<String> listItems) {
        super(context, -1, listItems);
        this.context = context;
        this.listItems = listItems;
    }

    private void setSelectedPosition(final int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(
            final int position,
            @Nullable final View convertView,
            @NonNull final ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.list_activity_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        final String item = listItems.get(position);
        holder.textView.setText(item);

        // A zero end drawable removes the mark, so a recycled row that was checked loses it; for
        // example, selectedPosition 2 marks only row 2.
        final int checkMark = position == selectedPosition ? R.drawable.check_mark : 0;
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, checkMark, 0);

        view.setOnClickListener(v -> {
            setSelectedPosition(position);
            onItemSelected(item);
        });
        return view;
    }

    public void setSelectedItem(final String selectedItem) {
        // indexOf returns -1 for a string not in the list, which clears the check mark from every
        // row.
        setSelectedPosition(listItems.indexOf(selectedItem));
    }

    public abstract void onItemSelected(String item);

    static class ViewHolder {
        @BindView(R.id.list_item_text)
        TextView textView;

        ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
