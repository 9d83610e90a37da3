/*
 * Shows the titles of the important links in a list, with an up arrow in the toolbar. A tap hands
 * the whole URL array and a "links" section to WebviewActivity through its static fields, then
 * starts it with the tapped position in the intent.
 */
package coders.hub.android.master.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import coders.hub.android.master.R;

import unnamed.ClickDispatcher;

/**
 * The important links; a tap opens that page in WebviewActivity, whose next and previous then step
 * through the links.
 */
public final class LinksActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_links);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 2));
        // Titles and URLs are parallel arrays: the list position of a title is the index of its
        // URL here.
        String[] urls = getResources().getStringArray(R.array.link_urls);
        ListView links = findViewById(R.id.links);
        links.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.link_titles)));
        links.setOnItemClickListener((parent, view, position, id) -> {
            // The static fields are set before the start, so the opened screen has these links
            // when it reads the position.
            WebviewActivity.section = "links";
            WebviewActivity.pageFiles = urls;
            Intent intent = new Intent(this, WebviewActivity.class);
            intent.putExtra("position", position);
            MainActivity.startActivityLogged(this, intent);
        });
    }
}
