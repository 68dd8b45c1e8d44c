/*
 * Reads every favourite from DatabaseHandler when created and shows their names in a list; tapping
 * a row hands that favourite's saved URL to an ACTION_VIEW intent. The list is built once in
 * onCreate, so favourites added later appear only when the screen is opened again.
 */
package tnea.counsellor.colleges;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the favourite colleges by name and opens a chosen one's saved page.
 */
public class myfav extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<Contact> contacts = new DatabaseHandler(this).getAllContacts();
        // With no rows, a plain text view replaces the list, and the method returns before any
        // click listener exists.
        if (contacts.isEmpty()) {
            TextView none = new TextView(this);
            none.setText("No Favourites added yet");
            setContentView(none);
            return;
        }
        List<String> names = new ArrayList<String>();
        for (Contact contact : contacts) {
            names.add(contact.getCollegename());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // names was filled in the order of contacts, so the tapped position picks the
                // matching Contact.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contacts.get(position).getPageurl())));
            }
        });
        setContentView(list);
    }
}
