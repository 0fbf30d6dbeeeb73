package com.calsafen.jiyyo.care_provider.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.pojo_class.HelpInfoPojoClass;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Help screen that lists contact entries in a single-column list.
 */
public class ProviderHelpFragment extends Fragment {

    View view;

    EmptyRecyclerView helpRecyclerView;

    HelpRecylerAdapter helpRecylerAdapter;

    ArrayList<HelpInfoPojoClass> helpInfoPojoClassArrayList;

    public ProviderHelpFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.cp_fragment_provider_help, container, false);
        // initView creates the list and helpInfo fills it, so this order is required. helpInfo on
        // a null list would throw.
        initView();
        helpInfo();
        return view;
    }

    private class HelpRecylerAdapter extends RecyclerView.Adapter<MyViewHolder> {

        Context context;
        ArrayList<HelpInfoPojoClass> helpInfoPojoClassArrayList;

        public HelpRecylerAdapter(Context context, ArrayList<HelpInfoPojoClass> helpInfoPojoClassArrayList) {
            this.context = context;
            this.helpInfoPojoClassArrayList = helpInfoPojoClassArrayList;
        }

        @Override
        public int getItemCount() {
            return helpInfoPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.titleTextView.setText(helpInfoPojoClassArrayList.get(position).getTitle());
            holder.descriptionTextView.setText(helpInfoPojoClassArrayList.get(position).getDescription());
            // Raises the video button above its siblings in the item layout, so it is drawn over
            // them.
            holder.videoButton.bringToFront();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cp_custom_help_item_page, parent, false);
            return new MyViewHolder(view);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView descriptionTextView;
        RelativeLayout videoButton;
        public MyViewHolder(View view){
            super(view);
            titleTextView =  view.findViewById(R.id.titleTextView);
            descriptionTextView = (TextView) view.findViewById(R.id.descriptionTextView);
            videoButton = (RelativeLayout) view.findViewById(R.id.videoButton);
        }
    }

    private void helpInfo() {
        helpInfoPojoClassArrayList.add(new HelpInfoPojoClass("Reach us via email, phone or WhatsApp","help@support.example, 0000000000"));
        // The adapter holds the same list object as the fragment, so later changes to the
        // fragment's list show up in the adapter's count and rows.
        helpRecylerAdapter = new HelpRecylerAdapter(getActivity(),helpInfoPojoClassArrayList);
        // A span count of 1 lays the grid out as one item per row.
        helpRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
        helpRecyclerView.setItemAnimator(new DefaultItemAnimator());
        helpRecyclerView.setAdapter(helpRecylerAdapter);
    }

    private void initView() {
        helpRecyclerView = view.findViewById(R.id.helpRecyclerView);
        // A fresh list on every view creation means the help entry is added once per view, not
        // again each time the view is rebuilt.
        helpInfoPojoClassArrayList = new ArrayList<>();
    }

}
