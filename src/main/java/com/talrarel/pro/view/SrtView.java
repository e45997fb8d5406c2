package com.talrarel.pro.view;

/**
 * Holds the subtitle player's callbacks, through which the subtitle dialog asks the player to pause
 * or to play from a subtitle line.
 */
public class SrtView {

    public static class SrtPlayer {

        public interface OnPlayClickListener {
            void onPause();

            /**
             * @param progress position of the chosen line in milliseconds, or -100 for none
             * @return whether the player took the click
             */
            boolean onPlayClick(long progress);
        }
    }
}
