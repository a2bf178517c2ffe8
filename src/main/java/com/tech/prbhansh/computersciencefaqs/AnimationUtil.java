/*
 * Plays a one-shot entrance animation on a RecyclerView row: the item view slides vertically into
 * place while swinging sideways, and one AnimatorSet starts both moves together.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;

public class AnimationUtil {

    public static void animate(RecyclerView.ViewHolder viewHolder, boolean goesDown) {

        AnimatorSet animatorSet = new AnimatorSet();
        // translationY is in pixels: goesDown true starts 200 below the resting place, false
        // starts 200 above, and both end at 0 after 500 ms.
        ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(viewHolder.itemView, "translationY", goesDown ? 200 : -200, 0);
        animatorTranslateY.setDuration(500);

        ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(viewHolder.itemView, "translationX", -50, 50,0);
        animatorTranslateX.setDuration(1000);

        animatorSet.playTogether(animatorTranslateY,animatorTranslateX);
        animatorSet.start();

    }
}
