/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk, not part of this project):
 * only what TTAdManagerHolder calls. No network and no canned ads: what it answers comes from the slot
 * and from what the user does on screen.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * An ad's creative: a placeholder of the given size in pixels, filled with one solid colour (no art). A tap on it
 * is the user's click.
 */
final class Creative extends FrameLayout {

    /** The stand-in serves landing-page ads. */
    static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    /** One colour for each kind of ad, so that each stands out from the game, the others and its buttons. */
    static final int COLOR_EXPRESS = 0xFF1E88E5;
    static final int COLOR_SPLASH = 0xFFFB8C00;
    static final int COLOR_VIDEO = 0xFF43A047;

    Creative(Context context, int color, int width, int height, View.OnClickListener onClick) {
        super(context);
        setBackgroundColor(color);
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
        setOnClickListener(onClick);
    }

    /** A button in the creative's top corner, such as close or skip. */
    void addButton(String text, View.OnClickListener onClick) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(onClick);
        addView(button, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    /** Runs when the creative is put on screen, and when it leaves it. */
    void onScreen(final Runnable shown, final Runnable gone) {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                gone.run();
            }
        });
    }
}
