/*
 * Feeds the subject's question list to expandable cards: "Q.n: question" is shown with the answer
 * and star hidden, tapping the question or answer reveals or hides both, and tapping the star
 * calls QuestionAnswerActivity.setBookmark with the row's current adapter position. Words wrapped
 * in backticks inside answers are turned into links.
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

public class QAnsAdapter extends RecyclerView.Adapter<QAnsAdapter.QAnsViewHolder> {

    ArrayList<QuestionAnswer> adapterList=new ArrayList<>();
    Context ctx;
    QuestionAnswerActivity questionAnswerActivity;

    /**
     * ctx has to be a QuestionAnswerActivity, otherwise the cast throws ClassCastException; the
     * list reference is held, not copied, so the activity's updates appear on rebind.
     */
    public QAnsAdapter(ArrayList<QuestionAnswer> adapterList,Context ctx) {
        this.adapterList=adapterList;
        this.ctx=ctx;
        questionAnswerActivity =(QuestionAnswerActivity)ctx;
    }

    @Override
    public QAnsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.q_ans_card_view_layout,parent,false);
        return new QAnsViewHolder(view, questionAnswerActivity);
    }

    @Override
    public void onBindViewHolder(QAnsViewHolder holder, int position) {
        // One or more backticks, letters or spaces, then a closing backtick, e.g. "`Queue`".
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
        // Resetting both views to GONE on every bind keeps recycled holders from showing another
        // row's open answer.
        holder.answer.setVisibility(View.GONE);
        holder.bookmark.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }
   public static class QAnsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView question;
        TextView answer;
        ImageView bookmark;
       QuestionAnswerActivity questionAnswerActivity;
        CardView cardView;

        public QAnsViewHolder(View itemView, QuestionAnswerActivity questionAnswerActivity) {
            super(itemView);

           question=itemView.findViewById(R.id.question);
           answer=itemView.findViewById(R.id.answer);
           bookmark=itemView.findViewById(R.id.bookmark);
           this.questionAnswerActivity =questionAnswerActivity;
           cardView=itemView.findViewById(R.id.QuesAnsCardView);

            // A GONE answer can't be tapped, so cards open from the question; once open, either
            // text view closes them.
            question.setOnClickListener(this);
            answer.setOnClickListener(this);
            bookmark.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // One listener serves all three views, so the id separates the star from the text.
            if(v.getId()==R.id.bookmark){
                questionAnswerActivity.setBookmark(v, getAdapterPosition());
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
