/*
 * Shows terms-related labels as rows, each with a name and an icon chosen by the label text, and
 * passes the tapped label to the subclass's onItemSelected. Rows are recycled through a ViewHolder
 * stored in the view tag, so a row is inflated only when no convertView is given.
 */
package com.caldevo.avc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldevo.avc.R;

import java.util.List;

public abstract class TermsOfUseAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final List<String> listItems;


    protected TermsOfUseAdapter(
            @NonNull final Context context,
            @NonNull final List<String> listItems) {
        // The -1 resource goes unused, since this class overrides getView and inflates
        // terms_item_layout itself.
        super(context, -1, listItems);
        this.context = context;
        this.listItems = listItems;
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
                    .inflate(R.layout.terms_item_layout, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        final String item = listItems.get(position);
        holder.textView.setText(item);

        // Matching ignores case, so "privacy statement" also gets the external-link icon; labels
        // that match none of the three leave the image view unchanged.
        if(item.equalsIgnoreCase("Code of Conduct") ||
                item.equalsIgnoreCase("Privacy Statement")){
            holder.imageView.setImageResource(R.drawable.ic_external_link);
        }

        if(item.equalsIgnoreCase("Terms of Use")) {
            holder.imageView.setImageResource(R.drawable.forward_chevron);
        }
        // The listener captures this row's item, and setting it again on every bind replaces the
        // listener from the row's earlier use.
        view.setOnClickListener(v -> {
            onItemSelected(item);
        });
        return view;
    }

    public abstract void onItemSelected(final String label);

    static class ViewHolder {
        @BindView(R.id.terms_name)
        TextView textView;
        @BindView(R.id.terms_image)
        ImageView imageView;

        ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
