/*
 * Builder for a popup that shows the movie-area layout, with all behaviour inherited from
 * BasePopup.Builder.
 */
package com.mg.aiway.ui.popup;

import android.content.Context;

import com.mg.aiway.R;

public final class MoviePopup {
    public static final class Builder
            extends BasePopup.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_movie_area);
        }
    }
}
