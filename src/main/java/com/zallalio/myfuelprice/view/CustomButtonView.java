package com.zallalio.myfuelprice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button. CustomButtonView.OnClickListener is the View.OnClickListener that it inherits.
 */
public class CustomButtonView extends Button {

    public CustomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
