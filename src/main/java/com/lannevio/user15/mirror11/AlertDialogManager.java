/*
 * Builds and shows a styled network-error dialog with Retry and Cancel for any caller that passes
 * a Context. Neither button has an action of its own, so pressing either one only closes the
 * dialog through AlertDialog's default dismissal.
 */
package com.lannevio.user15.mirror11;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * Dialog box class for showing AlertDialog
 */
public class AlertDialogManager {
    ConnectionDetector cd;
    Boolean isInternetPresent;

    /**
     * Function to display simple Alert Dialog
     */
    public  void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
        WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();

        TextView textView=(TextView)alert.findViewById(android.R.id.message);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        textView.setPadding(10,30,10,30);
        textView.setLineSpacing(1f,1f);
        // Unlike the fragments' own copies of this dialog, the window background is left
        // unchanged, and the message and both buttons get filled backgrounds with light text.
        textView.setBackgroundColor(Color.parseColor("#333333"));
        textView.setTextColor((Color.parseColor("#CCCCCC")));
        textView.setGravity(Gravity.CENTER);
        Button b1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button b2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        b1.setTextSize(16);
        b2.setTextSize(16);
        b1.setBackgroundColor(Color.parseColor("#EC4444"));
        b2.setBackgroundColor(Color.parseColor("#73C14A"));
        b1.setTextColor(Color.parseColor("#CCCCCC"));
        b2.setTextColor(Color.parseColor("#CCCCCC"));
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));

    }
}
