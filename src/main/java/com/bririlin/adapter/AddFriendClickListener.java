/*
 * Handles the confirm button of the add-friend input dialog. It reads the typed reason, closes the
 * input dialog, and puts up a progress dialog that an outside touch cannot close. It stores that
 * dialog on the adapter so AddFriendSuccessRunnable can dismiss it later. It then starts the
 * request on a new thread.
 */
package com.bririlin.adapter;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.bririlin.ui.widget.InputDialogBuilder;

class AddFriendClickListener implements DialogInterface.OnClickListener {
    final HuanxingSearchUserAdapter outer ;
    private final InputDialogBuilder input ;
    private final int position ;

    AddFriendClickListener(HuanxingSearchUserAdapter outer , InputDialogBuilder input,final int position) {
        this.outer = outer;
        this.input = input;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String inputMsg = input.getInputText();
        dialogInterface.dismiss();
        outer.progressDialog = new ProgressDialog(outer.activity);
        outer.progressDialog.setMessage("正在发送请求...");
        outer.progressDialog.setCanceledOnTouchOutside(false);
        outer.progressDialog.show();
        // The contact request runs on a worker thread so the UI thread stays free; the row
        // position travels along to pick the target user from the adapter's list.
        new Thread(new AddFriendRunnable(this, inputMsg, position)).start();

    }
}
