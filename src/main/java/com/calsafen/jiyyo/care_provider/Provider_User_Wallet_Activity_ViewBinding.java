package com.calsafen.jiyyo.care_provider;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

public class Provider_User_Wallet_Activity_ViewBinding implements Unbinder {
  private Provider_User_Wallet_Activity target;

  public Provider_User_Wallet_Activity_ViewBinding(Provider_User_Wallet_Activity target) {
    // Looks up views from the window's decor view, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public Provider_User_Wallet_Activity_ViewBinding(Provider_User_Wallet_Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.progress_view = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress_view'", CircularProgressView.class);
    target.buttonback = Utils.findRequiredViewAsType(source, R.id.buttonback, "field 'buttonback'", RelativeLayout.class);
    target.addFunds = Utils.findRequiredViewAsType(source, R.id.addFundsButton, "field 'addFunds'", Button.class);
    target.userBalance = Utils.findRequiredViewAsType(source, R.id.userBalance, "field 'userBalance'", TextView.class);
    target.fullLayout = Utils.findRequiredViewAsType(source, R.id.fullLayout, "field 'fullLayout'", RelativeLayout.class);
    target.recyclerViewTransactions = Utils.findRequiredViewAsType(source, R.id.recyclerViewTransactions, "field 'recyclerViewTransactions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Provider_User_Wallet_Activity target = this.target;
    // Calling unbind a second time throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the unbound activity drop its view references.
    target.progress_view = null;
    target.buttonback = null;
    target.addFunds = null;
    target.userBalance = null;
    target.fullLayout = null;
    target.recyclerViewTransactions = null;
  }
}
