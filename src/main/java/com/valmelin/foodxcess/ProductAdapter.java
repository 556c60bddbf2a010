/*
 * Binds a list of Product entries to RecyclerView rows inflated from list_product, one row per
 * entry. Each row shows the name, mobile number, vehicle number and referral date. The adapter
 * keeps the caller's list by reference, so a caller such as ViewDetails fills that list and then
 * calls notifyDataSetChanged to refresh the rows.
 */
package com.valmelin.foodxcess;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each referred customer (a {@link Product}) as one row.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private List<Product> productList;

    public ProductAdapter(List<Product> productList) {
        // Held by reference, not copied; the adapter only reads it.
        this.productList = productList;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1.
        Product product = productList.get(position);
        holder.textViewName.setText(product.getName());
        holder.textViewMobile.setText(product.getMobileno());
        holder.textViewVehicle.setText(product.getVechileno());
        holder.textViewDate.setText(product.getReferdate());
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding only has to set text.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName, textViewMobile, textViewVehicle, textViewDate;

        ProductViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewMobile = itemView.findViewById(R.id.textViewMobile);
            textViewVehicle = itemView.findViewById(R.id.textViewVehicle);
            textViewDate = itemView.findViewById(R.id.textViewDate);
        }
    }
}
