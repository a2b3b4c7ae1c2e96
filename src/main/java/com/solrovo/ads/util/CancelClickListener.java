package com.solrovo.ads.util;

import android.content.DialogInterface;

/**
 * A dialog's cancel button: cancels the dialog.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel also fires the dialog's cancel listener, unlike dismiss.
        dialog.cancel();
    }
}
