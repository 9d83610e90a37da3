/*
 * A tutorial tab fragment whose arguments are a folder name plus parallel arrays of page files and
 * titles. It lists the titles. A tap stores this tab's files and section on WebviewActivity's
 * static fields and starts it with the tapped position.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import coders.hub.android.master.activity.MainActivity;
import coders.hub.android.master.activity.WebviewActivity;

/**
 * One tutorial tab: the list of its page titles. A tap opens that page in WebviewActivity, whose
 * next and previous then step through this tab's files.
 */
public final class PageSpec extends Fragment {

    /**
     * The system recreates fragments through this no-argument constructor, and the saved arguments
     * bundle then supplies the data.
     */
    public PageSpec() {
    }

    /**
     * The values go into the arguments bundle, not fields, so they are restored along with the
     * fragment.
     */
    public PageSpec(String folder, String[] files, String[] titles) {
        Bundle arguments = new Bundle();
        arguments.putString("folder", folder);
        arguments.putStringArray("files", files);
        arguments.putStringArray("titles", titles);
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, arguments.getStringArray("titles")));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Read at tap time, so the viewer receives this tab's files even if another tab set
            // them last.
            WebviewActivity.pageFiles = arguments.getStringArray("files");
            // The section is "qz" only for the "qz" folder and otherwise empty. equals on the
            // literal also handles a missing folder.
            WebviewActivity.section = "qz".equals(arguments.getString("folder")) ? "qz" : "";
            Intent intent = new Intent(requireContext(), WebviewActivity.class);
            intent.putExtra("position", position);
            MainActivity.startActivityLogged(requireContext(), intent);
        });
        return list;
    }
}
