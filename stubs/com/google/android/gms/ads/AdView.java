// Stand-in for Google's ad view, which is not rebuilt here: it inflates from a layout and
// shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	/**
	 * The attributes go only to View, so the ad size and ad unit ID set in the layout are never
	 * read, unlike the real AdView, which reads both.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes the request and loads nothing: this stand-in never shows an ad. */
	public void loadAd(AdRequest adRequest) {
	}
}
