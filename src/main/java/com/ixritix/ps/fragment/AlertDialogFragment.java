/*
 * Shows a dialog with one message in a custom TextView and up to two buttons. newInstance stores
 * the message in the argument bundle and the click listeners in fields, and onCreateDialog reads
 * both back when the dialog is built.
 */
package com.ixritix.ps.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixritix.ps.R;

public class AlertDialogFragment extends DialogFragment {
    private DialogInterface.OnClickListener mPositiveButton;
    private DialogInterface.OnClickListener mNegativeButton = null;


    /**
     * 建立新的AlertDialog實體
     *
     * @param message 對話框顯示的訊息
     * @param pb      定義正面按鑑的系統實體( 若無需此按鈕請傳入null)
     * @param nb      定義反面按鍵的系統實體( 若無需此接鈕請傳入null)
     */
    public static AlertDialogFragment newInstance(String message, DialogInterface.OnClickListener pb, DialogInterface.OnClickListener nb) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        // This listener is kept per instance, so each dialog runs its own positive action.
        dialog.mPositiveButton = pb;
        dialog.mNegativeButton = nb;
        Bundle bundle = new Bundle(); //建立綑綁
        bundle.putString("message", message); //将訊息放入綑綁中
        dialog.setArguments(bundle); //将綑綁傳入Dialog Fragment
        return dialog;
    }

    //建立Dialog
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires creation through newInstance, since the arguments bundle is set only there.
        String message = getArguments().getString("message");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The layout must contain a TextView with id tv, which receives the message.
        View textView = inflater.inflate(R.layout.default_message_textview, null);
        builder.setView(textView);
        TextView tv = textView.findViewById(R.id.tv);
        tv.setText(message);
        // A null listener leaves that button out, so passing null for both gives a dialog with the
        // message and no buttons.
        if (mPositiveButton != null)
            builder.setPositiveButton("確定", mPositiveButton);
        if (mNegativeButton != null)
            builder.setNegativeButton("取消", mNegativeButton);
        return builder.create();
    }


}
