package com.solrovo.ads.util;

import android.content.DialogInterface;

/**
 * A dialog's confirm button: closes the dialog.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dismiss closes the dialog without firing a cancel listener.
        dialog.dismiss();
    }
}
