/*
 * Supplies the rows of a drop-down list from a list of strings, one string per row, inflated from
 * its own layout.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talrarel.pro.R;

import java.util.List;

/**
 * Rows of the season drop-down list: one season name a row.
 */
public class SeasonAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater;

    public SeasonAdapter(Context context) {
        // Passes resource 0 because getView inflates the row itself rather than letting
        // ArrayAdapter do it.
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list only clears. ArrayAdapter's clear and addAll each notify observers under the
     * default settings.
     */
    public void setData(List<String> seasons) {
        clear();
        if (seasons != null) {
            addAll(seasons);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, so only its text is set again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.s17vertical_user, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.dIbv);
        tvName.setText(getItem(position));
        return convertView;
    }
}
