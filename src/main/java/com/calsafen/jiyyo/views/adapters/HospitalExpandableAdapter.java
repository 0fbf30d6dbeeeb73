package com.calsafen.jiyyo.views.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calsafen.jiyyo.model.bean.DoctorBean;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Groups are names; children are the DoctorBean lists stored under each name in childrenMap.
 */
public class HospitalExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupNames;
    private HashMap<String, ArrayList<DoctorBean>> childrenMap;

    public HospitalExpandableAdapter(Context context, List<String> groupNames, HashMap<String, ArrayList<DoctorBean>> childrenMap) {
        this.context = context;
        this.groupNames = groupNames;
        this.childrenMap = childrenMap;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Every group name must have a list in childrenMap, or get returns null and the next call
        // throws.
        String name=groupNames.get(groupPosition);
        ArrayList<DoctorBean> items= childrenMap.get(name);

        return items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, which fits hasStableIds returning false.
        return childPosition;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        DoctorBean childItem = (DoctorBean) getChild(groupPosition,childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_hospital, null);
        }

        TextView docTV = (TextView) convertView.findViewById(R.id.tv_doctor);
        RatingBar rating = (RatingBar)convertView.findViewById(R.id.rating);
        TextView hospitalTV = (TextView) convertView.findViewById(R.id.tv_hospital);
        StringBuilder sb=new StringBuilder();
        sb.append(childItem.getName());

        // The title is appended only when it is non-empty and not the literal "null", giving "Name
        // (Title) " with a trailing space.
        if(childItem.getTitle() != null && childItem.getTitle().length() > 0
                && !childItem.getTitle().equals("null")){
            sb.append(" (");
            sb.append(childItem.getTitle());
            sb.append(") ");
        }
        docTV.setText(sb.toString());
        hospitalTV.setText(childItem.getFormattedAddress());
        // getRating must hold a numeric string, or parseFloat throws NumberFormatException.
        rating.setRating(Float.parseFloat(childItem.getRating()));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Same lookup rule as getChild: a missing key makes size() throw.
        String name=groupNames.get(groupPosition);
        ArrayList<DoctorBean> items= childrenMap.get(name);

        return items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_header, null);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.header);
        lblListHeader.setTypeface(null,Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        // Keep every group expanded
        ((ExpandableListView)parent).expandGroup(groupPosition);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
