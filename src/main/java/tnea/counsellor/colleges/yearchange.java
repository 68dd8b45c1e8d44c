/*
 * Lists R.array.years and stores the tapped entry under all.name in all.MyPREFERENCES, the same
 * key that vs and all read. It then closes, so the previous screen shows again.
 */
package tnea.counsellor.colleges;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The user picks a year; it is saved where all reads it and the screen closes.
 */
public class yearchange extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] years = getResources().getStringArray(R.array.years);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, years));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit writes synchronously, so the year is stored before finish and any screen
                // opened afterwards reads it; a later pick overwrites the earlier one.
                getSharedPreferences(all.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                        .putString(all.name, years[position]).commit();
                finish();
            }
        });
        setContentView(list);
    }
}
