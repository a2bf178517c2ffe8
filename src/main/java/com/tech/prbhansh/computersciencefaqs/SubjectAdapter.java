package com.tech.prbhansh.computersciencefaqs;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/*
Adapter showing the subjects in a recycler view
 */


public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {

    /**
     * The constructor keeps the caller's list object itself, so updateAdapter also removes items
     * from the caller's list.
     */
    ArrayList<Subject> adapterList = new ArrayList<>();
    Context ctx;
    MainActivity mainActivity; // for handling the click listener
    /**
     * Position of the last bound row, used to guess the scroll direction. The first bind at
     * position 0 is equal, not greater, so it animates as scrolling up.
     */
    int previousPosition = 0;


    public SubjectAdapter(ArrayList<Subject> adapterList, Context ctx) {
        this.adapterList = adapterList;
        this.ctx = ctx;
        // ctx must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity)ctx; //storing the main activity in MainActivity object
    }

    /*
    Inflating the item view with the layout
     */
    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.subject_card_view_layout, parent,false);
        return new SubjectViewHolder(view, mainActivity);
    }

    /*
    Setting the data to each views in layout
     */
    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        holder.img.setImageResource(adapterList.get(position).getImg_id());
        holder.name.setText(adapterList.get(position).getSubjectName());
        if (position>previousPosition) {
            //scrolling down
            AnimationUtil.animate(holder, true);
        }else {
            //scrolling up
            AnimationUtil.animate(holder, false);
        }
        previousPosition=position;
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }



    /*
    Removes the given subjects from the list and refreshes the view
     */
    public  void updateAdapter(ArrayList<Subject> list){
        for(Subject s : list){
            // remove(Object) matches with equals and drops only the first match. Subjects that are
            // not in the list are ignored.
            adapterList.remove(s);
        }
        // A full refresh is used because removals can shift many positions.
        notifyDataSetChanged();
    }

    /*
    Holder for handling each recycler view element
    It also implements onClick Listener for interacting with user
     */
    public static class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        ImageView img;
        MainActivity mainActivity;
        CardView cardView;


        public SubjectViewHolder(View itemView, MainActivity mainActivity) {
            super(itemView);
            img = itemView.findViewById(R.id.img_id);
            name = itemView.findViewById(R.id.name);
            this.mainActivity = mainActivity;
            cardView = itemView.findViewById(R.id.subjectCardView);
            cardView.setOnClickListener(this);
        }

        /*
            implemented the onClick() method of onClickListener
         */
        @Override
        public void onClick(View v) {
            // The position must be stored before onClick runs, because the activity reads it
            // there. getAdapterPosition can return NO_POSITION (-1) while a layout is pending.
            mainActivity.setPosition(getAdapterPosition());
            mainActivity.onClick(v);
        }
    }
}
