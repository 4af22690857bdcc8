package com.obvavo.slp.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvavo.slp.R;

/**
 * Dialog that lets the user pick a value with a seek bar.
 */
public class SeekBarDialogFragment extends DialogFragment {

    private String mTitle;
    private String mMessage;
    private int mValue;
    private String mTag;
    private View mContentView;
    private SeekBar mSeekBar;
    private TextView mProgressTextView;

    SeekBarDialogListener listener;

    /**
     * The activity that creates an instance of this dialog fragment must
     * implement this interface to receive event callbacks. Each method passes
     * the dialog's tag so the host can tell which dialog sent the event.
     *
     */
    public interface SeekBarDialogListener {
        void onDialogPositiveClick(String tag, int progress);

        void onDialogNegativeClick(String tag);
    }

    /** Used when the fragment is restored, e.g. after the activity is recreated: the values come from its arguments. */
    public SeekBarDialogFragment() {
    }

    public SeekBarDialogFragment(String title, String message, int value, String tag) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("value", value);
        args.putString("tag", tag);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mTitle = requireArguments().getString("title");
        mMessage = requireArguments().getString("message");
        mValue = requireArguments().getInt("value");
        mTag = requireArguments().getString("tag");
        // Build the dialog and set up the button click handlers
        mContentView = requireActivity().getLayoutInflater().inflate(R.layout.seek_bar_view, null);
        mProgressTextView = mContentView.findViewById(R.id.progress_tv);
        // The change listener is attached only after setProgress below, so the initial label is
        // written here directly.
        mProgressTextView.setText(String.valueOf(mValue));
        mSeekBar = mContentView.findViewById(R.id.seek_bar);
        mSeekBar.setProgress(mValue);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic changes too, since fromUser is ignored, so the label
                // always matches the bar.
                mProgressTextView.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(mTitle)
                .setIcon(R.mipmap.logo)
                .setPositiveButton(R.string.confirm, (dialog, which) -> listener.onDialogPositiveClick(mTag, mSeekBar.getProgress()))
                .setNegativeButton(R.string.cancel, (dialog, which) -> listener.onDialogNegativeClick(mTag));
        builder.setView(mContentView);
        // A null or empty message adds no message area to the dialog.
        if (null != mMessage && !mMessage.isEmpty()) {
            builder.setMessage(mMessage);
        }

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Keep the host as the listener so we can send events to it
            listener = (SeekBarDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity must implement NoticeDialogListener");
        }
    }
}
