/*
 * Maps an integer animation code to a view animation resource and inflates it through
 * AnimationUtils, so callers pass a Context and one of the TRASLAZIONE codes.
 */
package it.ixnevik.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import it.ixnevik.tabooing.R;

public class Utils {
	/**
	 * These are not final, so they cannot serve as case labels in the switch below.
	 */
	public static int SCALE=5;
	public static int ROTAZIONE=6;
	public static final int TRASLAZIONE_SX=0;
	public static final int TRASLAZIONE_DX=1;
	public static final int TRASLAZIONE_TOP=3;
	public static final int TRASLAZIONE_BOT=4;
	Animation animRotate;
	
	public static Animation loadAnimation(Context ctx, int animazione) {
	Animation animation;
		switch (animazione) {
			case TRASLAZIONE_SX:
				animation = AnimationUtils.loadAnimation(ctx, R.anim.anim_translate_sx);
			break;
			case TRASLAZIONE_DX:
				animation = AnimationUtils.loadAnimation(ctx, R.anim.anim_translate_dx);
			break;
			case TRASLAZIONE_TOP:
				animation = AnimationUtils.loadAnimation(ctx, R.anim.anim_slide_in_from_top);
			break;
			case TRASLAZIONE_BOT:
				animation = AnimationUtils.loadAnimation(ctx, R.anim.anim_slide_in_from_bottom);
			break;
			// Any other value, such as 2, SCALE (5) or ROTAZIONE (6), loads the same right
			// translation as TRASLAZIONE_DX.
			default:
				animation=AnimationUtils.loadAnimation(ctx, R.anim.anim_translate_dx);
		}
		return animation;
	}
}
