package coders.hub.android.master.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import coders.hub.android.master.R;

/**
 * The web page's action sheet: open the page in the browser, or share its link. The page is the
 * one the viewer's intent names, by "file_name" or by "position" in WebviewActivity.pageFiles.
 * ACTION_PLAY is its only action, and the sheet has no option that the last argument turns on.
 */
public final class PlaybackTypeBottomSheetDialog extends BottomSheetDialogFragment {
    public static final int ACTION_PLAY = 0;

    public static PlaybackTypeBottomSheetDialog newInstance(int action, Intent intent, boolean cancelable) {
        PlaybackTypeBottomSheetDialog dialog = new PlaybackTypeBottomSheetDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable("intent", intent);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_actions_sheet, container, false);
        Intent intent = requireArguments().getParcelable("intent");
        // "file_name" wins over "position"; with neither, page 0 of pageFiles is used, so
        // pageFiles must be set before the sheet opens.
        String url = intent.hasExtra("file_name") ? intent.getStringExtra("file_name")
                : WebviewActivity.pageFiles[intent.getIntExtra("position", 0)];
        view.findViewById(R.id.open_in_browser).setOnClickListener(v -> {
            // The link is handed to whatever app handles ACTION_VIEW for its scheme.
            MainActivity.startActivityLogged(requireContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Dismissed only after the start, so the sheet is gone when the user returns.
            dismiss();
        });
        view.findViewById(R.id.share_link).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            // Sent as text/plain with the link in EXTRA_TEXT, so any app that takes shared text
            // can receive it; the chooser asks every time.
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, url);
            MainActivity.startActivityLogged(requireContext(), Intent.createChooser(send, getString(R.string.share_via)));
            dismiss();
        });
        return view;
    }
}
