/*
 * Supplies navigation drawer rows, each an icon and a label, from two arrays read at the same
 * index; the label array also goes to ArrayAdapter, so its length sets the row count and images
 * must be at least as long.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class MyAdapter extends ArrayAdapter<String> {

    Context context;
    String[] listTextValues;
    int[] images;


    public MyAdapter(Context c,int[] images,String[] listItems) {

        super(c, R.layout.nav_drawer_single_row, R.id.nav_list_text, listItems);
        this.context=c;
        this.images=images;
        this.listTextValues=listItems;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and filled for this position.
        View row=layoutInflater.inflate(R.layout.nav_drawer_single_row,parent,false);
        ImageView img=(ImageView)row.findViewById(R.id.nav_list_image);
        TextView txt=(TextView)row.findViewById(R.id.nav_list_text);

        img.setImageResource(images[position]);
        txt.setText(listTextValues[position]);

        return row;

    }
}
