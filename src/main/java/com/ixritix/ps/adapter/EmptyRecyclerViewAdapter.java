/*
 * Gives a RecyclerView an adapter with no rows: getItemCount always returns zero, so the list
 * never asks it to create or bind a view holder and shows nothing.
 */
package com.ixritix.ps.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerViewAdapter extends RecyclerView.Adapter {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {}

    @Override
    public int getItemCount() {
        return 0;
    }
}
