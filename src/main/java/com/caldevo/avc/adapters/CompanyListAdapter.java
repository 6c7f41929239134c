/*
 * Lists CompanyConfiguration entries, each with the company's name and decoded icon, and hands
 * taps to the subclass's onItemSelected. The caller supplies the row layout through resource. That
 * layout must hold company_name and company_icon, and also selected_grid_view_item and
 * unselected_grid_view_item when persistSelectedCompany is on. setItemList and setSelectedCompany
 * change the shared list or the highlighted index and then ask the view to redraw, and getView
 * reads both for every row it builds.
 */
package com.caldevo.avc.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.caldevo.avc.models.CompanyConfiguration;

import java.util.List;

public abstract class CompanyListAdapter extends ArrayAdapter<CompanyConfiguration> {

    private final Context context;
    private final int resource;
    /**
     * This is the same list object that was handed to ArrayAdapter, so edits made to it in place
     * also change the count the adapter reports.
     */
    private final List<CompanyConfiguration> listItems;
    /**
     * -1 means no company is highlighted; setItemList does not reset it.
     */
    private int selectedPosition = -1;
    /**
     * When false, getView never touches the selected and unselected overlay views, so they keep
     * whatever visibility they had.
     */
    private boolean persistSelectedCompany = false;

    protected CompanyListAdapter(
            @NonNull final Context context,
            final int resource,
            @NonNull final List<CompanyConfiguration> listItems) {
        super(context, resource, listItems);
        this.context = context;
        this.resource = resource;
        this.listItems = listItems;
    }

    protected CompanyListAdapter(
            @NonNull final Context context,
            final int resource,
            @NonNull final List<CompanyConfiguration> listItems,
            boolean persistSelectedCompany) {
        this(context, resource, listItems);
        this.persistSelectedCompany = persistSelectedCompany;
    }


    /**
     * Replaces the contents in place rather than swapping the reference, because the ArrayAdapter
     * superclass holds this same list.
     */
    public void setItemList(@NonNull final List<CompanyConfiguration> items) {
        listItems.clear();
        listItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelectedCompany(@NonNull final CompanyConfiguration companyConfig) {
        // The match is found by equals; a company that is not in the list gives -1, which
        // highlights nothing.
        selectedPosition = listItems.indexOf(companyConfig);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(
            final int position,
            @Nullable final View convertView,
            @NonNull final ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context)
                    .inflate(resource, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        final CompanyConfiguration companyConfiguration = listItems.get(position);
        viewHolder.textView.setText(companyConfiguration.getCompanyName());
        // Unlike AVCListAdapter, a tap does not change selectedPosition; the caller must call
        // setSelectedCompany to move the highlight.
        view.setOnClickListener(v -> {
            onItemSelected(companyConfiguration);
        });

        setCompanyIcon(viewHolder, companyConfiguration);

        // Both branches set both overlays, which matters for recycled rows: a view last used for
        // the selected row must be switched back.
        if (persistSelectedCompany) {
            if (position == selectedPosition) {
                view.findViewById(R.id.selected_grid_view_item).setVisibility(View.VISIBLE);
                view.findViewById(R.id.unselected_grid_view_item).setVisibility(View.INVISIBLE);
            } else {
                view.findViewById(R.id.selected_grid_view_item).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.unselected_grid_view_item).setVisibility(View.VISIBLE);

            }
        }

        return view;
    }

    private static void setCompanyIcon(@NonNull final ViewHolder viewHolder, @NonNull final CompanyConfiguration companyConfiguration) {
        Bitmap bitmap = null;
        final byte[] companyIcon = companyConfiguration.getIconByteArray();
        // A null icon leaves bitmap null, and setImageBitmap(null) clears any icon left over from
        // a recycled row; decodeByteArray also returns null for bytes it cannot decode.
        if (companyIcon != null) {
            bitmap = BitmapFactory.decodeByteArray(companyIcon, 0, companyIcon.length);
        }
        viewHolder.imageView.setImageBitmap(bitmap);
    }

    public abstract void onItemSelected(CompanyConfiguration companyConfiguration);

    static class ViewHolder {
        @BindView(R.id.company_name)
        TextView textView;
        @BindView(R.id.company_icon)
        ImageView imageView;

        ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
