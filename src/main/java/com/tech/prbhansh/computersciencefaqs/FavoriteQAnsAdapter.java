/*
 * Binds the favorites list to expandable cards: each row shows "Q.n: question" with its answer and
 * star hidden, a tap on the question or answer toggles both, and a tap on the star is passed to
 * FavoriteActivity.setBookmark with the row's adapter position. Backticked words in answers become
 * links.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class FavoriteQAnsAdapter extends RecyclerView.Adapter<FavoriteQAnsAdapter.FavoriteQAnsViewHolder> {

    ArrayList<QuestionAnswer> adapterList=new ArrayList<>();
    Context ctx;
    FavoriteActivity favoriteActivity;

    /**
     * ctx must be a FavoriteActivity, or the cast throws ClassCastException; adapterList is kept
     * by reference, not copied.
     */
    public FavoriteQAnsAdapter(ArrayList<QuestionAnswer> adapterList,Context ctx) {
        this.adapterList=adapterList;
        this.ctx=ctx;
        favoriteActivity =(FavoriteActivity)ctx;
    }

    @Override
    public FavoriteQAnsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.q_ans_card_view_layout,parent,false);
        return new FavoriteQAnsViewHolder(view, favoriteActivity);
    }

    @Override
    public void onBindViewHolder(FavoriteQAnsViewHolder holder, int position) {
        // Matches one or more backticks, then letters or spaces, then a closing backtick, e.g.
        // "`Stack`" in an answer.
        Pattern pattern=Pattern.compile("`+[a-z A-Z]+`");

        holder.question.setText("Q."+adapterList.get(position).getQNo()+": "+adapterList.get(position).getQuestion());
        holder.answer.setText(adapterList.get(position).getAnswer());
        if (adapterList.get(position).getIsBookmark() == 1) {
            holder.bookmark.setImageResource(R.drawable.ic_favorite_star_filled);
        } else {
            holder.bookmark.setImageResource(R.drawable.ic_favorite_star);
        }

        String scheme = "com.package.name://";
        Linkify.addLinks(holder.answer, pattern, scheme);
        // Every bind collapses the card, so a recycled holder never keeps another row's expanded
        // state.
        holder.answer.setVisibility(View.GONE);
        holder.bookmark.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }
   public static class FavoriteQAnsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView question;
        TextView answer;
        ImageView bookmark;
       FavoriteActivity favoriteActivity;
        CardView cardView;

        public FavoriteQAnsViewHolder(View itemView, FavoriteActivity favoriteActivity) {
            super(itemView);

           question=itemView.findViewById(R.id.question);
           answer=itemView.findViewById(R.id.answer);
           bookmark=itemView.findViewById(R.id.bookmark);
           this.favoriteActivity =favoriteActivity;
           cardView=itemView.findViewById(R.id.QuesAnsCardView);

            // The answer is GONE while collapsed and cannot be tapped, so only the question can
            // expand a card; once open, the answer's listener collapses it too.
            question.setOnClickListener(this);
            answer.setOnClickListener(this);
            bookmark.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The star shares this listener, so the view id tells the star apart from the two text
            // views.
            if(v.getId()==R.id.bookmark){
                favoriteActivity.setBookmark(v, getAdapterPosition());
            }else {
                if (answer.getVisibility() == View.VISIBLE) {
                    answer.setVisibility(View.GONE);
                    bookmark.setVisibility(View.GONE);
                } else {
                    answer.setVisibility(View.VISIBLE);
                    bookmark.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
