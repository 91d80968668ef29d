package com.caldarel.teenxapp.FragmentChange;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Random;

/**
 * Cycles a set of messages in a text view every 5 seconds while animating a line's width.
 */
public class SlideText {
    Context context;




    public SlideText(Context context){

        this.context = context;
    }

    /**
     * messages must be non-empty, or the modulo throws when the first message is shown. The loop
     * runs on the text view's own queue, so it stops once that view has left the window.
     */
    public void SlideTextMethod(final String[] messages, View animatedLine,TextView animatedText) {
     // A one-element array, because the anonymous Runnable can only capture effectively final
     // locals yet must advance the index.
     final  int[] index = {0}; // Index shared with the runnable

        Runnable updateText = new Runnable() {
            @Override
            public void run() {
                // Random width animation
                ValueAnimator widthAnimator = ValueAnimator.ofInt(0, 500 + new Random().nextInt(101));
                widthAnimator.setDuration(700);
                widthAnimator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = animatedLine.getLayoutParams();
                    params.width = value;
                    animatedLine.setLayoutParams(params);
                });

                // Fade out current text and change to new text
                animatedText.animate().alpha(0f).setDuration(300).withEndAction(() -> {
                    // Indexing reads index[0] inside the end action, after the increment below has
                    // run, so the first text shown is messages[1 % length], not messages[0].
                    animatedText.setText(messages[index[0] % messages.length]); // Cycle through the messages
                    animatedText.animate().alpha(1f).setDuration(300).start(); // Fade in new text
                }).start();

                widthAnimator.start();
                index[0]++; // Move to the next message

                animatedText.postDelayed(this, 5000); // Schedule the next run after 5 seconds
            }
        };

        // Start the recurring task
        animatedText.post(updateText);
    }
}
