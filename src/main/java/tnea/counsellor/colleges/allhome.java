/*
 * Builds a plain list of the R.array.alpha entries. When one is tapped, it starts all with that
 * entry as the "alpha" extra, and all decides what to load from it.
 */
package tnea.counsellor.colleges;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Colleges list: the user picks all colleges or one initial letter, and all shows that list.
 */
public class allhome extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] alpha = getResources().getStringArray(R.array.alpha);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, alpha));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent menuIntent = new Intent(allhome.this, all.class);
                // position indexes the same array given to the adapter, so the extra is exactly
                // the row's text. In CollegesTest, row 0 leads to a URL without an alpha parameter
                // and row 2 to alpha=B.
                menuIntent.putExtra("alpha", alpha[position]);
                startActivity(menuIntent);
            }
        });
        setContentView(list);
    }
}
