package com.calsafen.jiyyo.care_provider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.model.ProviderWalletTransactionsModel;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Shows wallet transactions. Amounts and balances are held in hundredths and divided by 100 for
 * display: 12550 shows as "Rs 125.5" and 10000 as "Rs 100.0".
 */
public class ProviderWalletTransactionAdapter extends RecyclerView.Adapter<ProviderWalletTransactionAdapter.MyViewHolderClass> {
    private List<ProviderWalletTransactionsModel> walletTransactionsModelList;
    private Context context;

    public ProviderWalletTransactionAdapter(Context context, List<ProviderWalletTransactionsModel> walletTransactionsModelList) {
        this.walletTransactionsModelList = walletTransactionsModelList;
        this.context = context;
    }

    public class MyViewHolderClass extends RecyclerView.ViewHolder {
        TextView transactionName, amount, transactionMode, closingBalance, dateAndTime, transactionSubType, amountHint;

        public MyViewHolderClass(@NonNull View view) {
            super(view);
            transactionName = view.findViewById(R.id.transactionName);
            amount = view.findViewById(R.id.amount);
            amountHint = view.findViewById(R.id.amountHint);
            transactionMode = view.findViewById(R.id.transactionMode);
            closingBalance = view.findViewById(R.id.closingBalance);
            dateAndTime = view.findViewById(R.id.dateAndTime);
            transactionSubType = view.findViewById(R.id.transactionSubType);
        }
    }

    @Override
    public int getItemCount() {
        return walletTransactionsModelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderWalletTransactionAdapter.MyViewHolderClass holder, int position) {
        ProviderWalletTransactionsModel walletTransactionsModel = walletTransactionsModelList.get(position);

        try {
            // When notes are present they replace the transaction name. A failure here is caught,
            // and the row keeps its previous text.
            if (walletTransactionsModel.getNotes() == null) {
                holder.transactionName.setText(walletTransactionsModel.getTransactionName());
            } else {
                holder.transactionName.setText(walletTransactionsModel.getNotes());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // This and the type check below sit outside any try, so a null balance, amount or type
        // throws.
        holder.closingBalance.setText("Rs " + (Double.valueOf(walletTransactionsModel.getClosingBalance()) / 100));
        // Only "Credit" (case-insensitive) is green. Every other type, including unknown ones, is
        // labelled "Debit" in red.
        if (walletTransactionsModel.getTransactionType().equalsIgnoreCase("Credit")) {
            holder.amount.setText("Rs " + (Double.valueOf(walletTransactionsModel.getAmount()) / 100));
            holder.amountHint.setText("Credit");
            holder.amount.setTextColor(context.getResources().getColor(R.color.callGreen));
        } else {
            holder.amount.setText("Rs " + (Double.valueOf(walletTransactionsModel.getAmount()) / 100));
            holder.amountHint.setText("Debit");
            holder.amount.setTextColor(context.getResources().getColor(R.color.colorRed));
        }
        holder.dateAndTime.setText(walletTransactionsModel.getCreatedStr());
        try {
            // A null mode is displayed as "Automatic".
            if (walletTransactionsModel.getTransactionMode() == null) {
                holder.transactionMode.setText("Automatic");
            } else {
                holder.transactionMode.setText(walletTransactionsModel.getTransactionMode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null sub-type is displayed as "e-Consult".
            if (walletTransactionsModel.getTransactionSubType() == null) {
                holder.transactionSubType.setText("e-Consult");
            } else {
                holder.transactionSubType.setText(walletTransactionsModel.getTransactionSubType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ProviderWalletTransactionAdapter.MyViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_wallet_transaction_ui, parent, false);
        return new MyViewHolderClass(view);
    }

    @Override
    public long getItemId(int id) {
        // The position is used as the id, so ids shift when items are inserted or removed.
        return id;
    }

    @Override
    public int getItemViewType(int viewType) {
        // Returning the position makes each row its own view type, so holders are not shared
        // between positions.
        return viewType;
    }
}
